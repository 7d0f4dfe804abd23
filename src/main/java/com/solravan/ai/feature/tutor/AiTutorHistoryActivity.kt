/*
 * Shows a paged list of a user's past tutor sessions grouped under time-range headings, and lets
 * the user open a session, delete one or start a new chat. Pages are requested from
 * AiTutorViewModel on first load, on load-more and on empty-view retry. Each page that has items
 * is merged into mTreeMap, keyed by sequence, and compAllData then rebuilds mItemArray as heading,
 * sessions, next heading and so on, with a trailing bottom item. The adapter renders mItemArray
 * directly, so every change must keep it and mTreeMap in step. Deletions come back through the
 * deleteTutorHistory flow, which removes the session from both and drops its heading once the
 * group is empty.
 */
package com.solravan.ai.feature.tutor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.BottomSeesionItem
import com.solravan.ai.data.bean.TutorSessionHistoryItem
import com.solravan.ai.data.bean.TutorSessionHistoryTitleItem
import com.solravan.ai.data.bean.TutorSessionType
import com.solravan.ai.data.livedata.AiTutorDeleteEvent
import com.solravan.ai.databinding.ActivityAiTutorHistoryBinding
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.DeleteRedPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AiTutorHistoryActivity : Hilt_AiTutorHistoryActivity<ActivityAiTutorHistoryBinding>() {

    private val mViewModel: AiTutorViewModel by viewModels2()

    override fun getViewModels(): ArrayList<BaseViewModel> = arrayListOf(mViewModel)

    private var userId: Int? = null

    /**
     * Flat list the adapter displays. compAllData rebuilds it and deletions edit it in place. Its
     * order is each group's heading followed by that group's sessions, groups ascending by
     * sequence, ending with mBottomSeesionItem.
     */
    val mItemArray = arrayListOf<TutorSessionType>()

    /**
     * Sessions grouped by sequence, with null stored as 0. TreeMap keeps keys ascending, so group
     * 1 is emitted before 3, and 3 before 10.
     */
    val mTreeMap = TreeMap<Int, ArrayList<TutorSessionHistoryItem>>()

    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so
     * after an empty or failed page the next load-more asks for the same page again.
     */
    var mCurrentPage = 1

    private val loadPage = 20

    val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                TutorSessionHistoryTitleItem::class.java,
                AiTutorHistoryTitleBinder(canShowLine = { mItemArray.indexOf(it) != 0 })
            )
            // A tap on a session opens it in history mode and closes this screen. A long press
            // shows a delete popup anchored at the row's right edge, and confirming asks the view
            // model to delete that session.
            register(
                TutorSessionHistoryItem::class.java, AiTutorHistoryContentBinder(
                    onItemClick = {
                        Launch.skipAiTutorChatActivity(
                            this@AiTutorHistoryActivity,
                            it.sessionId,
                            AiTutorFragment.CHAT_MODE_HISTROY,
                            it.ttId
                        )
                        finish()
                    }, onItemLongClick = { sessionData, view ->
                        DeleteRedPopupWindow(view.context, sessionData) {
                            // The outcome arrives through the deleteTutorHistory collector in
                            // initViews.
                            mViewModel.deleteUserTutorSessions(item = it)
                        }.showAsDropDown(view, view.width, 0)
                    }
                )
            )
            register(BottomSeesionItem::class.java, BottomBinder())
        }
    }

    /**
     * A single shared instance, so the checks mItemArray[0] == mBottomSeesionItem can tell that
     * the list holds only the footer.
     */
    private val mBottomSeesionItem by lazy {
        BottomSeesionItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {

        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The adapter shares this same list object, so the later clear, add and removeAt calls on
        // mItemArray are what it shows after each notify call.
        mAdapter.items = mItemArray
        binding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@AiTutorHistoryActivity)
        }

        lifecycleScope.launch {
            mViewModel.deleteTutorHistory.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // The deletion counts only if the second part of the result pair reports
                        // delete as true; a null at any step counts as not deleted.
                        val isDelete = it.t?.second?.delete ?: false
                        if (isDelete) {
                            it.t?.first?.let { item ->
                                val indexOf = mItemArray.indexOf(item)
                                // The heading is used only when the session was the last one in
                                // its group, and then it sits directly above the session. For
                                // example, deleting B from [H1, A, H2, B, footer] removes index 3
                                // and then index 2, leaving [H1, A, footer].
                                val titleIndex = indexOf - 1
                                // The deleted id is posted on LiveDataBus even when the session is
                                // no longer found in the list.
                                item.sessionId?.let { sessionId ->
                                    LiveDataBus.getLiveData(AiTutorDeleteEvent::class.java).postValue(
                                        AiTutorDeleteEvent(sessionId = sessionId)
                                    )
                                }
                                // Skips the list update when the session is not in mItemArray,
                                // where indexOf returns -1.
                                if (indexOf > -1 && indexOf < mItemArray.size) {
                                    mItemArray.removeAt(indexOf)
                                    // Items are grouped under "sequence ?: 0" in addData
                                    val sequence = item.sequence ?: 0
                                    // The group list is stored in mTreeMap itself, so remove
                                    // updates the group in place.
                                    val list = mTreeMap[sequence]
                                    if (!list.isNullOrEmpty()) {
                                        list.remove(item)
                                    }
                                    //如果list为空 那么 上面的对话框也要移除
                                    if (list.isNullOrEmpty()) {
                                        mTreeMap.remove(sequence)
                                        // Removing the heading as well shifts two positions, so
                                        // the whole list is refreshed rather than one removal
                                        // being notified.
                                        if (titleIndex > -1) {
                                            mItemArray.removeAt(titleIndex)
                                            mAdapter.notifyDataSetChanged()
                                        } else {
                                            mAdapter.notifyItemRemoved(indexOf)
                                        }
                                    } else {
                                        mAdapter.notifyItemRemoved(indexOf)
                                    }
                                    // A list holding only the footer has no sessions left.
                                    if (mItemArray.isEmpty() || mItemArray[0] == mBottomSeesionItem) {
                                        binding.emptyView.showEmpty()
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.userTutorSessionHistory.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // An empty page means there is no more data. Loading stops, the empty
                        // state appears if only the footer is shown, and mCurrentPage is not
                        // advanced.
                        if (it.t.isNullOrEmpty()) {
                            binding.swiperRefreshLayout.finishLoadMore()
                            if (mItemArray.isEmpty() || mItemArray[0] == mBottomSeesionItem) {
                                binding.emptyView.showEmpty()
                            }
                        } else {

                            // The whole list is rebuilt because new sessions can join groups that
                            // already sit above the footer.
                            addData(it.t)
                            compAllData()
                            mCurrentPage++
                            mAdapter.notifyDataSetChanged()

                            binding.emptyView.visibility = View.GONE
                            binding.swiperRefreshLayout.finishLoadMore()
                        }
                    }

                    // The error state is shown only when nothing is listed; its retry requests the
                    // same page again.
                    ResultType.GenericException -> {
                        binding.swiperRefreshLayout.finishLoadMore()
                        if (mItemArray.isEmpty()) {
                            binding.emptyView.showError()
                        }
                    }

                    else -> {}
                }
            }
        }

        // Pull-to-refresh is off, so pages are only ever appended through load-more.
        binding.swiperRefreshLayout.setEnableRefresh(false)
        binding.swiperRefreshLayout.setOnLoadMoreListener {
            getUserTutorSessionsHistory()
        }

        binding.emptyView.setClickCallBack {
            getUserTutorSessionsHistory()
        }

        binding.createNewConversationCl.setOnClickListener {
            // Rapid repeat taps are ignored so that only one chat screen opens.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipAiTutorChatActivity(this@AiTutorHistoryActivity, null, AiTutorFragment.CHAT_MODE_NEW)
            finish()
        }

        // First load, which requests page 1.
        getUserTutorSessionsHistory()
    }

    private fun getUserTutorSessionsHistory() {
        mViewModel.getUserTutorSessions(
            udlmdId = userId,
            currentPage = mCurrentPage,
            pageSize = loadPage
        )
    }

    /**
     * Appends each session to the list for its sequence, creating that list on first use.
     * Duplicates are not checked, so a session returned in two pages is listed twice.
     */
    fun addData(data: List<TutorSessionHistoryItem>) {
        data.forEach {
            val sequence = it.sequence ?: 0
            var list = mTreeMap[sequence]
            if (list == null) {
                list = arrayListOf()
                mTreeMap[sequence] = list
            }
            list.add(it)
        }
    }

    /**
     * For each non-empty group in ascending key order, adds a heading built from the first
     * session's sequence and key, then the group's sessions, and finally the footer. For example,
     * groups {1:[A,B], 4:[C]} give [heading 1, A, B, heading 4, C, footer].
     */
    fun compAllData() {
        mItemArray.clear()
        val mKeys = mTreeMap.keys
        for (key in mKeys) {
            val list = mTreeMap[key]
            if (list.isNullOrEmpty()) {
                continue
            }
            val first = list[0]
            val mTitleText = getTitleBySequence(first.sequence ?: 0)
            mItemArray.add(TutorSessionHistoryTitleItem(mTitleText, first.key))
            list.forEach {
                mItemArray.add(it)
            }
        }
        mItemArray.add(mBottomSeesionItem)
    }

    /**
     * Sequences 1 to 9 map to relative-time headings; 10, 0 and any other value use the "more"
     * text.
     */
    private fun getTitleBySequence(sequence: Int): String {
        val title = resources.getString(
            when (sequence) {
                1 -> R.string.recently
                2 -> R.string.one_week_ago
                3 -> R.string.two_weeks_ago
                4 -> R.string.one_month_ago
                5 -> R.string.two_months_ago
                6 -> R.string.three_months_ago
                7 -> R.string.four_months_ago
                8 -> R.string.five_months_ago
                9 -> R.string.six_months_ago
                10 -> R.string.more
                else -> R.string.more
            }
        )
        return title
    }
}
