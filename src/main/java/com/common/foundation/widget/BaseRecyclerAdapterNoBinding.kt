/*
 * A generic RecyclerView adapter base for rows inflated from one fixed layout id, with no view
 * binding. onCreateViewHolder inflates mLayoutId into a VHNoBinding, and onBindViewHolder hands
 * the holder and the item at that position to the subclass's bindData. The list is replaced,
 * cleared, appended to, trimmed or updated through the helper methods, each followed by a change
 * notification. Item ids are the positions themselves.
 */
package com.common.foundation.widget

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 *    desc   : RecyclerView adapter 基类
 */
abstract class BaseRecyclerAdapterNoBinding<T : Any>(
    mContext: Context,
    mDatas: ArrayList<T>,
    mLayoutId: Int = 0
) :
    RecyclerView.Adapter<VHNoBinding>() {

    protected var mInflater: LayoutInflater
    protected var mDatas: ArrayList<T>
    private val mLayoutId: Int
    protected val resource: Resources

    init {
        this.mDatas = mDatas
        // Defaults to 0, so subclasses are expected to pass a real layout id before any row is
        // created.
        this.mLayoutId = mLayoutId
        mInflater = LayoutInflater.from(mContext)
        resource = mContext.resources
        setHasStableIds(true)
    }

    /**
     * 必须实现的方法，绑定视图数据
     * @param holder VHNoBinding
     * @param data 实体bean类
     * @param position 位置
     */
    abstract fun bindData(holder: VHNoBinding, data: T, position: Int)
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHNoBinding {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // adds the row itself.
        return VHNoBinding(mInflater.inflate(mLayoutId, parent, false))
    }

    override fun onBindViewHolder(holder: VHNoBinding, position: Int) {
        bindData(holder, mDatas[position], position)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * 刷新数据
     * @param datas
     */
    fun refreshData(datas: ArrayList<T>) {
        // Copies the given list, so later changes to the caller's list do not affect the adapter.
        mDatas = ArrayList(datas)
        this.notifyDataSetChanged()
    }

    /**
     * 清空数据
     */
    fun clearData() {
        // Clears in place, which also empties the caller's list if it is still the one passed to
        // the constructor.
        mDatas.clear()
        this.notifyDataSetChanged()
    }

    /**
     * 加载更多数据
     * @param datas
     */
    fun loadMoreData(datas: ArrayList<T>) {
        mDatas.addAll(datas)
        // Redraws every row rather than only the appended range.
        this.notifyDataSetChanged()
    }

    /**
     * 删除对应位置的数据Item
     * @param position
     */
    fun deleteItem(position: Int) {
        mDatas.removeAt(position)
        this.notifyItemRemoved(position)
        // Rows from position onward moved up one, so they are rebound with their new positions.
        this.notifyItemRangeChanged(position, mDatas.size)
    }

    /**
     * 更新对应位置的数据
     * @param position 位置
     * @param data 数据 bean实体
     */
    fun notifyItem(position: Int, data: T) {
        // A position outside the list throws here.
        mDatas[position] = data
        this.notifyItemChanged(position)
    }

    /**
     * 判断是否有数据
     *
     * @return true is no data
     */
    fun hasNoData(): Boolean {
        return itemCount <= 0
    }
}
