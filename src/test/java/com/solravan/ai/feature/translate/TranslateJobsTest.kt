/*
 * Tests the text and voice translation screens under Robolectric against a BackendStub that is
 * started fresh for each test and stopped after it. Before any screen is built, setUp caches a
 * token, Spanish as the native language and English as the learned one, and every expected
 * translation follows from that pair. Each step taps a view through tap() and then polls with
 * waitFor until the background result shows on screen or in the stub's recorded requests and
 * bodies. The stub answers a translation with the source text prefixed by the target language in
 * brackets. The voice tests feed the shadowed microphone a tone and sleep in real time so the
 * recording lasts long enough to be sent.
 */
package com.solravan.ai.feature.translate

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.Microphone
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView
import com.solravan.ai.popupwindow.VoiceTranslationPopWindow
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import com.solravan.ai.databinding.LayoutToastViewBinding
import java.io.File
import java.time.Duration

/** Translation tools: typed text translated, and spoken sentences translated in both directions. */
@RunWith(RobolectricTestRunner::class)
class TranslateJobsTest {
    /**
     * Recreated in setUp for each test. Tests read it for per-endpoint request counts and request
     * bodies, use it to make an endpoint fail, and seed its per-user store.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = BackendStub.start()
        // Native Spanish and learned English fix the default direction as Spanish to English. So
        // "Buenos dias" is expected back as "[English] Buenos dias".
        CacheManager.setToken("token-translate")
        CacheManager.cacheNativeLanguage2(NativeLanguage2("Spanish"), false)
        CacheManager.cacheLearnLanguage(LearnLanguage(name = "English"), false)
    }

    @After
    fun tearDown() {
        // ShadowAudioRecord keeps its source statically, so it is cleared here to stop one test's
        // microphone input from feeding the next test.
        ShadowAudioRecord.clearSource()
        backend.stop()
    }

    /**
     * Runs every task that is currently queued on the main looper. Results posted from background
     * threads only reach the views this way.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls the condition for up to 30 seconds of wall-clock time, draining the main looper and
     * sleeping 10 ms between checks, and fails with the given description on timeout. The final
     * idle lets anything posted by the work that satisfied the condition run before the caller
     * asserts.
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
        // Pushes the recorded last click far into the past, so FastDoubleClickUtils does not treat
        // a tap made right after another as a double click.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        idle()
    }

    /**
     * Measures the list 1080 px wide with a height limit of 100,000 px and lays it out at its
     * measured height. This binds every adapter item, so each position has a view holder. If an
     * item is still unbound, the !! throws.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun typedTextIsTranslatedAndTheLanguagesSwap() {
        val screen = Robolectric.buildActivity(AiTranslateActivity::class.java).setup().get()
        // Nothing typed: nothing is asked.
        tap(screen.binding.actionTranslate)
        // With an empty input, the translate tap must not reach the endpoint at all.
        assertEquals(0, backend.count("api/transform/translateTextNew"))

        screen.binding.etInput.setText("Buenos dias")
        tap(screen.binding.actionTranslate)
        waitFor("the translation") { screen.binding.transitionResultCl.visibility == View.VISIBLE }
        assertEquals("[English] Buenos dias", screen.binding.transitionResultTv.text.toString())
        // The recorded request body is also used as the assertion message, so a failure shows what
        // was actually sent.
        val asked = backend.bodies["api/transform/translateTextNew"]!!
        assertTrue(asked, asked.contains("\"sourceLang\":\"Spanish\"") && asked.contains("\"targetLang\":\"English\""))

        // Swapping puts the translation in the input and asks the other way round next time.
        tap(screen.binding.changeImg)
        // Swapping moves the translation into the input and the original text into the result
        // area.
        assertEquals("[English] Buenos dias", screen.binding.etInput.text.toString())
        assertEquals("Buenos dias", screen.binding.transitionResultTv.text.toString())
        screen.binding.etInput.setText("Good night")
        tap(screen.binding.actionTranslate)
        waitFor("the translation back") { screen.binding.transitionResultCl.visibility == View.VISIBLE }
        // After the swap the direction is English to Spanish, so "Good night" comes back as
        // "[Spanish] Good night".
        assertEquals("[Spanish] Good night", screen.binding.transitionResultTv.text.toString())
    }

    @Test
    fun failedTranslationOffersToTryAgain() {
        val screen = Robolectric.buildActivity(AiTranslateActivity::class.java).setup().get()
        // Makes the stub fail the translate endpoint, using the arguments 1 and "busy".
        // clearFailures below removes this so the retry can succeed.
        backend.fail("api/transform/translateTextNew", 1, "busy")
        screen.binding.etInput.setText("Hola")
        tap(screen.binding.actionTranslate)
        waitFor("the failure") { screen.binding.traslateAgain.visibility == View.VISIBLE }
        // On failure only the try-again control is shown; the result panel stays hidden.
        assertEquals(View.GONE, screen.binding.transitionResultCl.visibility)

        backend.clearFailures()
        tap(screen.binding.traslateAgain)
        waitFor("the translation") { screen.binding.transitionResultCl.visibility == View.VISIBLE }
        assertEquals("[English] Hola", screen.binding.transitionResultTv.text.toString())
        // A successful retry hides the try-again control again.
        assertEquals(View.GONE, screen.binding.traslateAgain.visibility)
    }

    @Test
    fun translationIsCopiedAndTheInputCleared() {
        val screen = Robolectric.buildActivity(AiTranslateActivity::class.java).setup().get()
        screen.binding.etInput.setText("Buenas noches")
        tap(screen.binding.actionTranslate)
        // Waits on mTranslateNewItem instead of the panel's visibility, because the item itself is
        // checked after the clean tap.
        waitFor("the translation") { screen.mTranslateNewItem != null }
        val item = screen.mTranslateNewItem!!

        tap(screen.binding.copyImg)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[English] Buenas noches", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(screen.binding.cleanImg)
        assertEquals("", screen.binding.etInput.text.toString())
        assertEquals(View.GONE, screen.binding.transitionResultCl.visibility)
        // Cleaning drops the screen's reference to the item, but the old item still records
        // isClean as true.
        assertNull(screen.mTranslateNewItem)
        assertTrue(item.isClean)
    }

    @Test
    fun spokenSentenceIsTranslatedAndHistoryCanBeCleared() {
        // Seeds one saved voice translation for this token before the screen is built, so the
        // first history load returns exactly one row.
        backend.store.userFor("token-translate").list("voiceTranslations").add(mutableMapOf("uvtrId" to 1L, "text" to "Hello",
            "translateText" to "[Spanish] Hello", "sourceLang" to "English", "targetLang" to "Spanish"))
        // RECORD_AUDIO is granted up front so recording starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(VoiceTranslateActivity::class.java).setup().get()
        waitFor("the history") { screen.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("[Spanish] Hello", text(rows(screen.binding.recyclerView)[0], R.id.content_translate_tv))

        // Gives the shadowed microphone a tone to capture. The left button then starts recording,
        // which shows recordingCl.
        Microphone.tone(2, channels = 2)
        tap(screen.binding.leftBt)
        assertEquals(View.VISIBLE, screen.binding.recordingCl.visibility)
        // A real 1.1-second wait so the recording is long enough.
        // aTooShortOrAbandonedRecordingIsNotSent shows that sending at once is refused.
        Thread.sleep(1100)
        tap(screen.binding.lavSendVoice)
        waitFor("the spoken sentence") {
            // The new row can appear before the recognized text fills in, so the wait also
            // requires content_tv of the second row to be non-empty.
            screen.binding.recyclerView.adapter!!.itemCount == 2 && text(rows(screen.binding.recyclerView)[1], R.id.content_tv).isNotEmpty()
        }
        val spoken = rows(screen.binding.recyclerView)[1]
        assertEquals(View.VISIBLE, spoken.findViewById<View>(R.id.content_cl).visibility)
        assertTrue(text(spoken, R.id.content_tv).startsWith("I spoke for"))
        // The left button speaks the native language into the learned one.
        assertEquals("[English] " + text(spoken, R.id.content_tv), text(spoken, R.id.content_translate_tv))
        // After sending, the bottom buttons are visible again.
        assertEquals(View.VISIBLE, screen.binding.bottomBtCl.visibility)

        tap(screen.binding.ivSetting)
        // The settings tap opens a popup window, which Robolectric reports as the application's
        // latest popup.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as VoiceTranslationPopWindow
        val clear = menu.contentView.findViewById<View>(R.id.clear_ll)
        // The row holds its label, so it has a height to tap.
        clear.measure(0, 0)
        assertTrue(clear.measuredHeight > 0)
        tap(clear)
        // Clearing empties the list, shows the empty view and removes the records from the stub's
        // store for this token.
        waitFor("the cleared history") { screen.binding.recyclerView.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
        assertTrue(backend.store.userFor("token-translate").list("voiceTranslations").isEmpty())
    }

    @Test
    fun failedRecognitionOffersRetryAndAnEditIsTranslatedAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(VoiceTranslateActivity::class.java).setup().get()
        // Only speech recognition fails here, so the failed recording becomes a row with a retry
        // control instead of text.
        backend.fail("api/transform/v1/audioToText", 1, "busy")
        Microphone.tone(2, channels = 2)
        tap(screen.binding.rightBt)
        Thread.sleep(1100)
        tap(screen.binding.lavSendVoice)
        waitFor("the failure") {
            screen.binding.recyclerView.adapter!!.itemCount == 1 &&
                rows(screen.binding.recyclerView)[0].findViewById<View>(R.id.retry_ll).visibility == View.VISIBLE
        }

        backend.clearFailures()
        tap(rows(screen.binding.recyclerView)[0].findViewById(R.id.retry_ll))
        waitFor("the sentence") { text(rows(screen.binding.recyclerView)[0], R.id.content_tv).isNotEmpty() }
        // The right button speaks the learned language into the native one.
        val said = text(rows(screen.binding.recyclerView)[0], R.id.content_tv)
        // The right button goes from English into Spanish, so the row shows the recognized text
        // prefixed with "[Spanish] ".
        assertEquals("[Spanish] $said", text(rows(screen.binding.recyclerView)[0], R.id.content_translate_tv))

        // The learner mends what was heard; the new text is translated and saved.
        tap(rows(screen.binding.recyclerView)[0].findViewById(R.id.edit_img))
        // The edit control opens text mode with the recognized sentence already in the input.
        assertEquals(View.VISIBLE, screen.binding.clTextMode.visibility)
        assertEquals(said, screen.binding.etInput.text.toString())
        screen.binding.etInput.setText("I like green tea")
        tap(screen.binding.ivSend)
        // Waits both for the single update request and for the row to show the new translation,
        // because the two arrive separately.
        waitFor("the saved translation") { backend.count("api/user/updateUserVoiceTranslation") == 1 &&
            text(rows(screen.binding.recyclerView)[0], R.id.content_translate_tv) == "[Spanish] I like green tea" }
        assertEquals(View.VISIBLE, rows(screen.binding.recyclerView)[0].findViewById<View>(R.id.content_cl).visibility)
        assertTrue(backend.bodies["api/user/updateUserVoiceTranslation"]!!.contains("I like green tea"))
    }

    @Test
    fun aTooShortOrAbandonedRecordingIsNotSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(VoiceTranslateActivity::class.java).setup().get()
        // Waits until the history has been requested once before recording starts.
        waitFor("the history") { backend.count("api/user/getUserVoiceTranslationList") == 1 }
        Microphone.tone(2, channels = 2)
        tap(screen.binding.leftBt)
        // Send is tapped straight after starting, with no wait, so the recording is too short.
        tap(screen.binding.lavSendVoice)
        waitFor("the hint") { ShadowToast.getLatestToast() != null }
        // The toast uses a custom layout, so its text is read through LayoutToastViewBinding.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.record_too_short_hint),
            LayoutToastViewBinding.bind(ShadowToast.getLatestToast().view!!).tvToastText.text.toString())
        assertEquals(View.VISIBLE, screen.binding.bottomBtCl.visibility)
        assertEquals(View.GONE, screen.binding.recordingCl.visibility)
        // The screen is back to its idle state: the left label is shown and the send control is
        // not.
        assertTrue(screen.binding.leftTv.isShown && !screen.binding.lavSendVoice.isShown)

        // Long enough, but closed instead of sent.
        tap(screen.binding.rightBt)
        Thread.sleep(1100)
        tap(screen.binding.ivClose)
        assertEquals(View.VISIBLE, screen.binding.bottomBtCl.visibility)
        // Gives any late work 200 ms plus a looper drain to run, then checks that no row was added
        // and no recognition request was made.
        Thread.sleep(200)
        idle()
        assertEquals(0, screen.binding.recyclerView.adapter!!.itemCount)
        assertEquals(0, backend.count("api/transform/v1/audioToText"))
    }

    @Test
    fun theTranslationIsReadAloudInAVoiceMadeFromIt() {
        val screen = Robolectric.buildActivity(AiTranslateActivity::class.java).setup().get()
        // An ampersand is text to be read, not markup for the speech service.
        screen.binding.etInput.setText("Pan & vino")
        tap(screen.binding.actionTranslate)
        waitFor("the translation") { screen.mTranslateNewItem != null }
        tap(screen.binding.playView)
        // The voice is made from the translated text by the speech service and played to its end; the
        // clock moves with the wait, as playing takes time.
        var played = false
        val end = System.currentTimeMillis() + 30_000
        // Leaves the loop only once the PlayView has reached PLAY at least once and has then
        // returned to INIT. Each round advances the main looper's clock by 16 ms so time-driven
        // playback moves on.
        while (!played || screen.binding.playView.state != PlayView.State.INIT) {
            played = played || screen.binding.playView.state == PlayView.State.PLAY
            assertTrue("timed out playing: ${screen.binding.playView.state}", System.currentTimeMillis() < end)
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // The item's audioUrl is read as a local file path holding the made voice.
        val voice = File(screen.mTranslateNewItem!!.audioUrl!!).readBytes()
        // MPEG audio, the output format the app asks for.
        assertTrue(voice.size > 1000 && voice[0] == 0xFF.toByte() && (voice[1].toInt() and 0xE0) == 0xE0)
        // Releases the shared audio player so playback state does not carry into later tests.
        AudioPlayManager.release(true)
    }
}
