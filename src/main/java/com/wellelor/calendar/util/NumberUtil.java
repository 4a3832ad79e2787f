/*
 * Parses decimal text to an int, returning 0 for anything Integer.parseInt rejects, including
 * null, blanks, spaces and values beyond the int range.
 */
package com.wellelor.calendar.util;

/**
 * 转换数字
 */
public class NumberUtil {
    /**
     * 字符转换成整形
     *
     * @param str 字符
     * @return 能转换返回转换的数，不能转换返回0
     */
    public static int parseIntSafe(String str) {
        int i = 0;
        try {
            // For example, 0408 gives 408; a result of 0 can mean either the text 0 or a failed
            // parse.
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            LogUtil.logError("String transform integer error <TransformUtils ->integerOf > -- NumberFormatException");
            i = 0;
        }

        return i;
    }

}
