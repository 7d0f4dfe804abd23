/*
 * Base activity that runs login through a dialog offering Google or email sign-in, then reacts to
 * the results. Google sign-in leaves through startActivityForResult and comes back in
 * onActivityResult, where the server auth code either binds the account or logs in, depending on
 * mLoginDialogFrom. Three loginViewModel flows are collected from initViews, and their successful
 * results reach onLoginSucc, which reports the login, restores the cached profile and navigates.
 * mLoginDialogFrom is state shared by showLoginDialog and every result handler, so it must be set
 * before any result arrives.
 */
package com.common.foundation.ui

import android.os.Bundle
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.expand.toast
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.cahce.ProLoadManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.dialog.LoginDialog
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.billing.BoostTracker
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.sdks.AppsFlyerManager
import java.util.Locale
import kotlinx.coroutines.launch

abstract class BaseLoginActivity<VB : ViewBinding> : BaseDotActivity<VB>() {

    /**
     * Where the login dialog was opened from; decides the navigation after a successful login.
     */
    var mLoginDialogFrom = 0
    val loginViewModel by viewModels2<LoginViewModel>()

    /**
     * Built on first use in signInClient and reused for every later Google attempt from this
     * activity.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * The collectors start here, so a subclass overriding initViews must call super or no login
     * result is handled.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        observerData()
    }

    /**
     * The source is stored before the dialog shows because the result handlers read
     * mLoginDialogFrom, not this argument; for example, fromType 2 makes a Google result call
     * bindUser instead of googleAuthLogin.
     */
    fun showLoginDialog(fromType: Int) {
        mLoginDialogFrom = fromType
        LoginDialog(
            this@BaseLoginActivity,
            lifecycleScope,
            loginViewModel,
            fromType,
            {
                Tracker.track("Login_Page_Google")
                signInClient()
                // The result returns in onActivityResult under the same LoginDialog.SIGN_LOGIN
                // request code.
                startActivityForResult(getGoogleIntent(), LoginDialog.SIGN_LOGIN)
            }, {
                Tracker.track("Login_Page_Email")
                // The email path hands fromType straight to the launched screen instead of going
                // through this activity's result handlers.
                Launch.skipLoginActivity(this, fromType)
                Tracker.track("LoginUsingEmail")
            }).show()
    }

    /**
     * Requests email, a server auth code and the Drive appdata scope; once a client exists, later
     * calls leave it unchanged.
     */
    private fun signInClient() {
        if (mGoogleSignInClient == null) {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestServerAuthCode(
                        "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com",
                    )
                    .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                    .build()
            mGoogleSignInClient = GoogleSignIn.getClient(
                this,
                gso,
            )
        }
    }

    /**
     * The guard keeps the non-null assertion below from failing if this is reached before
     * signInClient.
     */
    private fun getGoogleIntent(): Intent {
        if (mGoogleSignInClient == null) {
            signInClient()
        }
        return mGoogleSignInClient!!.signInIntent
    }

