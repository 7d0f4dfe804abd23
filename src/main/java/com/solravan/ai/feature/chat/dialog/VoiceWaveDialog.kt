/*
 * Shows a toast-styled recording indicator with a voice wave and a status line. The caller calls
 * sliceToCancel as the user's finger moves, which keeps the isCancel flag, the wave's cancel look
 * and the prompt text in step.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogRecordBinding

class VoiceWaveDialog(context: Context) : AppDialog<DialogRecordBinding>(
    context, true, styleId = R.style.like_toast_dialog_style
) {
    var isCancel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window padding and background are cleared before the base onCreate, so only the layout
        // itself is visible.
        window?.decorView?.setPadding(0,0,0,0)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        updateStatus("手指上滑,取消发送")
        setStatusVisible(true)
    }

    /**
     * Only the height is changed; the other window parameters stay as the base class sets them.
     */
    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun updateStatus(status: String) {
        binding.tvStatus.text = status
    }

    fun setStatusVisible(isShow: Boolean) {
        binding.tvStatus.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The prompt for false matches the one initViews shows, so cancelling back returns to the
     * initial text.
     */
    fun sliceToCancel(cancel: Boolean) {
        isCancel = cancel
        binding.voiceWaveView.setCancel(cancel)
        updateStatus(if (cancel) "松开手指,取消发送" else "手指上滑,取消发送")
    }


}
