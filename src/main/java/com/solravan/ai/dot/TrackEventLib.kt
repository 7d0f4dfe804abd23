/*
 * Sends named events, with an optional parameter Bundle, to Firebase Analytics through one
 * instance obtained from the application context.
 */
package com.solravan.ai.dot

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solravan.ai.App

object TrackEventLib {

    // 获得Firebase分析对象
    private val mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);

    /**
     *  Firebase打点
     */
    fun logEvent(event: String, bundle: Bundle = Bundle()) {
        mFirebaseAnalytics.logEvent(event, bundle)
    }

}
