/*
 * Shared helpers for Robolectric screen tests that run against a BackendStub. fragmentTree lists
 * every fragment depth-first, each parent before its children, and fragment picks the single match
 * of a type from that list, failing when there are none or several. Subclasses assign backend in
 * their own setup. waitUntil, tap and row drive the paused main looper and lay out lists, while
 * started and open follow a start that the app's launch code made from a host activity.
 */
package com.solravan.ai.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.stub.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Every fragment under [fm], nested ones included. */
fun fragmentTree(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragmentTree(it.childFragmentManager) }

/** The one fragment of type [T] in [activity], at any depth. */
inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T = fragmentTree(activity.supportFragmentManager).filterIsInstance<T>().single()

/** Steps shared by the screen tests that run against the backend stand-in. */
abstract class BackendScreenTest {
    protected lateinit var backend: BackendStub

    protected fun waitUntil(what: String, done: () -> Boolean) {
        // Polls done for up to 30 seconds of real time. Each round advances the looper clock by 50
        // ms so delayed posts run, then sleeps 10 ms so background threads can answer. The failure
        // message reads backend and is built on every pass, so a subclass must set backend before
        // calling this.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what; asked: ${backend.requests}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun tap(view: View) {
        // Pushing lastClickTime a million milliseconds back before each click keeps any earlier
        // tap from counting as recent.
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun row(list: RecyclerView, index: Int): View {
        // Allowing a height of up to 100,000 px lets the list lay out every row that fits; the !!
        // fails if index still has no holder after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    protected fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        // Takes the last recorded start and checks its target, then builds cls from that same
        // intent so its extras arrive.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Starts [cls] the way the app does, through [start] called from a plain host screen. */
    protected fun <T : Activity> open(cls: Class<T>, start: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return started(host, cls)
    }
}
