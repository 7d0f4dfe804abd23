package com.solravan.ai.feature.pictures.manage.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solravan.ai.R

/**
 * A dialog fragment that fills the screen: the base of the picture selector, editor and clip
 * dialogs. show(fragmentManager) tags it with its class name; the custom dismiss listener runs
 * whenever it goes away.
 */
abstract class FullDialog : DialogFragment() {

    private var customDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setCustomDismissListener(listener: () -> Unit) {
        customDismissListener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        customDismissListener?.invoke()
    }
}
