/*
 * Shows the sub-options of the learn purpose already chosen and cached, lets the user select up to
 * three of them, and saves the selection. The list is filled once from the view model's learn
 * purpose flow, and previously cached sub-selections are restored. Each tap updates both
 * mCurrentSelectOptions and the option's selected flag. Continue caches the picks and moves on to
 * the next fragment, while onPreFinish sends them as goalType2 and finishes after an OK update
 * result has been copied into the cached user.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Option
import com.solravan.ai.databinding.FragmentLearnPurposeBinding
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.LearnPurposeItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class LearnPurposeSubFragment : BaseIntroFragment<FragmentLearnPurposeBinding>() {

    private val viewModel: LoginViewModel by activityViewModels2()

    /**
     * Holds the collector of updateUserInfo, which onPreFinish creates only once so that repeated
     * calls do not stack collectors; onDestroy cancels it.
     */
    private var mSubmitVoteJob: Job? = null

    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Selected options in the order they were picked, so the first element is always the oldest
     * and is the one evicted on a fourth pick.
     */
    var mCurrentSelectOptions: ArrayList<Option> = arrayListOf()

    /**
     * The same instance is assigned to adapter.items, so rows added here appear after
     * notifyDataSetChanged.
     */
    val arrayList = ArrayList<Option>()

    override fun initViews() {
        super.initViews()
        adapter.register(
            Option::class.java,
            LearnPurposeItemBinder(block = { _, bean ->
                val oldIndex = mCurrentSelectOptions.indexOfFirst {
                    // Matches by id rather than by instance, so a tapped bean equal in id to a
                    // stored one counts as already selected and is toggled off.
                    return@indexOfFirst bean.id == it.id
                }
                if (oldIndex == -1) {
                    mCurrentSelectOptions.add(bean)
                    bean.selected = true
                    // At most three selections; the oldest one is dropped
                    if (mCurrentSelectOptions.size > 3) {
                        // For example, picks A, B, C, then D make the list A, B, C, D; A is
                        // cleared and redrawn, leaving B, C, D.
                        val oldSelect = mCurrentSelectOptions.first()
                        oldSelect.selected = false
                        val oldSelectIndex = arrayList.indexOf(oldSelect)
                        if (oldSelectIndex > -1) {
                            adapter.notifyItemChanged(oldSelectIndex)
                        }
                        mCurrentSelectOptions.remove(oldSelect)
                    }
                } else {
                    bean.selected = false
                    mCurrentSelectOptions.removeAt(oldIndex)
                }
                val activity = activity as? Intro2Activity
                if (activity?.hasTargetIntroProcess() == false) {
                    CacheManager.setLearnPurposeSub(
                        CacheManager.getLearnPurpose(), mCurrentSelectOptions.map {
                            it.id
                        })
                }
            }, animationEnd = {
                val index = adapter.items.indexOf(it)
                if (index > -1) {
                    // Refreshes the tapped row with a payload, so the binder can update only its
                    // selection state instead of doing a full rebind.
                    adapter.notifyItemChanged(
                        index,
                        "select_status_change"
                    )
                }
            }, needCheckDouble = {
                return@LearnPurposeItemBinder false
            })
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                supportContext,
                LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(
                DecorationFactory.get0_6_0_6Space0_0_0_12()
            )
            adapter = this@LearnPurposeSubFragment.adapter
        }
        adapter.items = arrayList
        lifecycleScope.launch {
            viewModel.learnPurposePartData.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // Skips later emissions once rows exist, so the options are never appended
                        // twice.
                        if (arrayList.isNotEmpty()) return@collect
                        val learnPurposeBeanList = it.t ?: return@collect
                        // Only the entry whose id equals the cached learn purpose contributes
                        // rows; other entries are skipped.
                        val learnPurpose = CacheManager.getLearnPurpose()
                        for (bean in learnPurposeBeanList) {
                            if (bean.id != learnPurpose) {
                                continue
                            }
                            val subList = bean.subList ?: continue
                            arrayList.addAll(subList)
                            // Restores the saved ids for this purpose: each id is converted with
                            // toInt, matched to an option, marked selected, and appended once.
                            val ids = CacheManager.getLearnPurposeSub(CacheManager.getLearnPurpose())
                            ids?.forEach { id ->
                                val oldIds = id.toInt()
                                for (option in arrayList) {
                                    if (option.id != oldIds) {
                                        continue
                                    }
                                    option.selected = true
                                    if (!mCurrentSelectOptions.contains(option)) {
                                        mCurrentSelectOptions.add(option)
                                    }
                                    break
                                }
                            }
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        binding.btnContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME, true)
            // The selection is cached and navigation happens only in the animation callback, after
            // the scale animation ends.
            binding.btnContinue.startBtScaleAnimation({
                CacheManager.setLearnPurposeSub(
                    CacheManager.getLearnPurpose(), mCurrentSelectOptions.map {
                        it.id
                    })
                switchToNextFragment()
            })
        }
        val context = context ?: return
        // Triggers the load whose result the collector above handles; nothing is requested while
        // the fragment has no context.
        viewModel.getLearnPurposeData(context)
    }

    override fun onPreFinish() {
        if (mSubmitVoteJob == null) {
            // The user is updated from the response and finish runs only on an OK result; other
            // results are ignored, leaving the screen open.
            mSubmitVoteJob = lifecycleScope.launch {
                viewModel.updateUserInfo.collect {
                    when (it.second.type) {
                        ResultType.OK -> {
                            val info = it.second.t ?: return@collect
                            val user = CacheManager.getUser()
                            user?.goalType = info.goalType
                            user?.goalType2 = info.goalType2
                            CacheManager.setUser(user, false)
                            finish()
                        }

                        else -> {}
                    }
                }
            }

        }

        // The update is sent on every call, even when the collector already exists, so repeated
        // calls resend the current selection.
        viewModel.updateUserInfo(
            goalType = CacheManager.getLearnPurpose(),
            goalType2 = mCurrentSelectOptions.map { it.id }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mSubmitVoteJob?.cancel()
        } catch (e: Exception) {

        }
        // Clearing the job lets a later onPreFinish start a fresh collector.
        mSubmitVoteJob = null
    }
}
