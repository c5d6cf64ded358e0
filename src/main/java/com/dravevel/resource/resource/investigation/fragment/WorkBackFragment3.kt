/*
 * Fills a layout with rows of fixed text when its view is set up and adds one more row on each tap
 * of tv_ok. The initial fill puts 50 rows in place. Each tap adds one row and clears the layout
 * once it holds more than 70, after which taps build it up again from the first row.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.widgets.ProgressLoading
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.WorksBean
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack3Binding
import com.dravevel.resource.resource.investigation.model.WorkBack3FragmentViewModel
import kotlinx.android.synthetic.main.fragment_work_back3.*

class WorkBackFragment3 : BaseFragment<FragmentWorkBack3Binding, WorkBack3FragmentViewModel>() {

    var editBean: WorksBean.DatasBean ?= null
    var editsBean: WorksBean.DatasBean ?= null
    var myBean: WorksBean? = null
    var strData: String = ""
    var loading: ProgressLoading?=null
    var rvwidth = 0

    override fun injectVm(): Class<WorkBack3FragmentViewModel> {

        return WorkBack3FragmentViewModel::class.java
    }


    override fun getLayout(): Int {
        return R.layout.fragment_work_back3
    }

    override fun initData() {
         // activity!! throws if the fragment is not attached when initData runs.
         loading = ProgressLoading.create(activity!!)
    }

    var handler = Handler()

    override fun initView() {

        tv_ok.visibility=View.VISIBLE
        tv_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val view = TextView(context)
                // Each row takes full width and wraps its height; LinearLayout parameters are used
                // whatever flowlayout's own type is.
                view.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                view.setText("dsd4s5d45s4d5s45d4s5d4s54d")
                flowlayout.addView(view)

                // The check runs after the add. Starting from 50 rows, the 21st tap brings the
                // count to 71, which is over 70, so all rows are removed and the next tap starts
                // again at one row.
                if(flowlayout.childCount>70){
                    flowlayout.removeAllViews()
                }

            }
        })
            // These 50 rows are added once during view setup, before any tap.
            for (i in 0 until 50){
                val view = TextView(context)
                view.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                view.setText("dsd4s5d45s4d5s45d4s5d4s54d")
                flowlayout.addView(view)
            }

    }
}
