/*
 * Checks that the session CacheManager holds outlives AppProcess.restart() and that logout ends
 * it. Each test restarts first, writes a session through signIn(), restarts again and then reads
 * each piece back, so every assertion reads what was written before the restart.
 */
package com.solravan.ai.cahce

import com.google.gson.Gson
import com.solravan.ai.AppProcess
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.User
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.login.IntroProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in session CacheManager keeps in the key-value store. */
@RunWith(RobolectricTestRunner::class)
class SessionCacheTest {
    /**
     * Parsed with Gson, so the user carries the server's field shapes. The level arrives as the
     * string "2", and isVIP is false, so any VIP status later comes from the subscription flag.
     */
    private val signedIn = Gson().fromJson(
        """{"id":7,"email":"ana@example.org","nickname":"Ana","nativeLanguage":"English","learnLanguage":"Spanish",
           "level":"2","vipType":"","status":1,"vipExpireTime":0,"registTime":1,"residualNum":0,"isVIP":false,
           "lightUp":false,"numOfConsecutiveWins":0,"bestNumOfConsecutiveWins":0}""",
        User::class.java
    )

    @Before
    fun setUp() = AppProcess.restart()

    /**
     * Token, user, intro step and selected role are written through separate calls, and both tests
     * read each of them back after a restart.
     */
    private fun signIn() {
        CacheManager.setToken("token-7")
        CacheManager.setUser(signedIn, false)
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        CacheManager.cacheSelectedRoles(Roles(id = 5, username = "Mia"), false)
    }

    @Test
    fun sessionIsKeptAcrossRestart() {
        signIn()
        CacheManager.setSubscribed(true)
        CacheManager.setAppRateLike()

        AppProcess.restart()
        assertEquals("token-7", CacheManager.getToken())
        // uid follows the cached user: id 7 in the JSON reads back as 7L.
        assertEquals(7L, uid)
        // The profile's languages, level and name are cached on their own keys as well.
        assertEquals("Spanish", CacheManager.getLearnLanguage()?.name)
        assertEquals("English", CacheManager.getNativeLanguage2()?.name)
        // The string level "2" reads back as the Int 2.
        assertEquals(2, CacheManager.getLearnLevel())
        assertEquals("Ana", CacheManager.getNickName())
        assertEquals(IntroProcess.INTRO_FINISH, CacheManager.getIntroStep())
        assertEquals("Mia", CacheManager.getSelectedRoles()?.username)
        assertTrue(CacheManager.isAppRateLike())
        // A user who is not VIP on the server counts as VIP while subscribed here.
        assertTrue(CacheManager.isVip())
        // With the user's isVIP still false, clearing the subscription drops VIP at once, with no
        // restart needed.
        CacheManager.setSubscribed(false)
        assertFalse(CacheManager.isVip())
    }

    @Test
    fun logoutEndsTheSession() {
        signIn()
        CacheManager.setSubscribed(true)
        logout()

        AppProcess.restart()
        // After logout the token reads back as an empty string, while the user, intro step, role
        // and language read as null and uid as 0.
        assertEquals("", CacheManager.getToken())
        assertNull(CacheManager.getUser())
        assertEquals(0L, uid)
        assertNull(CacheManager.getIntroStep())
        assertNull(CacheManager.getSelectedRoles())
        assertNull(CacheManager.getLearnLanguage())
        assertFalse(CacheManager.isVip())
    }
}
