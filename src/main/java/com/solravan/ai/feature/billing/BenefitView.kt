/*
 * Compound row view that inflates its layout into itself and fills it once, at construction, from
 * custom XML attributes. It sets a title, then shows either an image or a text line in the same
 * slot, plus an optional trailing image. Nothing updates it after init, so those attributes are
 * its only input.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutBenefitBinding

class BenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutBenefitBinding

    init {
        binding = LayoutBenefitBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BenefitView)
        val title = typedArray.getString(R.styleable.BenefitView_bfv_title) ?: ""
        val subDes = typedArray.getString(R.styleable.BenefitView_bfv_sub_des) ?: ""
        // A missing image attribute comes back as -1, and the > 0 checks below treat that value
        // and 0 as absent.
        val subImg = typedArray.getResourceId(R.styleable.BenefitView_bfv_sub_img, -1)
        val rightImg = typedArray.getResourceId(R.styleable.BenefitView_bfv_right_img, -1)
        typedArray.recycle()

        binding.title.text = title
        // When an image is given, the text line is hidden even if bfv_sub_des was also set.
        if (subImg > 0) {
            binding.subImg.setBackgroundResource(subImg)
            binding.subImg.visibility = VISIBLE
            binding.subDes.visibility = GONE
        } else {
            binding.subDes.text = subDes
            binding.subImg.visibility = GONE
            binding.subDes.visibility = VISIBLE
        }

        // Without bfv_right_img, the trailing image keeps whatever background the layout declares.
        if (rightImg > 0) {
            binding.rightImg.setBackgroundResource(rightImg)
        }
    }

}
