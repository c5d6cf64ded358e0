/*
 * Runs a request on the io scheduler and delivers each result to the given BaseObserver on the
 * Android main thread.
 */
package com.dravevel.baselib.extend

import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 在 io 线程请求，在主线程回调
 */
fun <T> excute(observable: Observable<BaseResponse<T>>, observer: BaseObserver<T>) {
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}
