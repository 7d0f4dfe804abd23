/*
 * A ConstraintLayout card holding a title, an image, an upgrade button and a bottom description.
 * It inflates its layout into itself once at construction. Each update method writes one view
 * through the public binding, and setBtBlock wires the button click.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.databinding.ItemNonmemberLayoutBinding

class NonmemberItemView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    /**
     * This is public, so callers can reach the inflated views directly as well as through the
     * update methods.
     */
    lateinit var binding: ItemNonmemberLayoutBinding

    init {
        binding = ItemNonmemberLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each call replaces the button's previous listener. A click is dropped whenever
     * FastDoubleClickUtils.isFastDoubleClick() returns true.
     */
    fun setBtBlock(clickBlock: () -> Unit) {
        binding.actionUpgrade.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            clickBlock()
        }
    }

    fun updateTitle(title: String) {
        binding.title.text = title
    }

    fun updateImg(imgResource: Int) {
        binding.contentImg.setImageResource(imgResource)
    }


    /**
     * Passing the default -1 clears all compound drawables. Any other id puts that drawable at the
     * text's start side at its intrinsic size.
     */
    fun updateBtTitleWithDrable(text: String, imageId: Int = -1) {
        binding.actionUpgrade.text = text
        if (imageId == -1) {
            binding.actionUpgrade.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(context, imageId)
            // If no drawable is returned, the button keeps whatever compound drawables it already
            // had.
            drawable?.let {
                binding.actionUpgrade.setCompoundDrawablesWithIntrinsicBounds(
                    it, null, null, null
                )
            }
        }

    }

    fun updateBottomDes(textDes: SpannableString) {
        binding.bottomDes.text = textDes
    }
}
