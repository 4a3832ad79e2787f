package com.wellelor.calendar.util;

/**
 * SQL工具
 */
public class SqlUtil {
    /**
     * "where x='x'"
     * @param columnName
     * @param param
     * @return
     */
    public static String buildWhereClause(String columnName, String param) {
        // 单引号转义，防止SQL注入
        final String escaped = param == null ? null : param.replace("'", "''");
        final StringBuilder clause = new StringBuilder();
        // Single quotes are doubled, so O'Neil becomes 'O''Neil'. columnName goes in unchanged and
        // must be a fixed column name. The result starts with a space.
        // A null param matches missing values with "is null".
        clause.append(" where ").append(columnName)
                .append(escaped == null ? " is null" : "='" + escaped + "'");
        return clause.toString();
    }
}
