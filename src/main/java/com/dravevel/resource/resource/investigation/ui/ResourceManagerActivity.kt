/*
 * Hosts two fragments in one container and lets a bottom tab bar switch between them. onCreate
 * loads the titles, then initFragment either creates both fragments and adds them under the tags
 * "resource" and "save", or, after recreation, finds them again by those tags. Either way, the
 * list fragments holds them in tab order. initBottomBar then shows the current fragment and wires
 * the tab bar so each selection goes through switchTo. switchTo records the position and hides
 * every fragment but the chosen one in one transaction.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.dravevel.baselib.base.BaseActivity
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.BottomBarBean
import com.dravevel.resource.resource.investigation.databinding.ActivityResourceManagerBinding
import com.dravevel.resource.resource.investigation.fragment.ResourceManagerFragment
import com.dravevel.resource.resource.investigation.fragment.SaveFragment
import com.dravevel.resource.resource.investigation.model.ResourceManagerViewModel
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class ResourceManagerActivity : BaseActivity<ActivityResourceManagerBinding, ResourceManagerViewModel>() {

    val ICON_BOTTOM_SELECTED = listOf(R.mipmap.list_cgx_hover, R.mipmap.list_zylb_hover)
    val ICON_BOTTOM_UNSELECTED = listOf(R.mipmap.list_cgx, R.mipmap.list_zylb)
    var bottomTitles: MutableList<String> = ArrayList()
    var bottomTagDatas = ArrayList<CustomTabEntity>()
    lateinit var manager: FragmentManager //管理 Fragment 的对象
    lateinit var transaction: FragmentTransaction //开启一个事务
    lateinit var resourceFragment: Fragment
    lateinit var saveFragment: Fragment
    var fragments = mutableListOf<Fragment>()
    var currPosition: Int = 0 // 当前 tab 位置

    /**
     * Builds the model directly from the factory rather than through the activity's
     * ViewModelStore, so each call creates a new instance.
     */
    override fun injectVm(): ResourceManagerViewModel {
        return ViewModelProvider.NewInstanceFactory().create(ResourceManagerViewModel::class.java)
    }

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager must be assigned before initFragment, which uses it in both branches.
        manager = supportFragmentManager
        // The titles set the tab count. The icon lists and fragments hold two entries each, so the
        // array must not hold more than two titles, or indexing those lists fails.
        val bottom = resources.getStringArray(R.array.index_bottom_titles)
        bottomTitles = bottom.toMutableList()
        initFragment(savedInstanceState)
        initBottomBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("resource", currPosition)
        super.onSaveInstanceState(outState)
    }
    
    fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // On recreation the fragment manager has already restored both fragments under these
            // tags, so adding new ones would stack duplicates in the container; the !! throws if a
            // tag is missing.
            resourceFragment = manager.findFragmentByTag("resource")!!   //通过key找到对应的Fragment
            saveFragment = manager.findFragmentByTag("save")!!
            fragments.add(resourceFragment)
            fragments.add(saveFragment)
        } else {
            transaction = manager.beginTransaction() //一个事务可以包含多个对 Fragment 的操作。
            resourceFragment = ResourceManagerFragment()//资源管理
            saveFragment = SaveFragment()
            fragments.add(resourceFragment)
            fragments.add(saveFragment)
            // These tags are the keys the restore branch looks up, so both places must use
            // identical strings.
            transaction.add(R.id.flContainer, resourceFragment, "resource")
            transaction.add(R.id.flContainer, saveFragment, "save")
            transaction.commitAllowingStateLoss() //提交，允许丢失状态，在保存状态后提交不报错
        }

    }
    fun initBottomBar() {
        // Runs before the tab data is set, so the fragment shown first follows currPosition, which
        // is 0 on a fresh start.
        switchTo(currPosition)
        for (i in bottomTitles.indices) {
            bottomTagDatas.add(
                    BottomBarBean(
                            title = bottomTitles[i],
                            unSelectdIcon = ICON_BOTTOM_UNSELECTED[i],
                            selectedIcon = ICON_BOTTOM_SELECTED[i]
                    )
            )
        }
        val tabLayout = findViewById<CommonTabLayout>(R.id.tl_resource)
        tabLayout.setTabData(bottomTagDatas)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = switchTo(position)
            override fun onTabReselect(position: Int) {}
        })

    }
    fun switchTo(index: Int) {
        currPosition = index
        switchFragment(index)
    }

    /**
     * Loops over title indices and explicitly shows or hides each fragment paired with a title.
     * For example, index 0 shows resourceFragment and hides saveFragment. Both stay added, so
     * their views and state survive switching.
     */
    fun switchFragment(index: Int) {
        transaction = manager.beginTransaction()
        for (i in bottomTitles.indices) {
            val mFragment = fragments[i]
            if (i == index) {
                transaction.show(mFragment)//显示被选中底部按钮的 Fragment
            } else {
                transaction.hide(mFragment)//隐藏没有被选中底部按钮的 Fragment
            }
        }
        transaction.commit()
    }

    override fun getLayout(): Int = R.layout.activity_resource_manager

    override fun initData() {
    }

    override fun initView() {
    }

}
