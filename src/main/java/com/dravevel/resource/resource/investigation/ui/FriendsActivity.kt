/*
 * Shows a directory of departments and people in a list and lets the user search it by name. Three
 * intent extras set it up: a JSON object, a JSON array of entries and an int type. With type 0 it
 * asks the view model for data and builds the list from the response; otherwise it shows the
 * passed data as is. Two view-model LiveData streams drive the fetch. One carries the JSON
 * response with code and datas. The other carries a token payload that is saved to SPUtils before
 * getdata runs again. The search button swaps the header for a text field, each edit rebuilds the
 * list from matches found in alldata, and cancel restores the header and the customdata list.
 */
package com.dravevel.resource.resource.investigation.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.BaseExpandableListAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.TokenBean
import com.dravevel.resource.resource.investigation.databinding.ActivityFriendsBinding
import com.dravevel.resource.resource.investigation.model.FriendsViewModel
import com.dravevel.resource.resource.investigation.utils.HelpUtils
import com.dravevel.resource.resource.investigation.web.ListViewAdapter2
import com.dravevel.resource.resource.investigation.web.MyListView
import com.google.gson.Gson

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Registered under this ARouter path, so it can be opened by path string rather than by class.
 */
@Route(path = "/main/FriendsActivity")
class FriendsActivity : BaseActivity<ActivityFriendsBinding, FriendsViewModel>(), View.OnClickListener {


    /**
     * NewInstanceFactory builds the view model directly, outside the activity's ViewModelStore, so
     * each new activity instance gets its own FriendsViewModel.
     */
    override fun injectVm(): FriendsViewModel = ViewModelProvider.NewInstanceFactory().create(FriendsViewModel::class.java)
    override fun setViewModel() {
        // Exposes the view model to the data-binding layout as its vm variable.
        mBinding.vm = mModel
    }

    /**
     * Root of the search tree: serachT walks its "datas" array. Each code-0 response replaces it.
     */
    var alldata = JSONObject()
    /**
     * Entries shown while no search is active; it starts as the array passed in CUSTOMDATA.
     */
    var customdata = JSONArray()
    /**
     * Search results, emptied and refilled by serachT on every non-empty query.
     */
    var mys = JSONArray()
    /**
     * 0 means fetch from the view model and show tv_title012; any other value means show the
     * passed data and keep tv_title012 hidden.
     */
    var type = 0

