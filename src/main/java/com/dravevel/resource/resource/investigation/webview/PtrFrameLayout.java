/*
 * Adapts the library's pull-to-refresh layout to this package's PtrHandler. setPtrHandler wraps
 * the given handler in a library handler whose callbacks pass this layout in place of the
 * library's frame argument, so callers receive the package type. post is rerouted to
 * postOnAnimation.
 */
package com.dravevel.resource.resource.investigation.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新布局，由 in.srain.cube.views.ptr.PtrFrameLayout 实现；回调使用本包的 PtrHandler
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 头部的滚动动画用 post() 逐步推进：每帧推进一步（postOnAnimation），时钟不走时不会连续空转
     */
    @Override
    public boolean post(Runnable action) {
        postOnAnimation(action);
        // postOnAnimation returns nothing, so this always reports success.
        return true;
    }

    public void setPtrHandler(final PtrHandler ptrHandler) {
        super.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                // The library's frame argument is ignored here; this layout is passed instead.
                return ptrHandler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                ptrHandler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }
}
