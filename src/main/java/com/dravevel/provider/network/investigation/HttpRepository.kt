/*
 * Gives each HttpRepository its own Retrofit client for the app's API. Requests go to
 * BaseApplication.baseUrl, and an interceptor adds a Chinese Accept-Language header and a bearer
 * token to each one. Gson parses the replies into BaseResponse, and the endpoints return RxJava 2
 * Observables that excute can run.
 */
package com.dravevel.provider.network.investigation

import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.bean.BannerImgBean
import com.dravevel.provider.network.investigation.bean.MenuBean
import com.dravevel.provider.network.investigation.bean.UserRoleBean
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 接口仓库：地址为 BaseApplication.baseUrl，每次请求带上当前登录 token
 */
class HttpRepository {

    /**
     * Built when the repository is constructed, so baseUrl must already be set: Retrofit rejects a
     * malformed base URL or one not ending in '/'. The token is read from SPUtils on every
     * request, so a token saved after login applies to the next call.
     */
    val service: HttpService = Retrofit.Builder()
        .baseUrl(BaseApplication.baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                            .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                            .build()
                    )
                })
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HttpService::class.java)
}

/**
 * Each path is resolved against baseUrl. The two image endpoints fix siteId=1 in the path itself.
 */
interface HttpService {

    /**
     * 登录页图片
     */
    @GET("app/workbench/loginImg?siteId=1")
    fun getLoginPicData(): Observable<BaseResponse<Any>>

    /**
     * 启动页 banner 图片，datas 为 [{img, url}]
     */
    @GET("app/workbench/startupImg?siteId=1")
    fun getBannerImg(): Observable<BaseResponse<BannerImgBean>>

    /**
     * 资源管理的类型菜单
     */
    @GET("rest/resource/menuList")
    fun getAPPMenuList(): Observable<BaseResponse<MenuBean>>

    /**
     * 资源列表
     */
    @GET("rest/resource/list")
    fun getResourceManagerList(
        @Query("type") type: String,
        @Query("keyword") keyword: String,
        @Query("grade") grade: String,
        @Query("state") state: String,
        @Query("report") report: String,
        @Query("page") page: Int
    ): Observable<BaseResponse<Any>>

    /**
     * 当前登录用户信息
     */
    @GET("rest/user/info")
    fun getUserInfo(): Observable<BaseResponse<UserRoleBean>>
}
