/*
 * A ConstraintLayout that inflates its own layout and switches between an empty state and an error
 * state. Both states make the whole view visible and show the icon and description with a string
 * resource; only the error state also shows the retry control. setClickCallBack gives icon,
 * description and retry the same block, and each tap is skipped whenever
 * FastDoubleClickUtils.isFastDoubleClick() returns true.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutErrorEmptyViewBinding

class ErrorEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    private lateinit var binding:LayoutErrorEmptyViewBinding

    init {
        // Inflates the layout with this view as parent, so its views become children of this
        // ConstraintLayout.
        binding = LayoutErrorEmptyViewBinding.inflate(LayoutInflater.from(context),this@ErrorEmptyView)
    }

    fun showEmpty(){
        this.visibility = VISIBLE
        binding.errorDes.text = context.resources.getString(R.string.no_data)
        binding.errorDes.visibility = VISIBLE
        binding.errorIcon.visibility = VISIBLE
        // GONE hides retry and also frees its layout space.
        binding.clickRetry.visibility = GONE
    }

    fun showError(){
        this.visibility = VISIBLE
        binding.errorDes.text = context.resources.getString(R.string.v_545_28)
        binding.errorDes.visibility = VISIBLE
        binding.errorIcon.visibility = VISIBLE
        binding.clickRetry.visibility = VISIBLE
    }

    /**
     * Calling this again replaces the earlier listeners on all three views, since each view keeps
     * one click listener.
     */
    fun setClickCallBack(block: () -> Unit){
        binding.errorIcon.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            block.invoke()
        }

        binding.errorDes.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            block.invoke()
        }

        binding.clickRetry.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            block.invoke()
        }
    }
}
