/*
 * Source-only annotation for int fields and parameters, with two re-login cause constants.
 */
package com.solravan.ai.feature.login

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class ReLoginCause {
    companion object {
        const val LOGOUT = 1
        const val INVALID_TOKEN = 2
    }
}
