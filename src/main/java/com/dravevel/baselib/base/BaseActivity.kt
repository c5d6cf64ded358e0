/*
 * A base Activity for data-binding pages. onCreate injects the route parameters, sets the layout
 * as content through a binding and takes the ViewModel instance from injectVm. It then calls
 * setViewModel, initView and initData in that order, so all three can use mBinding and mModel.
 */
package com.dravevel.baselib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 数据绑定页面基类：注入路由参数，绑定布局，创建 ViewModel，再依次调用 initView、initData
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: B

    lateinit var mModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = DataBindingUtil.setContentView(this, getLayout())
        mModel = injectVm()
        setViewModel()
        initView()
        initData()
    }

    abstract fun injectVm(): VM

    abstract fun setViewModel()

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initData()
}
