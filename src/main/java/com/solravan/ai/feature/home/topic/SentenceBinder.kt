/*
 * Binds Letters items as sentence rows in a multitype list, showing the content, its translation
 * and a like icon. Taps on the voice and like views are sent to the two constructor callbacks.
 * Each holder's views get the binder itself as their click listener when the holder is created.
 * Each bind stores the holder in those views' tags, so onClick can recover the adapter position
 * and the current item. Partial rebinds with payload strings update only the like icon or the play
 * view state.
 */
package com.solravan.ai.feature.home.topic

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.widget.PlayView

class SentenceBinder(val onSentenceClick: (Int, String) -> Unit, val onLikeClick: (Int, Letters) -> Unit) : ItemViewBinder<Letters, SentenceBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "SentenceBinder"
        const val PLAY_INIT = "PLAY_INIT"
        const val PLAY_START = "PLAY_START"
        const val PLAY_STOP = "PLAY_STOP"
        const val PLAY_PAUSE = "PLAY_PAUSE"
        const val LIKE = "LIKE"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_sentence, parent, false)
        return Holder(view).apply {
            // Listeners are attached once per holder. The tag that onClick casts is set only in
            // onBindViewHolder.
            voiceImg.setOnClickListener(this@SentenceBinder)
            likeImg.setOnClickListener(this@SentenceBinder)
        }
    }

    override fun onBindViewHolder(holder: Holder, item: Letters) {
        holder.letters = item
        // The tags and letters are reset on every bind, so a recycled row reports its new item.
        holder.voiceImg.tag = holder
        holder.likeImg.tag = holder
        holder.title.text = item.content
        holder.subtitle.text = item.translateContent
        holder.likeImg.setImageResource(if(item.isCollect) R.drawable.like_selected else R.drawable.like_normal)
    }

    override fun onBindViewHolder(holder: Holder, item: Letters, payloads: List<Any>) {
        // Empty payloads fall back to a full bind, and payloads not listed below are ignored. For
        // example, [LIKE, PLAY_START] refreshes the like icon and then switches the play view to
        // playing.
        if(payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    LIKE -> holder.likeImg.setImageResource(if(item.isCollect) R.drawable.like_selected else R.drawable.like_normal)
                    PLAY_INIT -> holder.voiceImg.onLoading()
                    PLAY_START -> holder.voiceImg.onPlay()
                    PLAY_STOP -> holder.voiceImg.onStop()
                    PLAY_PAUSE -> holder.voiceImg.onPause()
                }
            }
        } else {
            onBindViewHolder(holder, item)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.voice_img -> {
                Log.d(TAG, "onclick tag: ${v.tag}")
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // detached from its adapter. It is passed to the callback as is.
                onSentenceClick((v.tag as Holder).bindingAdapterPosition, (v.tag as Holder).letters.content)
            }
            R.id.like_img -> {
                Log.d(TAG, "onclick like: ${v.tag}")
                onLikeClick((v.tag as Holder).bindingAdapterPosition, (v.tag as Holder).letters)
            }
        }
    }

    inner class Holder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val likeImg = itemView.findViewById<ImageView>(R.id.like_img)
        val voiceImg = itemView.findViewById<PlayView>(R.id.voice_img)
        /**
         * Assigned on each bind and read by onClick to hand the bound item to the callbacks.
         */
        lateinit var letters: Letters
    }
}
