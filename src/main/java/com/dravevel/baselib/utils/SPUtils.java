/*
 * Reads and writes simple values in one private preferences file. Every call fetches the file
 * through BaseApplication.context, so the Application has to be created first. Writes use apply,
 * which updates memory at once and saves to disk in the background. A lazily created single
 * instance is shared.
 */
package com.dravevel.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.baselib.base.BaseApplication;

/**
 * 应用的 SharedPreferences 读写；未保存的字符串读出为 ""
 */
public class SPUtils {

    private static final String SP_NAME = "sp_data";

    private static SPUtils instance;

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Looked up on each call rather than cached; the system returns the same preferences object
     * for the same name.
     */
    private SharedPreferences sp() {
        return BaseApplication.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
