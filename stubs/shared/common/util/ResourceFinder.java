// Stand-in for the unavailable outside library: finds resource ids of the
// app's package by name and type.
package shared.common.util;

import android.content.Context;

public class ResourceFinder {

	private final Context context;

	private ResourceFinder(Context context) {
		this.context = context;
	}

	// A new finder each call.
	public static ResourceFinder getInstance(Context context) {
		return new ResourceFinder(context);
	}

	public int getId(String name) {
		return find(name, "id");
	}

	public int getLayout(String name) {
		return find(name, "layout");
	}

	public int getDrawable(String name) {
		return find(name, "drawable");
	}

	public int getAnim(String name) {
		return find(name, "anim");
	}

	// Looks the name up as an "id".
	public int getIdentifier(String name) {
		return find(name, "id");
	}

	private int find(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
