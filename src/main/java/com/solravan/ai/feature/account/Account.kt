/*
 * Holds the signed-in account state. cacheLogin keeps a login response in memory and writes its
 * user, token, login type and lesson level to CacheManager. uid reads the id back from that cached
 * user. logout clears the in-memory login, resets the cached account, subscription, quota and
 * onboarding values, posts a LogoutEvent and calls BillingModel.requestAgain.
 */
package com.solravan.ai.feature.account

import android.util.Log
import com.common.foundation.livedata.LiveDataBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoginRes
import com.solravan.ai.data.livedata.LogoutEvent
import com.solravan.ai.feature.billing.BillingModel

const val TAG = "Account"
const val DEBUG = false
var sLogin: LoginRes? = null


/**
 * A null login returns at once and leaves any earlier login state unchanged; loginType defaults to
 * 1.
 */
fun cacheLogin(login: LoginRes?, loginType: Int = 1) {
    if (login == null) return
    sLogin = login
    CacheManager.setUser(login.user, false)
    CacheManager.setToken(login.token)
    CacheManager.setLoginType(loginType)
    // The lesson level is written only when the user carries one, so an earlier cached level stays
    // otherwise.
    login.user?.lessonLevelInfo?.let {
        CacheManager.setLessonLevel(it)
    }
    // uid reads the user cached above, so this must come after setUser; with no user it returns
    // 0 and no Crashlytics id is set.
    if (uid > 0) {
        FirebaseCrashlytics.getInstance().setUserId(uid.toString())
    }
}

/**
 * Computed again on every read and logged each time; it is 0 when no user is cached.
 */
val uid: Long
    get() {
        val id = CacheManager.getUser()?.id ?: 0L
        Log.d(TAG, "getUid: $id")
        return id
    }

fun logout() {
    sLogin = null
    CacheManager.removeToken()
    CacheManager.clearSelectedRoles()
    CacheManager.clearIntroStep()
    CacheManager.setAppRate(false)
    LiveDataBus.getLiveData(LogoutEvent::class.java).postValue(LogoutEvent())
    CacheManager.setChatLeftTimes(0)
    CacheManager.setSubscribed(false)

    // After this, uid is 0.
    CacheManager.setUser(null)
    CacheManager.setSubscribePopInfo(null)
    CacheManager.setChatPictureLeftTimes(0)

    CacheManager.setLearnLevel(-1, false)

    CacheManager.cleanLearnLanguage()
    CacheManager.cleanNativeLanguage2()
    CacheManager.cleanGender()
    CacheManager.cleanAge()

    CacheManager.setRankingUpStatus(false)

    CacheManager.setSubscribeType("")
    // Subscription state is reset to "", -1 and false before BillingModel.requestAgain runs.
    CacheManager.setSubscribeDeadlineTs(-1)
    
    BillingModel.requestAgain()

    CacheManager.setInitNotificationSuccess(false)
}
