/*
 * Compound row view that inflates its layout into itself and shows a title, an optional icon and
 * an arrow. The title and icon come from XML attributes in the constructor, and each setter
 * returns the view so calls can be chained after construction.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutPreparationItemviewBinding

class PreparationArrowItemView : ConstraintLayout {

    private var mTitle: String = ""
    /**
     * -1 means no icon attribute was given, in which case the layout's own icon stays.
     */
    private var mIconRes: Int = -1

    private lateinit var binding: LayoutPreparationItemviewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreparationArrowItemView)
        mTitle = typedArray.getString(R.styleable.PreparationArrowItemView_pai_title) ?: ""
        mIconRes = typedArray.getResourceId(R.styleable.PreparationArrowItemView_pai_icon, -1)
        typedArray.recycle()

        // Must run after the attributes are read, because it applies mTitle and mIconRes.
        initView(context)
    }

    private fun initView(context: Context) {
        binding = LayoutPreparationItemviewBinding.inflate(LayoutInflater.from(context), this)
        setText(mTitle)
        if (mIconRes != -1) {
            setIcon(mIconRes)
        }
    }

    /**
     * Takes a colour resource id, which is resolved through resources, not a colour value.
     */
    fun setBackground(colorRes: Int): PreparationArrowItemView {
        setBackgroundColor(resources.getColor(colorRes))
        return this
    }

    fun isShowArrow(isShow: Boolean = true): PreparationArrowItemView {
        // GONE removes the arrow from the layout instead of leaving an empty gap.
        binding.ivArrow.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setText(res: Int): PreparationArrowItemView {
        binding.tvTitle.setText(res)
        return this
    }

    fun setText(content: String): PreparationArrowItemView {
        binding.tvTitle.setText(content)
        return this
    }

    fun setIcon(res: Int): PreparationArrowItemView {
        binding.ivIcon.setImageResource(res)
        return this
    }
}
