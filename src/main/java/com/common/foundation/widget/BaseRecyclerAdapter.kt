/*
 * A generic RecyclerView adapter base that holds a list of items and gives each row a view
 * binding, leaving the filling of each row to a subclass's bindData. onCreateViewHolder inflates
 * the binding type named by the subclass's generic arguments and wraps it in a VH.
 * onBindViewHolder casts that binding back to VB and passes it with the item at the position. The
 * helper methods replace, clear, append to, remove from or update the list, and each one follows
 * the change with the matching notification.
 */
package com.common.foundation.widget

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.common.foundation.viewbind.ViewBindingUtil

/**
 *    desc   : RecyclerView adapter 基类
 */
abstract class BaseRecyclerAdapter<T : Any,VB:ViewBinding>(
    private val mContext: Context,
    dataList: ArrayList<T>
) :
    RecyclerView.Adapter<VH>() {

    protected var mInflater: LayoutInflater
    protected var dataList: ArrayList<T>
    protected val resource: Resources
    protected val context: Context


    init {
        this.dataList = dataList
        mInflater = LayoutInflater.from(mContext)
        resource = mContext.resources
        context = mContext
        // Stable ids come from getItemId, which returns the position, so an id belongs to a slot
        // rather than to an item.
        setHasStableIds(true)
    }

    /**
     * 必须实现的方法，绑定视图数据
     *
     * @param holder      VH
     * @param viewBinding viewBinding
     * @param data        实体bean类
     * @param position    位置
     */
    abstract fun bindData(
        holder: VH,
        viewBinding: VB,
        data: T,
        position: Int
    )

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        //根据泛型参数inflate出对应的binding实例
        val binding: VB = ViewBindingUtil.inflateWithGeneric(this, parent)
        //更改item的宽高
       binding.root.layoutParams = ViewGroup.LayoutParams(-1,-2)
        // The holder keeps the binding so that onBindViewHolder can cast it back to VB.
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Every holder was built in onCreateViewHolder around a VB, so casting its binding back
        // gives bindData the type it expects.
        bindData(holder, holder.viewBindingAdapter<VB>()!!, dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 刷新数据
     */
    fun refreshData(datas: ArrayList<T>) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        dataList = ArrayList(datas)
        this.notifyDataSetChanged()
    }

    /**
     * 清空数据
     */
    fun clearData() {
        // Clears in place; until refreshData has replaced it, this is the same list the
        // constructor received, so the caller's list empties too.
        dataList.clear()
        this.notifyDataSetChanged()
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData(datas: ArrayList<T>) {
        val oldSize = dataList.size
        dataList.addAll(datas)
        // With 10 old items and 5 new ones, this reports positions 10 to 14 as inserted.
        this.notifyItemRangeInserted(oldSize, datas.size)
    }

    /**
     * 删除对应位置的数据Item
     */
    fun deleteItem(position: Int) {
        dataList.removeAt(position)
        this.notifyItemRemoved(position)
        // Each row from position onward has moved up one and bindData receives its position, so
        // those rows are rebound.
        this.notifyItemRangeChanged(position, dataList.size)
    }

    /**
     * 更新对应位置的数据
     */
    fun notifyItem(position: Int, data: T) {
        // Replaces the item and rebinds only that row; a position outside the list throws.
        dataList[position] = data
        this.notifyItemChanged(position)
    }

    /**
     * 是否为最后一条数据
     */
    fun isLastData(position: Int): Boolean = ((itemCount - 1) == position)

    /**
     * 判断是否有数据
     */
    fun hasNoData(): Boolean = (itemCount <= 0)

    companion object {
        // Tag for log output.
        const val TAG: String = "BaseRecyclerAdapter"
    }
}
