/*
 * Prepares the user for a streak speaking-drill lesson and then hands off to the chat screen.
 * start packs the lesson, a try-again flag and a difficulty into the intent, and initVariables
 * unpacks them once the base class accepts the launch. requestData asks the view model for the
 * lesson's sentence detail, and observerData passes each emitted result to compData. Starting the
 * lesson, either directly in onStartClick or after the finish dialog in onFinishLesson, opens
 * ChatActivity with the same arguments, closes this screen and posts a NeedFinishSelfEvent.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.feature.chat.ChatActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StreakPreparationActivity : Hilt_StreakPreparationActivity() {

    companion object {
        const val TAG = "StreakLessonDetailAct"
        const val EXTRA_LESSON = "lesson"

        fun start(
            context: Context,
            lesson: LessonPackagePlanItem,
            tryAgain: Boolean = false,
            difficulty: String,
        ) {
            val intent = Intent(context, StreakPreparationActivity::class.java)
            // The lesson goes in as a Serializable, and initVariables reads it back with
            // getSerializableExtra.
            intent.putExtra(EXTRA_LESSON, lesson)
            // Both extras are read back in initVariables under these same keys; a missing flag
            // becomes false.
            intent.putExtra("streak_try_again", tryAgain)
            intent.putExtra("extra_difficulty", difficulty)
            context.startActivity(intent)
        }
    }

    override fun getEnterType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracking event is sent before the base onCreate runs.
        Tracker.track("new_preparation_speaking_drills")
        super.onCreate(savedInstanceState)
    }

    override fun getPreparationnTaskId(): String? {
        return null
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // If the base class rejects the launch, the extras are not read and the fields keep their
        // defaults.
        if (!super.initVariables(savedInstanceState, isFromOnNewIntent)) {
            return false
        }
        val serializableExtra = intent.getSerializableExtra(EXTRA_LESSON)
        // A missing extra, or one of another type, leaves this null; getId then returns -1 and
        // both start actions do nothing.
        streakDailyLessonResp = serializableExtra as? LessonPackagePlanItem
        mTryAgain = intent.getBooleanExtra("streak_try_again", false)
        // A missing difficulty becomes an empty string, which requestData passes on unchanged.
        mDifficulty = intent?.getStringExtra("extra_difficulty") ?: ""
        return true
    }

    private fun onFinishLesson() {
        // The chat screen opens only from the dialog's callback, and only when a lesson was read
        // from the intent.
        StreakPreparationFinishDialog(this) {
            streakDailyLessonResp?.let {
                ChatActivity.startStreakLesson(
                    this,
                    it.dlId?.toInt() ?: -1,
                    it.udlmdId ?: -1,
                    it.title ?: "",
                    it.chatTypeInt,
                    hint = it.detail,
                    tryAgain = mTryAgain, userFirst = it.userFirst ?: false, trial = it.trial
                )
                // This screen is closed first, then the event is posted on the shared LiveDataBus
                // for any listeners.
                finish()
                LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java)
                    .postValue(NeedFinishSelfEvent(1))
            }
        }.show()
    }

    override fun observerData() {
        super.observerData()
        lifecycleScope.launch {
            // Every emission is passed unchanged to compData, whatever its result type.
            mViewModel.dailyLessonSentDetail.collect { result ->
                compData(result)
            }
        }
    }

    override fun getId(): Long {
        // Returns -1 when no lesson was read, and requestData still sends that id.
        return streakDailyLessonResp?.dlId ?: -1
    }

    override fun requestData() {
        // The content type is fixed to SpeakingDrills for this screen.
        mViewModel.getDailyLessonSentDetail(getId(), "SpeakingDrills", mDifficulty)
    }

    override fun onStartClick() {
        // Same launch as onFinishLesson but without the dialog; nothing happens when no lesson was
        // read.
        streakDailyLessonResp?.let {
            ChatActivity.startStreakLesson(
                this,
                it.dlId?.toInt() ?: -1,
                it.udlmdId ?: -1,
                it.title ?: "",
                it.chatTypeInt,
                hint = it.detail,
                tryAgain = mTryAgain, userFirst = it.userFirst ?: false, trial = it.trial
            )
            finish()
            LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).postValue(NeedFinishSelfEvent(1))
        }
    }

    /**
     * These three fields are filled by initVariables and read when the detail is requested or the
     * chat screen is launched.
     */
    private var mTryAgain: Boolean = false
    private var streakDailyLessonResp: LessonPackagePlanItem? = null
    private var mDifficulty: String = ""
}
