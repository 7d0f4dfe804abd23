package com.solravan.ai.feature.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.LessonOverViewDialog
import com.solravan.ai.dialog.SceneOverViewDialog
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.popupwindow.TopGuidePopWindow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {

    private var mAimationSet: AnimatorSet? = null

    private var mTranslatePopupWindow: TopGuidePopWindow? = null

    private var handler = Handler(Looper.getMainLooper())

    private val taskAnimation = TaskAnimationListener()

    private fun showTranslatePopGuide() {
        if (!mViewModel.isStreakLesson()) return
        if (CacheManager.chatMenuTranslateSpeakGuideShow) {
            return
        }
        // The flag is set before the menu index and item view are checked, so if the Translate
        // item is absent or not laid out yet, this guide is still marked as shown and will not
        // appear again.
        CacheManager.chatMenuTranslateSpeakGuideShow = true
        val index = menuAdapter.items.indexOf(MenuType.Translate)
        if (index < 0) {
            return
        }
        val layoutManager = binding.menuRecycler.layoutManager
        val targetView = layoutManager?.findViewByPosition(index) ?: return
        val targetViewLocation = IntArray(2)
        val targetViewLocation1 = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)
        targetView.getLocationOnScreen(targetViewLocation1)
        val translatePopupWindow =
            TopGuidePopWindow(context = this, msgId = com.solravan.ai.R.string.v_46_25)

        val offsetX = targetViewLocation[0]
        val offsetY = targetViewLocation1[1]
        val targetHeight = targetView.height
        val popupViewHeight = translatePopupWindow.measuredHeight
        val margin = targetHeight + popupViewHeight + dip2px(this, 4F)

        val popupWidth = translatePopupWindow.measuredWidth
        // This centres the popup horizontally over the target. For example, a target 100 px wide
        // and a popup 300 px wide give offX = 50 - 150 = -100. If the target sits at x = 40, then
        // x = -60, which is passed to updateOffSet.
        val offX = targetView.width / 2 - popupWidth / 2
        val x = targetViewLocation[0] + offX
        if (x < 0) {
            translatePopupWindow.updateOffSet(x)
        } else {
            translatePopupWindow.updateOffSet(0)
        }
        // The popup is not focusable and outside touches do not dismiss it, so the chat stays
        // usable underneath and only the timer closes it.
        translatePopupWindow.isOutsideTouchable = false
        translatePopupWindow.isFocusable = false
        translatePopupWindow.setOnDismissListener {
            mTranslatePopupWindow = null
        }
        mTranslatePopupWindow = translatePopupWindow
        // A y offset of -(targetHeight + popupViewHeight) moves the popup up from the anchor's
        // bottom edge so that it sits directly above the target. For example, a target 120 px high
        // and a popup 80 px high give -200.
        translatePopupWindow.showAsDropDown(targetView, offX, -targetHeight - popupViewHeight)
        // The popup closes itself after 3000 ms. If it was already dismissed, the dismiss listener
        // has nulled mTranslatePopupWindow and this does nothing.
        handler.postDelayed({
            mTranslatePopupWindow?.run {
                dismiss()
                mTranslatePopupWindow = null
            }
        }, 3000)
    }

    // Shows the hints guide once more than two messages with sender 1 are in the list.
    private fun checkShowHintsPop() {
        if (mViewModel.isStreakLesson() && !CacheManager.chatHintsGuideShow) {
            var count = 0
            // Every item in mDatas must be a ChatMessage, or the cast throws. Counting stops at
            // the third message with sender 1.
            chatMessageAdapter.mDatas.forEach {
                val chatMessage = it as ChatMessage
                if (chatMessage.msgSender == 1) {
                    count++
                    if (count > 2) {
                        showHintsPopGuide()
                        return
                    }
                }
            }
        }
    }

    private fun showHintsPopGuide() {
        // The flag is set before the view lookups for the same reason as in the Translate guide: a
        // failed lookup still consumes the one-time guide.
        if (CacheManager.chatHintsGuideShow) return
        CacheManager.chatHintsGuideShow = true
        val index = menuAdapter.items.indexOf(MenuType.Hints)
        if (index < 0) {
            return
        }
        val layoutManager = binding.menuRecycler.layoutManager
        val targetView = layoutManager?.findViewByPosition(index) ?: return
        val targetViewLocation = IntArray(2)
        val targetViewLocation1 = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)
        targetView.getLocationOnScreen(targetViewLocation1)
        val hintPopupWindow =
            TopGuidePopWindow(context = this, msgId = com.solravan.ai.R.string.v_45_20)

        val offsetX = targetViewLocation[0]
        val offsetY = targetViewLocation1[1]
        val targetHeight = targetView.height
        val popupViewHeight = hintPopupWindow.measuredHeight
        val margin = targetHeight + popupViewHeight + dip2px(this, 4F)

        val popupWidth = hintPopupWindow.measuredWidth
        val offX = targetView.width / 2 - popupWidth / 2
        val x = targetViewLocation[0] + offX
        if (x < 0) {
            hintPopupWindow.updateOffSet(x)
        } else {
            hintPopupWindow.updateOffSet(0)
        }
        hintPopupWindow.showAsDropDown(targetView, offX, -targetHeight - popupViewHeight)
    }

    override fun needFitNavigation() = false

    abstract fun needShowSpine(): Boolean

    abstract fun refreshNavigationUi()

    open fun requestTaskStudyInfo() {
        mViewModel.getDLTaskStudyInfo(
            TaskStudyInfoReq(
                dlId = mViewModel.dailyLessonId,
                udlmdId = if (mViewModel.mTryAgain) {
                    // When mTryAgain is set, the request carries no udlmdId. Otherwise it sends
                    // the stored one.
                    null
                } else {
                    mViewModel.udlmdId
                }
            ), false
        )
    }

    open fun obseverTaskStudyInfo() {
        // The flag is read once. The Lottie setup and the collector both use this value, so
        // changing the flag later has no effect until this runs again.
        val turnOn = CacheManager.isChatTaskAnimationEnable
        if (turnOn) {
            binding.taskCompleteLottie.setAnimation("lottie/task_finish.json")
            binding.taskCompleteLottie.addAnimatorListener(taskAnimation)
        }
        lifecycleScope.launch {
            // collect suspends until lifecycleScope is cancelled when the activity is destroyed.
            mViewModel.taskStudyInfoRsp.collect(TaskStudyInfoCollector(this@ChatBaseActivity, turnOn))
        }
    }

    private fun showHintSettingPopGuide() {
        if (CacheManager.hintsSettingGuideShow) {
            return
        }
        CacheManager.hintsSettingGuideShow = true
        val targetViewLocation = IntArray(2)
        val targetViewLocation1 = IntArray(2)
        binding.ivKeyboard.getLocationOnScreen(targetViewLocation1)
        val hintSettingGuidePop =
            TopGuidePopWindow(context = this, msgId = com.solravan.ai.R.string.v_53_1)

        val offsetX = targetViewLocation[0]
        val offsetY = targetViewLocation1[1]
        val targetHeight = binding.ivKeyboard.height
        val popupViewHeight = hintSettingGuidePop.measuredHeight
        val margin = targetHeight + popupViewHeight + dip2px(this, 4F)

        val popupWidth = hintSettingGuidePop.measuredWidth
        val offX = binding.ivKeyboard.width / 2 - popupWidth / 2
        val x = targetViewLocation[0] + offX
        if (x < 0) {
            hintSettingGuidePop.updateOffSet(x)
        } else {
            hintSettingGuidePop.updateOffSet(0)
        }
        // Here the guide takes focus and closes on an outside touch. Closing it restores the
        // keyboard icon that was swapped just after showing.
        hintSettingGuidePop.isOutsideTouchable = true
        hintSettingGuidePop.isFocusable = true
        hintSettingGuidePop.setOnDismissListener {
            binding.ivKeyboard.setImageResource(com.solravan.ai.R.drawable.hints_set_nor)
        }
        hintSettingGuidePop.showAsDropDown(
            binding.ivKeyboard, 0, -binding.ivKeyboard.height - popupViewHeight,
        )
        // The icon is switched to its pressed state while the guide is visible and reset in the
        // dismiss listener above.
        binding.ivKeyboard.setImageResource(com.solravan.ai.R.drawable.hints_set_click)
    }

    private fun updateTitle() {
        when (mViewModel.chatType) {
            // Types 1, 10, 2, 6 and 12 clear compound drawables. Types 7, 5, 11, 13 and 14 keep
            // them and make the title clickable. Any other type leaves the text unchanged.
            1, 10 -> {
                binding.lessonTitleTv.text =
                    resources.getString(com.solravan.ai.R.string.v_54_37)
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            2 -> {
                binding.lessonTitleTv.text = mViewModel.mTopicTitle
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            6 -> {
                binding.lessonTitleTv.text = mViewModel.mTopicTitle
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            7 -> {
                binding.lessonTitleTv.text = mViewModel.rolePlayTitle
                binding.lessonTitleTv.setOnClickListener {
                    // This drops rapid repeat taps so that only one dialog opens.
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val sceneOverViewDialog =
                        SceneOverViewDialog(this@ChatBaseActivity, mViewModel.rolePlayTitleTip)
                    sceneOverViewDialog.show()
                }
            }

            12 -> {
                binding.lessonTitleTv.text =
                    resources.getString(com.solravan.ai.R.string.v_53_9)
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            5, 11 -> {
                binding.lessonTitleTv.text = mViewModel.dailyLessonTitle
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val sceneOverViewDialog =
                        SceneOverViewDialog(this@ChatBaseActivity, mViewModel.mDetail)
                    sceneOverViewDialog.show()
                }
            }

            13 -> {
                binding.lessonTitleTv.text = mViewModel.dailyLessonTitle

                // The grammar info is requested up front. A tap that comes before it arrives sends
                // the request again instead of showing the dialog. A null overviewList shows
                // nothing.
                mViewModel.getGrammarLessonInfo(mViewModel.dailyLessonId, false)
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val grammarLessonInfoRsp = mViewModel.grammarLessonInfoRsp
                    if (grammarLessonInfoRsp != null) {
                        grammarLessonInfoRsp.overviewList?.let { overviewList ->
                            val mDialog = LessonOverViewDialog(this@ChatBaseActivity, overviewList)
                            mDialog.show()
                        }
                    } else {
                        mViewModel.getGrammarLessonInfo(mViewModel.dailyLessonId, false)
                    }
                }
            }

            14 -> {
                binding.lessonTitleTv.text = mViewModel.customTutorTalkTitle
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    mViewModel.customTutorTalkOverViewList?.let { overviewList ->
                        val mDialog = LessonOverViewDialog(this@ChatBaseActivity, overviewList)
                        mDialog.show()
                    }
                }
            }

            else -> {
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    private fun showRoleScalAnimation() {
        // Any running set is cancelled first, so repeated calls never stack infinite animators on
        // roleImg.
        mAimationSet?.cancel()
        mAimationSet = null
        val animator1 = ObjectAnimator.ofFloat(
            binding.roleImg, "scaleX",
            1f, 1.05f, 1.02f, 1.07f, 1.03f, 1.05f, 1f
        )
        val animator2 = ObjectAnimator.ofFloat(
            binding.roleImg, "scaleY",
            1f, 1.05f, 1.02f, 1.07f, 1.03f, 1.05f, 1f
        )
        animator1.duration = 2000
        // Both animators repeat forever, so the set never ends by itself and must be cancelled.
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator2.duration = 2000
        animator2.repeatCount = ObjectAnimator.INFINITE
        val set = AnimatorSet()
        set.playTogether(animator1, animator2)
        set.start()
        mAimationSet = set
    }

    private fun stopRoleScalAnimationn() {
        mAimationSet?.cancel()
        mAimationSet = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys are string literals. Whatever reads this bundle must use the same names and the
        // same types, Long or Int.
        outState.putLong("streak_lesson_id", mViewModel.streakLessonId)
        outState.putInt("daily_lesson_progress", mViewModel.progress)
        outState.putLong("role_play_udlmdid", mViewModel.rolePlayUdlmdId)
        outState.putLong("extra_custom_tutor_talk_udlmdid", mViewModel.customTutorTalkUdlmdId)
        // This saves the elapsed chat time in whole seconds.
        outState.putInt("client_talk_time", mCountUpUtil.getSecondsElapsed())
        super.onSaveInstanceState(outState)
    }

    protected open fun onNewMessageDone(chatMessage: ChatMessage) {}

    abstract fun firstTimeInit(chatMessageAdapter: ChatMessageAdapter)

    companion object
}
