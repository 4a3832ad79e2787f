/*
 * Resolves the four slide-in and slide-out animation ids by name through ResourceFinder.
 */
package com.umeng.fb.resource;

import shared.common.util.ResourceFinder;

import android.content.Context;

public class SlideAnimResources {

	/**
	 * Each string must match an anim resource name in the app's resources, so renaming a file
	 * means changing the string here.
	 */
	public static int getSlideInLeftAnim(Context context) {
		return ResourceFinder.getInstance(context).getAnim("umeng_fb_slide_in_from_left");
	}

	public static int getSlideInRightAnim(Context context) {
		return ResourceFinder.getInstance(context).getAnim("umeng_fb_slide_in_from_right");
	}

	public static int getSlideOutLeftAnim(Context context) {
		return ResourceFinder.getInstance(context).getAnim("umeng_fb_slide_out_from_left");
	}

	public static int getSlideOutRightAnim(Context context) {
		return ResourceFinder.getInstance(context).getAnim("umeng_fb_slide_out_from_right");
	}
}
