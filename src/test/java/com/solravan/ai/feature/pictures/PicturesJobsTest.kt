/*
 * Drives the picture-practice screens end to end under Robolectric against a local backend stub.
 * Each test opens a screen, taps real views, follows the intents each screen starts into the next
 * activity, and then checks views, item lists and the request bodies the stub recorded. setUp
 * starts the stub and seeds CacheManager before any activity is built, and tearDown undoes both.
 * The helpers share the paused main looper: idle drains it, waitFor polls while draining it, tap
 * resets the click guard before clicking, started takes intents off the application's
 * started-activity queue, and start builds the matching activity. DevicePictures, registered by
 * devicePicture, answers media queries with one row for a file the test writes.
 */
package com.solravan.ai.feature.pictures

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.provider.MediaStore
import android.widget.TextView
import com.solravan.ai.Microphone
import com.solravan.ai.feature.router.Launch
import java.io.FileOutputStream
import android.graphics.SurfaceTexture
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.NativeLanguage2
import org.robolectric.shadows.ShadowAudioRecord
import com.solravan.ai.popupwindow.ChatMenuMorePopWindow
import android.hardware.Camera
import androidx.fragment.app.DialogFragment
import com.solravan.ai.feature.camera.TakePhotoActivity
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowCamera
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GetPictureByGalleryRsp
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.pictures.manage.clip.PictureClipCallback
import com.solravan.ai.feature.pictures.manage.clip.PictureClipNewDialog
import com.solravan.ai.feature.pictures.manage.clip.view.CropImageView
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Describing a picture: a gallery or own picture is chosen on the practice screens, then the AI
 * describes it or the learner tries and gets the AI's answer.
 */
