/*
 * Shows menu sections fetched through WorkBack4FragmentViewModel and lets the user reorder, add
 * and remove the entries of one section. initData asks the model for data, and the JSON string
 * that arrives on mModel.toast is parsed into myBean and handed to dealBean2, which fills
 * layout_container with one MyAdapter row per section. dealBean instead builds one tappable Ap
 * grid per section, whose cells open another app through an intent or open WebActivity3.
 * dealEditBean builds EditAP grids over myEditBean: the first grid can be dragged through helper
 * and its cells deleted, and cells of the second grid can be added to the first. Each edit is
 * reported to the model through deleteRiChang, addRiChang, or changeRiChang with the new id order,
 * and myEditBean must be set before dealEditBean runs or a drag starts, since both dereference it
 * with !!.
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
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.DataBean
import com.dravevel.resource.resource.investigation.bean.WorksBean
import com.dravevel.resource.resource.investigation.bean.WorksBean.DatasBean
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack4Binding
import com.dravevel.resource.resource.investigation.model.WorkBack4FragmentViewModel
import com.dravevel.resource.resource.investigation.utils.MUtils
import com.dravevel.resource.resource.investigation.web.MyReclyview
import com.dravevel.resource.resource.investigation.web.WebActivity3
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Collections

import org.jetbrains.anko.below
import org.json.JSONObject

import timber.log.Timber

class WorkBackFragment4 :
    BaseFragment<FragmentWorkBack4Binding, WorkBack4FragmentViewModel>(),
    View.OnClickListener {
    /**
     * Adapter for the section list that dealBean2 installs on layout_container; it is replaced by
     * a new instance on every successful response.
     */
    var myAdapter: MyAdapter<DatasBean>? = null
    /**
     * The EditAP of the first grid built by dealEditBean. helper's onMove and clearView notify it
     * with !!, so it must be set before any drag.
     */
    var editAdapter: EditAP<DataBean>? = null
    lateinit var listdata: List<DatasBean>
    var strData: String = ""
    /**
     * Pixel width of one grid cell, shared by every adapter built here. It is fixed once in
     * initView.
     */
    var rvwidth = 0
    /**
     * Last response whose code was 0. dealBean2 passes it to MyAdapter with !!, so it must be
     * assigned before that call.
     */
    var myBean: WorksBean? = null
    var myShowBean: WorksBean? = null
    /**
     * Single-section bean built when a title_edit is tapped. EditAP adds and removes entries in
     * its first section, and helper reorders that section.
     */
    var myEditBean: WorksBean? = null

    override fun injectVm(): Class<WorkBack4FragmentViewModel> =
        WorkBack4FragmentViewModel::class.java

    override fun initData() {
        mModel.getdata()
    }

    override fun initView() {
        val dm = resources.displayMetrics
        val width = dm.heightPixels
        val width2 = dm.widthPixels
        // One third of the screen width after subtracting 20f converted by Utils.dip2px. For
        // example, a 1080 px screen with 60 px from dip2px gives (1080 - 60) / 3 = 340.
        rvwidth = (width2 - Utils.dip2px(activity!!, 20f).toInt()) / 3

        //显示当前展示的list
        mModel.toast.observe(this, Observer {
            // Only a response whose code field is 0 is shown, and other codes are ignored without
            // a toast. Malformed JSON, a missing code field, a Gson failure, a failure inside
            // dealBean2 and an empty string all end in the network-error toast.
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    val jsonObject = JSONObject(it)
                    val code = jsonObject.getInt("code")
                    if (code == 0) {
                        myBean = gson.fromJson(it, WorksBean::class.java)

                        // MyAdapter keeps this list object itself rather than a copy, so it reads
                        // myBean's sections directly.
                        dealBean2(myBean!!.datas)
                        Toast.makeText(requireActivity(), "ok", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Rebuilds layout_container as one titled three-column grid per section. Each grid uses Ap, so
     * tapping a cell opens its target instead of editing it.
     */
    fun dealBean(workbean: WorksBean) {
        val viewById = requireView().findViewById<TextView>(R.id.tv_ok)
        viewById.visibility = View.INVISIBLE
        // Old section views are cleared first, so repeated calls do not stack grids. The addView
        // calls below then trigger the new layout.
        requireView().findViewById<MyReclyview>(R.id.layout_container).removeAllViewsInLayout()
        for (data in workbean.datas) {
            val inflate =
                layoutInflater.inflate(R.layout.layout_item_work, null)
            val id = inflate.findViewById<RecyclerView>(R.id.rv)
            val titlename = inflate.findViewById<TextView>(R.id.titlename)
            val titleedit = inflate.findViewById<TextView>(R.id.title_edit)
            titlename.setText(if (!MUtils.isEmpty(data.name)) data.name else "")
            if (data.tag == 1) {
                titleedit.visibility = View.INVISIBLE
            } else {
                titleedit.visibility = View.INVISIBLE
            }
            // Starts edit mode for this section. The same DatasBean object, not a copy, becomes
            // the only section of myEditBean, so the changes below also touch the bean behind the
            // display.
            titleedit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    myEditBean = WorksBean()
                    myEditBean?.datas=ArrayList()

                    // deleteType 1 makes EditAP show the delete icon on every existing entry of
                    // the section being edited.
                    for (i in 0 until data.subMenus.size) {
                        data.subMenus[i].deleteType=1
                    }

                    myEditBean?.datas?.add(data)
                    mModel.getRiChang()
                }
            })
            // Three columns match rvwidth, which is a third of the usable width.
            id.layoutManager = GridLayoutManager(activity, 3)

            val myAdapter1 =
                Ap(activity!!.applicationContext, data.subMenus, rvwidth)
            id.adapter = myAdapter1
            requireView().findViewById<MyReclyview>(R.id.layout_container)
                .addView(inflate)
        }
    }

    /**
     * Rebuilds layout_container in edit mode and makes tv_ok visible. Every grid gets an EditAP
     * bound to myEditBean, so add and delete clicks in any grid act on myEditBean's first section.
     * helper's onMove swaps entries in myEditBean's first section, so a drag only reorders what
     * the first grid shows when workbean's first section shares that same subMenus list.
     */
    fun dealEditBean(workbean: WorksBean) {
        val viewById = requireView().findViewById<TextView>(R.id.tv_ok)
        viewById.visibility = View.VISIBLE
        requireView().findViewById<MyReclyview>(R.id.layout_container).removeAllViewsInLayout()
        workbean.datas.forEachIndexed { index, dataX ->
            val inflate =
                layoutInflater.inflate(R.layout.layout_item_work, null)
            val id = inflate.findViewById<RecyclerView>(R.id.rv)
            val titlename = inflate.findViewById<TextView>(R.id.titlename)
            val titleedit = inflate.findViewById<TextView>(R.id.title_edit)
            titlename.setText(dataX.name)
            titleedit.visibility = View.INVISIBLE
            id.layoutManager = GridLayoutManager(activity, 3)

            //第二块的条目设为添加模式
            if (index == 1) {
                dataX.subMenus.forEach {
                    it.deleteType = 0
                }
            }

            val myAdapter1 =
                EditAP(
                    activity!!.applicationContext,
                    dataX.subMenus,
                    rvwidth,
                    myEditBean!!,
                    mModel
                )
            id.adapter = myAdapter1

            // Only the first grid is draggable. ItemTouchHelper detaches from a previously
            // attached RecyclerView when attached to another, so a repeated call moves dragging to
            // the new first grid.
            if (index == 0) {
                editAdapter = myAdapter1
                helper.attachToRecyclerView(id)
            }
            requireView().findViewById<MyReclyview>(R.id.layout_container)
                .addView(inflate)
        }
    }

    /**
     * Shows each section as one row by giving layout_container a one-column grid and a fresh
     * MyAdapter. The list is shown as passed, and tv_ok is hidden because this is not edit mode.
     */
    fun dealBean2(workbean: MutableList<DatasBean>) {
        val viewById = requireView().findViewById<TextView>(R.id.tv_ok)
        viewById.visibility = View.INVISIBLE
        requireView().findViewById<MyReclyview>(R.id.layout_container).layoutManager =
            GridLayoutManager(activity, 1)
        myAdapter = MyAdapter(
            activity!!.applicationContext,
            workbean,
            rvwidth,
            myBean!!,
            mModel
        )
        requireView().findViewById<MyReclyview>(R.id.layout_container).adapter = myAdapter
    }


    /**
     * Created when the fragment object is constructed and bound to that thread's Looper.
     */
    var handler =
        Handler()

    /**
     * Drag-only touch helper for the first edit grid. A long press starts a drag, onMove keeps
     * myEditBean's first section in step with the visual order, and clearView sends the final
     * order to the model after the drop.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags: Int
            // GridLayoutManager is itself a LinearLayoutManager, so the grid check must come
            // first. Otherwise grids would only get vertical drag.
            if (recyclerView.layoutManager is GridLayoutManager) {  //判断布局管理器
                dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {  //判断布局管理器
                dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                dragFlags = 0
            }
            // The swipe flags are 0, so swiping never starts and onSwiped is not reached.
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition//得到拖动ViewHolder的position
            val toPosition = target.adapterPosition//得到目标ViewHolder的position
            // Moves the dragged entry one step at a time so the others shift by one. For example,
            // from 1 to 4 swaps (1,2), (2,3) and (3,4): the item at 1 lands at 4, and items 2 to 4
            // move up one place.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(myEditBean!!.datas[0].subMenus, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(myEditBean!!.datas[0].subMenus, i, i - 1)
                }
            }
            // Only the move animation is notified here. Rows are rebound once, in clearView.
            editAdapter!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // When the state returns to idle the viewHolder is null, so the highlight and its !!
            // run only while a drag is active.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(resources.getColor(R.color.main_selected))
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            // The full refresh rebinds every row after the drop, so each cell's click handler
            // matches the final order.
            editAdapter!!.notifyDataSetChanged()
            //按拖动后的顺序拼接id
            var select = ""
            for (i in 0 until myEditBean!!.getDatas().get(0)?.subMenus!!.size) {
                select += myEditBean!!.getDatas().get(0)?.subMenus!!.get(i).id.toString() + ","
            }
            var newSelect = if (!MUtils.isEmpty(select)) select.substring(0, select.length - 1) else select
            // The new order is sent once per drop, not for each swap in onMove.
            mModel.changeRiChang(newSelect)
        }
    })


    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    fun getMyData() {}

    /**
     * Edit-mode grid adapter. Cells with deleteType 1 remove themselves from workbean's first
     * section, and other cells add themselves to it, each change reported to model by id.
     */
    class EditAP<T>(
        private val context: Context,
        var stringList: MutableList<T>,
        var rvwidth: Int,
        var workbean: WorksBean,
        var model: WorkBack4FragmentViewModel
    ) :
        RecyclerView.Adapter<EditVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditVH {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_work_item2, null)
            return EditVH(view)
        }

        override fun onBindViewHolder(holder: EditVH, position: Int) {
            // Every element must be a DataBean whatever T is declared as, otherwise this cast
            // throws.
            var data = stringList[position] as DataBean
            //删除还是添加
            if (data.deleteType == 1) {
                holder.iv_delete.setImageResource(R.mipmap.icon_delete_item)
                holder.iv_delete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        (workbean.datas[0] as DatasBean).subMenus.remove(data)
                        notifyDataSetChanged()
                        model.deleteRiChang(data.id.toInt())
                    }
                })
            } else {
                holder.iv_delete.setImageResource(R.mipmap.icon_add_item)
                holder.iv_delete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // contains uses DataBean equality, so an entry already in the first
                        // section is neither added again nor reported twice.
                        if (!(workbean.datas[0] as DatasBean).subMenus.contains(data)) {
                            (workbean.datas[0] as DatasBean).subMenus.add(data)
                            model.addRiChang(data.id.toInt())
                        }
                    }
                })
            }
            holder.tv.setText(if (TextUtils.isEmpty(data.name)) "" else data.name)
            var linearLayout = RelativeLayout.LayoutParams(
                rvwidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            holder.ric_ap.setLayoutParams(linearLayout)
            // The margin is set on the same params object the view now holds, so it applies from
            // the next layout pass.
            linearLayout.topMargin = Utils.dip2px(context, 5f).toInt()

            // The icon is two thirds as tall as the cell is wide, using integer division. For
            // example, rvwidth 340 gives 680 / 3 = 226 px.
            val linearLayout2 = RelativeLayout.LayoutParams(rvwidth, rvwidth * 2 / 3)
            holder.iv.setLayoutParams(linearLayout2)
            holder.iv.setPadding(
                Utils.dip2px(context, 10f).toInt(),
                Utils.dip2px(context, 10f).toInt(),
                Utils.dip2px(context, 10f).toInt(),
                Utils.dip2px(context, 10f).toInt()
            )

            var linearLayout3 = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            linearLayout3.topMargin = Utils.dip2px(context, 2f).toInt()
            // Places the label under the icon by a RelativeLayout BELOW rule that uses the icon's
            // view id.
            linearLayout3.below(holder.iv)
            linearLayout3.addRule(RelativeLayout.CENTER_HORIZONTAL)
            holder.tv.setLayoutParams(linearLayout3)

            // When url or link is present, icon is used. Otherwise icon2 is used, or an empty string
            // when it is empty.
            if (!MUtils.isEmpty(data.url)) {
                loadUrl(
                    context, holder.iv, if (!MUtils.isEmpty(data.icon))
                        data.icon else ""
                )
            } else if (!MUtils.isEmpty(data.link)) {
                loadUrl(
                    context, holder.iv, if (!MUtils.isEmpty(data.icon))
                        data.icon else ""
                )
            } else {
                loadUrl(
                    context, holder.iv, if (!MUtils.isEmpty(data.icon2))
                        data.icon2 else ""
                )
            }
            holder.iv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        fun add(item: T) {
            val position: Int = stringList.size
            stringList.add(item)
            notifyItemInserted(position)
        }

        fun add(position: Int, item: T) {
            stringList.add(position, item)
            notifyItemInserted(position)
        }

        fun remove(position: Int) {
            stringList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, stringList.size)
        }

        /**
         * The drawable is set by hand in onResourceReady because submit() has no view target, and
         * only while the view still waits for this url. Returning false lets Glide continue its
         * normal handling. A failed load leaves the previous image in the view.
         */
        fun loadUrl(context: Context, iv: ImageView, url: String) {
            // The tag records the latest url requested for this view. If a recycled holder is
            // rebound to url B before url A finishes, A's result fails the check in
            // onResourceReady and is dropped.
            iv.tag = url
            Glide.with(context).load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {

                        return false
                    }

                    override fun onResourceReady(
                        drawable: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posting runs the update on the view's thread, since the listener is not
                        // called through a view target.
                        iv.post { if (iv.tag == url) iv.setImageDrawable(drawable) }
                        return false
                    }
                })
                .submit()
        }
    }

    /**
     * Holds the icon, label, cell container and add/delete icon of one edit cell, looked up once
     * per created view.
     */
    class EditVH(view: View) :
        RecyclerView.ViewHolder(view) {

        var iv: ImageView
        var tv: TextView
        var ric_ap: RelativeLayout
        var iv_delete: ImageView

        init {
            iv = view.findViewById(R.id.iv_rv)
            tv = view.findViewById(R.id.tv_rv)
            ric_ap = view.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap)
            iv_delete = view.findViewById(R.id.iv_delete)
        }
    }

    //显示的ap
    class Ap<T>(private val context: Context, var stringList: MutableList<T>, var rvwidth: Int) :
        RecyclerView.Adapter<Vh>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_work_item, null)
            return Vh(view)
        }

        /**
         * Binds a display cell. It uses the same sizing scheme as EditAP but with LinearLayout
         * params, and tapping the cell container opens the entry's target.
         */
        override fun onBindViewHolder(holder: Vh, position: Int) {
            var data = stringList[position] as DataBean
            holder.tv.setText(if (TextUtils.isEmpty(data.name)) "" else data.name)
            var linearLayout = LinearLayout.LayoutParams(
                rvwidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            holder.ric_ap.setLayoutParams(linearLayout)
            linearLayout.topMargin = Utils.dip2px(context, 5f).toInt()

            // The icon keeps the 2:3 height ratio but gets 40dp padding on three sides and 20dp at
            // the bottom.
            val linearLayout2 = LinearLayout.LayoutParams(rvwidth, rvwidth * 2 / 3)
            holder.iv.setLayoutParams(linearLayout2)
            holder.iv.setPadding(
                Utils.dip2px(context, 40f).toInt(),
                Utils.dip2px(context, 40f).toInt(),
                Utils.dip2px(context, 40f).toInt(),
                Utils.dip2px(context, 20f).toInt()
            )
            var linearLayout3 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            holder.tv.setLayoutParams(linearLayout3)

            // The icon is picked by the same url, then link, then icon2 rule as in EditAP.
            if (!MUtils.isEmpty(data.url)) {
                loadUrl(
                    context, holder.iv, if (!MUtils.isEmpty(data.icon))
                        data.icon else ""
                )
            } else if (!MUtils.isEmpty(data.link)) {
                loadUrl(
                    context, holder.iv, if (!MUtils.isEmpty(data.icon))
                        data.icon else ""
                )
            } else {
                loadUrl(
                    context, holder.iv, if (!MUtils.isEmpty(data.icon2))
                        data.icon2 else ""
                )
            }
            // code is tested before url and link. An entry with one of the three app codes below
            // therefore never opens its url, and it does nothing when its link is empty.
            holder.ric_ap.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!MUtils.isEmpty(data.code) && data.code == "app_douyin") {
                        if (!MUtils.isEmpty(data.link)) {
                            try {
                                // The link is appended to a custom-scheme profile URI.
                                // FLAG_ACTIVITY_NEW_TASK is needed because this context is the
                                // application context, not an Activity.
                                val uri =
                                    Uri.parse("snssdk1128://user/profile/" + data.link.toString());
                                val intent = Intent(Intent.ACTION_VIEW, uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // If no installed app handles the URI, startActivity throws and
                                // the empty catch drops it, so the tap has no effect.
                                context.startActivity(intent);
                            } catch (e: Exception) {

                            }
                        }
                    } else if (!MUtils.isEmpty(data.code) && data.code == "app_weixin") {
                        if (!MUtils.isEmpty(data.link)) {
                            try {
                                // getLaunchIntentForPackage returns null when the package is
                                // absent. The !! then throws, the catch drops it, and the link
                                // itself is not passed on.
                                val intent =
                                    context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm")

                                context.startActivity(intent!!)
                            } catch (e: Exception) {

                            }
                        }

                    } else if (!MUtils.isEmpty(data.code) && data.code == "app_kuaishou") {
                        if (!MUtils.isEmpty(data.link)) {
                            try {
                                val uri = Uri.parse("kwai://profile/" + data.link)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent);
                            } catch (e: Exception) {

                            }
                        }
                    } else if (!MUtils.isEmpty(data.url)) {
                        // Opens the url in WebActivity3 with the same title and params extras used
                        // by both link branches below.
                        val intent = Intent(context, WebActivity3()::class.java)
                        intent.putExtra("title", "掌上管")
                        intent.putExtra("htmlUrl", data.url.toString())
                        intent.putExtra("params", "region=510000")

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else if (!MUtils.isEmpty(data.link)) {
                        // For code app_wly the stored value under "tokenw" is appended as a query
                        // parameter. For example, link L and token T open "L?token=T".
                        if (!MUtils.isEmpty(data.code) && data.code == "app_wly") {
                            val intent = Intent(context, WebActivity3()::class.java)
                            intent.putExtra("title", "掌上管")
                            intent.putExtra(
                                "htmlUrl",
                                data.link.toString() + "?token=" + SPUtils.getInstance()
                                    .getString("tokenw")
                            )
                            intent.putExtra("params", "region=510000")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, WebActivity3()::class.java)
                            intent.putExtra("title", "掌上管")
                            intent.putExtra("htmlUrl", data.link.toString())
                            intent.putExtra("params", "region=510000")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                }
            })
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        fun add(item: T) {
            val position: Int = stringList.size
            stringList.add(item)
            notifyItemInserted(position)
        }

        fun add(position: Int, item: T) {
            stringList.add(position, item)
            notifyItemInserted(position)
        }

        fun remove(position: Int) {
            stringList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, stringList.size)
        }

        /**
         * Each successful load posts its drawable onto iv with no tag check, so the load that
         * finishes last decides the image.
         */
        fun loadUrl(context: Context, iv: ImageView, url: String) {
            Glide.with(context).load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {

                        return false
                    }

                    override fun onResourceReady(
                        drawable: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        iv.post { iv.setImageDrawable(drawable) }
                        return false
                    }
                })
                .submit()
        }
    }

    /**
     * Holds the icon, label and clickable container of one display cell, looked up once per
     * created view.
     */
    class Vh(view: View) :
        RecyclerView.ViewHolder(view) {
        var iv: ImageView
        var tv: TextView
        var ric_ap: LinearLayout

        init {
            iv = view.findViewById(R.id.iv_rv)
            tv = view.findViewById(R.id.tv_rv)
            ric_ap = view.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap)
        }

    }


    /**
     * Section-list adapter used by dealBean2. Each row shows a section name, and sections with tag
     * 1 show an edit label that asks the model for data through getRiChang.
     */
    class MyAdapter<T>(
        private val context: Context,
        var stringList: MutableList<T>,
        var rvwidth: Int,
        var workbean: WorksBean,
        var model: WorkBack4FragmentViewModel
    ) :
        RecyclerView.Adapter<MyAdapterView>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapterView {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_work2, null)
            return MyAdapterView(view)
        }

        /**
         * Replaces the list reference instead of copying it, and redraws every row.
         */
        fun setData(data: MutableList<T>) {
            stringList = data
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: MyAdapterView, position: Int) {
            var bean = stringList[position] as DatasBean
            holder.tv.setText(bean.name)
            // The tag decides both the label's visibility and whether it gets a click handler. A
            // recycled row bound to another tag only has its visibility changed.
            if (bean.tag == 1) {
                holder.tv2.visibility = View.VISIBLE
                holder.tv2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        model.getRiChang()
                    }
                })
            } else {
                // INVISIBLE keeps the label's space, so row layout is the same for every tag.
                holder.tv2.visibility = View.INVISIBLE
            }
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        fun add(item: T) {
            val position: Int = stringList.size
            stringList.add(item)
            notifyItemInserted(position)
        }

        fun add(position: Int, item: T) {
            stringList.add(position, item)
            notifyItemInserted(position)
        }

        /**
         * The range notify after the removal rebinds the rows that moved up into the freed
         * position.
         */
        fun remove(position: Int) {
            stringList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, stringList.size)
        }

        /**
         * Each successful load posts its drawable onto iv, so the last load to finish sets the
         * image.
         */
        fun loadUrl(context: Context, iv: ImageView, url: String) {
            Glide.with(context).load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {

                        return false
                    }

                    override fun onResourceReady(
                        drawable: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        iv.post { iv.setImageDrawable(drawable) }
                        return false
                    }
                })
                .submit()
        }
    }

    /*
  * 下面这部分是vh
  * */
    class MyAdapterView(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Section title and the edit label, both read from layout_item_work2.
         */
        var tv: TextView
        var tv2: TextView


        init {
            tv = view.findViewById(R.id.titlename)
            tv2 = view.findViewById(R.id.title_edit)
        }
    }


    /**
     * Layout resource for the fragment, given to BaseFragment together with
     * FragmentWorkBack4Binding.
     */
    override fun getLayout() = R.layout.fragment_work_back4
}
