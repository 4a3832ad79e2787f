/*
 * DateUtil and NumberUtil send their messages here by calling these static methods.
 */
package com.wellelor.calendar.util;

// 日志输出已关闭，各方法均不做任何事
public class LogUtil {
    public static void logInfo(String info) {
    }

    public static void logWarn(String warn) {
    }

    public static void logError(String error) {
    }
}
