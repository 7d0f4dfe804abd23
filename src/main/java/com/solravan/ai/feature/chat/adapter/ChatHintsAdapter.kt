/*
 * Shows a list of HintMsg sentences as rows, each with optional reading annotations, audio
 * playback, on-demand translation and a send button. Full binds go through bindData. Play-state
 * changes are pushed back through refreashItem as the ITEM_PLAY_STATUS payload, so only the
 * PlayView is redrawn. Each HintMsg keeps its own playStatus, audioUrl, translate and
 * isTranslateSeleted, and the click handlers and audio callbacks change these fields, so any
 * rebind shows the current state. Audio synthesis, translation and sending are handed to the
 * optional chatHintListener.
 */
package com.solravan.ai.feature.chat.adapter

import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.TextView

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.common.foundation.widget.viewBindingAdapter
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.databinding.ItemChatHintsBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.widget.PlayView

import java.util.ArrayList

class ChatHintsAdapter(
    context: Context,
    list: ArrayList<HintMsg>,
    private val chatHintListener: HintsDialog.ChatHintListener? = null,
) : BaseRecyclerAdapter<HintMsg, ItemChatHintsBinding>(
    context,
    list
) {

    companion object {
        /**
         * Payload key passed to notifyItemChanged so that onBindViewHolder redraws only the play
         * icon and leaves text, spans and translation alone.
         */
        const val ITEM_PLAY_STATUS = "item_play_status"
    }

    /**
     * An empty payload list means a full rebind. Otherwise only ITEM_PLAY_STATUS payloads are
     * acted on, and any other payload leaves the row as it is.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // The !! relies on every holder of this adapter carrying an ItemChatHintsBinding.
            val binding = holder.viewBindingAdapter<ItemChatHintsBinding>()!!
            bindData(holder, binding, dataList[position], position)
        } else {
            payloads.forEach { item ->
                if (item == ITEM_PLAY_STATUS) {
                    val hintMsg = dataList[position]
                    val binding = holder.viewBindingAdapter<ItemChatHintsBinding>()!!
                    playStatus(hintMsg, binding.ivPlay)
                }
            }
        }
    }

    override fun bindData(
        holder: VH,
        binding: ItemChatHintsBinding,
        msg: HintMsg,
        position: Int
    ) {
        // Translation visibility and icon are restored from the model because rows are recycled
        // between hints.
        binding.tvTranslateMsg.visibility = if (msg.isTranslateSeleted) View.VISIBLE else View.GONE
        binding.ivTranslate.setImageResource(if (msg.isTranslateSeleted) R.drawable.translate_selected else R.drawable.translate_normal)
        binding.tvMsg.text = msg.sentence
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast below needs before
        // spans can be attached.
        binding.tvMsg.setText(msg.sentence, TextView.BufferType.SPANNABLE)
        val text = binding.tvMsg.text as Spannable
        // Only one annotation mode applies per bind, and Japanese is checked before Chinese.
        if (CacheManager.learnJap()) {
            // A range is used only if it fits inside the text. With length 5, start 3 and len 2
            // gives end 5 and passes, while len 3 gives end 6 and is skipped.
            msg.hiragana?.furiganas?.forEach { item ->
                if (item.startIndex > -1 && item.startIndex < text.length && item.startIndex + item.len <= text.length) {
                    text.setSpan(
                        JapWordSpan(
                            item.text, sp2px(
                                10f, binding.tvMsg.context
                            )
                        ), item.startIndex, item.startIndex + item.len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Romaji is shown only when it is non-empty.
            binding.tvRomajiMsg.visibility = if (msg.romaji.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvRomajiMsg.text = msg.romaji
        } else if (CacheManager.learnChinese()) {
            msg.pinyin?.forEach { item ->
                if (item.startIndex > -1 && item.startIndex < text.length && item.startIndex + item.len <= text.length) {
                    text.setSpan(
                        PinYinSpan2(
                            item.pinyin, sp2px(14f, binding.tvMsg.context), contexts = binding.tvMsg.context
                        ), item.startIndex, item.startIndex + item.len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Romaji is hidden in the other modes so that a recycled row does not keep a previous
            // value.
            binding.tvRomajiMsg.visibility = View.GONE
        } else {
            binding.tvRomajiMsg.visibility = View.GONE
        }
        //播放
        binding.ivPlay.setOnClickListener {
            // Rapid repeat taps are dropped, and so are taps while this hint is already loading.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (msg.playStatus == PLAY_STATUS_ON_LOADING) return@setOnClickListener
            // With no URL yet, the hint is marked loading and the listener is asked to synthesise
            // audio. On success the URL is stored on the hint, so later taps play it directly. On
            // failure the status goes back to stop and the row is refreshed.
            if (msg.audioUrl.isNullOrEmpty()) {
                binding.ivPlay.onLoading()
                msg.playStatus = PLAY_STATUS_ON_LOADING
                chatHintListener?.textToAudio(msg) { hint, ok, sound ->
                    if (ok) {
                        hint.audioUrl = sound?.fileUrl
                        playAudio(hint.audioUrl ?: "", msg)
                    } else {
                        hint.playStatus = PLAY_STATUS_ON_STOP
                        refreashItem(hint)
                    }
                }
            } else {
                playAudio(msg.audioUrl ?: "", msg)
            }
        }
        // A translation is fetched only once and cached in msg.translate, and later taps just
        // toggle it. The progress bar is hidden on every result, and a failed result leaves the
        // toggle state unchanged.
        binding.ivTranslate.setOnClickListener {
            if (msg.translate.isNullOrEmpty()) {
                binding.progress.visibility = View.VISIBLE
                chatHintListener?.onTranslate(msg.sentence ?: "") { ok, content ->
                    binding.progress.visibility = View.GONE
                    if (!ok) return@onTranslate
                    msg.translate = content
                    switchTranslate(msg, binding)
                }
            } else {
                switchTranslate(msg, binding)
            }
        }
        binding.btnSend.setOnClickListener {
            chatHintListener?.onSend(msg.sentence ?: "")
        }
        // The play icon is synced last, from the status stored on the model.
        playStatus(msg, binding.ivPlay)
    }

    /**
     * A status other than these four leaves the view as it is.
     */
    private fun playStatus(hintMsg: HintMsg, playView: PlayView) {
        when (hintMsg.playStatus) {
            PLAY_STATUS_ON_STOP -> {
                playView.onStop()
            }

            PLAY_STATUS_ON_PLAY -> {
                playView.onPlay()
            }

            PLAY_STATUS_ON_PAUSE -> {
                playView.onPause()
            }

            PLAY_STATUS_ON_LOADING -> {
                playView.onLoading()
            }
        }
    }

    /**
     * Each callback writes the status to the model before refreshing, so the partial rebind reads
     * the new value.
     */
    private fun playAudio(url: String, hintMsg: HintMsg) {
        AudioPlayManager.playAudio2(url, object : AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                hintMsg.playStatus = PLAY_STATUS_ON_LOADING
                refreashItem(hintMsg)
            }

            override fun onPlayStart() {
                hintMsg.playStatus = PLAY_STATUS_ON_PLAY
                refreashItem(hintMsg)
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                hintMsg.playStatus = PLAY_STATUS_ON_STOP
                refreashItem(hintMsg)
            }

            override fun onPlayPause() {
                hintMsg.playStatus = PLAY_STATUS_ON_PAUSE
                refreashItem(hintMsg)
            }
        })
    }

    private fun refreashItem(hintMsg: HintMsg) {
        // The position is looked up again here, since rows may have moved after binding. A hint
        // that is no longer in the list gives -1, and nothing is notified.
        val index = dataList.indexOf(hintMsg)
        if (index > -1) {
            notifyItemChanged(index, ITEM_PLAY_STATUS)
        }
    }

    /**
     * Shows the opposite of the current flag and then flips it. For example, false sets the
     * selected icon and shows the text, and the flag becomes true.
     */
    private fun switchTranslate(msg: HintMsg, binding: ItemChatHintsBinding) {
        binding.tvTranslateMsg.text = msg.translate ?: ""
        if (msg.isTranslateSeleted) {
            binding.ivTranslate.setImageResource(R.drawable.translate_normal)
            binding.tvTranslateMsg.visibility = View.GONE
        } else {
            binding.ivTranslate.setImageResource(R.drawable.translate_selected)
            binding.tvTranslateMsg.visibility = View.VISIBLE
        }
        msg.isTranslateSeleted = !msg.isTranslateSeleted
    }
}
