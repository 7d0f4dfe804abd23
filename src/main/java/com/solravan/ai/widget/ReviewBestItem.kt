/*
 * Shows one best-practice review entry: the pronunciation score and message from a
 * ReviewMessageScore, a Glide-loaded avatar, and two play buttons. updateUI fills the inflated
 * layout and sends each button tap, with the score and the tapped PlayView, to a caller callback.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ReviewMessageScore
import com.solravan.ai.databinding.LayoutBestItemBinding

class ReviewBestItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutBestItemBinding

    init {
        // The two-argument inflate with this as parent adds the layout's views under this
        // ConstraintLayout once, at construction.
        binding = LayoutBestItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateUI(messageScore:ReviewMessageScore, aiBlock: (ReviewMessageScore,PlayView)->Unit, meBlock: (ReviewMessageScore,PlayView)->Unit){
        binding.bestPracticeScoreTv.text = messageScore.pronScore.toString()
        binding.bestPracticeContent.text = messageScore.message
        // The message's own aiHeaderUrl wins. Only when it is null or empty does the avatar fall
        // back to the cached user's voiceRoleInfo headUrl. If that chain yields null, no load
        // starts and officialIcon keeps its current image.
        if (!messageScore.aiHeaderUrl.isNullOrEmpty()){
            Glide.with(this).load(messageScore.aiHeaderUrl).apply(RequestOptions.bitmapTransform(CircleCropBorderTransform(1.0F, resources.getColor(R.color._ebf1f6)))).into(binding.officialIcon)
        }else{
            CacheManager.getUser()?.voiceRoleInfo?.headUrl?.let { url ->
                Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(CircleCropBorderTransform(1.0F, resources.getColor(R.color._ebf1f6)))).into(binding.officialIcon)
            }
        }

        // Each call replaces both click listeners, so a reused item reports the latest
        // messageScore.
        binding.officialAudio.setOnClickListener{
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            aiBlock.invoke(messageScore,binding.officialAudio)
        }
        binding.selfAudio.setOnClickListener{
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            meBlock.invoke(messageScore,binding.selfAudio)
        }
    }
}
