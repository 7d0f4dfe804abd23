/*
 * Binds Letters items as rows in a MultiTypeAdapter list, each row showing text, a translation, a
 * play control and optional like and dislike buttons. Click handlers are set once per holder and
 * pass the holder's current adapter position and bound item to the constructor callbacks. A full
 * bind refreshes the text and the like icon. A bind with payloads changes only the play control's
 * state, so callers can signal play changes without redrawing the row.
 */
package com.solravan.ai.feature

import android.content.Context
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

class LikeBinder(
    val voiceBlock: (position: Int, item: Letters) -> Unit,
    val dislikeBlock: ((position: Int, item: Letters) -> Unit)? = null,
    val likeBlock: ((position: Int, item: Letters) -> Unit)? = null
) : ItemViewBinder<Letters, LikeBinder.Holder>() {

    companion object {
        const val TAG = "LikeBinder"
        const val PLAY_INIT = "PLAY_INIT"
        const val PLAY_START = "PLAY_START"
        const val PLAY_STOP = "PLAY_STOP"
        const val PLAY_PAUSE = "PLAY_PAUSE"
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(
        inflater.inflate(R.layout.item_like, parent, false)
    ).apply {
        // Listeners read bindingAdapterPosition and item when clicked, not when created, so a
        // recycled holder reports whichever item was last bound to it.
        voiceImg.setOnClickListener {
            voiceBlock(this.bindingAdapterPosition, item)
        }
        // Whether like and dislike are shown depends only on this binder's callbacks, so it is
        // decided once per holder rather than on every bind.
        if (dislikeBlock == null) {
            dislikeImg.visibility = View.GONE
        } else {
            dislikeImg.setOnClickListener {
                dislikeBlock(this.bindingAdapterPosition, item)
            }
            dislikeImg.visibility = View.VISIBLE
        }
        if (likeBlock == null) {
            likeImg.visibility = View.GONE
        } else {
            likeImg.setOnClickListener {
                likeBlock(this.bindingAdapterPosition, item)
            }
            likeImg.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: Holder, item: Letters) {
        holder.item = item
        holder.title.text = item.content
        holder.subtitle.text = item.translateContent
        // The like icon is updated only when a like callback exists, because otherwise the button
        // is hidden.
        if (null != likeBlock) {
            holder.likeImg.setImageResource(if (item.isCollect) R.drawable.like_selected else R.drawable.like_normal)
        }
    }

    override fun onBindViewHolder(holder: Holder, item: Letters, payloads: List<Any>) {
        // Empty payloads mean a full rebind. Otherwise only the play state changes and the text is
        // left as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            // Payloads are applied in order, so if PLAY_START and then PLAY_STOP arrive together,
            // the row ends stopped. Unrecognised payloads are ignored.
            payloads.forEach {
                if (it == PLAY_INIT) {
                    holder.voiceImg.onLoading()
                } else if (it == PLAY_START) {
                    holder.voiceImg.onPlay()
                } else if (it == PLAY_STOP) {
                    holder.voiceImg.onStop()
                } else if (it == PLAY_PAUSE) {
                    holder.voiceImg.onPause()
                }
            }
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned on every full bind and read by the click listeners at click time.
         */
        lateinit var item: Letters
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val voiceImg: PlayView = itemView.findViewById(R.id.voice_img)
        val dislikeImg: ImageView = itemView.findViewById(R.id.dislike_img)
        val likeImg: ImageView = itemView.findViewById(R.id.like_img)
    }
}
