/*
 * Keeps a process-wide static list of registered activities so that one call to exit can finish
 * them all.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，退出登录时一起关闭
 */
public class ActivityUtils {

    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps each activity listed only once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    //关闭所有记录的页面
    public static void exit() {
        // Iterating over a copy keeps the loop unaffected if removeActivity runs meanwhile;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
