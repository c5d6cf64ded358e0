package com.dravevel.resource.resource.investigation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.resource.resource.investigation.newjava.ActivityUtils

/**
 * Base of the web page screens. Each open page is recorded in ActivityUtils, so the bridge's
 * loginOut (ActivityUtils.exit()) closes it too.
 */
open class BaseActivityWeb : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each page is listed after super.onCreate, once per created instance.
        ActivityUtils.addActivity(this)
    }

    override fun onDestroy() {
        // Removing it before super.onDestroy keeps a destroyed page out of ActivityUtils.exit().
        ActivityUtils.removeActivity(this)
        super.onDestroy()
    }
}
