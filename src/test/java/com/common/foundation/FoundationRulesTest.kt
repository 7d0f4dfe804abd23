/*
 * Robolectric tests that fix the expected behaviour of shared foundation helpers and some app
 * classes. They cover typed key-value storage, the markdown spans BaseViewModel adds to a reply,
 * zip extraction limits, an adapter's insert notifications, MD5 and AES, lifecycle-bound count-up
 * and countdown timers, permission checks and word-tap spans. Each test builds its own inputs and,
 * where the code posts work, drives the main looper by hand through shadowOf before checking the
 * outcome. The zip helper at the end writes the archives that the extraction test reads.
 */
package com.common.foundation

import android.Manifest
import android.graphics.Typeface
import android.os.Looper
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.cache.KVCache
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.AESUtil
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.CountUpUtil
import com.common.foundation.utils.md5
import com.common.foundation.utils.split.EmptyReplacSpan
import com.common.foundation.utils.split.OrderListReplacSpan
import com.common.foundation.utils.split.SplitTextViewHelper
import com.common.foundation.utils.uZipLow
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.feature.preferences.adapter.EnglishLevelAdapter
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules the foundation's jobs rest on: the key-value store, the AI reply's markdown styling,
 * zip extraction, digests and ciphers, the talk-time and countdown timers, permission requests.
 */
@RunWith(RobolectricTestRunner::class)
class FoundationRulesTest {

