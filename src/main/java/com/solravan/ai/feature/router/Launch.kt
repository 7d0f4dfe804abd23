/*
 * Centralises screen navigation for the app. Each skip method in Launch builds an explicit Intent
 * for one target activity, attaches that screen's arguments as extras under fixed string keys, and
 * passes the Intent to the top-level launch function. launch adds FLAG_ACTIVITY_NEW_TASK only when
 * the starting Context is not an Activity, so these helpers work from either kind of context.
 * Screens that return a result go through launchForActivity or a Fragment's startActivityForResult
 * instead, and openGooglePlay opens a store listing with its own fallback. The extra keys and
 * value types written here are the contract each target activity reads, so a change on one side
 * must be matched on the other.
 */
package com.solravan.ai.feature.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.solravan.ai.R
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.data.bean.GetPictureByGalleryRsp
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.UserLeagueStatusRsp
import com.solravan.ai.feature.about.AboutSolraVanActivity
import com.solravan.ai.feature.about.ContactUsActivity
import com.solravan.ai.feature.analysis.SentenceAnalysisActivity
import com.solravan.ai.feature.analysis.WordAnalysisActivity
import com.solravan.ai.feature.audio.TestAudioActivity
import com.solravan.ai.feature.billing.FreePremiumActivity
import com.solravan.ai.feature.billing.NewUserPurchaseActivity
import com.solravan.ai.feature.billing.RecommendPremiumActivity
import com.solravan.ai.feature.billing.RetainPurchaseActivity
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.earn.EarnBatteryActivity
import com.solravan.ai.feature.home.ExploreMoreActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.TestPreparationActivity
import com.solravan.ai.feature.home.listen.ListenTalkActivity
import com.solravan.ai.feature.home.setting.PlanActivity
import com.solravan.ai.feature.home.setting.PreferenceNewActivity
import com.solravan.ai.feature.home.setting.SettingsActivity
import com.solravan.ai.feature.home.styled.StyledTalkActivity
import com.solravan.ai.feature.home.tutor.ChooseLessonActivity
import com.solravan.ai.feature.home.tutor.CreateTutorLessonActivity
import com.solravan.ai.feature.home.tutor.TutorModeTalkActivity
import com.solravan.ai.feature.home.tutor.TutorTalkHistoryActivity
import com.solravan.ai.feature.home.tutor.TutorTalkSavedActivity
import com.solravan.ai.feature.invite.InviteActivity
import com.solravan.ai.feature.league.JoinedLeagueActivity
import com.solravan.ai.feature.league.LeagueChartsActivity
import com.solravan.ai.feature.league.NewUserLeagueGuideActivity
import com.solravan.ai.feature.league.OldUserLeagueGuideActivity
import com.solravan.ai.feature.league.ReviewLeagueChartsActivity
import com.solravan.ai.feature.league.UnJoinLeagueActivity
import com.solravan.ai.feature.login.IntroActivity
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.notification.NotificationSettingActivity
import com.solravan.ai.feature.notification.StudyReminderActivity
import com.solravan.ai.feature.pictures.AiSayPictureChatActivity
import com.solravan.ai.feature.pictures.GeneratePracticeSelectPictureActivity
import com.solravan.ai.feature.pictures.LocalPracticeSelectPictureActivity
import com.solravan.ai.feature.pictures.PracticePictureActivity
import com.solravan.ai.feature.pictures.PreViewActivity
import com.solravan.ai.feature.pictures.SelfTryPictureChatActivity
import com.solravan.ai.feature.pictures.WhatInPicturesActivity
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.plan.AdjustPlanActivity
import com.solravan.ai.feature.plan.AllPlanActivity
import com.solravan.ai.feature.plan.PersonalPlanActivity
import com.solravan.ai.feature.plan.StudyPlanActivity
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preparation.KnowledgeOutlineActivity
import com.solravan.ai.feature.preparation.PreparationActivity
import com.solravan.ai.feature.preparation.PreparationNewActivity
import com.solravan.ai.feature.preparation.PreparationWordActivity
import com.solravan.ai.feature.preparation.examples.DialogueExamplesActivity
import com.solravan.ai.feature.preparation.examples.quick.QuickQuestionsActivity
import com.solravan.ai.feature.preparation.examples.scripted.ScriptedDialogueActivity
import com.solravan.ai.feature.review.AgainPracticeLinesActivity
import com.solravan.ai.feature.review.AgainPracticeWordActivity
import com.solravan.ai.feature.review.LinesPracticeHistoryActivity
import com.solravan.ai.feature.review.LinesPracticeRecordDetailActivity
import com.solravan.ai.feature.review.LinesReviewKnowActivity
import com.solravan.ai.feature.review.LinesSmartReviewActivity
import com.solravan.ai.feature.review.RandomPracticeLinesActivity
import com.solravan.ai.feature.review.RandomPracticeWordActivity
import com.solravan.ai.feature.review.UnfamiliarLinesActivity
import com.solravan.ai.feature.review.UnfamiliarWordActivity
import com.solravan.ai.feature.review.WordsPracticeHistoryActivity
import com.solravan.ai.feature.review.WordsPracticeRecordDetailActivity
import com.solravan.ai.feature.review.WordsReviewKnowActivity
import com.solravan.ai.feature.review.WordsSmartReviewActivity
import com.solravan.ai.feature.review.collect.LinesCollectActivity
import com.solravan.ai.feature.review.collect.WordLinesCollectActivity
import com.solravan.ai.feature.review.collect.WordsCollectActivity
import com.solravan.ai.feature.role.CreateRoleNewActivity
import com.solravan.ai.feature.role.RolePlayActivity
import com.solravan.ai.feature.role.RolePlayHistoryActivity
import com.solravan.ai.feature.role.RolePlaySavedActivity
import com.solravan.ai.feature.streak.ListenPodActivity
import com.solravan.ai.feature.streak.SinglePreparationActivity
import com.solravan.ai.feature.translate.AiTranslateActivity
import com.solravan.ai.feature.translate.VoiceTranslateActivity
import com.solravan.ai.feature.tutor.AboutAiTutorActivity
import com.solravan.ai.feature.tutor.AiTutorChatActivity
import com.solravan.ai.feature.tutor.AiTutorHistoryActivity
import com.solravan.ai.feature.tutor.CreateTutorActivity

