/*
 * Shows a task's practice records in a list and lets the user toggle each item's known flag, with
 * subclasses supplying the title, subtitle and mark type. initViews sets up the list and buttons,
 * starts both collectors in observeData, and only then calls requestData, so the first result is
 * always observed. Record results from the view model either fill the adapter or show the empty or
 * error view. Tapping an item vibrates and asks the view model to mark it. A successful mark flips
 * that item's known flag and redraws only its row.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.databinding.ActivityReviewKownBinding
import kotlinx.coroutines.launch

// 已学会页面

abstract class BaseReviewKnowActivity : BaseActivity<ActivityReviewKownBinding>() {

    /**
     * Shared by both collectors and both requests below, and handed to the base class through
     * getViewModels.
     */
    private val mViewModel: ReviewViewModel by viewModels2()
    abstract fun getTitleString(): String
    abstract fun getSubTitleString(): String
    abstract fun getType(): String

    /**
     * Created on first use; the binder's click callback passes its item to requestMarkKnow, and
     * refreshItem later finds that item by equality in this adapter's list.
     */
    internal val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                PracticeRecordItem::class.java,
                ReviewKnowBinder { data ->
                    startVibrator(ONE_SHOT_TIME)
                    requestMarkKnow(data)
                }
            )
        }
    }

    /**
     * Stays empty when the launching intent has no task_id extra, and is passed unchanged to every
     * record request.
     */
    var mTaskId = ""


    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mTaskId = intent?.getStringExtra("task_id") ?: ""
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        binding.title.text = getTitleString()
        binding.subTitle.text = getSubTitleString()

        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Retry from the empty or error view sends the same record request again.
        binding.emptyView.setClickCallBack {
            requestData()
        }
        observeData()
        requestData()
    }

    private fun observeData() {
        lifecycleScope.launch {
            mViewModel.practiceRecords.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val data = it.t
                        // An empty or null result shows the empty view only when no rows are
                        // listed yet, so an empty reload keeps earlier rows on screen.
                        if (data.isNullOrEmpty()) {
                            if (mAdapter.items.isNullOrEmpty()) {
                                binding.emptyView.showEmpty()
                                binding.ivBack.visibility = View.VISIBLE
                            }
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.ivBack.visibility = View.INVISIBLE
                            // Replaces the whole list and redraws every row, rather than merging
                            // with what was shown.
                            mAdapter.items = data
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    // Errors are shown only when nothing is listed, so a failed reload leaves
                    // existing rows visible.
                    ResultType.GenericException -> {
                        if (mAdapter.items.isNullOrEmpty()) {
                            binding.emptyView.showError()
                            binding.ivBack.visibility = View.VISIBLE
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.markWordSentence.collect {
                when (it.second.type) {

                    ResultType.OK -> {
                        // A null payload ends this emission without changing anything.
                        val data = it.second.t ?: return@collect
                        val oldData = it.first
                        if (data.mark == true) {
                            // A null known counts as false, so null becomes true and true becomes
                            // false; the paired item is changed in place before its row is
                            // redrawn.
                            oldData.known = (oldData.known ?: false).not()
                            refreshItem(oldData)
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    private fun requestData() {
        mViewModel.getUserWSHistoryRecord(mTaskId)
    }

    /**
     * 认识
     */
    private fun requestMarkKnow(data: PracticeRecordItem) {
        mViewModel.markWordSentence(data, getType())
    }

    internal fun refreshItem(data: PracticeRecordItem) {
        // indexOf returns -1 when the item is not in the current list, for example after a reload
        // replaced it, and then nothing is redrawn.
        val position = mAdapter.items.indexOf(data)
        if (position > -1) {
            //局部刷新
            mAdapter.notifyItemRangeChanged(position, 1)
        }
    }

}
