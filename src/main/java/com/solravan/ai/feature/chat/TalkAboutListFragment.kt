/*
 * Shows a two-column grid of talk-about items for one category, taken from the fragment arguments,
 * and hands a tapped item to the callback given to setCallBack. initViews starts collecting
 * talkAbout, then asks the activity-scoped TalkAboutViewModel to load that category and passes it
 * talkAboutInternal to emit results into. Each result that matches this category replaces the
 * shared mItemDataS list that the adapter displays. The empty view shows an empty or error state
 * only when nothing is shown yet, and tapping it reloads.
 */
package com.solravan.ai.feature.chat

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dp2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.databinding.FragmentTalkAboutListBinding
import com.solravan.ai.feature.chat.view.TalkAboutBinder
import com.solravan.ai.ResultType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Talk about
 */
class TalkAboutListFragment : BaseFragment<FragmentTalkAboutListBinding>() {
    /**
     * Read only when an item is tapped, so a callback set after the adapter exists is still used;
     * while it is null, taps do nothing.
     */
    private var mCallBack: ((TalkAboutItem) -> Unit)? = null
    fun setCallBack(callBack: (TalkAboutItem) -> Unit) {
        this.mCallBack = callBack
    }

    /**
     * Stays 0 when there are no arguments or the key is missing.
     */
    @JvmField var mCategoryId = 0
    private var mJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            // Read before initViews runs, because the load request and the result filter both use
            // this id.
            mCategoryId = arguments.getInt(EXTRA_CATEGORY_ID, 0)
        }
        super.initVariables(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        adapter.items = mItemDataS
        binding.recyclerView.setAdapter(adapter)
        val layoutManager: GridLayoutManager = GridLayoutManager(getContext(), 2)
        binding.recyclerView.setLayoutManager(layoutManager)
        // Keeps a second margin decoration off this RecyclerView, which would double the insets.
        if (binding.recyclerView.getItemDecorationCount() < 1) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    val itemPosition: Int = parent.getChildAdapterPosition(view)
                    // With 2 spans and one span per item, even positions fall in the left column.
                    // Position 4 gets 20dp on the left and 7dp on the right, and position 3 gets
                    // the reverse. NO_POSITION is -1, and -1 % 2 is -1, so it takes the
                    // right-column branch.
                    if (itemPosition % 2 == 0) {
                        // 第一列的item
                        outRect.set(
                            dp2px(supportContext, 20f), dp2px(
                                supportContext,
                                4f
                            ), dp2px(supportContext, 7f),
                            dp2px(supportContext, 4f)
                        )
                    } else {
                        // 第二列的item
                        outRect.set(
                            dp2px(supportContext, 7f), dp2px(
                                supportContext,
                                4f
                            ), dp2px(supportContext, 20f),
                            dp2px(supportContext, 7f)
                        )
                    }
                }
            })
        }

        // Collection starts before loadTalkAbout, so results emitted into the replay-less shared
        // flow reach this collector.
        mJob = lifecycleScope.launch {
            talkAbout.collect { pair ->
                if (pair.first != mCategoryId) {
                    return@collect
                }
                when (pair.second.type) {
                    ResultType.OK -> {
                        val t = pair.second.t
                        if (t == null || t.size <= 0) {
                            // An empty result leaves any items already shown in place and shows
                            // the empty state only when the list is empty.
                            if (mItemDataS.isEmpty()) {
                                binding.emptyView.showEmpty()
                            }
                            return@collect
                        }
                        binding.emptyView.visibility = View.GONE
                        // The whole list is replaced, not appended, so a reload never duplicates
                        // items.
                        mItemDataS.clear()
                        mItemDataS.addAll(t)
                        adapter.notifyDataSetChanged()
                    }

                    ResultType.GenericException -> {
                        // A failure keeps the current items on screen and shows the error state
                        // only when there is nothing to show.
                        if (mItemDataS.isEmpty()) {
                            binding.emptyView.showError()
                        }
                    }

                    else -> {}
                }
            }
        }
        loadTalkAbout()
        binding.emptyView.setClickCallBack { loadTalkAbout() }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
    }

    private fun loadTalkAbout() {
        binding.loadingView.visibility = View.VISIBLE
        // The lambda hides the loading view, and the results arrive through talkAboutInternal into
        // the collector above.
        mViewModel.getTalkAbout(mCategoryId, {
            binding.loadingView.visibility = View.GONE
            Unit
        }, talkAboutInternal)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops the collector started in initViews.
        if (mJob != null) {
            mJob!!.cancel()
        }
        super.onDestroy()
    }

    private val mViewModel: TalkAboutViewModel by activityViewModels2()
    /**
     * Created with no replay and no buffer, so a value emitted while nothing collects is lost.
     */
    private val talkAboutInternal = MutableSharedFlow<Pair<Int, Result2<List<TalkAboutItem>>>>()
    val talkAbout: SharedFlow<Pair<Int, Result2<List<TalkAboutItem>>>> = talkAboutInternal

    /**
     * Built lazily on first use in initViews, with one binder for TalkAboutItem that forwards taps
     * to mCallBack.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().also {
            it.register(
                TalkAboutItem::class.java,
                TalkAboutBinder { t: TalkAboutItem -> mCallBack?.invoke(t) })
        }
    }

    /**
     * The same list instance is set as adapter.items, so changing it and then calling
     * notifyDataSetChanged updates the grid.
     */
    @JvmField val mItemDataS: ArrayList<TalkAboutItem> = ArrayList()

    companion object {
        const val TAG: String = "TalkAboutListFragment"

        // Argument key that initVariables reads the category id from.
        const val EXTRA_CATEGORY_ID: String = "category_id"
    }
}
