package com.solravan.ai.widget.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solravan.ai.R

/**
 * A placeholder layout whose children shimmer while loading: they are drawn at shimmer_base_alpha
 * and a band at shimmer_highlight_alpha sweeps across them from left to right every
 * shimmer_duration ms. shimmer_auto_start (default true) starts the sweep when attached.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val shaderMatrix = Matrix()
    private var baseAlpha = 0.3f
    private var highlightAlpha = 1f
    private var duration = 1000L
    private var autoStart = true
    private var shimmerVisible = true
    private var offset = 0f
    private var stoppedWhileHidden = false
    private var ready = false
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    val isShimmerStarted: Boolean
        get() = animator.isStarted

    init {
        setWillNotDraw(false)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout)
        baseAlpha = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, baseAlpha)
        highlightAlpha = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, highlightAlpha)
        duration = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_duration, duration.toInt()).toLong()
        autoStart = array.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, autoStart)
        array.recycle()
        animator.duration = duration
        ready = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val base = Color.argb((baseAlpha * 255).toInt(), 0, 0, 0)
        val high = Color.argb((highlightAlpha * 255).toInt(), 0, 0, 0)
        // A band a third of the width wide, fading from base to highlight and back.
        maskPaint.shader = LinearGradient(
            0f, 0f, w / 3f, 0f, intArrayOf(base, high, base), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
    }

    fun startShimmer() {
        if (!animator.isStarted && shimmerVisible) animator.start()
    }

    fun stopShimmer() {
        stoppedWhileHidden = false
        animator.cancel()
    }

    /** Shows the shimmer; startShimmer also starts the sweep. */
    fun showShimmer(startShimmer: Boolean) {
        shimmerVisible = true
        if (startShimmer) startShimmer()
        invalidate()
    }

    /** Stops the sweep and draws the children as they are. */
    fun hideShimmer() {
        stopShimmer()
        shimmerVisible = false
        invalidate()
    }

    /** Hidden (itself or a parent), the sweep stops; shown again, it goes on. */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // View's constructor calls this before the fields above are set.
        if (!ready) return
        if (visibility != VISIBLE) {
            if (isShimmerStarted) {
                stopShimmer()
                stoppedWhileHidden = true
            }
        } else if (stoppedWhileHidden) {
            stoppedWhileHidden = false
            startShimmer()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!shimmerVisible || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // The band travels from just off the left edge to just off the right edge.
        shaderMatrix.setTranslate(-width / 3f + offset * (width + width / 3f), 0f)
        maskPaint.shader?.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }
}
