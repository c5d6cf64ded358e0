/*
 * An Rx observer for BaseResponse results. onNext sends code 0 to onSuccess and any other code to
 * onFailed, which only logs unless it is overridden. Transport errors reach onError and are only
 * logged.
 */
package com.dravevel.baselib.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * 按 code 分发结果：0 走 onSuccess，其余走 onFailed
 */
abstract class BaseObserver<T> : Observer<BaseResponse<T>> {

    abstract fun onSuccess(response: BaseResponse<T>)

    open fun onFailed(response: BaseResponse<T>) {
        Timber.e("请求失败 code=${response.code} message=${response.message}")
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<T>) {
        if (t.code == 0) {
            onSuccess(t)
        } else {
            onFailed(t)
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e.toString())
    }

    override fun onComplete() {
    }
}
