package com.zaltero.uiextensions.controls.dialog.sheetmenu;

/**
 * One sheet menu item. Items are the same when their types are: a menu holds each type once.
 */
public class SheetItemBean {
    public int type;
    public String text;
    public int iconResId;
    public boolean enabled = true;
    /**
     * Only highlighted by SheetMenuAdapter in mode 1.
     */
    public boolean selected;

    /**
     * A custom item with its own text and icon (0 for none).
     */
    public SheetItemBean(int type, String text, int iconResId) {
        this.type = type;
        this.text = text;
        this.iconResId = iconResId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SheetItemBean && ((SheetItemBean) o).type == type;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only type, so items work as keys in hash sets and
        // maps.
        return type;
    }
}
