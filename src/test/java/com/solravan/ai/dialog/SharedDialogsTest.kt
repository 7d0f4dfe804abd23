package com.solravan.ai.dialog

import android.os.Looper
import android.text.SpannedString
import androidx.appcompat.app.AppCompatActivity
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.feature.chat.OnSKRecorderListener
import com.solravan.ai.feature.chat.SkAudioAssessManager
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
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

/**
 * The shared dialogs, shown over an activity as the screens show them, do what their buttons say.
 */
@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // On a device the Facebook SDK's own provider initializes it at start; Robolectric starts
        // no provider by itself.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FastDoubleClickUtils.lastClickTime = -1_000_000L
    }

    private fun tap(view: android.view.View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clockErrorDialogOnlyClosesThroughItsButton() {
        var confirmed = 0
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
        tap(dialog.binding.btnRight)
        assertEquals(listOf("right"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateGuideAndPickUpLessonCallTheirChoiceOnce() {
        val calls = mutableListOf<String>()
        val rate = AppRateGuideDialog(activity, { calls += "love" }, { calls += "improve" }).apply { show() }
        tap(rate.binding.improvement)
        assertFalse(rate.isShowing)

        val pickUp = PickUpLessonDialog(activity, { calls += "over" }, { calls += "continue" }).apply { show() }
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        pickUp.binding.actionContinue.performClick()
        // A second tap 100 ms after the first is dropped as a double click.
        FastDoubleClickUtils.lastClickTime -= 100
        pickUp.binding.actionContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pickUp.isShowing)
        assertEquals(listOf("improve", "continue"), calls)
    }

    @Test
    fun resultDialogClosesItselfAfterThreeSeconds() {
        val dialog = ResultDialog(activity, android.R.drawable.ic_dialog_info, "Checked in today")
        dialog.show()
        assertEquals("Checked in today", dialog.binding.resultDes.text.toString())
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
                    val v = if (sample < 32000) (8000 * sin(sample * 2 * PI * 220 / 16000)).toInt() else 0
                    sample++
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                return sizeInBytes
            }
        })
        var result: SKAudioResultRsp? = null
        SkAudioAssessManager.startRecordAndExistsAudioTrans("How are you?", object : OnSKRecorderListener {
            override fun onRecordEnd() {}
            override fun onRecordCancel() {}
            override fun onScore(originContent: String, resultRsp: SKAudioResultRsp?) {
                result = resultRsp
            }
        }, BaseViewModel())
        // The engine records and scores on its own threads and answers on the main looper.
        for (i in 0 until 500) {
            if (result != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        ShadowAudioRecord.clearSource()
        val score = result!!
        assertEquals(listOf("How", "are", "you"), score.result!!.words!!.map { it.word })
        assertTrue(score.result!!.overall > 0)
        assertTrue(File(score.audioFilePath!!).length() > 44)

        val dialog = ParticularsDialog(activity, score).apply { show() }
        assertEquals(score.result!!.overall, dialog.binding.scoreView.score)
        assertEquals("${score.result!!.pronunciation}%", dialog.binding.pronunciationRate.text.toString())
    }
}
