/*
 * Shows a single-choice list of learning purposes during the intro flow and keeps the chosen
 * Option in mCurrentSelectOption, mirroring it into CacheManager. Taps go through
 * LearnPurposeItemBinder's callback, which moves the selected flag, enables the continue button
 * and refreshes the affected rows. Two LoginViewModel flows feed the same list: vote can preselect
 * an option when none is chosen yet, and learnPurposePartData fills in translated descriptions.
 * The continue button routes to the next intro step, and onPreFinish sends the choice through
 * updateUserInfo, finishing only after an OK result is written into the cached user.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getLearnPurposeList
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Option
import com.solravan.ai.databinding.FragmentLearnPurposeBinding
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LearnPurposeItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class LearnPurposeFragment : BaseIntroFragment<FragmentLearnPurposeBinding>() {
    private val viewModel: LoginViewModel by activityViewModels2()

    /**
     * At most one option is selected at a time: the tap callback clears the previous option's
     * selected flag before marking the new one, and the vote collector only picks when this is
     * still null.
     */
    var mCurrentSelectOption: Option? = null

    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part2_Reason_to_Learn")
        // If the same option is tapped twice, lastSelect equals the current option, so only one
        // row is refreshed; the payload lets the binder update just the selection state instead of
        // rebinding the row.
        val itemBinder = LearnPurposeItemBinder(
            block = { pos, item ->
                val lastSelect = mCurrentSelectOption
                lastSelect?.selected = false

                mCurrentSelectOption = item
                item.selected = true
                binding.btnContinue.isEnabled = true
                binding.btnContinue.alpha = 1f

                if (lastSelect != null && lastSelect != mCurrentSelectOption) {
                    val lastIndex = adapter.items.indexOf(lastSelect)
                    if (lastIndex > -1) {
                        adapter.notifyItemChanged(lastIndex, "select_status_change")
                    }
                }

                mCurrentSelectOption?.let {
                    val currentIndex = adapter.items.indexOf(it)
                    if (currentIndex > -1) {
                        adapter.notifyItemChanged(currentIndex, "select_status_change")
                    }
                }

                (activity as? Intro2Activity)?.let {

                    // Outside a target intro process the choice is cached as soon as it is tapped;
                    // the continue handler caches it in both cases.
                    if (!it.hasTargetIntroProcess()) {
                        CacheManager.setLearnPurpose(item.id)
                    }
                }

            },
            animationEnd = { item ->

            })
        adapter.register(itemBinder)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(supportContext, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnPurposeFragment.adapter
        }

        val dataList = binding.recyclerView.context.getLearnPurposeList()
        val learnPurposeId = CacheManager.getLearnPurpose()
        // Any option already flagged selected becomes the current choice; if several are flagged,
        // the last one in the list wins.
        for (option in dataList) {
            if (option.selected == true) {
                mCurrentSelectOption = option
            }
        }

        adapter.items = dataList
        adapter.notifyDataSetChanged()

        // The button state depends only on the cached purpose id, so a cached id of 0 leaves it
        // disabled at half opacity until the user taps an option.
        if (learnPurposeId > 0) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.alpha = 1f
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.alpha = 0.5f
        }

        lifecycleScope.launch {
            // Only the first vote's options are read. The first server-selected option that
            // matches a list id by id is cached and marked, and its row is refreshed without a
            // payload. After that mCurrentSelectOption is non-null, so later selected options and
            // later emissions change nothing.
            viewModel.vote.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            val vote = it[0]
                            val options = vote.optionList
                            for (option in options) {
                                if (option.selected == true) {
                                    if (mCurrentSelectOption == null) {
                                        for ((index, data) in dataList.withIndex()) {
                                            if (data.id == option.id) {
                                                CacheManager.setLearnPurpose(data.id)
                                                data.selected = true
                                                mCurrentSelectOption = data
                                                adapter.notifyItemChanged(index)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        binding.btnContinue.setOnClickListener {
            // Rapid repeat taps are dropped. Navigation waits for the scale animation's callback.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.startVibrator(ONE_SHOT_TIME, true)
            binding.btnContinue.startBtScaleAnimation({
                (activity as? Intro2Activity)?.let {
                    mCurrentSelectOption?.id?.let { goalType -> CacheManager.setLearnPurpose(goalType) }
                    if (it.hasTargetIntroProcess()) {
                        switchToNextFragment()
                    } else {
                        mCurrentSelectOption?.let { item ->
                            //最后一项跳转兴趣页
                            if (adapter.items.indexOf(item) == adapter.items.size - 1) {
                                switchToNextFragment(IntroProcess.CHOOSE_INTEREST)
                                return@startBtScaleAnimation
                            }
                        }
                        switchToNextFragment()
                    }
                }
            })
        }

        lifecycleScope.launch {
            // Each list option takes the translated description of the first part with the same
            // id. Options without a matching part keep their current text, and the whole list is
            // then redrawn.
            viewModel.learnPurposePartData.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val data = it.t
                        data?.let {
                            for (option in dataList) {
                                for (part in data) {
                                    if (option.id == part.id) {
                                        option.transletDescriptionDisplay =
                                            part.transletDescriptionDisplay
                                        break;
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        // The request is only made while the fragment has a context; its result arrives through
        // learnPurposePartData above.
        context?.let {
            viewModel.getLearnPurposeData(it)
        }
    }

    override fun onPreFinish() {
        // The collector is started once and kept in mSubmitVoteJob, so repeated onPreFinish calls
        // do not stack collectors. Non-OK results are ignored, and the fragment then stays open.
        if (mSubmitVoteJob == null) {
            mSubmitVoteJob = lifecycleScope.launch {
                viewModel.updateUserInfo.collect {
                    when (it.second.type) {
                        ResultType.OK -> {
                            it.second.t?.let { data ->
                                val user = CacheManager.getUser()
                                user?.apply {
                                    goalType = data.goalType
                                    goalType2 = data.goalType2
                                }
                                // The user is saved even when getUser returned null, because the
                                // apply block only runs on a non-null user.
                                CacheManager.setUser(user, false)
                                finish()
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }
        // When nothing is selected, the lookup uses -1. goalType2 is sent only if the cache holds
        // a sub-purpose for the chosen id.
        val learnPurposeSub = CacheManager.getLearnPurposeSub(mCurrentSelectOption?.id ?: -1)
        if (learnPurposeSub != null) {
            viewModel.updateUserInfo(goalType = mCurrentSelectOption?.id, goalType2 = learnPurposeSub)
        } else {
            viewModel.updateUserInfo(goalType = mCurrentSelectOption?.id)
        }
    }

    override fun onDestroy() {
        // Cancelling the updateUserInfo collector stops it from calling finish after the fragment
        // is destroyed; the reference is cleared afterwards.
        super.onDestroy()
        try {
            mSubmitVoteJob?.cancel()
        } catch (e: Exception) {

        }
        mSubmitVoteJob = null
    }

    /**
     * A non-null value means the updateUserInfo collector is already running.
     */
    private var mSubmitVoteJob: Job? = null
}
