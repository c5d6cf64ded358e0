/*
 * A base Fragment for data-binding pages. Route parameters are injected in onCreate, and
 * onCreateView inflates the layout and gets the ViewModel. initView and then initData run in
 * onViewCreated, after both fields are set.
 */
package com.dravevel.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 数据绑定 Fragment 基类：视图创建后依次调用 initView、initData
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mBinding: B

    lateinit var mModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // ViewModelProvider(this) ties the ViewModel to this fragment, so the same instance comes
        // back after a configuration change.
        mModel = ViewModelProvider(this).get(injectVm())
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun injectVm(): Class<VM>

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initData()
}
