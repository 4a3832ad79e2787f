/*
 * Resolves the layout ids for the contact screen, conversation screen, list item and list header
 * by name at runtime through ResourceFinder, rather than through compile-time R constants.
 */
package com.umeng.fb.resource;

import shared.common.util.ResourceFinder;

import android.content.Context;

public class LayoutResources {

	public static int getContactLayout(Context context) {
		// Each call fetches the finder again through getInstance and returns whatever id the
		// finder maps the name to.
		ResourceFinder finder = ResourceFinder.getInstance(context);
		return finder.getLayout("umeng_fb_activity_contact");
	}

	public static int getConversationLayout(Context context) {
		ResourceFinder finder = ResourceFinder.getInstance(context);
		return finder.getLayout("umeng_fb_activity_conversation");
	}

	public static int getListItemLayout(Context context) {
		ResourceFinder finder = ResourceFinder.getInstance(context);
		return finder.getLayout("umeng_fb_list_item");
	}

	public static int getListHeaderLayout(Context context) {
		ResourceFinder finder = ResourceFinder.getInstance(context);
		return finder.getLayout("umeng_fb_list_header");
	}

}
