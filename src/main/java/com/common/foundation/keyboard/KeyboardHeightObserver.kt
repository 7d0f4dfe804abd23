package com.common.foundation.keyboard

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Reports the soft keyboard's height, also for screens whose window does not resize for it
 * (adjustNothing): an invisible full-height popup that does resize is measured on each layout.
 */
class KeyboardHeightObserver(private val activity: Activity) : PopupWindow(activity),
    ViewTreeObserver.OnGlobalLayoutListener {

    interface HeightListener {
        /** [heightMax] is the visible height without keyboard, [keyboardHeight] the part it covers. */
        fun onKeyboardShow(heightMax: Int, keyboardHeight: Int)

        fun onKeyboardHide()
    }

    private val popupView = View(activity)
    private var listener: HeightListener? = null
    private var heightMax = 0
    private var lastKeyboardHeight = 0

    fun init(): KeyboardHeightObserver {
        contentView = popupView
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // The popup needs the activity's window token, which exists once the decor view is attached.
        val parent = activity.window.decorView
        parent.post {
            if (!isShowing && parent.windowToken != null && !activity.isFinishing) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
            }
        }
        return this
    }

    fun setHeightListener(listener: HeightListener): KeyboardHeightObserver {
        this.listener = listener
        return this
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom
        }
        // Less than a fifth of the height is taken as no keyboard (e.g. a bar that changed).
        val keyboardHeight = (heightMax - rect.bottom).let { if (it > heightMax / 5) it else 0 }
        if (keyboardHeight == lastKeyboardHeight) return
        lastKeyboardHeight = keyboardHeight
        if (keyboardHeight > 0) {
            listener?.onKeyboardShow(heightMax, keyboardHeight)
        } else {
            listener?.onKeyboardHide()
        }
    }

    /** Stops observing; the observer is not used again after this. */
    override fun dismiss() {
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listener = null
        super.dismiss()
    }
}
