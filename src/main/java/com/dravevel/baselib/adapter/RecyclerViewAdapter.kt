/*
 * A list adapter for one data-binding layout. onCreateViewHolder inflates layoutId into a binding,
 * and onBindViewHolder hands that binding, the position and the item to the subclass's
 * setVariable, then applies the bindings at once. Items can only be appended, through add.
 */
package com.dravevel.baselib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 单布局数据绑定列表适配器，子类在 setVariable 中给条目绑定数据
 */
abstract class RecyclerViewAdapter<B : ViewDataBinding, T>(private val layoutId: Int) :
    RecyclerView.Adapter<RecyclerViewAdapter.BindingViewHolder<B>>() {

    private val mList = mutableListOf<T>()

    /**
     * Appends without notifying the RecyclerView, so the caller has to call a notify method
     * afterwards or the new rows stay unseen.
     */
    fun add(list: List<T>) {
        mList.addAll(list)
    }

    abstract fun setVariable(mBinding: B, position: Int, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        setVariable(holder.binding, position, mList[position])
        // Applies the variables set just above right away instead of on the next frame, so a
        // recycled row doesn't briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = mList.size

    class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
