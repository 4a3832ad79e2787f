/*
 * Checks the feedback library's helpers as they run inside this app. Ids are built from the app
 * key, an MD5 of the device id, a 13-digit timestamp and a 4-digit suffix. The device-info JSON
 * must carry app and device values, and the resource getters must resolve to named layouts, ids,
 * drawables and animations that actually inflate or load.
 */
package com.wellelor.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.notify.NotificationResources;
import com.umeng.fb.device.FeedbackUtils;
import com.umeng.fb.resource.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shared.common.util.DeviceUtils;

import static org.junit.Assert.*;

public class FeedbackTest extends AppTestBase {
    private static final String DEVICE_ID = "9774d56d682e549c";
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Each test gets a fresh app, so the device id is written into secure settings before
        // every test; that id and its MD5 are what the assertions expect.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            // Masking to 0–255 and printing two hex digits turns each byte into two lowercase
            // characters, so the digest string is 32 characters long.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Group 1 must be a millisecond timestamp taken between the two clock reads around the call.
     * Group 2 has four digits and must also be at least 1000, so a suffix such as 0042 fails.
     */
    private static void assertStampAndSuffix(Pattern p, String id, long before, long after) {
        Matcher m = p.matcher(id);
        assertTrue(id, m.matches());
        long millis = Long.parseLong(m.group(1));
        assertTrue(before <= millis && millis <= after);
        int suffix = Integer.parseInt(m.group(2));
        assertTrue(suffix >= 1000 && suffix <= 9999);
    }

    @Test
    public void idForms() throws Exception {
        String prefix = "FB[" + DeviceUtils.getAppkey(ctx) + "_" + md5(DEVICE_ID) + "]";
        // The prefix is quoted because its square brackets are regex syntax.
        Pattern fb = Pattern.compile(Pattern.quote(prefix) + "(\\d{13})(\\d{4})");
        Pattern rp = Pattern.compile("RP(\\d{13})(\\d{4})");
        for (int i = 0; i < 20; i++) {
            long before = System.currentTimeMillis();
            String fbId = FeedbackUtils.createFeedbackId(ctx);
            String rpId = FeedbackUtils.createRequestId();
            long after = System.currentTimeMillis();
            assertStampAndSuffix(fb, fbId, before, after);
            assertStampAndSuffix(rp, rpId, before, after);
        }
    }

    @Test
    public void deviceInfoCarriesAppAndDeviceValues() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        // Asia/Shanghai has a fixed offset of eight hours, so timezone must be 8. The old default
        // is restored in finally, so other tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            JSONObject o = FeedbackUtils.getDeviceInfo(ctx);
            Locale locale = ctx.getResources().getConfiguration().locale;
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            assertEquals(ctx.getPackageName(), o.get("package"));
            assertEquals("1.0", o.get("app_version"));
            assertEquals("1", o.get("version_code"));
            assertEquals(Build.MODEL, o.get("device_model"));
            assertEquals(Build.VERSION.RELEASE, o.get("os_version"));
            assertEquals(locale.getCountry(), o.get("country"));
            assertEquals(locale.getLanguage(), o.get("language"));
            // Resolution lists the height before the width.
            assertEquals(dm.heightPixels + "x" + dm.widthPixels, o.get("resolution"));
            assertEquals(8, o.get("timezone"));
            assertEquals(DEVICE_ID, o.get("device_id"));
            assertEquals(md5(DEVICE_ID), o.get("idmd5"));
            assertEquals("Android", o.get("sdk_type"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private void assertRes(int id, String type, String name) {
        Resources r = ctx.getResources();
        // A zero id means the getter found no resource, and the name serves as the assertion
        // message.
        assertNotEquals(name, 0, id);
        assertEquals(name, r.getResourceEntryName(id));
        assertEquals(type, r.getResourceTypeName(id));
    }

    @Test
    public void resourceGettersResolve() {
        int contact = LayoutResources.getContactLayout(ctx);
        int[] layouts = {contact, LayoutResources.getConversationLayout(ctx),
                LayoutResources.getListItemLayout(ctx), LayoutResources.getListHeaderLayout(ctx)};
        String[] layoutNames = {"umeng_fb_activity_contact", "umeng_fb_activity_conversation",
                "umeng_fb_list_item", "umeng_fb_list_header"};
        LayoutInflater inflater = LayoutInflater.from(ctx);
        for (int i = 0; i < 4; i++) {
            assertRes(layouts[i], "layout", layoutNames[i]);
            assertNotNull(inflater.inflate(layouts[i], null));
        }
        int updateAt = ContactResources.getContactUpdateAt(ctx);
        assertRes(updateAt, "id", "umeng_fb_contact_update_at");
        // The contact layout must actually contain the update-at view, not just share its id.
        View contactRoot = inflater.inflate(contact, null);
        assertNotNull(contactRoot.findViewById(updateAt));

        int right = ReplyBgResources.getReplyRightBg(ctx), left = ReplyBgResources.getReplyLeftBg(ctx);
        assertRes(right, "drawable", "umeng_fb_reply_right_bg");
        assertRes(left, "drawable", "umeng_fb_reply_left_bg");
        assertNotNull(ctx.getDrawable(right));
        assertNotNull(ctx.getDrawable(left));

        int[] anims = {SlideAnimResources.getSlideInLeftAnim(ctx), SlideAnimResources.getSlideInRightAnim(ctx),
                SlideAnimResources.getSlideOutLeftAnim(ctx), SlideAnimResources.getSlideOutRightAnim(ctx)};
        String[] animNames = {"umeng_fb_slide_in_from_left", "umeng_fb_slide_in_from_right",
                "umeng_fb_slide_out_from_left", "umeng_fb_slide_out_from_right"};
        for (int i = 0; i < 4; i++) {
            assertRes(anims[i], "anim", animNames[i]);
            assertNotNull(AnimationUtils.loadAnimation(ctx, anims[i]));
        }
        // The download notification id comes from a separate notify package, but it must meet the
        // same name and type rule.
        assertRes(NotificationResources.getDownloadNotificationId(ctx), "id", "umeng_common_download_notification");
    }
}
