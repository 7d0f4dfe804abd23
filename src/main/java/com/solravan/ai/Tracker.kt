/*
 * Logs a named event to Firebase Analytics with a Bundle that holds uid under the id key, plus
 * whatever an optional block adds.
 */
package com.solravan.ai

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solravan.ai.feature.account.uid

class Tracker {
    companion object{
        const val TAG = "EventTracker"
        const val ID = "id"

        const val SUBSCRIBE_TYPE = "Situation"
        const val SUBSCRIBE_SUB_TYPE = "type_sub_c"
        const val FROM = "from"
        const val FROM_TYPE = "fromType"
        const val TASK_ID = "task_id"

        fun track(name: String, block: ((Bundle) -> Unit)? = null) {
            val bundle = Bundle()
            bundle.putLong(ID, uid)
            // Runs after uid is put, so a block that writes the id key replaces the uid in the
            // logged bundle.
            block?.invoke(bundle)
            FirebaseAnalytics.getInstance(App.appContext).logEvent(name, bundle)
        }
    }
}
