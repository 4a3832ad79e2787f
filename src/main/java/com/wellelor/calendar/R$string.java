package com.wellelor.calendar;

/**
 * String resource IDs with type byte 0x09. There are 0x48 (72) entries, indexed 0x00 through 0x47
 * in ASCII name order. For example, zodiac 0x7f090047 is the last one, entry 71.
 */
public final class R$string {
    /**
     * This class is never instantiated. The constants are only read as static fields.
     */
    private R$string() {}

    /**
     * This has the same name as R$id.about (0x7f060000). Pass this one where a string is expected
     * and that one where a view ID is expected.
     */
    public static final int about=0x7f090000;
    public static final int almanac=0x7f090001;
    public static final int app_name=0x7f090002;
    public static final int appropriate=0x7f090003;
    public static final int back_date=0x7f090004;
    public static final int baoyiapp_alert=0x7f090005;
    public static final int baoyiapp_date=0x7f090006;
    public static final int baoyiapp_make=0x7f090007;
    public static final int baoyiapp_name=0x7f090008;
    public static final int baoyiapp_phone=0x7f090009;
    public static final int baoyiapp_version=0x7f09000a;
    public static final int baoyiapp_website=0x7f09000b;
    public static final int baoyiapp_wechat=0x7f09000c;
    public static final int baoyiapp_weibo=0x7f09000d;
    public static final int calculation_pasitive=0x7f09000e;
    public static final int calculation_reverse=0x7f09000f;
    public static final int close=0x7f090010;
    public static final int constellation=0x7f090011;
    public static final int count_day=0x7f090012;
    public static final int date_calculation=0x7f090013;
    public static final int date_format_error=0x7f090014;
    public static final int date_format_un=0x7f090015;
    public static final int date_gap=0x7f090016;
    public static final int date_of_spacing=0x7f090017;
    public static final int edit_day=0x7f090018;
    public static final int edit_gap=0x7f090019;
    /**
     * The name is kept as spelled. Renaming it changes both the constant and every reference to
     * it.
     */
    public static final int edit_hore=0x7f09001a;
    public static final int edit_month=0x7f09001b;
    public static final int edit_year=0x7f09001c;
    public static final int es_info=0x7f09001d;
    public static final int exit=0x7f09001e;
    public static final int favorite=0x7f09001f;
    public static final int favorite_info=0x7f090020;
    public static final int festival=0x7f090021;
    public static final int fetal_god=0x7f090022;
    public static final int gregorian_calendar=0x7f090023;
    public static final int gregorian_query=0x7f090024;
    public static final int lunar_calendar=0x7f090025;
    public static final int lunar_query=0x7f090026;
    public static final int main_bage=0x7f090027;
    public static final int more=0x7f090028;
    public static final int msg=0x7f090029;
    public static final int pckg_name=0x7f09002a;
    public static final int query=0x7f09002b;
    public static final int query_result=0x7f09002c;
    public static final int ri_12_jian=0x7f09002d;
    public static final int save_to_favorite=0x7f09002e;
    public static final int select_day=0x7f09002f;
    public static final int select_function=0x7f090030;
    public static final int select_hour=0x7f090031;
    public static final int select_month=0x7f090032;
    public static final int select_year=0x7f090033;
    public static final int share=0x7f090034;
    public static final int shenwei=0x7f090035;
    public static final int shun=0x7f090036;
    public static final int solar_info=0x7f090037;
    public static final int solar_terms=0x7f090038;
    public static final int solar_terms_list=0x7f090039;
    public static final int square_impact=0x7f09003a;
    public static final int to=0x7f09003b;
    public static final int today_almanac=0x7f09003c;
    public static final int today_history=0x7f09003d;
    /**
     * The verify_mgr_* strings sit together only because of name order. Their indexes carry no
     * grouping of their own.
     */
    public static final int verify_mgr_app_not_enabled_alert_text=0x7f09003e;
    public static final int verify_mgr_app_not_found_alert_text=0x7f09003f;
    public static final int verify_mgr_button_ok=0x7f090040;
    public static final int verify_mgr_cert_invalid_alert_text=0x7f090041;
    public static final int verify_mgr_download_url=0x7f090042;
    public static final int verify_mgr_invalid_licence_alert_text=0x7f090043;
    public static final int verify_mgr_old_version_alert_text=0x7f090044;
    public static final int verify_mgr_product_type_alert_text=0x7f090045;
    public static final int xingxiu=0x7f090046;
    public static final int zodiac=0x7f090047;
}
