/*
 * A ConstraintLayout that only inflates the expansion hint layout into itself and keeps the
 * binding private, so outside code cannot reach its child views.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.databinding.ItemExpansionNormalHintBinding

class ExpansionHintItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null):ConstraintLayout(context,attrs) {
    private lateinit var binding: ItemExpansionNormalHintBinding
    init {
        binding = ItemExpansionNormalHintBinding.inflate(LayoutInflater.from(context), this@ExpansionHintItem)
    }
}
