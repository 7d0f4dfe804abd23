/*
 * Compound row view that reads its image, title, description and right-icon flag from XML
 * attributes, inflates its binding into itself and applies those values once during construction.
 * After that, the setters change only the title and description text, and getImgView exposes the
 * image view so callers can load pictures into it.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.solravan.ai.R
import com.solravan.ai.databinding.ItemAdjustPlanBinding

class AdjustPlanItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemAdjustPlanBinding

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AdjustPlanItem)
        // -1 means no image attribute was given, and the layout's own image is then left
        // untouched.
        val imgResId = typedArray.getResourceId(R.styleable.AdjustPlanItem_api_img, -1);
        val title = typedArray.getString(R.styleable.AdjustPlanItem_api_title)
        val des = typedArray.getString(R.styleable.AdjustPlanItem_api_des)
        // The edit icon is shown by default. Only an explicit false hides it, and GONE also
        // removes the space it took.
        val showRightIc = typedArray.getBoolean(R.styleable.AdjustPlanItem_api_show_right_ic, true)
        // Every attribute is copied into a local before recycling, because the TypedArray must not
        // be read after recycle.
        typedArray.recycle()
        // The two-argument inflate attaches the layout's views directly to this ConstraintLayout.
        binding = ItemAdjustPlanBinding.inflate(LayoutInflater.from(context), this);

        if (imgResId != -1) {
            binding.img.setImageResource(imgResId)
        }

        binding.titleTv.text = title
        binding.desTv.text = des
        binding.editImg.visibility = if (showRightIc) View.VISIBLE else View.GONE

    }


    fun setTitle(title: String) {
        binding.titleTv.text = title
    }

    fun setDes(des: String) {
        binding.desTv.text = des
    }

    fun getImgView(): AppCompatImageView {
        return binding.img
    }
}
