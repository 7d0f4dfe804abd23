/*
 * Provides one shared LoginManager whose reLogin logs the user out and then starts Intro3Activity
 * with the application context.
 */
package com.solravan.ai.feature.login

import com.solravan.ai.App
import com.solravan.ai.feature.account.logout

class LoginManager private constructor() {
    companion object {
        val instance: LoginManager
            get() = SingleHolder.instance
        const val DEBUG = false
    }

    /**
     * The JVM initializes this object on first access, so the instance is created lazily and only
     * once.
     */
    private object SingleHolder {
        val instance = LoginManager()
    }

    fun reLogin(cause: Int = 0) {
        logout()
        Intro3Activity.start(App.appContext)
    }

}
