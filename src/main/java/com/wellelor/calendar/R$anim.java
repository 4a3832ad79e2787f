package com.wellelor.calendar;

/**
 * Animation resource IDs. Type byte 0x01, with entries numbered from zero in name order.
 */
public final class R$anim {
    private R$anim() {}

    public static final int bottom_in=0x7f010000;
    public static final int umeng_fb_slide_in_from_left=0x7f010001;
    public static final int umeng_fb_slide_in_from_right=0x7f010002;
    public static final int umeng_fb_slide_out_from_left=0x7f010003;
    public static final int umeng_fb_slide_out_from_right=0x7f010004;
}
