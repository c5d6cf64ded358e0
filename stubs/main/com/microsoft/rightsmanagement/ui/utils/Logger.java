// Stand-in for the rights-management SDK UI library's logger; the stand-in writes no logs, it only
// keeps the switch.
package com.microsoft.rightsmanagement.ui.utils;

public class Logger {
    private static final Logger instance = new Logger();
    private volatile boolean androidLogEnabled = true;

    public static Logger getInstance() {
        return instance;
    }

    public void setAndroidLogEnabled(boolean enabled) {
        androidLogEnabled = enabled;
    }
}
