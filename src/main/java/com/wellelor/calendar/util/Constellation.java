/*
 * Maps a month and day, written as month times 100 plus day, to one of twelve zodiac sign names by
 * fixed inclusive date ranges.
 */
package com.wellelor.calendar.util;

public class Constellation {
    /**
     * 通过出生日期时间取得出生星座
     *
     * @param date
     *            出生月日 eg:0408
     * @return 星座的字符串 eg:白羊座
     */
    public String getConstellationByDate(String date) {
        // Text such as 0408 parses to 408, which falls in 321..419; text that cannot be parsed
        // becomes 0, which matches no range.
        return getConstellation(NumberUtil.parseIntSafe(date));
    }

    /**
     * 通过阳历取得当前所处的星座
     *
     * @return 星座的字符串
     */
    public String getConstellation(int date) {
        if (date >= 321 && date <= 419) {
            return "白羊座";
        } else if (date >= 420 && date <= 520) {
            return "金牛座";
        } else if (date >= 521 && date <= 621) {
            return "双子座";
        } else if (date >= 622 && date <= 722) {
            return "巨蟹座";
        } else if (date >= 723 && date <= 822) {
            return "狮子座";
        } else if (date >= 823 && date <= 922) {
            return "处女座";
        } else if (date >= 923 && date <= 1023) {
            return "天秤座";
        } else if (date >= 1024 && date <= 1122) {
            return "天蝎座";
        } else if (date >= 1123 && date <= 1221) {
            return "射手座";
        } else if ((date >= 1222 && date <= 1231) || (date >= 101 && date <= 119)) {
            return "摩羯座";
        } else if (date >= 120 && date <= 218) {
            return "水瓶座";
        } else if (date >= 219 && date <= 320) {
            return "双鱼座";
        } else if (date >= 420 && date <= 520) {
            return "金牛座";
        }
        // Reached for 0, for values outside every range such as 1300, and for text that cannot be
        // parsed.
        return "转入日期格示不正确";
    }
}
