package com.dravevel.resource.resource.investigation.web

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView

/**
 * One row per image resource in date, drawn full width in list order. height is the row height
 * in px; 0 keeps the image's own height.
 */
class ListViewAdapter(var date: List<Int>, // 数据源
                      var context: Context, var height: Int) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return date[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return date.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val imageView: ImageView
        // Layout params are set only when a row is created. Changing height later affects only
        // rows built afterwards.
        if (convertView == null) {
            imageView = ImageView(context)
            imageView.adjustViewBounds = true
            // With a fixed height, FIT_XY stretches the image to the row, ignoring its ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // height 0 means the row follows the image's own height
            imageView.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // This adapter only creates ImageViews, so a recycled row is always one.
            imageView = convertView as ImageView
        }
        // Each entry is a drawable resource id.
        imageView.setImageResource(date[position])
        return imageView
    }
}