    @Test
    fun keyValueStoreKeepsEachTypeAndDeletesOnNull() {
        KVCache.setString("t_s", "hello")
        KVCache.setString("t_null", null)
        KVCache.setBoolean("t_b", true)
        KVCache.setInt("t_i", 7)
        // 1L shl 40 is 1,099,511,627,776, which is beyond Int range, so reading it back proves the
        // full long is kept.
        KVCache.setLong("t_l", 1L shl 40)
        KVCache.setFloat("t_f", 1.5f)
        assertEquals("hello", KVCache.getString("t_s", null))
        // After setString with null, the read returns "" instead of the default, so null is stored
        // as an empty string rather than treated as a missing key.
        assertEquals("", KVCache.getString("t_null", "default"))
        assertEquals("fallback", KVCache.getString("t_missing", "fallback"))
        assertTrue(KVCache.getBoolean("t_b", false))
        assertEquals(7, KVCache.getInt("t_i", 0))
        assertEquals(1L shl 40, KVCache.getLong("t_l", 0))
        assertEquals(1.5f, KVCache.getFloat("t_f", 0f))

        // Applies a whole map in one call. A null value removes its key, so getInt falls back to
        // -1; other values are written by their runtime type.
        KVCache.updateKeyValues(mapOf("t_i" to null, "t_s" to "bye"))
        assertEquals(-1, KVCache.getInt("t_i", -1))
        assertEquals("bye", KVCache.getString("t_s", null))
        try {
            // Only the stored types are accepted: a Double is rejected with
            // IllegalArgumentException.
            KVCache.updateKeyValues(mapOf("t_x" to 1.0))
            fail("a Double is no stored type")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun replyMarkdownIsStyledWithoutChangingTheText() {
        // Offsets used below: "##" is at 0–1 and the newline at 7; the markers "**" are at 12–13
        // and 19–20; a lone "-" is at 22, and another is the last character.
        val text = "## Tips\nSay **hello** - well-known --- words\n-"
        val spanned = BaseViewModel().textToSpanable(text)
        // Styling adds spans only; the string is unchanged, with the markers still in place.
        assertEquals(text, spanned.toString())

        val hidden = spanned.getSpans(0, spanned.length, EmptyReplacSpan::class.java)
            .map { spanned.getSpanStart(it) to spanned.getSpanEnd(it) }.sortedBy { it.first }
        // "##" of the heading and both "**" markers are hidden.
        assertEquals(listOf(0 to 2, 12 to 14, 19 to 21), hidden)
        val bold = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD }
            .map { spanned.getSpanStart(it) to spanned.getSpanEnd(it) }.sortedBy { it.first }
        // Bold covers the heading text after "##" up to the newline (2 to 7) and "hello" between
        // the markers (14 to 19).
        assertEquals(listOf(2 to 7, 14 to 19), bold)
        // Only a lone "-" before a blank or the end is a list marker, not "well-known" or "---".
        val bullets = spanned.getSpans(0, spanned.length, OrderListReplacSpan::class.java)
            .map { spanned.getSpanStart(it) }.sorted()
        assertEquals(listOf(22, text.length - 1), bullets)
        // Exclusive at both ends, so text inserted at either edge of a hidden marker is not hidden
        // along with it.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, spanned.getSpanFlags(spanned.getSpans(0, 2, EmptyReplacSpan::class.java)[0]))
    }

    @Test
    fun zipEntriesAreExtractedOnlyInsideTheTarget() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val good = File(dir, "good.zip").also { zip(it, "skeleton.json" to "{}") }
        val target = File(dir, "out")
        // A plain entry lands at its relative path under the target directory.
        uZipLow(good.path, target.path)
        assertEquals("{}", File(target, "skeleton.json").readText())
        // A folder entry and a file in it are made, under a target whose parent is new too.
        val nested = File(dir, "roles/anim")
        uZipLow(File(dir, "folders.zip").also { zip(it, "sub/" to "", "sub/skeleton.atlas" to "atlas") }.path, nested.path)
        assertEquals("atlas", File(nested, "sub/skeleton.atlas").readText())

        val evil = File(dir, "evil.zip").also { zip(it, "../escaped.txt" to "x") }
        try {
            // "../escaped.txt" resolves to the cache directory, outside the target, so extraction
            // must throw IOException.
            uZipLow(evil.path, target.path)
            fail("an entry outside the target is refused")
        } catch (expected: IOException) {
        }
        // Checks that nothing was written outside the target before the refusal.
        assertFalse(File(dir, "escaped.txt").exists())

        // An entry whose data can't be read is reported, not taken for a whole file.
        val damaged = File(dir, "damaged.zip").also { zip(it, "skeleton.json" to "{}") }
        // Overwrites the first byte after the 30-byte fixed local header and the entry name, where
        // the entry's stored data starts, so reading that entry fails.
        RandomAccessFile(damaged, "rw").use { it.seek(30L + "skeleton.json".length); it.write(0xFF) }
        try {
            uZipLow(damaged.path, target.path)
            fail("a damaged entry is reported")
        } catch (expected: IOException) {
        }
    }

    @Test
    fun aLoadedPageIsReportedAsInsertedBelowTheShownRows() {
        fun level(id: Int) = EnglishLevel(id, 0, "Level $id", "")
        // Two rows are shown before the next page is loaded.
        val adapter = EnglishLevelAdapter(RuntimeEnvironment.getApplication(), arrayListOf(level(1), level(2))) {}
        val inserted = ArrayList<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        adapter.loadMoreData(arrayListOf(level(3), level(4)))
        // Exactly one insertion is reported: 2 rows starting at position 2, right after the
        // existing rows 0 and 1.
        assertEquals(listOf(2 to 2), inserted)
    }

