/*
 * Binds StreakSentence items into list rows inflated from item_streak_preparation, with all row
 * behaviour supplied by the constructor lambdas. The inner Holder forwards each
 * BasePreparationViewHolder hook to the matching lambda. A full bind goes through Holder.bind. A
 * partial refresh uses one of the string payload constants, or an SKAudioResultRsp object, to
 * redraw just the like icon, the self-play button, the play status or the evaluation view.
 * getSentence decides whether the sentence text is drawn in the plain style.
 */
package com.solravan.ai.feature.streak

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.preparationNormal
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakSentence

/**
 * Streak 练习页面的 RecyclerView 绑定器
 */
class StreakPreparationBinder(
    val likeBlock: (item: StreakSentence) -> Unit,
    val playBlock: (item: StreakSentence, playType: Int) -> Unit,
    val isSelfAudioEnabled: (item: StreakSentence) -> Boolean, //是否允许播放自己曾录制的音频
    val wordClickBlock: (SKAudioWord) -> Unit,
    val getSentence: (item: StreakSentence) -> SKAudioResultRsp?,
    val topHeaderBlock: (SKAudioResultRsp) -> Unit,
    val wordClickInterface: WordClickInterface
) : ItemViewBinder<StreakSentence, StreakPreparationBinder.Holder>() {

    // ========== Payload 常量 ==========
    companion object {
        /**
         * These strings are posted as item-change payloads and matched by equality in the payload
         * branch below, so an unknown or misspelled payload is silently ignored.
         */
        const val PAYLOAD_LIKE = "like"                         // 收藏状态变更
        const val PAYLOAD_SELF_AUDIO = "self_audio"             // 自播放状态（可用/不可用）
        const val PAYLOAD_PLAY_AUDIO_CHANGE = "play_audio_change"  // 当前播放的音频改变
        const val PAYLOAD_VOICE_EVALUATE = "voice_evaluate"     // 语音评测数据更新

        const val TAG = "StreakPrepBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_streak_preparation, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: StreakSentence) {
        holder.bind(item)
    }

    /**
     * An empty payload list means a full rebind. Otherwise each payload is applied in list order.
     * For example, merged payloads [PAYLOAD_LIKE, PAYLOAD_SELF_AUDIO] first swap the like icon and
     * then recompute whether self-play is enabled.
     */
    override fun onBindViewHolder(holder: Holder, item: StreakSentence, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
            return
        }

        for (payload in payloads) {
            when (payload) {
                PAYLOAD_LIKE -> {
                    // The icon is read from item.collect at refresh time, so the item's collect
                    // flag must already be updated before this payload is posted. If likeImg is
                    // null, the null-safe call skips the update.
                    holder.likeImg?.setImageResource(
                        if (item.collect) R.drawable.ic_collected_24 else R.drawable.ic_uncollect_24
                    )
                }

                PAYLOAD_SELF_AUDIO -> {
                    // The enabled state is recomputed from the lambda on every refresh, not cached
                    // on the holder.
                    holder.selfPlayImg?.isEnabled = isSelfAudioEnabled(item)
                }

                PAYLOAD_PLAY_AUDIO_CHANGE -> {
                    holder.updateAllPlayStatus()
                }

                is SKAudioResultRsp -> {
                    // An evaluation result arrives as the payload object itself rather than as a
                    // string constant. The literal 2 is passed through to updateVoiceEvaluation
                    // unchanged.
                    holder.updateSelfPlayBtn()
                    holder.updateVoiceEvaluation(payload, 2)
                }
            }
        }
    }

    /**
     * This is an inner class so its overrides can call the binder's lambdas. The lambda properties
     * share names with these overrides, and each override body invokes the outer property.
     */
    inner class Holder(itemView: View) : BasePreparationViewHolder(itemView) {
        override fun needShowGuide(): Boolean {
            return true
        }

        /**
         * The plain-style call runs after super.bind, and only when getSentence has no evaluation
         * result for this item.
         */
        override fun bind(item: StreakSentence) {
            super.bind(item)
            // 没有评测结果时按普通样式绘制句子内容
            if (getSentence(item) == null) {
                preparationNormal(content, item, wordClickInterface)
            }
        }

        override fun likeBlock(data: StreakSentence) {
            likeBlock.invoke(data)
        }

        override fun playBlock(data: StreakSentence, playType: Int) {
            playBlock.invoke(data, playType)
        }

        override fun topHeaderBlock(sentence: SKAudioResultRsp) {
            topHeaderBlock.invoke(sentence)
        }

        override fun getSentence(data: StreakSentence): SKAudioResultRsp? {
            return getSentence.invoke(data)
        }

        override fun wordClickBlock(word: SKAudioWord) {
            wordClickBlock.invoke(word)
        }

        override fun isSelfAudioEnabled(data: StreakSentence): Boolean {
            return isSelfAudioEnabled.invoke(data)
        }

        /**
         * Returning null means this binder provides no default icon.
         */
        override fun getDefaultIcon(): Int? {
            return null
        }
    }
}
