package com.wellelor.calendar;

/**
 * Layout resource IDs, type byte 0x07, for setContentView and inflation. The entry index follows
 * name order, so activity_calculation is 0 and view_almanac is 0x17, which is 23.
 */
public final class R$layout {
    private R$layout() {}

    public static final int activity_calculation=0x7f070000;
    public static final int activity_favorite=0x7f070001;
    public static final int activity_favorite_info=0x7f070002;
    public static final int activity_main=0x7f070003;
    public static final int activity_more=0x7f070004;
    public static final int activity_of_spacing=0x7f070005;
    public static final int activity_query=0x7f070006;
    public static final int activity_query_result=0x7f070007;
    public static final int activity_solar_terms=0x7f070008;
    public static final int activity_solar_terms_info=0x7f070009;
    public static final int activity_today_almanac=0x7f07000a;
    public static final int baoyi_app_about=0x7f07000b;
    public static final int dialog_general_base=0x7f07000c;
    public static final int dialog_select_date=0x7f07000d;
    public static final int edit_date=0x7f07000e;
    /**
     * This is not the same as R$id.edit_text. The layout is entry 0x0f and the view ID is
     * 0x7f060034.
     */
    public static final int edit_text=0x7f07000f;
    public static final int favorite_item=0x7f070010;
    public static final int favorite_list_item=0x7f070011;
    public static final int my_dialog_style=0x7f070012;
    public static final int query_condition_item=0x7f070013;
    public static final int query_range_item=0x7f070014;
    public static final int text_view=0x7f070015;
    public static final int text_view_focusable=0x7f070016;
    public static final int view_almanac=0x7f070017;
}
