/*
 * Draws a month calendar as a custom View, with a header row of weekday labels and then one row
 * per week, each date centered in a grid cell. updateData stores the month's starting column, its
 * length, today's date and the streak list, then asks for a redraw. onDraw works out the row count
 * and cell height from those values before painting. onSizeChanged must have run so that gridW,
 * circleR and h hold real sizes. Dates found in the streak list get a filled circle, today gets a
 * lighter circle, and other dates are drawn as plain text.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.common.foundation.utils.DateUtil
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.data.bean.StreakDay
import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var h = 0
    var w = 0
    /**
     * Width of one of the seven columns in pixels, set in onSizeChanged as w / 7; integer division
     * drops any remainder at the right edge.
     */
    var gridW = 0
    /**
     * Cell height. onDraw resets it to h / totalRow because onSizeChanged only sees whatever
     * totalRow held at that time.
     */
    var gridH = 0
    var rect: Rect = Rect()

    // 画圆形的半径
    var circleR = 0f
    var circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    //画今日的圆
    var todayCirclePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var numPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Widths of a one-digit and a two-digit number, used to center every date instead of measuring
     * each date's own text.
     */
    var num1Length = 0f
    var num2Length = 0f
    val numMetrics: Paint.FontMetrics
    var numH = 0f

    var titlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Width of the first weekday label only; every label is centered with this same width.
     */
    var titleLength = 0f
    val titleArr: Array<CharSequence>
    val titleMetrics: Paint.FontMetrics
    // 标题行高
    var titleH = 0f
    var borderH: Int

    var testPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 日历开始的那天是星期几
    private var dayOfWeek = -1
    // 这个月有多少天
    private var dayOfMonth = -1
    // 总共有几行
    private var totalRow = 1
    /**
     * Check-in days, matched against dates through dlDay in onDraw.
     */
    private var streakDayList: List<StreakDay>? = null
    // 这个月的第几号
    private var currDay: Int = -1
    /**
     * 更新数据
     */
    fun updateData(year: Int, month: Int, streakDayList: List<StreakDay>?) {
        val calendar = Calendar.getInstance()
        val currYear = calendar.get(Calendar.YEAR)
        val currMonth = calendar.get(Calendar.MONTH) + 1
        val currDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Pads the month to two digits so the string fits yyyy-MM-dd; for example, month 3 becomes
        // "03" and the string ends in "-03-01".
        val startDate = (month.let {
            if (it >= 10) {
                month.toString()
            } else {
                "0$it"
            }
        }).let {
            "$year-$it-01"
        }
        // Parsing the first of the month moves the calendar there, so DAY_OF_WEEK reads the
        // month's starting weekday; subtracting 1 maps Calendar's Sunday (1) to column 0.
        calendar.time = SimpleDateFormat("yyyy-MM-dd").parse(startDate)

        // 日历开始的那天是星期几
        dayOfWeek = calendar[Calendar.DAY_OF_WEEK] - 1
        // 这个月有多少天
        dayOfMonth = DateUtil.getDaysOfMonth(year, month)
        // Today is highlighted only when the shown year and month are the current ones; -1 matches
        // no date in 1..dayOfMonth.
        this.currDay = if(currYear==year && currMonth == month){
            currDay
        }else{
            -1
        }

        this.streakDayList = streakDayList
        // Only a redraw is requested, because the view's size depends on the width alone.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            gridW = (w / 7)
            val pxF = UIHelper.dp2pxF(15).coerceAtLeast((gridW/ 2).toFloat())
            gridH = (h / totalRow)
            // The radius is half a column capped at 15dp; for example, gridW 100 gives min(50,
            // 15dp).
            circleR = (gridW / 2).toFloat().coerceAtMost(UIHelper.dp2pxF(15))
            this.w = w
            this.h = h
            rect.right = w
            rect.bottom = h
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeW = MeasureSpec.getSize(widthMeasureSpec)
        val sizeH = MeasureSpec.getSize(heightMeasureSpec)
        // The width's size becomes an EXACTLY height spec, so the height is measured from the
        // width and the cell height shrinks as week rows are added.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            sizeW, MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The count restarts at 1 for the weekday header row, and the loop adds a row each time a
        // date wraps past column 6.
        totalRow = 1
        // 先求出来总共有几行
        val day1InWeek = dayOfWeek
        // 是第几行
        var row = totalRow
        // 是星期几
        var week = day1InWeek
        // Example: a 31-day month starting in column 3 wraps after days 4, 11, 18 and 25, which
        // gives row 5. Day 31 then leaves week at 6, so one more row is added, for 6 in total: the
        // header plus 5 weeks.
        for (i in 1..dayOfMonth) {
            if (week >= 6) {
                row++
                week = 0
            } else {
                week++
            }
        }
        // 最后一周没填满，也算一行
        if (week > 0) {
            // If the last date sits in column 6, the wrap has already reset week to 0, so no extra
            // row is added.
            row++
        }

        totalRow = row
        // The cell height is recomputed here because only now is the real row count known.
        gridH = (h / totalRow)

        // 排序
        val sortedDatas = streakDayList?.sortedBy { it.dlDay }

        //绘制星期标题
        for (i in 0..6) {
            val dayX = gridW * i + gridW / 2  // 日期数的x坐标
            val striker = titleArr[i].toString()
            val x = (dayX - (titleLength / 2)).toFloat()
            // Titles occupy row 0; subtracting the negative ascent turns the vertically centered
            // top into a text baseline.
            val y = (gridH - titleH) / 2 - titleMetrics.ascent
            canvas.drawText(striker, x, y, titlePaint)
        }
        week = day1InWeek
        // 下一条待匹配的打卡数据下标
        var dataIndex = 0
        // 日期的行数
        var rowIndex = 0

        for (dayIndex in 1..dayOfMonth) {
            // Entries are sorted, so they are consumed in date order and a date matches only the
            // entry at dataIndex. On the same date, the streak circle takes priority over the
            // today circle.
            if (!sortedDatas.isNullOrEmpty() && dataIndex < sortedDatas.size && sortedDatas[dataIndex].dlDay == dayIndex) {
                //绘制打卡的圆圈
                var cx = (gridW * week + gridW / 2).toFloat()
                // rowIndex + 1 skips the title row.
                var cy = (gridH * (rowIndex + 1) + gridH / 2).toFloat()
                canvas.drawCircle(cx, cy, circleR, circlePaint)
                numPaint.color = context.resources.getColor(R.color.white)
                dataIndex++
            } else if (currDay == dayIndex) {
                //绘制今日的圆圈
                var cx = (gridW * week + gridW / 2).toFloat()
                var cy = (gridH * (rowIndex + 1) + gridH / 2).toFloat()
                canvas.drawCircle(cx, cy, circleR, todayCirclePaint)
                numPaint.color = context.resources.getColor(R.color.white)
            }else {
                // numPaint is shared by all dates, so each branch sets its color before the text
                // is drawn.
                numPaint.color = context.resources.getColor(R.color._323c50)
            }
            val strDate = dayIndex.toString()
            val dayX = gridW * (week)  + gridW / 2  // 日期数的x坐标
            // The text is centered vertically in its cell: the cell top plus half the spare height
            // gives the glyph top, and subtracting ascent gives the baseline.
            val dayY = gridH * (rowIndex + 1) + (gridH - numH) / 2 - numMetrics.ascent
            // Dates 1–9 are centered with the one-digit width, and later dates with the two-digit
            // width.
            val x = if (dayIndex < 10) {
                dayX - (num1Length / 2)
            } else {
                dayX - (num2Length / 2)
            }.toFloat()
            val y = dayY
            canvas.drawText(strDate, x, y, numPaint)

            // 换至下一个位置
            if (week >= 6) {
                // Stepping past column 6 wraps to column 0 of the next week row, matching the
                // stepping used to count rows above.
                week = 0
                rowIndex++
            } else {
                week++
            }
        }
    }

    companion object {
        const val TAG = "CalendarView"
    }

    init {
        // The custom font is applied only if it loads; otherwise both paints keep the default
        // typeface.
        val typeface = ResourcesCompat.getFont(context, R.font.honor_sans_medium)
        if (typeface != null) {
            numPaint.setTypeface(typeface)
            titlePaint.setTypeface(typeface)
        }
        testPaint.color = context.resources.getColor(R.color._ff5a5a)
        //绘制星期标题
        titlePaint.textSize = UIHelper.sp2pxF(12).toFloat()
        titlePaint.color = context.resources.getColor(R.color._8e95a3)
        titleArr = context.resources.getTextArray(R.array.week_abbr)
        titleLength = titlePaint.measureText(titleArr[0].toString())
        titleMetrics = titlePaint.fontMetrics
        // The metrics are read after the text size is set, so onDraw can center text without
        // measuring it again.
        titleH = titleMetrics.descent - titleMetrics.ascent
        //绘制日期数
        numPaint.textSize = UIHelper.sp2pxF(14).toFloat()
        numPaint.color = context.resources.getColor(R.color._323c50)
        num1Length = numPaint.measureText("2")
        num2Length = numPaint.measureText("22")
        numMetrics = numPaint.fontMetrics
        numH = numMetrics.descent - numMetrics.ascent
        circlePaint.color = context.resources.getColor(R.color.color_FFFC6082)
        todayCirclePaint.color = context.resources.getColor(R.color._ebf1f6)

        borderH = UIHelper.dp2px(6)
    }
}
