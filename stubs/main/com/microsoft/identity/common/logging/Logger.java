// Stand-in for the sign-in library's logger; the stand-in writes no logs, it only keeps the switch.
package com.microsoft.identity.common.logging;

public class Logger {
    private static volatile boolean allowLogcat;

    public static void setAllowLogcat(boolean allowLogcat) {
        Logger.allowLogcat = allowLogcat;
    }
}
