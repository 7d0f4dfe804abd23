/*
 * A text field with a left icon, hint, text styling, line and length limits, an underline and an
 * optional right-hand action area, all configured once from XML attributes at construction. Focus
 * drives the left icon's selected state and opacity. Once a right icon has been added, focus also
 * drives the visibility of the right area. Text edits and right-icon taps are reported through a
 * single EditeListener set by setEditListener. The right area holds a static icon and, optionally,
 * a looping Lottie animation that takes the icon's place while playing; the start, stop and detach
 * methods swap the two back and forth.
 */
package com.solravan.ai.widget.account

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutCustomEditClBinding
import com.solravan.ai.widget.SafeLottieAnimationView

class CustomEditCl @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutCustomEditClBinding

    private var mEditeListener: EditeListener? = null

    private var mRightIcon: AppCompatImageView? = null
    private var mRightLottieAnimationView: SafeLottieAnimationView? = null

    // Dims the left icon to 60% opacity unless it is selected. The init block calls this before
    // any focus change, so the icon starts dimmed.
    fun updateIconStatus() {
        binding.apply {
            if (icon.isSelected) {
                icon.alpha = 1f
            } else {
                icon.alpha = 0.6f
            }
        }
    }

    init {
        binding = LayoutCustomEditClBinding.inflate(LayoutInflater.from(context), this)

        //解析自定义属性
        context.obtainStyledAttributes(
            attrs, R.styleable.CustomEditCl).apply {
            // Unset attributes read as -1, and each guard below applies an attribute only when its
            // value is above that. Colours read as 0 instead, as an opaque colour is negative.
            val iconId = getResourceId(R.styleable.CustomEditCl_cec_icon, -1)
            val hintText = getString(R.styleable.CustomEditCl_cec_hint_text)
            val hintTextColor = getColor(R.styleable.CustomEditCl_cec_hint_color, 0)
            val textColor = getColor(R.styleable.CustomEditCl_cec_text_color, 0)
            val textSize = getInteger(R.styleable.CustomEditCl_cec_text_size, -1)
            val maxLine = getInteger(R.styleable.CustomEditCl_cec_max_line, -1)
            val maxLength = getInteger(R.styleable.CustomEditCl_cec_max_length, -1)
            val showLine = getBoolean(R.styleable.CustomEditCl_cec_show_line, false)
            val lineColor = getColor(R.styleable.CustomEditCl_cec_line_color, 0)
            val showRightIcon = getBoolean(R.styleable.CustomEditCl_cec_show_right_icon, false)
            recycle()
            //初始化布局
            if (iconId > -1) { //如果设置了资源文件，则显示
                binding.icon.setBackgroundResource(iconId)
            }
            binding.editView.hint = hintText
            if (hintTextColor != 0) {
                binding.editView.setHintTextColor(hintTextColor)
            }
            if (textColor != 0) {
                binding.editView.setTextColor(textColor)
            }
            if (textSize > -1) {
                // The integer is applied in sp, so a value of 16 gives 16sp text.
                binding.editView.textSize = textSize * 1f
            }
            if (maxLine > -1) {//最大行数小于2采用单行显示
                if (maxLine < 2) {
                    binding.editView.isSingleLine = true
                    // Setting plain-text inputType here also replaces any input type the layout
                    // declared.
                    binding.editView.inputType = InputType.TYPE_CLASS_TEXT
                }
                binding.editView.maxLines = maxLine
            }
            if (maxLength > -1) {
                // Replaces any filters from the layout, so the length cap becomes the only filter.
                binding.editView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            if (lineColor != 0) {
                binding.lineView.setBackgroundColor(lineColor)
            }
            if (showRightIcon) {
                // The attribute can only reveal the right area; when false, the layout's own
                // visibility for it stays.
                binding.rightFl.visibility = VISIBLE
            }
            binding.lineView.visibility = if (!showLine) {
                GONE
            } else {
                View.VISIBLE
            }
        }

        //初始化图标选中状态
        updateIconStatus()

        // Until addRightIconWithAnimation sets mRightIcon, focus leaves the right area alone and
        // the attribute alone decides its visibility.
        binding.editView.setOnFocusChangeListener { _, hasFocus ->
            binding.icon.isSelected = hasFocus
            updateIconStatus()
            if (mRightIcon != null) {
                binding.rightFl.visibility = if (hasFocus) VISIBLE else GONE
            }
        }

        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every change, including setContentText, so the listener also
                // hears about text set from code.
                mEditeListener?.onTextChangeed()

            }

        })
    }

    fun setEditListener(listener: EditeListener?) {
        mEditeListener = listener
    }

    /**
     * 获取编辑框内容
     */
    fun getContentText(): String {
        return binding.editView.getContent()
    }

    /**
     * 设置编辑框内容
     */
    fun setContentText(text: String) {
        binding.editView.setText(text)
    }

    /**
     * 添加右边图标
     */
    fun addRightIconWithAnimation(canAnimation: Boolean = true) {
        // Clears earlier children, so repeated calls keep a single icon and at most one animation
        // in the area.
        binding.rightFl.removeAllViews()

        val icon = AppCompatImageView(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        icon.setImageResource(R.drawable.ai_writer_styled_talk)
        binding.rightFl.addView(icon, params)
        mRightIcon = icon

        if (canAnimation) {
            val lottieAnim = SafeLottieAnimationView(context)
            lottieAnim.setAnimation("lottie/ai_writer_loading_styled_talk.json")
            //无限循环
            lottieAnim.repeatCount = -1
            binding.rightFl.addView(lottieAnim)
            mRightLottieAnimationView = lottieAnim

            //动画默认不显示
            lottieAnim.visibility = View.GONE
        }

        icon.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the animation shows in its
            // place. The listener is told only after the swap.
            mRightIcon?.visibility = View.INVISIBLE
            mRightLottieAnimationView?.visibility = View.VISIBLE
            mRightLottieAnimationView?.playAnimation()

            mEditeListener?.onRightIconClick()
        }
    }

    /**
     * 隐藏右边图标
     */
    fun hideRightIcon() {
        // Hides the whole right area; a later focus change shows it again if a right icon was
        // added.
        binding.rightFl.visibility = View.GONE
    }

    /**
     * 如果需要，停止播放动画
     */
    fun stopRightIconAnimationIfNeed() {
        // Without an added animation, this only makes the icon visible again.
        mRightLottieAnimationView?.cancelAnimation()

        mRightIcon?.visibility = View.VISIBLE
        mRightLottieAnimationView?.visibility = View.GONE
    }

    /**
     * 如果需要，开始播放右侧动画
     */
    fun startRightIconAnimationIfNeed() {
        mRightLottieAnimationView?.playAnimation()

        mRightIcon?.visibility = View.INVISIBLE
        mRightLottieAnimationView?.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the looping animation so it does not keep running after the view leaves the
        // window.
        mRightLottieAnimationView?.cancelAnimation()
    }

}
