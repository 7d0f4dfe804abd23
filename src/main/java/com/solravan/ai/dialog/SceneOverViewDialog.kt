/*
 * Shows a full-width dialog with a single description that closes when its root is tapped, with
 * repeated taps filtered out.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.view.ViewGroup
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.DialogSceneOverViewBinding

class SceneOverViewDialog(
    context: Context,
    val des: String
): AppDialog<DialogSceneOverViewBinding>(
    context, dialogFullWidth = true
) {
    override fun initViews() {
        binding.desTv.text = des
        binding.root.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
    }
}
