/*
 * Lets an Activity continue only when a companion package is installed and set up, running checks
 * in a fixed order and stopping at the first failure. checkLicense looks up both packages'
 * signatures, then checks the accessibility setting, optional metadata and certificate match. Last
 * it checks a status integer, read from the companion's shared preferences and, when available,
 * overridden by its content provider. Each failure shows a non-cancelable dialog from
 * createAlertBuilder whose OK button finishes the activity, sometimes after opening a URL, the
 * companion's main screen or its license service. The method returns true only when the status
 * checks pass.
 */
package app.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class LicenseVerifier {

        private Activity activity;
        private String appLabel;
        private boolean checkProductType = true;

        private boolean strictMode = false;

        /**
         * The label is resolved once here, so every dialog title uses the same text.
         */
        public LicenseVerifier(Activity activity) {
            this.activity = activity;
            this.appLabel = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
        }

        /**
         * Verify license. Checks that voiceback is installed, enabled as accessibility service,
         * signed with the same certificate and reports a valid license state.
         * Shows a dialog and returns false if any check fails.
         */
        public boolean checkLicense() {
            // Both stay null if their lookup throws. The own package is looked up first, so a
            // missing companion leaves as set and bs null, and the first check below reports it.
            Signature[] as = null;
            Signature[] bs = null;
            try {

                PackageInfo pkgInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
                as = pkgInfo.signatures;
                pkgInfo = activity.getPackageManager().getPackageInfo("com.wellelor.voiceback", PackageManager.GET_SIGNATURES);
                bs = pkgInfo.signatures;
            } catch (NameNotFoundException e1) {
                e1.printStackTrace();
            }
            try {

                // -1. check if voiceback exists.
                if (bs == null) {
                    // OK opens the download link from the string resources and then closes the
                    // activity. Returning false right after show lets the caller stop without
                    // waiting for the user.
                    AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_app_not_found_alert_text);
                    builder.setPositiveButton(VerifyStrings.verify_mgr_button_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openUrl(activity.getString(VerifyStrings.verify_mgr_download_url));
                            activity.finish();
                        }
                    });
                    builder.create().show();
                    return false;
                }

                // Runs only once the companion is known to be installed, so this and later dialogs
                // can send the user into its main activity.
                if (!isAccessibilityServiceEnabled()) {
                    AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_app_not_enabled_alert_text);
                    builder.setPositiveButton(VerifyStrings.verify_mgr_button_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openVoiceBackActivity();
                            activity.finish();
                        }
                    });
                    builder.create().show();
                    return false;
                }
                if (!checkProductType) {
                    // check product type.
                    ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                            "com.wellelor.voiceback", PackageManager.GET_META_DATA);
                    // The companion's manifest metadata key "sw_type" must equal "st", ignoring
                    // case. A missing metadata bundle or key leaves productType null, and that
                    // fails too.
                    String productType = null;
                    if (info != null && info.metaData != null) {
                        productType = info.metaData.getString("sw_type");
                    }
                    if (productType == null || !productType.equalsIgnoreCase("st")) {
                        AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_product_type_alert_text);
                        builder.setPositiveButton(VerifyStrings.verify_mgr_button_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                openVoiceBackActivity();
                                activity.finish();
                            }
                        });
                        builder.create().show();
                        return false;
                    }
                }

                // check cert.
                if (as == null || !Arrays.equals(as, bs)) {
                    AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_cert_invalid_alert_text);
                    builder.setPositiveButton(VerifyStrings.verify_mgr_button_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            activity.finish();
                        }
                    });
                    builder.create().show();
                    return false;
                }

                // 3. check lis.
                Context ctx = activity.createPackageContext("com.wellelor.voiceback", Context.CONTEXT_IGNORE_SECURITY);
                // Defaults to -1 when the file or key is absent; the provider query below may
                // replace it.
                int state = SettingsPrefs.getJniStatus(ctx);
                try
                {
                    Uri uri = Uri.parse("content://com.wellelor.voiceback.BaoyiProvider/settings");
                    // A row found by the provider overrides the preference value. No row, a null
                    // cursor or any exception leaves the preference value in place; the cursor is
                    // closed only on the normal path.
                    Cursor cursor = activity.getContentResolver().query(uri,new String[]{"name","value"},"name = 'jni_status'",null,null);
                    if(cursor != null){
                        if(cursor.moveToFirst())
                            state = cursor.getInt(cursor.getColumnIndex("value"));
                    }
                    if(cursor != null)
                        cursor.close();
                }catch (Exception e){
                }
                // check for android 4.1.x but with version prior to 100.
                if (strictMode && state != 0) {
                    if (android.os.Build.VERSION.SDK_INT >= 16
                            && state == -1) {
                        // if -1 and version code smaller than 100.
                        PackageInfo pkgv = activity
                                .getPackageManager().getPackageInfo(
                                        "com.wellelor.voiceback", 0);
                        if (pkgv.versionCode < 100) {
                            AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_old_version_alert_text);
                            builder.setPositiveButton(
                                    VerifyStrings.verify_mgr_button_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialogInterface,
                                                int i) {
                                            activity.finish();
                                        }
                                    });
                            builder.create().show();
                            return false;
                        }
                    } else if (android.os.Build.VERSION.SDK_INT >= 16
                            || state != -1) {
                        AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_invalid_licence_alert_text);
                        builder.setPositiveButton(
                                VerifyStrings.verify_mgr_button_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface,
                                            int i) {
                                        startLicenseService();
                                        activity.finish();
                                    }
                                });
                        builder.create().show();
                        return false;
                    }
                }
                // Status handling: 0 passes and -2 goes on to a clock check. -3 and every other
                // non-zero value ask the license service to recheck and show the license dialog.
                // For example, the default -1 lands in the last failing branch.
                if (state == -3) {
                    startLicenseService();
                    AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_invalid_licence_alert_text);
                    builder.setPositiveButton(VerifyStrings.verify_mgr_button_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    activity.finish();
                                }
                            });
                    builder.create().show();
                    return false;
                }
                else if (state == -2) {
                    // check last time stamp.
                    String lastTime = SettingsPrefs.getLastTime(ctx);
                    if (TextUtils.isEmpty(lastTime)) {
                        try
                        {
                            Uri uri = Uri.parse("content://com.wellelor.voiceback.BaoyiProvider/settings");
                            Cursor cursor = activity.getContentResolver().query(uri,new String[]{"name","value"},"name = 'lst_time'",null,null);
                            if(cursor != null){
                                if(cursor.moveToFirst())
                                    lastTime = cursor.getString(cursor.getColumnIndex("value"));
                            }
                            if(cursor != null)
                                cursor.close();
                        }catch (Exception e){
                        }
                    }
                    if(lastTime != null){
                        try {
                            // Compares the first four characters, which in getCurrentTimestamp's
                            // yyyyMMddHHmmss format are the year. A stored year one off from the
                            // current year gives a difference of 1 and sends the user to the
                            // system date settings. A short or non-numeric value throws, is
                            // swallowed, and counts as passing.
                            if (Math.abs(Integer.parseInt(lastTime.substring(0, 4))
                                    - Integer.parseInt(getCurrentTimestamp().substring(0, 4))) >= 1) {
                                        // The date settings screen opens in a new task while this
                                        // activity finishes and the check reports failure.
                                        Intent intent = new Intent(
                                                android.provider.Settings.ACTION_DATE_SETTINGS);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                        activity.finish();
                                        return false;
                            }
                        } catch (Exception e) {
                        }
                    }
                } else if (state != 0) {
                    // Unlike the -3 case, the OK button here also opens the companion's main
                    // activity.
                    startLicenseService();
                    AlertDialog.Builder builder = createAlertBuilder(VerifyStrings.verify_mgr_invalid_licence_alert_text);
                    builder.setPositiveButton(VerifyStrings.verify_mgr_button_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    openVoiceBackActivity();
                                    activity.finish();
                                }
                            });
                    builder.create().show();
                    return false;
                } else {
                    // license OK
                    return true;
                }

                // 4. start license service
                startLicenseService();

            } catch (NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Every dialog goes through here. The title is the cached label if there is one, and
         * setCancelable(false) keeps back or an outside tap from dismissing it. The only way out
         * is the OK handler, which finishes the activity.
         */
        private AlertDialog.Builder createAlertBuilder(int msgid) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (appLabel != null) builder.setTitle(appLabel);
            builder.setMessage(msgid);
            builder.setCancelable(false);
            return builder;
        }

        /**
         * Any failure, such as no app handling the URI, is swallowed, so the caller still finishes
         * the activity.
         */
        private void openUrl(String url) {
            try {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(it);
            } catch (Exception e) {
            }
        }

        /**
         * Targets an explicit component in the companion package in a new task. Failures are
         * ignored, so the caller's finish still runs.
         */
        private void openVoiceBackActivity() {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.wellelor.voiceback",
                        "com.wellelor.voiceback.activity.MainActivity"));
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }

        /**
         * Sends this app's package, version code and version name, the fixed type "st" and the
         * channel "boyhd" to a service in the companion package. If the lookup fails, the version
         * falls back to "0.0" and 0. setPackage restricts delivery to that package.
         */
        private void startLicenseService() {
            String vc = "0.0";
            int vn = 0;
            PackageManager pm = activity.getPackageManager();
            if (pm != null) {
                try {
                    PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
                    vn = pi.versionCode;
                    vc = pi.versionName;
                } catch (NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            Intent i = new Intent();
            i.setPackage("com.wellelor.voiceback");
            i.setAction("com.wellelor.LisenceService");
            i.putExtra("extra_lisence_type", "st");
            i.putExtra("extra_package", activity.getPackageName());
            i.putExtra("extra_ver_code", vn);
            i.putExtra("extra_ver_name", vc);
            i.putExtra("extra_channel", "boyhd");
            activity.startService(i);
        }

        /**
         * The secure setting lists enabled accessibility components. A substring search accepts
         * either the short "/." form or the fully qualified class name, and a null setting means
         * none is enabled.
         */
        private boolean isAccessibilityServiceEnabled() {
                String settingValue = Settings.Secure.getString(activity.getContentResolver(),
                        "enabled_accessibility_services");
                if (settingValue == null) return false;
                int vbID1 = settingValue.indexOf("com.wellelor.voiceback/.BoyhoodVoiceBackService");
                int vbID2 = settingValue.indexOf("com.wellelor.voiceback.BoyhoodVoiceBackService");
                if (vbID1 >= 0 || vbID2 >= 0) return true;
            return false;
        }

        /**
         * Builds a new SimpleDateFormat on each call, in the default time zone. Only the first
         * four characters, the year, are used by the -2 check.
         */
        public String getCurrentTimestamp() {
            DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            return df.format(new Date());
        }

}
