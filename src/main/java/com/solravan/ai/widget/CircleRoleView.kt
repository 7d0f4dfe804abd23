/*
 * Plays a Spine animation and, unless clipping is turned off, clips it to a capsule-shaped path.
 * Frame rendering follows window attachment. Frames are posted on attach only if callers have set
 * isLoadFinish, are skipped in doFrame while detached, and are removed on detach or release. The
 * clip path is rebuilt from the view size on every size change, and onDraw applies it before the
 * Spine content is drawn.
 */
package com.solravan.ai.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import android.view.Choreographer
import com.esotericsoftware.spine.android.SpineView
import com.solravan.ai.R

class CircleRoleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SpineView(context, attrs) {

    companion object {
        const val TAG = "CircleRoleView"
    }

    private var isAttachWindow = false
    private val path = Path()
    private var radius = -1F
    var d3Url: String? = null
    /**
     * Must be true before the view is attached, or onAttachedToWindow will not start frame
     * callbacks.
     */
    var isLoadFinish = false
    private var needClipPath = true

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleRoleView)
        // Read from csv_radius, but onSizeChanged replaces it with half the width before the path
        // is built.
        radius = array.getDimensionPixelSize(R.styleable.CircleRoleView_csv_radius, -1).toFloat()
        needClipPath = array.getBoolean(R.styleable.CircleRoleView_csv_clip_path, true)
        array.recycle()
    }

    /**
     * 椭圆 设置圆角
     */
    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the width makes the corner curves meet across the top and bottom. For a 100x200
        // view the top edge has zero length, the straight sides run from y=50 to y=150, and the
        // ends are quadratic curves that approximate semicircles.
        radius = w / 2F
        // 椭圆切胶囊
        path.reset()
        // 左上角圆弧起点（左，上移）
        path.moveTo(radius, 0F)
        // 上边到右上角
        path.lineTo(width - radius, 0F)
        // 右上角圆弧
        path.quadTo(width.toFloat(), 0F, width.toFloat(), radius)
        // 右边到右下角
        path.lineTo(width.toFloat(), height - radius)
        // 右下角圆弧
        path.quadTo(width.toFloat(), height.toFloat(), width - radius, height.toFloat())
        // 下边到左下角
        path.lineTo(radius, height.toFloat())
        // 左下角圆弧
        path.quadTo(0F, height.toFloat(), 0F, height - radius)
        // 左边到左上角
        path.lineTo(0F, radius)
        // 左上角圆弧
        path.quadTo(0F, 0F, radius, 0F)
    }

    fun needCircle(clipPath: Boolean) {
        needClipPath = clipPath
        invalidate()
    }

    /**
     * 仅在附着到窗口时渲染帧
     */
    override fun doFrame(frameTimeNanos: Long) {
        // While detached, frames are dropped without running the Spine render step.
        if (isAttachWindow) {
            super.doFrame(frameTimeNanos)
        }
    }

    override fun onAttachedToWindow() {
        isAttachWindow = true
        if (isLoadFinish) {
            Choreographer.getInstance().postFrameCallback(this)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        isAttachWindow = false
        Choreographer.getInstance().removeFrameCallback(this)
        super.onDetachedFromWindow()
    }

    /**
     * Stops frames the way a detach does but leaves the view attached; isAttachWindow stays false
     * until the next attach.
     */
    fun release() {
        isAttachWindow = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun onDraw(canvas: Canvas) {
        if (needClipPath) {
            // Adds anti-aliasing and bitmap filtering to the paints drawn after this point. The
            // clip comes before super.onDraw so the Spine output is cut to the capsule.
            canvas.setDrawFilter(PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
