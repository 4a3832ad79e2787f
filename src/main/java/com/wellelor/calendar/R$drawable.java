package com.wellelor.calendar;

/**
 * Drawable resource IDs. Type byte 0x05, so ic_launcher 0x7f050002 is entry 2.
 */
public final class R$drawable {
    private R$drawable() {}

    public static final int background_white_side=0x7f050000;
    public static final int button_status=0x7f050001;
    public static final int ic_launcher=0x7f050002;
    public static final int line_xml=0x7f050003;
    public static final int selector_focusable_button=0x7f050004;
    public static final int selector_focusable_textview=0x7f050005;
}
