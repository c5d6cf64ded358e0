/*
 * Menu screen for one resource type. ARouter's injector sets code from the arguments. initData
 * requests the app menu list and a resource manager list for that code. Menu results arrive
 * through menuList and are appended to a RecyclerView adapter that was created with the fragment.
 */
package com.dravevel.resource.resource.investigation.fragment

import androidx.lifecycle.Observer

import com.dravevel.baselib.adapter.RecyclerViewAdapter
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.provider.network.investigation.bean.MenuBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentResourceManagerBinding
import com.dravevel.resource.resource.investigation.databinding.ItemMainMenuBinding
import com.dravevel.resource.resource.investigation.model.ManagerFragementViewModel

import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ResourceManagerFragment : BaseFragment<FragmentResourceManagerBinding, ManagerFragementViewModel>() {
    override fun injectVm(): Class<ManagerFragementViewModel> = ManagerFragementViewModel::class.java
    override fun getLayout(): Int = R.layout.fragment_resource_manager
    /**
     * code资源类型
     */
    @JvmField
    var code: String = ""

    override fun initView() {
        // The adapter is a property created at construction, so it already exists here.
        // requireView throws if the fragment's view has not been created yet.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_menu).adapter = adapter
        mModel.menuList.observe(this, Observer {
            // Only a code of 0 with a non-empty datas list reaches the adapter. Each qualifying
            // emission is added and then the whole list is redrawn.
            if (it.code == 0 && it.datas != null) {
                if (it.datas!!.size > 0) {
                    adapter.add(it.datas!!)
                    adapter.notifyDataSetChanged()
                }
            }
        })

    }

    override fun initData() {
        mModel.getAppMeunList()
        Timber.e("code----" + code)
        // If no "code" argument was injected, code is still the empty string when this request is
        // made.
        mModel.getResourceManagerList(code, "", "", "", "", 1)
    }


    private val mTitles = arrayOf("基础信息","简介信息","通讯信息","媒体信息")
    val adapter = object : RecyclerViewAdapter<ItemMainMenuBinding, MenuBean>(R.layout.item_main_menu) {
        override fun setVariable(mBinding: ItemMainMenuBinding, position: Int, item: MenuBean) {
            mBinding.setItem(item)
            // throttleFirst passes the first click and drops further clicks on the same row for
            // one second.
            RxView.clicks(mBinding.root).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            }
        }

    }
}
