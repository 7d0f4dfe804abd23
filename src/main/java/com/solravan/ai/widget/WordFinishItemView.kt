/*
 * An item showing an icon, a title and a number, configured from XML attributes at construction.
 * setNum and setTitle later replace the number and the title at runtime.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutWordFinishItemBinding

class WordFinishItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutWordFinishItemBinding

    init {

        // Inflation must come first because the attribute values read below are written into the
        // binding's views.
        binding = LayoutWordFinishItemBinding.inflate(LayoutInflater.from(context), this)

        val mPadding = dip2px(context, 2f)
        setPadding(mPadding, mPadding, mPadding, mPadding)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WordFinishItemView)
        // Missing attributes fall back to an empty title, icon resource 0 and color 0. Color 0 is
        // fully transparent in ARGB, so an unset title or number color leaves that text invisible.
        val title = typedArray.getString(R.styleable.WordFinishItemView_wfiv_title) ?: ""
        val drawable =
            typedArray.getResourceId(R.styleable.WordFinishItemView_wfiv_num_icon, 0)
        val titleColor = typedArray.getColor(R.styleable.WordFinishItemView_wfiv_title_color, 0)
        val numColor = typedArray.getColor(R.styleable.WordFinishItemView_wfiv_num_color, 0)
        typedArray.recycle()
        binding.title.setTextColor(titleColor)
        binding.title.setText(title)
        binding.numberTv.setTextColor(numColor)
        binding.img.setImageResource(drawable)
    }

    fun setNum(num: String) {
        binding.numberTv.text = num
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
