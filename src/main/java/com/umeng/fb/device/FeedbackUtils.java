/*
 * Builds feedback and reply ids from a timestamp plus four random digits, and a JSON snapshot of
 * app, device, locale and network details.
 */
package com.umeng.fb.device;

import shared.common.util.DeviceUtils;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class FeedbackUtils {

	// Id of the form FB[appkey_idmd5]<millis><4 random digits>
	public static String createFeedbackId(Context context) {
		Long timestamp = System.currentTimeMillis();
		// Math.random()*9000+1000 cast to int falls in 1000..9999, so the suffix always has four
		// digits; for example, 0.5 gives 5500.
		String feedbackId = "FB["
				+ DeviceUtils.getAppkey(context) + "_" + DeviceUtils.getDeviceIdMd5(context)
				+ "]" + String.valueOf(timestamp)+String.valueOf((int)(Math.random()*9000+1000));
		return feedbackId;
	}

	/**
	 * Uses the same millis-plus-four-digits scheme, prefixed RP and with no app or device part, so
	 * it needs no Context.
	 */
	public static String createRequestId(){
		return "RP"+String.valueOf(System.currentTimeMillis())+String.valueOf((int)(Math.random()*9000+1000));
	}
	
	public static JSONObject getDeviceInfo(Context context) {
		JSONObject object = new JSONObject();

		// An exception in any put or lookup is only printed, so the caller gets just the keys
		// added before it, possibly an empty object.
		try {
			object.put("device_id", DeviceUtils.getDeviceId(context));
			object.put("idmd5", DeviceUtils.getDeviceIdMd5(context));
			object.put("device_model", Build.MODEL);
			object.put("appkey", DeviceUtils.getAppkey(context));
			object.put("channel", DeviceUtils.getChannel(context));
			object.put("app_version", DeviceUtils.getAppVersionName(context));
			object.put("version_code", DeviceUtils.getAppVersionCode(context));
			object.put("sdk_type", "Android");
			object.put("sdk_version", "4.3.1.20130620");
			object.put("os", "Android");
			object.put("os_version", Build.VERSION.RELEASE);
			// Index 0 and index 1 of the same locale array give country and language.
			object.put("country", DeviceUtils.getLocaleInfo(context)[0]);
			object.put("language", DeviceUtils.getLocaleInfo(context)[1]);
			object.put("timezone", DeviceUtils.getTimeZone(context));
			object.put("resolution", DeviceUtils.getResolution(context));
			object.put("access", DeviceUtils.getNetworkAccessMode(context)[0]);
			object.put("access_subtype", DeviceUtils.getNetworkAccessMode(context)[1]);
			object.put("carrier", DeviceUtils.getOperator(context));
			object.put("cpu", DeviceUtils.getCpu());
			object.put("package", DeviceUtils.getPackageName(context));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}

}
