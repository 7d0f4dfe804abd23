package com.solravan.ai.feature.pictures

import android.Manifest
import android.app.Activity
import android.graphics.SurfaceTexture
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Describing a picture: a gallery or own picture is chosen on the practice screens, then the AI
 * describes it or the learner tries and gets the AI's answer.
 */
@RunWith(RobolectricTestRunner::class)
class PicturesJobsTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        CacheManager.setToken("token-pictures")
        CacheManager.setChatLeftTimes(5)
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        assertTrue(view.performClick())
        idle()
    }

    /** Waits until a screen of [cls] was started; returns its intent (earlier starts are dropped). */
    private fun started(cls: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        waitFor("${cls.simpleName} to start") {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    @Test
    fun generatedPictureIsDescribedByTheAi() {
        val practice = Robolectric.buildActivity(PracticePictureActivity::class.java).setup().get()
        tap(practice.binding.generatePictures)
        val chosen = started(GeneratePracticeSelectPictureActivity::class.java)
        val picture = chosen.getSerializableExtra("extra_generate_data") as GetPictureByGalleryRsp
        assertTrue(picture.url!!.startsWith(backend.baseUrl))

        val select = start<GeneratePracticeSelectPictureActivity>(chosen)
        assertEquals(View.VISIBLE, select.binding.changePicture.visibility)
        tap(select.binding.aiSay)
        val chatIntent = started(AiSayPictureChatActivity::class.java)

        val chat = start<AiSayPictureChatActivity>(chatIntent)
        waitFor("the AI's description") { chat.mItemList.any { it.isFromAi() } }
        assertEquals(picture.url, chat.mItemList.first().getPhotoPath())
        val body = backend.bodies["api/aiTopic/v1.3/prompt"]!!
        assertTrue(body, body.contains(picture.url!!) && body.contains("\"pgId\":${picture.pgId}") && body.contains("\"chatType\":9"))
        val answer = chat.mItemList.last { it.isFromAi() }
        layOut(chat.binding.recyclerView)
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(chat.mItemList.indexOf(answer))!!
        assertEquals(answer.msgText, row.itemView.findViewById<android.widget.TextView>(R.id.tvMsg).text.toString())
    }

    @Test
    fun ownPhotoIsTakenUploadedAndTriedByTheLearner() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val practice = Robolectric.buildActivity(PracticePictureActivity::class.java).setup().get()
        tap(practice.binding.sendPictures)
        val forPhoto = shadowOf(practice).nextStartedActivityForResult
        assertEquals(TakePhotoActivity::class.java.name, forPhoto.intent.component!!.className)

        val camera = start<TakePhotoActivity>(forPhoto.intent)
        assertEquals(View.VISIBLE, camera.binding.takePhotoCl.visibility)
        // The system hands the preview its surface; the camera opens on it.
        camera.binding.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        assertTrue(ShadowCamera.getLastOpenedCameraId() == 0 && !camera.isFinishing)
        tap(camera.binding.takePhoto)
        waitFor("the taken photo") { camera.supportFragmentManager.findFragmentByTag("PictureEditorDialog") != null }
        val editor = camera.supportFragmentManager.findFragmentByTag("PictureEditorDialog") as DialogFragment
        tap(editor.requireView().findViewById(R.id.complete))
        assertTrue(camera.isFinishing)
        assertEquals(TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER, shadowOf(camera).resultCode)
        val photo = shadowOf(camera).resultIntent.getParcelableExtra<MediaBean>(TakePhotoActivity.TAKE_PHOTO_FILE_PATH)!!
        assertTrue(File(photo.path!!).length() > 0)

        shadowOf(practice).receiveResult(forPhoto.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val local = start<LocalPracticeSelectPictureActivity>(started(LocalPracticeSelectPictureActivity::class.java))
        assertEquals(View.GONE, local.binding.changePicture.visibility)
        tap(local.binding.letMeTry)
        val tryIntent = started(SelfTryPictureChatActivity::class.java)
        assertEquals(1, backend.count("api/common/v1/uploadFile"))
        val uploaded = tryIntent.getParcelableExtra<MediaBean>(BasePictureChatActivity.EXTRA_DATA_FILE_PATH)!!
        assertTrue(uploaded.remoteMediaPath!!.startsWith(backend.baseUrl + "/files/upload/"))

        val chat = start<SelfTryPictureChatActivity>(tryIntent)
        // A hint: what the learner could say about the picture.
        tap(chat.binding.ivAiHint)
        waitFor("the hint") { chat.mPromptMessage != null }
        assertEquals(View.VISIBLE, chat.binding.aiMessageHintCl.visibility)
        assertEquals(chat.mPromptMessage!!.msgText, chat.binding.aiMessageHintTv.text.toString())

        tap(chat.binding.ivKeyboard)
        chat.binding.etInput.setText("I can see a small house")
        tap(chat.binding.ivSend)
        waitFor("the AI's answer") { chat.mItemList.any { it.msgSender == 11 } }
        val sent = backend.bodies["api/aiTopic/v1.3/chatByContext"]!!
        assertTrue(sent, sent.contains(uploaded.remoteMediaPath!!) && sent.contains("I can see a small house"))
        assertTrue(chat.mItemList.last().msgText.contains("I can see a small house"))
        assertTrue(chat.mItemList.none { it.isLoading() })
    }
}
