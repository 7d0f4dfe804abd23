/*
 * Shows a two-column grid of interest items loaded from the login view model, tracks which ones
 * the user has picked, and submits their ids when Continue is pressed. Items loaded from the view
 * model and taps reported by the item binder both update the two shared lists mSelectedItemList
 * and mUnSelectedItemList. After each update, every unselected item is disabled once more than
 * nine are selected and re-enabled otherwise. A submit result, like an empty selection, either
 * finishes an Intro2Activity that has a target intro process or switches to the next fragment; a
 * successful submit first writes the returned hobbies to the cached user.
 */
package com.solravan.ai.feature.login.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChooseInteresItem
import com.solravan.ai.data.bean.SubmitInteresReq
import com.solravan.ai.databinding.FragmentChooseInterestsBinding
import com.solravan.ai.feature.login.ChooseInterestsItemBinder
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * Register part2
 * 选择兴趣fragment
 */
class ChooseInterestsFragment : BaseIntroFragment<FragmentChooseInterestsBinding>() {

    /**
     * Shared with the host activity and handed to the base class through getMoreViewModels.
     */
    private val mViewModel by activityViewModels2<LoginViewModel>()
    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    /**
     * Duplicates are checked with contains and remove, so ChooseInteresItem equality decides what
     * counts as the same item; the size of this list drives the selection limit.
     */
    val mSelectedItemList = arrayListOf<ChooseInteresItem>()
    /**
     * Only items in this list get isEnable toggled, so selected items always stay enabled and can
     * still be deselected.
     */
    val mUnSelectedItemList = arrayListOf<ChooseInteresItem>()
    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // The binder passes back an item, and its current selected flag alone decides which
            // list it moves to.
            register(ChooseInteresItem::class.java, ChooseInterestsItemBinder {
                if (it.selected == true) {
                    if (!mSelectedItemList.contains(it)) {
                        mSelectedItemList.add(it)
                    }
                    mUnSelectedItemList.remove(it)
                } else {
                    if (mSelectedItemList.contains(it)) {
                        mSelectedItemList.remove(it)
                    }
                    if (!mUnSelectedItemList.contains(it)) {
                        mUnSelectedItemList.add(it)
                    }
                }
                // The limit is ten. If selecting an item takes the size from 9 to 10, every
                // unselected item is disabled; deselecting one brings it back to 9 and re-enables
                // them all. When the first test fails the second always holds, so every tap ends
                // in a full adapter refresh.
                if (mSelectedItemList.size > 9) {
                    mUnSelectedItemList.forEach {
                        it.isEnable = false
                    }
                    mAdapter.notifyDataSetChanged()
                } else if (mSelectedItemList.size < 10) {
                    mUnSelectedItemList.forEach {
                        it.isEnable = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part2_Interest")
        binding.recyclerView.apply {
            // With two columns, the parity of the adapter position tells the decoration which
            // column an item is in.
            layoutManager = GridLayoutManager(this@ChooseInterestsFragment.context, 2)
            adapter = mAdapter
            // This guard stops a second copy of the decoration being added when initViews runs
            // again on the same RecyclerView, which would double the spacing.
            if (itemDecorationCount < 1) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Even positions sit in the left column and get a 6dp right gap, while odd
                        // positions get a 6dp left gap, giving 12dp between the columns; both get
                        // 12dp below. A position of -1 falls into the else branch.
                        if (parent.getChildAdapterPosition(view) % 2 == 0) {
                            outRect.set(
                                supportContext.dp2px(0f),
                                supportContext.dp2px(0f),
                                supportContext.dp2px(6f),
                                supportContext.dp2px(12f)
                            )
                        } else {
                            outRect.set(
                                supportContext.dp2px(6f),
                                supportContext.dp2px(0f),
                                supportContext.dp2px(0f),
                                supportContext.dp2px(12f)
                            )
                        }
                    }
                })
            }

        }

        // The server-side selected flag of each loaded item sorts it into the lists, so
        // preselected interests count toward the limit before the user taps anything.
        lifecycleScope.launch {
            mViewModel.hobbiesInterestsList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A null payload leaves the grid unchanged, and results that are not OK
                        // are ignored.
                        it.t?.let {
                            mAdapter.items = it
                            it.forEach {
                                if (it.selected ?: false) {
                                    if (!mSelectedItemList.contains(it)) {
                                        mSelectedItemList.add(it)
                                    }
                                    mUnSelectedItemList.remove(it)
                                } else {
                                    if (mSelectedItemList.contains(it)) {
                                        mSelectedItemList.remove(it)
                                    }
                                    if (!mUnSelectedItemList.contains(it)) {
                                        mUnSelectedItemList.add(it)
                                    }
                                }
                            }
                            if (mSelectedItemList.size > 9) {
                                mUnSelectedItemList.forEach {
                                    it.isEnable = false
                                }
                            } else if (mSelectedItemList.size < 10) {
                                mUnSelectedItemList.forEach {
                                    it.isEnable = true
                                }
                            }
                            // Unlike the tap path, this refreshes once, after the enable flags
                            // have been set.
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }
        }

        // Navigation only happens when the host is an Intro2Activity; results that are not OK are
        // ignored.
        lifecycleScope.launch {
            mViewModel.submitHobbiesInterestsSelect.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        activity?.let {
                            if (it is Intro2Activity) {
                                // The cached user is only updated when success is true, but
                                // navigation below still runs when it is false or null.
                                if (result.t?.success ?: false) {
                                    val user = CacheManager.getUser()
                                    user?.hobbiesInterests = result.t?.hobbiesInterests
                                    CacheManager.setUser(user, false)
                                }
                                if (it.hasTargetIntroProcess()) {
                                    it.finish()
                                } else {
                                    switchToNextFragment()
                                }
                            }
                        }

                    }

                    else -> {}
                }
            }
        }



        // Falls back to "English" when no native language is cached. The reply arrives through the
        // hobbiesInterestsList collector started above.
        mViewModel.getHobbiesInterestsList(CacheManager.getNativeLanguage2()?.name ?: "English")

        binding.btnContinue.setOnClickListener {
            // Repeated rapid taps are dropped.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME,true)
            // The submission is passed as the lambda of startBtScaleAnimation rather than run
            // directly in the click handler.
            binding.btnContinue.startBtScaleAnimation({
                // Items with a null hiId are skipped, so a selection made up only of such items
                // behaves like an empty one and sends no request.
                val list = arrayListOf<Long>()
                mSelectedItemList.forEach {
                    it.hiId?.let {
                        list.add(it)
                    }
                }
                if (list.isNotEmpty()) {
                    // In this case navigation waits for the submitHobbiesInterestsSelect
                    // collector.
                    mViewModel.submitHobbiesInterestsSelect(SubmitInteresReq(list))
                } else {
                    activity?.let {
                        if (it is Intro2Activity) {
                            if (it.hasTargetIntroProcess()) {
                                it.finish()
                            } else {
                                switchToNextFragment()
                            }
                        }

                    }
                }
            })
        }

        // When the host has a target intro process, Continue will finish the activity, so the
        // button label is swapped for R.string.v_44_9.
        activity?.let {
            if (it is Intro2Activity) {
                if (it.hasTargetIntroProcess()) {
                    binding.btnContinueTv.text = it.resources.getString(R.string.v_44_9)
                }
            }
        }
    }

}