/**
 * Holds no state, and every skip method starts its screen synchronously on the caller's thread.
 * Several keys are reused across launchers with different value types, such as "from",
 * "extra_data" and "extra_file_path", so a receiver must read each key with the type its own
 * launcher wrote.
 */
object Launch {

    fun skipLoginActivity(context: Context, from: Int = 0) {
        val intent = Intent(context, LoginActivity::class.java)
        // This is stored as an Int under "extra_from", not under the plain "from" key that most
        // other launchers here use, so the login screen must read this exact key. With the
        // default, it sends 0.
        intent.putExtra("extra_from", from)
        launch(context, LoginActivity::class.java, intent)
    }

    fun skipIntroActivity(context: Context) {
        launch(context, IntroActivity::class.java, Intent(context, IntroActivity::class.java))
    }

    fun skipPreferencesActivity(context: Context, itemId: Int = 1, mFrom: Int = 1) {
        val intent = Intent(context, PreferencesActivity::class.java)
        intent.putExtra("key_item_id", itemId)
        // Both values default to 1, so a bare skipPreferencesActivity(ctx) sends item id 1 and
        // from 1.
        intent.putExtra("from", mFrom)
        launch(context, PreferencesActivity::class.java, intent)
    }

    fun skipHomeActivity(context: Context, isFromSplash: Boolean = false) {
        val intent = Intent(context, HomeActivity::class.java)
        // Unlike the Int "from" extras elsewhere, this writes a Boolean under "from". The home
        // screen must read it with getBooleanExtra, because a Bundle read of the wrong type
        // returns the supplied default.
        intent.putExtra("from", isFromSplash)
        launch(context, HomeActivity::class.java, intent)
    }

    /**
     * chatType is required but comes after two defaulted parameters. A caller relying on the
     * defaults must pass it by name. For example, skipChatSettingActivity(ctx, chatType = t) sends
     * topic id 0 and daily lesson id -1.
     */
    fun skipChatSettingActivity(context: Context, topicId: Int = 0, dailyLessonId: Int = -1, chatType: Int) {
        val intent = Intent(context, ChatSettingActivity::class.java)
        intent.putExtra("key_topic_id", topicId)
        intent.putExtra("daily_lesson_id", dailyLessonId)
        intent.putExtra("key_chat_type", chatType)
        launch(context, ChatSettingActivity::class.java, intent)
    }

