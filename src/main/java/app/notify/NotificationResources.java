/*
 * Resolves the download notification's id at runtime by resource name through a context-bound
 * ResourceFinder.
 */
package app.notify;

import android.content.Context;

import shared.common.util.ResourceFinder;

/**
 * 通知栏相关组件资源ID。
 * */
public class NotificationResources {
	
	/**
	 * 下载通知的ID
	 */
	public static int getDownloadNotificationId(Context context) {
		// Looked up on every call; nothing is cached here.
		return ResourceFinder.getInstance(context).getIdentifier(
				"umeng_common_download_notification");
	}
	
}
