/*
 * Opens the screens that raise shared pop-ups and checks what each pop-up shows and sends, using
 * ChatTestBase helpers (launch, waitUntil, tap, idle, type) and a BackendStub server. Before each
 * test the app process is restarted, a fresh backend is started, a fixed token is cached with five
 * chat turns left and the Room tables are cleared. After each test the audio source is cleared and
 * the backend stopped. Each test drives a screen until it shows a pop-up, takes it as the
 * application's latest popup window or latest dialog, then checks its views, the request bodies
 * the backend recorded, and the CacheManager flags that mark a guide as already shown.
 */
package com.solravan.ai.popupwindow

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.SelfClickableSpan
import com.solravan.ai.App
import com.solravan.ai.AppProcess
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.TutorSessionHistoryItem
import com.solravan.ai.data.bean.TutorSessionHistoryTitleItem
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatTestBase
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.chat.dialog.WordDialog
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.fragment.TutorFragment
import com.solravan.ai.data.bean.AdvanceRole
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.feature.preparation.PreparationActivity
import com.solravan.ai.feature.preparation.PreparationNewActivity
import com.solravan.ai.feature.streak.StreakPreparationActivity
import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.tutor.AiTutorHistoryActivity
import com.solravan.stub.BackendStub
import com.solravan.stub.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

/**
 * The shared pop-ups where their screens open them, against the backend stand-in: a tapped word's
 * translation, the chat message menu, the guide bubbles and the red delete pop-up.
 */
