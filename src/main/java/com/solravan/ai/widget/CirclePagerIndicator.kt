/*
 * Draws a centered row of dots with one highlighted, in a style read from XML: plain circles, a
 * selected pill among circles, or a larger selected circle. setIndicatorCount triggers both a new
 * measure and a redraw, while setSelectedItem only redraws. onMeasure and onDraw use the same
 * width formulas, so the row fills the measured width. The cpi_radius value acts as a dot's
 * diameter.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solravan.ai.R

class CirclePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    companion object {
        const val TAG = "CirclePagerIndicator"
    }


    /**
     * One paint is shared by every item, and onDraw sets its color before drawing each shape.
     */
    private val dotPaint : Paint

    //默认大小
    private val radius :Int
    //默认颜色
    private val normalColor : Int
    //选中颜色
    private val selectedColor : Int
    //间隔
    private val itemSpace : Int
    //类型 0 为圆点模式 1 为小矩形模式 2 为大圆点模式
    private var type = 0

    //选中宽度
    private var mSelectItemWidth = 0

    //宫格量
    private var mIndicatorCount = 0

    //当前选中第几个宫格
    private var mCurrentSelectedNum = 0

    init {

        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePagerIndicator)
        radius = mTypeArray.getDimensionPixelSize(R.styleable.CirclePagerIndicator_cpi_radius, 0)
        normalColor =
            mTypeArray.getColor(R.styleable.CirclePagerIndicator_cpi_normal_color, Color.WHITE)
        selectedColor =
            mTypeArray.getColor(R.styleable.CirclePagerIndicator_cpi_selected_color, Color.WHITE)
        itemSpace =
            mTypeArray.getDimensionPixelSize(R.styleable.CirclePagerIndicator_cpi_item_space, 0)
        type = mTypeArray.getInt(R.styleable.CirclePagerIndicator_cpi_type, 0)
        // Without cpi_selected_width, the selected item is as wide as an ordinary dot.
        mSelectItemWidth =
            mTypeArray.getDimensionPixelSize(R.styleable.CirclePagerIndicator_cpi_selected_width, radius)

        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint.color = normalColor

        mTypeArray.recycle()
    }


    /**
     * The size ignores the parent's measure specs. For example, type 0 with 3 dots, cpi_radius 10
     * and spacing 6 measures 3*10 + 2*6 = 42 by 10. Type 2 is as tall as the selected circle. With
     * a count of 0, one spacing is subtracted, and coerceAtLeast(0) keeps the width from going
     * negative.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        when(type){
            1 ->{ setMeasuredDimension(((mIndicatorCount - 1) * radius + mSelectItemWidth + (mIndicatorCount - 1)  * itemSpace).coerceAtLeast(0) , radius) }
            2 ->{ setMeasuredDimension( (radius * (mIndicatorCount-1) + mSelectItemWidth + itemSpace * (mIndicatorCount-1)).coerceAtLeast(0), mSelectItemWidth) }
            else -> {setMeasuredDimension((radius * mIndicatorCount + itemSpace * (mIndicatorCount-1)).coerceAtLeast(0) , radius)}
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 宫格量设置
     */
    fun setIndicatorCount(gridNum : Int){
        // The count changes the width, so the layout must be redone as well as redrawn.
        mIndicatorCount = gridNum
        requestLayout()
        invalidate()
    }


    /**
     * 选中第几个宫格
     */
    fun setSelectedItem(currentSelect : Int ){
        // The view redraws only when the index changes. An index outside 0 until the count leaves
        // every dot in the normal color.
        if (mCurrentSelectedNum != currentSelect){
            mCurrentSelectedNum = currentSelect
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)



        // Half of cpi_radius; this is the radius of each unselected circle.
        val drawRadius = radius / 2f


        when(type){
            1 -> {
                //小矩形模式
                var beginX = (width - ( (mIndicatorCount -1) * radius + (mIndicatorCount -1) * itemSpace + mSelectItemWidth )) / 2f

                // Each item advances beginX by its own width plus the spacing. For example, 4 dots
                // with cpi_radius 8, selected width 24 and spacing 4 make a row 60 wide.
                for (i in 0 until mIndicatorCount) {
                    if (i == mCurrentSelectedNum){
                        dotPaint.color = selectedColor
                        //画圆角矩形
                        val rectF = RectF(beginX*1f, 0f, beginX + mSelectItemWidth, height*1f)
                        // The rectangle spans the view height, which onMeasure sets to cpi_radius.
                        // With a corner radius of half that height, the ends are fully round.
                        canvas.drawRoundRect(rectF, radius/2f, radius/2f, dotPaint)
                        beginX += mSelectItemWidth + itemSpace
                    }else{
                       dotPaint.color = normalColor
                       canvas.drawCircle(beginX + drawRadius, height / 2f, drawRadius, dotPaint)
                       beginX += radius + itemSpace
                    }
                }
            }
            2 -> { //大圆点模式
                var beginX = (width - (radius * (mIndicatorCount -1) + itemSpace * (mIndicatorCount -1) + mSelectItemWidth )) / 2f
                for (i in 0 until mIndicatorCount) {
                    if(i == mCurrentSelectedNum){
                        // The selected circle's diameter is the selected width, which is also the
                        // measured height.
                        dotPaint.color = selectedColor
                        //画圆
                        canvas.drawCircle(beginX + mSelectItemWidth/2f, height / 2f, mSelectItemWidth/2f, dotPaint)
                        beginX += mSelectItemWidth + itemSpace
                    }else{
                        dotPaint.color = normalColor
                        canvas.drawCircle(beginX + drawRadius, height / 2f, drawRadius, dotPaint)
                        beginX += radius + itemSpace
                    }
                }
            }
            else -> { //普通模式
                var beginX = (width- (radius * mIndicatorCount + itemSpace * (mIndicatorCount-1))) / 2f
                for (i in 0 until mIndicatorCount) {
                    dotPaint.color = if (i == mCurrentSelectedNum) selectedColor  else normalColor
                    // All items here have the same width, so each position follows from its index:
                    // in the 42-wide example, the centers lie 5, 21 and 37 past beginX.
                    canvas.drawCircle(beginX + i * (radius + itemSpace) + drawRadius, height / 2f, drawRadius, dotPaint)
                }
            }
        }


    }
}
