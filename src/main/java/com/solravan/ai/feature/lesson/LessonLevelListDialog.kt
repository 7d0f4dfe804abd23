/*
 * Shows the given LessonLevel list in a full-height bottom sheet. Choosing a row calls block with
 * that level and then dismisses. Tapping the parent view or the close view dismisses without a
 * choice.
 */
package com.solravan.ai.feature.lesson

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.databinding.DialogLessonLevelBinding
import com.solravan.ai.widget.DecorationFactory2

class LessonLevelListDialog(
    context: Context,
    private val lessonLevelList: List<LessonLevel>,
    private val block: (LessonLevel) -> Unit,
) : BaseBottomSheetDialog<DialogLessonLevelBinding>(
    context,
    true,
    false,
    R.style.like_toast_dialog_style
) {

    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        // Full height makes the sheet, including the parent view that dismisses on tap, fill the
        // window.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        binding.parent.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = MultiTypeAdapter().apply {
            register(LessonLevel::class.java, LessonLevelBinder {
                // The callback runs before dismiss, so the caller gets the choice while the dialog
                // is still showing.
                block.invoke(it)
                dismiss()
            })
            // Items are set once here; which row is highlighted comes from CacheManager inside
            // LessonLevelBinder, not from this dialog.
            items = lessonLevelList
        }
        binding.recyclerView.addItemDecoration(
            DecorationFactory2.obtain(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                5,
                0,
                0
            )
        )

        binding.close.setOnClickListener { dismiss() }
    }
}
