// Stand-in for the push SDK entry point cn.jpush.android.api.JPushInterface: no push service here;
// init gives the device a local registration id, which stays "" until init has run.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
        // no SDK log to switch
    }

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            // Set at once here; the real SDK registers asynchronously.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }
}
