/*
 * Shows a guide bubble with one string resource below an anchor view, near the right edge of the
 * screen. The constructor inflates the layout and sets the text, so the bubble can be measured
 * before it is shown. showPopWindow measures the subtitle, works out screen coordinates, shows the
 * window and can start a looping vertical bob. Dismissal clears that animation and then calls the
 * optional callback.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import me.jessyan.autosize.utils.ScreenUtils

class AiTutorGuidePopWindow(
    val mContext: Context,
    val guideRes: Int = R.string.ai_tutor_setting_guide,
    val disMissCallBack: (() -> Unit)? = null
) : BasePopupWindow() {


    private val subTitleTv: AppCompatTextView
    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_tutor_setting, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        subTitleTv = contentView.findViewById(R.id.subtitle_tv)
        subTitleTv.text = mContext.resources.getString(guideRes)
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(null)
        animationStyle = R.style.TutorGuidePopupWindowAnimation
        // Clearing the animation here stops the endlessly repeating translate before
        // disMissCallBack runs.
        setOnDismissListener {
            contentView.clearAnimation()
            disMissCallBack?.invoke()
        }

        // A tap anywhere on the bubble closes it, along with outside touches enabled above.
        contentView.setOnClickListener {
            dismiss()
        }
    }


    //默认展示在右侧
    fun showPopWindow(anchorView: View, needShowTranslate:Boolean = true, leftOrRight:Boolean = false){
        contentView.setPadding(0, 0, 0, 0)
        val pos = calculatePopWindowPas(anchorView)
        if (leftOrRight){
            showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                pos[0],
                pos[1]
            )
        }else{
            showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                pos[0],
                pos[1]
            )
        }
        if (needShowTranslate){
            showTranslateAnimation()
        }
    }


    /**
     * The subtitle is measured with at most maxWidth and no height limit, so long text wraps
     * instead of widening the bubble. x is the screen width minus that measured width minus 14dp,
     * and it does not depend on the anchor's x. For example, on a 1080px screen with a 500px
     * subtitle, x is 580px less 14dp.
     */
    private fun calculatePopWindowPas(
        anchorView: View,
        maxWidth: Int = dip2px(contentView.context, 240F)
    ): IntArray {
        val windowPos = intArrayOf(0, 0)
        val anchorVPos = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(anchorVPos)
        val replaceWidth = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
        val replaceHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        subTitleTv.measure(replaceWidth, replaceHeight)
        contentView.measuredHeight
        val measuredWidth: Int = subTitleTv.measuredWidth
        val rightMargin = ScreenUtils.getScreenSize(contentView.context)[0] -  measuredWidth
        windowPos[0] = rightMargin - dip2px(contentView.context,14F)
        // y is the anchor's bottom edge on screen moved up 4dp, so the bubble overlaps the anchor
        // slightly.
        windowPos[1] = anchorVPos[1] + anchorView.height - dip2px(contentView.context,4F)
        return windowPos
    }

    private fun showTranslateAnimation() {
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            -dip2px(mContext,6F).toFloat())
        // The offset runs from 0 to minus 6dp and back, 1000ms each way, repeating until the
        // animation is cleared on dismiss.
        animation.repeatCount = Int.MAX_VALUE
        animation.repeatMode = Animation.REVERSE
        animation.duration = 1000
        contentView?.startAnimation(animation)
    }
}
