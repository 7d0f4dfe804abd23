/*
 * Shows a white card listing at most ten DailyLessonSentItem rows in a RecyclerView, with a footer
 * revealed when more than ten are supplied. bindData stores the three click callbacks and refills
 * mWordItemList, which the adapter uses as its items list. Play and like taps from
 * PreparationItemBinder are passed on together with this view.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.databinding.LayoutSeeAllListViewBinding
import com.solravan.ai.feature.preparation.PreparationItemBinder

class SeeAllListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * These stay null until bindData runs; the binder lambdas call them with ?., so taps before
     * binding do nothing.
     */
    private var playClick: ((data: DailyLessonSentItem, position:SeeAllListView) -> Unit)? = null
    private var likeClick: ((data: DailyLessonSentItem, position:SeeAllListView) -> Unit)? = null
    private var seeAllClick: (() -> Unit)? = null

    private val mWordItemList = ArrayList<DailyLessonSentItem>()
    /**
     * Created on first use in the init block below; its items are mWordItemList itself, so changes
     * to that list reach the screen once a notify call is made.
     */
    private val wordsAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = PreparationItemBinder(
                {
                    playClick?.invoke(it,this@SeeAllListView)
                },
                {
                    likeClick?.invoke(it,this@SeeAllListView)
                },
                false,
                {

                }
            )
            register(DailyLessonSentItem::class.java, binder)
            items = mWordItemList
        }
    }

    init {
        setBackgroundResource(R.drawable.shape_white_12)
    }
    private lateinit var binding: LayoutSeeAllListViewBinding
    init {
        binding = LayoutSeeAllListViewBinding.inflate(LayoutInflater.from(context), this)
        wordsAdapter.items = mWordItemList
        binding.recycleView.layoutManager =  LinearLayoutManager(binding.recycleView.context)
        binding.recycleView.adapter = wordsAdapter
        binding.seeAllLl.setOnClickListener {
            // Taps that come too quickly after the previous one are dropped, so seeAllClick does
            // not run twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            seeAllClick?.invoke()
        }
    }

    fun bindData(list: List<DailyLessonSentItem>,
                 playClick: (data: DailyLessonSentItem, position: SeeAllListView) -> Unit,
                 likeClick: (data: DailyLessonSentItem, position: SeeAllListView) -> Unit,
                 seeAllClick: () -> Unit){
        this.playClick = playClick
        this.likeClick = likeClick
        this.seeAllClick = seeAllClick
        mWordItemList.clear()
        // With 15 items, only the first 10 are shown and the footer appears; with exactly 10, all
        // are shown and the footer is hidden.
        if(list.size > 10){
            for (i in 0 until 10) {
                mWordItemList.add(list[i])
            }
            binding.wordBottomView.isVisible = true
        }else{
            mWordItemList.addAll(list)
            binding.wordBottomView.isVisible = false
        }
        wordsAdapter.notifyDataSetChanged()


    }

    fun isEmpty() = mWordItemList.isEmpty()

    fun refreshData(data: DailyLessonSentItem, playLoad: Int) {
        // indexOf relies on DailyLessonSentItem equality and returns -1 for items not in the shown
        // ten, which are skipped; the payload lets the binder rebind only part of the row.
        val indexOf = mWordItemList.indexOf(data)
        if(indexOf > -1){
            wordsAdapter.notifyItemChanged(indexOf,playLoad)
        }
    }

    /**
     * Callbacks and footer visibility are left as they were.
     */
    fun cleanAllData(){
        mWordItemList.clear()
        wordsAdapter.notifyDataSetChanged()
    }


}
