/*
 * Shows a list built from six banner images and opens a web screen when one of the first three
 * rows is tapped. initView attaches the adapter and click listener. initData does nothing. Each
 * tap builds an Intent carrying the extras "title", "htmlUrl" and "params", which the target
 * activity receives.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView

import com.dravevel.baselib.base.BaseFragment
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentMainBinding
import com.dravevel.resource.resource.investigation.model.MainFragmentViewModel
import com.dravevel.resource.resource.investigation.web.ListViewAdapter
import com.dravevel.resource.resource.investigation.web.WebActivity
import com.dravevel.resource.resource.investigation.web.WebActivity2

import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : BaseFragment<FragmentMainBinding, MainFragmentViewModel>() {
    // Six mipmap resource ids, passed to ListViewAdapter in this order together with the
    // application context and 0.
    var data = listOf(
        com.dravevel.resource.resource.investigation.R.mipmap.banner_01,
        R.mipmap.banner_02,
        R.mipmap.banner_03,
        R.mipmap.banner_04,
        R.mipmap.banner_05,
        R.mipmap.banner_06
    )


    override fun injectVm(): Class< MainFragmentViewModel> = MainFragmentViewModel::class.java

    override fun initView() {
        // Casting a null activity context to the non-null Context type throws, so this only works
        // while the fragment is attached.
        listview_index.adapter = ListViewAdapter(data, activity?.applicationContext as Context, 0)
        listview_index.setOnItemClickListener(object :AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?,
                                     view: View?,
                                     position: Int,
                                     id: Long) {
                // Positions 0 and 2 open WebActivity2 with a full URL and empty params. Position 1
                // opens WebActivity with a bare file name and a region parameter. Any other
                // position, such as rows 3 to 5, does nothing.
                when(position) {
                    0->{
                        var intent = Intent(activity?.applicationContext as Context,WebActivity2().javaClass)
                        intent.putExtra("title","掌上管")
                        intent.putExtra("htmlUrl", "http://portal.example/sc/index.html#/home")
                        intent.putExtra("params","")
                        startActivity(intent)
                    }
                    1->{
                        var intent = Intent(activity?.applicationContext as Context,WebActivity().javaClass)
                        intent.putExtra("title","掌上管")
                        // Unlike the other two branches, this passes only a file name rather than
                        // a full URL.
                        intent.putExtra("htmlUrl", "index.html")
                        intent.putExtra("params","region=510000")
                        startActivity(intent)
                    }
                    2->{
                        var intent = Intent(activity?.applicationContext as Context,WebActivity2().javaClass)
                        intent.putExtra("title","掌上管")
                        intent.putExtra("htmlUrl", "http://culture-tourism.example")
                        intent.putExtra("params","")
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun initData() {
    }
    override fun getLayout(): Int = com.dravevel.resource.resource.investigation.R.layout.fragment_main
}
