/*
 * Compound view of an icon and a line of text, set up from XML attributes when inflated and
 * changed later through setters. Text styling beyond colour is handed to the contentTv view's
 * setTextShape and setTextNormal.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.ItemTextImageViewGroupBinding

class TextImageViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ItemTextImageViewGroupBinding.inflate(LayoutInflater.from(context), this)

    private var mLeftIconRes = -1
    private var mText = ""
    private var mTextColor = -1
    private var mIconSize = -1

    init {
        // Attribute defaults: ic_ai_tutor_24 as the icon, 24 dp as the icon size, empty text when
        // tiv_text is absent, and -0x1 as the text colour.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImageViewGroup)
        mLeftIconRes =
            typedArray.getResourceId(R.styleable.TextImageViewGroup_tiv_icon, R.drawable.ic_ai_tutor_24)
        mIconSize = typedArray.getDimensionPixelSize(
            R.styleable.TextImageViewGroup_tiv_icon_size,
            context.dip2px(24F)
        )
        mText = typedArray.getString(R.styleable.TextImageViewGroup_tiv_text) ?: ""
        mTextColor = typedArray.getColor(R.styleable.TextImageViewGroup_tiv_textcolor, -0x1)
        // Recycled only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle()

        // Reassigning the edited layoutParams makes the icon request a new layout at the square
        // icon size.
        binding.icon.layoutParams = binding.icon.layoutParams.apply {
            width = mIconSize
            height = mIconSize
        }
        binding.icon.setImageResource(mLeftIconRes)
        binding.contentTv.text = mText
        binding.contentTv.setTextColor(mTextColor)

        // The text starts out through setTextNormal. setTextShape passes colour stops, their
        // positions and four coordinates on to contentTv.
        setTextNormal()
    }

    fun setText(text: String) {
        mText = text
        binding.contentTv.text = mText
    }

    fun setIconRes(iconRes: Int) {
        mLeftIconRes = iconRes
        binding.icon.setImageResource(mLeftIconRes)
    }

    fun setTextShape(
        colorArr: IntArray = intArrayOf(0xFF1450A5.toInt(), 0xFF516FC9.toInt(), 0xFF05499C.toInt()),
        colorPosArr: FloatArray = floatArrayOf(0f, 0.484f, 1f),
        x0: Float = -1f,
        y0: Float = -1f,
        x1: Float = -1f,
        y1: Float = -1f
    ) {
        binding.contentTv.setTextShape(colorArr, colorPosArr, x0, y0, x1, y1)
    }

    fun setTextNormal() {
        binding.contentTv.setTextNormal()
    }
}
