package com.wellelor.calendar;

/**
 * Dimension resource IDs. Each value is 0x7f for the app package, then a type byte (0x04 here),
 * then a 16-bit entry index. For example, text_small 0x7f040010 is entry 16.
 */
public final class R$dimen {
    private R$dimen() {}

    public static final int header_footer_left_right_padding=0x7f040000;
    public static final int header_footer_top_bottom_padding=0x7f040001;
    public static final int indicator_corner_radius=0x7f040002;
    public static final int indicator_internal_padding=0x7f040003;
    public static final int indicator_right_padding=0x7f040004;
    public static final int margin_big=0x7f040005;
    public static final int margin_bigest=0x7f040006;
    public static final int margin_bigger=0x7f040007;
    public static final int margin_middle=0x7f040008;
    public static final int margin_side=0x7f040009;
    public static final int margin_small=0x7f04000a;
    public static final int radius_4=0x7f04000b;
    public static final int text_big=0x7f04000c;
    public static final int text_bigest=0x7f04000d;
    public static final int text_bigger=0x7f04000e;
    public static final int text_middle=0x7f04000f;
    public static final int text_small=0x7f040010;
    public static final int text_title=0x7f040011;
    public static final int title_height=0x7f040012;
}
