/*
 * Plays an animated WebP in the layout's top image: showAnimation sets the drawable to loop, puts
 * it into topImg and starts it, and hiddenAnimation clears the View animation on that image.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.solravan.ai.databinding.LayoutLessonFinishBinding

class LessonFinishView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: LayoutLessonFinishBinding =
        LayoutLessonFinishBinding.inflate(LayoutInflater.from(context), this)

    fun showAnimation(webpDrawable: WebpDrawable) {
        webpDrawable.loopCount = -1 // 设置循环次数为无限循环
        // 将webp图片设置为ImageView的图片
        binding.topImg.setImageDrawable(webpDrawable)
        // 开始播放WebP动画
        webpDrawable.start()

    }

    /**
     * clearAnimation acts on View animations attached to topImg through startAnimation.
     */
    fun hiddenAnimation() {
        binding.topImg.clearAnimation()
    }
}
