/*
 * Looks up a string resource by id through the context's Resources, which throws for an unknown
 * id.
 */
package com.wellelor.calendar.util;

import android.content.Context;

/**
 * 资源工具
 */
public class ResourceUtil {
    public static String getStringById(Context context, int id) {
        return context.getResources().getString(id);
    }
}
