/*
 * Reads a status integer and a last-time string from the "boyhood_setting" preference file of
 * whatever context it is given. Missing values fall back to -1 and null.
 */
package app.license;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {
	public static int getJniStatus(Context context) {
		int jniStatus = -1;
		SharedPreferences prefs = context.getSharedPreferences(
				"boyhood_setting", Context.MODE_MULTI_PROCESS);
		if (prefs == null)
			return jniStatus;
		jniStatus = prefs.getInt("jni_status", -1);
		return jniStatus;
	}

	public static String getLastTime(Context context) {
		String lastTime = null;
		SharedPreferences prefs = context.getSharedPreferences(
				"boyhood_setting", Context.MODE_MULTI_PROCESS);
		if (prefs == null)
			return lastTime;
		lastTime = prefs.getString("lst_time", null);

		return lastTime;
	}

}
