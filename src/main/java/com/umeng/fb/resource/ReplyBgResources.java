/*
 * Resolves the drawable ids for the right and left reply backgrounds by name at runtime through
 * ResourceFinder.
 */
package com.umeng.fb.resource;

import shared.common.util.ResourceFinder;

import android.content.Context;

public class ReplyBgResources {

	public static int getReplyRightBg(Context context) {
		return ResourceFinder.getInstance(context).getDrawable("umeng_fb_reply_right_bg");
	}

	public static int getReplyLeftBg(Context context) {
		return ResourceFinder.getInstance(context).getDrawable("umeng_fb_reply_left_bg");
	}
}