@RunWith(RobolectricTestRunner::class)
class PicturesJobsTest {
    /**
     * A new stub is started for every test and stopped after it. Tests read its baseUrl, its
     * recorded bodies and counts per path, and its per-user store, and they make chosen paths
     * fail.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        // It must run before anything else, so that baseUrl and the recorded requests exist before
        // any screen is built.
        backend = BackendStub.start()
        // The same token is the key passed to backend.store.userFor, so the store entries a test
        // prepares and checks belong to this user.
        CacheManager.setToken("token-pictures")
        // A positive chat-left count lets sends go through;
        // refusedAnswerDropsTheWaitingRowAndOffersPremium sets it to 0 later to check the path
        // that sends nothing.
        CacheManager.setChatLeftTimes(5)
    }

    @After
    fun tearDown() {
        // Resets the ShadowAudioRecord source so that audio set up in a recording test does not
        // remain for the next test.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * Under the paused looper, posted main-thread work runs only when the test drains the queue.
     * Every helper below relies on this to see UI updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is wall-clock time, 30 seconds from the first check, so a condition that
        // never holds fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // The label is the assertion message, so a timeout names what never happened.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Draining the looper on each pass lets callbacks posted from background work reach
            // the UI. The 10 ms sleep gives those threads time to run between checks.
            idle()
            Thread.sleep(10)
        }
        // One more drain after the condition holds lets work posted alongside it finish before the
        // caller asserts. If the condition is already true on the first check, this is the only
        // drain.
        idle()
    }

    private fun tap(view: View) {
        // Resetting the guard's stored time before every click keeps several taps in a row from
        // being treated as repeats.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // performClick returns true only when the view has a click listener, so tapping a view
        // without one fails the test.
        assertTrue(view.performClick())
        // Drains the looper so that work the listener posted has run before the caller checks
        // anything.
        idle()
    }

    /** Waits until a screen of [cls] was started; returns its intent (earlier starts are dropped). */
    private fun started(cls: Class<out Activity>): Intent {
        // ShadowApplication keeps the intents the app started in a queue, and nextStartedActivity
        // removes the head of that queue.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        waitFor("${cls.simpleName} to start") {
            // Drains the queue until it finds a match or the queue is empty. Intents that do not
            // match are consumed for good. For example, with queue [PreViewActivity,
            // AiSayPictureChatActivity] and cls AiSayPictureChatActivity, the preview intent is
            // lost and the chat intent is returned.
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            // When the queue runs dry without a match, waitFor drains the looper and calls this
            // again, so a start that is posted later is still found.
            found != null
        }
        // found cannot be null here, because waitFor returns only after the condition reported it
        // set.
        return found!!
    }

    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // Passing the intent hands its extras to the activity. setup() takes it through create,
        // start, resume and visible before returning.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun layOut(list: RecyclerView) {
        // RecyclerView binds rows only after measure and layout. A 1080-pixel exact width and a
        // height of at most 100,000 let every row of these short lists be laid out, so
        // findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        // Uses the measured height, so the layout is as tall as the rows need and no taller.
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    @Test
    fun generatedPictureIsDescribedByTheAi() {
        // This screen is built directly because it is the entry point; every later screen is
        // reached through the intent the one before it started.
        val practice = Robolectric.buildActivity(PracticePictureActivity::class.java).setup().get()
        tap(practice.binding.generatePictures)
        val chosen = started(GeneratePracticeSelectPictureActivity::class.java)
        // The chosen gallery picture travels as a Serializable extra under this key.
        val picture = chosen.getSerializableExtra("extra_generate_data") as GetPictureByGalleryRsp
        // The URL starts with the stub's baseUrl, so the picture was fetched from the stub.
        assertTrue(picture.url!!.startsWith(backend.baseUrl))

        // Starts the select screen from the captured intent so that it receives the same picture
        // extra.
        val select = start<GeneratePracticeSelectPictureActivity>(chosen)
        // changePicture is visible for a gallery picture;
        // ownPhotoIsTakenUploadedAndTriedByTheLearner expects it gone for a local photo.
        assertEquals(View.VISIBLE, select.binding.changePicture.visibility)
        tap(select.binding.aiSay)
        val chatIntent = started(AiSayPictureChatActivity::class.java)

        val chat = start<AiSayPictureChatActivity>(chatIntent)
        // The description arrives asynchronously, so the test polls until the list holds an AI
        // item.
        waitFor("the AI's description") { chat.mItemList.any { it.isFromAi() } }
        // The first chat item carries the picture's URL as its photo path.
        assertEquals(picture.url, chat.mItemList.first().getPhotoPath())
        // Bodies are looked up by request path. The !! fails the test if no prompt request was
        // made.
        val body = backend.bodies["api/aiTopic/v1.3/prompt"]!!
        // Checks literal JSON fragments, so they match only when the body is written without
        // spaces around the colons. The body is the assertion message, so a failure shows what was
        // sent.
        assertTrue(body, body.contains(picture.url!!) && body.contains("\"pgId\":${picture.pgId}") && body.contains("\"chatType\":9"))
        val answer = chat.mItemList.last { it.isFromAi() }
        layOut(chat.binding.recyclerView)
        // Takes the holder at the answer's index in mItemList, which relies on adapter positions
        // following that list.
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(chat.mItemList.indexOf(answer))!!
        assertEquals(answer.msgText, row.itemView.findViewById<android.widget.TextView>(R.id.tvMsg).text.toString())

        // Then the learner tries: the tips row and the learner's buttons.
        tap(chat.binding.letMeTry)
        // After letMeTry, the learner's controls replace the button, and a new last item with
        // sender value 10 is appended.
        assertEquals(View.VISIBLE, chat.binding.userMode.visibility)
        assertEquals(View.GONE, chat.binding.letMeTry.visibility)
        assertEquals(10, chat.mItemList.last().msgSender)
    }

    @Test
    fun refusedCameraShowsTheWayToTheSettings() {
        // No camera permission is granted in this test, so the activity has to ask for it.
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        idle()
        // The system asks the learner, who refuses.
        val asked = shadowOf(camera).nextStartedActivityForResult.intent
        // The request names exactly one permission, CAMERA.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        // The reply carries the names and a matching results array. RESULT_OK with
        // PERMISSION_DENIED is a refusal, not a cancelled request.
        shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.CAMERA))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        // Drains the looper so the result callback has updated the views before they are checked.
        idle()
        assertEquals(View.VISIBLE, camera.binding.accessDeniedCl.visibility)
        assertEquals(View.GONE, camera.binding.takePhotoCl.visibility)
        // isShown also checks the parents, so this confirms that the settings button is actually
        // visible and the shutter is not.
        assertTrue(camera.binding.accessDeniedSettings.isShown && !camera.binding.takePhoto.isShown)
        // Without a camera the shutter takes nothing.
        tap(camera.binding.takePhoto)
        // No editor fragment exists, so the shutter did nothing without a camera.
        assertNull(camera.supportFragmentManager.findFragmentByTag("PictureEditorDialog"))

        tap(camera.binding.accessDeniedSettings)
        // The settings button opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(camera).nextStartedActivity.action)
        tap(camera.binding.accessDeniedClose)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun ownPhotoIsTakenUploadedAndTriedByTheLearner() {
        // Registers one back-facing camera with id 0 in ShadowCamera so that there is a camera to
        // open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // Granting the permission before the screen exists means no permission request is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val practice = Robolectric.buildActivity(PracticePictureActivity::class.java).setup().get()
        tap(practice.binding.sendPictures)
        // The practice screen starts the camera for a result, so the photo has to be handed back
        // to it later.
        val forPhoto = shadowOf(practice).nextStartedActivityForResult
        assertEquals(TakePhotoActivity::class.java.name, forPhoto.intent.component!!.className)

        val camera = start<TakePhotoActivity>(forPhoto.intent)
        assertEquals(View.VISIBLE, camera.binding.takePhotoCl.visibility)
        // The system hands the preview its surface; the camera opens on it.
        camera.binding.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        // Camera 0 was opened and the screen stayed open.
        assertTrue(ShadowCamera.getLastOpenedCameraId() == 0 && !camera.isFinishing)
        tap(camera.binding.takePhoto)
        // Taking the photo completes asynchronously; the editor dialog appears only after it does.
        waitFor("the taken photo") { camera.supportFragmentManager.findFragmentByTag("PictureEditorDialog") != null }
        val editor = camera.supportFragmentManager.findFragmentByTag("PictureEditorDialog") as DialogFragment
        tap(editor.requireView().findViewById(R.id.complete))
        assertTrue(camera.isFinishing)
        // The result code is TAKE_PHOTO_REQUEST_CODE_CAMER here, and
        // wordsAreFoundInAPictureChosenFromTheDevice expects TAKE_PHOTO_REQUEST_CODE_GRALLERY in
        // the same place, so the code tells the caller which source the picture came from.
        assertEquals(TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER, shadowOf(camera).resultCode)
        val photo = shadowOf(camera).resultIntent.getParcelableExtra<MediaBean>(TakePhotoActivity.TAKE_PHOTO_FILE_PATH)!!
        // The saved photo file is not empty.
        assertTrue(File(photo.path!!).length() > 0)

        // Robolectric does not pass results between activities, so the test delivers the camera's
        // code and data to the practice screen against the original intent.
        shadowOf(practice).receiveResult(forPhoto.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val local = start<LocalPracticeSelectPictureActivity>(started(LocalPracticeSelectPictureActivity::class.java))
        // changePicture is hidden for a local photo.
        assertEquals(View.GONE, local.binding.changePicture.visibility)
        tap(local.binding.letMeTry)
        val tryIntent = started(SelfTryPictureChatActivity::class.java)
        // The upload path was requested exactly once before the chat screen was started.
        assertEquals(1, backend.count("api/common/v1/uploadFile"))
        val uploaded = tryIntent.getParcelableExtra<MediaBean>(BasePictureChatActivity.EXTRA_DATA_FILE_PATH)!!
        // The MediaBean passed on now holds a remote path under the stub's upload directory.
        assertTrue(uploaded.remoteMediaPath!!.startsWith(backend.baseUrl + "/files/upload/"))

        val chat = start<SelfTryPictureChatActivity>(tryIntent)
        // A hint: what the learner could say about the picture.
        tap(chat.binding.ivAiHint)
        // The hint is fetched over the network; mPromptMessage is set once it arrives.
        waitFor("the hint") { chat.mPromptMessage != null }
        assertEquals(View.VISIBLE, chat.binding.aiMessageHintCl.visibility)
        // The hint view shows the same text as mPromptMessage.
        assertEquals(chat.mPromptMessage!!.msgText, chat.binding.aiMessageHintTv.text.toString())

        // Switches to keyboard input so that etInput and ivSend are in use.
        tap(chat.binding.ivKeyboard)
        chat.binding.etInput.setText("I can see a small house")
        tap(chat.binding.ivSend)
        // Polls for an item with sender value 11.
        waitFor("the AI's answer") { chat.mItemList.any { it.msgSender == 11 } }
        val sent = backend.bodies["api/aiTopic/v1.3/chatByContext"]!!
        // The chat request carries both the uploaded picture's remote path and the typed text.
        assertTrue(sent, sent.contains(uploaded.remoteMediaPath!!) && sent.contains("I can see a small house"))
        assertTrue(chat.mItemList.last().msgText.contains("I can see a small house"))
        // No loading row remains after the answer.
        assertTrue(chat.mItemList.none { it.isLoading() })
        // After the answer the learner may try again.
        assertEquals(View.VISIBLE, chat.binding.tryAgain.visibility)
        tap(chat.binding.tryAgain)
        assertEquals(View.VISIBLE, chat.binding.userMode.visibility)
        assertEquals(View.GONE, chat.binding.tryAgain.visibility)
    }

    /** The device's picture store, holding one picture. */
    class DevicePictures : ContentProvider() {
        /**
         * This is set right after registration, before anything queries the provider. Because it
         * is lateinit, a query made earlier would throw.
         */
        lateinit var file: File
        override fun onCreate() = true
        /**
         * Ignores the URI, selection, args and order, so every query returns the same single row.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                // A null projection throws here. Each requested column gets a value by name, and
                // any column not listed gets the file path; for example, [_ID, DATA, WIDTH] yields
                // [7, "<filesDir>/beach.jpg", 640].
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Images.Media._ID -> 7L
                        MediaStore.Images.Media.DISPLAY_NAME -> file.name
                        MediaStore.Images.Media.WIDTH -> 640
                        MediaStore.Images.Media.HEIGHT -> 480
                        else -> file.absolutePath
                    }
                })
            }
        /**
         * The provider is read-only: insert returns null, and delete and update report that no
         * rows changed.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun devicePicture(): File {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "beach.jpg")
        // Writes a 640×480 JPEG at quality 90, so the WIDTH and HEIGHT the provider reports match
        // the real file.
        FileOutputStream(file).use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Registering under MediaStore.AUTHORITY sends media queries for images to DevicePictures.
        // The returned instance is the one whose file is set.
        Robolectric.setupContentProvider(DevicePictures::class.java, MediaStore.AUTHORITY).file = file
        // Grants both image-reading permissions so that the selector lists the picture instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        return file
    }

    @Test
    fun wordsAreFoundInAPictureChosenFromTheDevice() {
        val file = devicePicture()
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        // The gallery icon, icGrallery, opens the picture selector as a dialog fragment tagged
        // "PictureSelectorDialog".
        tap(camera.binding.icGrallery)
        val selector = camera.supportFragmentManager.findFragmentByTag("PictureSelectorDialog") as DialogFragment
        val grid = selector.requireView().findViewById<RecyclerView>(R.id.list)
        // The grid must be laid out before its first holder exists; the provider's single row is
        // at position 0.
        layOut(grid)
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(selector.requireView().findViewById(R.id.config))
        // The result code marks the gallery as the source, and the returned path is the provider's
        // file.
        assertEquals(TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_GRALLERY, shadowOf(camera).resultCode)
        val chosen = shadowOf(camera).resultIntent.getParcelableExtra<MediaBean>(TakePhotoActivity.TAKE_PHOTO_FILE_PATH)!!
        assertEquals(file.absolutePath, chosen.path)

        // Launches the words screen with the camera activity as context, so its intent joins the
        // same started-activity queue.
        Launch.skipWhatInPicturesActivity(camera, chosen)
        val words = start<WhatInPicturesActivity>(started(WhatInPicturesActivity::class.java))
        waitFor("the words in the picture") { words.mWordList.isNotEmpty() }
        val asked = backend.bodies["api/aiTopic/getWordInPictures"]!!
        // The recognition request holds an upload URL, so the local file was uploaded first.
        assertTrue(asked, asked.contains(backend.baseUrl + "/files/upload/"))
        assertEquals(View.GONE, words.binding.recognizeErrorCl.visibility)
        layOut(words.binding.recyclerView)
        val row = words.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row shows the first word entry's sentence.
        assertEquals(words.mWordList[0].sentence, row.findViewById<TextView>(R.id.tv_origin).text.toString())

        tap(row.findViewById(R.id.translate_img))
        // translateShow becomes true once the translation has come back.
        waitFor("the translation") { words.mWordList[0].translateShow }
        // Lays the list out again so that the row is rebound with the translated state.
        layOut(words.binding.recyclerView)
        val translated = words.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_translate)
        assertEquals(View.VISIBLE, translated.visibility)
        // The translated text ends with the original sentence.
        assertTrue(translated.text.toString().endsWith(words.mWordList[0].sentence!!))
    }

    private fun selfTryChat(): SelfTryPictureChatActivity {
        // The picture has only a remote path and no local file, so the chat uses the URL directly.
        val picture = MediaBean(width = 4, height = 3, remoteMediaPath = backend.baseUrl + "/files/img/gallery1.png")
        Launch.skipSelfTryPictureChatActivity(RuntimeEnvironment.getApplication(), picture, 1L)
        return start(started(SelfTryPictureChatActivity::class.java))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theTakenPhotoShowsAtItsRatioInTheWindow() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "taken.jpg")
        FileOutputStream(file).use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Launch.skipLocalPracticeSelectPictureActivity(RuntimeEnvironment.getApplication(), MediaBean(width = 640, height = 480, path = file.absolutePath))
        val img = start<LocalPracticeSelectPictureActivity>(started(LocalPracticeSelectPictureActivity::class.java)).binding.img
        // The photo loads asynchronously; a BitmapDrawable appears only once it is set.
        waitFor("the photo") { img.drawable is android.graphics.drawable.BitmapDrawable }
        val at = IntArray(2).also { img.getLocationInWindow(it) }
        // The height must be three quarters of the width, within one pixel, which is the 640×480
        // ratio. For a width of 360, the expected height is 270.0.
        assertEquals(img.width * 3 / 4f, img.height.toFloat(), 1f)
        // The view has a width and its bottom edge stays inside the root view, so the whole photo
        // fits the window.
        assertTrue(img.width > 0 && at[1] + img.height <= img.rootView.height)
    }

    @Test
    fun usedUpPictureChatsOfferPremiumInsteadOfTheChat() {
        // Adds three entries of type "Aisay" to this user's "pictureChats" list in the stub before
        // the screen opens.
        repeat(3) { backend.store.userFor("token-pictures").list("pictureChats").add(mutableMapOf("type" to "Aisay")) }
        val picture = GetPictureByGalleryRsp(5L, backend.baseUrl + "/files/img/gallery1.png", 4, 3)
        Launch.skipGeneratePracticeSelectPictureActivity(RuntimeEnvironment.getApplication(), picture)
        val select = start<GeneratePracticeSelectPictureActivity>(started(GeneratePracticeSelectPictureActivity::class.java))
        tap(select.binding.letMeTry)
        // The premium dialog appears only after the status request returns, so the test polls the
        // latest dialog.
        waitFor("the answer to the check") { ShadowDialog.getLatestDialog() is GetPhotoPremiumDialog }
        assertEquals(1, backend.count("api/user/getPictureChatStatus"))
        // No chat screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun refusedAnswerDropsTheWaitingRowAndOffersPremium() {
        val chat = selfTryChat()
        tap(chat.binding.ivKeyboard)
        // Nothing typed: nothing is sent.
        tap(chat.binding.ivSend)
        // Sending empty input added no item with sender value 0.
        assertTrue(chat.mItemList.none { it.msgSender == 0 })

        // Makes the chat request fail with this code and message.
        backend.fail("api/aiTopic/v1.3/chatByContext", 80820046, "No talk time left")
        chat.binding.etInput.setText("A dog is running")
        tap(chat.binding.ivSend)
        // This failure shows GetPremiumDialog, not the GetPhotoPremiumDialog that the zero-count
        // case below shows.
        waitFor("the refusal") { ShadowDialog.getLatestDialog() is GetPremiumDialog }
        // The learner's text stays as the last item, while the waiting and answer rows are gone.
        assertEquals("A dog is running", chat.mItemList.last().msgText)
        assertTrue(chat.mItemList.none { it.isLoading() || it.isFromAi() || it.msgSender == 11 })
        assertEquals(View.VISIBLE, chat.binding.userMode.visibility)
        // The view model no longer marks the AI as speaking, so input is not blocked.
        assertFalse(chat.mPicturesViewModel.aiSpeaking)

        // With no chats left the text is not sent at all.
        CacheManager.setChatLeftTimes(0)
        chat.binding.etInput.setText("A cat is sleeping")
        tap(chat.binding.ivSend)
        // No waitFor is needed: with the count at 0, the dialog is shown while the tap is handled,
        // before any request.
        assertTrue(ShadowDialog.getLatestDialog() is GetPhotoPremiumDialog)
        // The count is still 1, which is the earlier refused request, so this send reached no
        // server.
        assertEquals(1, backend.count("api/aiTopic/v1.3/chatByContext"))
    }

    @Test
    fun tappedPictureInTheChatOpensWhole() {
        // A picture taken on this device: the chat shows the local file while it exists.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "taken.png")
        // The hex string is split into two-character pairs, and each pair is parsed in base 16
        // into one byte of the file.
        file.writeBytes(("89504e470d0a1a0a0000000d49484452000000010000000108060000001f15c489000000" +
            "0b49444154789c63f80f040009fb03fdfb5e6b2b0000000049454e44ae426082").chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        // The bean has both a local path and a remote path.
        val picture = MediaBean(width = 1, height = 1, path = file.absolutePath, remoteMediaPath = backend.baseUrl + "/files/upload/1.png")
        Launch.skipAiSayPictureChatActivity(RuntimeEnvironment.getApplication(), picture)
        val chat = start<AiSayPictureChatActivity>(started(AiSayPictureChatActivity::class.java))
        layOut(chat.binding.recyclerView)
        // Taps the picture in the first chat row; the row must be laid out before its holder can
        // be found.
        tap(chat.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_picture))
        val preview = start<PreViewActivity>(started(PreViewActivity::class.java))
        assertEquals(file.absolutePath, preview.intent.getStringExtra("extra_file_path"))
        // The preview image loads asynchronously.
        waitFor("the picture") { preview.binding.picPreview.drawable != null }
        tap(preview.binding.back)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun clipDialogSavesThePartInTheFrame() {
        // The activity serves only to provide a fragment manager for the dialogs.
        val host = Robolectric.buildActivity(PreViewActivity::class.java).setup().get()
        val clipped = ArrayList<MediaBean>()
        // Each setter returns the dialog, so the bitmap and the callback are set in one chain
        // before show.
        val dialog = PictureClipNewDialog.newInstance()
            .setBitmapResource(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888))
            .setPictureClipCallback(object : PictureClipCallback {
                override fun onFinish(mediaBean: MediaBean) { clipped.add(mediaBean) }
            })
        dialog.show(host.supportFragmentManager)
        // Drains the looper so the dialog's view exists before requireView.
        idle()
        val root = dialog.requireView()
        // The dialog's view is measured and laid out at 1080×1920 by hand, so the crop view can
        // compute its focus frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val frame = root.findViewById<CropImageView>(R.id.clip).focusWidth
        // A zero frame would make the size checks below pass for the wrong reason.
        assertTrue(frame > 0)

        tap(root.findViewById(R.id.confirm))
        assertEquals(1, clipped.size)
        // The clipped picture is a square whose width and height both equal the focus frame.
        assertEquals(frame, clipped[0].width)
        assertEquals(frame, clipped[0].height)
        assertTrue(File(clipped[0].path!!).length() > 0)
        // Dismissal may still be in progress, so either state counts as closed.
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        // Cancel closes without a picture.
        val cancelled = PictureClipNewDialog.newInstance().setBitmapResource(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
            .setPictureClipCallback(object : PictureClipCallback {
                override fun onFinish(mediaBean: MediaBean) { clipped.add(mediaBean) }
            })
        cancelled.show(host.supportFragmentManager)
        idle()
        tap(cancelled.requireView().findViewById(R.id.cancel))
        // The count is still 1, so cancelling did not call onFinish.
        assertEquals(1, clipped.size)
        assertFalse(cancelled.isAdded)
    }

    private fun wordsInAPicture(): WhatInPicturesActivity {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "desk.jpg")
        // Writes a small 64×48 JPEG and passes only its local path, so the screen has to upload it
        // before recognising words.
        FileOutputStream(file).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Launch.skipWhatInPicturesActivity(RuntimeEnvironment.getApplication(), MediaBean(width = 64, height = 48, path = file.absolutePath))
        return start(started(WhatInPicturesActivity::class.java))
    }

    private fun wordRow(words: WhatInPicturesActivity, index: Int): View {
        // Lays the list out on every call, so the row reflects the current state of mWordList.
        layOut(words.binding.recyclerView)
        return words.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun aWordFoundInAPictureIsSaved() {
        val words = wordsInAPicture()
        // Waits for at least two words because the test uses the second one.
        waitFor("the words in the picture") { words.mWordList.size > 1 }
        val word = words.mWordList[1]
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        // Clicks without tap, so the looper is not drained and the loading state can be seen
        // before the save request finishes.
        assertTrue(wordRow(words, 1).findViewById<View>(R.id.collect_img).performClick())
        // While the request runs the button gives way to its loading view.
        assertEquals(View.VISIBLE, wordRow(words, 1).findViewById<View>(R.id.collect_loading_view).visibility)
        // Saving is done when the word is marked collected and its loading flag is cleared.
        waitFor("the saved word") { word.collect == true && !word.mCollectLoading }
        // The stub's "saved" list for this user holds the word's sentence.
        assertTrue(backend.store.userFor("token-pictures").list("saved").any { it["content"] == word.sentence })
        val row = wordRow(words, 1)
        assertTrue(row.findViewById<View>(R.id.collect_img).isSelected)
        assertEquals(View.GONE, row.findViewById<View>(R.id.collect_loading_view).visibility)
    }

    @Test
    fun aFailedUploadAndAFailedRecognitionAreTriedAgain() {
        // The failure is set before the screen opens, so the first upload fails.
        backend.fail("api/common/v1/uploadFile", 1, "busy")
        val words = wordsInAPicture()
        waitFor("the upload error") { words.binding.uploadErrorCl.visibility == View.VISIBLE }
        // While the upload has failed, the image is hidden and no recognition error is shown.
        assertEquals(View.GONE, words.binding.img.visibility)
        assertEquals(View.GONE, words.binding.recognizeErrorCl.visibility)

        backend.clearFailures()
        // Clears the upload failure and makes recognition fail, so the retry's upload succeeds and
        // the following recognition fails.
        backend.fail("api/aiTopic/getWordInPictures", 1, "busy")
        tap(words.binding.uploadErrorRetry)
        waitFor("the recognition error") { words.binding.recognizeErrorCl.visibility == View.VISIBLE }
        assertEquals(View.GONE, words.binding.uploadErrorCl.visibility)
        assertEquals(View.VISIBLE, words.binding.img.visibility)
        // A failed recognition leaves the word list empty.
        assertTrue(words.mWordList.isEmpty())

        backend.clearFailures()
        tap(words.binding.recognizeErrorRetry)
        waitFor("the words") { words.mWordList.isNotEmpty() }
        assertEquals(View.GONE, words.binding.recognizeErrorCl.visibility)
        // Uploads total 2: the failed one plus the retry. The recognition retry reused the
        // uploaded picture; a new upload would make the count 3. Recognition also totals 2: the
        // failed call plus its retry.
        assertEquals(2, backend.count("api/common/v1/uploadFile"))
        assertEquals(2, backend.count("api/aiTopic/getWordInPictures"))
    }

    @Test
    fun anotherGalleryPictureReplacesTheShownOne() {
        val first = GetPictureByGalleryRsp(5L, backend.baseUrl + "/files/img/gallery5.png", 4, 3)
        Launch.skipGeneratePracticeSelectPictureActivity(RuntimeEnvironment.getApplication(), first)
        val select = start<GeneratePracticeSelectPictureActivity>(started(GeneratePracticeSelectPictureActivity::class.java))
        tap(select.binding.changePicture)
        // The screen replaces the picture extra on its own intent, so the test polls until the id
        // is no longer 5.
        waitFor("another picture") { (select.intent.getSerializableExtra("extra_generate_data") as GetPictureByGalleryRsp).pgId != 5L }
        val other = select.intent.getSerializableExtra("extra_generate_data") as GetPictureByGalleryRsp
        // Changing the picture made exactly one gallery request.
        assertEquals(1, backend.count("api/user/getPictureByGallery"))

        // The AI describes the new picture.
        tap(select.binding.aiSay)
        val chat = started(AiSayPictureChatActivity::class.java)
        // The chat intent carries the new picture's id and URL, not those of the first picture.
        assertEquals(other.pgId, chat.getSerializableExtra("extra_picture_id"))
        assertEquals(other.url, chat.getParcelableExtra<MediaBean>(BasePictureChatActivity.EXTRA_DATA_FILE_PATH)!!.remoteMediaPath)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun changePictureShowsAnotherGalleryPicture() {
        val practice = Robolectric.buildActivity(PracticePictureActivity::class.java).setup().get()
        tap(practice.binding.generatePictures)
        val select = start<GeneratePracticeSelectPictureActivity>(started(GeneratePracticeSelectPictureActivity::class.java))
        // The loaded picture's colour (the view is centre-cropped once Glide has put it in).
        fun shown() = (select.binding.img.drawable as? BitmapDrawable)?.bitmap?.takeIf { select.binding.img.scaleType == ImageView.ScaleType.CENTER_CROP }
            ?.let { it.getPixel(it.width / 2, it.height / 2) }
        // shown() is null until a bitmap is set and the scale type is centre crop.
        waitFor("the picture") { shown() != null }
        val first = shown()
        tap(select.binding.changePicture)
        // A different centre pixel means a different picture is on screen.
        waitFor("another picture") { shown().let { it != null && it != first } }
    }

    @Test
    fun theAisDescriptionIsTranslated() {
        // Caches Spanish as the native language and English as the learned one before the chat
        // starts.
        CacheManager.cacheNativeLanguage2(NativeLanguage2("Spanish"), false)
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "English"), false)
        val picture = MediaBean(width = 4, height = 3, remoteMediaPath = backend.baseUrl + "/files/img/gallery2.png")
        Launch.skipAiSayPictureChatActivity(RuntimeEnvironment.getApplication(), picture, 2L)
        val chat = start<AiSayPictureChatActivity>(started(AiSayPictureChatActivity::class.java))
        waitFor("the AI's description") { chat.mItemList.any { it.isFromAi() } }
        val answer = chat.mItemList.last { it.isFromAi() }
        layOut(chat.binding.recyclerView)
        tap(chat.binding.recyclerView.findViewHolderForAdapterPosition(chat.mItemList.indexOf(answer))!!.itemView.findViewById(R.id.ivTranslate))
        // translateContent stays empty until the translation arrives.
        waitFor("the translation") { answer.translateContent.isNotEmpty() }
        layOut(chat.binding.recyclerView)
        val shown = chat.binding.recyclerView.findViewHolderForAdapterPosition(chat.mItemList.indexOf(answer))!!.itemView
            .findViewById<TextView>(R.id.tvTranslateMsg)
        assertEquals(View.VISIBLE, shown.visibility)
        // Expects the native language's name in brackets, followed by the AI's text.
        assertEquals("[Spanish] " + answer.msgText, shown.text.toString())
        // Finishes the chat so it does not keep running after the test.
        chat.finish()
    }

    @Test
    fun aSpokenDescriptionIsHeardAndAnswered() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = selfTryChat()
        // Provides the microphone input for this recording.
        Microphone.tone(2, channels = 2)
        tap(chat.binding.ivRecord)
        // The recording panel is shown once recording starts.
        assertEquals(View.VISIBLE, chat.binding.recordingCl.visibility)
        // Lets more than a second of wall-clock time pass between starting the recording and
        // sending it.
        Thread.sleep(1100)
        tap(chat.binding.lavSendVoice)
        waitFor("the AI's answer") { chat.mItemList.any { it.msgSender == 11 } }
        // The recording was sent to audio-to-text once.
        assertEquals(1, backend.count("api/transform/v1/audioToText"))
        val said = chat.mItemList.single { it.isFromUser() }
        // There is exactly one learner item, and its text is the transcription. It is also the
        // assertion message.
        assertTrue(said.msgText, said.msgText.startsWith("I spoke for"))
        val sent = backend.bodies["api/aiTopic/v1.3/chatByContext"]!!
        // The chat request carries the transcribed text.
        assertTrue(sent, sent.contains(said.msgText))
        assertTrue(chat.mItemList.none { it.isLoading() })
    }

    @Test
    fun anUnheardRecordingDropsTheLearnersWaitingRow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = selfTryChat()
        // The failure is set before recording, so the transcription request fails.
        backend.fail("api/transform/v1/audioToText", 1, "no")
        Microphone.tone(2, channels = 2)
        tap(chat.binding.ivRecord)
        Thread.sleep(1100)
        tap(chat.binding.lavSendVoice)
        waitFor("the learner's buttons again") {
            // Waits for both the failed request and the return of the learner's controls, because
            // either can happen first.
            backend.count("api/transform/v1/audioToText") == 1 && chat.binding.userMode.visibility == View.VISIBLE
        }
        // No item with sender value 3 remains after the failure.
        assertTrue("the waiting row is still there", chat.mItemList.none { it.msgSender == 3 })
    }

    @Test
    fun theHintIsTranslatedAndHiddenAgain() {
        CacheManager.cacheNativeLanguage2(NativeLanguage2("Spanish"), false)
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "English"), false)
        val chat = selfTryChat()
        tap(chat.binding.ivAiHint)
        waitFor("the hint") { chat.mPromptMessage != null }
        // The translation view stays hidden until the translate button is tapped.
        assertEquals(View.GONE, chat.binding.aiMessageTransalteTv.visibility)
        tap(chat.binding.aiHintTranslateImg)
        waitFor("the hint's translation") { chat.binding.aiMessageTransalteTv.visibility == View.VISIBLE }
        assertEquals("[Spanish] " + chat.mPromptMessage!!.msgText, chat.binding.aiMessageTransalteTv.text.toString())
        // Once translated, the button is selected and the loading view is gone.
        assertTrue(chat.binding.aiHintTranslateImg.isSelected)
        assertEquals(View.GONE, chat.binding.hintTranslateLoadingView.visibility)

        // A second tap hides it without asking again.
        tap(chat.binding.aiHintTranslateImg)
        assertEquals(View.GONE, chat.binding.aiMessageTransalteTv.visibility)
        // There is still one translation request, so hiding it did not ask again.
        assertEquals(1, backend.count("api/transform/translateTextNew"))
    }

    @Test
    fun aFailedHintTranslationCanBeAskedAgain() {
        val chat = selfTryChat()
        tap(chat.binding.ivAiHint)
        waitFor("the hint") { chat.mPromptMessage != null }
        // The failure is set after the hint arrives, so only the translation fails.
        backend.fail("api/transform/translateTextNew", 1, "busy")
        tap(chat.binding.aiHintTranslateImg)
        // A failed translation hides the loader and shows no text.
        waitFor("the loader to go") { chat.binding.hintTranslateLoadingView.visibility == View.GONE }
        assertEquals(View.GONE, chat.binding.aiMessageTransalteTv.visibility)

        backend.clearFailures()
        tap(chat.binding.aiHintTranslateImg)
        waitFor("the hint's translation") { chat.binding.aiMessageTransalteTv.visibility == View.VISIBLE }
        // The second tap made a new request, for two in total.
        assertEquals(2, backend.count("api/transform/translateTextNew"))
    }

    @Test
    fun theShutterSideSwitchesToTheFrontCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // Adds a front camera with id 1 beside the back camera with id 0.
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        // As above, the test hands the preview its surface so that a camera opens.
        camera.binding.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        tap(camera.binding.icSwitchCamera)
        // Switching may reopen the camera asynchronously, so the test polls for id 1.
        waitFor("the front camera") { ShadowCamera.getLastOpenedCameraId() == 1 }
        assertFalse(camera.isFinishing)
        // icClose finishes the screen.
        tap(camera.binding.icClose)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun theAisDescriptionIsRatedFromItsMenu() {
        val picture = MediaBean(width = 4, height = 3, remoteMediaPath = backend.baseUrl + "/files/img/gallery3.png")
        Launch.skipAiSayPictureChatActivity(RuntimeEnvironment.getApplication(), picture, 3L)
        val chat = start<AiSayPictureChatActivity>(started(AiSayPictureChatActivity::class.java))
        waitFor("the AI's description") { chat.mItemList.any { it.isFromAi() } }
        val answer = chat.mItemList.last { it.isFromAi() }
        layOut(chat.binding.recyclerView)
        tap(chat.binding.recyclerView.findViewHolderForAdapterPosition(chat.mItemList.indexOf(answer))!!.itemView.findViewById(R.id.iv_more))
        // The row's menu is the latest popup window shown in the application.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as ChatMenuMorePopWindow
        tap(menu.contentView.findViewById(R.id.great_reply_tv))
        // The rating request goes out asynchronously; the test waits until it has been made once.
        waitFor("the rating") { backend.count("api/aiTopic/setUmrEval") == 1 }
        // The answer item records the selection as 1.
        assertEquals(1, answer.greateOrNotSelected)
        val sent = backend.bodies["api/aiTopic/setUmrEval"]!!
        // The rating body names the answer's messageId and carries "good":1.
        assertTrue(sent, sent.contains("\"messageId\":${answer.messageId}") && sent.contains("\"good\":1"))
        // Dismisses the popup and finishes the chat so that neither remains after the test.
        menu.dismiss()
        chat.finish()
    }
}
