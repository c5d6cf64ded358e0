/*
 * Pull-to-refresh callbacks: one decides whether a pull may start, the other runs when refreshing
 * begins.
 */
package com.dravevel.resource.resource.investigation.webview;

import android.view.View;

/**
 * 下拉刷新回调（in.srain.cube.views.ptr.PtrHandler，参数为本包的 PtrFrameLayout）
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
