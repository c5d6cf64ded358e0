/*
 * Copies the "code" string argument into a ResourceManagerFragment when ARouter injects it. The
 * target is cast unconditionally, so any other object passed to inject throws a cast exception.
 */
package com.dravevel.resource.resource.investigation.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ResourceManagerFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as ResourceManagerFragment
        // Without arguments or a "code" key the field keeps its default.
        substitute.code = substitute.arguments?.getString("code") ?: substitute.code
    }
    
}
