/*
 * Adapts a tab's title and its selected and unselected icon resource ids to the tab layout
 * library's CustomTabEntity interface, returning each field unchanged.
 */
package com.dravevel.resource.resource.investigation.bean

import com.flyco.tablayout.listener.CustomTabEntity

class BottomBarBean(var title: String, var unSelectdIcon: Int, var selectedIcon: Int) : CustomTabEntity {
    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectdIcon
    }
}