@RunWith(RobolectricTestRunner::class)
class SharedPopupsTest : ChatTestBase() {
    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        AppProcess.restart()
        backend = BackendStub.start()
        CacheManager.setToken(TOKEN)
        CacheManager.setChatLeftTimes(5)
        // Cleared so that chat messages from an earlier test do not reappear in a chat's list.
        AppDatabase.getInstance(app).clearAllTables()
    }

    @After
    fun stopBackend() {
        // Drops any audio a test fed to the shadow AudioRecord, so the next test starts with none.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * One lesson with fixed ids and chat type "5", shared by the lesson detail, preparation and
     * drill tests; lessonDetail also passes its chatTypeInt as the chat_type extra.
     */
    private val lesson = LessonPackagePlanItem(dlId = 3, udlmdId = 9, chatType = "5", title = "Ordering coffee", detail = "Order a drink")

    private fun lessonDetail() = launch(StreakLessonDetailActivity::class.java, Intent(app, StreakLessonDetailActivity::class.java)
        .putExtra(StreakLessonDetailActivity.EXTRA_LESSON, lesson).putExtra("chat_type", lesson.chatTypeInt))

    /**
     * A getter, so each read gives the most recent popup window the application has shown.
     */
    private val latest get() = shadowOf(app).latestPopupWindow

    private fun chat(): ChatActivity {
        val activity = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("topic_id", 0).putExtra("from", "test"))
        // A chat is ready once an AI message is listed and aiSpeaking is false; backend.requests
        // is handed to waitUntil as its state alongside that condition.
        waitUntil(state = { backend.requests }) { activity.messages().any { it.isFromAi() } && !activity.mViewModel.aiSpeaking }
        return activity
    }

    /**
     * Reads the messages straight from the adapter the chat list shows.
     */
    private fun ChatActivity.messages(): List<ChatMessage> = chatMessageAdapter.mDatas

    /**
     * The message's index in that list is passed to row() to get its laid-out row view.
     */
    private fun ChatActivity.rowOf(message: ChatMessage) = row(binding.recyclerView, messages().indexOf(message))

    /** Taps [word] in the greeting's text, as the learner does, and returns the pop-up it opens. */
    private fun tapWord(activity: ChatActivity, word: String): TapWordTranslatePopWindow {
        // Takes the first AI message's text view and fires the SelfClickableSpan for word, as a
        // tap on that word would; first() throws if no span has that word.
        val text = activity.rowOf(activity.messages().first { it.isFromAi() }).findViewById<TextView>(R.id.tvMsg)
        (text.text as Spanned).getSpans(0, text.text.length, SelfClickableSpan::class.java).first { it.word == word }.onClick(text)
        idle()
        // The cast fails the test if the span opened some other pop-up.
        return latest as TapWordTranslatePopWindow
    }

    private fun TapWordTranslatePopWindow.text(id: Int) = contentView.findViewById<TextView>(id).text.toString()

    @Test
    fun aTappedChatWordShowsItsTranslationAndIsSavedSpokenAndExplained() {
        val activity = chat()
        val greeting = activity.messages().first { it.isFromAi() }
        val popup = tapWord(activity, "talk")
        assertTrue(popup.isShowing)
        assertEquals("talk", popup.text(R.id.origin_tv))
        // The heart's loading view stays hidden until a save starts.
        assertEquals(View.GONE, popup.mLikeLoadView.visibility)
        // The translation comes from a lookup request, so the loading gif and the translation
        // block are checked only after text appears.
        waitUntil { popup.translateTv.text.isNotEmpty() }
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.ivLoadingGif).visibility)
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.translate_cl).visibility)
        // The translation is also the assert's message, so a failure shows what came back in place
        // of the "n. " prefix.
        assertTrue(popup.translateTv.text.toString(), popup.translateTv.text.startsWith("n. "))
        // The description quotes the word and the whole greeting it was tapped in.
        assertEquals("\"talk\" as used in: ${greeting.msgText}", popup.text(R.id.des_tv))
        assertFalse(popup.likeImg.isSelected)

        // The heart saves the word.
        tap(popup.likeImg)
        waitUntil { popup.likeImg.isSelected }
        val saved = backend.bodies["api/userCollect/v1.3/collectContent"]!!
        // The save body must name the word and carry actionType 1.
        assertTrue(saved, saved.contains("\"content\":\"talk\"") && saved.contains("\"actionType\":1"))
        assertEquals(View.GONE, popup.mLikeLoadView.visibility)

        // The speaker asks for the word's voice (the tutor's voice comes from the backend) and plays it.
        CacheManager.cacheSelectedRoles(Roles(id = 1, vendor = "openai"), false)
        tap(popup.mPlayView)
        // currentAudioUrl is set once that audio request has answered.
        waitUntil { popup.currentAudioUrl.isNotEmpty() }
        assertTrue(backend.bodies["api/transform/textToAudioByOpenai"]!!.contains("talk"))

        // "Learn more" opens the word in the expansion sheet and closes the pop-up.
        tap(popup.contentView.findViewById(R.id.more_tv))
        assertTrue(ShadowDialog.getLatestDialog() is ExpansionDialog)
        // The pop-up closes after the sheet opens, so its closing is awaited rather than checked
        // at once.
        waitUntil { !popup.isShowing }
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun learnMoreOnAChatWordShowsTheWordInTheExpansionSheet() {
        val activity = chat()
        tap(tapWord(activity, "talk").contentView.findViewById(R.id.more_tv))
        val sheet = ShadowDialog.getLatestDialog() as ExpansionDialog
        // The learner's selection of the word (here set on the text; a long press selects it on a device).
        val text = sheet.binding.originContentTv.text as android.text.Spannable
        // Selects the first "talk" in the sheet's text; 4 is the word's length.
        android.text.Selection.setSelection(text, text.indexOf("talk"), text.indexOf("talk") + 4)
        // The sheet switches to its word view once the selected word has been looked up.
        waitUntil(state = { backend.requests }) { sheet.mShowViewStatus == ExpansionDialog.VIEW_STATUS_WORD }
        assertEquals("talk", sheet.mWordView.binding.tvWord.text.toString())
        sheet.dismiss()
    }

    @Test
    fun aRefusedLookupOrSaveLeavesTheWordPopupAsItWas() {
        val activity = chat()
        // Both endpoints answer with error code 80820006, set before the word is tapped, so the
        // first lookup and the first save are both refused.
        backend.fail("api/transform/quickWordLookup", 80820006)
        backend.fail("api/userCollect/v1.3/collectContent", 80820006)
        val popup = tapWord(activity, "talk")
        waitUntil { backend.count("api/transform/quickWordLookup") == 1 }
        // One more idle so the refused response has been handled on the main thread before the
        // views are checked.
        idle()
        // No translation: the pop-up keeps waiting with its loading dots.
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.translate_cl).visibility)
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.ivLoadingGif).visibility)

        // A refused save shows the heart again, unchanged, and lets it be tapped again.
        tap(popup.likeImg)
        // isLikeLoading going false shows the refused save has been handled.
        waitUntil { backend.count("api/userCollect/v1.3/collectContent") == 1 && !popup.isLikeLoading }
        assertEquals(View.VISIBLE, popup.likeImg.visibility)
        assertFalse(popup.likeImg.isSelected)
        assertEquals(View.GONE, popup.mLikeLoadView.visibility)
        assertFalse(popup.isLikeLoading)
        popup.dismiss()
    }

    @Test
    fun aSentMessagesMenuTakesItBackIntoTheInputWhileTheTutorsOffersNoDelete() {
        val activity = chat()
        type(activity, "I like green tea")
        // At least three messages ending with an AI one: the greeting, the sent line and its
        // reply.
        waitUntil { activity.messages().last().isFromAi() && activity.messages().size >= 3 }
        val sent = activity.messages().single { it.isFromUser() }
        // canDeleteMsg is awaited before the menu is opened on the sent message.
        waitUntil { sent.canDeleteMsg }

        // The greeting's menu is tried first: it hides both delete and take-back.
        tap(activity.rowOf(activity.messages().first { it.isFromAi() }).findViewById(R.id.iv_more))
        val tutorsMenu = latest as ChatMenuMorePopWindow
        assertEquals(View.GONE, tutorsMenu.contentView.findViewById<View>(R.id.delete_tv).visibility)
        assertEquals(View.GONE, tutorsMenu.contentView.findViewById<View>(R.id.fix_message_tv).visibility)
        tutorsMenu.dismiss()

        tap(activity.rowOf(sent).findViewById(R.id.iv_more))
        val menu = latest as ChatMenuMorePopWindow
        assertEquals(View.VISIBLE, menu.contentView.findViewById<View>(R.id.delete_tv).visibility)
        // Take-back deletes the message on the server and puts its text back into the input.
        tap(menu.contentView.findViewById(R.id.fix_message_tv))
        waitUntil { activity.messages().none { it.isFromUser() } }
        assertEquals("I like green tea", activity.binding.etInput.text.toString())
        // The delete request names the sent message's id.
        assertTrue(backend.bodies["api/chatMessage/v1.3/deleteMessage"]!!.contains("\"messageId\":${sent.messageId}"))
        // The tutor's answer to it went with it.
        assertEquals(listOf(activity.messages().first()), activity.messages().filter { it.isFromAi() })
        // The menu closes after the action, so that is awaited.
        waitUntil { !menu.isShowing }
    }

    @Test
    fun thePlanGuideShowsOnceOverThePlanTabAndATapClosesIt() {
        com.facebook.FacebookSdk.setApplicationId("0")
        com.facebook.FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(app)
        logout()
        // A new account whose key-value data has initPopupShown true before its token is cached.
        val account = backend.store.newAccount("pia@example.org", null, false)
        account.kv["initPopupShown"] = true
        CacheManager.setToken(backend.store.issueToken(account))
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        // Lets work posted by logout() and the cache writes run before the home screen starts.
        idle()
        // Raised by the new user's offer screen.
        CacheManager.setPlanGuideNeedShow(1)
        launch(HomeActivity::class.java)
        waitUntil(state = { backend.requests }) { latest is BottomGuidePopWindow }
        val guide = latest as BottomGuidePopWindow
        assertTrue(guide.isShowing)
        assertEquals(app.getString(R.string.v_48_32), guide.contentView.findViewById<TextView>(R.id.subtitle_tv).text.toString())
        // Showing the guide moves the flag from 1 to 2, so it shows once.
        assertEquals(2, CacheManager.getPlanGuideNeedShow())
        // A tap anywhere on the guide closes it.
        tap(guide.contentView)
        assertFalse(guide.isShowing)
    }

    @Test
    fun theLessonGuidePointsAtThePreparationOnceAndGoesWhenItIsOpened() {
        // No lesson history, the case in which the detail screen shows the preparation guide.
        App.hasLessionHistory = false
        val screen = lessonDetail()
        waitUntil { latest is TopGuidePopWindow }
        val guide = latest as TopGuidePopWindow
        assertEquals(app.getString(R.string.v_45_20), guide.contentView.findViewById<TextView>(R.id.subtitle_tv).text.toString())
        // It doesn't close on a tap outside it; opening the preparation closes it.
        assertFalse(guide.isOutsideTouchable)
        tap(screen.binding.preparationTv)
        assertFalse(guide.isShowing)
        // The flag records that the guide was shown.
        assertTrue(CacheManager.getNewPreparationGuideShow())

        // A second detail screen shows no new guide: the latest popup window is still the closed
        // one.
        lessonDetail()
        idle()
        assertTrue(latest === guide)
    }

    @Test
    fun aTutorSessionLongPressedInTheHistoryIsDeletedWithItsEmptiedDay() {
        val sessions = backend.store.userFor(TOKEN).list("tutorSessions")
        // Three sessions, two under key k1 and one under k2, each key with its own sequence.
        sessions += row("sessionId" to 71L, "ttId" to 1L, "title" to "Ask about travel", "key" to "k1", "sequence" to 1)
        sessions += row("sessionId" to 72L, "ttId" to 1L, "title" to "Ask about food", "key" to "k1", "sequence" to 1)
        sessions += row("sessionId" to 73L, "ttId" to 1L, "title" to "Ask about work", "key" to "k2", "sequence" to 2)
        val history = launch(AiTutorHistoryActivity::class.java, Intent(app, AiTutorHistoryActivity::class.java))
        waitUntil { history.mItemArray.size == 6 }
        val at = history.mItemArray.indexOfFirst { (it as? TutorSessionHistoryItem)?.sessionId == 73L }
        // performLongClick returns true only when a long-click listener handled it, so this shows
        // the row has one.
        assertTrue(row(history.binding.recyclerView, at).findViewById<View>(R.id.content).performLongClick())
        idle()
        // The delete pop-up's content view is the confirm target.
        tap(latest.contentView)
        // Deleting the only session under k2 also removes that day's title, taking the list from 6
        // to 4 items.
        waitUntil { history.mItemArray.size == 4 }
        // Only the recently title is left.
        assertEquals(listOf(app.getString(R.string.recently)), history.mItemArray.filterIsInstance<TutorSessionHistoryTitleItem>().map { it.title })
        assertEquals(listOf(71L, 72L), history.mItemArray.filterIsInstance<TutorSessionHistoryItem>().map { it.sessionId })
        // Row 73 is gone from the backend store as well.
        assertEquals(listOf(71L, 72L), sessions.map { it["sessionId"] })
    }

    @Test
    fun aWordTappedInThePreparationsSentencesIsTranslatedInItsSentenceWithoutLearnMore() {
        val detail = lessonDetail()
        tap(detail.binding.preparationTv)
        // Each screen is launched from the intent the previous one started, extras included.
        val hub = launch(PreparationNewActivity::class.java, shadowOf(detail).nextStartedActivity)
        waitUntil { hub.binding.commonSentencesLl.visibility == View.VISIBLE }
        tap(hub.binding.commonSentencesLl)
        val sentences = launch(PreparationActivity::class.java, shadowOf(hub).nextStartedActivity)
        // Waits until the first sentence list has at least one row.
        waitUntil { sentences.binding.contentLl.childCount > 0 && (sentences.binding.contentLl.getChildAt(0) as? PreparationListView)?.adapter?.itemCount ?: 0 > 0 }
        val origin = row(sentences.binding.contentLl.getChildAt(0) as PreparationListView, 0).findViewById<TextView>(R.id.tv_origin)
        // The first clickable span of the first sentence, whichever word that is.
        val span = (origin.text as Spanned).getSpans(0, origin.text.length, SelfClickableSpan::class.java).first()
        span.onClick(origin)
        idle()
        val popup = latest as TapWordTranslatePopWindow
        // In the preparation the learn-more link is hidden.
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.more_tv).visibility)
        waitUntil { popup.translateTv.text.isNotEmpty() }
        // The description quotes the tapped word and the full sentence text.
        assertEquals("\"${span.word}\" as used in: ${origin.text}", popup.text(R.id.des_tv))
        popup.dismiss()
    }

    @Test
    fun aBadlySpokenWordOfADrillLineIsPointedOutAndItsSheetPointsAtTheTutorsReading() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        StreakPreparationActivity.start(host, lesson, false, "Lines")
        val drill = launch(StreakPreparationActivity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil { drill.mStreakSentenceList.isNotEmpty() }
        // The microphone hears a second of a 220 Hz tone, then silence, at a device's pace.
        Microphone.tone(1)
        // The engine ends the recording on the silence after the tone; the line's last words, unheard, score 0.
        tap(drill.binding.recordImg)
        // The word scores are handed to waitUntil as its state; the wait ends when the error-word
        // guide is the latest popup.
        waitUntil(state = { drill.mStreakSentenceList[0].localSentence?.result?.words?.map { it.word to it.scores?.overall } }) { latest is BottomGuidePopWindow }
        val guide = latest as BottomGuidePopWindow
        assertEquals(app.getString(R.string.click_to_view_the_word), guide.contentView.findViewById<TextView>(R.id.subtitle_tv).text.toString())
        // The flag marks the error-word guide as shown.
        assertTrue(CacheManager.getErrorWordGuideShow())
        tap(guide.contentView)
        assertFalse(guide.isShowing)

        // The word opens in its sheet, whose guide points at the tutor's reading of it.
        val words = drill.mStreakSentenceList[0].localSentence!!.result!!.words!!
        val pager = drill.binding.viewPager2
        // ViewPager2 is measured and laid out at 1080 by 1920 so its inner RecyclerView binds the
        // first page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val content = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.content)
        // Finds the first word scoring under 60 in the page text: each leading word scoring 60 or
        // more moves at past itself (matching case-insensitively), so a low word that also appears
        // earlier in the line is found at its own place. With "I" 80, "like" 75, "tea" 0, at ends
        // just after "like" and then points at "tea".
        var at = 0
        for (word in words.takeWhile { (it.scores?.overall ?: 0) >= 60 }) at = content.text.indexOf(word.word!!, at, true) + word.word!!.length
        at = content.text.indexOf(words.first { (it.scores?.overall ?: 0) < 60 }.word!!, at, true)
        (content.text as Spanned).getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(content)
        idle()
        // Clicking that span opens the word sheet as the latest dialog.
        val sheet = ShadowDialog.getLatestDialog() as WordDialog
        waitUntil { latest is TopGuidePopWindow }
        assertEquals(app.getString(R.string.listen_example_guide), latest.contentView.findViewById<TextView>(R.id.subtitle_tv).text.toString())
        // The flag marks the listen guide as shown.
        assertTrue(CacheManager.getErrorWordAiSpeakGuideShow())
        sheet.dismiss()
    }

    @Test
    fun anOwnTutorLongPressedInTheTutorChoiceIsDeleted() {
        val own = backend.store.userFor(TOKEN).list("advanced")
        // An own tutor with id 5001 is seeded in the store's advanced list.
        own += row("id" to 5001L, "username" to "Milo", "voiceName" to "nova", "voiceType" to 2, "vendor" to "openai", "openaiVoiceUrl" to "")
        // A learn language is cached before the intro's tutor step opens.
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "English"), false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Intro2Activity.start(host, IntroProcess.TUTOR)
        val intro = launch(Intro2Activity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil { intro.supportFragmentManager.fragments.any { it is TutorFragment } }
        val tutors = intro.supportFragmentManager.fragments.filterIsInstance<TutorFragment>().single()
        // The role list holds other item types too, so each item is checked with as? for id 5001.
        waitUntil(state = { backend.requests }) { tutors.mAdvanceRoleArrayList.any { (it as? AdvanceRole)?.id == 5001 } }
        // Switches to the advanced tab before the row is looked up.
        tap(tutors.binding.rbAdvance)
        val at = tutors.mAdvanceRoleArrayList.indexOfFirst { (it as? AdvanceRole)?.id == 5001 }
        assertTrue(row(tutors.binding.advanceRecyclerView, at).findViewById<View>(R.id.bg_view).performLongClick())
        idle()
        tap(latest.contentView)
        waitUntil { tutors.mAdvanceRoleArrayList.none { (it as? AdvanceRole)?.id == 5001 } }
        // The store's advanced list is empty afterwards.
        assertTrue(own.isEmpty())
    }

    companion object {
        /**
         * The fixed token under which the backend's per-user store is keyed in these tests.
         */
        private const val TOKEN = "token-popups"
    }
}
