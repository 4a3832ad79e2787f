// Stand-in for the unavailable outside analytics library's session service;
// both calls do nothing.
package app.analytics.session;

import android.content.Context;

public class SessionTracker {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
