/*
 * Drives the app's shared dialogs under Robolectric. Some dialogs are built directly over a plain
 * AppCompatActivity; others are reached by opening, through open(), the screen that shows them,
 * and tearDown closes those screens in reverse order. Taps go through tap(), which clears the
 * double-click guard and runs the main looper, so posted dismissals and callbacks land before the
 * asserts. Tests that reach the network first call signedIn() to start a BackendStub with an
 * issued token, then poll with waitUntil() while requests run on other threads. The report-form
 * tests share a device picture set up by reportForm(), pick it through pickScreenshot(), and
 * inspect the form's rows after layOut().
 */
package com.solravan.ai.dialog

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannedString
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.AppProcess
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.PurchaseProductInfo
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.feature.about.FeedbackActivity
import com.solravan.ai.feature.chat.OnSKRecorderListener
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.home.PhotoItemType
import com.solravan.ai.feature.home.UploadItemType
import com.solravan.ai.feature.pictures.PicturesJobsTest
import com.solravan.ai.feature.pictures.PreViewActivity
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.tutor.AiTutorChatActivity
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

/**
 * The shared dialogs, opened from the screens that open them (or shown over an activity as those
 * screens show them), do what their buttons say.
 */
@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {

    /**
     * Hosts the dialogs that are built directly; setUp creates it anew for each test.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // On a device the Facebook SDK's own provider initializes it at start; Robolectric starts
        // no provider by itself.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Setting the last click time far in the past lets a test's first click pass
        // FastDoubleClickUtils.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    private fun tap(view: android.view.View) {
        // Reset before every tap so that taps in quick succession are not taken as double clicks;
        // the idle then runs whatever the click posted.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Set only by signedIn(); tearDown stops it when a test has started one.
     */
    private var stub: BackendStub? = null

    /** Screens a test started: destroyed after it. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The controller is recorded before setup, so tearDown closes it along with the others.
     */
    private fun <T : android.app.Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @After
    fun tearDown() {
        // Closing the newest first tears screens down in the reverse of the order they were
        // opened.
        screens.asReversed().forEach { it.close() }
        stub?.stop()
    }

    /** The backend stand-in, with a signed-in learner. */
    private fun signedIn(): BackendStub {
        AppProcess.restart()
        val stub = BackendStub.start().also { this.stub = it }
        // A new account gets a token from the stub's store, and caching that token gives the app
        // one the stub itself issued.
        CacheManager.setToken(stub.store.issueToken(stub.store.newAccount("cleo@example.org", null, false)))
        return stub
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Polls for up to 30 s of wall time. Each round advances the main looper by 20 ms and
        // sleeps 5 ms, so work on background threads can finish and post back.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // A last idle runs whatever the final poll's work posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun layOut(list: RecyclerView) {
        // The list is measured exactly 1080 wide and at most 2000 tall, then laid out at its
        // measured height, so it binds view holders that findViewHolderForAdapterPosition can
        // return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /** Opens the report form from the feedback screen, with one screenshot on the device. */
    private fun reportForm(): ReportProblemDialog {
        val app = RuntimeEnvironment.getApplication()
        val file = java.io.File(app.filesDir, "screenshot.png")
        // Writes a 64 by 64 PNG, which becomes the file of the picture provider registered on the
        // next line.
        FileOutputStream(file).use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(PicturesJobsTest.DevicePictures::class.java, MediaStore.AUTHORITY).file = file
        // The picture's bytes, as the device's picture store opens them.
        shadowOf(app.contentResolver).registerInputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)) { file.inputStream() }
        // Both media permissions are granted up front, so tapping the upload tile opens the picker
        // instead of asking; the refusal test grants neither.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val screen = open(Robolectric.buildActivity(FeedbackActivity::class.java))
        tap(screen.binding.submitFeedbackCl)
        return ShadowDialog.getLatestDialog() as ReportProblemDialog
    }

    private fun rows(form: ReportProblemDialog) = (form.binding.recyclerView.adapter as MultiTypeAdapter).items

    /** Picks the device's screenshot through the form's upload tile and the picture selector; returns its row. */
    private fun pickScreenshot(form: ReportProblemDialog): PhotoItemType {
        val list = form.binding.recyclerView
        layOut(list)
        // The upload tile's position is looked up by type, since photos picked earlier sit ahead
        // of it in the list.
        val tile = list.findViewHolderForAdapterPosition(rows(form).indexOfFirst { it is UploadItemType })!!.itemView
        tap(tile.findViewById(R.id.bg_view))
        // The tile opens the picture selector as a fragment tagged PictureSelectorDialog on the
        // form's activity.
        val selector = activityOf(form).supportFragmentManager.findFragmentByTag("PictureSelectorDialog") as DialogFragment
        val grid = selector.requireView().findViewById<RecyclerView>(R.id.list)
        layOut(grid)
        // The first grid cell is tapped, and then the selector's config button confirms the
        // choice.
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(selector.requireView().findViewById(R.id.config))
        // Returns the form's first row, which is a photo once any has been picked.
        return rows(form).first() as PhotoItemType
    }

    /**
     * The form's mContext is the FeedbackActivity it was opened from, used here as a
     * FragmentActivity.
     */
    private fun activityOf(form: ReportProblemDialog) = form.mContext as androidx.fragment.app.FragmentActivity

    private fun photoRow(form: ReportProblemDialog, photo: PhotoItemType): View {
        // Laid out again because the rows change as uploads finish and as photos are added or
        // removed.
        layOut(form.binding.recyclerView)
        return form.binding.recyclerView.findViewHolderForAdapterPosition(rows(form).indexOf(photo))!!.itemView
    }

    @Test
    fun clockErrorDialogOnlyClosesThroughItsButton() {
        var confirmed = 0
        // The lambda counts confirmations, so the test can check that the button calls it exactly
        // once.
        val dialog = CheckTimeErrorDialog(activity) { confirmed++ }
        dialog.show()
        // Not cancelable: back leaves it up.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        tap(dialog.binding.errorSure)
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun notificationGuideRunsItsActionOnlyOnConfirm() {
        var opened = 0
        val cancelled = NotificationGuideDialog(activity) { opened++ }.apply { show() }
        // Cancel closes the guide without running the action; only confirm increments opened.
        tap(cancelled.binding.cancel)
        assertFalse(cancelled.isShowing)
        assertEquals(0, opened)

        val confirmed = NotificationGuideDialog(activity) { opened++ }.apply { show() }
        tap(confirmed.binding.confirm)
        assertFalse(confirmed.isShowing)
        assertEquals(1, opened)
    }

    @Test
    fun permissionGuideShowsItsTextAndCallsTheChosenSide() {
        val calls = mutableListOf<String>()
        val dialog = PermissionGuideDialog(activity, SpannedString("Allow the microphone"), { calls += "left" }, { calls += "right" })
        dialog.show()
        assertEquals("Allow the microphone", dialog.binding.tvContent.text.toString())
        // Tapping the right button calls only the second lambda and closes the dialog.
        tap(dialog.binding.btnRight)
        assertEquals(listOf("right"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateGuideAndPickUpLessonCallTheirChoiceOnce() {
        val calls = mutableListOf<String>()
        val rate = AppRateGuideDialog(activity, { calls += "love" }, { calls += "improve" }).apply { show() }
        // The improvement button calls the second lambda and closes the rate guide.
        tap(rate.binding.improvement)
        assertFalse(rate.isShowing)

        val pickUp = PickUpLessonDialog(activity, { calls += "over" }, { calls += "continue" }).apply { show() }
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // The first click passes because lastClickTime was just set far in the past.
        pickUp.binding.actionContinue.performClick()
        // A second tap 100 ms after the first is dropped as a double click.
        FastDoubleClickUtils.lastClickTime -= 100
        pickUp.binding.actionContinue.performClick()
        // A single idle runs after both clicks; calls ends with one "continue", so the second
        // click never reached the callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pickUp.isShowing)
        assertEquals(listOf("improve", "continue"), calls)
    }

    @Test
    fun resultDialogClosesItselfAfterThreeSeconds() {
        val dialog = ResultDialog(activity, android.R.drawable.ic_dialog_info, "Checked in today")
        dialog.show()
        assertEquals("Checked in today", dialog.binding.resultDes.text.toString())
        // At 2.9 s the dialog is still up and by 3.1 s it is gone, which brackets its self-close
        // near 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS)
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun recordedSentenceGetsItsScoreShownInTheParticularsDialog() {
        // The microphone hears 2 s of a 220 Hz tone, then silence, which ends the recording.
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInBytes / 2) {
                    // The samples are 16-bit at 16 kHz: 32000 samples make 2 s of tone at
                    // amplitude 8000, and every sample after that is 0.
                    val v = if (sample < 32000) (8000 * sin(sample * 2 * PI * 220 / 16000)).toInt() else 0
                    sample++
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                // Every read fills the whole buffer requested, so the recorder never sees a short
                // read.
                return sizeInBytes
            }
        })
        var result: SKAudioResultRsp? = null
        // Only onScore is used: it keeps the result the engine hands back.
        SkAudioAssessManager.startRecordAndExistsAudioTrans("How are you?", object : OnSKRecorderListener {
            override fun onRecordEnd() {}
            override fun onRecordCancel() {}
            override fun onScore(originContent: String, resultRsp: SKAudioResultRsp?) {
                result = resultRsp
            }
        }, BaseViewModel())
        // The engine records and scores on its own threads and answers on the main looper.
        for (i in 0 until 500) {
            // Up to 500 rounds of 20 ms give the engine about 10 s, and each round idles the main
            // looper so the answer posted there can arrive.
            if (result != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cleared before any assert can throw, so the tone source is removed even when this test
        // fails.
        ShadowAudioRecord.clearSource()
        val score = result!!
        // The scored words come back without the question mark of "How are you?".
        assertEquals(listOf("How", "are", "you"), score.result!!.words!!.map { it.word })
        assertTrue(score.result!!.overall > 0)
        assertTrue(File(score.audioFilePath!!).length() > 44)

        val dialog = ParticularsDialog(activity, score).apply { show() }
        assertEquals(score.result!!.overall, dialog.binding.scoreView.score)
        // The pronunciation score is shown with a percent sign appended.
        assertEquals("${score.result!!.pronunciation}%", dialog.binding.pronunciationRate.text.toString())
    }

    @Test
    fun reportCarriesTheUploadedScreenshot() {
        val backend = signedIn()
        val form = reportForm()
        val photo = pickScreenshot(form)

        // The upload finishes asynchronously, so the test polls the photo's status rather than
        // idling once.
        waitUntil("the screenshot's upload") { photo.uploadStatus == PhotoItemType.UPLOAD_STATUS_SUCCEESS }
        assertEquals(1, backend.count("api/common/v1/uploadFile"))
        // The server URL the app keeps for the photo points under the stub's /files/upload/ path.
        assertTrue(photo.serverUrl!!.startsWith(backend.baseUrl + "/files/upload/"))
        val row = photoRow(form, photo)
        // A successful upload keeps the row's error mark hidden.
        assertEquals(View.GONE, row.findViewById<View>(R.id.ic_error).visibility)
        // The upload tile stays after the photo, for more screenshots.
        assertTrue(rows(form).last() is UploadItemType)
        // Tapping the photo shows it whole.
        tap(row.findViewById(R.id.image))
        // The preview screen is started with the photo's originUrl as extra_file_path.
        val preview = shadowOf(activityOf(form)).nextStartedActivity
        assertEquals(PreViewActivity::class.java.name, preview.component?.className)
        assertEquals(photo.originUrl, preview.getStringExtra("extra_file_path"))

        form.binding.emailEdit.setText("cleo@example.org")
        form.binding.inputContentEdit.setText("The lesson list stays empty.")
        tap(form.binding.submitBt)
        // The report goes out asynchronously, and the stub records the body it received under the
        // endpoint's path.
        waitUntil("the report") { backend.count("api/user/submitLEFeedback") > 0 }
        val sent = com.google.gson.JsonParser.parseString(backend.bodies["api/user/submitLEFeedback"]).asJsonObject
        // Exactly one image is sent, and it is the URL the upload returned.
        assertEquals(photo.serverUrl, sent["imageArray"].asJsonArray.single().asString)
        assertFalse(form.isShowing)

        // The thanks that follows closes with its button.
        val thanks = ShadowDialog.getLatestDialog() as SuccessDialog
        tap(thanks.binding.ok)
        assertFalse(thanks.isShowing)
        // The next report starts with the e-mail address given.
        tap((activityOf(form) as FeedbackActivity).binding.submitFeedbackCl)
        assertEquals("cleo@example.org", (ShadowDialog.getLatestDialog() as ReportProblemDialog).binding.emailEdit.text.toString())
    }

    @Test
    fun screenshotWhoseUploadFailedIsMarkedAndLeftOutOfTheReport() {
        val backend = signedIn()
        // Uploads to this endpoint are made to fail with "busy", and the retry below fails as
        // well.
        backend.fail("api/common/v1/uploadFile", 1, "busy")
        val form = reportForm()
        val photo = pickScreenshot(form)

        waitUntil("the failed upload") { photo.uploadStatus == PhotoItemType.UPLOAD_STATUS_FAILED }
        assertEquals(View.VISIBLE, photoRow(form, photo).findViewById<View>(R.id.ic_error).visibility)
        // Its mark tries the upload again; refused again, it stays marked.
        tap(photoRow(form, photo).findViewById(R.id.ic_error))
        // The retry shows up as a second upload request, with the photo still marked failed.
        waitUntil("the second try") { backend.count("api/common/v1/uploadFile") == 2 && photo.uploadStatus == PhotoItemType.UPLOAD_STATUS_FAILED }
        assertEquals(View.VISIBLE, photoRow(form, photo).findViewById<View>(R.id.ic_error).visibility)

        form.binding.inputContentEdit.setText("The lesson list stays empty.")
        tap(form.binding.submitBt)
        waitUntil("the report") { backend.count("api/user/submitLEFeedback") > 0 }
        val sent = com.google.gson.JsonParser.parseString(backend.bodies["api/user/submitLEFeedback"]).asJsonObject
        // The photo whose upload failed is not sent, which leaves imageArray empty.
        assertEquals(0, sent["imageArray"].asJsonArray.size())
    }

    @Test
    fun reportTakesAtMostFiveScreenshots() {
        signedIn()
        val form = reportForm()
        repeat(5) { pickScreenshot(form) }
        // The fifth screenshot takes the upload tile's place.
        assertEquals(5, rows(form).size)
        assertTrue(rows(form).all { it is PhotoItemType })

        // Removing the third photo through its close button brings the upload tile back at the
        // end.
        tap(photoRow(form, rows(form)[2] as PhotoItemType).findViewById(R.id.ic_close))
        assertEquals(4, rows(form).count { it is PhotoItemType })
        assertTrue(rows(form).last() is UploadItemType)
    }

    @Test
    fun refusedPhotosLeadToTheAppSettingsInsteadOfThePicker() {
        signedIn()
        val screen = open(Robolectric.buildActivity(FeedbackActivity::class.java))
        tap(screen.binding.submitFeedbackCl)
        val form = ShadowDialog.getLatestDialog() as ReportProblemDialog
        layOut(form.binding.recyclerView)
        // With no photo picked yet, position 0 is the upload tile.
        tap(form.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.bg_view))
        // The system asks for the photos, then for the photos the learner selects; both are refused.
        for (permission in listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            // Each permission is asked for in a request of its own, read here as the next activity
            // started for result.
            val asked = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(listOf(permission), asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
            // The request is answered as the system would answer it, with the permission marked
            // PERMISSION_DENIED.
            shadowOf(screen).receiveResult(asked, android.app.Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After both refusals the app opens its details page in system settings, and the picker
        // fragment is never added.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        assertNull(screen.supportFragmentManager.findFragmentByTag("PictureSelectorDialog"))
    }

    @Test
    fun listenTalkGuidePagesThroughToItsStartButton() {
        signedIn()
        val lesson = LessonPackagePlanItem(dlId = 42, udlmdId = 7, chatType = "12", title = "A podcast")
        // The chat type goes in twice: in the lesson as the string "12", and as the Int extra
        // chat_type.
        val intent = Intent(RuntimeEnvironment.getApplication(), StreakLessonDetailActivity::class.java)
            .putExtra(StreakLessonDetailActivity.EXTRA_LESSON, lesson).putExtra("chat_type", 12)
        val screen = open(Robolectric.buildActivity(StreakLessonDetailActivity::class.java, intent))
        // Opening the lesson screen shows exactly one page guide, with no tap needed.
        val guide = ShadowDialog.getShownDialogs().filterIsInstance<ViewPageGuideDialog>().single()
        val b = guide.binding
        val res = screen.resources
        assertEquals(res.getString(R.string.v_51_1), b.titleTv.text.toString())
        // The first page names the lesson type, in its colour.
        assertEquals(View.VISIBLE, b.lessonTypeTv.visibility)
        assertEquals(res.getString(R.string.v_51_30), b.lessonTypeTv.text.toString())
        assertEquals(res.getColor(R.color.color_7452FF), b.lessonTypeTv.currentTextColor)
        // On the first page next is hidden, and allBt is the button that moves on.
        assertEquals(View.GONE, b.nextBt.visibility)

        tap(b.allBt)
        // 600 ms of looper time lets the page change settle before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Page titles alternate between titleTv and title2Tv: page two uses title2Tv, page three
        // titleTv again, and page four title2Tv.
        assertEquals(res.getString(R.string.v_51_32), b.title2Tv.text.toString())
        assertEquals(View.VISIBLE, b.title2Tv.visibility)
        assertEquals(View.GONE, b.titleTv.visibility)
        assertEquals(View.VISIBLE, b.nextBt.visibility)
        assertEquals(View.VISIBLE, b.skipBt.visibility)
        assertEquals(View.GONE, b.allBt.visibility)

        tap(b.nextBt)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(res.getString(R.string.v_51_34), b.titleTv.text.toString())
        assertEquals(View.VISIBLE, b.titleTv.visibility)
        assertEquals(View.GONE, b.title2Tv.visibility)

        tap(b.nextBt)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(res.getString(R.string.v_51_36), b.title2Tv.text.toString())
        // The last page trades skip and next for the start button.
        assertEquals(View.GONE, b.nextBt.visibility)
        assertEquals(View.VISIBLE, b.allBt.visibility)
        // On the last page allBt reads get_started; tapping it closes the guide and stores that
        // the listen-talk guide was shown.
        assertEquals(res.getString(R.string.get_started), b.allBt.text.toString())
        tap(b.allBt)
        assertFalse(guide.isShowing)
        assertTrue(CacheManager.isListenTalkGuideShow())
    }

    @Test
    fun tutorGuideIsSkippedAndNotShownAgain() {
        signedIn()
        // AiTutorChatActivity shows its guide on open, with the tutor's first title.
        val first = open(Robolectric.buildActivity(AiTutorChatActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val guide = ShadowDialog.getShownDialogs().filterIsInstance<ViewPageGuideDialog>().single()
        assertEquals(first.getString(R.string.v_51_38), guide.binding.titleTv.text.toString())
        // The tutor's pages name no lesson type.
        assertEquals(View.GONE, guide.binding.lessonTypeTv.visibility)
        tap(guide.binding.allBt)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Skip on the second page closes the guide.
        tap(guide.binding.skipBt)
        assertFalse(guide.isShowing)

        // A second tutor screen adds no guide: the shown dialogs still hold only the first one.
        open(Robolectric.buildActivity(AiTutorChatActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(guide), ShadowDialog.getShownDialogs().filterIsInstance<ViewPageGuideDialog>())
    }

    @Test
    fun morePlansHandOverThePlanChosenUnderItsLabel() {
        // Nothing in the app opens this sheet; it is shown here as its constructor expects.
        fun plan(id: String, selected: Boolean): PurchaseProductInfo {
            // ProductDetails is built from billing JSON through its String constructor, made
            // accessible by reflection; the second pricing phase bills P1Y for "year" and P1M
            // otherwise.
            val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
                .newInstance("""{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"$id","subscriptionOfferDetails":[
                    {"offerIdToken":"$id-trial","basePlanId":"$id","offerId":"trial","pricingPhases":[
                    {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P7D","recurrenceMode":2,"billingCycleCount":1},
                    {"priceAmountMicros":59990000,"priceCurrencyCode":"USD","formattedPrice":"$59.99","billingPeriod":"${if (id == "year") "P1Y" else "P1M"}","recurrenceMode":1}],"offerTags":[]}]}""")
            // The plan carries the product's first subscription offer.
            return PurchaseProductInfo(gpProductId = id, selected = selected, details = details,
                mSubscriptionOfferDetails = details.subscriptionOfferDetails!!.first())
        }
        // Both plans start with a free week; only the yearly one's is offered as a free trial.
        val year = plan("year", selected = true)
        val month = plan("month", selected = false)
        val bought = mutableListOf<PurchaseProductInfo>()
        val sheet = PremiumMorePlanDialog(activity, PurchasePremiumInfo(singleProperties = listOf(year, month))) { bought += it }
        sheet.show()
        // There is one row per plan, and with the yearly plan selected the action reads v_42_25.
        assertEquals(2, sheet.binding.productLl.childCount)
        assertEquals(activity.getString(R.string.v_42_25), sheet.binding.actionTv.text.toString())

        // Selecting the monthly row changes the action to subscribe_now.
        tap(sheet.binding.productLl.getChildAt(1))
        assertEquals(activity.getString(R.string.subscribe_now), sheet.binding.actionTv.text.toString())
        tap(sheet.binding.getPremiumAction)
        // The buy button hands over the selected plan, here the monthly one.
        assertEquals(listOf(month), bought)
        sheet.dismiss()
    }
}
