/*
 * Dims everything this view covers with a translucent layer and cuts a rounded see-through window
 * around target views, stepping through a list of Task entries one tap at a time. setTasks stores
 * the list and posts applyTask. applyTask turns the current task into window edges, moves a
 * guideline, the text and the pin to match, and redraws. onClick advances the index and calls
 * applyTask again. After the last task the view hides itself and notifies the Callback.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

class HighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), View.OnClickListener {

    companion object {
        const val TAG = "HighlightView"
        const val TEXT_POSITION_BOTTOM = 1
        const val TEXT_POSITION_TOP = 0
    }

    interface Callback {
        fun onHighlightTasksDone()
    }

    /**
     * Each edge of the window comes from its own view, so one task can span several views; a null
     * view leaves that edge as the previous task or the initial value set it.
     */
    data class Task(
        val leftView: View? = null,
        val topView: View? = null,
        val rightView: View? = null,
        val bottomView: View? = null,
        val text: String,
        val textBias: Float = 0.5f
    ) {}

    /**
     * Has no value until setTasks runs, so a tap before that throws when applyTask reads it.
     */
    lateinit var taskList: List<Task>
    var currTaskPos: Int = 0
    var padding = UIHelper.dp2px(10)
    var radius = UIHelper.dp2pxF(12)
    var parentView: View? = null
    /**
     * Window edges, in parentView's coordinates, are drawn directly on this view's canvas and
     * carry over from task to task.
     */
    private var rectLeft = 100f
    private var rectTop = 100f
    private var rectRight = 1000f
    private var rectBottom = 1000f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPosition = TEXT_POSITION_BOTTOM
    private val guideline get() = findViewById<Guideline>(R.id.shader_guideline)
    private val pin get() = findViewById<ImageView>(R.id.shader_pin)
    private val shaderTv get() = findViewById<TextView>(R.id.shader_tv)
    var callback: Callback? = null

    init {
        // A ViewGroup skips onDraw by default; without this the dim layer would never be painted.
        setWillNotDraw(false)
        setOnClickListener(this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightView)
        textPosition =
            typedArray.getInt(R.styleable.HighlightView_text_position, TEXT_POSITION_BOTTOM)
        typedArray.recycle()
    }

    fun setTasks(parentView: View? = null, taskList: List<Task>, callback: Callback? = null) {
        this.callback = callback
        this.parentView = parentView
        this.taskList = taskList
        visibility = View.VISIBLE
        currTaskPos = 0
        // Deferred so the target views have been laid out and their position and size are set
        // before they are measured.
        post { applyTask() }
    }

    // Sums the x offsets up the view tree until parentView is reached
    fun calculateX(v: View): Float {
        if (parentView == null) {
            return v.x
        }
        var tempV = v
        var x = 0f
        while (true) {
            x += tempV.x
            val tempVp = tempV.parent
            // Stops once the next parent is parentView or not a View, so the sum is relative to
            // parentView; e.g. a view at x 20 inside a container at x 50 directly under parentView
            // gives 70.
            if (tempVp is View && !tempVp.equals(parentView)) {
                tempV = tempVp
            } else {
                break
            }
        }
        return x
    }

    // Sums the y offsets up the view tree until parentView is reached
    fun calculateY(v: View): Float {
        if (parentView == null) {
            return v.y
        }
        var tempV = v
        var y = 0f
        while (true) {
            y += tempV.y
            val tempVp = tempV.parent
            if (tempVp is View && !tempVp.equals(parentView)) {
                tempV = tempVp
            } else {
                break
            }
        }
        return y
    }

    private fun applyTask() {
        // Past the last task, or at once for an empty list, the overlay hides and the callback
        // fires.
        if (currTaskPos >= taskList.size) {
            visibility = View.GONE
            callback?.onHighlightTasksDone()
            return
        }
        val cTask = taskList[currTaskPos]
        val lv = cTask.leftView
        val cv = cTask.topView;
        val rv = cTask.rightView
        val bv = cTask.bottomView
        // Padding widens the window on every side; e.g. a left view at x 40 with padding 10 gives
        // a left edge of 30.
        if (lv != null) rectLeft = calculateX(lv) - padding

        if (cv != null) rectTop = calculateY(cv) - padding

        if (rv != null) rectRight = calculateX(rv) + rv.width + padding
        if (bv != null) rectBottom = calculateY(bv) + bv.height + padding

        Log.d(TAG, "setGuidelineBegin:  ${rectBottom.toInt()} ${cTask.textBias}")
        // The text sits under the window by anchoring the guideline at its bottom edge, and over
        // it otherwise by using the top edge; the float edge is truncated to whole pixels.
        if (textPosition == TEXT_POSITION_BOTTOM) {
            guideline.setGuidelineBegin(rectBottom.toInt())
        } else {
            guideline.setGuidelineBegin(rectTop.toInt())
        }
        shaderTv.setText(cTask.text)
        val lp = shaderTv.layoutParams as LayoutParams
        lp.horizontalBias = cTask.textBias
        shaderTv.layoutParams = lp

        val pinLp = pin.layoutParams as MarginLayoutParams
        // Centres the pin on the window; e.g. edges 100 and 300 with a 40 px pin give a margin of
        // 180, putting its centre at 200.
        pinLp.leftMargin = ((rectLeft + rectRight - pin.width) / 2).toInt()
        pin.layoutParams = pinLp

        requestLayout()
        invalidate()
    }

    var w = -1f
    var h = -1f
    val rectF = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(TAG, "onSizeChanged: ${w} ${h}")
        // rectF keeps left and top at 0, so it spans the whole view and marks the area the dim
        // layer covers.
        if (w > 0 && h > 0) {
            rectF.right = w.toFloat()
            rectF.bottom = h.toFloat()
            this.w = w.toFloat()
            this.h = h.toFloat()
        }
    }

    var xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(
            TAG,
            "onDraw: ${rectLeft} ${rectTop} ${rectRight} ${rectBottom} ${visibility == View.VISIBLE} " +
                    "${canvas.width} ${canvas.height} ${w} ${h} ${measuredWidth} ${measuredHeight} ${parent}"
        )
        // Drawing into its own layer lets the SRC_OUT step below combine only with this view's
        // pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        paint.setXfermode(null)
        paint.color = resources.getColor(android.R.color.holo_red_light)
        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, radius, radius, paint)
        // SRC_OUT paints the dim colour only where the red window shape is absent and clears the
        // shape's own pixels, leaving a transparent hole; children such as the text and pin are
        // drawn after onDraw, so they stay on top.
        paint.setXfermode(xfermode)
        paint.color = resources.getColor(R.color._80000000)
        canvas.drawRect(rectF, paint)
    }

    /**
     * A tap anywhere on the overlay moves to the next task.
     */
    override fun onClick(v: View) {
        currTaskPos++
        applyTask()
    }
}
