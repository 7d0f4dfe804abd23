/*
 * Lists unfamiliar words in a bottom sheet that can be swiped closed, using a MultiTypeAdapter
 * whose WordsBinder forwards play and like taps to the caller's lambdas. The same constructor list
 * backs both the adapter and refreshWordData, which redraws a single row with a payload instead of
 * rebinding the whole list.
 */
package com.solravan.ai.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.data.bean.UnfamiliarWordItem
import com.solravan.ai.databinding.DialogSeeAllWordBinding
import com.solravan.ai.feature.lesson.WordsBinder

class SeeAllWordDialog(
    context: Context,
    val dataList: List<UnfamiliarWordItem>,
    val likeClick: (UnfamiliarWordItem) -> Unit,
    val playClick: (UnfamiliarWordItem) -> Unit
) : BaseBottomSheetDialog<DialogSeeAllWordBinding>(context, slideToClose = true) {

    private val wordsAdapter by lazy {
        MultiTypeAdapter().apply {
            register(UnfamiliarWordItem::class.java, WordsBinder({
                playClick.invoke(it)
            }, {
                likeClick.invoke(it)
            }))
        }
    }
    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        wordsAdapter.items = dataList
        binding.recyclerView.adapter = wordsAdapter
        wordsAdapter.notifyDataSetChanged()
    }

    fun refreshWordData(
        unfamiliarWordItem: UnfamiliarWordItem,
        playLoad: Int
    ){
        // indexOf matches by equals against the constructor list and takes the first match. An
        // item not in the list gives -1, and no row is redrawn.
        val itemPosition = dataList.indexOf(unfamiliarWordItem)
        if(itemPosition > -1){
            wordsAdapter.notifyItemChanged(itemPosition, playLoad)
        }

    }
}
