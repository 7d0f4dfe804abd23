/*
 * A ConstraintLayout tile that inflates its layout and fills the icon and title from XML
 * attributes at construction. There is no later binding, so these values are fixed unless changed
 * through other code.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutExploreItemBinding

class ExploreItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutExploreItemBinding

    init {
        binding = LayoutExploreItemBinding.inflate(LayoutInflater.from(context), this)
        // Both values are read before recycle. The icon is set only for a nonzero resource id,
        // while the title is set even when absent.
        context.obtainStyledAttributes(attrs, R.styleable.ExploreItemView).apply {
            val iconRes = getResourceId(R.styleable.ExploreItemView_eiv_icon, 0)
            val titleTxt = getString(R.styleable.ExploreItemView_eiv_title)
            recycle()
            if (iconRes > 0) binding.icon.setImageResource(iconRes)
            binding.title.text = titleTxt
        }
    }

}
