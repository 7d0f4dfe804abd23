/*
 * Shows a small settings popup with two switches, both read from and saved to CacheManager. The
 * follow-along switch controls whether hints show automatically. The translation switch uses one
 * of three cached translation flags, chosen by mChatType: 13 or 14, 10, or any other value. Each
 * change is saved at once, and an event is tracked only when a switch is turned on.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager

class ConversationAssistPopWindow(
    val mContext: Context,
    val mChatType: Int
) : BasePopupWindow() {

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_wondow_conversation_assist, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val mTranslationSwitch = view.findViewById<Switch>(R.id.translation_switch)
        val mFollowAlongSwitch = view.findViewById<Switch>(R.id.follow_along_switch)

        // Initial states are set before the listeners are attached, so loading them neither writes
        // back nor tracks.
        mFollowAlongSwitch.isChecked = CacheManager.getHintsAutoShow()
        // This chat-type mapping must match the one in the translation listener, or reads and
        // writes would use different flags.
        mTranslationSwitch.isChecked = when (mChatType) {
            13,
            14 -> {
                CacheManager.isShowTranslateGrammer()
            }

            10 -> {
                CacheManager.isShowTranslateTutor()
            }

            else -> {
                CacheManager.isShowTranslateAll()
            }
        }

        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
        animationStyle = R.style.TasksPopupWindowAnimation
        setOnDismissListener {
            contentView.clearAnimation()
        }
        // Tapping the popup background, outside the switches, dismisses it.
        contentView.setOnClickListener { dismiss() }

        //set listener
        mFollowAlongSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Tracker.track("Hint_setting_auto_click")
            }
            CacheManager.setHintsAutoShow(isChecked)
        }

        mTranslationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Tracker.track("Hint_setting_translate_click")
            }
            when (mChatType) {
                13,
                14 -> {
                    CacheManager.setShowTranslateGrammer(isChecked)
                }

                10 -> {
                    CacheManager.setShowTranslateTutor(isChecked)
                }

                else -> {
                    CacheManager.setShowTranslateAll(isChecked)
                }
            }
        }
    }

    fun getMeasuredHeight(): Int {
        // Unspecified measure returns the natural height, so callers can position the popup before
        // it is shown.
        contentView.measure(0, 0)
        return contentView.measuredHeight
    }
}
