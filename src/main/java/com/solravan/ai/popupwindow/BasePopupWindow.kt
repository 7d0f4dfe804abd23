/*
 * Shared popup base whose dismiss clears the content view's animation first, then catches and
 * reports any exception from PopupWindow.dismiss.
 */
package com.solravan.ai.popupwindow

import android.widget.PopupWindow
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BasePopupWindow: PopupWindow() {
    override fun dismiss() {
        if (contentView != null)
            contentView.clearAnimation()
        try {
            super.dismiss()
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Exception("pop dismiss error ",e))
        }
    }
}
