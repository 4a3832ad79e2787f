package com.wellelor.calendar;

/**
 * Color resource IDs. Type byte 0x03, and each value must match the packaged resource table.
 */
public final class R$color {
    private R$color() {}

    public static final int black=0x7f030000;
    public static final int orange=0x7f030001;
    public static final int tran=0x7f030002;
    public static final int tran_demi_black=0x7f030003;
    public static final int tran_demi_white=0x7f030004;
    public static final int white=0x7f030005;
}
