/*
 * Shows a full-height bottom sheet that loads talk-about categories from the view model and turns
 * each one into a tab title plus a TalkAboutListFragment page in a ViewPager2, ordered by
 * dictSort. initViews starts collecting the category flow, wires retry and dismiss clicks,
 * requests the data, and then attaches the adapter. The adapter sits over the shared mFragments
 * list, which the collector fills later and announces with notifyDataSetChanged. Tab clicks and
 * page changes keep the tab strip and pager in step. After each page change, nested scrolling is
 * handed to the selected page's list, so the sheet drags with the visible list.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.DisplayUtils
import com.common.foundation.utils.StatusBarUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TalkAboutCategorysItem
import com.solravan.ai.data.bean.TalkAboutItem
import com.solravan.ai.databinding.DialogTalkAboutBinding
import com.solravan.ai.feature.chat.TalkAboutListFragment
import com.solravan.ai.feature.chat.TalkAboutViewModel
import com.solravan.ai.feature.chat.adapter.ItemFragmentStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * fragmentManager and talkLifecycle host the page fragments. callBack receives the item picked in
 * any page, and the dialog dismisses right after.
 */
class TalkAboutDialog(
    context: Context,
    val fragmentManager: FragmentManager,
    val talkLifecycle: Lifecycle,
    val viewModel: TalkAboutViewModel,
    val callBack: (talk: TalkAboutItem) -> Unit
) : BaseBottomSheetDialog<DialogTalkAboutBinding>(context, false, true) {
    /**
     * Keeps the collector so onDetachedFromWindow can cancel it, since it runs in the view model's
     * scope, not the dialog's.
     */
    private var mJob: Job? = null
    /**
     * The collector appends to this list and fragmentAdapter reads it by reference, so the pager
     * only sees new pages after notifyDataSetChanged.
     */
    private val mFragments = arrayListOf<TalkAboutListFragment>()

    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        //设置全屏高度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Clears the window's default background so only the sheet layout draws.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun initViews() {
        mJob = viewModel.lifecycleScope.launch {
            viewModel.talkAboutCategorys.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A null list and an empty list both show the empty view, not the error
                        // view.
                        if (it.t != null && it.t!!.isNotEmpty()) {
                            val newList =
                                it.t!!.sortedBy { array -> array.dictSort ?: 0 }
                            addTap(newList)
                            // Tab views exist only after addTap, so the first tab can be
                            // highlighted here.
                            binding.tabScrollVh.setTapSelected(0)
                            for (index in newList.indices) {
                                val bundle = Bundle().apply {
                                    putInt(
                                        "category_id",
                                        newList[index].dictCode ?: 0
                                    )
                                }
                                mFragments.add(
                                    (Fragment.instantiate(
                                        mContext,
                                        TalkAboutListFragment::class.java.name,
                                        bundle
                                    ) as TalkAboutListFragment).apply {
                                        // Every page reports the choice through callBack first,
                                        // then closes the dialog.
                                        setCallBack {
                                            this@TalkAboutDialog.callBack.invoke(it)
                                            this@TalkAboutDialog.dismiss()
                                        }
                                    })
                            }
                            binding.viewPager2.currentItem = 0
                            binding.viewPager2.adapter?.notifyDataSetChanged()
                            binding.emptyView.visibility = View.GONE
                        } else {
                            binding.emptyView.showEmpty()
                        }
                    }

                    // Init is skipped so the flow's starting value shows neither empty nor error.
                    ResultType.Init -> {}
                    else -> {
                        // Any other result shows the error view, whose click retries the load.
                        binding.emptyView.showError()
                    }
                }
            }
        }

        binding.emptyView.setClickCallBack {
            getTalkAboutCategorys()
        }
        binding.topSpace.setOnClickListener {
            dismiss()
        }
        getTalkAboutCategorys()
        // The adapter is attached while mFragments may still be empty; pages appear once the
        // collector notifies.
        binding.viewPager2.adapter = fragmentAdapter
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.registerOnPageChangeCallback(mOnPageChangeCallBack)

        val layoutParams = binding.root.layoutParams
        // Caps the sheet at screen height minus the status bar, so it stops below the status bar.
        layoutParams.height =
            DisplayUtils.getRealScreenHeight() - StatusBarUtils.getStatusBarHeight(mContext)
        binding.root.layoutParams = layoutParams
        // ViewPager2's inner RecyclerView scrolls horizontally, so it must not take part in the
        // sheet's vertical nested scrolling.
        val mRecyclerView =
            binding.viewPager2.children.find { it is RecyclerView } as RecyclerView?
        if (mRecyclerView != null) {
            mRecyclerView.isNestedScrollingEnabled = false
            mRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    /**
     * Created on first read in initViews, over the same mFragments list.
     */
    private val fragmentAdapter: FragmentStateAdapter by lazy {
        ItemFragmentStateAdapter(mFragments, fragmentManager, talkLifecycle)
    }


    /**
     * Visits pages 0..currentPosition. For position 2, lists in pages 0 and 1 lose nested
     * scrolling and the list in page 2 gains it.
     */
    private fun setPageViewNestedScrollEnable(currentPosition: Int) {
        if (currentPosition >= 0) {
            for (i in 0..currentPosition) {
                // findViewByPosition gives null for pages not laid out, and those pages are
                // skipped.
                val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView?
                val childAt = recyclerView?.layoutManager?.findViewByPosition(i)
                childAt?.let {

                    findFirstScrollChild(childAt, i == currentPosition)
                }
                if (i == currentPosition) return
            }
        }
    }

    private var mCurrentRecyclerView: RecyclerView? = null
    /**
     * Searches depth-first and stops at each RecyclerView it meets without looking inside it.
     */
    private fun findFirstScrollChild(view: View, isCurrentView: Boolean) {
        if (view is ViewGroup) {
            if (view is RecyclerView) {
                // The previously enabled list is switched off first, so after a current-page call
                // only that page's list scrolls nested.
                mCurrentRecyclerView?.run {
                    isNestedScrollingEnabled = false
                }
                view.isNestedScrollingEnabled =
                    if (isCurrentView) true else false
                mCurrentRecyclerView = if (isCurrentView) view else mCurrentRecyclerView
                return
            }
            for (child in view.children) {
                findFirstScrollChild(child, isCurrentView)
            }
        }
    }

    private val mOnPageChangeCallBack =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabScrollVh.setTapSelected(position)
                //延迟处理，等页面切换完成后再更新嵌套滚动并重新布局
                binding.viewPager2.postDelayed({
                    setPageViewNestedScrollEnable(position)
                    val bottomSheet =
                        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    // A relayout makes BottomSheetBehavior look up its scrolling child again.
                    bottomSheet?.requestLayout()
                }, 100)
            }
        }

    private fun getTalkAboutCategorys() {
        // The loading view stays up until the view model runs the completion callback.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.getTalkAboutCategorys {
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun addTap(arrayList: List<TalkAboutCategorysItem>) {
        arrayList.mapIndexed { index, s ->
            val v = LayoutInflater.from(context)
                .inflate(
                    R.layout.talk_about_tab_title,
                    null
                ) as? TextView
            v?.apply {
                val layoutParamsTapTitle = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // A single tab gets 20dp on both sides; between tabs, 6dp + 6dp leaves a 12dp gap.
                if (index == 0) {
                    layoutParamsTapTitle.marginStart = context.dip2px(20f)
                } else {
                    layoutParamsTapTitle.marginStart = context.dip2px(6f)
                }
                if (index == arrayList.size - 1) {
                    layoutParamsTapTitle.marginEnd = context.dip2px(20f)
                } else {
                    layoutParamsTapTitle.marginEnd = context.dip2px(6f)
                }
                // The title is inflated with no parent, so these params are the only ones it has.
                text = s.dictValue ?: ""
                layoutParams = layoutParamsTapTitle
                binding.tabScrollVh.addTab(this)
                // Each tab captures its own index for selecting both the tab and the page.
                setOnClickListener {
                    binding.tabScrollVh.setTapSelected(index)
                    binding.viewPager2.setCurrentItem(index)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the collector and the page callback before the view goes, so neither touches
        // binding afterwards.
        mJob?.cancel()
        binding.viewPager2.unregisterOnPageChangeCallback(mOnPageChangeCallBack)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TAG = "TalkAboutDialog"
    }

}
