package com.zaltero.uiextensions.controls.dialog.sheetmenu;

/**
 * Told when a sheet menu has been dismissed, by the user or by code.
 */
public interface OnSheetDismissListener {
    /**
     * The menu that closed is passed, so one listener can serve several menus.
     */
    void onDismiss(ISheetMenu sheetMenu);
}
