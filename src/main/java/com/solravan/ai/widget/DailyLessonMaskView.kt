/*
 * Wraps its own background in a MaskDrawable, hands it a rounded-rectangle path around a target
 * view, and places an image just below that target. show and showLeagueMaskView build the path the
 * same way. The league variant also moves the image sideways and rewrites the description text and
 * constraints, while hidden only changes visibility.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutDailyLessonMaskBinding

class DailyLessonMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutDailyLessonMaskBinding

    private var maskDrawable: MaskDrawable? = null

    /**
     * The background is wrapped only if one is already set when construction ends; otherwise show
     * and showLeagueMaskView build the wrapper on their first call.
     */
    init {
        binding = LayoutDailyLessonMaskBinding.inflate(LayoutInflater.from(context), this)

        // 获得背景色
        if (background != null) {
            val drawable = background
            maskDrawable = MaskDrawable(drawable)
            background = maskDrawable
        }
    }

    /**
     * The path uses the target's screen coordinates, so it lines up with the target only when this
     * view's origin is at the screen origin. The image's top margin is the target's bottom plus
     * 4dp, for example 400 + 12 = 412 at a density of 3.
     */
    fun show(targetView: View, radiusX: Float, radiusY: Float,) {
        if (maskDrawable == null) {
            if (background != null) {
                val drawable = background
                maskDrawable = MaskDrawable(drawable)
                background = maskDrawable
            }
        }
        visibility = View.VISIBLE

        val centerLoc = IntArray(2)
        // 获得View在屏幕上的位置
        targetView.getLocationOnScreen(centerLoc)
        val path = Path()
        val rect = RectF(
            centerLoc[0].toFloat() * 1.0f,
            centerLoc[1].toFloat() * 1.0f,
            centerLoc[0].toFloat() * 1.0f + targetView.width,
            centerLoc[1].toFloat() * 1.0f + targetView.height
        )
        // 圆角路径
        path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW)
        maskDrawable?.setSrcPath(path)
        val params = binding.img.layoutParams
        if (params is MarginLayoutParams) {
            params!!.topMargin = rect.bottom.toInt() + dp2px(context, 4F)
        }
        binding.img.layoutParams = params
    }

    /**
     * Only visibility changes; the path, margins, text and constraints stay as last set.
     */
    fun hidden() {
        visibility = View.GONE
    }

    fun showLeagueMaskView(
        targetView: View,
        radiusX: Float,
        radiusY: Float,
    ) {
        if (maskDrawable == null) {
            if (background != null) {
                val drawable = background
                maskDrawable = MaskDrawable(drawable)
                background = maskDrawable
            }
        }
        visibility = View.VISIBLE

        val centerLoc = IntArray(2)
        // 获得View在屏幕上的位置
        targetView.getLocationOnScreen(centerLoc)
        val path = Path()
        val rect = RectF(
            centerLoc[0].toFloat() * 1.0f,
            centerLoc[1].toFloat() * 1.0f,
            centerLoc[0].toFloat() * 1.0f + targetView.width,
            centerLoc[1].toFloat() * 1.0f + targetView.height
        )
        // 圆角路径
        path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW)
        maskDrawable?.setSrcPath(path)
        val params = binding.img.layoutParams
        if (params is MarginLayoutParams) {
            params!!.topMargin = rect.bottom.toInt() + dp2px(context, 4F)
            // The left margin is the target's x plus half of its width less 8dp: a target at x 100
            // that is 200 wide gives 100 + (200-24)/2 = 188 at a density of 3.
            params!!.leftMargin =
                centerLoc[0] + (targetView.width - dp2px(context, 8F)) / 2
        }
        binding.img.layoutParams = params
        binding.desTv.text = resources.getString(R.string.join_league_guide_des)
        binding.desTv.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        // Nothing here undoes these constraint and text changes, so a later call to show keeps the
        // end-aligned description and the cleared image constraint.
        val guideSet = ConstraintSet()
        guideSet.clone(this)
        guideSet.connect(R.id.des_tv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        guideSet.clear(R.id.img, ConstraintSet.RIGHT)
        guideSet.setHorizontalBias(R.id.des_tv, 1f)
        guideSet.applyTo(this)
    }

}
