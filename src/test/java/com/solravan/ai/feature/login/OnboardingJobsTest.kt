/*
 * Walks Intro2Activity through its onboarding steps, either from the beginning or from a step
 * passed as EXTRA_INTRO_PROCESS. It checks what each step saves in CacheManager and, with a
 * BackendStub running, in the stub's account profile. Each test signs out and then saves a token;
 * requests go to a closed local port unless a test starts its own stub. Steps are found with step,
 * which polls until the wanted fragment is the top visible intro page, and list rows with rowAt or
 * firstRow, which lay the list out first. tap advances looper time by half a second after each
 * click so step changes can run.
 */
package com.solravan.ai.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.billing.RecommendPremiumActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.login.fragment.*
import com.solravan.ai.feature.login.fragment.IntroNameFragment
import com.solravan.ai.feature.login.fragment.LearnLanguageFragment
import com.solravan.ai.feature.login.fragment.LearnPurposeSubFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Onboarding (Intro2Activity): the steps come in IntroProcess order, and a step keeps its answer.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    /**
     * Captured before setUp replaces it; restoreApiBase puts it back, or clears the property when
     * it was unset.
     */
    private val apiBase: String? = System.getProperty(ApiManager.API_BASE_PROPERTY)

    /** Screens a test started: destroyed after it, so none stays subscribed to app-wide events. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @After
    fun restoreApiBase() {
        screens.asReversed().forEach { it.close() }
        if (apiBase == null) System.clearProperty(ApiManager.API_BASE_PROPERTY)
        else System.setProperty(ApiManager.API_BASE_PROPERTY, apiBase)
    }

    @Before
    fun setUp() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
        logout()
        // The sign-out event reaches its observers now, not the screens a test starts next.
        shadowOf(Looper.getMainLooper()).idle()
        // A token saved after logout lets the onboarding screens run as a signed-in session.
        CacheManager.setToken("token-1")
    }

    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        // Half a second of looper time after each click lets delayed step changes run.
        idle(500)
    }

    /** Runs the main looper until [done] holds; work handed to other threads gets time to finish. */
    private fun waitUntil(done: () -> Boolean) {
        // At most 400 rounds of 50 ms looper time and 10 ms real sleep: about 20 seconds of
        // simulated time and at least 4 seconds of wall time before it times out.
        repeat(400) {
            idle(50)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The row at [position], with the list laid out tall enough to hold every row. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        // Exact specs let the list lay out its rows within 4000 pixels; the !! fails if the row at
        // position is still not bound.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * With no step the extra is left out, and the first test expects onboarding to open on
     * AboutYouPartFragment.
     */
    private fun intro(step: IntroProcess? = null): Intro2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), Intro2Activity::class.java)
        step?.let { intent.putExtra(Intro2Activity.EXTRA_INTRO_PROCESS, it) }
        return open(Robolectric.buildActivity(Intro2Activity::class.java, intent)).also { idle() }
    }

    /**
     * Prefers the fragment in fragment_container when it is visible, otherwise takes the last
     * visible fragment of any kind.
     */
    private fun Intro2Activity.visibleStep(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { it.isVisible }
            ?: supportFragmentManager.fragments.lastOrNull { it.isVisible }

    @Test
    fun fullOnboardingStartsWithAboutYouThenAsksTheLanguage() {
        val activity = intro()
        assertTrue(activity.visibleStep() is AboutYouPartFragment)

        // The part page animates its title and text, then moves on by itself (value + 1).
        waitUntil { activity.visibleStep() is LearnLanguageFragment }
    }

    @Test
    fun nameStepKeepsTheTrimmedName() {
        val activity = intro(IntroProcess.NICK_NAME)
        val step = activity.supportFragmentManager.fragments.filterIsInstance<IntroNameFragment>().single()
        step.binding.nicknameTv.setText("  Ana  ")
        tap(step.binding.action)
        // The saved name has lost the leading and trailing spaces that were typed.
        assertEquals("Ana", CacheManager.getNickName())
    }

    @Test
    fun keySituationsKeepTheLatestThreePicks() {
        // Purpose 1 is saved first, so the sub-step lists that purpose's options.
        CacheManager.setLearnPurpose(1)
        val activity = intro(IntroProcess.LEARN_PURPOSE_SUB)
        val step = activity.supportFragmentManager.fragments.filterIsInstance<LearnPurposeSubFragment>().single()
        val list = step.binding.recyclerView
        // The options come from lessonType.json (the purpose with id 1).
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }

        // Picks rows 0 to 3 in order. Only the last three picks, ids 102, 103 and 104, are saved
        // for purpose 1, so the first pick is dropped.
        for (position in 0..3) {
            tap(rowAt(list, position).findViewById(R.id.content_cl))
        }
        tap(step.binding.btnContinue)
        // A fourth pick drops the oldest one.
        assertEquals(listOf(102, 103, 104), CacheManager.getLearnPurposeSub(1))
    }

    /** The step on show: the last intro page added and not hidden. */
    private fun Intro2Activity.topStep(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it is BaseIntroFragment<*> && !it.isHidden }

    /**
     * Reified so the is-check works on T; blocks through waitUntil until the top step is a T, then
     * returns it.
     */
    private inline fun <reified T : Fragment> Intro2Activity.step(): T {
        waitUntil { topStep() is T }
        return topStep() as T
    }

    /**
     * Waits for the adapter to have items, then picks row 0 or, with `of` given, the first item of
     * that class in the MultiTypeAdapter's list. With no such item, indexOfFirst gives -1 and
     * rowAt fails.
     */
    private fun firstRow(list: RecyclerView, of: Class<*>? = null): View {
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val items = (list.adapter as com.drakeet.multitype.MultiTypeAdapter).items
        return rowAt(list, if (of == null) 0 else items.indexOfFirst { of.isInstance(it) })
    }

    @Test
    fun newUnpaidUserIsOfferedPremiumAfterTheOnboardingAndReachesHomeFromIt() {
        val backend = com.solravan.stub.BackendStub.start()
        try {
            // Starting at INTRO_FINISH_4 makes IntroFinishFragment5 the step that comes next.
            val activity = intro(IntroProcess.INTRO_FINISH_4)
            tap(activity.step<IntroFinishFragment5>().binding.actionLayout)
            // The offer page is started from the application context, so the test watches the
            // application's shadow.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitUntil { app.peekNextStartedActivity() != null }
            // The app picks the free-trial page or the purchase page from what the Play store offers.
            val offer = Class.forName(app.peekNextStartedActivity().component!!.className)
            assertTrue(offer == RecommendPremiumActivity::class.java || offer == PremiumPurchaseActivity::class.java)
            val page = open(Robolectric.buildActivity(offer.asSubclass(Activity::class.java), app.nextStartedActivity))
            // Backing out of the offer page starts home.
            tap(page.findViewById(R.id.back_img))
            waitUntil { app.peekNextStartedActivity() != null }
            assertEquals(HomeActivity::class.java.name, app.nextStartedActivity.component?.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun anonymousStartRunsTheWholeOnboarding() {
        val backend = com.solravan.stub.BackendStub.start()
        try {
            // The Facebook SDK is set up before the welcome screen signs in.
            com.facebook.FacebookSdk.setApplicationId("0")
            com.facebook.FacebookSdk.setClientToken("0")
            @Suppress("DEPRECATION") com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
            // With no saved token, Start now has to sign in from scratch.
            CacheManager.removeToken()
            // "Start now" on the welcome screen signs in without an account and opens onboarding.
            val welcome = open(Robolectric.buildActivity(Intro3Activity::class.java))
            tap(welcome.binding.startNow)
            waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
            val onboarding = shadowOf(welcome).nextStartedActivity
            assertEquals(Intro2Activity::class.java.name, onboarding.component?.className)
            // single fails unless the stub now holds exactly one account, the one just created.
            val account = backend.store.accounts.single()
            assertTrue(account.anonymous)
            assertTrue(CacheManager.getToken().isNotEmpty())

            val activity = open(Robolectric.buildActivity(Intro2Activity::class.java, onboarding))
            // Part pages need only a wait for each step; answer steps also need a tap to move on.
            activity.step<AboutYouPartFragment>()
            tap(firstRow(activity.step<LearnLanguageFragment>().binding.recyclerView))
            val native = activity.step<NativeLanguage2Fragment>()
            // Only rows holding a NativeLanguage2 item are chosen; firstRow skips items of any
            // other type.
            tap(firstRow(native.binding.recyclerView, com.solravan.ai.data.bean.NativeLanguage2::class.java))
            activity.step<IntroNameFragment>().let { it.binding.nicknameTv.setText("Ana"); tap(it.binding.action) }
            activity.step<GoalPartFragment>()
            tap(firstRow(activity.step<YouCurrentLevelFragment>().binding.recyclerView))
            activity.step<LearnPurposeFragment>().let {
                tap(firstRow(it.binding.recyclerView).findViewById(R.id.content_cl)); tap(it.binding.btnContinue)
            }
            activity.step<LearnPurposeSubFragment>().let {
                tap(firstRow(it.binding.recyclerView).findViewById(R.id.content_cl)); tap(it.binding.btnContinue)
            }
            activity.step<ChooseInterestsFragment>().let { tap(firstRow(it.binding.recyclerView)); tap(it.binding.btnContinue) }
            activity.step<TutorSettingPartFragment>()
            activity.step<TutorFragment>().let {
                // Waits until more than one tutor is listed before continuing.
                waitUntil { (it.binding.rolesRecyclerView.adapter?.itemCount ?: 0) > 1 }
                tap(it.binding.btnContinue)
            }
            tap(activity.step<LearnLanguageGuideFragment>().binding.actionTv)
            tap(activity.step<LearnLevelFragment>().binding.actionTv)
            tap(activity.step<StudyReminderFragment>().binding.actionTv)
            activity.step<PersonalPartFragment>()
            // The three quiz pages are answered through rightLl, errorLl and rightLl in turn.
            tap(activity.step<ChooseLikeYouPartOneFragment>().binding.rightLl)
            tap(activity.step<ChooseLikeYouPartTwoFragment>().binding.errorLl)
            tap(activity.step<ChooseLikeYouPartThreeFragment>().binding.rightLl)
            tap(activity.step<MadePeopleLikeYouFragment>().binding.btnContinue)
            activity.step<BuildingYourPlanFragment>()
            val finish = activity.step<IntroFinishFragment5>()
            tap(finish.binding.actionLayout)

            // The answers reach the backend, and the next page (the premium offer, see above) opens.
            waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            // The screen finishes, and the intro step is saved as INTRO_FINISH.
            assertTrue(activity.isFinishing)
            assertEquals(IntroProcess.INTRO_FINISH, CacheManager.getIntroStep())
            // Taking the first row of each list leads to these profile values in the stub:
            // English, level A1, goal type 1 and sub-goal 101. A tutor was saved, and at least one
            // vote request reached the stub.
            assertEquals("English", account.profile["learnLanguage"])
            assertEquals("A1", account.profile["dlLangLevel"])
            assertEquals(1L, account.profile["goalType"])
            assertEquals(listOf(101L), account.profile["goalType2"])
            assertTrue(account.profile["voiceRoleInfo"] != null)
            assertTrue(backend.count("api/vote/v1.3/submitVoteSelect") > 0)
        } finally {
            backend.stop()
        }
    }
}
