/*
 * Start screen for a random review session. Subclasses supply the texts, top icon and action type,
 * and decide what the history button and a started task do. initViews fills the views, sets the
 * click listeners and starts the collector. A debounced tap on continue vibrates and asks the view
 * model for a random practice list. A successful result with a non-empty task id is handed to
 * onStartTask.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.ActivitySmartReviewBinding
import kotlinx.coroutines.launch

abstract class BaseSmartReviewAcvtivity : BaseActivity<ActivitySmartReviewBinding>() {


    /**
     * Public, unlike in the list screen, so subclasses can reach it directly.
     */
    val mReviewViewModel: ReviewViewModel by viewModels2()

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mReviewViewModel)
    }

    abstract fun getSubDesString(): String
    abstract fun getHintStringOne(): String
    abstract fun getHintStringTwo(): String
    abstract fun getHintStringThree(): String
    abstract fun getTitleString(): String
    /**
     * Passed to setImageResource, so it must be a drawable resource id.
     */
    abstract fun getTopIcon(): Int
    abstract fun getActionType(): String

    /**
     * Called only after the double-click check lets the tap through.
     */
    abstract fun onHistoryClick()
    abstract fun onStartTask(taskId: String)

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.title.text = getTitleString()

        binding.subDes.text = getSubDesString()
        binding.hint1.text = getHintStringOne()
        binding.hint2.text = getHintStringTwo()
        binding.hint3.text = getHintStringThree()
        binding.topImg.setImageResource(getTopIcon())

        binding.ivBack.setOnClickListener { finish() }
        binding.historyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onHistoryClick()
        }
        // Fast repeat taps are dropped before vibrating, so one press sends at most one start
        // request.
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(ONE_SHOT_TIME)
            mReviewViewModel.startUserRandomWSList(getActionType())
        }

        observeData()
    }

    private fun observeData() {
        lifecycleScope.launch {
            mReviewViewModel.randomPractice.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A null result, a null task id or an empty task id ends here without
                        // starting a task.
                        val data = it.t ?: return@collect
                        data.taskId?.let { id ->
                            if (id.isNotEmpty()) {
                                onStartTask(id)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


}
