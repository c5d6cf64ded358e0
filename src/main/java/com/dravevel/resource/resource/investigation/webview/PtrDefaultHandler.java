/*
 * Abstract PtrHandler that leaves both callbacks to subclasses. Its static check delegates to the
 * library's default check, which accepts this package's frame as a subclass.
 */
package com.dravevel.resource.resource.investigation.webview;

import android.view.View;

/**
 * 默认的下拉判断：内容已滚动到顶部时才能下拉
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
