/*
 * A plan summary block with a number, a title and a bottom image. The constructor inflates the
 * layout and turns off padding and clipping. Setters then fill in each part.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.databinding.LayoutPersonPlanOverviewBinding

class PersonPlanOverview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutPersonPlanOverviewBinding

    init {
        binding = LayoutPersonPlanOverviewBinding.inflate(LayoutInflater.from(context), this)
        // Zero padding and no clipping let children that are placed outside the block's bounds
        // still be drawn.
        setPadding(0, 0, 0, 0)
        clipChildren=false
        clipToPadding=false
    }

    /**
     * The image is set even when hidden. GONE also removes the line's space from the layout.
     */
    fun setBottomImg(resource:Int,isHidden:Boolean = false){
        binding.planLine.setImageResource(resource)
        binding.planLine.visibility = if (!isHidden) View.VISIBLE else View.GONE
    }

    fun setNumDes(numString:String){
        binding.planNumTv.text=numString
    }

    /**
     * TextView.textSize is set in scaled pixels (sp), not raw pixels.
     */
    fun setNumSize(textSize: Float){
        binding.planNumTv.textSize=textSize
    }

    fun setTitle(title:String){
        binding.planTitleTv.text=title
    }

}
