/*
 * Shows one category of saved entries, either words or lines, as a vertical list inside a single
 * outer row, with an icon and message in place of the list when it is empty. Each Holder owns an
 * inner MultiTypeAdapter for Letters rows. Taps send likeViewModel a key built from the category's
 * value and the row's tag. Results return on flows collected in lifecycleScope: audio results
 * start playback and redraw the matching row, like results flip or remove it, and collection
 * results replace the whole list while keeping tags stable. onBind must assign item before any
 * collector reads it.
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
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.data.bean.Words
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.home.topic.SavedDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * showLikeImg picks the mode: when true, toggling a like flips the heart in place; when false, an
 * unlike removes the row from the list.
 */
class LikeListBinder(
    val viewModel: SavedDetailViewModel,
    val likeViewModel: LikeViewModel,
    val showLikeImg: Boolean = false,
    val lifecycleScope: LifecycleCoroutineScope
) : ItemViewBinder<WordTypeWrapper, LikeListBinder.Holder>() {

    /**
     * The tag counter is shared by every holder this binder creates and is only ever incremented,
     * so a tag given to a new row is never reused by this binder.
     */
    private var nextTag = 0

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_likelist, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: WordTypeWrapper) {
        holder.onBind(item)
    }

    companion object {

        /**
         * Builds the key that links a request to its row, for example value 1 and tag 7 give
         * "1:7".
         */
        fun index2Key(wordType: WordType, index: Int): String {
            return "${wordType.value}:$index"
        }

        /**
         * Returns the list position of the row whose tag equals the number after the colon, or -1
         * when the prefix is another category's value or no row has that tag; for example "1:7"
         * with tags [3, 7] gives 1. Parts that are not integers make toInt throw.
         */
        fun key2Index(wordType: WordType, key: String, itemList: List<Letters>): Int {
            val list = key.split(":")
            if (list[0].toInt() == wordType.value) {
                val idx = list[1].toInt()
                for ((index, item) in itemList.withIndex()) {
                    if (item.tag == idx) {
                        return index
                    }
                }
            }
            return -1
        }

        const val TAG = "LikeListBinder"
    }

    /**
     * One outer row. The listeners and collectors read item when they run, not when they are
     * created, so they follow whatever was bound last.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var item: WordTypeWrapper
        var inited = false
        var adapter = MultiTypeAdapter()
        /**
         * Subscription to the collection flow for the category of the current bind.
         */
        var collectJob: Job? = null
        val context: Context
        val recyclerView: RecyclerView
        val emptyImg: ImageView
        val emptyTitle: TextView

        init {
            context = itemView.context
            recyclerView = itemView.findViewById(R.id.recycler_view)
            emptyImg = itemView.findViewById(R.id.icon)
            emptyTitle = itemView.findViewById(R.id.text)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter

            // Exactly one of these two listeners is non-null, depending on showLikeImg. Both send
            // the same key and a converted copy of the row.
            val likeClickListener: ((Int, Letters) -> Unit)?
            val uncollectListener: ((Int, Letters) -> Unit)?
            if (showLikeImg) {
                likeClickListener = { adapterPosition, data ->
                    likeViewModel.toggleLike(
                        index2Key(item.wordType, data.tag),
                        getWordOrLines(data)
                    )
                }
                uncollectListener = null
            } else {
                likeClickListener = null
                uncollectListener = { index, letters ->
                    likeViewModel.toggleLike(index2Key(item.wordType, letters.tag), getWordOrLines(letters))
                }
            }

            adapter.register(Letters::class.java, LikeBinder(::onVoice, uncollectListener, likeClickListener))
        }

        /**
         * Requests audio for the row's text. The reply comes back through the text2Audio collector
         * started in onBind.
         */
        fun onVoice(index: Int, letters: Letters) {
            likeViewModel.text2Audio(index2Key(item.wordType, letters.tag), letters.content)
        }

        /**
         * A Word category becomes Words and every other category becomes Lines, copying content,
         * translation and isCollect.
         */
        private fun getWordOrLines(letters: Letters): Letters {
            return if (item.wordType.value == WordType.Word.value) {
                Words(letters.content, letters.translateContent, letters.isCollect)
            } else {
                Lines(letters.content, letters.translateContent, letters.isCollect)
            }
        }

        /**
         * Switches between the list and the empty state, and picks the message by category.
         */
        private fun bindList() {
            if (item.list.isEmpty()) {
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
            // The audio and like collectors are launched only on the first bind of this holder, so
            // rebinding does not add duplicate subscriptions.
            if (!inited) {
                inited = true
                // Lives as long as lifecycleScope, not per bind. A reply keyed for another
                // category resolves to -1 and is ignored.
                lifecycleScope.launch {
                    likeViewModel.text2Audio.collect { result ->
                        val item = this@Holder.item
                        when (result.type) {
                            ResultType.OK -> {
                                // first is the row key; second carries the audio file location.
                                result.t?.apply {
                                    val index = key2Index(item.wordType, first, item.list)
                                    if (index < 0) return@apply
                                    AudioPlayManager.playAudio2(
                                        second?.fileUrl,
                                        object : AudioPlayManager.PlayListener {
                                            // Each playback callback looks the row up again,
                                            // because rows may be removed or replaced between
                                            // playback events. The string is a payload for a
                                            // partial redraw of that row.
                                            override fun onPlayInit() {
                                                val index = key2Index(item.wordType, first, item.list)
                                                if (index < 0) return
                                                adapter.notifyItemChanged(index, "PLAY_INIT")
                                            }

                                            override fun onPlayStart() {
                                                val index = key2Index(item.wordType, first, item.list)
                                                if (index < 0) return
                                                adapter.notifyItemChanged(index, "PLAY_START")
                                            }

                                            override fun onPlayStop(isAutoPlay: Boolean) {
                                                val index = key2Index(item.wordType, first, item.list)
                                                if (index < 0) return
                                                adapter.notifyItemChanged(index, "PLAY_STOP")
                                            }

                                            override fun onPlayPause() {
                                                val index = key2Index(item.wordType, first, item.list)
                                                if (index < 0) return
                                                adapter.notifyItemChanged(index, "PLAY_PAUSE")
                                            }
                                        }
                                    )
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
                lifecycleScope.launch {
                    // Acts only when second is true and the key still matches a row.
                    likeViewModel.likeRes.collect { result ->
                        val item = this@Holder.item
                        when (result.type) {
                            ResultType.OK -> {
                                result.t?.apply {
                                    if (second) {
                                        val index = key2Index(item.wordType, first, item.list)
                                        if (index >= 0) {
                                            // In heart mode the flag is flipped locally. Otherwise
                                            // the unliked row is taken out of the list.
                                            if (showLikeImg) {
                                                item.list[index].isCollect = !item.list[index].isCollect
                                                adapter.notifyItemChanged(index)
                                            } else {
                                                item.list.removeAt(index)
                                                adapter.notifyItemRemoved(index)
                                            }
                                        }

                                        // Only the visibility changes here. The message text stays
                                        // as bindList last set it.
                                        if (item.list.isEmpty()) {
                                            emptyImg.visibility = View.VISIBLE
                                            emptyTitle.visibility = View.VISIBLE
                                            recyclerView.visibility = View.GONE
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
            // Relaunched on every bind so it follows the word type currently bound.
            collectJob?.cancel()
            collectJob = lifecycleScope.launch {
                    // If there is no flow for this category, the coroutine ends without collecting
                    // anything.
                    val resultFlow = viewModel.collectionMap[item.wordType] ?: return@launch
                    resultFlow.collect { result ->
                        when (result.type) {
                            ResultType.OK -> {
                                result.t?.toMutableList()?.apply {
                                    // Rows kept from the list being replaced keep their tags; new
                                    // rows get tags not used before
                                    val old = item.list.toMutableList()
                                    // Rows are matched to the previous list by content, and each
                                    // old row can be matched only once. For example, old [A:0,
                                    // B:1] and new [B, C] with counter 2 give B tag 1 and C tag 2,
                                    // leaving the counter at 3. Keys handed out earlier therefore
                                    // still resolve after a refresh.
                                    forEach { letters ->
                                        val match = old.firstOrNull { it.content == letters.content }
                                        if (match != null) old.remove(match)
                                        letters.tag = match?.tag ?: nextTag++
                                    }
                                    item.list = this
                                    adapter.items = this
                                    // After a full refresh, bindList updates the empty state to
                                    // match the new list.
                                    adapter.notifyDataSetChanged()
                                    bindList()
                                }
                            }

                            else -> {
                            }
                        }
                    }
            }
            // The load is requested after the collector has been launched.
            viewModel.getCollectionList(item.wordType)
        }
    }
}
