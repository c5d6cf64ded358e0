/*
 * Reads a dimension in whole pixels and a colour from a context's resources by id, the colour
 * through ContextCompat.
 */
package com.zaltero.uiextensions.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class AppResource {
    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
