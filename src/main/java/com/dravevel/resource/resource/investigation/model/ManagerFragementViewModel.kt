/*
 * Loads the app menu and the resource manager list through HttpRepository, handing each service
 * call and a BaseObserver to excute. Menu responses are posted whole to menuList, so observers get
 * the status and the data together.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.MenuBean
import timber.log.Timber

class ManagerFragementViewModel:BaseViewModel(){

    val resource=MutableLiveData<BaseResponse<Any>>()
    /**
     * Declared var, so replacing this instance would leave existing observers attached to the old
     * LiveData.
     */
    var menuList= MutableLiveData<BaseResponse<MenuBean>>()

    fun getAppMeunList(){
        // A fresh HttpRepository is created for every call.
        excute(
            HttpRepository().service.getAPPMenuList(),
            object : BaseObserver<MenuBean>() {
                override fun onSuccess(response: BaseResponse<MenuBean>) {
                    Timber.e(response.toString())
                    menuList.postValue(response)
                }
            }

        )
    }

    /**
     * 查询资源
     * * type 模块
     * * keyword 关键字
     * * grade 评级
     * * state 上线状态
     * * report 上报
     * * page 页数
     */
    fun getResourceManagerList(type:String,keyword:String,grade:String,state:String,report:String,page:Int){
        // The filters are passed straight through in the same order as the parameters; page is the
        // only numeric one.
        excute(
            HttpRepository().service.getResourceManagerList(type,keyword,grade,state,report,page),
            object : BaseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>) {

                }
            }
        )
    }

}
