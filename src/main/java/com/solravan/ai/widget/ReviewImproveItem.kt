/*
 * Shows one needs-improvement review entry: the message, accuracy, fluency and pronScore values
 * each tinted by score band, a Glide-loaded avatar, and two play buttons whose taps go to caller
 * callbacks with the score and the tapped PlayView. updateUI fills every view and rebinds the
 * listeners on each call. showBottomLine toggles the divider separately, so the caller decides
 * which entry shows it.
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
import com.solravan.ai.databinding.LayoutImproveItemBinding

class ReviewImproveItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutImproveItemBinding

    init {
        binding = LayoutImproveItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateUI(messageScore:ReviewMessageScore, aiBlock: (ReviewMessageScore,PlayView)->Unit, meBlock: (ReviewMessageScore,PlayView)->Unit){
        binding.needToImproveContent0.text = messageScore.message
        binding.accuracyScoreTv0.text = messageScore.accuracy.toString()
        binding.accuracyScoreTv0.setTextColor(getScoreColor(messageScore.accuracy))
        binding.fluencyScoreTv0.text = messageScore.fluency.toString()
        binding.fluencyScoreTv0.setTextColor(getScoreColor(messageScore.fluency))
        // The prosody text view is filled from pronScore, and its colour uses the same bands as
        // the other two scores.
        binding.prosodyScoreTv0.text = messageScore.pronScore.toString()
        binding.prosodyScoreTv0.setTextColor(getScoreColor(messageScore.pronScore))
        // Avatar choice matches the best-item view: aiHeaderUrl first, then the cached user's
        // voiceRoleInfo headUrl. Nothing is loaded if both are missing.
        if (!messageScore.aiHeaderUrl.isNullOrEmpty()){
            Glide.with(this).load(messageScore.aiHeaderUrl).apply(RequestOptions.bitmapTransform(CircleCropBorderTransform(1.0F, resources.getColor(R.color._ebf1f6)))).into(binding.officialIcon0)
        }else{
            CacheManager.getUser()?.voiceRoleInfo?.headUrl?.let { url ->
                Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(CircleCropBorderTransform(1.0F, resources.getColor(R.color._ebf1f6)))).into(binding.officialIcon0)
            }
        }

        binding.officialAudio0.setOnClickListener{
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            aiBlock.invoke(messageScore,binding.officialAudio0)
        }
        binding.selfAudio0.setOnClickListener{
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            meBlock.invoke(messageScore,binding.selfAudio0)
        }
    }

    fun showBottomLine(visiable: Boolean){
        // GONE rather than INVISIBLE, so a hidden divider also gives up its space.
        binding.dividerView.visibility = if (visiable) VISIBLE else GONE
    }

    /**
     * Bands are inclusive. 59 maps to _ff5a5a, and 60 and 75 map to _ffa621. Anything else maps to
     * _04d187, including 76, 100 and negative values such as -1.
     */
    private fun getScoreColor(score:Int):Int{
        return if(score in 0..59) {
            resources.getColor(R.color._ff5a5a)
        } else if(score in 60..75)  {
            resources.getColor(R.color._ffa621)
        } else{
            resources.getColor(R.color._04d187)
        }
    }
}
