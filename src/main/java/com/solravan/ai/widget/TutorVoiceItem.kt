/*
 * Shows a title and a description on a state-dependent card background; callers fill the texts
 * through setTitle and setDes.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.ItemTutorVoiceBinding

/**
 * 描述: 老师声音item
 */
class TutorVoiceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The binding is inflated straight into this layout, so its views become this view's own
     * children.
     */
    private val binding =
        ItemTutorVoiceBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = dip2px(context, 20f)
        val paddingV = dip2px(context, 16f)
        setPadding(padding, paddingV, padding, paddingV)

        // A selector drawable, so the background changes with the view's drawable state.
        setBackgroundResource(R.drawable.selector_tutor_voice_bg)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setDes(des: String) {
        binding.des.text = des
    }
}
