/*
 * Shows one row that holds a nested list of created roles, filled from SwitchRoleViewModel flows
 * rather than from the bound String. Each holder owns an inner adapter that uses
 * CreatedRoleBinder. A row tap goes to clickBlock, and the more button opens a delete popup that
 * remembers the chosen role. Binding starts two collectors on the lifecycle scope, at most once
 * per holder, and then asks the view model to reload. The list collector replaces the rows, and
 * the delete collector removes the matching row by id. Recycling cancels both collectors.
 */
package com.solravan.ai.feature.role

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlay
import com.solravan.ai.widget.DecorationFactory2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreatedRoleListBinder(
    private val activity: Activity,
    private val lifecycleScope: LifecycleCoroutineScope,
    internal val switchRoleViewModel: SwitchRoleViewModel,
    val clickBlock: (RolePlay) -> Unit,
) : ItemViewBinder<String, CreatedRoleListBinder.Holder>() {

    companion object {
        const val TAG: String = "CreatedRoleListBinder"
        /**
         * Payload that runs bind again, which requests a fresh list.
         */
        const val PAYLOAD_REFRESH: String = "refresh"
    }

    /**
     * Carries the role that the delete action applies to; update returns the same window so it can
     * be chained into showAsDropDown.
     */
    inner class DeletePopupWindow(v: View) : PopupWindow(v) {
        var rolePlay: RolePlay? = null
        fun update(rolePlay: RolePlay): DeletePopupWindow {
            this.rolePlay = rolePlay
            return this
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: MultiTypeAdapter = MultiTypeAdapter()

        /**
         * Passed to the adapter as its items, so clearing, refilling and removing rows here
         * changes the adapter's data directly.
         */
        var itemList: ArrayList<RolePlay> = ArrayList()

        /**
         * Built on the first more-button tap and then reused for every row in this holder.
         */
        private val popupWindow: DeletePopupWindow by lazy {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.pop_window_delete, null)
            val popupWindow = DeletePopupWindow(view)
            val deleteTextView: TextView = view.findViewById(R.id.delete_tv)
            deleteTextView.setOnClickListener {
                popupWindow.rolePlay?.let {
                    switchRoleViewModel.deleteRolePlay(it.id)
                }
                popupWindow.dismiss()
            }
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            // Puts the activity window back to full opacity whenever the popup closes.
            popupWindow.setOnDismissListener {
                val attributes = activity.window.attributes
                attributes.alpha = 1f
                activity.window.attributes = attributes
            }
            popupWindow
        }

        val context: Context = itemView.context
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)

        init {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(DecorationFactory2.obtain(top = 6, bottom = 6))
            recyclerView.adapter = adapter
            // The more button shows the shared popup below the tapped view, shifted 250 px left
            // and 50 px down.
            adapter.register(RolePlay::class.java, CreatedRoleBinder(
                clickBlock = {
                    clickBlock.invoke(it)
                },
                moreBlock = { rolePlay, view ->
                    popupWindow.update(rolePlay)
                        .showAsDropDown(view, -250, 50, Gravity.BOTTOM or Gravity.START)
                }
            ))
        }

        private val collectJobs: ArrayList<Job> = ArrayList()

        fun stopCollectors() {
            collectJobs.forEach { it.cancel() }
            collectJobs.clear()
        }

        private fun startCollectors() {
            // Stops repeated binds from starting duplicate collectors; stopCollectors empties the
            // list, so the next bind starts new ones.
            if (collectJobs.isNotEmpty()) return
            // Collectors run on the supplied lifecycle scope. They are cancelled when this holder
            // is recycled and started again on its next bind.
            collectJobs += lifecycleScope.launch {
                switchRoleViewModel.rolePlayList.collect {
                    when (it.type) {
                        ResultType.OK -> {
                            // A null result is skipped and the current rows stay as they are.
                            val value = it.t ?: return@collect
                            itemList.clear()
                            itemList.addAll(value)
                            adapter.items = itemList
                            adapter.notifyDataSetChanged()
                        }

                        else -> {}
                    }

                }
            }

            collectJobs += lifecycleScope.launch {
                switchRoleViewModel.deleteRolePlay.collect {
                    when (it.type) {
                        ResultType.OK -> {
                            val value = it.t ?: return@collect
                            // The delete flow emits the removed id. For example, with ids [4, 7,
                            // 9] and value 7, index 1 is removed and only that position animates
                            // out. An id that is not in the list changes nothing.
                            val index = itemList.indexOfFirst { item -> item.id == value }
                            if (index >= 0) {
                                itemList.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        /**
         * The bound String is not used here. This starts the collectors if needed and requests a
         * reload, and the rows arrive through the `rolePlayList` collector.
         */
        fun bind() {
            startCollectors()
            switchRoleViewModel.getRolePlayList()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_created_role_list, parent, false)
        return Holder(view)
    }

    /**
     * Cancels the collectors so a recycled holder stops updating its nested list.
     */
    override fun onViewRecycled(holder: Holder) {
        holder.stopCollectors()
    }

    override fun onBindViewHolder(holder: Holder, item: String) {
        Log.d(TAG, "onBindViewHolder: $item")
        holder.bind()
    }

    override fun onBindViewHolder(holder: Holder, item: String, payloads: List<Any>) {
        Log.d(TAG, "onBindViewHolder: $item")
        // Empty payloads mean a full bind. Otherwise bind runs once for each PAYLOAD_REFRESH, and
        // other payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload in payloads) {
                when (payload) {
                    PAYLOAD_REFRESH -> {
                        holder.bind()
                    }

                    else -> {}
                }
            }
        }
    }
}
