/*
 * Loads a JSON list of menu groups through the view model and shows each group as a titled
 * three-column grid of entries, where tapping an entry opens a page or another app. It can also
 * switch to an edit view in which the first group's entries can be dragged into a new order,
 * removed or added. Control flows through view-model observers: the getToast result fills the
 * read-only grid through dealBean, and an edit button in dealBean stores the chosen group in
 * myEditBean. The add and delete results rebuild the grid through dealEditBean, and a finished
 * drag sends the new id order back with changeRiChang. myBean, myShowBean, myEditBean and strData
 * are shared across these observers, and the edit-side callbacks need myEditBean to be set first.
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
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBackBinding
import com.dravevel.resource.resource.investigation.model.WorkBackFragmentViewModel
import com.dravevel.resource.resource.investigation.utils.MUtils
import com.dravevel.resource.resource.investigation.web.WebActivity3
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.fragment_work_back.*
import org.jetbrains.anko.below
import org.json.JSONObject

import timber.log.Timber

class WorkBackFragment : BaseFragment<FragmentWorkBackBinding, WorkBackFragmentViewModel>(), View.OnClickListener {
    override fun injectVm(): Class<WorkBackFragmentViewModel> {
        return WorkBackFragmentViewModel::class.java
    }

    /**
     * Parsed from the same response string as myShowBean but in a separate fromJson call, so it is
     * a separate object; later clearing of myShowBean.datas leaves this list and its first group
     * untouched.
     */
    var myBean: WorksBean? = null
    /**
     * The bean whose datas list backs myAdapter. The getInternet observer rewrites its contents,
     * and the tv_ok click replaces it with a fresh parse of strData.
     */
    var myShowBean: WorksBean? = null
    /**
     * A wrapper built from a single group by a title_edit click. The add, delete and drag
     * callbacks read datas[0] with !!, so they throw if this was never set.
     */
    var myEditBean: WorksBean? = null
    /**
     * The raw successful getdata response, kept so the tv_ok click can rebuild the full list from
     * scratch.
     */
    var strData: String = ""
    /**
     * Cell width shared by all grid adapters. It is computed in initView as (screen width −
     * dip2px(20f)) / 3; for example, a 1080 px width and a dip2px result of 60 give (1080 − 60) /
     * 3 = 340.
     */
    var rvwidth = 0
    /**
     * Starts the first load; its reply arrives through the getToast observer registered in
     * initView.
     */
    override fun initData() {
        mModel.getdata()
    }

    /**
     * Assigned only in the getInternet observer and the tv_ok click, so reading it before either
     * of those runs throws.
     */
    lateinit var listdata: MutableList<WorksBean.DatasBean>
    var myAdapter: MyAdapter<WorksBean.DatasBean>? = null
    var editAdapter: EditAP<DataBean>? = null
    override fun initView() {
        val mScreenWidth = resources.displayMetrics.heightPixels
        val mScreenWidth2 = resources.displayMetrics.widthPixels//获取屏幕宽度
        // Integer division, so any remainder pixels are dropped.
        rvwidth = ((mScreenWidth2 - Utils.dip2px(activity!!, 20f).toInt()) / 3)
        // Handles the main list response. An empty string, unparsable JSON or a missing "code"
        // ends in the same error toast. A non-zero code is ignored without any message.
        mModel.getToast().observe(this, Observer { it ->
            if (!TextUtils.isEmpty(it)) {
                val gson = Gson()
                try {
                    if (JSONObject(it).getInt("code") == 0) {
                        myBean = gson.fromJson(it, WorksBean::class.java)
                        myShowBean = gson.fromJson(it, WorksBean::class.java)
                        strData = it
                        // The adapter keeps a reference to myShowBean.datas rather than a copy, so
                        // the later clear/add on that list is what the adapter shows.
                        myAdapter = MyAdapter(requireActivity().applicationContext, myShowBean!!.datas, rvwidth, myBean!!, mModel)
                        tv_ok.visibility = View.INVISIBLE
                        dealBean(myBean!!)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex.toString())
                    Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()

            }
        })
        // Handles a reply whose "data" field holds one group. The shown list becomes myBean's
        // first group followed by the new group; for example, groups [A, B, C] become [A, new]. An
        // empty myBean.datas or a null bean throws inside the try and ends in the error toast.
        mModel.getInternet().observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                val gson = Gson()
                try {
                    val json = JSONObject(it)
                    if (json.getInt("code") == 0) {
                        val daySource = gson.fromJson(json.getString("data"), WorksBean.DatasBean::class.java)
                        myShowBean!!.datas.clear()
                        myShowBean!!.datas.add(myBean!!.datas[0])
                        myShowBean?.datas?.add(daySource)
                        listdata = myShowBean!!.datas
                        // Shows the restore button, whose click brings back the full list from
                        // strData.
                        tv_ok.visibility = View.VISIBLE
                        myAdapter!!.setData(listdata)
                        scrollview.scrollTo(0, 0)
                        // setData has already notified the adapter; this reposts a second full
                        // refresh 500 ms later on the fragment's handler.
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                myAdapter!!.notifyDataSetChanged()
                            }
                        }, 500)
                    }

                } catch (ex: Exception) {
                    Timber.e(ex.toString())
                    Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })
        // Runs after an entry add succeeds. Every entry of the edited group is marked deletable
        // (deleteType 1), and the edit grid is rebuilt so the new entry shows the delete icon.
        mModel.getAddcaidan().observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                val gson = Gson()
                try {
                    if (JSONObject(it).getInt("code") == 0) {
                        myEditBean!!.datas[0].subMenus.indices.forEach { i ->
                           myEditBean!!.datas[0].subMenus[i].deleteType = 1
                        }
                        dealEditBean(myEditBean!!)
                    }

                } catch (ex: Exception) {
                    Timber.e(ex.toString())
                    Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })
        // The entry was already removed from myEditBean by the EditAP click before this request,
        // so the rebuild only redraws the shortened list.
        mModel.getDeletecaidan().observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                val gson = Gson()
                try {
                    if (JSONObject(it).getInt("code") == 0) {
                        dealEditBean(myEditBean!!)
                    }

                } catch (ex: Exception) {
                    Timber.e(ex.toString())
                    Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })
        // Only checks that the reply has an integer "code"; on success nothing in the UI changes,
        // and only a parse failure or an empty reply shows the toast.
        mModel.getChangecaidan().observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                val gson = Gson()
                try {
                    JSONObject(it).getInt("code")
                } catch (ex: Exception) {
                    Timber.e(ex.toString())
                    Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@WorkBackFragment.requireActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })
        // Discards every change made to myShowBean by parsing strData again into a new object,
        // then hides the button and shows that full list.
        tv_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                myShowBean = Gson().fromJson(strData, WorksBean::class.java)
                tv_ok.visibility = View.INVISIBLE
                listdata = myShowBean!!.datas
                myAdapter!!.setData(listdata)
                scrollview.scrollTo(0, 0)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        myAdapter!!.notifyDataSetChanged()
                    }
                }, 500)
            }

        })
    }

    /**
     * Rebuilds the read-only view. All child rows are cleared, then one layout_item_work row is
     * inflated per group, with an Ap grid over that group's own subMenus list.
     */
    fun dealBean(workbean: WorksBean) {
        tv_ok.visibility = View.INVISIBLE
        layout_container.removeAllViewsInLayout()
        workbean.datas.forEach { data ->
            val itemview = layoutInflater.inflate(R.layout.layout_item_work, null)
            val rv: RecyclerView = itemview.findViewById(R.id.rv)
            val titlename: TextView = itemview.findViewById(R.id.titlename)
            var title_edit: TextView = itemview.findViewById(R.id.title_edit)
            titlename.text = if (MUtils.isEmpty(data.name)) "" else data.name
            if (data.tag == 1) {
                title_edit.visibility = View.INVISIBLE
            } else {
                title_edit.visibility = View.INVISIBLE
            }
            // Marks the group's entries deletable on the group object itself, which also belongs
            // to the bean passed in here. It then wraps that group as myEditBean's only entry and
            // asks the view model for data.
            title_edit.setOnClickListener {
                myEditBean = WorksBean()
                myEditBean?.datas = ArrayList<WorksBean.DatasBean>()
                for (i in data.subMenus.indices) {
                    data.subMenus[i].deleteType = 1
                }
                myEditBean?.datas?.add(data)
                mModel.getRiChang()
            }
            rv.layoutManager = GridLayoutManager(activity, 3)
            var ap: Ap<DataBean> = Ap<DataBean>(activity!!.applicationContext, data.subMenus, rvwidth)
            rv.adapter = ap
            layout_container.addView(itemview)
        }
    }

    /**
     * Rebuilds the container as an edit view. Entries at index 1 are forced to deleteType 0 so
     * they show the add icon, while index 0 keeps its flags; only the index-0 grid becomes
     * editAdapter and gets drag support, matching onMove, which reorders datas[0].subMenus.
     */
    fun dealEditBean(workbean: WorksBean) {
        tv_ok.visibility = View.VISIBLE
        layout_container.removeAllViewsInLayout()
        workbean.datas.forEachIndexed { i, it ->
            val itemview = layoutInflater.inflate(R.layout.layout_item_work, null)
            val rv: RecyclerView = itemview.findViewById(R.id.rv)
            val titlename: TextView = itemview.findViewById(R.id.titlename)
            var title_edit: TextView = itemview.findViewById(R.id.title_edit)
            titlename.text = it.name
            title_edit.visibility = View.INVISIBLE
            rv.layoutManager = GridLayoutManager(activity, 3)
            if (i == 1) {
                it.subMenus.indices.forEach { ij ->
                    it.subMenus[ij].deleteType = 0
                }
            }
            // Passing myEditBean lets each EditAP add to or remove from
            // myEditBean.datas[0].subMenus regardless of which group the grid shows.
            var ap = EditAP<DataBean>(activity!!.applicationContext, it.subMenus, rvwidth, myEditBean!!, mModel)
            rv.adapter = ap
            if (i == 0) {
                editAdapter = ap
                helper.attachToRecyclerView(rv)
            }
            layout_container.addView(itemview)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_work_back

    /**
     * Created when the fragment instance is built, so it posts to the looper of that thread; both
     * delayed refreshes go through it.
     */
    var handler: Handler = Handler()
    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Supports drag only. Moves are applied to myEditBean's first group, and each drop sends the
     * resulting id order to the server.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // A grid can drag in all four directions and a linear list only vertically; any other
        // layout manager gets no drag. The swipe flags are always 0.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags: Int
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                dragFlags = 0
            }
            // 第二个参数为侧滑的标识（这里不需要侧滑故传0）
            return makeMovementFlags(dragFlags, 0)

        }

        // Moves the dragged entry by swapping neighbours one step at a time, so the entries in
        // between shift by one. For example, from 1 to 4 the swaps are (1,2), (2,3), (3,4); from 4
        // to 1 they are (4,3), (3,2), (2,1). The list swapped is the same one the index-0 EditAP
        // holds, so notifyItemMoved matches the data.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition//得到拖动ViewHolder的position
            val toPosition = target.adapterPosition//得到目标ViewHolder的position
            if (fromPosition < toPosition) {//分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(myEditBean!!.datas[0]?.subMenus, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(myEditBean!!.datas[0]?.subMenus, i, i - 1)
                }
            }
            editAdapter!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Never called, because getMovementFlags passes no swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        // A long press on any item of an attached RecyclerView starts a drag without any explicit
        // startDrag call.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // Highlights the item while it is dragged. viewHolder is only dereferenced for non-idle
        // states, where the helper supplies one.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(resources.getColor(R.color.main_selected))
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when a drag ends. It clears the highlight, rebinds the grid and sends the new order
        // as comma-joined ids; for example, entries with ids 7, 3 and 9 give "7,3,9", because the
        // loop appends a comma after each id and the final one is cut off.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            editAdapter!!.notifyDataSetChanged()
            // 按拖动后的顺序拼接 id，以逗号分隔
            val workstrNew = myEditBean!!.datas[0].subMenus!!.size.let {
                var str = ""
                for (i in 0..it - 1) {
                    str += myEditBean!!.datas[0].subMenus[i].id.toString() + ","
                }
                if (!MUtils.isEmpty(str)) {
                    str = str.substring(0, str.length - 1)
                }
                str
            }
            mModel.changeRiChang(workstrNew)
        }
    })

    /**
     * A read-only grid adapter. Each item is cast to DataBean while binding, so a list of any
     * other type fails with a ClassCastException.
     */
    class Ap<T>(private val context: Context, stringList: MutableList<T>, rvwidth: Int) : RecyclerView.Adapter<Vh>() {
        var rvwidth = 0
        var stringList: MutableList<T>

        init {
            this.stringList = stringList
            this.rvwidth = rvwidth
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_item_work_item, null)
            return Vh(view)
        }

        // Sizes the cell rvwidth wide and the icon rvwidth * 2 / 3 tall; for example, 340 gives
        // 680 / 3 = 226. The icon field is chosen in order: icon when url or link is set,
        // otherwise icon2.
        override fun onBindViewHolder(holder: Vh, position: Int) {
            val data = stringList[position] as DataBean
            holder.tv.setText(if (TextUtils.isEmpty(data?.name)) "" else data?.name)
            var lp = LinearLayout.LayoutParams(rvwidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.ric_ap.setLayoutParams(lp)
            lp.topMargin = Utils.dip2px(context, 5f).toInt()
            val lpiv = LinearLayout.LayoutParams(rvwidth, rvwidth * 2 / 3);
            holder.iv.setLayoutParams(lpiv)
            holder.iv.setPadding(Utils.dip2px(context, 40f).toInt(), Utils.dip2px(context, 40f).toInt(), Utils.dip2px(context, 40f).toInt(), Utils.dip2px(context, 20f).toInt())
            val lptv = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.tv.setLayoutParams(lptv)
            if (!MUtils.isEmpty(data?.url)) {
                loadUrl(context, holder.iv, if (MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            } else if (!MUtils.isEmpty(data?.link)) {
                loadUrl(context, holder.iv, if (MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            } else {
                loadUrl(context, holder.iv, if (MUtils.isEmpty(data?.icon2)) "" else data?.icon2!!)
            }
            // Routes a tap by code. Three app codes try to open another app with a custom URI or a
            // launch intent, and any exception there is swallowed. Any other code opens
            // WebActivity3 with url, or falls back to link when url is empty; nothing happens when
            // both are empty.
            holder.ric_ap.setOnClickListener {
                if (!MUtils.isEmpty(data?.code) && data?.code.toString() == "app_douyin") {
                    if (!MUtils.isEmpty(data?.link)) {
                        try {
                            val uri: Uri = Uri.parse("snssdk1128://user/profile/${data.link.toString()}")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        } catch (ex: Exception) {
                        }
                    }

                } else if (!MUtils.isEmpty(data?.code) && data?.code.toString() == "app_weixin") {
                    if (!MUtils.isEmpty(data?.link)) {
                        try {
                            var LaunchIntent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                            context.startActivity(LaunchIntent!!)
                        } catch (ex: Exception) {
                        }
                    }

                } else if (!MUtils.isEmpty(data?.code) && data?.code.toString() == "app_kuaishou") {
                    if (!MUtils.isEmpty(data?.link)) {
                        try {
                            var uri: Uri = Uri.parse("kwai://profile/${data?.link}")
                            var intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        } catch (ex: Exception) {
                        }
                    }

                } else {
                    if (!MUtils.isEmpty(data?.url)) {
                        val WebincentBbs = Intent(context, WebActivity3::class.java)
                        WebincentBbs.putExtra("title", "掌上管")
                        WebincentBbs.putExtra("htmlUrl", data.url.toString())
                        WebincentBbs.putExtra("params", "region=510000")
                        // The context handed to Ap is an application context, and starting an
                        // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        WebincentBbs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(WebincentBbs)
                    } else {
                        if (!MUtils.isEmpty(data?.link)) {
                            if (!MUtils.isEmpty(data?.code) && data?.code.toString() == "app_wly") {
                                val WebincentBbs = Intent(context, WebActivity3::class.java)
                                WebincentBbs.putExtra("title", "掌上管")
                                // Appends the stored "tokenw" preference as a token query
                                // parameter, giving link + "?token=" + value.
                                WebincentBbs.putExtra("htmlUrl", data.link.toString() + "?token=" + SPUtils.getInstance().getString("tokenw"))
                                WebincentBbs.putExtra("params", "region=510000")
                                WebincentBbs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(WebincentBbs)
                            } else {
                                val WebincentBbs = Intent(context, WebActivity3::class.java)
                                WebincentBbs.putExtra("title", "掌上管")
                                WebincentBbs.putExtra("htmlUrl", data.link.toString())
                                WebincentBbs.putExtra("params", "region=510000")
                                WebincentBbs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(WebincentBbs)
                            }

                        }

                    }
                }

            }
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        // Appends to the end of the list and notifies an insert at the old size; for example, a
        // list of 5 notifies position 5.
        fun add(item: T) {
            val bottom = stringList.size
            stringList.add(item)
            notifyItemInserted(bottom)
        }

        fun add(position: Int, item: T) {
            stringList.add(position, item)
            notifyItemInserted(position)
        }

        // The extra range change rebinds every row after the removed one, so those rows see their
        // new positions.
        fun remove(position: Int) {
            stringList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, stringList.size)
        }

        // submit() loads with no view target, so the image only reaches the ImageView through the
        // listener, which posts the drawable to the view. Returning false from both callbacks
        // leaves Glide's own handling in place.
        fun loadUrl(context: Context, iv: ImageView, url: String) {

            Glide.with(context)
                .load(url)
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
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        iv.post { iv.setImageDrawable(resource) }
                        return false
                    }
                })
                .submit()
        }
    }

    /**
     * Caches the cell's container, icon and label views; ric_ap is looked up through the R class
     * of a different package.
     */
    class Vh(item: View) : RecyclerView.ViewHolder(item) {
        var ric_ap: LinearLayout
        var iv: ImageView
        var tv: TextView

        init {
            tv = item.findViewById(R.id.tv_rv) as TextView
            iv = item.findViewById(R.id.iv_rv) as ImageView
            ric_ap = item.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap)
        }
    }

    /**
     * The outer adapter: one row per group, each with a title, an edit button shown only when tag
     * == 1, and a nested Ap grid over that group's subMenus.
     */
    class MyAdapter<T>(private val context: Context, stringList: MutableList<T>, rvwidth: Int, result: WorksBean, model: WorkBackFragmentViewModel) : RecyclerView.Adapter<MyAdapterView>() {
        var rvwidth = 0
        var stringList: MutableList<T>
        var model: WorkBackFragmentViewModel
        var workbean: WorksBean

        init {
            this.stringList = stringList
            this.rvwidth = rvwidth
            this.workbean = result
            this.model = model
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapterView {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_item_work, null)
            return MyAdapterView(view)
        }

        /**
         * Replaces the list reference itself, so the add and remove helpers below act on the new
         * list.
         */
        fun setData(data: MutableList<T>) {
            stringList = data
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: MyAdapterView, position: Int) {
            val bean = stringList[position] as WorksBean.DatasBean
            holder.tv.text = bean.name
            if (bean.tag == 1) {
                holder.tv2.visibility = View.VISIBLE
                // Only requests data from the view model; unlike the title_edit click in dealBean,
                // it does not set myEditBean.
                holder.tv2.setOnClickListener {
                    model.getRiChang()
                }
            } else {
                holder.tv2.visibility = View.INVISIBLE
            }
            holder.rv.layoutManager = GridLayoutManager(context, 3)
            var ap = Ap<DataBean>(context, bean.subMenus, rvwidth)
            holder.rv.adapter = ap
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        fun add(item: T) {
            val bottom = stringList.size
            stringList.add(item)
            notifyItemInserted(bottom)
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

        fun loadUrl(context: Context, iv: ImageView, url: String) {

            Glide.with(context)
                .load(url)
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
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        iv.post { iv.setImageDrawable(resource) }
                        return false
                    }
                })
                .submit()
        }
    }

    /**
     * Holds the group title, the edit button and the nested grid of one MyAdapter row.
     */
    class MyAdapterView(item: View) : RecyclerView.ViewHolder(item) {
        var tv: TextView
        var tv2: TextView
        var rv: RecyclerView

        init {
            tv = item.findViewById(R.id.titlename) as TextView
            tv2 = item.findViewById(R.id.title_edit) as TextView
            rv = item.findViewById(R.id.rv) as RecyclerView

        }
    }

    /**
     * An edit grid. Each entry's deleteType picks both its corner icon and what that icon does,
     * and every change is applied to workbean.datas[0].subMenus.
     */
    class EditAP<T>(private val context: Context, stringList: MutableList<T>, rvwidth: Int, result: WorksBean, model: WorkBackFragmentViewModel) : RecyclerView.Adapter<EditVH>() {
        var rvwidth = 0
        var stringList: MutableList<T>
        var model: WorkBackFragmentViewModel
        var workbean: WorksBean

        init {
            this.stringList = stringList
            this.rvwidth = rvwidth
            this.workbean = result
            this.model = model
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditVH {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_item_work_item2, null)
            return EditVH(view)
        }

        /**
         * For deleteType 1, a tap removes the entry from the edited group and then sends its id
         * for deletion; the delete observer redraws. Otherwise the tap adds the entry only if it
         * is not already there (checked with contains, so by equals), then sends addRiChang. A
         * null id throws at the !!.
         */
        override fun onBindViewHolder(holder: EditVH, position: Int) {
            val data = stringList[position] as DataBean
            if (data?.deleteType == 1) {
                holder.iv_delete.setImageResource(R.mipmap.icon_delete_item)
                holder.iv_delete.setOnClickListener {
                    workbean.datas[0].subMenus.remove(data)
                    model.deleteRiChang(data?.id!!.toInt())
                }
            } else {
                holder.iv_delete.setImageResource(R.mipmap.icon_add_item)
                holder.iv_delete.setOnClickListener {
                    //添加
                    if (!workbean.datas[0].subMenus.contains(data)) {
                        workbean.datas[0].subMenus.add(data)
                        model.addRiChang(data?.id!!.toInt())
                    }
                }
            }
            holder.tv.setText(if (TextUtils.isEmpty(data?.name)) "" else data?.name)
            // The label is placed 2 dp below the icon and centred horizontally, using anko's below
            // with the icon view.
            var lp = RelativeLayout.LayoutParams(rvwidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
            holder.ric_ap.setLayoutParams(lp)
            lp.topMargin = Utils.dip2px(context, 5f).toInt()
            val lpiv = RelativeLayout.LayoutParams(rvwidth, rvwidth * 2 / 3)
            holder.iv.setLayoutParams(lpiv)
            holder.iv.setPadding(Utils.dip2px(context, 10f).toInt(), Utils.dip2px(context, 10f).toInt(), Utils.dip2px(context, 10f).toInt(), Utils.dip2px(context, 10f).toInt())
            val lptv = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            lptv.topMargin = Utils.dip2px(context, 2f).toInt()
            lptv.below(holder.iv)
            lptv.addRule(RelativeLayout.CENTER_HORIZONTAL)
            holder.tv.setLayoutParams(lptv)
            if (!MUtils.isEmpty(data?.url)) {
                loadUrl(context, holder.iv, if (MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            } else if (!MUtils.isEmpty(data?.link)) {
                loadUrl(context, holder.iv, if (MUtils.isEmpty(data?.icon)) "" else data?.icon!!)
            } else {
                loadUrl(context, holder.iv, if (MUtils.isEmpty(data?.icon2)) "" else data?.icon2!!)
            }
            holder.iv.setOnClickListener {
            }
        }

        override fun getItemCount(): Int {
            return stringList.size
        }

        fun add(item: T) {
            val bottom = stringList.size
            stringList.add(item)
            notifyItemInserted(bottom)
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

        fun loadUrl(context: Context, iv: ImageView, url: String) {

            Glide.with(context)
                .load(url)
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
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        iv.post { iv.setImageDrawable(resource) }
                        return false
                    }
                })
                .submit()
        }
    }

    /**
     * The same views as Vh, plus the corner ImageView that EditAP switches between add and delete.
     */
    class EditVH(item: View) : RecyclerView.ViewHolder(item) {
        var ric_ap: RelativeLayout
        var iv: ImageView
        var tv: TextView
        var iv_delete: ImageView

        init {
            tv = item.findViewById(R.id.tv_rv) as TextView
            iv = item.findViewById(R.id.iv_rv) as ImageView
            iv_delete = item.findViewById(R.id.iv_delete) as ImageView
            ric_ap = item.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap)
        }
    }
}
