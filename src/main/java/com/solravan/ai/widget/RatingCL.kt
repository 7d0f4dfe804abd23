/*
 * Compound view that inflates its rating layout into itself, sets the title text from the
 * rtcl_title attribute (null when the attribute is absent) and always shows a score of 90 on the
 * inner rating view.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutRatingClBinding

class RatingCL @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutRatingClBinding

    init {
        binding = LayoutRatingClBinding.inflate(LayoutInflater.from(context), this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingCL)
        val title = typedArray.getString(R.styleable.RatingCL_rtcl_title)

        binding.titleTv.text = title

        typedArray.recycle()

        binding.rateView.score = 90
    }
}
