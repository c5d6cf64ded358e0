/*
 * Copies the "mTitle" and "html" string extras from a WebActivity's launching intent into its
 * matching public fields.
 */
package com.dravevel.resource.resource.investigation.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a WebActivity.
        val substitute = target as WebActivity
        substitute.mTitle = substitute.getIntent().getStringExtra("mTitle")
        substitute.html = substitute.getIntent().getStringExtra("html")
    }
}
