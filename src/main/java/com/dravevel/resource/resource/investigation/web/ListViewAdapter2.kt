/*
 * Turns each JSON object of `date` into a list row that is either a department (title and group
 * icon) or a person (name, position and avatar), and sends taps on the row to other screens
 * through ARouter. getView chooses the kind of row by reading "sub" and "users" as arrays;
 * org.json's getJSONArray throws when a key is absent or not an array, so a missing key moves the
 * decision into a catch block, and a second nested catch covers a missing "users". Department taps
 * open the friends screen with the entry's users and sub-entries combined, plus the whole
 * `alldata` object; person taps open the users screen with that entry. Rows are reused through a
 * ViewHolder kept in each inflated view's tag, so every branch resets visibility, icon and click
 * listener on each bind. Avatars load with Glide, and a result is only applied if the image view
 * still carries the same URL tag.
 */
package com.dravevel.resource.resource.investigation.web

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravevel.resource.resource.investigation.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * `date` supplies one JSON object per row; `alldata` is not read while binding and is only
 * serialized into the extras of department taps.
 */
class ListViewAdapter2(var date: JSONArray, var alldata: JSONObject, // 数据源
                       var context: Context, var height: Int) : BaseAdapter() {

    /**
     * org.json's getJSONObject throws if the element at this index is not an object; getView casts
     * the result to JSONObject.
     */
    override fun getItem(position: Int): Any {
        return date.getJSONObject(position)
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * One row per element of `date`; an empty array gives an empty list.
     */
    override fun getCount(): Int {
        return date.length()
    }


    /**
     * Three nested attempts decide the row type. The try block reads "sub" and, unless "sub" is
     * non-empty, "users"; the first catch reads only "users"; the last catch checks only for
     * "departmentName". An exception anywhere in one level, including getString on a missing
     * "departmentName" or "name", drops to the next level, which binds the whole row again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        // Shadowing the parameter lets a freshly inflated view replace it and be returned at the
        // end.
        var convertView = convertView
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered, and its ViewHolder is
            // stored in the tag so later binds of this view skip the findViewById lookups.
            convertView = View.inflate(context, R.layout.layout_item_head, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder

        } else {
            // The tag was set when this view was inflated in the branch above.
            holder = convertView.tag as ViewHolder
        }

        // getItem returns Any, so each level casts to JSONObject before reading keys; after that
        // cast Kotlin smart-casts item.
        val item = getItem(position)
        try {
            // A non-empty "sub" short-circuits the check so "users" is not read. Example:
            // {"departmentName":"A","sub":[],"users":[u1]} passes on the second half, while
            // {"departmentName":"A","sub":[]} throws on "users" and goes to the catch.
            if ((item as JSONObject).getJSONArray("sub") != null && item.getJSONArray("sub").length() != 0 || item.getJSONArray("users") != null && item.getJSONArray("users").length() != 0) {
                holder.tv_title.visibility = View.VISIBLE
                holder.tv_right.visibility = View.GONE
                holder.layout_name.visibility = View.GONE
                // Department rows use the group icon and hide the name block, so a recycled person
                // row loses its name, position and avatar layout here.
                holder.iv_src.setImageResource(R.mipmap.txl_mrtx_2)
                holder.tv_title.text = item.getString("departmentName")
                // The listener is reassigned on every bind, so a recycled row never keeps the
                // click target of the entry it showed before.
                holder.layout_click.setOnClickListener {

                    // Users are appended before sub-entries, so for {"users":[u1,u2],"sub":[s1]}
                    // CUSTOMDATA is [u1,u2,s1].
                    val cutomData = JSONArray()

                    var tempArray = JSONArray()
                    try {
                        // A missing or non-array "users" leaves tempArray as the empty array
                        // created above, so only sub-entries are sent.
                        tempArray = item.getJSONArray("users")
                    } catch (e: Exception) {

                    }

                    if (tempArray.length() != 0) {
                        for (i in 0 .. tempArray.length() -1) {
                            val temp = tempArray.getJSONObject(i)
                            cutomData.put(temp)
                        }
                    }
                    var tempArray2 = JSONArray()
                    try {
                        tempArray2 = item.getJSONArray("sub")
                    } catch (e: Exception) {
                        // Falling back to an empty array lets the tap still navigate when "sub" is
                        // missing.
                        tempArray2 = JSONArray()
                    }
                    if (tempArray2.length() != 0) {
                        for (i in 0 .. tempArray2.length() -1) {
                            val temp = tempArray2.getJSONObject(i)
                            cutomData.put(temp)
                        }
                    }
                    // DATATYPE is 1 for every department tap, and `alldata` is serialized to a
                    // string on each tap, next to the combined list.
                    ARouter.getInstance().build("/main/FriendsActivity").withString("ALLDATA", alldata.toString()).withString("CUSTOMDATA", cutomData.toString()).withInt("DATATYPE", 1).navigation()
                }
            } else {
                // Reached only when "sub" and "users" are both present and both empty; an entry
                // with "departmentName" still shows as a department, and its tap sends an empty
                // CUSTOMDATA.
                if (item.has("departmentName")) {
                    holder.tv_title.visibility = View.VISIBLE
                    holder.tv_right.visibility = View.GONE
                    holder.layout_name.visibility = View.GONE
                    holder.iv_src.setImageResource(R.mipmap.txl_mrtx_2)
                    holder.tv_title.text = item.getString("departmentName")
                    holder.layout_click.setOnClickListener {

                        val cutomData = JSONArray()

                        var tempArray = JSONArray()
                        try {
                            tempArray = item.getJSONArray("users")
                        } catch (e: Exception) {

                        }

                        if (tempArray.length() != 0) {
                            for (i in 0 .. tempArray.length() -1) {
                                val temp = tempArray.getJSONObject(i)
                                cutomData.put(temp)
                            }
                        }
                        var tempArray2 = JSONArray()
                        try {
                            tempArray2 = item.getJSONArray("sub")
                        } catch (e: Exception) {
                            tempArray2 = JSONArray()
                        }
                        if (tempArray2.length() != 0) {
                            for (i in 0 .. tempArray2.length() -1) {
                                val temp = tempArray2.getJSONObject(i)
                                cutomData.put(temp)
                            }
                        }
                        ARouter.getInstance().build("/main/FriendsActivity").withString("ALLDATA", alldata.toString()).withString("CUSTOMDATA", cutomData.toString()).withInt("DATATYPE", 1).navigation()

                    }
                } else {
                    // Without "departmentName" the entry is treated as a person, so the title is
                    // hidden and the name block shown.
                    holder.tv_title.visibility = View.GONE
                    holder.tv_right.visibility = View.GONE
                    holder.layout_name.visibility = View.VISIBLE
                    // A missing "position" becomes an empty string, so the row binds instead of
                    // falling to the catch.
                    val position = try {
                        item.getString("position")
                    } catch (ex: java.lang.Exception) {
                        ""
                    }

                    holder.tv_position.text = position
                    val image = try {
                        item.getString("headPortrait")
                    } catch (ex: java.lang.Exception) {
                        ""
                    }
                    // The default avatar is set first so a recycled row does not keep the previous
                    // person's picture while this one loads, or when "headPortrait" is empty or
                    // missing.
                    holder.iv_src.setImageResource(R.mipmap.txl_mrtx_1)
                    // The URL stored in the tag is what the Glide callback compares against before
                    // applying its result.
                    holder.iv_src.tag = image
                    // With an empty URL no request is made and the default avatar stays.
                    if (!TextUtils.isEmpty(image)) {
                        // submit() loads without a view target, and the listener copies the result
                        // into iv_src unless the row was recycled for another image. Returning false from both callbacks leaves Glide's normal
                        // handling in place, and a failed load leaves the placeholder showing.
                        Glide.with(context).load(image).listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // post runs the tag check and setImageDrawable on the UI thread,
                                // where view changes must happen; the comparison is by string
                                // value.
                                holder.iv_src.post { if (holder.iv_src.tag == image) holder.iv_src.setImageDrawable(resource) }
                                return false
                            }

                        }).submit()
                    }

                    // getString throws when "name" is missing, which abandons this level and sends
                    // the row into the catch below to be bound again.
                    holder.tv_name.text = item.getString("name")
                    holder.layout_click.setOnClickListener {
                        // The lambda captured this position's entry at bind time and sends it
                        // serialized as the DATA extra.
                        ARouter.getInstance().build("/main/UsersActivity").withString("DATA", item!!.toString()).navigation()
                    }
                }
            }
        } catch (ex: Exception) {
            // "sub" could not be read: retry with "users" only
            try {
                // "sub" is not read at this level, so {"departmentName":"A","users":[u1]} with no
                // "sub" becomes a department row; a missing "users" throws to the last catch.
                if ((item as JSONObject).getJSONArray("users") != null && item.getJSONArray("users").length() != 0) {
                    holder.tv_title.visibility = View.VISIBLE
                    holder.tv_right.visibility = View.GONE
                    holder.layout_name.visibility = View.GONE
                    holder.iv_src.setImageResource(R.mipmap.txl_mrtx_2)
                    holder.tv_title.text = item.getString("departmentName")
                    holder.layout_click.setOnClickListener {

                        val cutomData = JSONArray()

                        var tempArray = JSONArray()
                        try {
                            tempArray = item.getJSONArray("users")
                        } catch (e: Exception) {

                        }

                        if (tempArray.length() != 0) {
                            for (i in 0 .. tempArray.length() -1) {
                                val temp = tempArray.getJSONObject(i)
                                cutomData.put(temp)
                            }
                        }

                        // Unlike the other department taps, this one sends only the entries of
                        // "users"; sub-entries are not added.
                        ARouter.getInstance().build("/main/FriendsActivity").withString("ALLDATA", alldata.toString()).withString("CUSTOMDATA", cutomData.toString()).withInt("DATATYPE", 1).navigation()

                    }
                } else {
                    // Reached when "users" is present but empty; "sub" is read again inside the
                    // tap and added if it is an array. Example: {"departmentName":"B","users":[]}
                    // with no "sub" sends [].
                    if (item.has("departmentName")) {
                        holder.tv_title.visibility = View.VISIBLE
                        holder.tv_right.visibility = View.GONE
                        holder.layout_name.visibility = View.GONE
                        holder.iv_src.setImageResource(R.mipmap.txl_mrtx_2)
                        holder.tv_title.text = item.getString("departmentName")
                        holder.layout_click.setOnClickListener {
                            val cutomData = JSONArray()

                            var tempArray = JSONArray()
                            try {
                                tempArray = item.getJSONArray("users")
                            } catch (e: Exception) {

                            }

                            if (tempArray.length() != 0) {
                                for (i in 0 .. tempArray.length() -1) {
                                    val temp = tempArray.getJSONObject(i)
                                    cutomData.put(temp)
                                }
                            }
                            var tempArray2 = JSONArray()
                            try {
                                tempArray2 = item.getJSONArray("sub")
                            } catch (e: Exception) {
                                tempArray2 = JSONArray()
                            }
                            if (tempArray2.length() != 0) {
                                for (i in 0 .. tempArray2.length() -1) {
                                    val temp = tempArray2.getJSONObject(i)
                                    cutomData.put(temp)
                                }
                            }
                            ARouter.getInstance().build("/main/FriendsActivity").withString("ALLDATA", alldata.toString()).withString("CUSTOMDATA", cutomData.toString()).withInt("DATATYPE", 1).navigation()

                        }
                    } else {
                        // Person rows here bind as in the try block: defaults for position and
                        // avatar, and a thrown getString("name") moves on to the last catch.
                        holder.tv_title.visibility = View.GONE
                        holder.tv_right.visibility = View.GONE
                        holder.layout_name.visibility = View.VISIBLE
                        val position = try {
                            item.getString("position")
                        } catch (ex: java.lang.Exception) {
                            ""
                        }

                        holder.tv_position.text = position
                        val image = try {
                            item.getString("headPortrait")
                        } catch (ex: java.lang.Exception) {
                            ""
                        }
                        holder.iv_src.setImageResource(R.mipmap.txl_mrtx_1)
                        holder.iv_src.tag = image
                        if (!TextUtils.isEmpty(image)) {
                            Glide.with(context).load(image).listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    holder.iv_src.post { if (holder.iv_src.tag == image) holder.iv_src.setImageDrawable(resource) }
                                    return false
                                }

                            }).submit()
                        }

                        holder.tv_name.text = item.getString("name")
                        holder.layout_click.setOnClickListener {
                            ARouter.getInstance().build("/main/UsersActivity").withString("DATA", item.toString()).navigation()
                        }
                    }
                }
            } catch (e: Exception) {
                // "users" could not be read either
                if ((item as JSONObject).has("departmentName")) {
                    // Reached when "users" is missing or unreadable, so the decision rests only on
                    // "departmentName". Example: {"departmentName":"C"} with neither array shows
                    // title C.
                    holder.tv_title.visibility = View.VISIBLE
                    holder.tv_right.visibility = View.GONE
                    holder.layout_name.visibility = View.GONE
                    holder.iv_src.setImageResource(R.mipmap.txl_mrtx_2)
                    holder.tv_title.text = item.getString("departmentName")
                    holder.layout_click.setOnClickListener {
                        val cutomData = JSONArray()

                        var tempArray = JSONArray()
                        try {
                            tempArray = item.getJSONArray("users")
                        } catch (e: Exception) {

                        }

                        if (tempArray.length() != 0) {
                            for (i in 0 .. tempArray.length() -1) {
                                val temp = tempArray.getJSONObject(i)
                                cutomData.put(temp)
                            }
                        }
                        var tempArray2 = JSONArray()
                        try {
                            tempArray2 = item.getJSONArray("sub")
                        } catch (e: Exception) {
                            tempArray2 = JSONArray()
                        }
                        if (tempArray2.length() != 0) {
                            for (i in 0 .. tempArray2.length() -1) {
                                val temp = tempArray2.getJSONObject(i)
                                cutomData.put(temp)
                            }
                        }
                        // Both arrays are read again inside the tap with empty fallbacks, so for
                        // {"departmentName":"C"} this tap sends an empty CUSTOMDATA.
                        ARouter.getInstance().build("/main/FriendsActivity").withString("ALLDATA", alldata.toString()).withString("CUSTOMDATA", cutomData.toString()).withInt("DATATYPE", 1).navigation()

                    }
                } else {
                    // Example: {"name":"N","position":"P"} with no arrays and no "departmentName"
                    // fails both earlier levels and lands here, showing N and P with the default
                    // avatar.
                    holder.tv_title.visibility = View.GONE
                    holder.tv_right.visibility = View.GONE
                    holder.layout_name.visibility = View.VISIBLE
                    val position = try {
                        (item as JSONObject).getString("position")
                    } catch (ex: java.lang.Exception) {
                        ""
                    }

                    holder.tv_position.text = position
                    val image = try {
                        item.getString("headPortrait")
                    } catch (ex: java.lang.Exception) {
                        ""
                    }
                    holder.iv_src.setImageResource(R.mipmap.txl_mrtx_1)
                    holder.iv_src.tag = image
                    if (!TextUtils.isEmpty(image)) {
                        Glide.with(context).load(image).listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                holder.iv_src.post { if (holder.iv_src.tag == image) holder.iv_src.setImageDrawable(resource) }
                                return false
                            }

                        }).submit()
                    }

                    // No further catch surrounds this level, so an exception from reading "name"
                    // here leaves getView.
                    holder.tv_name.text = item.getString("name")
                    holder.layout_click.setOnClickListener {
                        ARouter.getInstance().build("/main/UsersActivity").withString("DATA", item.toString()).navigation()
                    }
                }
            }
        }


        // Returns the recycled or newly inflated view; it is non-null here because the null case
        // was inflated above.
        return convertView
    }

    /**
     * Holds one inflated row's views, found once; each holder belongs to the single view whose tag
     * it is.
     */
    class ViewHolder(viewItem: View) {
        var tv_title: TextView
        var tv_name: TextView
        var tv_position: TextView
        var tv_right: TextView
        var iv_src: ImageView
        val layout_name: LinearLayout
        val layout_click: LinearLayout

        /**
         * All seven views are looked up once so getView only touches cached fields; tv_right is
         * set to GONE by every branch and never given text.
         */
        init {
            tv_title = viewItem.findViewById(R.id.tv_title)
            tv_right = viewItem.findViewById(R.id.tv_right)
            layout_click = viewItem.findViewById(R.id.layout_click)
            tv_name = viewItem.findViewById(R.id.tv_name)
            tv_position = viewItem.findViewById(R.id.tv_position)
            layout_name = viewItem.findViewById(R.id.layout_name)
            iv_src = viewItem.findViewById(R.id.iv_src)
        }
    }

}