    @Test
    fun digestsAndCipherRoundTrip() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        val key = "0123456789abcdef".toByteArray()
        // The key is 16 bytes, the AES-128 key length. ECB takes no IV, so the same key alone must
        // decrypt the result.
        val secret = AESUtil.encryptAesEcb("lesson 1", key)
        assertEquals("lesson 1", AESUtil.decryptAesEcb(secret, key))
    }

    @Test
    fun timersTickWhileTheScreenIsShownAndStopWithIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val seconds = ArrayList<Int>()
        val countUp = CountUpUtil(activity, activity.lifecycleScope)
        countUp.startTimer { seconds += it }
        // 2.1 s of looper time yields 0, 1 and 2: one tick at the start, then one per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        assertEquals(listOf(0, 1, 2), seconds)
        // Stopped in the background, resumed on return with the seconds kept.
        controller.pause().stop()
        // Five seconds pass while the activity is stopped, yet the count stays at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, countUp.secondsElapsed)
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // After resuming, the kept count 2 is reported once more.
        assertEquals(listOf(0, 1, 2, 2), seconds)

        val ticks = ArrayList<Long>()
        var finished = 0
        CountDownUtil(activity).start(3_000, 1_000, onFinish = { finished++ }, onTick = { ticks += it })
        // 3.5 s covers the whole 3 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500))
        assertEquals(1, finished)
        // The first tick is no more than the 3000 ms total.
        assertTrue(ticks.isNotEmpty() && ticks.first() <= 3_000)

        // A countdown still running when the screen closes never finishes.
        var late = 0
        CountDownUtil(activity).start(3_000, 1_000, onFinish = { late++ }, onTick = {})
        // Destroying the activity ends the second countdown; 4 s later its onFinish has still not
        // run.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, late)
    }

    @Test
    fun permissionIsAskedOnlyWhenMissing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        app.grantPermissions(Manifest.permission.CAMERA)
        var camera: Boolean? = null
        // When the permission is already granted, the call returns false and the callback receives
        // true at once.
        assertFalse(PermissionManager.getInstance().checkCameraPermiss(activity) { camera = it })
        assertEquals(true, camera)

        app.denyPermissions(Manifest.permission.RECORD_AUDIO)
        var audio: Boolean? = null
        // When RECORD_AUDIO is denied, the call returns true, starts a request and leaves the
        // callback pending.
        assertTrue(PermissionManager.getInstance().checkAudioPermission(activity) { audio = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, audio)
        // The request goes through a fragment tagged "RxPermissions", added to the activity's
        // framework fragment manager.
        assertTrue(activity.fragmentManager.findFragmentByTag("RxPermissions") != null)
    }

    @Test
    fun tappedWordIsReportedWithItsHelper() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val textView = TextView(activity)
        // lateinit because the splitter needs the very helper it is passed to. setSpans runs only
        // inside splitNewWord, which is called after helper is assigned.
        lateinit var helper: SplitTextViewHelper
        val word = SKAudioWord(word = "world")
        helper = SplitTextViewHelper.SplitTextViewHelperBuilder(textView)
            .setText("hello world")
            .setExplicitSplitter(object : SplitTextViewHelper.ExplicitSplitter {
                override fun setSpans(spannable: Spannable, showDashline: Boolean) {
                    // Offsets 6 to 11 cover "world" in "hello world".
                    spannable.setSpan(helper.clickableSpan(word), 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            })
            .setWordClick(object : SplitTextViewHelper.WordClick {
                override fun onWordClick(word: SKAudioWord, textView: TextView, x: Int, y: Int, w: Int, h: Int, helper: SplitTextViewHelper) {
                    tapped += word.word!!
                }
            })
            .build()
        // Puts the text into textView, which calls the splitter's setSpans above.
        helper.splitNewWord(false)

        assertEquals("hello world", textView.text.toString())
        val spans = (textView.text as Spanned).getSpans(0, textView.text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(6, (textView.text as Spanned).getSpanStart(spans[0]))
        // Calling onClick directly acts as a tap and must reach onWordClick with the bound word.
        spans[0].onClick(textView)
        assertEquals(listOf("world"), tapped)
    }

    /**
     * Initialised when the test instance is built, so it exists before any test body runs, even
     * though it is declared below them.
     */
    private val tapped = ArrayList<String>()

    /**
     * Writes each name/content pair as one entry, in order. A name ending in "/" becomes a
     * directory entry.
     */
    private fun zip(file: File, vararg entries: Pair<String, String>) {
        ZipOutputStream(file.outputStream()).use { out ->
            for ((name, content) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(content.toByteArray())
                out.closeEntry()
            }
        }
    }
}
