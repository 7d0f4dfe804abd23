/*
 * Robolectric tests of the invite screen against a BackendStub that each test starts after
 * AppProcess.restart() and stops in tearDown. One test waits for the account's code to load, then
 * checks that sharing starts a chooser wrapping a text intent that ends in the backend's invite
 * link, and that copying puts the code on the clipboard. The other binds codes through
 * InvitationCodeDialog and reads each ResultDialog, checking that an unknown code is refused and
 * that a friend's code counts only once on the backend. The tap and settle helpers clear the
 * double-click guard and run the main looper until the screen catches up with requests answered on
 * other threads.
 */
package com.solravan.ai.feature.invite

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.dialog.InvitationCodeDialog
import com.solravan.ai.dialog.ResultDialog
import com.solravan.ai.AppProcess
import com.solravan.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The invite screen shows the code and link the stand-in gave this account, shares the link, and
 * binds another account's code through the code dialog.
 */
@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        AppProcess.restart()
        // A fresh backend per test, so accounts and invitations made by one test are gone in the
        // next.
        backend = BackendStub.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun showsMyCodeAndSharesMyLink() {
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // The code arrives from the backend asynchronously; settle waits until the text view is no
        // longer empty.
        settle { activity.binding.yourCode.text.isNotEmpty() }
        val code = activity.binding.yourCode.text.toString()
        assertTrue(code.startsWith("INV"))

        tap(activity.binding.shareBt)
        // The chooser is read from the application's shadow, where Robolectric records activity
        // starts.
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text ends with the backend's base URL, the invite path and this account's
        // code.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("${backend.baseUrl}/invite/$code"))

        tap(activity.binding.copyLl)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aFriendsCodeIsBoundOnceAndAWrongOneIsRefused() {
        val friend = backend.store.newAccount("friend@example.com", null, false)
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        settle { activity.binding.yourCode.text.isNotEmpty() }

        assertEquals(activity.getString(R.string.invalid_invitation_code), bind(activity, "NO-SUCH-CODE"))
        // The friend's code is formed from INV plus the friend's account id; the first bind is
        // claimed, the second reports the reward as already received.
        assertEquals(activity.getString(R.string.claimed_successfully), bind(activity, "INV${friend.id}"))
        assertEquals(activity.getString(R.string.have_received_reward), bind(activity, "INV${friend.id}"))
        // The friend's invited list holds exactly one entry, so the repeated bind added nothing.
        assertEquals(1, friend.list("invited").size)
    }

    /** Enters [code] in the invitation-code dialog and returns what the result pop-up says. */
    private fun bind(activity: InviteActivity, code: String): String {
        tap(activity.binding.fillInInvitaionLl)
        val dialog = ShadowDialog.getLatestDialog() as InvitationCodeDialog
        // Submit stays disabled until a code is typed into the dialog.
        assertFalse(dialog.binding.submitBt.isEnabled)
        dialog.binding.editCode.setText(code)
        tap(dialog.binding.submitBt)
        // Waits until the code dialog has closed and a ResultDialog has become the latest dialog.
        settle { !dialog.isShowing && ShadowDialog.getLatestDialog() is ResultDialog }
        val result = ShadowDialog.getLatestDialog() as ResultDialog
        // The pop-up is dismissed before its text is read, so the next bind starts without it
        // open; the view keeps its text.
        result.dismiss()
        return result.binding.resultDes.text.toString()
    }

    private fun tap(view: View) {
        FastDoubleClickUtils.lastClickTime = -1_000_000L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Up to 300 rounds of 20 ms looper time and a 10 ms real sleep, so about 6 s of looper
        // time before the AssertionError.
        repeat(300) {
            looper.idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
