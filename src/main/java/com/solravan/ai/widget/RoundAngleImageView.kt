/*
 * Image view that clips its content to a rounded rectangle covering the whole view, rounding only
 * the corners that orientation selects. updatePath rebuilds the clip whenever the size or the
 * radius changes, and onDraw applies it. A radius of 0 or less skips clipping. Orientation is read
 * only from XML at construction, while radius can also be set in code.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solravan.ai.R

/**
 * An image view with rounded corners: radius (px) on the corners that round_angle_orientation
 * names (0 all, 1 top, 2 bottom, 3 left, 4 right).
 */
class RoundAngleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    var radius = 0f
        set(value) {
            // The init block sets radius before it reads orientation, so this first path uses the
            // default orientation and a 0x0 size. onSizeChanged rebuilds the path once the real
            // size is known.
            field = value
            updatePath()
            invalidate()
        }
    private var orientation = ORIENTATION_ALL

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView)
        radius = array.getDimension(R.styleable.RoundAngleImageView_radius, 0f)
        orientation = array.getInt(R.styleable.RoundAngleImageView_round_angle_orientation, ORIENTATION_ALL)
        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    private fun updatePath() {
        val r = radius
        // Corner radii in the order top-left, top-right, bottom-right, bottom-left.
        val corners = when (orientation) {
            // Each corner takes an x and y radius pair, so r appears twice for every rounded
            // corner. TOP rounds only the top-left and top-right corners. Any orientation outside
            // 1 to 4, including 0, falls through to the else branch and rounds all four.
            ORIENTATION_TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            ORIENTATION_BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            ORIENTATION_LEFT -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            ORIENTATION_RIGHT -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
            else -> floatArrayOf(r, r, r, r, r, r, r, r)
        }
        // Uses the current view size, which is 0x0 before layout.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, corners, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0f) {
            super.onDraw(canvas)
            return
        }
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }

    companion object {
        const val ORIENTATION_ALL = 0
        const val ORIENTATION_TOP = 1
        const val ORIENTATION_BOTTOM = 2
        const val ORIENTATION_LEFT = 3
        const val ORIENTATION_RIGHT = 4
    }
}