    fun skipContactUsActivity(context: Context) {
        launch(context, ContactUsActivity::class.java, Intent(context, ContactUsActivity::class.java))
    }

    fun skipExploreMoreActivity(context: Context) {
        launch(context, ExploreMoreActivity::class.java, Intent(context, ExploreMoreActivity::class.java))
    }

    fun skipTestPreparation(context: Context) {
        launch(context, TestPreparationActivity::class.java, Intent(context, TestPreparationActivity::class.java))
    }

    fun skipEarnBatteryActivity(context: Context) {
        launch(context, EarnBatteryActivity::class.java, Intent(context, EarnBatteryActivity::class.java))
    }

    fun skipInviteActivity(context: Context) {
        launch(context, InviteActivity::class.java, Intent(context, InviteActivity::class.java))
    }

    fun skipNewUserPurchaseActivity(context: Context, from: String) {
        val intent = Intent(context, NewUserPurchaseActivity::class.java)
        // from is a String here, as in skipRetainPurchaseActivity, while the premium launchers
        // further down write "from" as an Int.
        intent.putExtra("from", from)
        launch(context, NewUserPurchaseActivity::class.java, intent)
    }

    fun skipSinglePreparationActivity(context: Context, sentence: StreakSentence, wordLine: Int) {
        val intent = Intent(context, SinglePreparationActivity::class.java)
        intent.putExtra("sentence", sentence)
        // The word line goes under "ext_word_line" as a primitive Int, and the sentence bean goes
        // under "sentence" through whichever putExtra overload its type matches.
        intent.putExtra("ext_word_line", wordLine)
        launch(context, SinglePreparationActivity::class.java, intent)
    }

    fun skipWordAnalysisActivity(context: Context, sourceText: String) {
        val intent = Intent(context, WordAnalysisActivity::class.java)
        intent.putExtra("extra", sourceText)
        launch(context, WordAnalysisActivity::class.java, intent)
    }

    fun skipSentenceAnalysisActivity(context: Context, sourceText: String) {
        val intent = Intent(context, SentenceAnalysisActivity::class.java)
        // Both analysis launchers send the raw text under the same key "extra" and differ only in
        // the target class.
        intent.putExtra("extra", sourceText)
        launch(context, SentenceAnalysisActivity::class.java, intent)
    }

    fun skipAboutSolraVanActivity(context: Context) {
        launch(context, AboutSolraVanActivity::class.java, Intent(context, AboutSolraVanActivity::class.java))
    }

    fun skipRolePlayActivity(context: Context, data: CreateLessonRsp? = null) {
        val intent = Intent(context, RolePlayActivity::class.java)
        // The default call stores the key with a null value.
        intent.putExtra("extra_data", data)
        launch(context, RolePlayActivity::class.java, intent)
    }

    fun skipRolePlayHistoryActivity(context: Context) {
        launch(context, RolePlayHistoryActivity::class.java, Intent(context, RolePlayHistoryActivity::class.java))
    }

    fun skipNotificationSettingActivity(context: Context) {
        launch(context, NotificationSettingActivity::class.java, Intent(context, NotificationSettingActivity::class.java))
    }

    fun skipStudyReminderActivity(context: Context, mFrom: Int, id: Int? = null) {
        val intent = Intent(context, StudyReminderActivity::class.java)
        intent.putExtra("from", mFrom)
        // Because id is Int?, Kotlin cannot pick the primitive putExtra(String, Int). The boxed
        // value goes through the Serializable overload instead, and the default null still writes
        // the key with a null value.
        intent.putExtra("id", id)
        launch(context, StudyReminderActivity::class.java, intent)
    }

    fun skipAiTutorChatActivity(context: Context, sessionId: Long? = null, chatModel: Long? = null, ttid: Long? = null) {
        val intent = Intent(context, AiTutorChatActivity::class.java)
        // All three ids default to null and are boxed through the Serializable overload. When one
        // is null, a getLongExtra read on the receiving side falls back to its default argument.
        intent.putExtra("extra_sessionId", sessionId)
        intent.putExtra("extra_chat_mode", chatModel)
        intent.putExtra("extra_chat_ttid", ttid)
        launch(context, AiTutorChatActivity::class.java, intent)
    }

