package com.wellelor.calendar;

public final class R$style {
    private R$style() {}

    /**
     * Style resource IDs, type byte 0x0a. Names sort in ASCII order, so the capitalised themes
     * come before button_style.
     */
    public static final int AppBaseTheme=0x7f0a0000;
    public static final int AppTheme=0x7f0a0001;
    public static final int Theme_NoTitle=0x7f0a0002;
    public static final int button_style=0x7f0a0003;
    public static final int button_style_base=0x7f0a0004;
    public static final int dialog=0x7f0a0005;
    public static final int popDialog=0x7f0a0006;
}
