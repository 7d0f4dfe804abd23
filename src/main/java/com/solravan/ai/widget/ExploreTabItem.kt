/*
 * Tab view that inflates its layout into itself, shows a title set by the caller and shows its
 * underline only while selected, so the selection state alone drives the indicator.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.databinding.ItemExploreTabBinding

class ExploreTabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: ItemExploreTabBinding

    init {

        val view = LayoutInflater.from(context)
        binding = ItemExploreTabBinding.inflate(view, this)

    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE, not GONE, keeps the line's space, so the tab does not resize when the
        // selection moves.
        if (this.isSelected) {
            binding.lineView.visibility = View.VISIBLE
        } else {
            binding.lineView.visibility = View.INVISIBLE
        }

    }
    fun setTabTitle(title: String) {
        binding.tabTitle.text = title;
    }
}
