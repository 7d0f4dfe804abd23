/*
 * Shows and edits the user's reminder settings. On start it asks ReminderViewModel for the saved
 * schedules, and the collector of that result sets each switch, stores each schedule id on the
 * view model, and only then attaches the switch listeners. Each switch change sends a
 * SetReminderReq built from the matching stored id, the FCM token from CacheManager and a schedule
 * string made from the shown time. Picking a time in TimePickerDialog, or a ReminderSetEvent
 * posted on LiveDataBus, updates the shown time. Turning the smart reminder on dims and disables
 * the manual time row.
 */
package com.solravan.ai.feature.notification

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.SetReminderReq
import com.solravan.ai.data.livedata.ReminderSetEvent
import com.solravan.ai.databinding.ActivityNotificationSettingBinding
import com.solravan.ai.dialog.TimePickerDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationSettingActivity : Hilt_NotificationSettingActivity<ActivityNotificationSettingBinding>() {
    private var isServerCheck = false

    private val reminderViewModel by viewModels2<ReminderViewModel>()


    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(reminderViewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.timeContent.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // changeReminderTimeStatus(false) disables timeContent while the smart reminder is on,
            // so this stops the picker from opening then.
            if (!binding.timeContent.isEnabled)
                return@setOnClickListener
            TimePickerDialog(this,reminderViewModel){ confirmed, time ->
                if (confirmed){
                    binding.timeContent.text = reminderViewModel.getLocalTime(time)
                    // A confirmed pick is always sent as the study reminder with smartEnabled
                    // false and status true, whatever the switches show.
                    reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.studyId, CacheManager.getFcmToken(), time, smartEnabled = false, status = true))
                }
            }.show()
        }
        // The collectors are launched before the load below starts, and the first load result is
        // what attaches the switch listeners.
        observerData()

        reminderViewModel.getUserPcmInfo()


    }

    /**
     * Called after each getUserPcmInfo emission. On the first emission the response's isChecked
     * values are set before any listener exists, so those sets send no requests.
     */
    private fun setSwitchListener(){
        binding.studyReminderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.timeChangeCl.visibility = if (isChecked) View.VISIBLE else View.GONE
            // If no time has been set yet, the default time is filled in so getSchedule builds the
            // schedule from it rather than from the default schedule.
            if (binding.timeContent.text.isNullOrEmpty()) {
                binding.timeContent.text = BaseViewModel.getDefaultNotifyTime()
            }
            // Every switch handler also sends the current schedule, so the request carries the
            // shown time even when only a status changes.
            reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.studyId, CacheManager.getFcmToken(), getSchedule(), "study", status = isChecked))
            if (isChecked) {
                // The Boolean returned by checkNotification is not used here.
                checkNotification()
            }
        }
        binding.smartReminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            changeReminderTimeStatus(!isChecked)
            // Uses smartId with type "study", and passes isChecked and true as the fifth and sixth
            // arguments.
            reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.smartId, CacheManager.getFcmToken(), getSchedule(), "study", isChecked, true))
            if (isChecked) {
                checkNotification()
            }
        }
        binding.streakReminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.streakId, CacheManager.getFcmToken(), getSchedule(), "streak", status = isChecked))
            if (isChecked) {
                checkNotification()
            }
        }
        binding.leagueStatusSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.leagueId, CacheManager.getFcmToken(), getSchedule(), "league", status = isChecked))
            if (isChecked) {
                checkNotification()
            }
        }
        binding.officalAnnounceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.officialId, CacheManager.getFcmToken(), getSchedule(), "official", status = isChecked))
            if (isChecked) {
                checkNotification()
            }
        }
        binding.discountAlertsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            reminderViewModel.setUserPcmInfo(SetReminderReq(reminderViewModel.discountId, CacheManager.getFcmToken(), getSchedule(), "discount", status = isChecked))
            if (isChecked) {
                checkNotification()
            }
        }
    }

    /**
     * Example: a shown time of "08:30" gives "08:30:00" followed by whatever
     * BaseViewModel.getCurrentTimeZone() returns. An empty or null text falls back to
     * BaseViewModel.getDefaultSchedule().
     */
    private fun getSchedule(): String {
        return if (binding.timeContent.text.isNullOrEmpty()) {
            BaseViewModel.getDefaultSchedule()
        } else {
            "${binding.timeContent.text}:00" + BaseViewModel.getCurrentTimeZone()
        }
    }

    private fun observerData(){
        lifecycleScope.launch {
            reminderViewModel.getUserPcmInfo.collect{
                when(it.type){
                    ResultType.OK->{
                        // A null result or a null schedules list changes nothing. Schedules with
                        // types not listed below are skipped.
                        it.t?.schedules?.forEach { schedule->
                            when(schedule.type){
                                "study"->{
                                    // A null status counts as off, both for the switch and for
                                    // showing the time row.
                                    binding.studyReminderSwitch.isChecked = schedule.status ?: false
                                    reminderViewModel.studyId = schedule.id
                                    binding.timeChangeCl.visibility = if (schedule.status ?: false) View.VISIBLE else View.GONE
                                    // A null schedule is passed to getLocalTime as an empty
                                    // string.
                                    binding.timeContent.text = reminderViewModel.getLocalTime(schedule.schedule ?: "")

                                    // Only the study entry sets the smart switch, from its
                                    // smartEnabled flag, with null counting as false. The "smart"
                                    // branch does nothing.
                                    if (schedule.smartEnabled ?: false) {
                                        binding.smartReminderSwitch.isChecked  = true
                                        changeReminderTimeStatus(false)
                                    }else {
                                        binding.smartReminderSwitch.isChecked  = false
                                        changeReminderTimeStatus(true)
                                    }

                                }
                                "smart"->{
                                }
                                "streak"->{
                                    reminderViewModel.streakId = schedule.id
                                    binding.streakReminderSwitch.isChecked = schedule.status ?: false
                                }
                                "league"->{
                                    reminderViewModel.leagueId = schedule.id
                                    binding.leagueStatusSwitch.isChecked =schedule.status ?: false
                                }
                                "official"->{
                                    reminderViewModel.officialId = schedule.id
                                    binding.officalAnnounceSwitch.isChecked = schedule.status ?: false
                                }
                                "discount"->{
                                    reminderViewModel.discountId = schedule.id
                                    binding.discountAlertsSwitch.isChecked = schedule.status ?: false
                                }
                            }
                        }

                    }
                    else->{

                    }
                }
                // Runs for every emission, including failures, so the listeners are attached even
                // when loading fails.
                setSwitchListener()
            }
        }

        lifecycleScope.launch {
            reminderViewModel.setUserPcmInfo.collect{
                // The save result arrives as a pair whose second part holds the result type. Both
                // branches are empty, so save outcomes do not change the screen.
                when(it.second.type){
                    ResultType.OK->{

                    }
                    else->{}
                }

            }
        }

        // Non-sticky, so only events posted after this registration update the time. A null time
        // becomes an empty string before conversion.
        LiveDataBus.getLiveData(ReminderSetEvent::class.java).observerNonSticky(this) {
            binding.timeContent.text = reminderViewModel.getLocalTime(it.time ?: "")
        }
    }

    /**
     * true gives full opacity and enables the row. false gives 0.5 alpha and disables both views,
     * which also blocks the time click handler.
     */
    private fun changeReminderTimeStatus(enable : Boolean){
        binding.timeTitle.alpha = if (enable) 1f else 0.5f
        binding.timeContent.alpha = if (enable) 1f else 0.5f

        binding.timeTitle.isEnabled = enable
        binding.timeContent.isEnabled = enable

    }
}
