/*
 * Lets the user pick a daily reminder time and save it with the study id from the intent and the
 * cached FCM token. The launch source sets the action button's label and whether "maybe later" is
 * shown. Tapping the action button asks the view model to save the reminder, but only if
 * checkNotification() returns true. A collector on the view model's setUserPcmInfo flow handles
 * the OK result. A one-shot clock animation plays on start and is stopped in onDestroy.
 */
package com.solravan.ai.feature.notification

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.SetReminderReq
import com.solravan.ai.data.livedata.ReminderMaybeLater
import com.solravan.ai.data.livedata.ReminderSetEvent
import com.solravan.ai.databinding.ActivityStudyReminderBinding
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StudyReminderActivity : Hilt_StudyReminderActivity<ActivityStudyReminderBinding>() {

    companion object {
        const val TAG = "StudyReminderAY"
        const val EXTRA_FROM = "from"
        const val EXTRA_ID = "id"
        /**
         * Default source, used when the intent has no "from" extra or there is no intent.
         */
        const val EXTRA_FROM_NOTIFICATION_SETING = 1
        const val EXTRA_FROM_STREAK = 2
    }

    private val reminderViewModel: ReminderViewModel by viewModels2()

    /**
     * Stays -1 until initVariables runs. A value other than 1 or 2 matches no branch, so the
     * layout's own label and visibility remain.
     */
    private var mFrom: Int = -1

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(reminderViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CacheManager.setStudyReminderShow()
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mFrom = intent?.getIntExtra(EXTRA_FROM, EXTRA_FROM_NOTIFICATION_SETING)?:EXTRA_FROM_NOTIFICATION_SETING
        // Becomes null when there is no intent, and 0 when the intent lacks the id extra.
        reminderViewModel.studyId = intent?.getIntExtra(EXTRA_ID, 0)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // The highlighted text "94%" is three characters long, which is why the span below ends at
        // start + 3.
        val advance = 94
        val needToHighlightStr = "${advance}%"
        val spannableStr = SpannableString(
            resources.getString(
                R.string.study_reminder_sub_des,
                needToHighlightStr
            )
        )
        // The span starts at the first occurrence of "94%" in the formatted string and covers
        // exactly three characters, so only the percentage is coloured.
        spannableStr.setSpan(
            ForegroundColorSpan(resources.getColor(R.color._3478f6)),
            spannableStr.indexOf(needToHighlightStr),
            spannableStr.indexOf(needToHighlightStr) + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.subDes.text = spannableStr

        when (mFrom) {
            EXTRA_FROM_NOTIFICATION_SETING -> {
                binding.actionTv.text = resources.getString(R.string.confirm)
                binding.maybeLater.visibility = View.GONE
            }
            EXTRA_FROM_STREAK -> {
                binding.actionTv.text = resources.getString(R.string.set_up_reminder)
                binding.maybeLater.visibility = View.VISIBLE
            }
        }
        binding.backImg.setOnClickListener {
            finish()
        }
        // The double-click guard stops repeated taps from sending duplicate save requests.
        binding.actionTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // When checkNotification() returns false, the tap does nothing else here.
            if(checkNotification()){
                reminderViewModel.setUserPcmInfo(
                    SetReminderReq(
                        id = reminderViewModel.studyId,
                        pcmAccessToken = CacheManager.getFcmToken(),
                        schedule = getSchedule(),
                        status = true
                    )
                )
            }
        }

        binding.maybeLater.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Posts on LiveDataBus so other screens can react to the dismissal, then closes this
            // screen.
            LiveDataBus.getLiveData(ReminderMaybeLater::class.java).postValue(ReminderMaybeLater())
            finish()
        }

        binding.timePicker.setOnTimeChangedListener { _, _, _ ->

        }

        /**
         * 时钟动画
         */
        loadAnimation()


        // Runs in lifecycleScope for the life of the activity. On OK it keeps the returned id,
        // broadcasts the saved schedule (an empty string if null), and finishes. Any other result
        // type is ignored and the screen stays open.
        lifecycleScope.launch {
            reminderViewModel.setUserPcmInfo.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        reminderViewModel.studyId = it.first.id
                        LiveDataBus.getLiveData(ReminderSetEvent::class.java)
                            .postValue(ReminderSetEvent(it.first.schedule ?: ""))
                        finish()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Zero-pads hour and minute and appends seconds and the time zone. For example, 7:05 becomes
     * "07:05:00" followed by BaseViewModel.getCurrentTimeZone().
     */
    private fun getSchedule(): String {
        val hour = binding.timePicker.hour
        val minute = binding.timePicker.minute
        return ((if (hour < 10) "0$hour" else hour.toString()) + ":" + (if (minute < 10) "0$minute" else minute.toString()) + ":00" + BaseViewModel.getCurrentTimeZone())
    }



    /**
     * Holds the playing animation so onDestroy can stop it. It is null if Glide delivered a
     * drawable that is not a WebpDrawable.
     */
    private var mHeaderWebpDrawable: WebpDrawable? = null


    /**
     * Applies WebpAnimationDuration.hookDuration and loopCount = 1 before start(), so the clock
     * plays once. Other drawable types are not displayed.
     */
    private fun loadAnimation() {
        Glide.with(this).load(R.drawable.anim_clock).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                mHeaderWebpDrawable = if (resource is WebpDrawable) {
                    WebpAnimationDuration.hookDuration(resource)
                    resource.loopCount = 1
                    binding.animationImg.setImageDrawable(resource)
                    resource.start()
                    resource
                } else {
                    null
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation if one was started. Nothing happens when the load never finished or
        // was not WebP.
        mHeaderWebpDrawable?.stop()
    }

}
