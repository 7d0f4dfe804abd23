/*
 * Robolectric tests that drive the home activity's four tabs, the settings screen and several
 * settings sub-screens as a signed-in user, then check which activity each tap starts or what
 * CacheManager holds afterwards. Each test opens screens through start or open, which record their
 * controllers so the @After method can close them in reverse order and then restore the API base
 * system property read when the instance was built. setUp points requests at a closed local port,
 * signs out and idles the main looper, and only then stores a token and the finished intro step.
 * Taps clear the double-click guard and idle the looper, so click handlers and the work they post
 * run before the assertions.
 */
package com.solravan.ai.feature.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.web.H5UrlManager
import com.google.gson.Gson
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.User
import com.solravan.ai.feature.about.ContactUsActivity
import com.solravan.ai.feature.about.DisplayLanguageActivity
import com.solravan.ai.feature.about.FeedbackActivity
import com.solravan.ai.feature.about.HelpCenterActivity
import com.solravan.ai.feature.account.AccountsActivity
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.listen.ListenTalkActivity
import com.solravan.ai.feature.home.tutor.ChooseLessonActivity
import com.solravan.ai.feature.pictures.PracticePictureActivity
import com.solravan.ai.feature.review.LinesSmartReviewActivity
import com.solravan.ai.feature.review.UnfamiliarLinesActivity
import com.solravan.ai.feature.review.UnfamiliarWordActivity
import com.solravan.ai.feature.review.WordsSmartReviewActivity
import com.solravan.ai.feature.role.RolePlayActivity
import com.solravan.ai.feature.translate.AiTranslateActivity
import com.solravan.ai.feature.translate.VoiceTranslateActivity
import com.solravan.ai.feature.home.fragment.AccountFragment
import com.solravan.ai.feature.home.fragment.MainFragment
import com.solravan.ai.feature.home.fragment.ReviewFragment
import com.solravan.ai.feature.home.fragment.TalkFragment
import com.solravan.ai.feature.home.setting.PlanActivity
import com.solravan.ai.feature.home.setting.PreferenceNewActivity
import com.solravan.ai.feature.home.setting.SettingsActivity
import com.solravan.ai.feature.invite.InviteActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.notification.NotificationSettingActivity
import com.solravan.ai.feature.streak.StreakDialog
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The home screen's tabs and the settings screens, as a signed-in user reaches them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val apiBase: String? = System.getProperty(ApiManager.API_BASE_PROPERTY)

    /** Screens a test started: destroyed after it, so none stays subscribed to app-wide events. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup, so it is still closed if setup or a later step
     * throws; setup takes the activity through create, start, resume and visible, and get returns
     * the activity.
     */
    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @After
    fun restoreApiBase() {
        // Closing in reverse start order tears down the most recently opened screen first; each
        // close destroys that screen.
        screens.asReversed().forEach { it.close() }
        // A null original is cleared rather than set, because System.setProperty rejects a null
        // value.
        if (apiBase == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, apiBase)
    }

    @Before
    fun setUp() {
        // Requests go to a closed local port: these jobs must work (or fail quietly) without answers.
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        // Sign-out comes first so that the token and intro step set below are not wiped when its
        // event is delivered by the idle that follows.
        logout()
        // The sign-out event reaches its observers now, not the screens a test starts next.
        shadowOf(Looper.getMainLooper()).idle()
        // A token plus INTRO_FINISH is the signed-in, onboarded state that the home and settings
        // screens are opened in.
        CacheManager.setToken("token-1")
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; with the default
     * 0 it runs only tasks that are already due.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun tap(view: View) {
        // Puts the last click far in the past so FastDoubleClickUtils does not treat back-to-back
        // taps, here or across entries in a loop, as a double click and drop them.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        // Idling after the click runs whatever the handler posted, such as fragment transactions
        // or activity starts, before the caller asserts.
        idle()
    }

    /** Runs the main looper until [done] holds; requests answered on other threads get time to finish. */
    private fun waitUntil(done: () -> Boolean) {
        // At most 200 rounds of 50 ms looper time plus a 10 ms real sleep, so up to 10 s of looper
        // time and at least 2 s of wall time before the AssertionError.
        repeat(200) {
            idle(50)
            if (done()) return
            // The real sleep gives requests running on other threads time to finish and post their
            // results to the main looper for the next round.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Builds T from an explicit intent naming T, registers it through open, and idles once so that
     * work posted during setup has run before the caller looks at the screen.
     */
    private inline fun <reified T : Activity> start(): T =
        open(Robolectric.buildActivity(
            T::class.java, Intent(RuntimeEnvironment.getApplication(), T::class.java)
        )).also { idle() }

    /**
     * Pops the oldest activity start not yet read, so consecutive calls each see one new start; it
     * is null when nothing was started.
     */
    private fun nextScreen(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun homeTabsShowTheirPages() {
        val home = start<HomeActivity>()
        val fm = home.supportFragmentManager
        // The tab page on show: the only visible one of the four.
        fun shown(): List<Class<*>> = fm.fragments.filter {
            // Hidden tab fragments can stay attached and listed in fm.fragments, so only visible
            // ones count; comparing whole lists also fails when two tabs show at once.
            it.isVisible && (it is MainFragment || it is TalkFragment || it is ReviewFragment || it is AccountFragment)
        }.map { it.javaClass }

        // The home tab is checked on launch and its page is the only one visible.
        assertTrue(home.binding.rbHome.isChecked)
        assertEquals(listOf<Class<*>>(MainFragment::class.java), shown())
        tap(home.binding.rbExplore)
        assertEquals(listOf<Class<*>>(TalkFragment::class.java), shown())
        tap(home.binding.rbReview)
        assertEquals(listOf<Class<*>>(ReviewFragment::class.java), shown())
        tap(home.binding.rbAccount)
        assertEquals(listOf<Class<*>>(AccountFragment::class.java), shown())

        // single fails if the fragment manager holds no AccountFragment or more than one.
        val account = fm.fragments.filterIsInstance<AccountFragment>().single()
        tap(account.binding.imgSettings)
        // The start is read from home because the fragment's startActivity goes through its host
        // activity.
        assertEquals(SettingsActivity::class.java.name, nextScreen(home))
    }

    @Test
    fun talkTabEntriesOpenTheirScreens() {
        val home = start<HomeActivity>()
        tap(home.binding.rbExplore)
        val talk = home.supportFragmentManager.fragments.filterIsInstance<TalkFragment>().single().binding
        val expected = listOf(
            talk.rolePlayCl to RolePlayActivity::class.java,
            talk.tutorModeCl to ChooseLessonActivity::class.java,
            talk.listenTalkCl to ListenTalkActivity::class.java,
            talk.describePicture to PracticePictureActivity::class.java,
            talk.textTrannslate to AiTranslateActivity::class.java,
            talk.voiceTranslate to VoiceTranslateActivity::class.java,
            talk.freeTalkCl to ChatActivity::class.java,
            talk.moreTv to ExploreMoreActivity::class.java,
        )
        // Each tap pops exactly one start, so an entry that starts nothing, or the wrong screen,
        // fails at that entry instead of shifting the rest.
        for ((entry, screen) in expected) {
            tap(entry)
            assertEquals(screen.name, nextScreen(home))
        }
    }

    @Test
    fun reviewTabEntriesOpenTheirScreens() {
        val home = start<HomeActivity>()
        tap(home.binding.rbReview)
        val review = home.supportFragmentManager.fragments.filterIsInstance<ReviewFragment>().single().binding
        tap(review.wordsArrow)
        assertEquals(UnfamiliarWordActivity::class.java.name, nextScreen(home))
        tap(review.linesArrow)
        assertEquals(UnfamiliarLinesActivity::class.java.name, nextScreen(home))

        // Smart review practises what the checked list tab holds.
        review.rbWords.isChecked = true
        // Setting isChecked directly only selects the words list tab; the smart review tap then
        // reads which tab is checked.
        tap(review.smartReviewLl)
        assertEquals(WordsSmartReviewActivity::class.java.name, nextScreen(home))
        review.rbLines.isChecked = true
        tap(review.smartReviewLl)
        assertEquals(LinesSmartReviewActivity::class.java.name, nextScreen(home))
    }

    @Test
    fun accountTabEntriesOpenTheirScreens() {
        val home = start<HomeActivity>()
        tap(home.binding.rbAccount)
        val me = home.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single().binding
        tap(me.headerCl)
        assertEquals(AccountsActivity::class.java.name, nextScreen(home))
        tap(me.inviteFriendBt)
        assertEquals(InviteActivity::class.java.name, nextScreen(home))

        // The language and the tutor are changed on their onboarding steps alone.
        for ((entry, step) in listOf(me.studyingLl to IntroProcess.LEARN_LANGUAGE, me.tutorCl to IntroProcess.TUTOR)) {
            tap(entry)
            // The raw intent is read here because both its class and its extra are checked.
            val next = shadowOf(home).nextStartedActivity
            assertEquals(Intro2Activity::class.java.name, next.component?.className)
            // The step arrives as a serializable extra and must equal the IntroProcess value that
            // matches the tapped entry.
            assertEquals(step, next.getSerializableExtra(Intro2Activity.EXTRA_INTRO_PROCESS))
        }
        tap(me.streakCl)
        // The streak entry shows a dialog rather than starting a screen; getLatestDialog returns
        // the last one shown.
        assertTrue(ShadowDialog.getLatestDialog() is StreakDialog)
    }

    @Test
    fun settingsEntriesOpenTheirScreens() {
        val settings = start<SettingsActivity>()
        val b = settings.binding
        val expected = listOf(
            b.sivAccounts to AccountsActivity::class.java,
            b.sivDisplayLanguage to DisplayLanguageActivity::class.java,
            b.sivContactUs to ContactUsActivity::class.java,
            b.sivFeedback to FeedbackActivity::class.java,
            b.sivHelpCenter to HelpCenterActivity::class.java,
            b.sivNotificationReminder to NotificationSettingActivity::class.java,
            b.sivPreference to PreferenceNewActivity::class.java,
        )
        // Same pattern as the talk tab: one tap, one popped start per settings row.
        for ((entry, screen) in expected) {
            tap(entry)
            assertEquals(screen.name, nextScreen(settings))
        }
    }

    @Test
    fun preferenceSwitchesAreSavedAtOnce() {
        val screen = start<PreferenceNewActivity>()
        // The switch opens showing the value stored in CacheManager.
        assertEquals(CacheManager.isHapticFeedback(), screen.binding.switchHapticFeedback.isChecked)

        // Flipping whatever is stored makes the check hold whether the stored value starts on or
        // off.
        val haptic = !CacheManager.isHapticFeedback()
        screen.binding.switchHapticFeedback.isChecked = haptic
        // Read back right after setting isChecked, with no tap or idle, so the value must be
        // written by the switch's checked-change listener itself.
        assertEquals(haptic, CacheManager.isHapticFeedback())

        val animation = !CacheManager.isChatTaskAnimationEnable()
        screen.binding.switchChatTaskAnimation.isChecked = animation
        assertEquals(animation, CacheManager.isChatTaskAnimationEnable())
    }

    @Test
    fun pickingADisplayLanguageSavesItAndScreensUseIt() {
        fun choose(position: Int): DisplayLanguageActivity {
            val picker = start<DisplayLanguageActivity>()
            val list = picker.binding.recyclerView
            // The RecyclerView is measured and laid out by hand at 1080x1920 so its view holders
            // exist; without a layout findViewHolderForAdapterPosition returns null and the !!
            // throws.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
            // Two seconds of looper time let delayed work after the pick run before the caller
            // checks the cache and the picker.
            idle(2_000)
            return picker
        }
        // Entries 3 and 0 of R.array.lang_code are "de" and "en".
        val picker = choose(3)

        // The picked entry's code is saved as the display language, and the picker finishes
        // itself.
        assertEquals("de", CacheManager.getDisplayLanguage()?.code)
        assertTrue(picker.isFinishing)
        // Screens opened from now on are shown in the new language, with its texts.
        val settings = start<SettingsActivity>()
        // A SettingsActivity started after the pick carries the new locale in its configuration,
        // and its strings resolve from that locale's resources.
        assertEquals("de", settings.resources.configuration.locales[0].language)
        assertEquals("SolraVan unbegrenzt nutzen", settings.binding.sivUnlimitedTitle.text.toString())
        // Picking entry 0 switches back, and a fresh settings screen shows the default-language
        // title again.
        choose(0)
        assertEquals("Unlimited use of SolraVan", start<SettingsActivity>().binding.sivUnlimitedTitle.text.toString())
    }

    @Test
    fun theMembershipEntryShowsAMembersPlanAndOffersPremiumToOthers() {
        val settings = start<SettingsActivity>()
        // Right after setUp no user is cached, so the membership entry leads to the purchase
        // screen.
        tap(settings.binding.sivUnlimitedUseSolravan)
        assertEquals(PremiumPurchaseActivity::class.java.name, nextScreen(settings))

        // A member (set paid here by the test alone) is shown the plan joined.
        CacheManager.setUser(Gson().fromJson(
            """{"email":"cleo@example.org","vipType":"Yearly","isVIP":true}""", User::class.java), false)
        // With a cached user whose isVIP is true, the same entry opens PlanActivity instead.
        tap(settings.binding.sivUnlimitedUseSolravan)
        assertEquals(PlanActivity::class.java.name, nextScreen(settings))
        // PlanActivity shows the cached user's vipType as its plan text.
        assertEquals("Yearly", start<PlanActivity>().binding.planContent.text.toString())
    }

    @Test
    fun contactUsOpensAChannelInTheBrowserAndTheMailApp() {
        val contact = start<ContactUsActivity>()
        tap(contact.binding.telegram)
        shadowOf(contact).nextStartedActivity.let {
            // The channel opens as an ACTION_VIEW intent with its URL as data, so a browser
            // handles it.
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://telegram.example/sample_app", it.dataString)
        }
        tap(contact.binding.contactEmail)
        shadowOf(contact).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // The mail entry uses ACTION_SENDTO with a mailto URI built from H5UrlManager.EMAIL,
            // so only mail apps answer it.
            assertEquals("mailto:" + H5UrlManager.EMAIL, it.dataString)
        }
    }

    @Test
    fun dailyLessonGuideGoesOnToItsLesson() {
        val lesson = LessonPackagePlanItem(dlId = 5L, chatType = "1", title = "At the market")
        // open is used instead of start because this screen needs the lesson passed as a
        // serializable extra under "lesson".
        val intent = Intent(RuntimeEnvironment.getApplication(), DailyLessonGuideActivity::class.java).putExtra("lesson", lesson)
        val guide = open(Robolectric.buildActivity(DailyLessonGuideActivity::class.java, intent))
        tap(guide.binding.actionContinue)

        val next = shadowOf(guide).nextStartedActivity
        assertEquals(StreakLessonDetailActivity::class.java.name, next.component?.className)
        // The same lesson, by equals, is forwarded under EXTRA_LESSON, and the guide finishes
        // itself on continuing.
        assertEquals(lesson, next.getSerializableExtra(StreakLessonDetailActivity.EXTRA_LESSON))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun helpCenterOffersARetryWhenItsListCannotBeLoaded() {
        val help = start<HelpCenterActivity>()
        val error = help.binding.emptyView
        // With requests aimed at the closed port, loading the help list fails; waitUntil gives the
        // failure time to reach the main thread and show the error view.
        waitUntil { error.visibility == View.VISIBLE }
        // The error view includes a retry control, and it is visible.
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.click_retry).visibility)
    }
}
