/*
 * Looks up the view id umeng_fb_contact_update_at by name at runtime through ResourceFinder.
 */
package com.umeng.fb.resource;

import shared.common.util.ResourceFinder;

import android.content.Context;

public class ContactResources {

	public static int getContactUpdateAt(Context context) {
		return ResourceFinder.getInstance(context).getId("umeng_fb_contact_update_at");
	}
}
