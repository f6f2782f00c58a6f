/*
 * Looks up strings, formatted strings, colours and drawables by resource id through the
 * application context held in ToolsKit, so every call needs ToolsKit.init to have run first.
 */
package com.veldenor.baselib.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resources of the application context (ToolsKit).
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return ToolsKit.getClient().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ToolsKit.getClient().getString(resId, formatArgs);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(ToolsKit.getClient(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(ToolsKit.getClient(), drawableId);
    }
}
