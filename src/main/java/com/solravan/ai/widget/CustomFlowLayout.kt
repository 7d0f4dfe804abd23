/*
 * Lays children out left to right in rows, wrapping to a new row when the next child, margins
 * included, would pass the available width. Rows are either left-aligned or centred. onMeasure
 * measures every child, groups the children into rows and records each row's views, height and
 * used width in three parallel lists. onLayout then reads those lists to place each child, so it
 * depends on the last measure pass. Unless both measure specs are EXACTLY, the container reports
 * the sum of the row heights and at least the offered width.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.solravan.ai.R

/**
 * @desc: 自定义流式布局
 */
class CustomFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "CustomFlowLayout"

        /**
         * Values of the layout_style attribute. NORMAL starts every row at the left edge, CENTER
         * centres each row by its used width, and any other value acts like NORMAL.
         */
        const val NORMAL = 0
        const val CENTER = 1
    }

    /**
     * 存储所有的View
     */
    private val mLineViews: MutableList<MutableList<View>> = ArrayList()

    /**
     * 存储每一行的最大高度
     */
    private val mLineHeight: MutableList<Int> = ArrayList()

    /**
     * Holds the sum of child widths plus horizontal margins for each row, indexed like mLineViews.
     * It is used only to centre rows in onLayout.
     */
    private val mLineViewWidths: MutableList<Int> = ArrayList()

    /** 布局方式 */
    private var mLayoutStyle: Int = NORMAL
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val defaultAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomFlowLayout)
        mLayoutStyle = defaultAttrs.getInt(R.styleable.CustomFlowLayout_layout_style, NORMAL)
        defaultAttrs.recycle()
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * require. Children added in code must carry MarginLayoutParams too, or the cast throws.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Row data is rebuilt from scratch on every measure, so rows from an earlier pass never
        // reach onLayout.
        mLineViews.clear()
        mLineHeight.clear()
        mLineViewWidths.clear()

        // 子个数
        var count = childCount

        // The available row width is the spec's size, whatever its mode.
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        var realWidth = 0
        var realHeight = 0

        // When both specs are EXACTLY, the children are still measured and the lines recorded
        // for onLayout, but the container keeps the exact size.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // 精确模式下，只需要按照父布精确的推荐值即可。千万不要去以精确模式推荐的值为基础在此累加子View的宽和高了，那样会变成WRAP_CONTENT模式
        }
        run {
            // stash当前这一行最大的宽度
            var widthCurrentLine = 0
            var heightCurrentLine = 0
            var viewsEachLine: MutableList<View> = ArrayList()
            for (i in 0 until count) {
                val view = getChildAt(i)
                //  测量每一个child的宽和高
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
                val lp = view.layoutParams as MarginLayoutParams
                // child占的宽 child左边距和有边距都得算上
                val viewWidth = view.measuredWidth + lp.leftMargin + lp.rightMargin
                // child占的高 child上边距和下边距都得算上
                val viewHeight = view.measuredHeight + lp.topMargin + lp.bottomMargin

                // 如果需要换行
                if (widthCurrentLine + viewWidth > width) {
                    // 对比得到整个View的宽度
                    realWidth = Math.max(widthCurrentLine, width)
                    // 每一行的高度累加至整个View的高度
                    realHeight += heightCurrentLine

                    // 保存当前行的高度
                    mLineHeight.add(heightCurrentLine)
                    mLineViewWidths.add(widthCurrentLine)
                    mLineViews.add(viewsEachLine)

                    // 重置换行的偏移
                    widthCurrentLine = viewWidth
                    heightCurrentLine = viewHeight
                    viewsEachLine = ArrayList()
                    viewsEachLine.add(view)
                } else {
                    // 不换行则将当前的view叠加到当前行上
                    widthCurrentLine += viewWidth
                    heightCurrentLine = Math.max(heightCurrentLine, viewHeight)
                    viewsEachLine.add(view)
                }
                // 如果是最后一个,则保存最后一行
                if (i == count - 1) {
                    mLineViews.add(viewsEachLine)
                    realWidth = Math.max(realWidth, width)
                    realHeight += heightCurrentLine
                    // 保存当前行的高度
                    mLineHeight.add(heightCurrentLine)
                    mLineViewWidths.add(widthCurrentLine)
                }
            }
            // In every other mode combination the computed size replaces the spec size, even when
            // one dimension is EXACTLY.
            if (!(widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY)) {
                width = realWidth
                height = realHeight
            }
        }
        // 设置容器的宽高
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Running top of the current row. Rows stack downward from 0 with no padding applied.
        var height = 0
        // 行数
        val lineNums = mLineViews.size
        for (row in 0 until lineNums) {
            // 当前行的最大高度
            val heightMax = mLineHeight[row]
            val lineViews = mLineViews[row]
            val count = lineViews.size

            // 每一行的第一个child可能会有偏移
            var left = when (mLayoutStyle) {
                NORMAL -> {
                    0
                }

                // Example: a measured width of 300 and a row using 240 give a left offset of 30.
                CENTER -> {
                    (measuredWidth - mLineViewWidths[row]) / 2
                }

                else -> {
                    0
                }
            }
            // 依次布局每一个View的上下左右
            for (j in 0 until count) {
                val view = lineViews[j]
                val lp = view.layoutParams as MarginLayoutParams
                // Each child is placed inside its margins, and left advances by its full width
                // with margins, matching how the row width was summed in onMeasure.
                val lc = left + lp.leftMargin
                val tc = height + lp.topMargin
                val rc = lc + view.measuredWidth
                val bc = tc + view.measuredHeight
                // 布局View
                view.layout(lc, tc, rc, bc)
                left += view.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // 增加当前View的高度至下一个View的top
            height += heightMax
        }
    }
}
