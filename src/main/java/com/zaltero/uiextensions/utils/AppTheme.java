package com.zaltero.uiextensions.utils;

import com.zaltero.uiextensions.R;

public class AppTheme {
    /**
     * Theme of the UI extensions' dialogs: no title, transparent window, dimmed background.
     */
    public static int getDialogTheme() {
        // UIBottomSheetFragment builds its dialog with this theme.
        return R.style.rd_dialog_theme;
    }
}
