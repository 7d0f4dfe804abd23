/*
 * Runs the vocabulary step of a streak daily lesson before its chat. initVariables reads the
 * lesson item, difficulty and try-again flag from the launching Intent, and requestData then asks
 * the view model for that lesson's VocabularyPractice detail. observerData hands each emitted
 * detail to compData. On start, the screen opens ChatActivity for the same lesson, finishes itself
 * and posts a NeedFinishSelfEvent on LiveDataBus.
 */
package com.solravan.ai.feature.preparation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.feature.chat.ChatActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreparationWordActivity : Hilt_PreparationWordActivity() {

    /**
     * Read from the streak_try_again extra and passed to ChatActivity unchanged.
     */
    private var mTryAgain = false
    companion object {
        // 定义 Extra Key
        const val EXTRA_DIFFICULTY = "extra_difficulty"
    }
    /**
     * Null when the lesson extra is missing or is not a LessonPackagePlanItem; ids then fall back
     * to -1 and onStartClick does nothing.
     */
    private var streakDailyLessonResp: LessonPackagePlanItem? = null
    private var mDifficulty: String = ""

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("new_preparation_vocabulary")
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mDifficulty = intent?.getStringExtra(EXTRA_DIFFICULTY) ?: ""
        streakDailyLessonResp =
            intent.getSerializableExtra("lesson") as? LessonPackagePlanItem
        mTryAgain = intent.getBooleanExtra("streak_try_again", false)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun observerData() {
        super.observerData()
        lifecycleScope.launch {
            // The collector lives in lifecycleScope, so every new detail value reaches compData
            // until the activity is destroyed.
            mViewModel.dailyLessonSentDetail.collect {
                compData(it)
            }
        }
    }

    override fun getId(): Long? {
        // Returns -1 when there is no lesson or it has no dlId.
        return streakDailyLessonResp?.dlId ?: -1
    }

    override fun getEnterType(): Int {
        return 1
    }

    override fun onStartClick() {
        streakDailyLessonResp?.let {
            // dlId is narrowed to Int, and missing ids become -1; a null title becomes empty, and
            // a null userFirst becomes false.
            ChatActivity.startStreakLesson(
                this,
                (it.dlId ?: -1).toInt(),
                it.udlmdId ?: -1,
                it.title ?: "",
                it.chatTypeInt,
                0,
                it.detail,
                mTryAgain,
                it.userFirst ?: false,
                trial = it.trial
            )
            // The event is posted after finish() is called; with postValue, observers receive it
            // on a later main-thread pass.
            finish()
            LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java)
                .postValue(NeedFinishSelfEvent(1))
        }
    }

    override fun requestData() {
        val id: Long = streakDailyLessonResp?.dlId ?: -1
        // Uses the same -1 fallback as getId and passes the intent difficulty, which is empty when
        // the extra is absent.
        mViewModel.getDailyLessonSentDetail(id, "VocabularyPractice", mDifficulty)
    }


    override fun getPreparationnTaskId(): String? {
        return null
    }
}
