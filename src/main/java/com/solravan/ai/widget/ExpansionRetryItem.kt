/*
 * Inflates the retry layout directly into this ConstraintLayout when constructed. It has no data
 * binding or click handling, so any listeners must be attached elsewhere.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.databinding.ItemExpansionRetryBinding

class ExpansionRetryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemExpansionRetryBinding

    init {
        binding = ItemExpansionRetryBinding.inflate(LayoutInflater.from(context), this)
    }
}
