/*
 * Shows DailyLessonSentItem rows in a vertical list through a MultiTypeAdapter with one
 * PreparationItemBinder, and tracks which rows the user has checked. mItemList is the list the
 * adapter displays, and mSelectList holds the checked subset. Checking a row in the binder adds it
 * to or removes it from mSelectList, and then checkIsAllSelectStatus reports NOE, SOME or ALL to
 * the callback given to bindData or refreshAllData. Play, like and word taps on a row are passed
 * on to the caller's handlers along with this view. Each public method changes the two lists first
 * and then notifies the adapter.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.WordClickInterface
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.feature.preparation.PreparationItemBinder

class PreparationListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val mItemList = mutableListOf<DailyLessonSentItem>()
    private val mSelectList = mutableListOf<DailyLessonSentItem>()
    /**
     * Registers the single binder, so every row is drawn by PreparationItemBinder.
     */
    private val mAdapter by lazy { MultiTypeAdapter().apply { register(DailyLessonSentItem::class.java, mPreparationItemBinder) } }
    /**
     * Set by bindData or refreshAllData; a tap before either call does nothing.
     */
    private var mPlayClick: ((DailyLessonSentItem, PreparationListView) -> Unit)? = null
    private var mLikeClick: ((DailyLessonSentItem, PreparationListView) -> Unit)? = null
    private var mCheckSelectStatusBack: ((Int) -> Unit)? = null
    var mWordClickCallBack: WordClickInterface? = null

    companion object {
        const val SELECT_MODE_NOE = 0
        const val SELECT_MODE_SOME = 1
        const val SELECT_MODE_ALL = 2
    }

    /**
     * Fixed relay handed to the binder, so mWordClickCallBack can be set or replaced at any time
     * after construction.
     */
    private val mWordClickInterface = object : WordClickInterface {
        override fun onWordClick(
            word: String,
            textView: TextView?,
            x: Int,
            y: Int,
            w: Int,
            h: Int,
            message: Any,
            startIndex: Int,
        ) {
            mWordClickCallBack?.onWordClick(word, textView, x, y, w, h, message, startIndex)
        }
    }

    /**
     * Both blocks are lazy, and the adapter's block builds this binder. The first touch of
     * mAdapter in init therefore creates the binder, and by then mWordClickInterface is already
     * set, since it is declared above init.
     */
    private val mPreparationItemBinder by lazy {
        PreparationItemBinder({ item ->
            mPlayClick?.invoke(item, this@PreparationListView)
        }, { item ->
            mLikeClick?.invoke(item, this@PreparationListView)
        }, false, { item ->
            if (item.isSelected) {
                mSelectList.add(item)
            } else {
                mSelectList.remove(item)
            }
            checkIsAllSelectStatus()
        }, mWordClickInterface)
    }

    init {
        background = resources.getDrawable(R.drawable.shape_white_12)
        layoutManager = LinearLayoutManager(context)
        // The adapter reads mItemList itself, so every method below edits that list and then calls
        // a notify method.
        mAdapter.items = mItemList
        adapter = mAdapter
    }

    fun setSelectModel(selectMode: Boolean) {
        // Entering or leaving select mode starts from nothing checked.
        mPreparationItemBinder.isSelectModel = selectMode
        mItemList.forEach { it.isSelected = false }
        mSelectList.clear()
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

    fun bindData(
        data: DailyLessonSentList,
        playClick: (DailyLessonSentItem, PreparationListView) -> Unit,
        likeClick: (DailyLessonSentItem, PreparationListView) -> Unit,
        checkSelectStatusBack: ((Int) -> Unit)? = null,
    ) {
        // Appends rather than replaces, and a null list adds nothing; mSelectList is left as it
        // was.
        mItemList.addAll(data.list ?: emptyList())
        mPlayClick = playClick
        mLikeClick = likeClick
        mCheckSelectStatusBack = checkSelectStatusBack
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

    fun refreshAllData(
        data: DailyLessonSentList,
        playClick: (DailyLessonSentItem, PreparationListView) -> Unit,
        likeClick: (DailyLessonSentItem, PreparationListView) -> Unit,
        checkSelectStatusBack: ((Int) -> Unit)? = null,
    ) {
        mItemList.clear()
        mItemList.addAll(data.list ?: emptyList())
        mSelectList.clear()
        mPlayClick = playClick
        mLikeClick = likeClick
        mCheckSelectStatusBack = checkSelectStatusBack
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

    fun cleanALLData() {
        mItemList.clear()
        mSelectList.clear()
        mAdapter.notifyDataSetChanged()
    }

    fun bindData(
        data: List<DailyLessonSentItem>,
        playClick: (DailyLessonSentItem, PreparationListView) -> Unit,
        likeClick: (DailyLessonSentItem, PreparationListView) -> Unit,
    ) {
        // This overload keeps whatever selection callback was set before.
        mItemList.addAll(data)
        mPlayClick = playClick
        mLikeClick = likeClick
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

    fun insertData(data: List<DailyLessonSentItem>) {
        // Does not call checkIsAllSelectStatus, so the last reported status stays as it was until
        // the next call that checks.
        mItemList.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    fun changeMaskStatus(maskStatus: Int) {
        mItemList.forEach {
            it.mMaskStatus = maskStatus
        }
        mAdapter.notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return mItemList.isEmpty()
    }

    // 获取最后一个数据
    fun getLastItem(): DailyLessonSentItem? {
        return if (mItemList.isNotEmpty()) mItemList.last() else null
    }

    fun refreshData(data: DailyLessonSentItem, playLoad: Int) {
        // indexOf matches by equals, and the payload lets the binder do a partial rebind.
        val dataIndex = mItemList.indexOf(data)
        if (dataIndex > -1) {
            mAdapter.notifyItemChanged(dataIndex, playLoad)
        }
    }

    fun removeData(data: DailyLessonSentItem) {
        val dataIndex = mItemList.indexOf(data)
        if (dataIndex > -1) {
            // The item is removed from the list before notifyItemRemoved so the adapter's
            // positions match the data.
            mItemList.removeAt(dataIndex)
            mSelectList.remove(data)
            mAdapter.notifyItemRemoved(dataIndex)
        }
        checkIsAllSelectStatus()
    }

    fun selectAllData() {
        mItemList.forEach {
            it.isSelected = true
        }
        // Cleared first so that adding every item cannot leave duplicates.
        mSelectList.clear()
        mSelectList.addAll(mItemList)
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

    fun unSelectAllData() {
        mItemList.forEach {
            it.isSelected = false
        }
        mSelectList.clear()
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

    private fun checkIsAllSelectStatus() {
        // With 3 items and 3 checked, this reports ALL. With 3 items and 1 checked, it reports
        // SOME. An empty list with nothing checked reports NOE, because the size > 0 test fails.
        if (mSelectList.size == mItemList.size && mItemList.size > 0) {
            mCheckSelectStatusBack?.invoke(SELECT_MODE_ALL)
        } else if (mSelectList.size > 0) {
            mCheckSelectStatusBack?.invoke(SELECT_MODE_SOME)
        } else if (mSelectList.size == 0) {
            mCheckSelectStatusBack?.invoke(SELECT_MODE_NOE)
        } else {
            mCheckSelectStatusBack?.invoke(SELECT_MODE_NOE)
        }
    }

    fun getDeleteList(): MutableList<DailyLessonSentItem> {
        // Returns the live selection list itself, not a copy.
        return mSelectList
    }

    fun isSelectedModel(): Boolean {
        return mPreparationItemBinder.isSelectModel
    }

    fun deleteDataList(deleteList: List<DailyLessonSentItem>) {
        deleteList.forEach { item ->
            mSelectList.remove(item)
            // Removes the first equal item from each list, then refreshes everything at once.
            mItemList.remove(item)
        }
        checkIsAllSelectStatus()
        mAdapter.notifyDataSetChanged()
    }

}
