/*
 * Covers the role-play screens with helpers of its own. waitFor polls a condition against a
 * 30-second wall clock while draining the main looper. tap clears the double-click guard before
 * every click. open builds an activity from a class or from an intent another screen started. lay
 * gives a RecyclerView a size so its rows exist. Tests go from the library's hot list to a card
 * dialog and on to chat, edit or favourite, and also drive the creation screens, the history and
 * the saved list. Premium comes from vip(), which setUp sets to false and the creation tests
 * switch.
 */
package com.solravan.ai.feature.role

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.RolePlayRecentItem
import com.solravan.ai.data.bean.User
import com.solravan.ai.dialog.ChoosePhotoDialog
import com.solravan.ai.dialog.RolePlayInfoDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.stub.BackendStub
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Role plays: the library's tabs, a role play's card and its chat, favourites, creating one (also
 * in two steps with a cover photo), the history and the saved list.
 */
@RunWith(RobolectricTestRunner::class)
class RolePlayJobsTest {
    /**
     * Set in each setUp and stopped in tearDown. Tests read it for request counts, bodies, planted
     * data and the base URL.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // Every test starts as a user without premium. Creation tests call vip(true) when they
        // need it.
        vip(false)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Replaces the cached user with one parsed from JSON that differs only in isVIP. A test can
     * call it again midway, as the create test does.
     */
    private fun vip(paid: Boolean) = CacheManager.setUser(Gson().fromJson("{\"id\":7,\"vipType\":\"\",\"isVIP\":$paid}", User::class.java), false)

