/*
 * Builds a three-row menu popup whose rows start a new chat, open history or show tutor info. Each
 * row forwards to its constructor callback. During construction each row is measured with no
 * limits, and the narrower rows are widened to the widest one so the menu lines up. Every row tap
 * is debounced, runs its callback and then dismisses the popup.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R

class AiTutorSettingPopWindow(
    val mContext: Context,
    val startNewChatClick: () -> Unit,
    val historyRecordClick: () -> Unit,
    val aboutTutorClick: () -> Unit,
) : BasePopupWindow() {


    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_ai_tutor_menu, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val startNewChat = contentView.findViewById<LinearLayout>(R.id.start_new_chat)
        val historyRecord = contentView.findViewById<LinearLayout>(R.id.history_record)
        val aboutAiTutor = contentView.findViewById<LinearLayout>(R.id.about_ai_tutor)
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(null)

        //由于三个子项宽度不同，需要动态设置宽度
        startNewChat.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Unspecified specs give each row its natural content width before any layout pass.
        val chatWidth = startNewChat.measuredWidth

        historyRecord.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val historyWidth = historyRecord.measuredWidth

        aboutAiTutor.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val aboutWidth = aboutAiTutor.measuredWidth

        // standardWidth becomes the largest of the three widths. For example, widths 300, 420 and
        // 360 give 420, so the new-chat and about rows are set to 420 while history keeps its own
        // width.
        var standardWidth =  if (chatWidth >= historyWidth) {
            chatWidth
        } else {
            historyWidth
        }
        if (standardWidth < aboutWidth){
            standardWidth = aboutWidth
        }
        // When every measured width is zero, the rows keep their inflated layout params.
        if (standardWidth > 0) {
            // Only rows narrower than the maximum get new params, and the widest row keeps its
            // original ones.
            if (standardWidth != chatWidth) {
                startNewChat.layoutParams = startNewChat.layoutParams.apply {
                    width = standardWidth
                }
            }

            if (standardWidth != historyWidth) {
                historyRecord.layoutParams = historyRecord.layoutParams.apply {
                    width = standardWidth
                }
            }

            if (standardWidth != aboutWidth) {
                aboutAiTutor.layoutParams = aboutAiTutor.layoutParams.apply {
                    width = standardWidth
                }
            }
        }
        // The callback runs before dismiss, so it fires even though the popup closes right after.
        startNewChat.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startNewChatClick.invoke()
            dismiss()
        }
        historyRecord.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            historyRecordClick.invoke()
            dismiss()
        }
        aboutAiTutor.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            aboutTutorClick.invoke()
            dismiss()

        }


    }

}