    override fun initView() {
        // Both extras must be present and parseable, or the JSON constructors throw before any
        // view is set up.
        var data = intent.getStringExtra(ALLDATA)
        alldata = JSONObject(data)

        var data1 = intent.getStringExtra(CUSTOMDATA)
        customdata = JSONArray(data1)

        type = intent.getIntExtra(DATATYPE, 0)

        // Expects a JSON string with an int "code"; a missing code, a non-array "datas" or bad
        // JSON all land in the catch and show the network-error toast.
        mModel.toast.observe(this, Observer { data ->
            if (!TextUtils.isEmpty(data)) {
                val gson = Gson()
                try {
                    val jsobj = JSONObject(data)
                    val code = jsobj.getInt("code")
                    if (code == 0) {
                        // Replaced before the list is rebuilt, so later searches walk the newest
                        // response.
                        alldata = jsobj
                        var alldatas = jsobj.getJSONArray("datas")
                        // Elements are appended after whatever customdata already holds. For
                        // example, two passed entries plus three in datas give a list of five, and
                        // nothing here clears the array between responses.
                        if (jsobj.getJSONArray("datas").length() != 0) {
                            val len = alldatas.length()
                            for (i in 0 until len) {
                                var itvivo = alldatas.getJSONObject(i)
                                customdata.put(itvivo)
                            }
                        }

                        val listview: MyListView = findViewById(R.id.listview_txl)
                        listview.adapter = ListViewAdapter2(customdata, alldata, applicationContext, 0)
                        val tv_title: TextView = findViewById(R.id.tv_title012)
                        tv_title.visibility = View.VISIBLE
                    } else if (code == 403) {
                        // Code 403 hands off to HelpUtils.exitLogin instead of showing the
                        // message.
                        HelpUtils.exitLogin(this)
                    } else {
                        Toast.makeText(this, jsobj.getString("message"), Toast.LENGTH_SHORT).show()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e(e.toString())
                    Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })
        // Token payload; only code 0 is acted on, and any other code passes without a toast.
        mModel.internet.observe(this, Observer { data ->
            if (!TextUtils.isEmpty(data)) {
                val gson = Gson()
                try {
                    val jsobj = JSONObject(data)
                    val code = jsobj.getInt("code")
                    if (code == 0) {
                        val data = jsobj.getString("data")
                        var tokBean = gson.fromJson(data, TokenBean::class.java)
                        // The raw "data" string and three fields of the parsed TokenBean are
                        // stored, and getdata is called only after all four puts.
                        SPUtils.getInstance().put("tokenData", data)
                        SPUtils.getInstance().put("token", tokBean.accessToken.token)
                        SPUtils.getInstance().put("expireTime", tokBean.accessToken.exp)
                        SPUtils.getInstance().put("refreshToken", tokBean.refreshToken.token)
                        mModel.getdata(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e(e.toString())
                    Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }

        })
        // Both observers are registered before getdata runs, so a response delivered by the view
        // model has a listener.
        if (type == 0) {
            mModel.getdata(this)
        } else {
            val listview: MyListView = findViewById(R.id.listview_txl)
            listview.adapter = ListViewAdapter2(customdata, alldata, applicationContext, 0)
            val tv_title: TextView = findViewById(R.id.tv_title012)
            tv_title.visibility = View.GONE
        }
        // Only the back view gets its listener here; initData wires tv_sssss and tv_cancel.
        findViewById<TextView>(R.id.iv_back).setOnClickListener(this)

    }


    companion object {
        const val ALLDATA: String = "ALLDATA"
        const val CUSTOMDATA: String = "CUSTOMDATA"
        const val DATATYPE: String = "DATATYPE"
    }

    private var armTypes: ArrayList<String> = arrayListOf()

    private var armTypes2: ArrayList<String> = arrayListOf()

    /**
     * Child lists, indexed by the same group position as armTypes; each child string holds JSON
     * object text.
     */
    private val arms = ArrayList<ArrayList<String>>()//子数据集合
    /**
     * Expandable adapter built from the parallel lists armTypes (group labels), armTypes2
     * (right-hand text per group) and arms (children per group).
     */
    val adapter: BaseExpandableListAdapter = object : BaseExpandableListAdapter() {
        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return arms[groupPosition][childPosition]
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return arms[groupPosition].size
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            var view: View
            if (convertView == null) {
                // Views are inflated with the application context and reused through the
                // ViewHolder stored in the view's tag.
                view = View.inflate(BaseApplication.context, R.layout.layout_item_index, null)
                holder = ViewHolder(view)
                view.setTag(holder)
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            var item = getChild(groupPosition, childPosition).toString()
            // The child string is parsed as a JSON object and must contain "name", or getString
            // throws during layout.
            var fdata = JSONObject(item)
            holder.tv_title.text = fdata.getString("name")
            holder.layout_click.setOnClickListener {
            }
            return view
        }

        override fun getGroup(groupPosition: Int): Any {
            return armTypes[groupPosition]
        }

        override fun getGroupCount(): Int {
            return armTypes.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            var view: View
            if (convertView == null) {
                view = View.inflate(BaseApplication.context, R.layout.layout_item_head, null)
                holder = ViewHolder(view)
                view.setTag(holder)
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            val labelId = getGroup(groupPosition).toString()
            // Read by the same index as armTypes, so armTypes2 must be at least as long.
            var shuliang = armTypes2[groupPosition].toString()
            holder.tv_title.text = labelId
            holder.tv_right.text = shuliang
            return view
        }

        // Ids are plain positions, which are stable only while the lists are not reordered.
        override fun hasStableIds(): Boolean {
            return true
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }

    /**
     * Sets the header's starting state: back and title shown, search field and cancel hidden,
     * search button shown.
     */
    override fun initData() {
        val iv_back: TextView = findViewById(R.id.iv_back)
        iv_back.visibility = View.VISIBLE
        val tv_title: TextView = findViewById(R.id.tv_title)
        tv_title.visibility = View.VISIBLE
        val et_search: EditText = findViewById(R.id.et_search)
        et_search.visibility = View.GONE
        val tv_sssss: TextView = findViewById(R.id.tv_sssss)
        tv_sssss.visibility = View.VISIBLE
        val tv_cancel: TextView = findViewById(R.id.tv_cancel)
        tv_cancel.visibility = View.GONE
        findViewById<TextView>(R.id.tv_sssss).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            // Runs the search after every edit, including edits made while the field is hidden.
            override fun afterTextChanged(s: Editable?) {
                val txt = s.toString()
                serachT(txt)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onClick(v: View?) {
        // The verifyCode and tvSavePwd branches do nothing.
        when (v?.id) {
            com.dravevel.resource.investigation.yinchuan.R.id.verifyCode -> {

            }
            com.dravevel.resource.investigation.yinchuan.R.id.iv_back -> {
                this.finish()
            }
            R.id.tvSavePwd -> {

            }
            // Enters search mode: hides the back button, title and tv_title012, shows the search
            // field with cancel, and opens the keyboard on the field.
            com.dravevel.resource.investigation.yinchuan.R.id.tv_sssss -> {
                val iv_back: TextView = findViewById(R.id.iv_back)
                iv_back.visibility = View.GONE
                val tv_title: TextView = findViewById(R.id.tv_title)
                tv_title.visibility = View.GONE
                val et_search: EditText = findViewById(R.id.et_search)
                et_search.visibility = View.VISIBLE
                val tv_sssss: TextView = findViewById(R.id.tv_sssss)
                tv_sssss.visibility = View.GONE
                val tv_cancel: TextView = findViewById(R.id.tv_cancel)
                tv_cancel.visibility = View.VISIBLE
                val tv_title012: TextView = findViewById(R.id.tv_title012)
                tv_title012.visibility = View.GONE
                showInput(et_search)
            }
            // Leaves search mode and rebuilds the list from customdata. tv_title012 comes back
            // only when type is 0, which matches its state after initView.
            com.dravevel.resource.investigation.yinchuan.R.id.tv_cancel -> {
                val iv_back: TextView = findViewById(R.id.iv_back)
                iv_back.visibility = View.VISIBLE
                val tv_title: TextView = findViewById(R.id.tv_title)
                tv_title.visibility = View.VISIBLE
                val et_search: EditText = findViewById(R.id.et_search)
                et_search.visibility = View.GONE
                val tv_sssss: TextView = findViewById(R.id.tv_sssss)
                tv_sssss.visibility = View.VISIBLE
                val tv_cancel: TextView = findViewById(R.id.tv_cancel)
                tv_cancel.visibility = View.GONE
                val listview: MyListView = findViewById(R.id.listview_txl)
                listview.adapter = ListViewAdapter2(customdata, alldata, applicationContext, 0)
                if (type == 0) {
                    val tv_title: TextView = findViewById(R.id.tv_title012)
                    tv_title.visibility = View.VISIBLE
                }
                hideInput()
            }
        }
    }

    /**
     * Case-sensitive substring search over the tree in alldata, collecting matches into mys.
     */
    fun serachT(name: String) {
        // An empty query returns at once, so the list keeps whatever results it showed before.
        if (TextUtils.isEmpty(name)) {
            return
        }
        // A fresh array drops earlier results, and the list is set to it while the walk runs.
        mys = JSONArray()
        val listview: MyListView = findViewById(R.id.listview_txl)
        listview.adapter = ListViewAdapter2(mys, alldata, applicationContext, 0)
        val tv_title: TextView = findViewById(R.id.tv_title012)
        tv_title.visibility = View.GONE

        // Without "datas" the walk is skipped and the list stays empty.
        var alldatas = if (alldata.has("datas")) {
            alldata.getJSONArray("datas")
        } else {
            JSONArray()
        }


        if (alldatas.length() != 0) {
            val len = alldatas.length()
            for (i in 0 until len) {
                //第一层
                var itvivo = alldatas.getJSONObject(i)
                searchNext(itvivo, name)
            }
        }

        val listview2: MyListView = findViewById(R.id.listview_txl)
        // A new adapter over the filled mys shows the results.
        listview2.adapter = ListViewAdapter2(mys, alldata, applicationContext, 0)
    }

    /**
     * Pre-order walk that adds the department itself if it matches, then matches from each "sub"
     * child, then its own matching users. For example, with query "Li", a department "Li Dept"
     * whose child "Li Group" holds user "Li Na", and which itself holds user "Li Wei", mys becomes
     * Li Dept, Li Group, Li Na, Li Wei.
     */
    fun searchNext(data: JSONObject, name: String) {
        val departmentName = if (data.has("departmentName")) {
            data.getString("departmentName")
        } else {
            ""
        }
        if (departmentName.contains(name)) {
            mys.put(data)
        }


        // A "sub" value that is not an array is treated as having no children. Each element must
        // be a JSON object, or getJSONObject throws out of the search.
        var alldatas = try {
            if (data.has("sub")) {
                data.getJSONArray("sub")
            } else {
                JSONArray()
            }
        } catch (e: Exception) {
            JSONArray()
        }


        if (alldatas.length() != 0) {
            val len = alldatas.length()
            for (i in 0 until len) {
                var itvivo = alldatas.getJSONObject(i)
                // Every child is visited, a leaf without its own "sub" key too.
                searchNext(itvivo, name)
            }
        }
        if (data.has("users")) {
            // Holds the "users" array and shadows the field of the same name, so the field is not
            // changed here.
            var alldata = try {
                if (data.has("users")) {
                    data.getJSONArray("users")
                } else {
                    JSONArray()
                }
            } catch (e: Exception) {
                JSONArray()
            }

            val len = alldata.length()
            for (i in 0 until len) {
                var itvivo = alldata.getJSONObject(i)
                val name1 = if (itvivo.has("name")) {
                    itvivo.getString("name")
                } else {
                    ""
                }
                // A user matches on "name" only; a user without "name" is treated as having no
                // name to match.
                if (name1.contains(name)) {
                    mys.put(itvivo)
                }
            }
        }

    }

    fun showInput(et: EditText) {
        // Focus is requested first so the soft keyboard has a target view.
        et.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideInput() {
        try {
            // peekDecorView returns null when the window has no decor view yet, and then nothing
            // is hidden; any exception is swallowed.
            val view = this.window.peekDecorView()
            if (view != null) {
                val inputmanger: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputmanger.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by the group and child layouts, so both inflated layouts must contain all three ids,
     * or assigning them to these non-null properties throws.
     */
    class ViewHolder(viewItem: View) {
        var tv_title: TextView = viewItem.findViewById(io.agora.yshare.R.id.tv_title)
        var tv_right: TextView = viewItem.findViewById(R.id.tv_right)
        val layout_click: LinearLayout = viewItem.findViewById(R.id.layout_click)
    }

    /**
     * Layout that the base class inflates for this activity.
     */
    override fun getLayout(): Int = R.layout.activity_friends
}
