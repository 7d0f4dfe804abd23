/*
 * Builds a call settings popup with two switches. The switches read and store the subtitle and
 * translate flags in CacheManager and pass each change to a constructor callback. showPopWindow
 * measures the content and places the window just above the anchor. It also shifts the bottom_img
 * indicator by its right margin so the indicator lines up with the anchor's center. Dismissing the
 * popup calls the dismiss callback.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 通话设置弹窗
 */
class CallupPopWindow constructor(
    mContext: Context,
    val subTitleSwitchChange: (Boolean) -> Unit,
    val translateSwitchChange: (Boolean) -> Unit,
    val dismiss: () -> Unit
) : BasePopupWindow() {

    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_call_setting, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)

        // isChecked is set before the listener is attached, so restoring the cached state neither
        // writes the cache nor fires the callback.
        contentView.findViewById<Switch>(R.id.switch_subtitle).apply {
            isChecked = CacheManager.getCallUpSubTitleEnable()
            setOnCheckedChangeListener { _, isChecked ->
                CacheManager.setCallUpSubTitleEnable(isChecked)
                subTitleSwitchChange.invoke(isChecked)
            }
        }

        contentView.findViewById<Switch>(R.id.switch_translate).apply {
            isChecked = CacheManager.getCallUpTranslateEnable()
            setOnCheckedChangeListener { _, isChecked ->
                CacheManager.setCallUpTranslateEnable(isChecked)
                translateSwitchChange.invoke(isChecked)
            }
        }

        animationStyle = R.style.PopupWindowAnimation
        setOnDismissListener {
            dismiss.invoke()
        }
    }

    fun showPopWindow(anchorView: View) {
        val loc = calculatePopWindowPas(anchorView)
        showAtLocation(anchorView, Gravity.NO_GRAVITY, loc[0], loc[1])
    }

    /**
     * 根据屏幕宽度和anchor位置计算pop位置
     *
     * @param anchor      view  距离view判断pop位置
     * @return int[0] x, int[1] y
     */
    private fun calculatePopWindowPas(anchor: View): IntArray {
        //windowPos用于计算pop窗口要弹出的位置
        val windowPos = intArrayOf(0, 0)
        //anchorLocation用于获取anchor所在位置
        val anchorLocation = intArrayOf(0, 0)
        anchor.getLocationOnScreen(anchorLocation)
        // The content is not laid out before it is shown, so measuring it here is what gives real
        // sizes for the popup and for bottom_img.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val windowHeight = contentView.measuredHeight
        val windowWidth = contentView.measuredWidth
        //屏幕宽度
        val screenSize = ScreenUtils.getScreenSize(contentView.context)
        // Index 0 is used as the screen width, despite the name screenH.
        val screenH = screenSize[0]
        //anchor中心到屏幕右边的距离
        val screenWidth = screenH - (anchorLocation[0] + anchor.width / 2)
        //右侧空间不足时，窗口靠屏幕右边显示在anchor上方
        if (screenWidth < windowWidth / 2) {
            windowPos[0] = screenH - windowWidth - dip2px(contentView.context, 20f)

            windowPos[1] = anchorLocation[1] - windowHeight - dip2px(contentView.context, 4f)

            // This distance is from the anchor center to the pinned window's right edge, so the
            // margin at 89 puts the indicator's center under the anchor.
            val screenWidth = (screenH - dip2px(contentView.context, 20f)) - (anchorLocation[0] + anchor.width / 2)
            contentView.findViewById<View>(R.id.bottom_img).apply {
                val lay = layoutParams
                (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = screenWidth - measuredWidth / 2
                // Reassigning the changed params triggers a new layout of the indicator.
                setLayoutParams(lay)
            }
        } else {
            // Centers the window on the anchor. The y value at 94 keeps a 4dp gap above the
            // anchor.
            windowPos[0] = anchorLocation[0] - (windowWidth - anchor.width) / 2
            windowPos[1] = anchorLocation[1] - windowHeight - dip2px(contentView.context, 4f)
            contentView.findViewById<View>(R.id.bottom_img).apply {
                val lay = layoutParams
                (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = windowWidth / 2 - measuredWidth / 2
                setLayoutParams(lay)
            }
        }
        return windowPos
    }
}
