/*
 * Draws a round play control that shows one of four states: a still frame when idle, a four-frame
 * animation that loops every 1600 ms while playing, that animation held on one frame while paused,
 * and a spinning arc while loading. Callers switch states through onPlay, onPause, onLoading and
 * onStop. Each of these goes through onStateChanged, which clears the relevant timers and requests
 * a redraw. While playing or loading, draw calls invalidateSelf each time so the animation keeps
 * running, and it works out the frame or angle from wall-clock timestamps kept in fields.
 * onBoundsChange must run before drawing because it sets the center, bitmap matrix and arc
 * rectangle.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R

class PlayDrawable(
    context: Context,
    val bgColor: Int = Color.TRANSPARENT,
    val loadingColor: Int = Color.WHITE
) : Drawable() {

    enum class State {
        INIT, PLAY, PAUSE, LOADING
    }

    enum class Direction(val value: Int) {
        LEFT(0),
        RIGHT(1);

        fun value() = value

        companion object {
            /**
             * Any value that matches no entry gives LEFT, so from(5) returns LEFT.
             */
            fun from(value: Int) = values().firstOrNull { it.value == value } ?: LEFT
        }
    }

    companion object {
        const val TAG = "PlayDrawable"
        const val DURATION_PLAY_SINGLE = 400L
        const val DURATION_PLAY_PHASE0 = 400L     // 第一帧结束于 400ms
        const val DURATION_PLAY_PHASE1 = 800L     // 第二帧结束于 800ms
        const val DURATION_PLAY_PHASE2 = 1200L    // 第三帧结束于 1200ms
        const val DURATION_PLAY_PHASE3 = 1600L    // 第四帧结束于 1600ms，即一个循环
        const val DURATION_LOADING = 800L
    }

    var centerX = 0f
    var centerY = 0f
    var radius = 0f                                     // 圆半径
    /**
     * Every frame is drawn through the same bitmapMatrix, whose scale comes from play0's size
     * alone. play3 is also used as the idle frame.
     */
    var play0 = BitmapFactory.decodeResource(context.resources, R.drawable.play0)
    var play1 = BitmapFactory.decodeResource(context.resources, R.drawable.play1)
    var play2 = BitmapFactory.decodeResource(context.resources, R.drawable.play2)
    var play3 = BitmapFactory.decodeResource(context.resources, R.drawable.play3)
    var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var loadingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * draw reads this flag when it paints the circle, but the bitmap scale only takes it into
     * account in onBoundsChange.
     */
    var hasPlayViewBg = true                           // 是否绘制PlayView背景
    /**
     * Only onBoundsChange reads this, so a change takes effect the next time the bounds change.
     */
    var direction = Direction.LEFT

    var oldState = State.INIT
    // 避免与 Drawable.getState() 冲突
    @get:JvmName("getState_2")
    var state = State.INIT
    var loadingRectF = RectF()
    val bitmapMatrix = Matrix()

    // 播放起始时间
    var playStartTime = -1L
    // 暂停时已播放的时长
    var leftStartTime = -1L
    // 加载等待起始时间
    var loadingStartTime = -1L

    init {
        bgPaint.color = bgColor
        loadingPaint.style = Paint.Style.STROKE
        loadingPaint.strokeWidth = context.dip2px(2f) * 1f
        loadingPaint.strokeCap = Paint.Cap.ROUND
        loadingPaint.colorFilter = PorterDuffColorFilter(loadingColor, PorterDuff.Mode.SRC_IN)
    }

    private fun onStateChanged(newState: State) {
        oldState = state
        state = newState

        // 状态变化重置相关状态
        when {
            // Clearing the loading start means the spinner starts again from angle 0 the next time
            // it is entered.
            oldState == State.LOADING && state != State.LOADING -> loadingStartTime = -1
        }
        when {
            // Going from PLAY to PAUSE keeps playStartTime, so the paused frame can be worked out
            // from it. Going to INIT or LOADING clears it.
            oldState == State.PLAY && state != State.PLAY && state != State.PAUSE -> playStartTime = -1
        }
        invalidateSelf()
    }

    fun onPause() {
        onStateChanged(State.PAUSE)
    }

    fun onLoading() {
        onStateChanged(State.LOADING)
    }

    fun onPlay() {
        onStateChanged(State.PLAY)
    }

    fun onStop() {
        onStateChanged(State.INIT)
    }

    override fun draw(canvas: Canvas) {
        when (state) {
            State.INIT -> {
                // 绘制初始态
                if (hasPlayViewBg) {
                    canvas.drawCircle(centerX, centerY, radius, bgPaint)
                }
                canvas.drawBitmap(play3, bitmapMatrix, bitmapPaint)
            }

            State.PAUSE, State.PLAY -> {
                // 绘制播放态/暂停
                val nowTime = System.currentTimeMillis()
                // 如果有播放态暂停留下的剩余时间，把播放起始时间回退到上次播放到的时间
                if (state == State.PLAY && leftStartTime >= 0) {
                    playStartTime = nowTime - leftStartTime
                    leftStartTime = -1
                }
                if (playStartTime < 0) {
                    playStartTime = nowTime
                }
                if (hasPlayViewBg) {
                    canvas.drawCircle(centerX, centerY, radius, bgPaint)
                }
                // 当前循环内已播放的时间
                val totalDuration = if (state == State.PAUSE && leftStartTime >= 0) leftStartTime
                else (nowTime - playStartTime) % DURATION_PLAY_PHASE3
                // Up to 400 ms shows play0, 401 to 800 shows play1, 801 to 1200 shows play2, and
                // above 1200 shows play3.
                when {
                    totalDuration > DURATION_PLAY_PHASE2 -> canvas.drawBitmap(
                        play3,
                        bitmapMatrix,
                        bitmapPaint
                    )
                    totalDuration > DURATION_PLAY_PHASE1 -> canvas.drawBitmap(
                        play2,
                        bitmapMatrix,
                        bitmapPaint
                    )
                    totalDuration > DURATION_PLAY_PHASE0 -> canvas.drawBitmap(
                        play1,
                        bitmapMatrix,
                        bitmapPaint
                    )
                    else -> canvas.drawBitmap(play0, bitmapMatrix, bitmapPaint)
                }
                if (state == State.PLAY) {
                    // 播放态,自动刷新
                    invalidateSelf()
                } else {
                    // 暂停态,等待恢复播放
                    leftStartTime = totalDuration
                }
            }

            State.LOADING -> {
                // 绘制加载态
                val nowTime = System.currentTimeMillis()
                if (loadingStartTime < 0) {
                    loadingStartTime = nowTime
                }
                val loadingDuration = (nowTime - loadingStartTime) % (DURATION_LOADING)
                // One full turn takes 800 ms: 200 ms into a cycle gives a start angle of 90
                // degrees, and the arc always sweeps 270 degrees.
                val currentAngle = loadingDuration * 360f / DURATION_LOADING
                canvas.drawArc(loadingRectF, currentAngle, 270f, false, loadingPaint)
                invalidateSelf()
            }
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()
        // If a dimension is zero, the earlier geometry is kept.
        if (width > 0 && height > 0) {
            // The coordinates are relative to the bounds' own size, not to left and top, and use
            // integer division: a width of 56 gives centerX 28 and radius 28.
            centerX = (width / 2).toFloat()
            centerY = (height / 2).toFloat()
            radius = centerX
            var matrixTranSlate = 0f
            bitmapMatrix.reset()
            if (hasPlayViewBg) {
                // 有背景时图片缩放到宽度的 16/28
                matrixTranSlate = (width * 16 / 28) / 2f
                val scaleX = width * 16f / 28 / play0.width
                val scaleY = height * 16f / 28 / play0.height
                bitmapMatrix.postScale(scaleX, scaleY)
            } else {
                matrixTranSlate = width / 2f
                bitmapMatrix.postScale(width / play0.width.toFloat(), height / play0.height.toFloat())
            }

            bitmapMatrix.postTranslate(centerX - matrixTranSlate, centerY - matrixTranSlate)
            if (direction == Direction.RIGHT) {
                // 翻转
                bitmapMatrix.postRotate(180f, centerX, centerY)
            }

            // 加载圆弧占宽度的 15/28
            matrixTranSlate = width * 15f / 28 / 2
            loadingRectF.left = centerX - matrixTranSlate
            loadingRectF.top = centerY - matrixTranSlate
            loadingRectF.right = centerX + matrixTranSlate
            loadingRectF.bottom = centerY + matrixTranSlate
        }
    }
}
