/*
 * A tile with an icon, a title, a unit and a number. The first three come from the ovi_ic,
 * ovi_title and ovi_unit attributes at construction. The number is only set later through
 * setNumber.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.databinding.ItemOverviewLayoutBinding

class OverviewItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemOverviewLayoutBinding

    init {
        binding = ItemOverviewLayoutBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverviewItem)
        // -1 marks a missing icon attribute.
        val ic = typedArray.getResourceId(R.styleable.OverviewItem_ovi_ic, -1)
        val title = typedArray.getString(R.styleable.OverviewItem_ovi_title) ?: ""
        val unit = typedArray.getString(R.styleable.OverviewItem_ovi_unit) ?: ""

        typedArray.recycle()
        // Only a positive resource id is applied, so a missing icon (-1) leaves the layout's own
        // image in place.
        if (ic > 0) {
            binding.img.setImageResource(ic)
        }
        // Empty strings come from attributes that are absent. For example, with no ovi_title the
        // title keeps whatever text the inflated layout defines.
        if (title.isNotEmpty()) {
            binding.titleTv.text = title
        }
        if (unit.isNotEmpty()) {
            binding.unitTv.text = unit
        }

    }

    fun setNumber(number: String) {
        binding.numberTv.text = number
    }


}