    /**
     * Runs the main-looper tasks that are due now. It does not move the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Replies come on other threads, so the loop alternates between draining the main looper and
     * sleeping 10 ms until the condition holds. After 30 s of real time the assertion fails,
     * naming what was awaited. The final idle runs whatever the last reply posted.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    private fun tap(view: View) {
        // Cleared before every click rather than once per test, so taps within milliseconds of
        // each other are not treated as a double click.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    /**
     * The default intent carries no extras. Tests pass an intent that another screen started when
     * the screen needs its extras.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    private fun lay(list: RecyclerView) {
        // Rows get view holders only after a layout pass. The list is measured 1080 px wide and up
        // to 100,000 px tall, then laid out at the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun hotList(activity: RolePlayActivity): RolePlayListFragment {
        // single() fails unless exactly one hot fragment is attached. The wait then covers its
        // first load.
        val hot = activity.supportFragmentManager.fragments.filterIsInstance<HotRolePlayFragment>().single()
        waitFor("the hot role plays") { hot.mItemDataS.isNotEmpty() }
        return hot
    }

    private fun openCard(fragment: RolePlayListFragment, position: Int): RolePlayInfoDialog {
        // Lays the list out first so the row's holder exists, taps it, and expects the card dialog
        // to be the newest dialog.
        lay(fragment.binding.recyclerView)
        tap(fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)
        return ShadowDialog.getLatestDialog() as RolePlayInfoDialog
    }

    @Test
    fun libraryShowsHotRolePlaysAndACategoryTabEach() {
        val activity = open(RolePlayActivity::class.java)
        val tabs = activity.binding.tabScrollVh.getChildAt(0) as android.view.ViewGroup
        // The hot tab comes first, then one tab per category the backend lists.
        waitFor("the category tabs") { tabs.childCount == 5 }
        val hot = hotList(activity)
        // The hot list must hold role plays 1, 4, 7 and 10, in this order.
        assertEquals(listOf(1, 4, 7, 10), hot.mItemDataS.map { it.unrptId })
        lay(hot.binding.recyclerView)
        val first = hot.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row must show the first item's title, which checks the binding against the
        // data.
        assertEquals(hot.mItemDataS[0].title, first.findViewById<android.widget.TextView>(com.solravan.ai.R.id.title).text.toString())

        // A category tab shows that category's role plays.
        tap(tabs.getChildAt(1))
        // The wait, and the pick below it, take the first category fragment that has items,
        // whatever its position among the attached fragments.
        waitFor("the category list") {
            activity.supportFragmentManager.fragments.filterIsInstance<OtherRolePlayFragment>().any { it.mItemDataS.isNotEmpty() }
        }
        val category = activity.supportFragmentManager.fragments.filterIsInstance<OtherRolePlayFragment>().first { it.mItemDataS.isNotEmpty() }
        // The first category ("Daily life") holds the stand-in's role plays 1 to 3.
        assertEquals(listOf(1, 2, 3), category.mItemDataS.map { it.unrptId })
    }

    @Test
    fun cardStartsTheRolePlayChatAndItsLikeSavesIt() {
        val activity = open(RolePlayActivity::class.java)
        val hot = hotList(activity)
        val dialog = openCard(hot, 0)
        // The card shows the role play's conversation text.
        assertEquals(hot.mItemDataS[0].conversation, dialog.binding.themeDesTv.text.toString())

        tap(dialog.binding.likeImg)
        // The like image turns selected once the favourite is stored. The item's favorite flag and
        // actionType 1 in the request body are checked next.
        waitFor("the favourite") { dialog.binding.likeImg.isSelected }
        assertTrue(hot.mItemDataS[0].favorite == true)
        assertTrue(backend.bodies["api/unrp/favoriteUNRP"]!!.contains("\"actionType\":1"))

        tap(dialog.binding.letTalkAction)
        // Let's-talk starts the chat with the role play's id and closes the card.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        assertEquals(hot.mItemDataS[0].unrptId, started.getIntExtra("role_play_id", -1))
        assertFalse(dialog.isShowing)

        // The saved list shows it; a long press there unsaves it.
        val saved = open(RolePlaySavedActivity::class.java)
        waitFor("the saved role plays") { saved.mItemList.isNotEmpty() }
        assertEquals(listOf(hot.mItemDataS[0].unrptId), saved.mItemList.map { it.unrptId })
        lay(saved.binding.recyclerView)
        // A long press opens a popup, and tapping its content view unsaves the role play.
        saved.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
        waitFor("the unsaved role play") { saved.mItemList.isEmpty() }
        // The body for this path now holds actionType 0, so bodies keeps the latest request per
        // path, not the first.
        assertTrue(backend.bodies["api/unrp/favoriteUNRP"]!!.contains("\"actionType\":0"))
    }

    @Test
    fun aRolePlaysChatGreetsWithItsTitleAndIsListedUnderItInTheHistory() {
        val activity = open(RolePlayActivity::class.java)
        val hot = hotList(activity)
        tap(openCard(hot, 0).binding.letTalkAction)
        // The chat is built from the intent the card started, so it receives the role play's id.
        val chat = open(ChatActivity::class.java, shadowOf(activity).nextStartedActivity)
        val title = hot.mItemDataS[0].title!!
        waitFor("the greeting") { chat.chatMessageAdapter.mDatas.any { it.isFromAi() } }
        // The first AI message must contain the role play's title.
        assertTrue(chat.chatMessageAdapter.mDatas.first { it.isFromAi() }.msgText.contains(title))

        val history = open(RolePlayHistoryActivity::class.java)
        val list = history.binding.recyclerView
        waitFor("the history") { (list.adapter?.itemCount ?: 0) > 0 }
        lay(list)
        // After that chat, the history's first row shows the same title.
        assertEquals(title, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(com.solravan.ai.R.id.title).text.toString())
    }

    @Test
    fun cardsEditStartsANewRolePlayFromItsRolesAndSituation() {
        val activity = open(RolePlayActivity::class.java)
        val hot = hotList(activity)
        val item = hot.mItemDataS[1]
        val dialog = openCard(hot, 1)
        // The edit action closes the card and starts the creation screen.
        tap(dialog.binding.editAcction)
        assertFalse(dialog.isShowing)
        val edit = open(CreateRoleNewActivity::class.java, shadowOf(activity).nextStartedActivity)
        val card = edit.mCreateRolePlayHeaderCardType
        // The creation card's three fields must hold the item's my role, AI role and conversation,
        // in that order.
        assertEquals(listOf(item.myRole, item.aiRole, item.conversation), listOf(card.mYourRoleInputText, card.mAiRoleInputText, card.mDesInputText))
    }

    @Test
    fun refusedCategoriesLeaveOnlyTheHotTabAndARefusedListShowsItsErrorView() {
        // Both library requests are refused, with 1 as fail's second argument.
        backend.fail("api/unrp/getNRPSPCategorys", 1)
        backend.fail("api/unrp/getNRPSPRecommends", 1)
        val activity = open(RolePlayActivity::class.java)
        val hot = activity.supportFragmentManager.fragments.filterIsInstance<HotRolePlayFragment>().single()
        // The wait also needs a recommend request to have been counted, so the empty view seen
        // cannot be the state before any load.
        waitFor("the refused list") { hot.binding.emptyView.visibility == View.VISIBLE && backend.count("api/unrp/getNRPSPRecommends") > 0 }
        // Only the hot tab remains in the strip.
        assertEquals(1, (activity.binding.tabScrollVh.getChildAt(0) as android.view.ViewGroup).childCount)
        assertTrue(hot.mItemDataS.isEmpty())
    }

    @Test
    fun createdRolePlayNeedsAllThreeFieldsAndStartsItsChat() {
        vip(true)
        val create = open(CreateRoleNewActivity::class.java)
        // Empty fields: the start button stays off.
        assertFalse(create.binding.actionStartLesson.isEnabled)

        // "Write all" fills the three fields from the backend.
        lay(create.binding.recycleView)
        val header = create.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView
        // generate_cl is the header's button for filling the three fields. The wait ends when the
        // description has arrived.
        tap(header.findViewById(com.solravan.ai.R.id.generate_cl))
        waitFor("the written role play") { !create.mCreateRolePlayHeaderCardType.mDesInputText.isNullOrEmpty() }
        val card = create.mCreateRolePlayHeaderCardType
        // The role the backend wrote must later appear in the add request's body.
        val my = card.mYourRoleInputText!!

        tap(create.binding.actionStartLesson)
        // The screen finishes once the role play is added. The chat it starts is flagged as a
        // trial creation.
        waitFor("the new role play") { create.isFinishing }
        val started = shadowOf(create).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("is_trial_create", false))
        assertTrue(backend.bodies["api/unrp/addUserNewRolePlay"]!!.contains(my))

        // Without premium the same tap only offers premium.
        vip(false)
        val again = open(CreateRoleNewActivity::class.java)
        again.mCreateRolePlayHeaderCardType.apply {
            // The fields are set on the card object rather than typed into views.
            mYourRoleInputText = "Tourist"; mAiRoleInputText = "Guide"; mDesInputText = "A city walk"
        }
        val before = backend.count("api/unrp/addUserNewRolePlay")
        // Because the fields were set directly, the button is enabled by hand so the tap reaches
        // its click handler.
        again.binding.actionStartLesson.isEnabled = true
        tap(again.binding.actionStartLesson)
        // An unchanged count means no add request was sent; the premium dialog came up instead.
        assertEquals(before, backend.count("api/unrp/addUserNewRolePlay"))
        assertTrue(ShadowDialog.getLatestDialog() is com.solravan.ai.feature.chat.dialog.GetPremiumImgDialog)
    }

    @Test
    fun createRoleCardSuggestsRandomRolePlaysOneAtATime() {
        val host = open(RolePlayActivity::class.java)
        // CreateRoleBinder is hosted in a list built here, inside the library activity, for its
        // lifecycle scope and its SwitchRoleViewModel. One empty-string item gives one card, and
        // the click callback is ignored.
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = MultiTypeAdapter(listOf("")).apply {
            register(String::class.java, CreateRoleBinder(host.lifecycleScope, ViewModelProvider(host)[SwitchRoleViewModel::class.java]) { _, _ -> })
        }
        lay(list)
        val card = list.findViewHolderForAdapterPosition(0) as CreateRoleBinder.Holder
        // The loading view hides once a suggestion has arrived, and the card's first role fills
        // the my-role field.
        waitFor("a suggested role play") { card.loadingView.visibility == View.GONE }
        val first = card.rolePlay!!
        assertEquals(first.myRole, card.myRoleEt.text.toString())

        // The next suggestion comes from the same answer.
        tap(card.randomizeTv)
        // Randomize must show a role play with another id and fill the AI-role field from it.
        assertTrue(card.rolePlay!!.id != first.id)
        assertEquals(card.rolePlay!!.aiRole, card.aiRoleEt.text.toString())
        // Still a single request in all, counted after the randomize tap.
        assertEquals(1, backend.count("api/rolePlay/getRandomRolePlay"))
    }

    @Test
    fun historyListsPastRolePlayChatsOpensTheirReviewAndDeletesOne() {
        // The history entry is written straight into the backend account tied to the current
        // token, with 501 as its udlmdId and the title checked below.
        val account = backend.store.userFor(CacheManager.getToken())
        account.list("sessions").add(linkedMapOf("kind" to "rp", "ymd" to "2026-12-01", "udlmdId" to 501L, "title" to "Barista and Customer",
            "timestamp" to 1L, "ref" to "1", "star" to 2, "result" to 1))
        val history = open(RolePlayHistoryActivity::class.java)
        val list = history.binding.recyclerView
        waitFor("the history") { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row, the planted entry.
        assertEquals(1, list.adapter!!.itemCount)
        lay(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Barista and Customer", row.findViewById<android.widget.TextView>(com.solravan.ai.R.id.title).text.toString())
        tap(row)
        val started = shadowOf(history).nextStartedActivity
        // Tapping the row opens LessonReviewActivity.
        assertEquals(com.solravan.ai.feature.lesson.LessonReviewActivity::class.java.name, started.component?.className)

        // A long press offers to delete the chat.
        row.performLongClick()
        idle()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
        waitFor("the deletion") { list.adapter!!.itemCount == 0 }
        // The delete request must name the planted 501, and the entry must be gone from the
        // account's sessions.
        assertEquals(501L, JsonParser.parseString(backend.bodies["api/unrp/deleteUNRPHistoryList"]!!).asJsonObject["udlmdId"].asLong)
        assertTrue(account.list("sessions").isEmpty())
    }

    @Test
    fun rolePlayMadeInTwoStepsWithACoverPhotoStartsItsChatAndIsListed() {
        vip(true)
        // A bare activity hosts start(), so the intent that start() builds can be captured and
        // built.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CreateRoleActivity.start(host)
        val create = open(CreateRoleActivity::class.java, shadowOf(host).nextStartedActivity)
        val one = create.supportFragmentManager.fragments.filterIsInstance<CreateRolePlayStepOneFragment>().single()
        // With a field empty the next step stays closed.
        one.binding.myRoleEdit.setConetnt("Tourist")
        tap(one.binding.createAction)
        assertTrue(create.supportFragmentManager.fragments.none { it is CreateRolePlayStepTwoFragment })
        one.binding.aiRoleEdit.setConetnt("Guide")
        one.binding.situationEdit.setConetnt("A walk through the old town")
        tap(one.binding.createAction)
        val two = create.supportFragmentManager.fragments.filterIsInstance<CreateRolePlayStepTwoFragment>().single()

        // A cover from the gallery is uploaded.
        tap(two.binding.addCoverImg)
        tap((ShadowDialog.getLatestDialog() as ChoosePhotoDialog).binding.album)
        // The album choice starts a GET_CONTENT picker for a result.
        val pick = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.filesDir, "cover.jpg")
        // A real 64 by 48 JPEG is written to the app's files, so the upload has bytes to read.
        FileOutputStream(picture).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.fromFile(picture)
        // The content resolver serves that file for the uri. The picker's result then hands the
        // uri back to the screen.
        shadowOf(app.contentResolver).registerInputStream(uri, FileInputStream(picture))
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The cover path lands on the activity's SwitchRoleViewModel, and the wait ends when it is
        // set.
        val model = ViewModelProvider(create)[SwitchRoleViewModel::class.java]
        waitFor("the uploaded cover") { model.mPhotoPath != null }
        // One upload request was sent, and the close-cover button shows once a cover is set.
        assertEquals(1, backend.count("api/common/v1/uploadFile"))
        assertEquals(View.VISIBLE, two.binding.closeCover.visibility)
        idle()

        two.binding.editTitle.setConetnt("Old town walk")
        tap(two.binding.letTalkAction)
        waitFor("the new role play") { create.isFinishing }
        // The add request body must carry the step-one role, the step-two title and an icon on the
        // backend's own base URL, that is, the uploaded cover.
        val sent = JsonParser.parseString(backend.bodies["api/unrp/addUserNewRolePlay"]!!).asJsonObject
        assertEquals("Tourist", sent["myRole"].asString)
        assertEquals("Old town walk", sent["title"].asString)
        assertTrue(sent["icon"].asString.startsWith(backend.baseUrl))
        val started = shadowOf(create).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)

        // It is listed first among the learner's own role plays.
        val again = open(CreateRoleNewActivity::class.java)
        // The wait ends once any of the learner's own role plays has loaded.
        waitFor("the learner's role plays") { again.mItemList.any { it is RolePlayRecentItem } }
        assertEquals("Old town walk", again.mItemList.filterIsInstance<RolePlayRecentItem>().first().rolePlayItem.title)
    }
}