    /**
     * Each flow is collected in its own lifecycleScope coroutine; results that are not OK are
     * ignored without feedback.
     */
    private fun observerData() {
        lifecycleScope.launch {
            loginViewModel.googleAuthLogin.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A successful response without a user is dropped silently; Google logins
                        // pass loginType 2.
                        val user = it.t?.user ?: return@collect
                        onLoginSucc(user, fromType = mLoginDialogFrom, loginType = 2)
                    }

                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launch {
            loginViewModel.updateUserInfo.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // Only updates flagged true in first are handled; only sources 1 and 4 go
                        // home, and every handled update posts a LoginEvent.
                        if (it.first) {
                            it.second.t ?: return@collect
                            if (mLoginDialogFrom == 1 || mLoginDialogFrom == 4) {
                                Launch.skipHomeActivity(this@BaseLoginActivity)
                            }
                            val event = LoginEvent()
                            LiveDataBus.getLiveData(LoginEvent::class.java).postValue(event)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launch {
            loginViewModel.bindUser.collect {
                // On success the cached subscription state is cleared before the user is restored,
                // so the bound account starts unsubscribed until refreshed.
                if (it.second.isSuccess()) {
                    // Reset the cached subscription state for the bound account
                    CacheManager.setSubscribed(false)
                    CacheManager.setSubscribeType("")
                    CacheManager.setSubscribeDeadlineTs(-1)
                    CacheManager.setSubscribePopInfo(null)
                    val user = it.second.data?.loginRes?.user ?: return@collect
                    // loginType comes from the flow's first value; onLoginSucc compares it with 1
                    // to decide whether sources 2, 3 and 5 close this screen.
                    onLoginSucc(user, fromType = mLoginDialogFrom, loginType = it.first)
                } else {
                    // Code 80820001 shows the password message; any other code is put into the
                    // generic message, so code 500 shows generic_error filled with "500".
                    if (it.second.errCode == 80820001) {
                        toast(R.string.password_err)
                    } else {
                        toast(
                            resources.getString(
                                R.string.generic_error,
                                it.second.errCode.toString()
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Reports the login, restores the user's profile into the cache and navigates
     * according to where the login was started from.
     */
    fun onLoginSucc(user: User, fromType: Int, loginType: Int = 1) {
        // Reporting to the attribution, analytics and event SDKs runs before any profile handling,
        // so it happens whether or not a profile exists.
        BoostTracker.loginSucc()
        AppsFlyerManager.setUserId()
        AppsFlyerManager.logEvent(
            "af_login",
            hashMapOf(
                "af_country" to Locale.getDefault().country.toString()
            )
        )
        Tracker.track("login") {}
        val logger = AppEventsLogger.newLogger(App.appContext)
        val params = Bundle()
        params.putLong("id", uid)
        logger.logEvent("solravan_login", params)
        ProLoadManager.checkNeedRequest()

        loginViewModel.postClientException("user2: $uid $user ${user.voiceRoleInfo}")

        // voiceRoleInfo decides the branch: present means the profile is restored from the user,
        // absent sends the user to the intro or to a local profile upload.
        if (user.voiceRoleInfo != null) {
            // Existing profile: restore it into the cache
            user.voiceRoleInfo?.run {
                // Cache writes pass isNeedBroad = false; one LoginEvent is posted after navigation
                // instead.
                CacheManager.cacheSelectedRoles(
                    Roles.from(this, user.voiceStyle, user.personality ?: ""), isNeedBroad = false
                )
            }

            user.learnLanguage?.run {
                CacheManager.cacheLearnLanguage(
                    LearnLanguage(imgUrl = user.learnIcon, name = this),
                    isNeedBroad = false
                )
            }

            user.level?.run {
                CacheManager.setLearnLevel(toInt(), isNeedBroad = false)
            }

            user.nativeLanguage?.run {
                CacheManager.cacheNativeLanguage2(
                    NativeLanguage2(name = this),
                    isNeedBroad = false
                )
            }

            user.nickname?.let {
                CacheManager.setNickName(it)
            }

            CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)

            // Sources 0, 1 and 4 open home and close this screen; 2, 3 and 5 close only when
            // loginType is 1, so fromType 5 with loginType 2 stays open. Any other source skips
            // navigation but still posts the event.
            when (fromType) {
                0, 1 -> {
                    Launch.skipHomeActivity(this@BaseLoginActivity)
                    finish()
                }

                4 -> {
                    Launch.skipHomeActivity(this@BaseLoginActivity)
                    finish()
                }
                2, 3, 5 -> {
                    if (loginType == 1) {
                        finish()
                    }
                }

            }
            LiveDataBus.getLiveData(LoginEvent::class.java).postValue(LoginEvent())
        } else {
            // Without a cached intro step the intro starts; otherwise the locally chosen profile
            // is uploaded, and its result comes back through the updateUserInfo collector.
            if (CacheManager.getIntroStep() == null) {
                //Go to intro
                Intro2Activity.start(this@BaseLoginActivity)
                finish()
            } else {
                loginViewModel.submitVote()
                loginViewModel.updateUserInfoFromLocal()
            }
        }

    }


    /**
     * Get Google user sign result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code used by the Google path is handled here.
        if (requestCode == LoginDialog.SIGN_LOGIN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; it is caught
                // below and recorded to Crashlytics, and a null auth code does nothing.
                val account = task.getResult(ApiException::class.java)
                if (account?.serverAuthCode != null) {
                    val serverAuthCode = account.serverAuthCode
                    if (serverAuthCode != null) {
                        // Sources 2, 3 and 5 bind the Google account with type 3, answered by the
                        // bindUser collector; all other sources do a full Google login answered by
                        // the googleAuthLogin collector.
                        if (mLoginDialogFrom == 2 || mLoginDialogFrom == 3 || mLoginDialogFrom == 5) {
                            loginViewModel.bindUser(
                                account.email ?: "",
                                type = 3,
                                authCode = serverAuthCode
                            )
                        } else {
                            loginViewModel.googleAuthLogin(serverAuthCode, account.email)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("GoogleSignIn --error===", e))
            }
        }
    }

    companion object {

        const val TAG = "BaseLoginActivity"
    }
}
