package com.common.foundation.utils.split

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.solravan.ai.data.bean.SKAudioPhonic
import com.solravan.ai.feature.chat.ChatUtil

/**
 * Draws an assessed word spell by spell (its phonics), each spell in the colour of its score when
 * [showColor] is set; characters not covered by a spell keep the text colour.
 */
class WordPhonicsSpan(
    private val context: Context,
    private val phonics: List<SKAudioPhonic>?,
    private val showColor: Boolean = false
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textColor = paint.color
        var index = start
        var drawX = x
        phonics?.forEach { phonic ->
            val spellEnd = (index + (phonic.spell?.length ?: 0)).coerceAtMost(end)
            if (spellEnd <= index) return@forEach
            if (showColor) {
                paint.color = context.resources.getColor(ChatUtil.getAssessColor(phonic.overall))
            }
            canvas.drawText(text, index, spellEnd, drawX, y.toFloat(), paint)
            drawX += paint.measureText(text, index, spellEnd)
            index = spellEnd
        }
        paint.color = textColor
        if (index < end) {
            canvas.drawText(text, index, end, drawX, y.toFloat(), paint)
        }
    }
}
