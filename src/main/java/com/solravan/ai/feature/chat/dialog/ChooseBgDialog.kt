/*
 * Shows a non-cancelable bottom sheet listing background choices, with the choice cached in
 * CacheManager preselected. On a tap it stores the new choice, reports it through selectImageBlock
 * and closes. mItemList backs the adapter and mLastSelectItem tracks the selected entry, and
 * initViews must fill both before any click can arrive.
 */
package com.solravan.ai.feature.chat.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChooseBgItem
import com.solravan.ai.databinding.DialogChooseBgBinding
import android.content.Context

class ChooseBgDialog(
    context: Context,
    val selectImageBlock: (ChooseBgItem) -> Unit
) : BaseBottomSheetDialog<DialogChooseBgBinding>(
    context,
    cancelable = false,
) {

    /**
     * This stays null when the cached id matches none of the built items.
     */
    private var mLastSelectItem: ChooseBgItem? = null
    private val mItemList = mutableListOf<ChooseBgItem>()

    private val chooseBgAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                ChooseBgItem::class.java,
                ChooseBgBinder(
                    clickBlock = {
                        if (mLastSelectItem == it) return@ChooseBgBinder

                        val index = mItemList.indexOf(it)
                        it.isSelected = true
                        if (mLastSelectItem == null) {
                            // When nothing was marked before, only the tapped row needs redrawing.
                            if (index > -1) {
                                this.notifyItemChanged(index)
                            }
                        } else {
                            mLastSelectItem?.isSelected = false
                            // Every row is redrawn so that both the old and the new selection
                            // states appear.
                            this.notifyDataSetChanged()
                        }
                        mLastSelectItem = it
                        CacheManager.setChooseRoleBg(it.chooseBgId)
                        selectImageBlock.invoke(it)
                        binding.recyclerView.post {
                            // The dismiss is posted so it runs after the click handler and the
                            // redraw request have returned.
                            dismiss()
                        }
                    },
                    isLastPosition = {
                        mItemList.indexOf(it) == mItemList.size - 1
                    }
                ),
            )
        }
    }

    override fun initViews() {
        val chooseBgId = CacheManager.getChooseRoleBg()
        // Builds ids 1 through 7, which makes seven items. With a cached id of 3, only the item at
        // index 2 starts selected, and isLastPosition matches index 6.
        for (i in 1 until 8) {
            val chooseBgItem = ChooseBgItem(i, chooseBgId == i)
            if (chooseBgId == i) {
                mLastSelectItem = chooseBgItem
            }
            mItemList.add(chooseBgItem)
        }

        chooseBgAdapter.items = mItemList
        binding.recyclerView.adapter = chooseBgAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        if (null != mLastSelectItem) {
            val index = mItemList.indexOf(mLastSelectItem)
            if (index > -1) {
                binding.recyclerView.scrollToPosition(index)
            }
        }

        binding.topSpace.setOnClickListener {
            dismiss()
        }
    }
}
