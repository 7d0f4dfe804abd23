/*
 * Bottom sheet around a time picker that reports only when it closes. It records the shown time at
 * setup; on dismissal it tells the caller whether the hour or minute moved, and passes a formatted
 * schedule string.
 */
package com.solravan.ai.dialog

import android.content.Context

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.databinding.DialogTimePickerBinding
import com.solravan.ai.feature.notification.ReminderViewModel

class TimePickerDialog(
    mContext: Context,
    val viewModel: ReminderViewModel,
    val timeBlock: (Boolean, String) -> Unit,
) : BaseBottomSheetDialog<DialogTimePickerBinding>(
    mContext,
    cancelable = true
) {
    private var beginHour = -1
    private var beginMinute = -1

    companion object {
        const val TAG = "TimePickerDialog"
    }

    override fun initViews() {
        beginHour = getHour()
        beginMinute = getMinute()

        // Runs on every dismissal, including a cancel, because cancelable is true.
        setOnDismissListener {
            val hour = getHour()
            val minute = getMinute()
            val changed = hour != beginHour || minute != beginMinute
            timeBlock(changed, getSchedule())
        }
    }

    private fun getHour(): Int {
        return binding.timePicker.hour
    }

    private fun getMinute(): Int {
        return binding.timePicker.minute
    }

    private fun getSchedule(): String {
        val hour = getHour()
        val minute = getMinute()
        // Each part is padded to two digits; hour 9 and minute 5 give "09:05:00" followed by the
        // current time zone text.
        return (if (hour < 10) "0$hour" else "$hour") + ":" +
                (if (minute < 10) "0$minute" else "$minute") + ":00" + BaseViewModel.getCurrentTimeZone()
    }

}
