/*
 * Starts one chat screen for several kinds of session: each companion starter puts its own set of
 * extras into an Intent for ChatActivity, with no extras shared by every starter except that most
 * include "from". After the base class has initialized, the guide flag is switched off, navigation
 * is refreshed before the base views are set up, and streak lessons that are not pod or grammar
 * lessons also observe and request task study info. Navigation shows lesson progress and hides its
 * controls once progress reaches 100. The first load clears the message list, keeps a top-space
 * placeholder if one was first, adds a robot loading message and asks the view model for the first
 * prompt.
 */
package com.solravan.ai.feature.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import java.util.ArrayList

class ChatActivity : ChatBaseActivity() {

    companion object {
        const val TAG = "ChatActivity"
        const val MSG_CHECK_MENU_GUIDE = 1
        const val EXTRA_LESSON = "lesson"
        /**
         * topicId defaults to 0 and from must be given; the title, ufstid and styled fields are
         * written even when they are null.
         */
        fun start(
            context: Context,
            topicId: Int = 0,
            from: String,
            topicTitle: String? = null,
            ufstid: Long? = null,
            styledTitle: String? = null,
            styledDes: String? = null
        ) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra("topic_id", topicId)
                putExtra("from", from)
                putExtra("topic_title", topicTitle)
                putExtra("extra_styled_talk_ufstid", ufstid)
                putExtra("extra_styled_talk_title", styledTitle)
                putExtra("extra_styled_talk_des", styledDes)
            })
        }

        /**
         * tryAgain and isCreate default to false and are written under the same keys that
         * startCustomLesson uses.
         */
        fun startRolePlay(
            context: Context,
            from: String,
            rolePlayId: Int,
            rolePlayTip: String,
            rolePlayTitle: String,
            tryAgain: Boolean = false,
            isCreate: Boolean = false
        ) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra("role_play_id", rolePlayId)
                putExtra("role_play_title_tip", rolePlayTip)
                putExtra("role_play_title", rolePlayTitle)
                putExtra("from", from)
                putExtra("streak_try_again", tryAgain)
                putExtra("is_trial_create", isCreate)
            })
        }

        fun startLesson(context: Context, lesson: Lesson, from: String, fromLogin: Boolean = false) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_LESSON, lesson)
                putExtra("from", from)
                putExtra("from_login", fromLogin)
            })
        }

        /**
         * A null title or hint is written as an empty string, so those extras never hold null.
         */
        fun startStreakLesson(
            context: Context,
            dailyLessonId: Int,
            streakLessonId: Long,
            dailyLessonTitle: String?,
            chatType: Int = ChatViewModel.CHAT_TYPE_DIALY_LESSON,
            progress: Int = 0,
            hint: String? = "",
            tryAgain: Boolean = false,
            userFirst: Boolean = false,
            trial: Boolean? = false
        ) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra("daily_lesson_id", dailyLessonId)
                putExtra("streak_lesson_id", streakLessonId)
                putExtra("daily_lesson_title", dailyLessonTitle ?: "")
                putExtra("chat_type", chatType)
                putExtra("daily_lesson_progress", progress)
                putExtra("daily_lesson_hint", hint ?: "")
                putExtra("streak_try_again", tryAgain)
                putExtra("streak_daily_lesson_user_first", userFirst)
                putExtra("is_trial_type", trial)
            })
        }

        /**
         * overviewList may be null and is still written as a parcelable array list extra.
         */
        fun startCustomLesson(
            context: Context,
            uclId: Long = 0,
            chatType: Int,
            title: String? = null,
            tryAgain: Boolean = false,
            isCreate: Boolean = false,
            overviewList: ArrayList<OverViewItem>? = null
        ) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra("extra_custom_tutor_talk_uclId", uclId)
                putExtra("extra_custom_tutor_talk_title", title)
                putExtra("chat_type", chatType)
                putExtra("streak_try_again", tryAgain)
                putExtra("is_trial_create", isCreate)
                putParcelableArrayListExtra(
                    "extra_custom_tutor_talk_over_view", overviewList
                )
            })
        }

    }

    /**
     * The guide is cleared only when base initialization succeeds, and the base result is returned
     * unchanged.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        val isSuccess = super.initVariables(savedInstanceState, isFromOnNewIntent)
        if (isSuccess) {
            mViewModel.guide = false
        }
        return isSuccess
    }

    override fun initViews(savedInstance: Bundle?) {
        // This runs before the base view setup, so progress and visibility come from the view
        // model state that exists at that point.
        refreshNavigationUi()
        super.initViews(savedInstance)

        val chatType = mViewModel.chatType
        // A streak lesson whose type is pod lesson skips this block, and so does one of type
        // grammar lesson. Any other streak lesson sets up observation before it sends the request.
        if (chatType != ChatViewModel.CHAT_TYPE_POD_LESSON && chatType != ChatViewModel.CHAT_TYPE_GRAAMER_LESSON
            && mViewModel.isStreakLesson()
        ) {
            obseverTaskStudyInfo()
            requestTaskStudyInfo()
        }
        // The count-up timer starts on every view init, whatever the chat type.
        mCountUpUtil.startTimer {

        }
    }

    override fun needShowSpine(): Boolean = true

    override fun refreshNavigationUi() {
        if (mViewModel.isDialyLesson()) {
            binding.streakLessonProgressBar.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
            binding.lessonTitleTv.visibility = View.VISIBLE
            // The progress value is passed on exactly as held; 100 is the only value treated as
            // finished.
            binding.streakLessonProgressBar.targetProgress = mViewModel.progress
            // Example: at 99 the bar, back button and title stay visible, while at 100 the lesson
            // is marked finished, the end animation plays and all three are hidden.
            if (mViewModel.progress == 100) {
                if (mViewModel.chatType == ChatViewModel.CHAT_TYPE_POD_LESSON) {
                    mViewModel.isAutoHintsLessonFinished = true
                }
                mViewModel.isDailyLessonFinished = true
                showEndLessonTvScaleAnimation()
                binding.streakLessonProgressBar.visibility = View.GONE
                binding.ivBack.visibility = View.GONE
                binding.lessonTitleTv.visibility = View.GONE
            }
        } else {
            // Only the progress bar is hidden here, and the back button and title keep whatever
            // visibility they already had.
            binding.streakLessonProgressBar.visibility = View.GONE
        }
    }

    override fun firstTimeInit(chatMessageAdapter: ChatMessageAdapter) {
        // getOrNull returns null for an empty list, so isTopSpace is false and no placeholder is
        // added again.
        val firstMessage = chatMessageAdapter.mDatas.getOrNull(0)
        // sender 4 marks the top space placeholder message
        val isTopSpace =
            firstMessage != null && firstMessage.msgSender == ChatConst.MSG_SENDER_TOP_SPACE
        // All messages are removed first, so when the placeholder is added again it becomes the
        // first item.
        chatMessageAdapter.clearData()
        if (isTopSpace) {
            chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
        }
        chatMessageAdapter.newRobotLoadingMessage(mViewModel.mUserFirst)
        // The start time is recorded just before the prompt request, so timing counts from the
        // moment the request is made.
        promptStart = System.currentTimeMillis()
        mViewModel.prompt()
    }
}
