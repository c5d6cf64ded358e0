/*
 * A BaseViewModel subclass that adds no fields or methods of its own.
 */
package com.dravevel.resource.resource.investigation.model

import com.dravevel.baselib.base.BaseViewModel

class WebFragmentViewModel:BaseViewModel(){

}
