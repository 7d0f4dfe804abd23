/*
 * Draws a three-axis radar triangle. It paints a fixed outline, dashed spokes and an inner guide
 * triangle, plus three filled wedges whose outer corners sit on each spoke at the given score.
 * onSizeChanged computes the geometry from the smaller side of the view. updateDataInternal then
 * turns the stored scores into value points and wedge paths and invalidates, and onDraw only
 * paints what those steps left in the fields. updateData may be called before layout: the scores
 * are kept and applied on the first size change.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import kotlin.math.min

class ShapeDiagram @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ShapeDiagram"
    }

    /**
     * The shader is attached in onSizeChanged, because its vertical gradient spans topY to leftY,
     * which are unknown until the view has a size.
     */
    val verticalOutlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = dp2px(context, 1f).toFloat()
    }

    val bottomOutlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color._3478f6)
        strokeWidth = dp2px(context, 1f).toFloat()
    }

    val skeletonPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color._4c3478f6)
        strokeWidth = dp2px(context, 1f).toFloat()
    }

    val skeletonDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color._4c3478f6)
        strokeWidth = dp2px(context, 1f).toFloat()
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f) // Dash effect
    }

    /**
     * All geometry starts at -1 as an unsized marker; updateData checks centerX > 0 to tell
     * whether onSizeChanged has run.
     */
    var centerX: Float = -1f
    var centerY: Float = -1f

    var topX: Float = -1f
    var topY: Float = -1f
    var leftX: Float = -1f
    var leftY: Float = -1f
    var rightX: Float = -1f
    var rightY: Float = -1f

    /**
     * Anchors lie a quarter of the way from each vertex toward the center and form the inner guide
     * triangle.
     */
    var topAnchorX: Float = -1f
    var topAnchorY: Float = -1f
    var leftAnchorX: Float = -1f
    var leftAnchorY: Float = -1f
    var rightAnchorX: Float = -1f
    var rightAnchorY: Float = -1f

    /**
     * Value points are where each score lands on its spoke; they start at the center and are moved
     * by updateDataInternal.
     */
    var topValueX: Float = -1f
    var topValueY: Float = -1f
    var leftValueX: Float = -1f
    var leftValueY: Float = -1f
    var rightValueX: Float = -1f
    var rightValueY: Float = -1f

    var leftTopPath: android.graphics.Path = Path()
    var rightTopPath: android.graphics.Path = Path()
    var bottomPath: android.graphics.Path = Path()
    var leftTopPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = resources.getColor(R.color._4d8bfd)
    }
    var rightTopPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = resources.getColor(R.color._3c76f7)
    }
    var bottomPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = resources.getColor(R.color._2c6be0)
    }

    var topScore: Int = 0;
    var leftScore: Int = 0
    var rightScore: Int = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Layout uses a min(w, h) square at the top-left, so any extra width or height stays
            // empty. For size 400 the center is (200, 257.6), top is (200, 26.8), left is (0,
            // 373.2) and right is (400, 373.2).
            val size = min(w, h).toFloat()
            centerX = size * 0.5f
            centerY = size * 0.64400005f
            topX = centerX
            topY = size * 0.067f
            leftX = 0f
            rightX = size
            leftY = size * 0.93299997f
            rightY = leftY
            topAnchorX = centerX
            // With size 400, topAnchorY = 26.8 + 230.8 / 4 = 84.5 and the left anchor is (50,
            // 344.3).
            topAnchorY = topY + (centerY - topY) / 4
            leftAnchorX = leftX + (centerX - leftX) / 4
            leftAnchorY = leftY + (centerY - leftY) / 4
            rightAnchorX = rightX + (centerX - rightX) / 4
            rightAnchorY = rightY + (centerY - rightY) / 4
            verticalOutlinePaint.shader = LinearGradient(
                0f,
                topY,
                0f,
                leftY,
                intArrayOf(resources.getColor(R.color._7351ed), resources.getColor(R.color._3478f6)),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            // These are reset to the center before updateDataInternal, so a resize recomputes them
            // from the stored scores.
            topValueX = centerX
            topValueY = centerY
            leftValueX = centerX
            leftValueY = centerY
            rightValueX = centerX
            rightValueY = centerY
            updateDataInternal()
        }
    }

    /**
     * @param top 0-100
     * @param left 0-100
     * @param right 0-100
     */
    fun updateData(top: Int, left: Int, right: Int) {
        this.topScore = top
        this.leftScore = left
        this.rightScore = right
        // Before the first size change centerX is -1, so only the scores are stored here.
        if (this.centerX > 0) {
            updateDataInternal()
        }
    }

    private fun updateDataInternal() {
        val percent = 100f
        // Each point is interpolated linearly from the center (score 0) to its vertex (score 100).
        // Scores are not clamped, so values above 100 go past the vertex and negatives cross the
        // center. For size 400 and topScore 50, topValueY = 50 * (26.8 - 257.6) / 100 + 257.6 =
        // 142.2. topValueX stays at centerX because the top vertex is directly above the center.
        topValueY = topScore * (topY - centerY) / percent + centerY
        leftValueX = leftScore * (leftX - centerX) / percent + centerX
        leftValueY = leftScore * (leftY - centerY) / percent + centerY
        rightValueX = rightScore * (rightX - centerX) / percent + centerX
        rightValueY = rightScore * (rightY - centerY) / percent + centerY
        updatePath(leftTopPath, leftValueX, leftValueY, topValueX, topValueY)
        updatePath(rightTopPath, rightValueX, rightValueY, topValueX, topValueY)
        updatePath(bottomPath, leftValueX, leftValueY, rightValueX, rightValueY)
        invalidate()
    }

    private fun updatePath(path: android.graphics.Path, x1: Float, y1: Float, x2: Float, y2: Float) {
        // The path is reset first so each update replaces the wedge rather than appending segments
        // to it.
        path.reset()
        path.moveTo(centerX, centerY)
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
        path.lineTo(centerX, centerY)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制三角形轮廓
        canvas.drawLine(topX, topY, leftX, leftY, verticalOutlinePaint)
        canvas.drawLine(topX, topY, rightX, rightY, verticalOutlinePaint)
        canvas.drawLine(leftX, leftY, rightX, rightY, bottomOutlinePaint)
        // 绘制内部虚线（顶点到中心）
        canvas.drawLine(topX, topY, centerX, centerY, skeletonDotPaint)
        canvas.drawLine(leftX, leftY, centerX, centerY, skeletonDotPaint)
        canvas.drawLine(rightX, rightY, centerX, centerY, skeletonDotPaint)
        // 绘制骨架线（顶点到中心 1/4 处的点互连）
        canvas.drawLine(topAnchorX, topAnchorY, leftAnchorX, leftAnchorY, skeletonPaint)
        canvas.drawLine(topAnchorX, topAnchorY, rightAnchorX, rightAnchorY, skeletonPaint)
        canvas.drawLine(leftAnchorX, leftAnchorY, rightAnchorX, rightAnchorY, skeletonPaint)
        // Wedges are drawn last so they paint over the outline, spokes and guide lines they
        // overlap.
        canvas.drawPath(leftTopPath, leftTopPaint)
        canvas.drawPath(rightTopPath, rightTopPaint)
        canvas.drawPath(bottomPath, bottomPaint)
    }
}
