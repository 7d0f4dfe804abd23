/*
 * Arranges its inflated children in two rows, with item sizes and gaps taken as fractions of its
 * own size: three items centered on the top row, and the rest starting from the left margin on the
 * row below. onMeasure and onSizeChanged fill the shared size fields that onLayout then reads.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.solravan.ai.databinding.LayoutDailyCheckInGroupBinding

class DailyCheckInViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private lateinit var binding: LayoutDailyCheckInGroupBinding

    private var mItemSpaceWidth = 0

    private var mItemSpaceHeight = 0

    private var mItemWidth = 0

    private var mItemHeight = 0

    private var mleftRightMargin = 0

    init {
        binding = LayoutDailyCheckInGroupBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Children parsed from XML get margin params, though onLayout never reads their margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Sizes come straight from the specs, so this group takes whatever size it is offered. For
     * width 1000 and height 500, the gap is 76, the margin 46, the item width (1000-92-228)/4 =
     * 170, the vertical gap 42 and the item height (500-42)/2 = 229. Every child is then measured
     * at exactly 170 by 229.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)   // 获取宽度测量模式（父容器传递过来的）
        val heightMode = MeasureSpec.getMode(heightMeasureSpec) // 获取高度测量模式（父容器传递过来的）

        // 按父容器的宽高比例计算子view的尺寸与间距
        mItemSpaceWidth = (width * 0.07692307692307693).toInt()
        mItemSpaceHeight = (height * 0.0851063829787234).toInt()
        mleftRightMargin = (width * 0.046153846153846156).toInt()
        mItemWidth = (width - (mleftRightMargin * 2) - (mItemSpaceWidth * 3)) / 4
        mItemHeight = (height - mItemSpaceHeight) / 2

        // 测量所有子view的宽高
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // 测量指定的子view
            view.measure(MeasureSpec.makeMeasureSpec(mItemWidth.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mItemHeight.toInt(), MeasureSpec.EXACTLY))
        }

        // 设置当前ViewGroup的宽高属性值
        setMeasuredDimension(width, height);
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mItemSpaceWidth = (w * 0.07692307692307693).toInt()
        mItemSpaceHeight = (h * 0.0851063829787234).toInt()
        mleftRightMargin = (w * 0.046153846153846156).toInt()
        mItemWidth = (w - (mleftRightMargin * 2) - (mItemSpaceWidth * 3)) / 4
        mItemHeight = (height - mItemSpaceHeight) / 2
    }

    /**
     * Children 0 to 2 sit at top 0, placed so that the middle one is centered; with the numbers
     * above, their lefts are 169, 415 and 661. From child 3 on, the row starts at the margin, at
     * top 42+229 = 271, with lefts 46, 292, 538 and 784. The fourth item in that row ends at 954,
     * one margin short of 1000, and any further children continue past the right edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount < 1) return
        var left = 0
        var top = 0
        for (i in 0 until childCount) {
            if (i < 3) {
                left =
                    (width / 2) - (mItemWidth / 2) - mItemSpaceWidth - mItemWidth + ((mItemWidth + mItemSpaceWidth) * i)
            } else {
                left = mleftRightMargin + ((mItemWidth + mItemSpaceWidth) * (i - 3))
                top = mItemSpaceHeight + mItemHeight
            }
            val view = getChildAt(i)
            view.layout(left, top, (left + mItemWidth).toInt(), (top + mItemHeight).toInt())
        }
    }

}
