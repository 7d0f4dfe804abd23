package com.solravan.ai.feature.chat

import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.esotericsoftware.spine.android.SpineController
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.billing.GetCallPremiumGuideDialog
import com.solravan.ai.feature.lesson.LessonDetailsActivity
import com.solravan.ai.feature.lesson.LessonFinishActivity
import com.solravan.ai.feature.lesson.LessonFinishDialog
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.popupwindow.AiTutorGuidePopWindow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {
    private var mAiTutorGuidePopWindow: AiTutorGuidePopWindow? = null
    private var spineController: SpineController? = null
    var promptStart: Long = 0L
    var needCheckPrompt = false

    private fun playLastAiAudio() {
        val lastMessage = chatMessageAdapter.lastAiMessage

        // If no audio exists, request TTS for the last AI message
        if (lastMessage?.isFromAi == true &&
            lastMessage.userFirst == 0 &&
            lastMessage.msgAudioUrl.isNullOrEmpty() &&
            lastMessage.playStatus == 0
        ) {
            // Audio is generated only for an AI message with no audio URL yet and a playStatus of
            // 0, so a repeat request never re-synthesises audio that already exists.
            mViewModel.textToAudioLocalByAsync(
                lastMessage,
                null
            )
        }

        // Update the CallPhone dialog state
        mChatCallPhoneDialog?.aiStartSpeak(lastMessage)
    }

    private fun initToolbar() {
        binding.ivBack.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick) this.onBackPressed()
        }

        if (mViewModel.isStreakLesson) {
            val size = dip2px(6f)
            binding.ivSetting.setImageResource(R.drawable.settings_chat)
        } else {
            binding.ivSetting.setImageResource(R.drawable.more_nav_chat)
        }
        binding.ivSetting.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick) return@setOnClickListener
            mAiTutorGuidePopWindow?.dismiss()
            CacheManager.setAutoTranslateTipEnable(false)
            // Opening settings also turns off the auto-translate tip for good and drops that tip
            // row. notifyItemRemoved keeps the adapter in step with mDatas.
            val index = chatMessageAdapter.mDatas.indexOf(chatMessageAdapter.autoTranslateTipsMessage)
            if (index > -1) {
                chatMessageAdapter.mDatas.removeAt(index)
                chatMessageAdapter.notifyItemRemoved(index)
            }
            if (mViewModel.isStreakLesson) {
                Launch.skipChatSettingActivity(
                    this,
                    mViewModel.mTopicId,
                    mViewModel.dailyLessonId,
                    mViewModel.chatType
                )
            } else {
                popupWindow.showAtLocation(
                    binding.ivSetting,
                    Gravity.TOP or Gravity.RIGHT,
                    dip2px(4f),
                    binding.rightIcons.bottom
                )
            }
        }

        binding.ivPhone.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick) return@setOnClickListener
                Tracker.track("PhoneCallClick") {
                    it.putString("from", from)
                }
            // Any recording in progress is finished before a call flow starts.
            AudioRecordManager.finishRecord(true)
            if (PermissionManager.getInstance().checkAllPermission(this)) {
                jumpToAppSettingPage(this)
            } else if (CacheManager.getSelectedRoles()?.d3 == true && !CacheManager.isVip() &&
                !(mViewModel.isStreakLesson && CacheManager.getRoleUseEnable())
            ) {
                GetCallPremiumGuideDialog(this@ChatBaseActivity).show()
            } else {
                // Any earlier dialog is dismissed and its reference cleared before a new one is
                // built, so only one call dialog is tracked.
                mChatCallPhoneDialog?.dismiss()
                mChatCallPhoneDialog = null
                mViewModel.setMIsCallPhoneDialogShow(false)
                // Chat audio is paused so it does not play over the call dialog.
                AudioPlayManager.pauseAudioIfNeeded()
                mChatCallPhoneDialog = ChatCallPhoneDialog(
                    context = this@ChatBaseActivity,
                    lifecycleScope = lifecycleScope,
                    viewModel = mViewModel,
                    onRepeatRequest = {
                        playLastAiAudio()
                    },
                    onDismiss = {
                        if (binding.spineCl.isVisible) {
                            binding.splineView.isVisible = true
                        }
                        mChatCallPhoneDialog = null
                        mViewModel.setMIsCallPhoneDialogShow(false)
                    },
                    onRetryLoadRole = { reloadRole() },
                    androidSkeletonDrawable = if (spineController?.isInitialized() != true) {
                        null
                    } else {
                        AndroidSkeletonDrawable(spineController?.drawable?.atlas, spineController?.drawable?.skeletonData)
                    }
                )
                // This listener repeats the onDismiss cleanup: it restores the spine view only
                // while its container is visible and clears the call-shown flag.
                mChatCallPhoneDialog?.setOnDismissListener {
                    if (binding.spineCl.isVisible) {
                        binding.splineView.isVisible = true
                    }
                    mChatCallPhoneDialog = null
                    mViewModel.setMIsCallPhoneDialogShow(false)
                }
                mChatCallPhoneDialog?.show()
                mViewModel.setMIsCallPhoneDialogShow(true)
                // This only re-downloads when a previous role load left the retry view showing.
                reloadRole()
                // The spine view stays hidden while the call dialog is up and is shown again on
                // dismiss.
                binding.splineView.isVisible = false
            }
        }
    }

    private fun reloadRole() {
        // A reload happens only for a d3 role whose retry view is showing. The retry UI is then
        // swapped for the loading UI until the download reports back.
        if (CacheManager.getSelectedRoles()?.d3 == true && binding.retryImg.isVisible) {
            mDownLoadMoveRole.downLoadMoveRole(
                context = App.getAppContext(),
                url = CacheManager.getSelectedRoles()?.d3HeaderUrl ?: "",
                block = mLoadFileType
            )
            binding.retryImg.isGone = true
            binding.retryTv.isGone = true
            binding.roleLoadingImg.isVisible = true
            binding.loadingTv.isVisible = true
        }
    }

    private var mChatCallPhoneDialog: ChatCallPhoneDialog? = null

    private fun startLessonFinishActivity() {
        if (mViewModel.isStreakLesson) {
            // Finishing a streak lesson turns role use off, which ends the streak-lesson exemption
            // from the premium call guide.
            com.solravan.ai.cahce.CacheManager.setRoleUseUnable()
            // 跳转到每日课程完成页
            LessonFinishActivity.start(
                this,
                mViewModel.dailyLessonId,
                mViewModel.streakLessonId,
                mViewModel.dailyLessonTitle,
                mViewModel.year,
                mViewModel.month,
                mViewModel.day,
                mViewModel.chatAType,
                mViewModel.isTrial,
                mCountUpUtil.getSecondsElapsed()
            )
        } else if (mViewModel.isRolePlay) {
            LessonFinishActivity.startRolePlayFinish(
                this,
                mViewModel.rolePlayId,
                mViewModel.rolePlayUdlmdId,
                mViewModel.rolePlayTitle,
                mViewModel.year,
                mViewModel.month,
                mViewModel.day,
                mViewModel.rolePlayTitleTip,
                mCountUpUtil.getSecondsElapsed(),
                isCreate = mViewModel.mIsCreate
            )
        } else if (mViewModel.isCustomTutorTalk) {
            LessonFinishActivity.startCustomTutorPlayFinish(
                this,
                mViewModel.uclId,
                mViewModel.customTutorTalkUdlmdId,
                mViewModel.customTutorTalkTitle,
                mViewModel.year,
                mViewModel.month,
                mViewModel.day,
                mViewModel.chatAType,
                isCreate = mViewModel.mIsCreate,
                secondsElapsed = mCountUpUtil.getSecondsElapsed(),
                overViewList = mViewModel.customTutorTalkOverViewList
            )
        }
    }

    private fun showFinishDialog(usedTimes: Int, succ: Boolean) {
        // Without a lesson no dialog is shown and the finished flag is left unchanged.
        val lesson = mViewModel.lesson ?: return
        // The chat is marked finished before the dialog appears, whichever button is chosen later.
        mViewModel.setFinished(true)
        val finished = mViewModel.taskFinishedNum
        val total = mViewModel.taskTotalNum
        LessonFinishDialog(
            this,
            finished,
            total,
            usedTimes,
            succ,
            object : LessonFinishDialog.Callback {
                override fun onEnding() {
                    this@ChatBaseActivity.finishChat()
                }

                override fun onNext() {
                    LessonDetailsActivity.start(this@ChatBaseActivity, mViewModel.nextLessonId)
                    this@ChatBaseActivity.finish()
                }

                // Retry starts a new chat for the same lesson with the same from/fromLogin values
                // and closes this one.
                override fun onRetry() {
                    mViewModel.lesson?.let {
                        ChatActivity.startLesson(this@ChatBaseActivity, it, this@ChatBaseActivity.from, this@ChatBaseActivity.fromLogin)
                    }
                    this@ChatBaseActivity.finish()
                }
            },
            lesson).show()
    }

    companion object
}
