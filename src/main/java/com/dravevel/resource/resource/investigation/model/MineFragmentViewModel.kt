/*
 * Fetches the current user's role data through HttpRepository and excute, posting the whole
 * BaseResponse to userRoleBean for observers.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.UserRoleBean

class MineFragmentViewModel : BaseViewModel() {

    val userRoleBean = MutableLiveData<BaseResponse<UserRoleBean>>()

    /**
     * 获取用户数据
     */
    fun getUserInfo() {
        excute(
                HttpRepository().service.getUserInfo()
                , object : BaseObserver<UserRoleBean>() {
            override fun onSuccess(response: BaseResponse<UserRoleBean>) {
                // postValue may be called from any thread; if several posts arrive before
                // dispatch, observers see only the latest.
                userRoleBean.postValue(response)
            }
        }
        )
    }

}
