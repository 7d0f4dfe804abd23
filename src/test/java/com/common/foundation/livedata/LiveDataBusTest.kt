package com.common.foundation.livedata

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The event bus between screens: one screen posts an event object, the screens observing its
 * class receive it, without the events sent before they started observing.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {

    private fun post(code: Int) {
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).postValue(NeedFinishSelfEvent(code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eventsReachTheScreensObservingWhenTheyAreSent() {
        LiveDataBus.remove(NeedFinishSelfEvent::class.java)
        post(1)
        val receiver = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val received = ArrayList<Int>()
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).observerNonSticky(receiver.get()) { received += it.code }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), received)

        post(2)
        assertEquals(listOf(2), received)

        // A screen in the background gets the latest event when it comes back.
        receiver.pause().stop()
        post(3)
        post(4)
        assertEquals(listOf(2), received)
        receiver.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2, 4), received)

        // A screen that gives its observer back gets nothing more.
        val forever = ArrayList<Int>()
        val observer = observerNonStickyForever(LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java)) { forever += it.code }
        post(5)
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).removeObserver(observer)
        post(6)
        assertEquals(listOf(5), forever)

        // remove drops the class's live data with its last event.
        LiveDataBus.remove(NeedFinishSelfEvent::class.java)
        assertNull(LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).value)
    }
}
