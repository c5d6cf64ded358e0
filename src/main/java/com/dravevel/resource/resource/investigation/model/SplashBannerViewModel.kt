/*
 * Loads splash banner images through HttpRepository and publishes them to bannerImg, a nullable
 * list in which null marks a failed or errored request.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.extend.excute
import com.dravevel.provider.bean.BannerImgBean
import com.dravevel.provider.network.investigation.HttpRepository

class SplashBannerViewModel : BaseViewModel() {

    var bannerImg = MutableLiveData<List<BannerImgBean>?>()

    /**
     * 获取banner图片
     */
    fun getBanner() {
        excute(
                HttpRepository().service.getBannerImg()
                , object : BaseObserver<BannerImgBean>() {
            override fun onSuccess(response: BaseResponse<BannerImgBean>) {
                // Only datas is published; the rest of the BaseResponse is dropped.
                bannerImg.postValue(response.datas)
            }

            // super runs first so the base handling is kept; posting null afterwards gives
            // observers a value on failure as well as on success.
            override fun onFailed(response: BaseResponse<BannerImgBean>) {
                super.onFailed(response)
                bannerImg.postValue(null)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                bannerImg.postValue(null)
            }

        }
        )
    }

}
