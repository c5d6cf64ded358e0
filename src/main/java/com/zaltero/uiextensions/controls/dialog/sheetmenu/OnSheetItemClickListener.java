package com.zaltero.uiextensions.controls.dialog.sheetmenu;

/**
 * Told the type of the sheet item the user tapped.
 */
public interface OnSheetItemClickListener {
    /**
     * type is the SheetItemBean type, the same value the adapter uses as the row id.
     */
    void onItemClick(int type);
}
