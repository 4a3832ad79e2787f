package com.wellelor.calendar;

/**
 * View ID constants, type byte 0x06. Entries run from 0x0000 to 0x006a in ASCII name order, so
 * adding a name in the middle shifts every later value. These values must stay equal to the IDs in
 * the packaged resource table. Editing one by hand makes findViewById return a different view or
 * none.
 */
public final class R$id {
    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$id() {}

    /**
     * This is separate from R$string.about (0x7f090000). The name matches, but the type byte
     * differs.
     */
    public static final int about=0x7f060000;
    public static final int almanac_12_jian=0x7f060001;
    public static final int almanac_appropriate=0x7f060002;
    public static final int almanac_fetal_god=0x7f060003;
    public static final int almanac_shen_wei=0x7f060004;
    public static final int almanac_shun=0x7f060005;
    public static final int almanac_square_impact=0x7f060006;
    public static final int almanac_xingxiu=0x7f060007;
    public static final int almanac_zodiac=0x7f060008;
    public static final int baoyiapp_about_content=0x7f060009;
    public static final int bt_down_day=0x7f06000a;
    public static final int bt_up_day=0x7f06000b;
    public static final int button_d=0x7f06000c;
    public static final int button_day_e=0x7f06000d;
    public static final int button_day_s=0x7f06000e;
    public static final int button_m=0x7f06000f;
    public static final int button_month_e=0x7f060010;
    public static final int button_month_s=0x7f060011;
    public static final int button_y=0x7f060012;
    public static final int button_year_e=0x7f060013;
    public static final int button_year_s=0x7f060014;
    public static final int calculation_bt_gregoian=0x7f060015;
    public static final int calculation_bt_lunar=0x7f060016;
    public static final int calculation_bt_pasitive=0x7f060017;
    public static final int calculation_bt_reverse=0x7f060018;
    public static final int calculation_condition_layout=0x7f060019;
    public static final int calculation_et_gap=0x7f06001a;
    public static final int calculation_title=0x7f06001b;
    public static final int condition_item_button=0x7f06001c;
    public static final int condition_item_edit=0x7f06001d;
    public static final int delete_draft=0x7f06001e;
    public static final int dialog_base_button_layout=0x7f06001f;
    public static final int dialog_base_cancel=0x7f060020;
    public static final int dialog_base_confirm=0x7f060021;
    public static final int dialog_base_content=0x7f060022;
    public static final int dialog_base_scroll=0x7f060023;
    public static final int dialog_base_title_name=0x7f060024;
    public static final int dialog_select_cancel=0x7f060025;
    public static final int dialog_select_list=0x7f060026;
    public static final int dialog_select_title_name=0x7f060027;
    public static final int draft_action=0x7f060028;
    public static final int draft_all_select=0x7f060029;
    public static final int draft_checkbox=0x7f06002a;
    public static final int draft_delete=0x7f06002b;
    public static final int draft_exit=0x7f06002c;
    public static final int draft_list=0x7f06002d;
    public static final int edit_day=0x7f06002e;
    public static final int edit_day_e=0x7f06002f;
    public static final int edit_day_s=0x7f060030;
    public static final int edit_month=0x7f060031;
    public static final int edit_month_e=0x7f060032;
    public static final int edit_month_s=0x7f060033;
    /**
     * This shares its name with R$layout.edit_text (0x7f07000f). Passing this ID where a layout ID
     * is expected inflates the wrong thing or fails.
     */
    public static final int edit_text=0x7f060034;
    public static final int edit_year=0x7f060035;
    public static final int edit_year_e=0x7f060036;
    public static final int edit_year_s=0x7f060037;
    public static final int exit=0x7f060038;
    public static final int favorite_info_content=0x7f060039;
    public static final int favorite_item_content=0x7f06003a;
    public static final int favorite_item_is_select=0x7f06003b;
    public static final int favorite_item_title=0x7f06003c;
    public static final int listview_item=0x7f06003d;
    public static final int main_almanac=0x7f06003e;
    public static final int main_bottom_query=0x7f06003f;
    public static final int main_constellation=0x7f060040;
    public static final int main_content=0x7f060041;
    public static final int main_content_ly=0x7f060042;
    public static final int main_favorite=0x7f060043;
    public static final int main_festival=0x7f060044;
    public static final int main_gregorian_calendar=0x7f060045;
    public static final int main_gregorian_query=0x7f060046;
    public static final int main_lunar_calendar=0x7f060047;
    public static final int main_lunar_query=0x7f060048;
    public static final int main_more=0x7f060049;
    public static final int main_solar_terms=0x7f06004a;
    public static final int main_today_almanac=0x7f06004b;
    public static final int main_today_history=0x7f06004c;
    public static final int more_date_calculation=0x7f06004d;
    public static final int more_date_of_spacing=0x7f06004e;
    public static final int more_solar_terms=0x7f06004f;
    public static final int my_dialog_listview=0x7f060050;
    public static final int my_dialog_title=0x7f060051;
    public static final int query_button=0x7f060052;
    public static final int query_button_d=0x7f060053;
    public static final int query_button_h=0x7f060054;
    public static final int query_button_m=0x7f060055;
    public static final int query_button_y=0x7f060056;
    public static final int query_condition_layout=0x7f060057;
    public static final int query_edit_d=0x7f060058;
    public static final int query_edit_h=0x7f060059;
    public static final int query_edit_m=0x7f06005a;
    public static final int query_edit_y=0x7f06005b;
    public static final int query_result_content=0x7f06005c;
    public static final int query_result_save=0x7f06005d;
    public static final int query_result_share=0x7f06005e;
    public static final int query_title=0x7f06005f;
    public static final int range_item_value=0x7f060060;
    public static final int solar_terms_list=0x7f060061;
    public static final int spacing_bt_count_day=0x7f060062;
    public static final int spacing_bt_gregoian=0x7f060063;
    public static final int spacing_bt_lunar=0x7f060064;
    public static final int spacing_end=0x7f060065;
    public static final int spacing_start=0x7f060066;
    public static final int spacing_title=0x7f060067;
    public static final int terms_info_content=0x7f060068;
    public static final int terms_info_title=0x7f060069;
    /**
     * Same name as R$layout.text_view (0x7f070015). Only the type byte, 0x06 here against 0x07
     * there, tells the two apart.
     */
    public static final int text_view=0x7f06006a;
}
