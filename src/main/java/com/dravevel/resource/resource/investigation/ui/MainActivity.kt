/*
 * Hosts the main screen: five fragments stacked in one container, under a five-slot bottom bar
 * whose icons and labels arrive from the view model as JSON. onCreate builds or re-finds the
 * fragments and shows the one at currPosition. initView collects the bar views and sizes the
 * per-slot icon and label lists to five. initData observes the view model and parses the menu, and
 * dealBottom fills those lists and repaints the bar through changeBottom. Clicks map a bar slot to
 * a fragment index that is not always the same number, and back presses go to the current web page
 * before a two-press exit.
 */
package com.dravevel.resource.resource.investigation.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.BottomBean
import com.dravevel.resource.resource.investigation.databinding.ActivityMainBinding
import com.dravevel.resource.resource.investigation.fragment.WebFragment
import com.dravevel.resource.resource.investigation.fragment.WorkBackFragment
import com.dravevel.resource.resource.investigation.fragment.WorkBackFragment4
import com.dravevel.resource.resource.investigation.model.MainViewModel
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import timber.log.Timber

/**
 * Registered under this router path so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/main/ManiActivity")
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), View.OnClickListener {
    /**
     * NewInstanceFactory builds the instance directly and keeps it in no ViewModelStore, so each
     * creation of the activity gets a fresh MainViewModel, which needs a no-argument constructor.
     */
    override fun injectVm(): MainViewModel = ViewModelProvider.NewInstanceFactory().create(MainViewModel::class.java)

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    override fun getLayout() = R.layout.activity_main

    //底部导航
    var bottomTitles: List<String> = mutableListOf()
    lateinit var manager: FragmentManager
    /**
     * Indexed by fragment position, not by bar slot: 0, 1 and 4 are WebFragments, 2 is
     * WorkBackFragment4 and 3 is WorkBackFragment. Both branches of initFragment must add them in
     * this order.
     */
    var fragments = mutableListOf<Fragment>()
    var bottomImg: ArrayList<View> = arrayListOf()
    var bottomText: ArrayList<View> = arrayListOf()
    /**
     * Per-slot unselected icon URLs, taken from each menu entry's icon2. bottomImg_yes holds the
     * selected icon and bottomText_name the label, and all three are indexed 0 to 4 by bar slot.
     */
    var bottomImg_no: ArrayList<String> = arrayListOf()
    var bottomImg_yes: ArrayList<String> = arrayListOf()
    var bottomText_name: ArrayList<String> = arrayListOf()
    // 默认选中的主页
    var currPosition = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before initFragment, which uses it to add or look up the fragments.
        manager = supportFragmentManager
        //Fragment标题
        bottomTitles = resources.getStringArray(R.array.main_bottom_titles).toMutableList()
        //添加fragment
        initFragment(savedInstanceState)
        // Shows fragment 4 and hides the rest, since currPosition starts at 4. The bar is not
        // highlighted until dealBottom runs.
        initBottomBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("main", currPosition)
        super.onSaveInstanceState(outState)
    }

    override fun initView() {
        // Views are added in slot order, so index i of bottomImg and bottomText is bar slot i.
        // changeBottom casts these to ImageView and TextView.
        bottomImg.add(findViewById(R.id.iv_bt_01))
        bottomImg.add(findViewById(R.id.iv_bt_02))
        bottomImg.add(findViewById(R.id.iv_bt_03))
        bottomImg.add(findViewById(R.id.iv_bt_04))
        bottomImg.add(findViewById(R.id.iv_bt_05))
        bottomText.add(findViewById(R.id.tv_bt_01))
        bottomText.add(findViewById(R.id.tv_bt_02))
        bottomText.add(findViewById(R.id.tv_bt_03))
        bottomText.add(findViewById(R.id.tv_bt_04))
        bottomText.add(findViewById(R.id.tv_bt_05))
        // Seeds five entries per list so dealBottom can assign by index. A slot the menu leaves
        // out keeps these placeholders.
        bottomImg_no.add("")
        bottomImg_no.add("")
        bottomImg_no.add("")
        bottomImg_no.add("")
        bottomImg_no.add("")
        bottomImg_yes.add("")
        bottomImg_yes.add("")
        bottomImg_yes.add("")
        bottomImg_yes.add("")
        bottomImg_yes.add("")
        bottomText_name.add("")
        bottomText_name.add("")
        bottomText_name.add("")
        bottomText_name.add("")
        bottomText_name.add("")
        // All five slot layouts share this activity's onClick.
        findViewById<LinearLayout>(R.id.layou_01).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layou_02).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layou_03).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layou_04).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layou_05).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // With code 0, the data field is parsed into a BottomBean and applied, and any other code
        // is ignored silently. Parse errors, a missing code or data field, or an out-of-range sort
        // thrown from dealBottom land in the catch and show the error toast. A null or empty value
        // shows the same toast.
        mModel.toast.observe(this,object : Observer<String>{
            override fun onChanged(s: String?) {
                if (!TextUtils.isEmpty(s)){
                    val gson= Gson()
                    try {
                        val jsonObject= JSONObject(s)
                        if (jsonObject.getInt("code")==0){
                            var bean= gson.fromJson(jsonObject.getString("data"),
                                BottomBean::class.java)
                            dealBottom(bean)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        Timber.e(e.toString())
                        var toast= Toast.makeText(this@MainActivity,"网络异常，请稍后再试",Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }else{
                    var toast= Toast.makeText(this@MainActivity,"网络异常，请稍后再试",Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        })
        // Starts the load whose result reaches the observer above.
        mModel.getdata()
    }

    /**
     * 处理底部菜单数据
     */
    fun dealBottom(data:BottomBean){
        // Each entry's sort is 1-based, so sort 3 writes slot 2. A sort below 1 or above 5 throws
        // out of range, and two entries with the same sort leave the later one's values. This
        // needs initView to have sized the lists to five first.
        if (data.subMenus!=null&&data.subMenus.size>0){
            for (i in data.subMenus){
                bottomImg_yes[i.sort-1]=i.icon
                bottomImg_no[i.sort-1]=i.icon2
                bottomText_name[i.sort-1]=i.name
            }
        }
        // Highlights slot 2, the third bar item, which onClick pairs with fragment 4, the one
        // shown at start. This runs even when subMenus is null or empty.
        changeBottom(2)
    }

    lateinit var indexFragment: Fragment //首页
    lateinit var workFragment: Fragment  //工作台
    lateinit var daibanFragment: Fragment  //待办
    lateinit var yifaFragment: Fragment  //已办
    lateinit var tongjFragment: Fragment  //统计
    lateinit var transaction: FragmentTransaction //Fragment事务
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is 0 at start, so
     * the first press always shows it.
     */
    var time= 0L
    /**
     * 添加fragment
     */
    fun initFragment(savedInstanceState: Bundle?) {
        // After a restore, the fragment manager has already re-added the fragments, so they are
        // found by the tags used in the else branch. Any missing tag makes the !! throw.
        if (null != savedInstanceState) { //由于系统杀死而回收此Activity，需要加载已有的fragments
            indexFragment=manager.findFragmentByTag("webf")!!
            workFragment=manager.findFragmentByTag("work")!!
            daibanFragment=manager.findFragmentByTag("daiban")!!
            yifaFragment=manager.findFragmentByTag("yifa")!!
            tongjFragment=manager.findFragmentByTag("tongji")!!
            fragments.add(daibanFragment)
            fragments.add(yifaFragment)
            fragments.add(tongjFragment)
            fragments.add(workFragment)
            fragments.add(indexFragment)
        } else {
            transaction = manager.beginTransaction()
            tongjFragment= WorkBackFragment4()
            workFragment= WorkBackFragment()
            daibanFragment= WebFragment("http://project.example/tfwl-app/#/toBbeIssued")
            yifaFragment= WebFragment("http://project.example/tfwl-app/#/alreadyIssued")
            indexFragment= WebFragment("http://project.example/tfwl-app/#/home-travel")
            fragments.add(daibanFragment)
            fragments.add(yifaFragment)
            fragments.add(tongjFragment)
            fragments.add(workFragment)
            fragments.add(indexFragment)
            transaction.add(R.id.flContainer, daibanFragment, "daiban")
            transaction.add(R.id.flContainer, yifaFragment, "yifa")
            transaction.add(R.id.flContainer, tongjFragment, "tongji")
            transaction.add(R.id.flContainer, workFragment, "work")
            transaction.add(R.id.flContainer, indexFragment, "webf")
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            transaction.commitAllowingStateLoss()
            transaction = manager.beginTransaction()
        }
    }

    fun initBottomBar() {
        switchFragment(currPosition)
    }

    /**
     * Returns early when the index is already shown, although onClick still repaints the bar
     * before calling this.
     */
    fun switchTo(index: Int) {
        if (index == currPosition) return
        currPosition = index
        switchFragment(index)
    }

    /**
     * 切换fragment
     * @param position 位置
     */
    fun switchFragment(position: Int) {
        // One transaction shows the target and hides every other fragment. The loop bound is
        // bottomTitles, so that array must have no more than five entries, and fragments past its
        // length are never shown or hidden.
        transaction = manager.beginTransaction()
        for (index in bottomTitles.indices) {
            var fragment: Fragment = fragments[index]
            if (index == position) {
                // WorkBackFragment4 is asked for its data each time it is shown.
                if (fragment is WorkBackFragment4){
                    fragment.getMyData()
                }
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    override fun onClick(v: View?) {
        // Slot and fragment index match for slots 0, 1 and 3. Slot 2 opens fragment 4 and slot 4
        // opens fragment 2.
        when(v?.id){
            com.dravevel.resource.investigation.yinchuan.R.id.layou_01->{
                changeBottom(0)
                switchTo(0)
            }
            com.dravevel.resource.investigation.yinchuan.R.id.layou_02->{
                changeBottom(1)
                switchTo(1)
            }
            com.dravevel.resource.investigation.yinchuan.R.id.layou_03->{
                changeBottom(2)
                switchTo(4)
            }
            com.dravevel.resource.investigation.yinchuan.R.id.layou_04->{
                changeBottom(3)
                switchTo(3)
            }
            com.dravevel.resource.investigation.yinchuan.R.id.layou_05->{
                changeBottom(4)
                switchTo(2)
            }
        }
    }
    fun changeBottom(num:Int){
        // Each slot loads either its selected or its unselected icon URL. A num outside 0 to 4
        // paints every slot unselected.
        for (i in 0..bottomImg.size-1){
            if (i==num){
                // submit() loads with no view target, so the listener hands the drawable to the
                // ImageView through post, which sets it on the UI thread. Returning false lets
                // Glide finish normally, and a failed load leaves the slot's old image.
                Glide.with(this@MainActivity)
                    .load(bottomImg_yes[i])
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            var imageView:ImageView= this@MainActivity.bottomImg[i] as ImageView
                            imageView.post { imageView.setImageDrawable(resource) }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    })
                    .submit()
                var textview:TextView=bottomText[i] as TextView
                textview.setText(bottomText_name[i])
                textview.setTextColor(resources.getColor(R.color.main_selected))
                continue
            }
            // Same load as above, using the unselected icon and the gray label color.
            Glide.with(this@MainActivity)
                .load(bottomImg_no[i])
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        var imageView:ImageView= this@MainActivity.bottomImg[i] as ImageView
                        imageView.post { imageView.setImageDrawable(resource) }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                })
                .submit()
            var textview:TextView=bottomText[i] as TextView
            textview.setText(bottomText_name[i])
            textview.setTextColor(resources.getColor(R.color.text_gray))
        }
    }
    override fun onBackPressed() {
        // Positions 0, 1 and 4 hold WebFragments, while 2 passes this test but fails the type
        // check. A false result from myFragmentGoBack consumes the press here; otherwise the exit
        // check below runs.
        if (currPosition==0||currPosition==1||currPosition==2||currPosition==4){
            if (fragments[currPosition] is WebFragment){
                var fragment:WebFragment= fragments[currPosition] as WebFragment
                if (!fragment.myFragmentGoBack()){
                    return
                }
            }
        }
        // Two-press exit: a press 2000 ms or more after the last toast shows the toast and
        // restarts the window. For example, with a toast at t, a press at t+1500 closes through
        // super, while a press at t+2500 shows the toast again.
        if ((System.currentTimeMillis() - time) >= 2000) {
            time= System.currentTimeMillis();
            var toast=Toast.makeText(this,"再按一次退出",Toast.LENGTH_SHORT)
            toast.show()
        }else{
            super.onBackPressed()
        }
    }
}
