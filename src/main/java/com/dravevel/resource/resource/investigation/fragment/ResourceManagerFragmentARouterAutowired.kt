package com.dravevel.resource.resource.investigation.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ResourceManagerFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as ResourceManagerFragment
        // Throws if the fragment has no arguments. A missing "code" key yields null for a non-null
        // String field.
        substitute.code = substitute.arguments!!.getString("code")
    }
    
}
