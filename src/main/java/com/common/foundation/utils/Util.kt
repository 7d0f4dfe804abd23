package com.common.foundation.utils

import android.app.Activity

object Util {
    /** False once the activity is finishing or destroyed, so late callbacks can stop. */
    fun isValidActivity(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
