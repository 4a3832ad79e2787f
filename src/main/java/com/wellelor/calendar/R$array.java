package com.wellelor.calendar;

/**
 * Array resource IDs. Type byte 0x02, with the entry index in the low 16 bits.
 */
public final class R$array {
    private R$array() {}

    public static final int collection_long_click_function=0x7f020000;
    public static final int cydy_default=0x7f020001;
    public static final int sms_long_click_function=0x7f020002;
    public static final int solar_terms=0x7f020003;
    public static final int solar_terms_content=0x7f020004;
}
