/*
 * Asks the user about study reminders: it shows a subtitle with its "87%" figure colored, plays a
 * clock WebP once and offers two buttons. Both buttons send a SetReminderReq through
 * ReminderViewModel with the cached FCM token and the default schedule, differing only in status,
 * and then advance to the next fragment. The accept button also runs a notification permission
 * check first, and does nothing at all when no activity is attached.
 */
package com.solravan.ai.feature.login.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.NotifyPermissionManager
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.SetReminderReq
import com.solravan.ai.databinding.FragmentStudyReminderBinding
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import com.solravan.ai.feature.notification.ReminderViewModel

class StudyReminderFragment : BaseIntroFragment<FragmentStudyReminderBinding>() {

    private var mHeaderWebpDrawable: WebpDrawable? = null

    private val reminderViewModel: ReminderViewModel by activityViewModels2()

    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        // Records that this reminder page was shown.
        Tracker.track("Register_Part3_notification")
        val subDes = SpannableString(
            resources.getString(
                R.string.study_reminder_sub_des, "87%"
            )
        )
        // The span covers exactly the inserted "87%", found by searching the formatted string.
        val targetIndex = subDes.indexOf("87%");
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color._3478f6))
        subDes.setSpan(foregroundColorSpan,
            targetIndex,
            targetIndex + "87%".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subDes.text = subDes
        binding.actionTv.setOnClickListener {
            // Rapid repeat taps are ignored, so the request is not sent twice and the page does
            // not advance twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // When no activity is attached, neither the permission check, the request nor the page
            // switch happens.
            activity?.let {
                NotifyPermissionManager.checkNotification(it)
                reminderViewModel.setUserPcmInfo(
                    SetReminderReq(
                        pcmAccessToken = CacheManager.getFcmToken(),
                        schedule = BaseViewModel.getDefaultSchedule(),
                        status = true
                    )
                )
                switchToNextFragment()
            }
        }
        binding.maybeLater.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Declining still sends a request, with status false and the same token and schedule.
            reminderViewModel.setUserPcmInfo(
                SetReminderReq(
                    pcmAccessToken = CacheManager.getFcmToken(),
                    schedule = BaseViewModel.getDefaultSchedule(),
                    status = false
                )
            )
            // Advances without an activity check, unlike the accept button.
            switchToNextFragment()
        }
        loadAnimation()
    }

    /**
     * Loads the clock WebP into animationImg; the drawable is kept only if Glide returns a
     * WebpDrawable.
     */
    private fun loadAnimation() {
        activity?.let {
            // Glide's memory cache is cleared before loading, skipped when no activity is
            // attached.
            Glide.get(it).clearMemory()
        }
        Glide.with(this).load(R.drawable.anim_clock).into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {
                mHeaderWebpDrawable = (resource as? WebpDrawable)?.apply {
                    WebpAnimationDuration.hookDuration(this)
                    // Plays the clock animation once instead of looping.
                    setLoopCount(1)
                    binding.animationImg.setImageDrawable(this)
                    start()
                }
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the clock animation if it was loaded.
        mHeaderWebpDrawable?.stop()
    }
}
