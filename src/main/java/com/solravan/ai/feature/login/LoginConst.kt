/*
 * Holds string action names for login completion and for changes to tutor, display language,
 * second native language, learn language and learn level.
 */
package com.solravan.ai.feature.login

class LoginConst {
    companion object {
        const val ACTION_LOGIN_DONE = "login_done"
        const val ACTION_TUTOR_CHANGE = "tutor_change"
        const val ACTION_DISPLAY_LANGUAGE_CHANGE = "display_language_change"
        const val ACTION_NATIVE_LANGUAGE2_CHANGE = "native_language2_change"
        const val ACTION_LEARN_LANGUAGE_CHANGE = "learn_language_change"
        const val ACTION_LEARN_LEVEL_CHANGE = "learn_level_change"
    }
}
