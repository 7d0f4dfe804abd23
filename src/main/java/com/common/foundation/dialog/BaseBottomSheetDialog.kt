/*
 * Base class for bottom-sheet dialogs that use a ViewBinding. The binding is inflated and the
 * window attributes are set in init, during construction. onCreate then turns on edge-to-edge on
 * API 29+, applies the cancel flags and calls initViews, and each onStart sets up the
 * BottomSheetBehavior. slideToClose decides whether a drag can close the sheet or only snaps it
 * back to expanded.
 */
package com.common.foundation.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.common.foundation.viewbind.DialogBinding
import com.common.foundation.viewbind.DialogBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R

abstract class BaseBottomSheetDialog<VB : ViewBinding>(
    val mContext: Context,
    private val cancelable: Boolean = true,
    private var slideToClose: Boolean = false,
    themeResId: Int = R.style.TranslateDialogStyle,
) : BottomSheetDialog(mContext, themeResId), DialogBinding<VB> by DialogBindingDelegate<VB>() {

    /**
     * Because init runs in the constructor, subclass overrides of getDimAmount and setLayoutParams
     * are called before the subclass's own properties are initialized, so those overrides must not
     * rely on them.
     */
    init {
        try {
            setContentViewWithBinding()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("BaseBottomSheetDialog==error==", e))
            dismiss()
        }
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // The dim is 0.8 unless a subclass overrides getDimAmount.
            dimAmount = getDimAmount()
            setLayoutParams(this)
            window?.attributes = this
        }
    }

    override fun onStart() {
        super.onStart()
        // The parent of the root is the container that BottomSheetDialog wraps around the content;
        // if it is not a View, the behavior setup is skipped.
        val parent = binding.root.parent
        if (parent is View) {
            // A color of 0 is fully transparent, so the layout's own background, including rounded
            // corners, shows through.
            parent.setBackgroundDrawable(ColorDrawable(0))
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (slideToClose.not()) {
                behavior.isHideable = false
                // Snap back to expanded whenever the user starts dragging the sheet
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING ) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
            } else {
                // With slideToClose, a downward drag goes straight from expanded to hidden instead
                // of stopping at the collapsed peek height.
                behavior.skipCollapsed = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 29+ the window draws behind the system bars with no navigation bar scrim, so
        // layouts must handle insets themselves.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = false
            window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
        }
        setCancelable(cancelable)
        // A touch outside the sheet closes it only when cancelable is true.
        setCanceledOnTouchOutside(cancelable)
        initViews()
    }

    open fun setLayoutParams(lp: WindowManager.LayoutParams) {}
    open fun getDimAmount():Float{ return 0.8f}

    override fun show() {
        try {
            // Same guard as AppDialog: the dialog is shown only for an Activity that is not
            // finishing and only when it is not already showing.
            if (mContext is Activity) {
                if (mContext.isFinishing) return
                if (isShowing.not()) {
                    super.show()
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("show BottomSheetDialog error:",e))
        }
    }

    override fun dismiss() {
        try {
            if (isShowing) {
                super.dismiss()
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("dismiss BottomSheetDialog error:",e))
        }
    }

    abstract fun initViews()
}
