/*
 * A settings row that inflates its layout into itself, fills title, description, icon and bottom
 * divider from XML attributes, and offers setters for later changes. The init block must read the
 * attributes into the four fields before initView runs, because initView applies them. Later
 * setters write straight to the binding and leave those fields unchanged.
 */
package com.solravan.ai.widget.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutSettingItemviewBinding

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutSettingItemviewBinding
    private var mTitle: String = ""
    private var mDesc: String = ""
    /**
     * -1 means the icon attribute was not given; initView then hides the icon instead of loading
     * one.
     */
    private var mIconRes: Int = -1
    private var mShowLine: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        mTitle = typedArray.getString(R.styleable.SettingItemView_title) ?: ""
        mDesc = typedArray.getString(R.styleable.SettingItemView_desc) ?: ""
        mIconRes = typedArray.getResourceId(R.styleable.SettingItemView_icon, -1)
        mShowLine = typedArray.getBoolean(R.styleable.SettingItemView_show_line, false)
        typedArray.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the parent attaches the inflated views directly to this
        // ConstraintLayout.
        binding = LayoutSettingItemviewBinding.inflate(LayoutInflater.from(context), this)
        setText(mTitle)
        setDesc(mDesc)
        if (mIconRes != -1) {
            setIcon(mIconRes)
        } else {
            binding.ivIcon.setVisibility(GONE)
        }
        binding.bottomLine.visibility = if (mShowLine) View.VISIBLE else GONE
    }

    /**
     * colorRes is a color resource id, resolved to a color value here; this and most setters below
     * return this so calls can be chained.
     */
    fun setBackground(colorRes: Int): SettingItemView {
        setBackgroundColor(resources.getColor(colorRes))
        return this
    }

    fun isShowArrow(isShow: Boolean = true): SettingItemView {
        binding.ivArrow.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setText(resId: Int): SettingItemView {
        binding.tvTitle.setText(resId)
        return this
    }

    fun setText(content: String): SettingItemView {
        binding.tvTitle.setText(content)
        return this
    }

    fun setDesc(resId: Int): SettingItemView {
        binding.tvDesc.setText(resId)
        return this
    }

    fun setDesc(content: String): SettingItemView {
        binding.tvDesc.setText(content)
        return this
    }

    /**
     * Also makes the icon visible, which undoes the GONE that initView sets when no icon attribute
     * was given.
     */
    fun setIcon(resId: Int): SettingItemView {
        binding.ivIcon.setImageResource(resId)
        binding.ivIcon.visibility = View.VISIBLE
        return this
    }

    /**
     * Takes a View visibility constant such as View.GONE, and returns nothing, so it cannot be
     * chained.
     */
    fun showLineView(visibility:Int){
        binding.bottomLine.visibility = visibility
    }
}
