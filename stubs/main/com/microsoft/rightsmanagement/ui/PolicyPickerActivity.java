// Stand-in for the rights-management SDK's policy picker; nothing here shows it, and its results
// have no pending request to go to.
package com.microsoft.rightsmanagement.ui;

import android.content.Intent;

public class PolicyPickerActivity {
    public static void onActivityResult(int resultCode, Intent data) {
    }
}
