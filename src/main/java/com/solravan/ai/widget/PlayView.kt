/*
 * Draws a play indicator in one of three ways: a static frame, a four-frame animation that cycles
 * by wall-clock time, or a rotating arc while loading. The public onPlay, onPause, onLoading and
 * onStop calls only record a State and invalidate. onDraw reads that state, keeps its own start
 * timestamps, and keeps invalidating itself while playing or loading. onSizeChanged must run
 * before drawing gives a useful result, because it builds the matrix, centre, radius and arc
 * bounds that onDraw uses. Frames, colours, scale, direction and an optional background image come
 * from XML attributes in the constructor.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

class PlayView : View {
    /**
     * Animation frames are shown in order from play0 to play3 while playing, and play3 is also the
     * idle frame in INIT.
     */
    var play0: Bitmap? = null
    var play1: Bitmap? = null
    var play2: Bitmap? = null
    var play3: Bitmap? = null
    var bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var loadingPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var centerX: Float = 0f
    var centerY: Float = 0f
    /**
     * Fraction of the content box the frame occupies when the circle background is on; it is
     * ignored when hasPlayViewBg is false.
     */
    var mScaleP = SCALE_DEFAULT
    /**
     * Set to half the content width, so the background circle spans the full width of the content
     * box.
     */
    var radius: Float = 0f
    var hasPlayViewBg = true
    /**
     * LEFT draws the frames as decoded, and RIGHT rotates them 180 degrees about the centre.
     */
    var direction = Direction.LEFT
    var playBgImg: Bitmap? = null

    enum class Direction(val value: Int) {
        LEFT(0), RIGHT(1);

        fun value(): Int = value

        companion object {
            /**
             * Unknown values fall back to LEFT, so an unexpected attribute value still yields a
             * direction.
             */
            fun from(value: Int): Direction {
                for (item in values()) {
                    if (item.value() == value) {
                        return item
                    }
                }
                return LEFT
            }
        }
    }

    enum class State {
        INIT,
        PLAY,
        PAUSE,
        LOADING
    }

    /**
     * Previous state, kept only so onStateChanged can tell which timers to clear.
     */
    var oldState = State.INIT
    var state = State.INIT
    var loadingRectF = RectF()
    /**
     * Maps the frame bitmaps into view coordinates. It is rebuilt in onSizeChanged and shared by
     * every frame, so all frames are drawn at the scale derived from play0's size.
     */
    val bitmapMatrix = Matrix()
    val bgImgBitmapMatrix = Matrix()

    /**
     * Timestamp in ms that the play cycle counts from; -1 means onDraw sets it on the next PLAY or
     * PAUSE draw.
     */
    var playStartTime: Long = -1

    /**
     * Frozen offset within the play cycle while paused, or -1. A later PLAY draw shifts
     * playStartTime back by this amount so the animation resumes on the same frame.
     */
    var leftStartTime: Long = -1

    /**
     * Start of the loading spin in ms, or -1 until the first LOADING draw.
     */
    var loadingStartTime: Long = -1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        play0 = BitmapFactory.decodeResource(resources, R.drawable.play0)
        play1 = BitmapFactory.decodeResource(resources, R.drawable.play1)
        play2 = BitmapFactory.decodeResource(resources, R.drawable.play2)
        play3 = BitmapFactory.decodeResource(resources, R.drawable.play3)

        // Attribute values read below override the defaults decoded above, and the array is
        // recycled only after the last read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayView)
        hasPlayViewBg = typedArray.getBoolean(R.styleable.PlayView_playViewBg, true)
        direction = Direction.from(
            typedArray.getInt(
                R.styleable.PlayView_PlayViewDirection,
                Direction.LEFT.value()
            )
        )
        val resId = typedArray.getResourceId(R.styleable.PlayView_playBgImg, -1)
        if (resId != -1) {
            playBgImg = BitmapFactory.decodeResource(resources, resId)
        }

        // Under a right-to-left layout the configured direction is swapped, so LEFT in XML draws
        // rotated and RIGHT draws as decoded.
        val isRtlLayout = UIHelper.isRtlLayout
        if (isRtlLayout) {
            if (direction == Direction.LEFT) {
                direction = Direction.RIGHT
            } else {
                direction = Direction.LEFT
            }
        }
        val playColor = typedArray.getColor(
            R.styleable.PlayView_playViewColor,
            resources.getColor(R.color._3478f6)
        )
        val playBgColor = typedArray.getColor(
            R.styleable.PlayView_playViewBgColor,
            resources.getColor(R.color._66ebf1f6)
        )
        val playViewOne = typedArray.getResourceId(R.styleable.PlayView_playViewOne, R.drawable.play0)
        play0 = BitmapFactory.decodeResource(resources, playViewOne)
        val playViewTwo = typedArray.getResourceId(R.styleable.PlayView_playViewTwo, R.drawable.play1)
        play1 = BitmapFactory.decodeResource(resources, playViewTwo)
        val playViewThree = typedArray.getResourceId(R.styleable.PlayView_playViewThree, R.drawable.play2)
        play2 = BitmapFactory.decodeResource(resources, playViewThree)
        val playViewFour = typedArray.getResourceId(R.styleable.PlayView_playViewFour, R.drawable.play3)
        play3 = BitmapFactory.decodeResource(resources, playViewFour)
        mScaleP = typedArray.getFloat(R.styleable.PlayView_playViewScale, SCALE_DEFAULT)

        val strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.PlayView_playViewStrokeWidth, UIHelper.dp2pxF(2).toInt())
        typedArray.recycle()
        // SRC_IN keeps each frame's alpha shape but replaces its colours with playColor, so any
        // frame artwork is tinted uniformly.
        bitmapPaint.colorFilter = PorterDuffColorFilter(playColor, PorterDuff.Mode.SRC_IN)
        // A background image keeps its own colours; only the drawn circle is tinted with
        // playBgColor.
        if (null == this.playBgImg) {
            bgPaint.colorFilter = PorterDuffColorFilter(playBgColor, PorterDuff.Mode.SRC_IN)
        }
        // The loading arc uses a round-capped stroke, tinted with the same colour as the frames.
        loadingPaint.style = Paint.Style.STROKE
        loadingPaint.strokeWidth = strokeWidth.toFloat()
        loadingPaint.strokeCap = Paint.Cap.ROUND
        loadingPaint.colorFilter = PorterDuffColorFilter(playColor, PorterDuff.Mode.SRC_IN)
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

    /**
     * Only stores the state and clears timers; the visible change and any animation happen in the
     * onDraw this triggers.
     */
    private fun onStateChanged(newState: State) {
        this.oldState = state
        this.state = newState

        // Leaving LOADING makes the next spin start again from angle 0.
        if (this.oldState == State.LOADING && this.state != State.LOADING) {
            loadingStartTime = -1
        }

        // Going from PLAY to PAUSE keeps playStartTime so the pause can freeze the current frame,
        // while going from PLAY to INIT or LOADING restarts the cycle later.
        if (this.oldState == State.PLAY && this.state != State.PLAY && this.state != State.PAUSE) {
            playStartTime = -1
        }

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Content size inside the padding; all geometry below is derived from it.
        val removeWidth = w - paddingLeft - paddingRight
        val removeHeight = h - paddingTop - paddingBottom

        // A zero or negative content size leaves the previous geometry untouched.
        if (removeWidth > 0 && removeHeight > 0) {
            // Integer division applies here: a 281 px content width gives a centerX of 140.
            centerX = (removeWidth / 2).toFloat()
            centerY = (removeHeight / 2).toFloat()
            radius = centerX

            // start from identity so repeated size changes don't compound the transform
            bitmapMatrix.reset()
            val leftRightSpace: Float
            // Example: content of 280 x 280 with scale 0.5714286 maps play0 to about 160 x 160 and
            // sets leftRightSpace to 80, so a LEFT frame starts at 60 plus padding on each axis.
            if (hasPlayViewBg) {
                leftRightSpace = removeWidth * mScaleP / 2
                bitmapMatrix.postScale(
                    removeWidth * mScaleP / play0!!.width,
                    removeHeight * mScaleP / play0!!.height
                )
            } else {
                leftRightSpace = removeWidth / 2f
                Log.d(TAG, "jordan here: " + removeWidth + " " + play0!!.width.toFloat())
                bitmapMatrix.postScale(
                    removeWidth / play0!!.width.toFloat(),
                    removeHeight / play0!!.height.toFloat()
                )
            }
            // The padding is subtracted before a 180-degree rotation about the unpadded centre, so
            // the frame box at 60 - pad to 220 - pad ends at 60 + pad to 220 + pad, the same place
            // as LEFT.
            if (direction == Direction.RIGHT) {
                bitmapMatrix.postTranslate(
                    centerX - leftRightSpace - paddingLeft,
                    centerY - leftRightSpace - paddingTop
                )
                bitmapMatrix.postRotate(180f, centerX, centerY)
            } else {
                bitmapMatrix.postTranslate(
                    centerX - leftRightSpace + paddingLeft,
                    centerY - leftRightSpace + paddingTop
                )
            }

            Log.d(
                TAG,
                "rect: $removeWidth $removeHeight ${play0!!.width} ${play0!!.height}"
            )
            // The loading arc bounds form a square of side 15/28 of the content width, centred in
            // the content box; for 280 px the half side is 75, giving 65 to 215 plus padding.
            val length = removeWidth.toFloat() * 15 / 28 / 2
            loadingRectF.left = centerX - length + paddingLeft
            loadingRectF.top = centerY - length + paddingTop
            loadingRectF.right = centerX + length + paddingLeft
            loadingRectF.bottom = centerY + length + paddingTop
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each branch draws its background first and then the foreground; only PLAY and LOADING
        // request another frame.
        when (state) {
            // Idle state: background plus the static play3 frame, with no animation.
            State.INIT -> {
                run {
                    val playBgImg = this.playBgImg
                    if (null != playBgImg) {
                        canvas.drawBitmap(playBgImg, bgImgBitmapMatrix, bgPaint)
                    } else if (hasPlayViewBg) {
                        canvas.drawCircle(centerX + paddingLeft, centerY + paddingTop, radius, bgPaint)
                    }
                    canvas.drawBitmap(play3!!, bitmapMatrix, bitmapPaint)
                }
            }

            State.PLAY, State.PAUSE -> {
                // One timestamp is taken per draw so that the resume shift and the phase below
                // agree.
                val sst = System.currentTimeMillis()
                // Resuming from a frozen pause: for example, pausing at offset 1000 and resuming
                // at time T gives a playStartTime of T - 1000, so the cycle continues from 1000
                // ms.
                if (state == State.PLAY && leftStartTime >= 0) {
                    playStartTime = sst - leftStartTime
                    leftStartTime = -1
                }
                // The first draw after a start or a reset begins the cycle at offset 0.
                if (playStartTime < 0) {
                    playStartTime = sst
                }

                val playBgImg = this.playBgImg
                if (null != playBgImg) {
                    canvas.drawBitmap(playBgImg, bgImgBitmapMatrix, bgPaint)
                } else if (hasPlayViewBg) {
                    canvas.drawCircle(centerX + paddingLeft, centerY + paddingTop, radius, bgPaint)
                }

                // While paused, the offset stored on the first paused draw is reused, so repeated
                // redraws keep showing the same frame.
                val duration = if (state == State.PAUSE && leftStartTime >= 0) leftStartTime
                else (sst - playStartTime) % DURATION_PLAY_PHASE3
                // The cycle lasts 1600 ms in four 400 ms steps. An offset of 2000 gives 400, which
                // is not above 400, so play0 is shown; an offset of 1000 shows play2.
                if (duration > DURATION_PLAY_PHASE2) {
                    canvas.drawBitmap(play3!!, bitmapMatrix, bitmapPaint)
                } else if (duration > DURATION_PLAY_PHASE1) {
                    canvas.drawBitmap(play2!!, bitmapMatrix, bitmapPaint)
                } else if (duration > DURATION_PLAY_PHASE0) {
                    canvas.drawBitmap(play1!!, bitmapMatrix, bitmapPaint)
                } else {
                    canvas.drawBitmap(play0!!, bitmapMatrix, bitmapPaint)
                }

                // Playing keeps scheduling redraws, while pausing stops them and records the
                // current offset.
                if (state == State.PLAY) {
                    invalidate()
                } else {
                    leftStartTime = duration
                }
            }

            State.LOADING -> {
                val cst = System.currentTimeMillis()
                if (loadingStartTime < 0) {
                    loadingStartTime = cst
                }

                // Example: 200 ms into the loading spin gives a start angle of 200 * 360 / 800 =
                // 90 degrees, with a fixed 270-degree sweep.
                val loadingDuration = (cst - loadingStartTime) % DURATION_LOADING
                run {
                    // Loading draws only a background image, never the circle.
                    val playBgImg = this.playBgImg
                    if (null != playBgImg) {
                        canvas.drawBitmap(playBgImg, bgImgBitmapMatrix, bgPaint)
                    }
                }
                canvas.drawArc(loadingRectF, loadingDuration * 360f / DURATION_LOADING, 270f, false, loadingPaint)

                invalidate()
            }
        }
    }

    companion object {
        const val TAG = "PlayView"
        const val SCALE_DEFAULT: Float = 0.5714286f
        /**
         * Thresholds for the play cycle in ms; the frame changes after each 400 ms.
         */
        const val DURATION_PLAY_PHASE0: Long = 100 * 4
        const val DURATION_PLAY_PHASE1: Long = 100 * 8
        const val DURATION_PLAY_PHASE2: Long = 100 * 12
        const val DURATION_PLAY_PHASE3: Long = 100 * 16
        const val DURATION_PLAY_SINGLE: Long = DURATION_PLAY_PHASE0

        /**
         * Duration in ms of one full loading rotation.
         */
        const val DURATION_LOADING: Long = 100 * 8
    }
}
