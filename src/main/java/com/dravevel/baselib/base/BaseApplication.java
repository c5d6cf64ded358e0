/*
 * An Application base class. onCreate stores itself in the static context, registers AppManager,
 * then calls the five init hooks in a fixed order. Each hook is empty here for subclasses to fill
 * in. The static fields are process-wide settings that subclasses set and other code reads;
 * HttpRepository, for example, reads baseUrl.
 */
package com.dravevel.baselib.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局地址与 Context，并按顺序调用各初始化方法
 */
public class BaseApplication extends Application {

    public static Context context;

    public static String baseUrl = "";

    public static String electronicUrl = "";

    public static String siteCode = "";

    /**
     * 登录页的 ARouter 路径
     */
    public static String loginPath = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the hooks run, so the init code and SPUtils can already use
        // BaseApplication.context.
        context = this;
        // 记录本应用的所有 Activity，供 AppManager 使用
        registerActivityLifecycleCallbacks(AppManager.Companion.getInstance());
        initRetrofit();
        initTitleBar();
        initARouter();
        initTimber();
        initOther();
    }

    protected void initRetrofit() {
    }

    protected void initTitleBar() {
    }

    protected void initARouter() {
    }

    protected void initTimber() {
    }

    protected void initOther() {
    }
}
