/*
 * An empty view model for the main fragment that adds nothing to BaseViewModel.
 */
package com.dravevel.resource.resource.investigation.model

import com.dravevel.baselib.base.BaseViewModel

class MainFragmentViewModel:BaseViewModel() {

}
