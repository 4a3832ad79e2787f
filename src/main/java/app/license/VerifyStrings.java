/*
 * Gathers the string resource ids used by LicenseVerifier's dialogs in one place. Each is copied
 * from R.string so the verifier refers only to these names.
 */
package app.license;

import com.wellelor.calendar.R;

/**
 * String resource ids of the license verification dialogs.
 */
public final class VerifyStrings {

    public static final int verify_mgr_button_ok = R.string.verify_mgr_button_ok;
    public static final int verify_mgr_app_not_found_alert_text = R.string.verify_mgr_app_not_found_alert_text;
    public static final int verify_mgr_app_not_enabled_alert_text = R.string.verify_mgr_app_not_enabled_alert_text;
    public static final int verify_mgr_cert_invalid_alert_text = R.string.verify_mgr_cert_invalid_alert_text;
    public static final int verify_mgr_invalid_licence_alert_text = R.string.verify_mgr_invalid_licence_alert_text;
    public static final int verify_mgr_product_type_alert_text = R.string.verify_mgr_product_type_alert_text;
    /**
     * Unlike the others, this one is read with getString and parsed as a URI for the download
     * button.
     */
    public static final int verify_mgr_download_url = R.string.verify_mgr_download_url;

    public static final int verify_mgr_old_version_alert_text = R.string.verify_mgr_old_version_alert_text;

}
