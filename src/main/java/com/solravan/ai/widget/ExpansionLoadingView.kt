/*
 * A ConstraintLayout that inflates the loading layout into itself and then pads the binding root's
 * top by 6dp, converted to pixels for the device density.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.databinding.ItemExpansionLoadingBinding

class ExpansionLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemExpansionLoadingBinding

    init {
        // 6dp top padding for the loading content
        val padding = dip2px(context, 6f)
        binding = ItemExpansionLoadingBinding.inflate(LayoutInflater.from(context),this@ExpansionLoadingView)
        // This sets all four paddings: left, right and bottom become zero, and only the top gets
        // the converted value.
        binding.root.setPadding(0,padding,0,0)
    }
}
