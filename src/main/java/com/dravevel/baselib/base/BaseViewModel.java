/*
 * A base ViewModel holding five string LiveData channels that pages observe: toast, internet,
 * addcaidan, changecaidan and deletecaidan. A subclass posts a value to one of them, and every
 * observer registered through that getter receives it.
 */
package com.dravevel.baselib.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 页面 ViewModel 基类：请求结果以字符串形式经下列 LiveData 发给页面
 */
public class BaseViewModel extends ViewModel {

    /**
     * Final and created along with the ViewModel, so the getters never return null and observers
     * keep the same instance for the ViewModel's whole life.
     */
    private final MutableLiveData<String> toast = new MutableLiveData<>();

    private final MutableLiveData<String> internet = new MutableLiveData<>();

    private final MutableLiveData<String> addcaidan = new MutableLiveData<>();

    private final MutableLiveData<String> changecaidan = new MutableLiveData<>();

    private final MutableLiveData<String> deletecaidan = new MutableLiveData<>();

    public MutableLiveData<String> getToast() {
        return toast;
    }

    public MutableLiveData<String> getInternet() {
        return internet;
    }

    public MutableLiveData<String> getAddcaidan() {
        return addcaidan;
    }

    public MutableLiveData<String> getChangecaidan() {
        return changecaidan;
    }

    public MutableLiveData<String> getDeletecaidan() {
        return deletecaidan;
    }
}
