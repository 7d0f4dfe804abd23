/*
 * Fills a dialog with one DailyCheckInItem per check-in entry, marks the entry dated today, and
 * passes that entry's plus value to checkInBlock. The caller later calls
 * startCheckInSuccessAnimation, which animates that item and only then dismisses the dialog and
 * runs the callback.
 */
package com.solravan.ai.dialog

import android.content.Context
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getDayByPluDay
import com.common.foundation.utils.expand.getTodayString
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.data.bean.BatteryCheckInRsp
import com.solravan.ai.databinding.DialogDailyCheckInBinding
import com.solravan.ai.widget.DailyCheckInItem
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class DailyCheckInDialog(
    context: Context,
    val data: BatteryCheckInRsp?,
    val closeBlock: () -> Unit,
    val checkInBlock: (Int) -> Unit
) : AppDialog<DialogDailyCheckInBinding>(context, false, styleId = R.style.App_NormalDialog){

    /**
     * Stays 0 when no entry matches today, so checkInBlock then receives 0.
     */
    private var todayPlus = 0
    private var mTodayItem:DailyCheckInItem?= null
    override fun initViews() {
        binding.closeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            closeBlock()
        }
        binding.btnCheckIn.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            checkInBlock(todayPlus)
            context.startVibrator(ONE_SHOT_TIME)
        }

        // The listeners are set before these early returns, so with null data or an empty list the
        // buttons still work, but no items are added and mTodayItem stays null.
        val checkIn = data?.checkIn ?: return
        if (checkIn.size < 1) return
        val today = getTodayString()
        val firstDay = checkIn.first().ymd
        checkIn.forEachIndexed { index, info ->
            val count = index+1
            val item = DailyCheckInItem(context)
            info.day = context.resources.getString(R.string.check_in_days, count.toString())
            // Each entry's date comes from the first entry's ymd and the entry's index, not from
            // the entry itself; for index 2, getDayByPluDay(firstDay, 2) is compared with today's
            // string.
            info.isToday = getDayByPluDay(firstDay,index) == today
            if (info.isToday){
                this.todayPlus = info.plus
                mTodayItem = item
            }
            item.bindData(info)
            binding.dailyCheckGroup.addView(item)
        }

    }

    /**
     * 开始签到成功动画
     * animationEnd 动画结束
     */
    fun startCheckInSuccessAnimation(animationEnd:()->Unit){
        // Without a today item nothing happens: the dialog is not dismissed and animationEnd is
        // never called.
        mTodayItem?.startSuccessAnimation {
            dismiss()
            animationEnd()
        }
    }

}
