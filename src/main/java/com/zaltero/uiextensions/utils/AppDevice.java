/*
 * Returns whether the package manager reports the named ARC device-management system feature.
 */
package com.zaltero.uiextensions.utils;

import android.app.Activity;

public class AppDevice {
    public static boolean isChromeOs(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }
}
