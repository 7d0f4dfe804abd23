/*
 * Shows a bottom-sheet streak summary with a pager of monthly calendars that load on demand. When
 * the views are set up, the dialog builds twelve month entries, oldest first, and opens on the
 * current month. Each page selection asks the view model for that month only while the entry is
 * still in its initial state. Results come back through a flow that a coroutine collects; it marks
 * entries loaded, refreshes their pages and updates the weekly streak. The collecting job is
 * cancelled on dismiss and relaunched on the next start, and the page callback is unregistered on
 * dismiss.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dp2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.data.bean.StreakPanelInfoWrapper
import com.solravan.ai.databinding.DialogStreakBinding

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StreakDialog(context: Context, private val lifecycleScope:LifecycleCoroutineScope, private val streakViewModel: StreakViewModel):BaseBottomSheetDialog<DialogStreakBinding>(context, true, true, R.style.TranslateDialogStyle),
    DialogInterface.OnDismissListener {

    companion object {
        const val TAG: String = "StreakDialog"
    }

    /**
     * The adapter's items are assigned streakList itself, so later changes to that list appear
     * only after the notify calls below.
     */
    val calendarAdapter: MultiTypeAdapter =
        MultiTypeAdapter().apply {
            register(
                StreakPanelInfoWrapper::class.java, CalendarItemBinder()
            )
        }
    /**
     * monthArr is indexed by a 1-based month minus one, so month 1 reads index 0.
     */
    val monthArr = context.resources.getStringArray(R.array.month)

    val streakList = ArrayList<StreakPanelInfoWrapper>()

    /**
     * The job is kept so onDismiss can cancel it and onStart can tell whether it still runs.
     */
    private var collectJob: Job? = null

    val pageChangeCb = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            val calendar = streakList[position]

            binding.monthTv.text = monthArr[calendar.month - 1]

            // Only entries still in INIT trigger a request, so paging back and forth does not
            // fetch the same month again once the collector has marked it LOADED.
            if (calendar.loadStatus == LoadStatus.INIT) {
                streakViewModel.getStreakPanel(calendar)
            }
        }
    }

    override fun initViews() {
        setOnDismissListener(this)
        binding.apply {
            arrowLeft.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Both arrows clamp to the list's bounds: left stops at index 0 and right stops at
                // the last index, which is the current month.
                val item = viewPager2.currentItem - 1
                if (item > -1) {
                    viewPager2.setCurrentItem(item)
                }
            }

            arrowRight.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                val item = viewPager2.currentItem + 1
                if (item < streakList.size) {
                    viewPager2.setCurrentItem(item)
                }
            }

            topView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                dismiss()
            }

            streakAnimation.setSafeMode(true)

            // A missing response or flag counts as not lit; this one value chooses the background,
            // colours, images and hint, and whether the flower animation plays.
            val lightUp = streakViewModel.mDaysStreakRsp?.lightUp?:false

            if (lightUp) {
                Glide.with(topImg).load(R.drawable.ic_streak_dialog_bg).apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(context.dp2px(24f))
                        )
                    )
                )
                    .into(topImg)
                streakAnimation.setAnimation("lottie/streak_flower.json")
                streakAnimation.playAnimation()
            }
            clContainer.setBackgroundResource(if (lightUp) R.drawable.shape_bottom_dialog_fff8f5_bg else R.drawable.shape_bottom_dialog_f6f8f9_bg)
            streakNum.setTextColor(context.resources.getColor(if (lightUp) R.color.color_FFFF3E67 else R.color._a8aeba))
            streakNumDes.setTextColor(context.resources.getColor(if (lightUp) R.color.color_FFFF3E67 else R.color._a8aeba))

            // With no display language set, the code falls back to "en" and so takes the branch
            // that shows the hint.
            val dr = CacheManager.getDisplayLanguage()?.code?:"en"
            when(dr){
                "ko",
                "zh_CN",
                "ja",
                "zh_TW"->{
                    //这些语言下隐藏提示图
                    hintView.visibility = View.GONE
                }
                else->{
                    // In this branch the hint image and the hint text both follow lightUp, with a
                    // fire or no-fire image and the matching string.
                    Glide.with(hintView).load(if (lightUp) R.drawable.ic_hints_fire else R.drawable.ic_hints_unfire)
                        .into(hintView)
                    hintTv.setTextColor(mContext.resources.getColor(if (lightUp) R.color.white else R.color._05142f))
                    hintTv.text = mContext.resources.getString(if (lightUp) R.string.v_49_16 else R.string.v_49_17)
                }
            }
            topSpace.setBackgroundResource(if (lightUp) R.drawable.shape_white_r else R.drawable.shape_d6dbe5_r)
            streakImg.setImageResource(if (lightUp) R.drawable.streak_fire_120 else R.drawable.streak_unfire_120)
            // Each statistic falls back to 0 when the response or the field is null.
            streakNum.text = (streakViewModel.mDaysStreakRsp?.numOfConsecutiveWins ?: 0).toString()
            bestNum.text = (streakViewModel.mDaysStreakRsp?.bestNumOfConsecutiveWins ?: 0).toString()
            weekNum.text = (streakViewModel.mDaysStreakRsp?.weekStreak ?: 0).toString()
            viewPager2.adapter = calendarAdapter

            viewPager2.registerOnPageChangeCallback(pageChangeCb)
        }
        initData()
        observerData()
        if (streakList.isEmpty())
            streakViewModel.getStreakPanel(streakList.last())
    }

    override fun onStart() {
        super.onStart()
        // A null job compares as not false, so this relaunches collection only when an earlier job
        // exists and has finished or been cancelled, for example after a dismiss.
        if (collectJob?.isActive == false) observerData()
    }

    private fun observerData() {
        collectJob = lifecycleScope.launch {
            streakViewModel.streakPanel.collect {
                when (it.type) {
                    ResultType.Exception -> {
                        // Only this one error code with a non-null payload is handled; it is
                        // treated as loaded with no panel data, and every other error is ignored.
                        if (it.errorCode == 80820000) {
                            it.t?.apply {
                                loadStatus = LoadStatus.LOADED
                                Log.d(TAG, "streakPanel here: $year $month")
                                // When no months exist yet, a single placeholder for the payload's
                                // month and year, with null panel info, becomes the whole list and
                                // the adapter is reset to it.
                                if (streakList.isEmpty()) {
                                    streakList.clear()
                                    streakList.add(StreakPanelInfoWrapper(0, month, year, streakPanelInfo = null))
                                    Log.d(TAG, "streakPanel: here: ${streakList.size}")
                                    calendarAdapter.items = streakList
                                    calendarAdapter.notifyDataSetChanged()
                                } else {
                                    calendarAdapter.notifyItemChanged(pos)
                                }
                            }
                        }
                    }

                    ResultType.OK -> {
                        // Each successful payload is marked LOADED, but a page refresh and the
                        // weekly updates happen only when panel info is present.
                        it.t?.apply {
                            loadStatus = LoadStatus.LOADED
                            streakPanelInfo?.let {
                                // Inside let, it refers to the panel info, not the result; its
                                // weekly values are written back into the cached response so later
                                // reads see the new numbers.
                                streakViewModel.mDaysStreakRsp?.weekLightUp = it.weekLightUp
                                streakViewModel.mDaysStreakRsp?.weekStreak = it.weekStreak
                                binding.weekNum.text = (it.weekStreak?:0).toString()
                                calendarAdapter.notifyItemChanged(pos)
                            }
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * The dialog always covers a fixed window of twelve months, ending with the current one.
     */
    private fun initData() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        for (i in 0 until 12) {
            // Each new entry is inserted at the head, so the list ends oldest first. If the
            // current month is 2 of year Y, the inserts are (11, 2, Y), (10, 1, Y), then the year
            // wraps to (9, 12, Y-1). The first argument, 11 - i, equals the index the entry
            // finally holds.
            streakList.add(0, StreakPanelInfoWrapper(11 - i, month--, year))
            if (month < 1) {
                year--
                month = 12
            }
        }
        calendarAdapter.items = streakList
        // smoothScroll is false, so the pager opens directly on the last index, the current month,
        // without animating past the older months.
        binding.viewPager2.setCurrentItem(streakList.size-1,false)
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * This pairs with the registration in initViews and the job launched in observerData, so
     * neither keeps running after the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCb)
        collectJob?.cancel()
    }

}
