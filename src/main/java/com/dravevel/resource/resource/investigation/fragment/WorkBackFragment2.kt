/*
 * Shows server-supplied menu groups as rows of icon tiles and lets the user edit the first group's
 * shortcut list. initData asks the view model for the list, and every reply comes back as a raw
 * JSON string on one of the view model's LiveData fields, each observed in initView. A code-0 list
 * reply is parsed into myBean and drawn by dealbean. Tapping a group's edit label calls
 * getRiChang, and its reply goes to dealEditbean, which shows a draggable grid of the first
 * group's entries plus a block of candidates that can be added. The grid adapter, the drag helper
 * and the add handlers all work on the same list, myBean.datas[0].subMenus, so myBean must be set
 * by a list reply before any edit reply arrives.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.baselib.utils.Utils
import com.dravevel.baselib.widgets.ProgressLoading
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.DataBean
import com.dravevel.resource.resource.investigation.bean.WorksBean
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack2Binding
import com.dravevel.resource.resource.investigation.model.WorkBack2FragmentViewModel
import com.dravevel.resource.resource.investigation.utils.MUtils
import com.dravevel.resource.resource.investigation.web.MyLinnerLayout
import com.dravevel.resource.resource.investigation.web.WebActivity3
import com.google.gson.Gson

import java.util.Collections

import org.jetbrains.anko.below
import org.json.JSONObject

import timber.log.Timber

class WorkBackFragment2 : BaseFragment<FragmentWorkBack2Binding, WorkBack2FragmentViewModel>() ,View.OnClickListener {

    /**
     * Created once in dealEditbean over myBean.datas[0].subMenus and kept afterwards, so later
     * edits to that list appear after notifyDataSetChanged calls.
     */
    var myAdapter: EditAP<DataBean>? = null
    /**
     * Screen width in pixels, set in initView before any rows are built; icon sides are rvwidth *
     * 88 / 750 in integer math, e.g. 1080 gives 95040 / 750 = 126.
     */
    var rvwidth: Int = 0
    var handler = Handler()
    /**
     * Last code-0 list reply; its first group, datas[0], is the one edited, reordered and sent
     * back to the server.
     */
    var myBean: WorksBean?=null
    /**
     * Built in initData; it is shown before getRiChang and addRiChang and hidden by the internet
     * and addcaidan observers.
     */
    var loading: ProgressLoading? = null
    var editBean:WorksBean.DatasBean?=null
    var editsBean:WorksBean.DatasBean?=null
    /**
     * Raw JSON text of the last code-0 list reply, written next to myBean.
     */
    var strData:String=""
    /**
     * BaseFragment uses this class to supply mModel.
     */
    override fun injectVm(): Class<WorkBack2FragmentViewModel> {
        return WorkBack2FragmentViewModel::class.java
    }


    override fun getLayout(): Int {
        return R.layout.fragment_work_back2
    }


    /**
     * Starts the list request before the dialog exists; activity!! throws if the fragment is not
     * attached.
     */
    override fun initData() {
        mModel.getdata()
        loading = ProgressLoading.create(activity!!)
    }

    override fun initView() {
        var heightPixels = resources.displayMetrics.heightPixels
         // Must be set here, because dealbean and dealEditbean size every icon from it.
         rvwidth = resources.displayMetrics.widthPixels
        // Each view model field carries a raw JSON reply. Empty text or any parse error shows the
        // same short error toast; a reply with a code other than 0 is dropped without a message.
        mModel.toast.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    // The code is read with JSONObject first, so Gson only maps replies whose code
                    // is 0.
                    var ob = JSONObject(it)
                    var code = ob.getInt("code")
                    if (code == 0) {
                        myBean = gson.fromJson(
                            it,
                            WorksBean::class.java
                        )
                        strData = it
                        // dealbean appends to layout_work without clearing it, so every code-0
                        // delivery adds another copy of the groups.
                        dealbean(myBean!!)
                        // The tv_ok label becomes visible only after a reply has been drawn.
                        requireView().findViewById<TextView>(R.id.tv_ok).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })
        //修改
        mModel.internet.observe(this, Observer {
            // Hidden before any check, so the dialog closes on empty, failed and successful
            // replies alike.
            loading?.hideLoading()
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    var ob = JSONObject(it)
                    var code = ob.getInt("code")
                    if (code == 0) {
                        var data = gson.fromJson(
                            ob.getString("data"),
                            WorksBean.DatasBean::class.java
                        )
                        dealEditbean(myBean!!.datas!!.get(0) as WorksBean.DatasBean,data)
                        requireView().findViewById<TextView>(R.id.tv_ok).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })
        //添加
        mModel.addcaidan.observe(this, Observer {
            loading!!.hideLoading()
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    var ob = JSONObject(it)
                    // code is an Int? because of the safe call, and it compares with 0 like a
                    // plain Int.
                    var code = ob?.getInt("code")
                    if (code == 0) {
                        myAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })
        //删除
        mModel.deletecaidan.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    var ob = JSONObject(it)
                    if (ob.getInt("code") == 0) {
                        myAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })
        // Reply to changeRiChang after a drag. The drag has already moved the tile, so nothing is
        // redrawn. getInt throws when there is no code field, and that case shows the error toast.
        mModel.changecaidan.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    var ob = JSONObject(it)
                    ob.getInt("code")
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })

        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val tv = TextView(context)
                tv.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                tv.text = "dsd4s5d45s4d5s45d4s5d4s54d"
                requireView().findViewById<LinearLayout>(R.id.layout_work).addView(tv)
                var childCount = requireView().findViewById<LinearLayout>(R.id.layout_work).childCount
                if (childCount > 20) {
                    requireView().findViewById<LinearLayout>(R.id.layout_work).removeAllViewsInLayout()
                }

            }
        })
    }

    /**
     * Switches to the read-only view and adds one inflated group block per entry in
     * workbean.datas. Each block gets one row per three subMenus. For example, 7 entries start
     * rows at indexes 0, 3 and 6: the first row holds 0 to 2, the second 3 to 5, and the last only
     * 6, leaving its second and third slots blank.
     */
    fun dealbean(workbean: WorksBean) {
        // layout_work and layout_edit are never shown together; dealEditbean flips the same two
        // views the other way.
        requireView().findViewById<LinearLayout>(R.id.layout_work).visibility = View.VISIBLE
        requireView().findViewById<MyLinnerLayout>(R.id.layout_edit).visibility = View.GONE
        workbean.datas.forEach {
            var itemLayout =
                layoutInflater.inflate(R.layout.layout_item_work2, null)
            var conLayout = itemLayout.findViewById<LinearLayout>(R.id.container_layout)
            var titlename = itemLayout.findViewById<TextView>(R.id.titlename)
            var title_edit = itemLayout.findViewById<TextView>(R.id.title_edit)
            titlename?.text = if (MUtils.isEmpty(it?.name)) "" else it?.name
            // INVISIBLE rather than GONE keeps the label's space, so titles line up whether or not
            // the group has tag 1.
            title_edit.visibility = if (it?.tag == 1) View.VISIBLE else View.INVISIBLE

            // The edit reply arrives later in the internet observer, which hides this loading
            // dialog again.
            title_edit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    loading?.showLoading()
                    mModel.getRiChang()
                }
            })
            if (it?.subMenus != null) {
                var size = it?.subMenus?.size
                // The null check above makes size!! safe here, but the nullable chain forces the
                // assertion.
                for (index in 0 until size!!) {
                    // Only indexes 0, 3, 6 and so on build a row; each row then reads its own
                    // index, index + 1 and index + 2.
                    if (index % 3 == 0) {

                        var itemLayouts =
                            layoutInflater.inflate(R.layout.layout_item_work_item3, null)
                        var iv1: ImageView =
                            itemLayouts!!.findViewById(R.id.img_view1)
                        var tv1: TextView = itemLayouts!!.findViewById(R.id.textview1)
                        var iv2: ImageView = itemLayouts!!.findViewById(R.id.img_view2)
                        var tv2: TextView = itemLayouts!!.findViewById(R.id.textview2)
                        var iv3: ImageView = itemLayouts!!.findViewById(R.id.img_view3)
                        var tv3: TextView = itemLayouts!!.findViewById(R.id.textview3)
                        // One params object is shared by all three icons of the row; the icons are
                        // square, e.g. 126 by 126 at width 1080.
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                rvwidth * 88 / 750,
                                rvwidth * 88 / 750
                            )
                        iv1?.layoutParams = layoutParams
                        iv2?.layoutParams = layoutParams
                        iv3?.layoutParams = layoutParams
                        //1
                        if (it.subMenus.size > index) {
                            loadUrl(context!!, iv1, it.subMenus.get(index).icon)

                            tv1?.text =
                                if (MUtils.isEmpty(it.subMenus.get(index).name)) "" else it.subMenus.get(
                                    index
                                ).name
                        }
                        //2
                        if (it.subMenus.size > (index + 1)) {
                            // icon!! throws a NullPointerException if a second or third slot entry
                            // has no icon.
                            loadUrl(context!!, iv2, it.subMenus.get(index + 1).icon!!)

                            tv2?.text =
                                if (MUtils.isEmpty(it.subMenus.get(index + 1).name)) "" else it.subMenus.get(
                                    index + 1
                                ).name
                        }
                        if (it.subMenus.size > (index + 2)) {
                            loadUrl(context!!, iv3, it.subMenus.get(index + 2).icon!!)
                            tv3?.text =
                                if (MUtils.isEmpty(it.subMenus.get(index + 2).name)) "" else it.subMenus.get(
                                    index + 2
                                ).name

                        }


                        conLayout?.addView(itemLayouts)
                    }

                }
            }
            // Added after its rows are filled, so each group block appears below the earlier ones
            // in datas order.
            requireView().findViewById<LinearLayout>(R.id.layout_work).addView(itemLayout)
        }
    }

    /**
     * editdata is myBean's first group (the current shortcuts, shown in the draggable grid), and
     * datas is the candidate group from the getRiChang reply, shown below it with add buttons.
     */
    fun dealEditbean(editdata:WorksBean.DatasBean,datas:WorksBean.DatasBean) {
        requireView().findViewById<LinearLayout>(R.id.layout_work).visibility = View.GONE
        requireView().findViewById<MyLinnerLayout>(R.id.layout_edit).visibility = View.VISIBLE
        //过滤掉第一个view
        val childCount = requireView().findViewById<MyLinnerLayout>(R.id.layout_edit).childCount
        for (i in 0 until childCount){
            // Child 0 of layout_edit is never removed by this loop, so the grid header survives
            // each call.
            if (i !=0) {
                requireView().findViewById<MyLinnerLayout>(R.id.layout_edit).removeViewAt(i)
            }
        }
        var titlename = requireView().findViewById<TextView>(R.id.titlename_1)
        titlename?.text = if (MUtils.isEmpty(editdata?.name)) "" else editdata.name
        var layout_container = requireView().findViewById<RecyclerView>(R.id.layout_container)
        // A new three-column manager is set on every call; the drag helper reads this type to
        // allow drags in all four directions.
        layout_container.layoutManager = GridLayoutManager(activity, 3)
        // The adapter keeps the list it received first. Later calls only refresh it and do not
        // pass in editdata again.
        if (myAdapter != null) {
            myAdapter!!.notifyDataSetChanged()
        } else {
            myAdapter = EditAP(
                activity!!.applicationContext,
                editdata.subMenus,
                rvwidth,
                myBean!!,
                mModel
            )
            requireView().findViewById<RecyclerView>(R.id.layout_container).adapter = myAdapter
            // Attached only together with the adapter's creation, so the RecyclerView never gets a
            // second touch helper.
            helper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.layout_container))
        }

        // Candidate block built like a dealbean group, but from layout_item_work_item4, with a
        // per-slot add button and the edit label always hidden.
        var itemLayout =
            layoutInflater.inflate(R.layout.layout_item_work2, null)
        var conLayout = itemLayout.findViewById<LinearLayout>(R.id.container_layout)
        var titlenames = itemLayout.findViewById<TextView>(R.id.titlename)
        var title_edit = itemLayout.findViewById<TextView>(R.id.title_edit)
        titlenames?.text = if (MUtils.isEmpty(datas?.name)) "" else datas.name
        title_edit.visibility = View.INVISIBLE
        if (datas?.subMenus != null) {
            var size = datas?.subMenus?.size
            for (index in 0 until size!!) {
                if (index % 3 == 0) {
                    var itemLayouts =
                        layoutInflater.inflate(R.layout.layout_item_work_item4, null)
                    var iv1: ImageView =
                        itemLayouts!!.findViewById(R.id.img_view1)
                    var tv1: TextView = itemLayouts!!.findViewById(R.id.textview1)
                    var iv2: ImageView = itemLayouts!!.findViewById(R.id.img_view2)
                    var tv2: TextView = itemLayouts!!.findViewById(R.id.textview2)
                    var iv3: ImageView = itemLayouts!!.findViewById(R.id.img_view3)
                    var tv3: TextView = itemLayouts!!.findViewById(R.id.textview3)
                    //jiahao
                    var iv_delete1: ImageView =
                        itemLayouts!!.findViewById(R.id.iv_delete1)
                    var iv_delete2: ImageView =
                        itemLayouts!!.findViewById(R.id.iv_delete2)
                    var iv_delete3: ImageView =
                        itemLayouts!!.findViewById(R.id.iv_delete3)
                    // RelativeLayout params with CENTER_HORIZONTAL, unlike dealbean's LinearLayout
                    // ones; still shared by all three icons.
                    val layoutParams =
                        RelativeLayout.LayoutParams(
                            rvwidth * 88 / 750,
                            rvwidth * 88 / 750
                        )
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iv1?.layoutParams = layoutParams
                    iv2?.layoutParams = layoutParams
                    iv3?.layoutParams = layoutParams
                    //1
                    if (datas.subMenus.size > index) {
                        loadUrl(context!!, iv1, datas.subMenus.get(index).icon)

                        tv1?.text =
                            if (MUtils.isEmpty(datas.subMenus.get(index).name)) "" else datas.subMenus.get(
                                index
                            ).name
                        // Each slot's click closure captures index, so slot 2 and slot 3 use index
                        // + 1 and index + 2 from this same loop pass.
                        iv_delete1.setImageResource(R.mipmap.icon_add_item)
                        iv_delete1.isClickable = true
                        iv_delete1.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The contains check keeps the first group's list free of a second
                                // copy, but each tap still shows the dialog and sends addRiChang;
                                // the addcaidan reply then redraws the grid from that list.
                                if (!myBean!!.datas.get(0).subMenus.contains(datas.subMenus[index]))
                                    myBean!!.datas!!.get(0).subMenus.add(datas.subMenus[index])
                                loading!!.showLoading()
                                mModel.addRiChang(datas.subMenus[index].id)
                            }

                        })
                    }
                    //2
                    if (datas.subMenus.size > (index + 1)) {
                        loadUrl(context!!, iv2, datas.subMenus.get(index + 1).icon!!)

                        tv2?.text =
                            if (MUtils.isEmpty(datas.subMenus.get(index + 1).name)) "" else datas.subMenus.get(
                                index + 1
                            ).name
                        iv_delete2.setImageResource(R.mipmap.icon_add_item)
                        iv_delete2.isClickable = true
                        iv_delete2.setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {


                                if (!myBean!!.datas.get(0).subMenus.contains(datas.subMenus[index + 1]))
                                    myBean!!.datas!!.get(0).subMenus.add(datas.subMenus[index + 1])
                                loading!!.showLoading()
                                mModel.addRiChang(datas.subMenus[index + 1].id)
                            }


                        })
                    }
                    if (datas.subMenus.size > (index + 2)) {
                        loadUrl(context!!, iv3, datas.subMenus.get(index + 2).icon!!)
                        tv3?.text =
                            if (MUtils.isEmpty(datas.subMenus.get(index + 2).name)) "" else datas.subMenus.get(
                                index + 2
                            ).name

                        iv_delete3.setImageResource(R.mipmap.icon_add_item)
                        iv_delete3.isClickable = true
                        iv_delete3.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (!myBean!!.datas.get(0).subMenus.contains(datas.subMenus[index + 2]))
                                    myBean!!.datas!!.get(0).subMenus.add(datas.subMenus[index + 2])
                                loading!!.showLoading()
                                mModel.addRiChang(datas.subMenus[index + 2].id)
                            }

                        })
                    }


                    conLayout?.addView(itemLayouts)
                }

            }
        }
        // Appended after child 0; this is the block the loop at the start of the method targets on
        // the next call.
        requireView().findViewById<MyLinnerLayout>(R.id.layout_edit).addView(itemLayout)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }


    /**
     * submit() loads into a target that is not bound to the view. The listener posts the drawable
     * onto the view itself and returns false, so Glide still completes its own target. On failure
     * nothing is set and the view keeps its previous image.
     */
    fun loadUrl(context: Context, iv: ImageView, url: String) {
        Glide.with(context).load(url) .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                iv.post { iv.setImageDrawable(resource) }
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {

                return false

            }

        }).submit()
    }

    /**
     * Adapter for plain tiles inflated from layout_item_work_item. Each item is cast to DataBean
     * when bound, so any other T throws a ClassCastException.
     */
    class Ap<T> constructor(
        private val context: Context,
        var stringList: MutableList<T>,
        var rvwidth: Int
    ) : RecyclerView.Adapter<Vh>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
            var view =
                LayoutInflater.from(context).inflate(R.layout.layout_item_work_item, null)
            return Vh(view)
        }

        /**
         * Tiles are rvwidth wide with an image area two thirds as tall, e.g. rvwidth 300 gives a
         * 300 by 200 image box, padded 40 dp on top and at both sides and 20 dp at the bottom.
         */
        override fun onBindViewHolder(holder: Vh, position: Int) {

            var data = stringList.get(position)as DataBean
            holder.tv.text = if (TextUtils.isEmpty(data.name)) "" else data.name
            val layoutParams = LinearLayout.LayoutParams(
                rvwidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            holder.ric_ap.layoutParams = layoutParams
            // Set after assignment on the same params object the view now holds, so the 5 dp top
            // margin still applies at the next layout.
            layoutParams.topMargin = Utils.dip2px(context, 5f).toInt()
            val layoutParamsImg = LinearLayout.LayoutParams(
                rvwidth,
                rvwidth * 2 / 3
            )
            holder.iv.layoutParams = layoutParamsImg
            holder.iv.setPadding(
                Utils.dip2px(context, 40f).toInt(),
                Utils.dip2px(context, 40f).toInt(),
                Utils.dip2px(context, 40f).toInt(),
                Utils.dip2px(context, 20f).toInt()
            )
            val layoutParamt =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

            holder.tv.layoutParams = layoutParamt
            // The icon comes from icon when the item has a url or a link, otherwise from icon2.
            if (!MUtils.isEmpty(data?.url)){
                //有url 是超链接
                loadUrl(context,holder.iv,if(MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            }else

            if (!MUtils.isEmpty(data?.link)){
                loadUrl(context,holder.iv,if(MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            }else{
                loadUrl(context,holder.iv,if(MUtils.isEmpty(data?.icon2)) "" else data?.icon2!!)
            }

            //点击
            holder.ric_ap.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                        if(!MUtils.isEmpty(data?.code)&&data?.code.toString() == "app_douyin"){
                            if (!MUtils.isEmpty(data?.link)){
                                try {
                                    val uri = Uri.parse("snssdk1128://user/profile/" + data?.link.toString())
                                    val intent1 = Intent(Intent.ACTION_VIEW, uri)
                                    context.startActivity(intent1)
                                } catch (e: Exception) {
                                    // 忽略跳转失败
                                }
                            }
                        }else if(!MUtils.isEmpty(data?.code)&&data?.code.toString() == "app_weixin"){
                            if (!MUtils.isEmpty(data?.link)){
                                try {
                                    val intent2 =
                                        context.packageManager.getLaunchIntentForPackage("com.tencent.mm")

                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed; the !! then throws, and the empty catch below
                                    // absorbs it.
                                    context.startActivity(intent2!!)
                                } catch (e: Exception) {
                                    // 忽略跳转失败
                                }
                            }
                        }
                        else if(!MUtils.isEmpty(data?.code)&&data?.code.toString() == "app_kuaishou"){
                            if (!MUtils.isEmpty(data?.link)){
                                try {
                                    val uri = Uri.parse("kwai://profile/"+data?.link)
                                    val intent3= Intent(Intent.ACTION_VIEW, uri)
                                    context.startActivity(intent3)
                                } catch (e: Exception) {
                                    // 忽略跳转失败
                                }
                            }
                        }
                        else{
                            //外部链接
                            if (!MUtils.isEmpty(data?.url)) {
                                var intent = Intent(context, WebActivity3().javaClass)
                                intent.putExtra("title", "掌上管")
                                intent.putExtra("htmlUrl", data?.url.toString())
                                intent.putExtra("params", "region=510000")

                                // NEW_TASK is required because the context here need not be an
                                // Activity; EditAP, for one, receives the application context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                            } else if (!MUtils.isEmpty(data?.link)) {
                                    if(!MUtils.isEmpty(data?.code)&&data?.code.toString() == "app_wly"){
                                        var intent = Intent(context, WebActivity3().javaClass)
                                        intent.putExtra("title", "掌上管")
                                        // Only for the app_wly code, the stored value under key
                                        // tokenw is appended to link as a token query parameter.
                                        intent.putExtra("htmlUrl", data?.link.toString()+"?token="+SPUtils.getInstance().getString("tokenw"))
                                        intent.putExtra("params", "region=510000")

                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        context.startActivity(intent)
                                    }else{
                                        var intent = Intent(context, WebActivity3().javaClass)
                                        intent.putExtra("title", "掌上管")
                                        intent.putExtra("htmlUrl", data?.link.toString())
                                        intent.putExtra("params", "region=510000")

                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        context.startActivity(intent)
                                    }
                            }
                        }
                }
            })
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        /**
         * 添加数据
         */
        fun add(item: T) {
            // The new item's position is the old size, e.g. a list of 4 inserts at position 4.
            val position = stringList.size
            stringList.add(item)
            notifyItemInserted(position)
        }

        /**
         * 添加数据
         */
        fun add(position: Int, item: T) {
            stringList.add(position, item)
            notifyItemInserted(position)
        }

        /**
         * 删除数据
         */
        fun remove(position: Int) {
            // After removal, the range notify rebinds everything from position onward, so the
            // tiles that shifted down are redrawn.
            stringList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, stringList.size)

        }
        fun loadUrl(context: Context, iv: ImageView, url: String) {
            Glide.with(context).load(url) .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    iv.post { iv.setImageDrawable(resource) }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {

                    return false

                }

            }).submit()
        }
    }

    /**
     * ric_ap uses an id from another package's R class. If findViewById returns null for any of
     * these ids, the non-null property type makes the holder fail at construction.
     */
    class Vh(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var iv: ImageView = itemView.findViewById(R.id.iv_rv)
        var ric_ap: LinearLayout = itemView.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap)
        var tv: TextView = itemView.findViewById(R.id.tv_rv)


    }
    /**
     * Drag-only touch handling for the edit grid. The list it reorders is myBean's first group,
     * which is also the list EditAP displays, so list order and adapter positions move together.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            //如果是GridLayoutManager，为多方向拖动
            var dragFlags = 0
            //如果是ListView样式的RecyclerView
            if (recyclerView.getLayoutManager() is GridLayoutManager) {
                // With the grid from dealEditbean, tiles can be dragged in all four directions; a
                // linear list would allow only up and down, and any other manager gets no drag at
                // all.
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
            } else if (recyclerView.getLayoutManager() is LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            //不关心滑动，所以添0
            val swipeFlags = 0
            // Swipe flags are 0, so onSwiped is never reached by a gesture.
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            //得到拖动ViewHolder的position
            val fromPosition = viewHolder.getAdapterPosition()
            //得到目标ViewHolder的position
            val toPosition = target.getAdapterPosition()
            // Adjacent swaps move one item step by step. From 1 to 4, the swaps are (1,2), (2,3),
            // (3,4): the dragged item ends at 4 and items 2 to 4 shift back by one. From 4 to 1,
            // the swaps are (4,3), (3,2), (2,1).
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(
                        myBean!!.datas[0]!!.subMenus,
                        i,
                        i + 1
                    )
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(
                        myBean!!.datas[0]!!.subMenus,
                        i,
                        i - 1
                    )
                }
            }
            // Reports the same move the swaps made, so the adapter animates the tile without
            // rebinding the whole grid.
            myAdapter!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Long press starts a drag on any tile, without a separate handle view.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
        }

        // Called with a non-idle state when a drag begins; the highlight stays until clearView
        // resets it.
        override fun onSelectedChanged(
            viewHolder: RecyclerView.ViewHolder?,
            actionState: Int
        ) {
            //不在闲置状态
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //拖拽的时候背景就透明了，这里我们可以添加一个特殊背景
                viewHolder!!.itemView.setBackgroundColor(resources.getColor(R.color.main_selected))
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when the finger lifts. It sends the whole current order, even if the tile ended
        // where it started. For example, ids 5, 9 and 12 build "5,9,12,", which is trimmed to
        // "5,9,12". An empty list stays empty and skips the substring, which would otherwise get
        // an end of -1.
        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            //在手指松开的时候还原背景，或者是拖拽完成后，整个item任然保持拖拽开始的状态，因此我们要还原背景颜色
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            var menuIds = ""
            for (i in 0 until myBean!!.datas[0]!!.subMenus.size){
                // Each id goes through toLong before printing, so any fractional part is dropped
                // from the string.
                menuIds+=myBean!!.datas[0]!!.subMenus[i].id.toLong().toString()+","
            }
            if (!MUtils.isEmpty(menuIds)) {
                menuIds = menuIds.substring(0, menuIds.length - 1)
            }
            mModel.changeRiChang(menuIds)
        }
    })
    /**
     * Adapter for the edit grid. stringList is the first group's subMenus from myBean, the same
     * list the drag helper swaps and the add handlers extend. model is used only to send deletes.
     */
    class EditAP<T> constructor(
        private val context: Context,
        var stringList: MutableList<T>,
        var rvwidth: Int,
        result: WorksBean,
        var model:WorkBack2FragmentViewModel
    ) : RecyclerView.Adapter<EditVH>() {

        var workbean: WorksBean = result

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditVH {
            var view =
                LayoutInflater.from(context).inflate(R.layout.layout_item_work_item2, null)
            return EditVH(view)
        }

        override fun onBindViewHolder(holder: EditVH, position: Int) {

            // Items are cast to DataBean, so T must be DataBean for binding to work.
            var data = stringList.get(position)as DataBean
            holder.iv_delete.setImageResource(R.mipmap.icon_delete_item)
            // The closure captures the bound item, not its position, so the delete targets the
            // right entry even after drags. It removes by value and sends the request but does not
            // notify; the deletecaidan observer redraws on code 0.
            holder.iv_delete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    stringList.remove(data as T)
                    model.deleteRiChang(data.id)
                }

            })
            holder.tv.text = if (TextUtils.isEmpty(data.name)) "" else data.name
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            holder.ric_ap.layoutParams = layoutParams
            // Square icons of rvwidth * 88 / 750, the same size dealbean uses for its rows.
            val layoutParamsImg = RelativeLayout.LayoutParams(
                rvwidth*88/750,
                rvwidth*88/750
            )
            holder.iv.layoutParams = layoutParamsImg
            // Added after assignment to the params object the view already holds, so the centering
            // still applies at layout.
            layoutParamsImg.addRule(RelativeLayout.CENTER_HORIZONTAL);
            val layoutParamt =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            // Anko's below adds a RelativeLayout rule that places the text under the icon.
            layoutParamt.below(holder.iv);
            layoutParamt.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.tv.layoutParams = layoutParamt
            // Same icon choice as in Ap: icon when url or link is set, otherwise icon2; an empty
            // string is passed when the chosen field is empty.
            if (!MUtils.isEmpty(data?.url)){
                //有url 是超链接
                loadUrl(context,holder.iv,if(MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            }else

                if (!MUtils.isEmpty(data?.link)){
                    loadUrl(context,holder.iv,if(MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
                }else{
                    loadUrl(context,holder.iv,if(MUtils.isEmpty(data?.icon2)) "" else data?.icon2!!)
                }

            holder.iv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
        }

        // Counts the shared list directly, so items added by the candidate buttons appear after
        // the next notify.
        override fun getItemCount(): Int {
            return stringList.size
        }

        /**
         * 添加数据
         */
        fun add(item: T) {
            // Inserts at the end, e.g. size 6 becomes position 6.
            val position = stringList.size
            stringList.add(item)
            notifyItemInserted(position)
        }

        /**
         * 添加数据
         */
        fun add(position: Int, item: T) {
            stringList.add(position, item)
            notifyItemInserted(position)
        }

        /**
         * 删除数据
         */
        fun remove(position: Int) {
            // Same removal and range rebind as Ap.remove, on the shared first-group list.
            stringList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, stringList.size)

        }

        // Same unbound Glide load as the fragment's loadUrl: the drawable is posted onto the view,
        // and a failed load leaves the old image.
        fun loadUrl(context: Context, iv: ImageView, url: String) {
            Glide.with(context).load(url) .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    iv.post { iv.setImageDrawable(resource) }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {

                    return false

                }

            }).submit()
        }
    }

    /**
     * ric_ap again uses another package's R id, and its type here is RelativeLayout to match
     * layout_item_work_item2. A null lookup fails at construction because of the non-null types.
     */
    class EditVH(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var iv: ImageView = itemView.findViewById(R.id.iv_rv)
        var ric_ap: RelativeLayout = itemView.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap)
        var tv: TextView = itemView.findViewById(R.id.tv_rv)
        var iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)


    }


}
