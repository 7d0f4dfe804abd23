/*
 * Builds a popup with one clear row: tapping the row runs the caller's clearItClick callback and
 * then dismisses the popup. The init block sets the inflated content, a wrap-content size, outside
 * touchability and focus, so callers only have to show it.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R

class VoiceTranslationPopWindow(
    val mContext: Context,
    val clearItClick: () -> Unit
) : BasePopupWindow() {

    init {

        contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.pop_window_voice_translation, null).apply {
                findViewById<LinearLayout>(R.id.clear_ll).apply {
                    setOnClickListener {
                        // Taps that come too soon after the last one are dropped, so the callback
                        // cannot fire twice before the popup closes.
                        if (FastDoubleClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }

                        clearItClick.invoke()

                        dismiss()
                    }
                }
            }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isOutsideTouchable = true
        isFocusable = true

        // With a null background, the inflated layout does all of the popup's drawing.
        setBackgroundDrawable(null)
    }


}
