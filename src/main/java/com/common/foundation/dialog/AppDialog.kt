/*
 * Base class for centered dialogs whose content comes from a ViewBinding supplied by
 * DialogBindingDelegate. onCreate runs in a fixed order: drop the title, apply cancelable, inflate
 * the binding, let the subclass fill in views, then size the window. show and dismiss are guarded,
 * and their exceptions are sent to Crashlytics instead of being thrown.
 */
package com.common.foundation.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.common.foundation.utils.DisplayUtils
import com.common.foundation.viewbind.DialogBinding
import com.common.foundation.viewbind.DialogBindingDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R

abstract class AppDialog<VB : ViewBinding>(
    protected  val mContext: Context,
    private val cancelable: Boolean = true,
    private val dialogFullWidth: Boolean = true,
    private val dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    styleId: Int = R.style.App_NormalDialog
) : AppCompatDialog(mContext, styleId), DialogBinding<VB> by DialogBindingDelegate<VB>() {
    protected val resource = context.resources
    protected val WRAP_CONTENT = 10f
    protected val MATCH_PARENT = 20f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)
        setContentViewWithBinding()
        // Runs after setContentViewWithBinding, so subclasses can use binding here.
        initViews()
        setDialogSize()
    }

    private fun setDialogSize() {
        window?.attributes?.apply {
            // When dialogFullWidth is false, the width is 80% of the screen, for example 1080 * 8
            // / 10 = 864 px; multiplying before dividing keeps integer rounding to a single step.
            width = if (dialogFullWidth) WindowManager.LayoutParams.MATCH_PARENT
                    else DisplayUtils.getScreenWidth()*8/10
            height = dialogHeight
            // The subclass hook can adjust width and height before the attributes are assigned
            // back; the window applies changes only on that reassignment.
            setLayoutParams(this)
            window?.attributes = this
        }
    }

    open fun setLayoutParams(lp: WindowManager.LayoutParams) {}

    override fun show() {
        try {
            // The dialog is shown only when mContext is an Activity that is not finishing and the
            // dialog is not already showing.
            if (mContext is Activity) {
                if (mContext.isFinishing) return
                if (isShowing.not()) {
                    super.show()
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("show dialog error:",e))
        }
    }

    override fun dismiss() {
        try {
            // The isShowing guard makes repeated dismiss calls harmless.
            if (isShowing) {
                super.dismiss()
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("dismiss dialog error:",e))
        }
    }

    abstract fun initViews()
}
