// Stand-in for the unavailable outside library: reads device and app facts
// (ids, versions, locale, screen, network, cpu) for the feedback device info.
package shared.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;

/**
 * Static helpers read device and app facts from a Context: manifest meta-data values, the Android
 * ID and its MD5 hex, package version, locale, time zone offset in hours, screen size, active
 * network type, operator name and the CPU name from /proc/cpuinfo. Most methods catch failures and
 * return a fallback instead of throwing: null for meta-data and ids, "Unknown" for most text, 0
 * for the time zone, and os.arch for the CPU.
 */
public class DeviceUtils {

	public static String getAppkey(Context context) {
		return getMetaData(context, "UMENG_APPKEY");
	}

	public static String getChannel(Context context) {
		return getMetaData(context, "UMENG_CHANNEL");
	}

	private static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData == null) {
				return null;
			}
			Object value = info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDeviceId(Context context) {
		try {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			return null;
		}
	}

	// Lower-case hex MD5 of getDeviceId; a null id is hashed as "".
	public static String getDeviceIdMd5(Context context) {
		String id = getDeviceId(context);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((id == null ? "" : id).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getAppVersionName(Context context) {
		try {
			return getPackageInfo(context).versionName;
		} catch (Exception e) {
			return "Unknown";
		}
	}

	// The version code as a String.
	public static String getAppVersionCode(Context context) {
		try {
			return String.valueOf(getPackageInfo(context).versionCode);
		} catch (Exception e) {
			return "Unknown";
		}
	}

	private static PackageInfo getPackageInfo(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	// {country, language}
	public static String[] getLocaleInfo(Context context) {
		try {
			Locale locale = getLocale(context);
			return new String[] { locale.getCountry(), locale.getLanguage() };
		} catch (Exception e) {
			return new String[] { "Unknown", "Unknown" };
		}
	}

	private static Locale getLocale(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return locale != null ? locale : Locale.getDefault();
	}

	// Raw offset in hours.
	public static int getTimeZone(Context context) {
		try {
			Calendar calendar = Calendar.getInstance(getLocale(context));
			return calendar.getTimeZone().getRawOffset() / (60 * 60 * 1000);
		} catch (Exception e) {
			return 0;
		}
	}

	// "heightxwidth" in pixels.
	public static String getResolution(Context context) {
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			return dm.heightPixels + "x" + dm.widthPixels;
		} catch (Exception e) {
			return "Unknown";
		}
	}

	// {access, subtype}: access is "Wi-Fi", "2G/3G" or "Unknown".
	public static String[] getNetworkAccessMode(Context context) {
		String[] result = new String[] { "Unknown", "Unknown" };
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null) {
				return result;
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				result[0] = "Wi-Fi";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				result[0] = "2G/3G";
			}
			if (info.getSubtypeName() != null) {
				result[1] = info.getSubtypeName();
			}
		} catch (Exception e) {
			// keep "Unknown"
		}
		return result;
	}

	public static String getOperator(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getNetworkOperatorName();
		} catch (Exception e) {
			return "Unknown";
		}
	}

	// The "Processor" line (or the first line) of /proc/cpuinfo, else os.arch.
	public static String getCpu() {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String first = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (first == null) {
					first = line;
				}
				if (line.startsWith("Processor")) {
					first = line;
					break;
				}
			}
			if (first != null) {
				int colon = first.indexOf(':');
				return colon >= 0 ? first.substring(colon + 1).trim() : first.trim();
			}
		} catch (Exception e) {
			// fall through
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				// ignore
			}
		}
		return System.getProperty("os.arch");
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}
}