    fun skipAboutAiTutorActivity(context: Context) {
        launch(context, AboutAiTutorActivity::class.java, Intent(context, AboutAiTutorActivity::class.java))
    }

    fun skipAiTutorHistoryActivity(context: Context) {
        launch(context, AiTutorHistoryActivity::class.java, Intent(context, AiTutorHistoryActivity::class.java))
    }

    fun skipPreparationActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false) {
        val intent = Intent(context, PreparationActivity::class.java)
        // Every launcher here that takes a LessonPackagePlanItem writes the same pair of keys,
        // "lesson" and "streak_try_again". The preparation-style screens therefore share a single
        // argument contract.
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, PreparationActivity::class.java, intent)
    }

    /**
     * difficulty comes after the defaulted tryAgain, so a caller that keeps tryAgain false must
     * name it. For example, skipPreparationWordActivity(ctx, lesson, difficulty = d) sends
     * streak_try_again false.
     */
    fun skipPreparationWordActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false, difficulty: String) {
        val intent = Intent(context, PreparationWordActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        intent.putExtra("extra_difficulty", difficulty)
        launch(context, PreparationWordActivity::class.java, intent)
    }

    /**
     * The collect, smart review, practice history and unfamiliar launchers pass no extras. The
     * target screen receives only an explicit component.
     */
    fun skipWordsCollectActivity(context: Context) {
        launch(context, WordsCollectActivity::class.java, Intent(context, WordsCollectActivity::class.java))
    }

    fun skipLinesCollectActivity(context: Context) {
        launch(context, LinesCollectActivity::class.java, Intent(context, LinesCollectActivity::class.java))
    }

    fun skipWordsSmartReviewActivity(context: Context) {
        launch(context, WordsSmartReviewActivity::class.java, Intent(context, WordsSmartReviewActivity::class.java))
    }

    fun skipLinesSmartReviewActivity(context: Context) {
        launch(context, LinesSmartReviewActivity::class.java, Intent(context, LinesSmartReviewActivity::class.java))
    }

    fun skipWordsPracticeHistoryActivity(context: Context) {
        launch(context, WordsPracticeHistoryActivity::class.java, Intent(context, WordsPracticeHistoryActivity::class.java))
    }

    fun skipLinesPracticeHistoryActivity(context: Context) {
        launch(context, LinesPracticeHistoryActivity::class.java, Intent(context, LinesPracticeHistoryActivity::class.java))
    }

    fun skipWordsPracticeRecordActivity(context: Context, taskId: String) {
        val intent = Intent(context, WordsPracticeRecordDetailActivity::class.java)
        // The record-detail, random-practice, again-practice and review-know launchers for words
        // and lines all pass one String under "task_id". They differ only in the target class.
        intent.putExtra("task_id", taskId)
        launch(context, WordsPracticeRecordDetailActivity::class.java, intent)
    }

    fun skipLinesPracticeRecordActivity(context: Context, taskId: String) {
        val intent = Intent(context, LinesPracticeRecordDetailActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, LinesPracticeRecordDetailActivity::class.java, intent)
    }

    fun skipRandomPracticeWordActivity(context: Context, taskId: String) {
        val intent = Intent(context, RandomPracticeWordActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, RandomPracticeWordActivity::class.java, intent)
    }

    fun skipAgainPracticeWordActivity(context: Context, taskId: String) {
        val intent = Intent(context, AgainPracticeWordActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, AgainPracticeWordActivity::class.java, intent)
    }

    fun skipWordsReviewKnowActivity(context: Context, taskId: String) {
        val intent = Intent(context, WordsReviewKnowActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, WordsReviewKnowActivity::class.java, intent)
    }

    fun skipLinesReviewKnowActivity(context: Context, taskId: String) {
        val intent = Intent(context, LinesReviewKnowActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, LinesReviewKnowActivity::class.java, intent)
    }

    fun skipRandomPracticeLinesActivity(context: Context, taskId: String) {
        val intent = Intent(context, RandomPracticeLinesActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, RandomPracticeLinesActivity::class.java, intent)
    }

    fun skipAgainPracticeLinesActivity(context: Context, taskId: String) {
        val intent = Intent(context, AgainPracticeLinesActivity::class.java)
        intent.putExtra("task_id", taskId)
        launch(context, AgainPracticeLinesActivity::class.java, intent)
    }

    fun skipAiTranslateActivity(context: Context) {
        launch(context, AiTranslateActivity::class.java, Intent(context, AiTranslateActivity::class.java))
    }

    fun skipVoiceTranslateActivity(context: Context) {
        launch(context, VoiceTranslateActivity::class.java, Intent(context, VoiceTranslateActivity::class.java))
    }

    fun skipWhatInPicturesActivity(context: Context, mediaBean: MediaBean) {
        val intent = Intent(context, WhatInPicturesActivity::class.java)
        // The MediaBean object itself is stored under "extra_file_path", not a path string.
        // skipPreViewActivity uses the same key for a plain String, so each screen must read the
        // key with the type its own launcher wrote.
        intent.putExtra("extra_file_path", mediaBean)
        launch(context, WhatInPicturesActivity::class.java, intent)
    }

    fun skipPracticePictureActivity(context: Context) {
        launch(context, PracticePictureActivity::class.java, Intent(context, PracticePictureActivity::class.java))
    }

    fun skipGeneratePracticeSelectPictureActivity(context: Context, getPictureByGalleryRsp: GetPictureByGalleryRsp) {
        val intent = Intent(context, GeneratePracticeSelectPictureActivity::class.java)
        // The whole gallery response is handed over under "extra_generate_data", so the selection
        // screen needs no further argument from the caller.
        intent.putExtra("extra_generate_data", getPictureByGalleryRsp)
        launch(context, GeneratePracticeSelectPictureActivity::class.java, intent)
    }

    fun skipLocalPracticeSelectPictureActivity(context: Context, mediaBean: MediaBean) {
        val intent = Intent(context, LocalPracticeSelectPictureActivity::class.java)
        intent.putExtra("extra_picture_path_data", mediaBean)
        launch(context, LocalPracticeSelectPictureActivity::class.java, intent)
    }

    fun skipAiSayPictureChatActivity(context: Context, mediaBean: MediaBean, pgId: Long? = null) {
        val intent = Intent(context, AiSayPictureChatActivity::class.java)
        intent.putExtra("extra_file_path", mediaBean)
        // pgId defaults to null and is boxed like the other nullable Long extras. This launcher
        // and skipSelfTryPictureChatActivity write identical keys and differ only in the target
        // class.
        intent.putExtra("extra_picture_id", pgId)
        launch(context, AiSayPictureChatActivity::class.java, intent)
    }

    fun skipSelfTryPictureChatActivity(context: Context, mediaBean: MediaBean, pgId: Long? = null) {
        val intent = Intent(context, SelfTryPictureChatActivity::class.java)
        intent.putExtra("extra_file_path", mediaBean)
        intent.putExtra("extra_picture_id", pgId)
        launch(context, SelfTryPictureChatActivity::class.java, intent)
    }

    fun skipTakePhotoActivity(context: FragmentActivity, requestCode: Int) {
        // Requires a FragmentActivity so that the result comes back to that activity's
        // onActivityResult with requestCode. The intent is built here, so launchForActivity's
        // clazz argument only fixes its type parameter.
        launchForActivity(context, requestCode, TakePhotoActivity::class.java, Intent(context, TakePhotoActivity::class.java))
    }

    fun skipTakePhotoActivityFormFragment(fragment: Fragment, context: Context, requestCode: Int) {
        // Starting through the fragment routes the result to the fragment's own onActivityResult
        // instead of the host activity's. context is only used to build the explicit intent.
        fragment.startActivityForResult(Intent(context, TakePhotoActivity::class.java), requestCode)
    }

    fun skipPreViewActivity(context: Context, filePath: String) {
        val intent = Intent(context, PreViewActivity::class.java)
        // This is the one launcher that puts a String path under "extra_file_path"; the picture
        // launchers above put a MediaBean under that key.
        intent.putExtra("extra_file_path", filePath)
        launch(context, PreViewActivity::class.java, intent)
    }

    fun skipPreferenceNewActivity(context: Context) {
        launch(context, PreferenceNewActivity::class.java, Intent(context, PreferenceNewActivity::class.java))
    }

    fun skipPersonalPlanActivity(context: Context, lessonPlanId: Long? = null) {
        val intent = Intent(context, PersonalPlanActivity::class.java)
        // With the default null plan id, the key is still written, carrying a null value through
        // the Serializable overload.
        intent.putExtra("extra_standard_plan_id", lessonPlanId)
        launch(context, PersonalPlanActivity::class.java, intent)
    }

    fun skipStudyPlanActivity(context: Context, from: Int) {
        val intent = Intent(context, StudyPlanActivity::class.java)
        // from is required here with no default, unlike the defaulted "from" Ints in the
        // preference and premium launchers.
        intent.putExtra("from", from)
        launch(context, StudyPlanActivity::class.java, intent)
    }

    fun skipUnfamiliarWordActivity(context: Context) {
        launch(context, UnfamiliarWordActivity::class.java, Intent(context, UnfamiliarWordActivity::class.java))
    }

    fun skipUnfamiliarLinesActivity(context: Context) {
        launch(context, UnfamiliarLinesActivity::class.java, Intent(context, UnfamiliarLinesActivity::class.java))
    }

    fun skipSettingsActivity(context: Context) {
        launch(context, SettingsActivity::class.java, Intent(context, SettingsActivity::class.java))
    }

    fun skipPlanActivity(context: Context) {
        launch(context, PlanActivity::class.java, Intent(context, PlanActivity::class.java))
    }

    fun skipWordLinesCollectActivity(context: Context) {
        launch(context, WordLinesCollectActivity::class.java, Intent(context, WordLinesCollectActivity::class.java))
    }

    fun skipNewUserLeagueGuideActivity(context: Context, userLeagueStatusRsp: UserLeagueStatusRsp) {
        val intent = Intent(context, NewUserLeagueGuideActivity::class.java)
        // The four league screens all read the status bean from "extra_key_user_league_status" as
        // a Serializable.
        intent.putExtra("extra_key_user_league_status", userLeagueStatusRsp)
        launch(context, NewUserLeagueGuideActivity::class.java, intent)
    }

    fun skipOldUserLeagueGuideActivity(context: Context, userLeagueStatusRsp: UserLeagueStatusRsp) {
        val intent = Intent(context, OldUserLeagueGuideActivity::class.java)
        intent.putExtra("extra_key_user_league_status", userLeagueStatusRsp)
        launch(context, OldUserLeagueGuideActivity::class.java, intent)
    }

    /**
     * The charts screens receive no extras. Only the guide, joined and unjoined league launchers
     * carry the status bean.
     */
    fun skipLeagueChartsActivity(context: Context) {
        launch(context, LeagueChartsActivity::class.java, Intent(context, LeagueChartsActivity::class.java))
    }

    fun skipJoinedLeagueActivity(context: Context, userLeagueStatusRsp: UserLeagueStatusRsp) {
        val intent = Intent(context, JoinedLeagueActivity::class.java)
        intent.putExtra("extra_key_user_league_status", userLeagueStatusRsp)
        launch(context, JoinedLeagueActivity::class.java, intent)
    }

    fun skipUnJoinLeagueActivity(context: Context, userLeagueStatusRsp: UserLeagueStatusRsp) {
        val intent = Intent(context, UnJoinLeagueActivity::class.java)
        intent.putExtra("extra_key_user_league_status", userLeagueStatusRsp)
        launch(context, UnJoinLeagueActivity::class.java, intent)
    }

    fun skipTestAudioActivity(context: Context) {
        launch(context, TestAudioActivity::class.java, Intent(context, TestAudioActivity::class.java))
    }

    fun skipReviewLeagueChartsActivity(context: Context) {
        launch(context, ReviewLeagueChartsActivity::class.java, Intent(context, ReviewLeagueChartsActivity::class.java))
    }

    fun skipRecommendPremiumActivity(context: Context, from: Int = 1) {
        val intent = Intent(context, RecommendPremiumActivity::class.java)
        intent.putExtra("from", from)
        // launch must run before the transition override below, because overridePendingTransition
        // only affects the transition just started. It slides the new screen in with
        // push_in_bottom and gives the current screen no exit animation. With a non-Activity
        // context, the safe cast yields null and the default transition stays.
        launch(context, RecommendPremiumActivity::class.java, intent)
        (context as? Activity)?.overridePendingTransition(R.anim.push_in_bottom, 0)
    }

    fun skipFreePremiumActivity(context: Context, from: Int = 1) {
        val intent = Intent(context, FreePremiumActivity::class.java)
        intent.putExtra("from", from)
        // Passing 0 for both arguments afterwards suppresses the enter and exit animations. This
        // happens only when context is an Activity.
        launch(context, FreePremiumActivity::class.java, intent)
        (context as? Activity)?.overridePendingTransition(0, 0)
    }

    fun skipPreparationNewActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false) {
        val intent = Intent(context, PreparationNewActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, PreparationNewActivity::class.java, intent)
    }

    fun skipKnowledgeOutlineActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false) {
        val intent = Intent(context, KnowledgeOutlineActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, KnowledgeOutlineActivity::class.java, intent)
    }

    fun skipDialogueExamplesActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false) {
        val intent = Intent(context, DialogueExamplesActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, DialogueExamplesActivity::class.java, intent)
    }

    fun skipQuickQuestionsActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false) {
        val intent = Intent(context, QuickQuestionsActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, QuickQuestionsActivity::class.java, intent)
    }

    fun skipScriptedDialogueActivity(context: Context, lesson: LessonPackagePlanItem, tryAgain: Boolean = false) {
        val intent = Intent(context, ScriptedDialogueActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, ScriptedDialogueActivity::class.java, intent)
    }

    fun skipAdjustPlanActivity(context: Context) {
        launch(context, AdjustPlanActivity::class.java, Intent(context, AdjustPlanActivity::class.java))
    }

    fun skipAllPlanActivity(context: Context, isSwitchLessonMode: Boolean = false) {
        val intent = Intent(context, AllPlanActivity::class.java)
        // The default is false, and the same "extra_switch_lesson_mode" key is written by
        // skipThemeLessonDetailActivity.
        intent.putExtra("extra_switch_lesson_mode", isSwitchLessonMode)
        launch(context, AllPlanActivity::class.java, intent)
    }

    /**
     * Here "extra_data" holds a PlanPartItemInfo, whereas the role-play and tutor launchers store
     * a CreateLessonRsp under that key. isMyPlan is a required Int after the defaulted item, so a
     * caller skipping item must name it.
     */
    fun skipThemeLessonDetailActivity(context: Context, item: PlanPartItemInfo? = null, isMyPlan: Int, isSwitchLessonMode: Boolean = false) {
        val intent = Intent(context, ThemeLessonDetailActivity::class.java)
        intent.putExtra("extra_data", item)
        intent.putExtra("extra_data_is_my_plan", isMyPlan)
        intent.putExtra("extra_switch_lesson_mode", isSwitchLessonMode)
        launch(context, ThemeLessonDetailActivity::class.java, intent)
    }

    fun skipRetainPurchaseActivity(context: Context, from: String, price: String?) {
        val intent = Intent(context, RetainPurchaseActivity::class.java)
        intent.putExtra("from", from)
        // price is nullable and goes through putExtra(String, String?), so a null price still
        // writes the key with a null value.
        intent.putExtra("extra_price_month", price)
        launch(context, RetainPurchaseActivity::class.java, intent)
    }

    /**
     * Unlike the other lesson launchers, lesson is optional here. ListenPodActivity can therefore
     * be opened with a null "lesson" extra and streak_try_again false.
     */
    fun skipListenPodActivity(context: Context, lesson: LessonPackagePlanItem? = null, tryAgain: Boolean = false) {
        val intent = Intent(context, ListenPodActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("streak_try_again", tryAgain)
        launch(context, ListenPodActivity::class.java, intent)
    }

    fun skipStyledTalkActivity(context: Context) {
        launch(context, StyledTalkActivity::class.java, Intent(context, StyledTalkActivity::class.java))
    }

    fun skipCreateTutorActivity(context: Context) {
        launch(context, CreateTutorActivity::class.java, Intent(context, CreateTutorActivity::class.java))
    }

    fun skipListenTalkActivity(context: Context) {
        launch(context, ListenTalkActivity::class.java, Intent(context, ListenTalkActivity::class.java))
    }

    fun skipTutorModeTalkActivity(context: Context, data: CreateLessonRsp? = null) {
        val intent = Intent(context, TutorModeTalkActivity::class.java)
        // data defaults to null and is stored under "extra_data" just as in skipRolePlayActivity.
        intent.putExtra("extra_data", data)
        launch(context, TutorModeTalkActivity::class.java, intent)
    }

    fun skipChooseLessonActivity(context: Context, data: CreateLessonRsp? = null) {
        val intent = Intent(context, ChooseLessonActivity::class.java)
        intent.putExtra("extra_data", data)
        // Same "extra_data" key and nullable CreateLessonRsp as skipRolePlayActivity and
        // skipTutorModeTalkActivity.
        launch(context, ChooseLessonActivity::class.java, intent)
    }

    fun skipCreateTutorLessonActivity(context: Context, data: String? = null) {
        val intent = Intent(context, CreateTutorLessonActivity::class.java)
        // This carries a plain String under "extra_data_goal", not under "extra_data" like the
        // neighbouring tutor launchers, and a null default still writes the key.
        intent.putExtra("extra_data_goal", data)
        launch(context, CreateTutorLessonActivity::class.java, intent)
    }

    fun skipCreateRoleNewActivity(context: Context, data: RolePlayItem? = null) {
        val intent = Intent(context, CreateRoleNewActivity::class.java)
        // data defaults to null. When an item is passed, the screen receives it under
        // "create_role_edit".
        intent.putExtra("create_role_edit", data)
        launch(context, CreateRoleNewActivity::class.java, intent)
    }

    fun skipRolePlaySavedActivity(context: Context) {
        launch(context, RolePlaySavedActivity::class.java, Intent(context, RolePlaySavedActivity::class.java))
    }

    fun skipTutorTalkSavedActivity(context: Context) {
        launch(context, TutorTalkSavedActivity::class.java, Intent(context, TutorTalkSavedActivity::class.java))
    }

    fun skipTutorTalkHistoryActivity(context: Context) {
        launch(context, TutorTalkHistoryActivity::class.java, Intent(context, TutorTalkHistoryActivity::class.java))
    }

    /**
     * Tries the store app first. The market URI is pinned with setPackage to com.android.vending,
     * so no other app can answer it. FLAG_ACTIVITY_NEW_TASK is always added, so any Context works.
     * If startActivity throws for any reason, for example ActivityNotFoundException, the catch
     * block opens the web listing.
     */
    fun openGooglePlay(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Play Store app missing: fall back to the web store page
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The fallback intent sets no package, so whatever app handles https links opens it.
            // An exception thrown here is not caught and reaches the caller.
            context.startActivity(intent)
        }
    }
}

/**
 * Uses the caller's intent when one is given. Otherwise it builds an empty Intent aimed at clazz
 * through setClass, so clazz decides the target only when intent is null. A non-Activity Context,
 * such as the application context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws. An
 * Activity context keeps the new screen in the current task.
 */
fun <T> launch(context: Context, clazz: Class<T>, intent: Intent? = null) {
    val launchIntent = intent ?: Intent().apply { setClass(context, clazz) }
    if (context !is Activity) {
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(launchIntent)
}

/**
 * Selects the intent the same way as launch but starts it for a result, so the FragmentActivity
 * later gets onActivityResult with the same requestCode. A negative requestCode starts the
 * activity without requesting a result.
 */
fun <T> launchForActivity(
    context: FragmentActivity,
    requestCode: Int,
    clazz: Class<T>,
    intent: Intent? = null
) {
    val launchIntent = intent ?: Intent().apply { setClass(context, clazz) }
    if (context !is Activity) {
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivityForResult(launchIntent, requestCode)
}


/**
 * A thin extension so call sites read as fragment.launchForResult(intent, code). The result is
 * delivered to this fragment's onActivityResult.
 */
fun Fragment.launchForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
}
