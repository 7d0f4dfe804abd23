/*
 * A span that draws base characters with furiganaText centered above them in the smaller
 * furiganaTextSize. getSize calls measureRun, which saves the base font size, the base width, the
 * ruby width, the span width and the ruby offset in fields. draw reads those fields, so it needs
 * an earlier getSize made with the same paint size. getSize also raises the line's ascent and top
 * to make room for the ruby. draw centers the whole run when lineItemList is empty; otherwise it
 * spaces the characters evenly and colors and underlines each one that has a LineItem under its
 * index.
 */
package com.common.foundation.utils.split

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path

import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px

import java.util.HashMap
import kotlin.math.max

open class PinYinSpan2(private val furiganaTexts: String,
                  private val furiganaTextSizes: Float,
                  val furiganaStarts: Int = -1,
                  val furiganaEnds: Int = -1,
                  var needShowLines: Boolean = false,
                  val lineItemLists: HashMap<String, LineItem> = hashMapOf(),
                  val contexts: Context,
                  private val isLines: Boolean = false): BaseWordSpan(furiganaTexts, furiganaTextSizes, furiganaStarts, furiganaEnds, needShowLines, lineItemLists, contexts, isLines) {
    private var useColor = false
    private var underline = false
    private var color = 0
    private var fontSize = 0f
    private var newRubyWidth = 0f
    private var newTextWidth = 0f
    private var rubyWidth = 0f
    private var textWidth = 0f
    private var widthDiff = 0f
    private var relativeLength: RelativeLength = RelativeLength.UNKNOWN
    private var extraSkip = 0f
    private var enoughSpaceLeft = false
    private var spaceLeft = 0f
    private var consecutiveRuby = false
    private var fm: Paint.FontMetrics? = null
    private val path = Path()
    /**
     * Returns the space left of the ruby text.
     */
    fun getSpaceLeft(): Float {
        return spaceLeft
    }

    /**
     * Returns how much wider the ruby text is than the base text, 0 if it is not wider.
     */
    fun getExceededWidth(): Float {
        return max(0f, newRubyWidth - newTextWidth)
    }

    private var measureSize = 0f
    private var furiganaLength = 0
    private var offsetX = 0f
    /**
     * Base width assumes each character is fontSize wide. Example: size 20 and 2 characters give
     * 40; a 50px ruby gives measureSize 50 plus 2dp; a 30px ruby gives 40. offsetX then centers
     * the ruby within measureSize.
     */
    private fun measureRun(paint: Paint, text: CharSequence, start: Int, end: Int) {
        furiganaLength = furiganaText.length
        fontSize = paint.textSize
        textWidth = fontSize * (end - start)

        // Base font metrics, kept so draw can place the ruby above the base glyphs.
        fm = paint.fontMetrics
        // The paint is switched to the ruby size only to measure, then set back so the caller's
        // paint is unchanged.
        paint.textSize = furiganaTextSize

        // Measure ruby text
        rubyWidth = paint.measureText(furiganaText)

        paint.textSize = fontSize

        measureSize = if (rubyWidth >= textWidth) {
            rubyWidth + dip2px(contexts, 2f)
        } else {
            textWidth
        }

        offsetX = (measureSize - rubyWidth) / 2
    }

    companion object {
        private const val TAG = "PinYinSpan2"
        private const val FACTORL = 0.5f
        private const val FONTSIZE_SCALE = 0.5f
        private const val FACTORS = 0.2f
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // An empty range takes no width and leaves fm alone.
        if (start >= end) {
            return 0
        }
        measureRun(paint, text, start, end)
        if (fm != null) {
            // Reserve room above the text for the ruby line
            val originalTextSize = paint.textSize
            paint.textSize = furiganaTextSize
            // getFontMetricsInt returns the ruby font's line spacing; that plus 2dp is subtracted
            // from ascent and top, which are negative, so the line grows upward by that much.
            val ascent = paint.getFontMetricsInt(paint.fontMetricsInt) + dp2px(contexts, 2f)
            paint.textSize = originalTextSize
            fm.ascent -= ascent
            fm.top -= ascent
        }
        return measureSize.toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (start >= end) {
            return
        }

        // The base font's top is negative, so the ruby baseline sits above the text; 1f applies
        // only when getSize has not yet set fm.
        val dy = fm?.top ?: 1f

        if (lineItemList.isEmpty()) {
            canvas.drawText(text, start, end,
                (x + (measureSize - textWidth) / 2), y.toFloat(), paint)
        } else {
            // The spare width is split into one gap per character plus one. Example: measureSize
            // 70, 2 characters of size 20: 30 / 3 = 10, so the characters start at x+10 and x+40.
            val mSpace = (measureSize - textWidth) / (end - start + 1)       // 总共可空间 - 文字宽度 / 空间数量
            for(positionIndex in start until end) {
                // Entries are keyed by the character's index within the full text, written as a
                // string; characters without an entry are drawn plain.
                val lineItem = lineItemList[positionIndex.toString()]
                if (lineItem != null) {
                    val saveColor = paint.color
                    val saveStyle = paint.style
                    val saveStrokeWidth = paint.strokeWidth

                    paint.isAntiAlias = true
                    paint.color = lineItem.textColor

                    canvas.drawText(text, positionIndex, positionIndex+ 1, (x + (mSpace +  fontSize) * (positionIndex - start) + mSpace), y.toFloat(), paint)
                    paint.color = lineItem.lineColor // 虚线颜色
                    paint.style = Paint.Style.STROKE
                    // With a null context, the stroke keeps the paint's current width.
                    context?.let {
                        paint.strokeWidth = dip2px(it, 2.0f).toFloat()
                    }
                    if (!isLine) {
                        paint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                        path.reset()
                        path.moveTo(x + (fontSize + mSpace) * (positionIndex - start) + mSpace, y.toFloat() + paint.descent())
                        path.lineTo(x + (fontSize + mSpace) * (positionIndex - start) + mSpace + fontSize, y.toFloat() + paint.descent())
                        canvas.drawPath(path, paint)
                    } else {
                        // The solid line starts at the character's slot before its leading gap and
                        // ends after the following gap, so it is wider than the dashed line, which
                        // covers only fontSize.
                        canvas.drawLine(x + (fontSize + mSpace) * (positionIndex - start), y.toFloat()+paint.descent(),
                            x + (fontSize + mSpace) * (positionIndex - start + 1) + mSpace, y.toFloat()+paint.descent(), paint)
                    }
                    // Each styled character puts the paint back, so the next character and the
                    // ruby start from the incoming state.
                    paint.color = saveColor
                    paint.pathEffect = null
                    paint.strokeWidth = saveStrokeWidth
                    paint.style = saveStyle
                } else {
                    canvas.drawText(text, positionIndex, positionIndex+1,
                        (x + (mSpace +  fontSize) * (positionIndex - start) + mSpace), y.toFloat(), paint)
                }
            }
        }

        paint.textSize = furiganaTextSize
        // The ruby is drawn in the paint's incoming color at offsetX, and then the base size is
        // restored.
        canvas.drawText(furiganaText, 0, furiganaLength, (x + offsetX), y + dy, paint)
        paint.textSize = fontSize
    }

    enum class RelativeLength {
        UNKNOWN, NORMAL, TOO_LONG, TOO_SHORT
    }
}
