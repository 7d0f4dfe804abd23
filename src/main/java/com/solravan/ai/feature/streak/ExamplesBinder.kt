/*
 * Binds sentence items into a RecyclerView through the multitype ItemViewBinder. Each row shows
 * the sentence with reading annotations, an optional romaji line, a translation, a play control
 * and a like icon. A full bind fills every view and wires clicks to the playBlock and likeBlock
 * callbacks supplied by the owner. A bind with payloads refreshes only the play state or the like
 * state, read from mPlayStatus or isCollect on the item, so the owner updates those fields and
 * notifies with PAYLOAD_PLAY or PAYLOAD_LIKE.
 */
package com.solravan.ai.feature.streak

import android.text.Spannable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonSentences
import com.solravan.ai.widget.PlayView

class ExamplesBinder(
    val playBlock: (DailyLessonSentences) -> Unit,
    val likeBlock: (DailyLessonSentences) -> Unit
) :
    ItemViewBinder<DailyLessonSentences, ExamplesBinder.Holder>() {
    override fun onBindViewHolder(holder: Holder, item: DailyLessonSentences) {
        holder.bindView(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_examples, parent, false))
    }

    /**
     * Payload binds skip the full rebind, so the spans and click listeners from the last full bind
     * stay in place. Unrecognised payloads are ignored, and an empty list falls back to a full
     * bind.
     */
    override fun onBindViewHolder(holder: Holder, item: DailyLessonSentences, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    PAYLOAD_PLAY -> {
                        holder.refreshPlayView(item)
                    }
                    PAYLOAD_LIKE -> {
                        holder.refreshLikeView(item)
                    }
                }
            }
        } else {
            onBindViewHolder(holder, item)
        }
    }

    inner class Holder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val likeImg: AppCompatImageView = itemview.findViewById(R.id.like_img)
        val contentTv: AppCompatTextView = itemview.findViewById(R.id.top_content)
        val transientTv: AppCompatTextView = itemview.findViewById(R.id.translate_content)
        val playView: PlayView = itemview.findViewById(R.id.play_view)
        val lineView: View = itemview.findViewById(R.id.bottom_line)
        val romajiTv:AppCompatTextView = itemview.findViewById(R.id.top_romaji_content)
        fun bindView(item: DailyLessonSentences) {
            likeImg.setSelected(item.isCollect)
            contentTv.setText(item.sentence)
            //加注音
            contentTv.setText(item.sentence, TextView.BufferType.SPANNABLE)
            val spannable = contentTv.text as Spannable
            //学习日语
            if (CacheManager.learnJap()) {
                item.hiragana?.furiganas?.forEach {
                    // Ranges from the data must start inside the text and end no later than its
                    // length, because setSpan throws on an invalid range. For example, in a
                    // 5-character sentence, start 3 with len 2 is kept, and len 3 is skipped.
                    if (it.startIndex > -1 && it.startIndex < spannable.length && it.startIndex + it.len <= spannable.length) {
                        spannable.setSpan(
                            JapWordSpan(
                                it.text,
                                sp2px(10f, contentTv.context)
                            ), it.startIndex, it.startIndex + it.len,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else if (CacheManager.learnChinese()) {
                item.pinyin?.forEach {
                    if (it.startIndex > -1 && it.startIndex < spannable.length && it.startIndex + it.len <= spannable.length) {
                        spannable.setSpan(
                            PinYinSpan2(
                                it.pinyin,
                                sp2px(14f, contentTv.context),
                                contexts = contentTv.context
                            ), it.startIndex, it.startIndex + it.len,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // The romaji line is hidden when the value is null or empty.
            romajiTv.visibility = if (item.romaji.isNullOrEmpty()) View.GONE else View.VISIBLE
            romajiTv.text = item.romaji
            transientTv.setText(item.translateSentence)
            // Listeners are set again on every full bind so they capture the item now in this
            // holder; quick repeat taps are dropped by FastDoubleClickUtils.
            playView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                playBlock.invoke(item)
            }
            likeImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                likeBlock.invoke(item)
            }
            // Play state codes: 0 stops, 1 plays, 2 pauses and 3 shows loading; any other value
            // leaves the PlayView as it was.
            when (item.mPlayStatus) {
                0 -> {
                    playView.onStop()
                }
                1 -> {
                    playView.onPlay()
                }
                2 -> {
                    playView.onPause()
                }
                3 -> {
                    playView.onLoading()
                }
            }
        }

        /**
         * Uses the same status mapping as the full bind, for PAYLOAD_PLAY updates.
         */
        fun refreshPlayView(item: DailyLessonSentences) {
            when (item.mPlayStatus) {
                0 -> {
                    playView.onStop()
                }
                1 -> {
                    playView.onPlay()
                }
                2 -> {
                    playView.onPause()
                }
                3 -> {
                    playView.onLoading()
                }
            }
        }

        fun refreshLikeView(item: DailyLessonSentences) {
            likeImg.setSelected(item.isCollect)
        }
    }


    companion object {
        /**
         * These keys are matched against payload objects by string equality in the when above.
         */
        const val PAYLOAD_PLAY = "play"
        const val PAYLOAD_LIKE = "like"
    }
}
