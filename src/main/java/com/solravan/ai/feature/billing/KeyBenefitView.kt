/*
 * Compound row that inflates its layout into itself and fills an icon, title, subtitle and
 * optional divider from kbv_* XML attributes. These are read once in the constructor and there are
 * no setters, so the content is fixed after inflation.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutKeyBenefitBinding

class KeyBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: LayoutKeyBenefitBinding

    init {
        // Passing this as the parent attaches the inflated children directly to this
        // ConstraintLayout.
        binding = LayoutKeyBenefitBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyBenefitView)
        // -1 is the fallback when kbv_left_icon is not set, and it is still passed to
        // setImageResource below.
        val resourceId =
            typedArray.getResourceId(R.styleable.KeyBenefitView_kbv_left_icon, -1)
        // A missing title or subtitle becomes an empty string, never null.
        val title = typedArray.getString(R.styleable.KeyBenefitView_kbv_title) ?: ""
        val subDesText =
            typedArray.getString(R.styleable.KeyBenefitView_kbv_sub_des) ?: ""
        // The divider is hidden unless kbv_show_line is true. GONE means the hidden divider also
        // takes no layout space.
        val showLine =
            typedArray.getBoolean(R.styleable.KeyBenefitView_kbv_show_line, false)
        // All values have already been copied into locals, so recycling before applying them is
        // fine.
        typedArray.recycle()
        binding.leftIcon.setImageResource(resourceId)
        binding.title.text = title
        binding.subDes.text = subDesText
        binding.lineView.visibility = if (showLine) View.VISIBLE else View.GONE
    }
}
