/*
 * Row view that inflates its layout into itself and shows one DifficultyItemInfo name, a selection
 * check icon and an optional divider line.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.databinding.ItemSelectDifficultBinding

class SelectDifficultItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ItemSelectDifficultBinding
    init {
        binding = ItemSelectDifficultBinding.inflate(LayoutInflater.from(context),this)
    }

    fun updateInfo(data: DifficultyItemInfo){
        binding.title.text = data.transletName
        // A null selected counts as unselected; isInvisible keeps the icon's space, so the title
        // does not move when selection changes.
        binding.icRight.isInvisible = !(data.selected ?: false)
    }

    fun showLine(needShowLine: Boolean) {
        binding.lineView.isVisible = needShowLine
    }
}
