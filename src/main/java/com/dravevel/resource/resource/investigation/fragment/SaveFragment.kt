/*
 * Binds SaveFragmentViewModel to the fragment_save_list layout. initView and initData are empty,
 * so the fragment adds no listeners and loads no data beyond inflating that layout.
 */
package com.dravevel.resource.resource.investigation.fragment

import com.dravevel.baselib.base.BaseFragment
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentSaveListBinding
import com.dravevel.resource.resource.investigation.model.SaveFragmentViewModel

class SaveFragment : BaseFragment<FragmentSaveListBinding, SaveFragmentViewModel>() {

    override fun injectVm(): Class<SaveFragmentViewModel> = SaveFragmentViewModel::class.java
    override fun getLayout(): Int = R.layout.fragment_save_list
    override fun initView() {
    }

    override fun initData() {

    }
}
