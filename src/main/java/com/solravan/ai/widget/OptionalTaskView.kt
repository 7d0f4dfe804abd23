/*
 * A row showing a number, a description and a divider line. The starting texts come from the
 * otv_num and otv_des attributes at construction. The setters overwrite them later.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solravan.ai.R
import com.solravan.ai.databinding.ItemOptionalTaskBinding

class OptionalTaskView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private lateinit var binding: ItemOptionalTaskBinding

    init {
        binding= ItemOptionalTaskBinding.inflate(LayoutInflater.from(context), this)

        val typedArray =
            context.obtainStyledAttributes(attr, R.styleable.OptionalTaskView)
        // A missing attribute becomes an empty string, so the TextView is set to blank rather than
        // keeping its layout text.
        val num = typedArray.getString(R.styleable.OptionalTaskView_otv_num)?:""
        val desStr = typedArray.getString(R.styleable.OptionalTaskView_otv_des)?:""
        binding.numTv.text=num
        binding.desTv.text=desStr
        // The attributes are released only after both strings have been copied into the views.
        typedArray.recycle()

    }

    fun setNum(num:String){
        binding.numTv.text=num
    }

    fun setDes(des:String){
        binding.desTv.text=des
    }

    /**
     * INVISIBLE hides the divider but keeps its space, so the row's height and the constraints
     * that depend on the line do not change.
     */
    fun hiddenLineView(){
        binding.lineView.visibility=View.INVISIBLE
    }

}
