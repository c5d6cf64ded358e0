package com.zaltero.uiextensions.controls.dialog.sheetmenu;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A menu of typed items shown as a popover next to an anchor or as a sheet at the bottom of the
 * screen. anchor is in the container's coordinates; whichSide is the side of the anchor the menu
 * opens on (see UIPopoverFrag).
 */
public interface ISheetMenu {
    void show(ViewGroup container, Rect anchor);

    void show(ViewGroup container, Rect anchor, int whichSide);

    /**
     * paddingEdge is the gap kept between the menu and the container's edges, as in UIPopoverFrag.
     */
    void show(ViewGroup container, Rect anchor, int whichSide, int paddingEdge);

    void update(ViewGroup container, Rect anchor, int whichSide);

    boolean isShowing();

    void dismiss();

    View getContentView();

    void setAutoResetSystemUiOnShow(boolean autoResetSystemUiOnShow);

    void updateTheme();
}
