/*
 * Shows a lesson's audio script or its discussion questions in a bottom sheet, with a radio group
 * choosing between them. Both tabs read cached responses from StreakViewModel, request them only
 * when they are empty, and re-render when the matching flow emits OK while that tab is still
 * checked. The script tab fills a shared list behind a MultiTypeAdapter, either from sectionList
 * or from the translated summary split into lines. The discussion tab builds OptionalTaskView rows
 * into a LinearLayout, and the flow collectors started in initViews are cancelled when the dialog
 * is dismissed.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PodContentInfo
import com.solravan.ai.data.bean.PodQuestionInfo
import com.solravan.ai.databinding.DialogAudioScriptBinding
import com.solravan.ai.feature.streak.ListenPodContentBinder
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.widget.OptionalTaskView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AudioScriptDialog(tContext: Context, val lifecycleScope: LifecycleCoroutineScope, val viewModel: StreakViewModel,
                        val dlid: Long) :
    BaseBottomSheetDialog<DialogAudioScriptBinding>(tContext, themeResId = R.style.TranslateDialogStyle) {

    /**
     * The binder's lambda gives 100dp of bottom padding to the item whose first index in mItemList
     * is the last index, and 0 to every other item. With three items, the item at index 2 gets the
     * padding. The lambda reads mItemList when an item is bound, so it follows refills of the
     * list.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(
            PodContentInfo::class.java,
            ListenPodContentBinder({ item ->
                // Extra bottom space below the last item
                if (mItemList.indexOf(item) == mItemList.size - 1) {
                    dip2px(binding.root.context, 100f)
                } else {
                    0
                }
            })
        )
        adapter
    }

    /**
     * The adapter holds this same list instance, so every refill here must be followed by
     * notifyDataSetChanged.
     */
    private val mItemList = ArrayList<PodContentInfo>()


    /**
     * These jobs are kept so that the dismiss listener can cancel the collectors.
     */
    private var mPodLessonInfoJob: Job? = null
    private var mPodQuestionListJob: Job? = null

    companion object {
        const val TAG = "AudioScriptDialog"
    }

    override fun initViews() {
        mAdapter.items = mItemList
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = mAdapter

        // A request is sent only when the cached response has no data. The render call that
        // follows then shows the shimmer until the flow reports OK.
        binding.titleRadioGroup.setOnCheckedChangeListener { group, i ->
            if (i == R.id.rb_audio_script) {
                if (viewModel.getMPodLessonInfoRsp()?.summary.isNullOrEmpty()) {
                    viewModel.getPodLessonInfo(dlid, false)
                }
                updatePodLessonInfo()
            } else if (i == R.id.rb_discussions) {
                if (viewModel.getMPodQuestionRsp()?.questions.isNullOrEmpty()) {
                    viewModel.getPodQuestionList(dlid, false)
                }
                updatePodQuestionInfo()
            }
        }
        // This is set after the listener is attached, so the checked change runs the script branch
        // and loads the script when the dialog opens.
        binding.rbAudioScript.isChecked = true

        // Only OK results cause a re-render, and only when the discussions tab is checked. Any
        // other result type leaves the current views as they are.
        mPodQuestionListJob = lifecycleScope.launch {
            viewModel.getGetPodQuestionList().collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        if (binding.titleRadioGroup.checkedRadioButtonId == R.id.rb_discussions) {
                            updatePodQuestionInfo()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        mPodLessonInfoJob = lifecycleScope.launch {
            viewModel.getGetPodLessonInfo().collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        if (binding.titleRadioGroup.checkedRadioButtonId == R.id.rb_audio_script) {
                            updatePodLessonInfo()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        // Toggling the icon switches between sectionList (not selected) and the translated summary
        // (selected). The list-filling step matches the one in updatePodLessonInfo.
        binding.translateIc.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.translateIc.isSelected = !binding.translateIc.isSelected
            mItemList.clear()
            if (!binding.translateIc.isSelected) {
                mItemList.addAll(viewModel.getMPodLessonInfoRsp()?.sectionList ?: listOf())
            } else {
                // The translated summary is split on newlines and empty lines are dropped, so
                // "A\n\nB" becomes two items.
                viewModel.getMPodLessonInfoRsp()?.transletSummary?.split("\n")?.forEach { item ->
                    if (item.isNotEmpty()) {
                        mItemList.add(PodContentInfo(item))
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        binding.topSpace.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }

        // The collectors run in the owner's lifecycleScope, so they would outlive the dialog if
        // they were not cancelled here.
        setOnDismissListener {
            mPodLessonInfoJob?.cancel()
            mPodLessonInfoJob = null
            mPodQuestionListJob?.cancel()
            mPodQuestionListJob = null
        }
    }

    /**
     * Shows the shimmer with placeholder views view1 to view6 while a request is running or the
     * summary is empty. Otherwise it rebuilds the list from the translate mode. The check uses
     * summary even though the list is filled from sectionList or transletSummary.
     */
    internal fun updatePodLessonInfo() {
        if (viewModel.isPodLessonInfoReq() || viewModel.getMPodLessonInfoRsp()?.summary.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.maskView.visibility = View.GONE
            binding.translateIc.visibility = View.GONE
            binding.shimmerCl.visibility = View.VISIBLE
            binding.view1.visibility = View.VISIBLE
            binding.view2.visibility = View.VISIBLE
            binding.view3.visibility = View.VISIBLE
            binding.view4.visibility = View.VISIBLE
            binding.view5.visibility = View.VISIBLE
            binding.view6.visibility = View.VISIBLE
            binding.viewQuestion.visibility = View.GONE
            binding.clContainerScroller.visibility = View.GONE
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.maskView.visibility = View.VISIBLE
        binding.translateIc.visibility = View.VISIBLE
        binding.shimmerCl.visibility = View.GONE
        mItemList.clear()
        if (!binding.translateIc.isSelected) {
            mItemList.addAll(viewModel.getMPodLessonInfoRsp()?.sectionList ?: listOf())
        } else {
            viewModel.getMPodLessonInfoRsp()?.transletSummary?.split("\n")?.forEach { item ->
                if (item.isNotEmpty()) {
                    mItemList.add(PodContentInfo(item))
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        binding.clContainerScroller.visibility = View.GONE
    }

    /**
     * Shows the question rows only when no request is running and the questions are non-empty.
     * Otherwise it shows the shimmer with the viewQuestion placeholder instead of the script
     * placeholders.
     */
    internal fun updatePodQuestionInfo() {
        if (!viewModel.isPodQuestionReq() && !viewModel.getMPodQuestionRsp()?.questions.isNullOrEmpty()) {
            binding.shimmerCl.visibility = View.GONE
            binding.clContainerScroller.visibility = View.VISIBLE
            viewModel.getMPodQuestionRsp()?.questions?.let {
                showPodQuestionInfosNeed(it)
            }
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.maskView.visibility = View.GONE
            binding.translateIc.visibility = View.GONE
            binding.shimmerCl.visibility = View.VISIBLE
            binding.view1.visibility = View.GONE
            binding.view2.visibility = View.GONE
            binding.view3.visibility = View.GONE
            binding.view4.visibility = View.GONE
            binding.view5.visibility = View.GONE
            binding.view6.visibility = View.GONE
            binding.viewQuestion.visibility = View.VISIBLE
        }

        // The script views are hidden in both branches, so they stay hidden while the discussions
        // tab is active.
        binding.maskView.visibility = View.GONE
        binding.translateIc.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Rows are ordered by sequence. The first row gets an 8dp top margin, and the last row gets an
     * 8dp bottom margin and its line hidden. With exactly one task, only the first branch matches,
     * so that row keeps its line and has no bottom margin.
     */
    private fun showPodQuestionInfosNeed(tasks: List<PodQuestionInfo>) {
        if (tasks.isNotEmpty()) {
            binding.clContainerScroller.visibility = View.VISIBLE
            // Old rows are removed first, so a repeated OK emission does not add duplicate rows.
            binding.discussionsLl.removeAllViews()
            tasks.sortedBy { it.sequence }.forEachIndexed { index, information ->
                val taskView =
                    OptionalTaskView(binding.root.context)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (index == 0) {
                    layoutParams.topMargin = dip2px(binding.root.context, 8f)
                } else if (index == tasks.size - 1) {
                    layoutParams.bottomMargin = dip2px(binding.root.context, 8f)
                    taskView.hiddenLineView()
                }

                // A null sequence is shown as "0", and a null question name is shown as empty
                // text.
                taskView.setNum("${information.sequence ?: 0}")
                taskView.setDes(information.questionName ?: "")
                binding.discussionsLl.addView(
                    taskView, layoutParams
                )
            }
        } else {
            // An empty list hides the scroller, leaving whatever shimmer state the caller set.
            binding.clContainerScroller.visibility = View.GONE
        }
    }
}
