/*
 * Tab view with a title, an icon loaded by Glide, and an underline shown while the tab is
 * selected. setSelected loads whichever stored URL matches the state, so setIconUrl has to come
 * before selection changes.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.solravan.ai.databinding.ItemTabBinding

class TabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemTabBinding

    private var mNormalUrl: String? = null
    private var mSelectedUrl: String? = null

    init {
        binding = ItemTabBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            binding.lineView.visibility = View.VISIBLE
            Glide.with(binding.tabIcon).load(mSelectedUrl).into(binding.tabIcon)
        } else {
            // INVISIBLE rather than GONE keeps the underline's space in the layout.
            binding.lineView.visibility = View.INVISIBLE
            Glide.with(binding.tabIcon).load(mNormalUrl).into(binding.tabIcon)
        }
    }

    fun setTabTitle(title: String) {
        binding.tabTitle.text = title
    }

    fun setIconUrl(normalUrl: String?, selectedUrl: String?) {
        Glide.with(binding.tabIcon).load(normalUrl).into(binding.tabIcon)
        // Preloads the selected icon into Glide's cache, so the first switch to the selected state
        // can be served from the cache.
        Glide.with(binding.tabIcon).load(selectedUrl).preload()
        this.mNormalUrl = normalUrl
        this.mSelectedUrl = selectedUrl
    }
}
