/*
 * Layout holding a back button and an image view that plays an animated WebP loading drawable.
 * showLoading starts the animation, and stopLoading halts whatever WebP drawable the view is
 * currently showing.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.solravan.ai.databinding.LayoutStartRandomBinding

class StartRandomLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutStartRandomBinding

    init {
        binding = LayoutStartRandomBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setBackListener(backClick: () -> Unit) {
        binding.ivBack.setOnClickListener {
            backClick.invoke()
        }
    }

    fun showLoading(webpDrawable: WebpDrawable) {
        // -1: loop forever
        webpDrawable.setLoopCount(-1)
        binding.animationImg.setImageDrawable(webpDrawable)
        webpDrawable.start()
    }

    fun stopLoading(){
        // Only a WebpDrawable is stopped; any other drawable, or no drawable, is left untouched.
        val dr = binding.animationImg.drawable
        if(dr is WebpDrawable){
            dr.stop()
        }
    }
}
