/*
 * Draws a loading spinner: a 270-degree arc stroked with a sweep gradient from startColor to
 * endColor, whose start angle advances with the time since the first frame. init reads the stroke
 * width, an optional fixed core size and the colours from XML attributes. onSizeChanged then
 * centres the gradient and fits the arc's bounding square, and onDraw turns elapsed time into an
 * angle and requests the next frame unless pause is set. The private helpers build gradient stops
 * for a percent range, reorder them around the 0.5 mark and blend ARGB colours by whole percent.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only this paint is drawn; paint below only supplies the stroke width used to inset the arc.
     */
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF: RectF = RectF()

    private var centerX = 0f
    private var centerY = 0f
    /**
     * -1 means unset; a positive pixel value fixes the arc's square side instead of fitting it to
     * the view.
     */
    private var coreSize = -1
    private var size = 0
    private var strokeHalfWidth = 0f
    private var startAngle = 0f
    private var endAngle = 0f
    /**
     * The shader reads these colours only in init and onSizeChanged, so a later assignment shows
     * only after the next size change.
     */
    var startColor = 0xff3656ff.toInt()
    var endColor = 0xffc40cc8.toInt()
    /**
     * Set to -1 in init to mark that no frame has been drawn yet.
     */
    private var startTs = 0L
    private var runDuration = 0L
    private var intervalDuration = 0L
    /**
     * Percent at which segment colours stop blending start-to-end and start blending end-to-start.
     */
    private val threshold = 85
    var pause = false
        set(value) {
            field = value
            // Unpausing asks for a frame, which starts the redraw loop that pause stopped.
            if (!value) invalidate()
        }

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.LoadingView
            )
            coreSize = ta.getDimensionPixelSize(R.styleable.LoadingView_coreSize, -1)
            paint.apply {
                // Both paints take the same width, so the inset computed from paint matches the
                // stroke actually drawn.
                strokeWidth = ta.getDimensionPixelSize(
                    R.styleable.LoadingView_strokeWidth,
                    UIHelper.dp2px(5)
                ).toFloat()
            }
            gradientPaint.strokeWidth = ta.getDimensionPixelSize(
                R.styleable.LoadingView_strokeWidth,
                UIHelper.dp2px(5)
            ).toFloat()
            Log.d(
                TAG, "str color: ${ta.hasValue(
                    R.styleable.LoadingView_startColor
                )} ${ta.hasValue(
                    R.styleable.LoadingView_endColor
                )}"
            )
            startColor = ta.getColor(
                R.styleable.LoadingView_startColor,
                resources.getColor(R.color._5161f2)
            )
            endColor = ta.getColor(
                R.styleable.LoadingView_endColor,
                resources.getColor(R.color._3656ff)
            )
            Log.d(TAG, "str color2: $startColor $endColor")
            ta.recycle()
        }
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // Without attributes, paint keeps Paint's default width of 0, so the arc is not inset at
        // all.
        strokeHalfWidth = paint.strokeWidth / 2

        gradientPaint.style = Paint.Style.STROKE
        gradientPaint.strokeCap = Paint.Cap.ROUND
        gradientPaint.setShader(
            SweepGradient(
                centerX,
                centerY,
                intArrayOf(startColor, endColor),
                floatArrayOf(0f, 1f)
            )
        )

        // Returning true consumes every touch on the spinner, so touches do not reach views
        // beneath it.
        setOnTouchListener { _, _ -> true }

        startTs = -1
        runDuration = 3500
        intervalDuration = 500
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero-sized pass keeps the previous centre and rectangle.
        if (w <= 0 || h <= 0) {
            return
        }
        centerX = (w/2).toFloat()
        centerY = (h/2).toFloat()
        // The sweep turns round the centre, known only now; init built it round the top-left corner.
        gradientPaint.setShader(
            SweepGradient(
                centerX,
                centerY,
                intArrayOf(startColor, endColor),
                floatArrayOf(0f, 1f)
            )
        )
        // With coreSize 100 in a 300x200 view, the square spans 100..200 by 50..150, inset by half
        // the stroke on each side.
        if (coreSize > 0) {
            size = coreSize
            val c = coreSize/2
            rectF.left = centerX - c + strokeHalfWidth
            rectF.top = centerY - c + strokeHalfWidth
            rectF.right = centerX + c - strokeHalfWidth
            rectF.bottom = centerY + c - strokeHalfWidth
        } else {
            // Fits the largest centred square, e.g. w=300, h=200 gives left 50 and right 250
            // before the inset; the halving is integer division.
            if (w > h) {
                size = h
                rectF.left = (w-h)/2 + strokeHalfWidth
                rectF.top = 0f + strokeHalfWidth
                rectF.right = (w+h)/2 - strokeHalfWidth
                rectF.bottom = h - strokeHalfWidth
            } else {
                size = w
                rectF.left = 0f + strokeHalfWidth
                rectF.top = (h-w)/2 + strokeHalfWidth
                rectF.right = w - strokeHalfWidth
                rectF.bottom = (h+w)/2 - strokeHalfWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The first frame only records the start time and draws nothing.
        if (startTs < 0) {
            startTs = System.currentTimeMillis()
        } else {
            val offset = System.currentTimeMillis() - startTs
            // progress within one run+interval cycle; the arc turns twice per run
            val param = ((offset%(intervalDuration+runDuration))*100/runDuration).toDouble()/100
            startAngle = (param*360*2).toFloat()
            canvas.drawArc(rectF, startAngle, 270f, false, gradientPaint)
        }

        // Asking for another frame on every draw, unless paused, is what keeps the arc moving.
        if (!pause) {
            invalidate()
        }
    }


    /**
     * Fills [colorList] and [posList] with the gradient stops for a segment,
     * then remaps the positions so that the 0.5 mark becomes the start of the sweep.
     */
    private fun getGradientPosArr(
        sPercent: Int,
        ePercent: Int,
        colorList: MutableList<Int>,
        posList: MutableList<Float>,
        posStart: Float,
        posEnd: Float
    ) {
        colorList.clear()
        posList.clear()
        // A segment wholly below the threshold blends start to end; wholly above it, end to start;
        // one that spans it gets a pure endColor stop in between.
        if (ePercent <= threshold) {
            colorList.add(getColorPercent(startColor, endColor, sPercent))
            colorList.add(getColorPercent(startColor, endColor, ePercent))
            posList.add(posStart)
            posList.add(posEnd)
        } else if (sPercent >= threshold) {
            colorList.add(getColorPercent(endColor, startColor, sPercent))
            colorList.add(getColorPercent(endColor, startColor, ePercent))
            posList.add(posStart)
            posList.add(posEnd)
        } else {
            colorList.add(getColorPercent(startColor, endColor, sPercent))
            posList.add(posStart)
            colorList.add(endColor)
            // The split point is proportional, e.g. sPercent 80, ePercent 90, posStart 0.2, posEnd
            // 0.4 gives 50 percent, so 0.3.
            posList.add(posStart + (posEnd - posStart) * (((threshold - sPercent)*100/(ePercent-sPercent)).toFloat()/100))
            colorList.add(getColorPercent(endColor, startColor, ePercent))
            posList.add(posEnd)
        }
        // Stops wholly before or after 0.5 are stretched to fill 0..1 and padded with transparent
        // stops at both ends.
        if (posEnd < 0.5f) {
            for (i in posList.indices) {
                posList[i] = posList[i] * 2
            }
            colorList.add(0, Color.TRANSPARENT)
            posList.add(0, 0f)
            colorList.add(Color.TRANSPARENT)
            posList.add(1.0f)
        } else if (posStart > 0.5f) {
            for (i in posList.indices) {
                posList[i] = (posList[i] - 0.5f) * 2
            }
            colorList.add(0, Color.TRANSPARENT)
            posList.add(0, 0f)
            colorList.add(Color.TRANSPARENT)
            posList.add(1.0f)
        } else {
            // first stop past 0.5, or the last stop if there is none
            var insertIndex = 0
            for (index in posList.indices) {
                insertIndex = index
                if (posList[index] > 0.5f) {
                    break
                }
            }
            // A colour blended at 0.5 is inserted so the sweep has a stop exactly there.
            val perPos = 0.5f
            val preIndex = insertIndex-1
            colorList.add(
                insertIndex, getColorPercent(
                    colorList[preIndex],
                    colorList[insertIndex],
                    ((perPos - posList[preIndex])*100/(posList[insertIndex]-posList[preIndex])).toInt()
                )
            )
            posList.add(insertIndex, perPos)

            // stops from 0.5 onwards come first, followed by the ones up to 0.5
            val colorList2 = mutableListOf<Int>()
            val posList2 = mutableListOf<Float>()
            // The 0.5 stop is copied twice, ending up at both 0 and 1; e.g. [0.3, 0.7] becomes
            // [0.3, 0.5, 0.7] and then [0, 0.4, 0.6, 1.0].
            for (index in insertIndex until posList.size) {
                colorList2.add(colorList[index])
                posList2.add((posList[index] - 0.5f) * 2)
            }
            for (index in 0..insertIndex) {
                colorList2.add(colorList[index])
                posList2.add(posList[index] * 2)
            }
            colorList.clear()
            posList.clear()
            colorList.addAll(colorList2)
            posList.addAll(posList2)
        }
    }

    /**
     * Blends each 8-bit channel on its own, so 0 returns colorStart and 100 returns colorEnd; the
     * channels are shifted back into place and summed.
     */
    private fun getColorPercent(colorStart: Int, colorEnd: Int, perCent: Int): Int {
        val a = getIntPercent(
            perCent,
            colorStart.ushr(24).and(0xff),
            colorEnd.ushr(24).and(0xff)
        )
        val r = getIntPercent(
            perCent,
            colorStart.ushr(16).and(0xff),
            colorEnd.ushr(16).and(0xff)
        )
        val g = getIntPercent(
            perCent,
            colorStart.ushr(8).and(0xff),
            colorEnd.ushr(8).and(0xff)
        )
        val b = getIntPercent(
            perCent,
            colorStart.ushr(0).and(0xff),
            colorEnd.ushr(0).and(0xff)
        )
        return (a.shl(24) + r.shl(16) + g.shl(8) + b.shl(0)) // ARGB
    }

    private fun getIntPercent(curr: Int, start: Int, end: Int): Int {
        // Integer division truncates toward zero, e.g. start 200, end 0, curr 25 gives 200 +
        // (-5000/100) = 150.
        return start + (end - start)*curr/100
    }

    /**
     * Joins the four channels as decimal text, alpha first, with no separator between them.
     */
    private fun getPrintedInt(v: Int): String {
        return "" +
                "${v.ushr(24).and(0xff)}" +
                "${v.ushr(16).and(0xff)}" +
                "${v.ushr(8).and(0xff)}" +
                "${v.ushr(0).and(0xff)}"
    }

    companion object {
        const val TAG = "LoadingView"
    }
}
