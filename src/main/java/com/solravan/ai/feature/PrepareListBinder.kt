/*
 * Binds one word-type section as a row that holds its own nested list of Letters entries, and
 * shows an empty image and message instead when that section has no entries. Each row's nested
 * adapter uses LikeBinder, whose voice and like callbacks go to the shared LikeViewModel with a
 * key built from the section's word type and the entry's position. The first bind of a holder
 * starts two collectors in the given lifecycle scope: one plays audio for text-to-audio results,
 * and the other flips an entry's collect flag on like results. Keys are decoded back to positions,
 * so a holder ignores results keyed to another word type.
 */
package com.solravan.ai.feature

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.home.topic.LikeViewModel
import kotlinx.coroutines.launch

class PrepareListBinder(
    val likeViewModel: LikeViewModel,
    val lifecycleScope:  LifecycleCoroutineScope
) :
    ItemViewBinder<WordTypeWrapper, PrepareListBinder.Holder>() {
    companion object {
        const val TAG = "PrepareListBinder"

        /**
         * Joins the type value and the position with a colon; for a type whose value is 2 and
         * position 5, the key is "2:5".
         */
        fun index2Key(wordType: WordType, index: Int): String {
            return "${wordType.value}:${index}"
        }

        /**
         * Reverses index2Key: "2:5" gives 5 when wordType's value is 2 and -1 for any other type,
         * so callers must check for a negative result.
         */
        fun key2Index(wordType: WordType, key: String): Int {
            val list = key.split(":")
            val typeValue = list[0].toInt()
            if (typeValue == wordType.value) {
                return list[1].toInt()
            }
            return -1
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_likelist, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: WordTypeWrapper) {
        holder.onBind(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on the first onBind so the result collectors below are launched only once per
         * holder, not on every rebind.
         */
        var inited = false

        lateinit var item: WordTypeWrapper
        var adapter = MultiTypeAdapter()

        val context: Context = itemView.context
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
        val emptyImg = itemView.findViewById<ImageView>(R.id.icon)
        val emptyTitle = itemView.findViewById<TextView>(R.id.text)

        init {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter

            // The like lambda reads item at click time, so it keys the toggle with the wrapper
            // from the latest onBind; item is lateinit, so onBind must run before any click.
            adapter.register(
                Letters::class.java,
                LikeBinder(
                    ::onVoice,
                ) { i, letters ->
                    likeViewModel.toggleLike(index2Key(item.wordType, i), letters)
                })
        }

        /**
         * Asks the view model for audio of the entry's text, tagged with a key that the text2Audio
         * collector later decodes into the row to play.
         */
        fun onVoice(index: Int, letters: Letters) {
            likeViewModel.text2Audio(index2Key(item.wordType, index), letters.content)
        }

        /**
         * Shows the empty image and a word- or line-specific message when the list is null or
         * empty, and shows the list otherwise.
         */
        private fun bindList() {
            if (item.list.isNullOrEmpty()) {
                emptyImg.visibility = View.VISIBLE
                emptyTitle.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                if (item.wordType == WordType.Word) {
                    emptyTitle.text = context.resources.getString(R.string.no_words)
                } else {
                    emptyTitle.text = context.resources.getString(R.string.no_lines)
                }
            } else {
                emptyImg.visibility = View.GONE
                emptyTitle.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }

        fun onBind(item: WordTypeWrapper) {
            this.item = item

            Log.d(TAG, "onBind here: ${item.list.size}")
            adapter.items = item.list

            if (!inited) {
                inited = true

                lifecycleScope.launch {
                    likeViewModel.text2Audio.collect { res ->
                        when (res.type) {
                            ResultType.OK -> {
                                res.t?.let {
                                    // Results for another word type decode to -1 and are skipped,
                                    // since holders share the same view model flow.
                                    val index = key2Index(item.wordType, it.first)
                                    if (index >= 0) {
                                        // Each playback stage notifies only the affected row with
                                        // a payload string, so that row is rebound with the
                                        // payload rather than the whole list being refreshed.
                                        AudioPlayManager.playAudio2(it.second?.fileUrl, object : AudioPlayManager.PlayListener {
                                            override fun onPlayInit() {
                                                this@Holder.adapter.notifyItemChanged(index, "PLAY_INIT")
                                            }

                                            override fun onPlayStart() {
                                                this@Holder.adapter.notifyItemChanged(index, "PLAY_START")
                                            }

                                            override fun onPlayStop(isAutoPlay: Boolean) {
                                                this@Holder.adapter.notifyItemChanged(index, "PLAY_STOP")
                                            }

                                            override fun onPlayPause() {
                                                this@Holder.adapter.notifyItemChanged(index, "PLAY_PAUSE")
                                            }
                                        })
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }

                lifecycleScope.launch {
                    likeViewModel.likeRes.collect { res ->
                        when (res.type) {
                            ResultType.OK -> {
                                res.t?.let {
                                    // 切换收藏状态
                                    if (it.second) {
                                        // The flag is flipped only when the result's second value
                                        // is true, and only for a key of this holder's word type.
                                        val idx = key2Index(item.wordType, it.first)
                                        if (idx >= 0) {
                                            item.list[idx].isCollect = !item.list[idx].isCollect
                                            this@Holder.adapter.notifyItemChanged(idx)
                                        }
                                        // Falls back to the empty view if the list is empty at
                                        // this point.
                                        item.list.run {
                                            if (isNullOrEmpty()) {
                                                emptyImg.visibility = View.VISIBLE
                                                emptyTitle.visibility = View.VISIBLE
                                                recyclerView.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {

                            }
                        }
                    }
                }
            }

            // Sets the items again and refreshes every row, so the nested list matches the new
            // wrapper even when the holder is reused.
            adapter.items = item.list
            adapter.notifyDataSetChanged()

            bindList()
        }
    }
}
