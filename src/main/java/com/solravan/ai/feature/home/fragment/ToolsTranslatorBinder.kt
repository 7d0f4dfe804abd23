/*
 * Binds a translator tools row that has two tap targets, one for AI translation and one for voice
 * translation, each forwarded to a callback passed to the constructor. The listeners are attached
 * once, when the holder is created. That is why onBindViewHolder does nothing: the row does not
 * read any data from its TranslatorExplore item. Each tap is dropped if FastDoubleClickUtils
 * reports a double click. Otherwise the device vibrates for ONE_SHOT_TIME and the matching
 * callback runs.
 */
package com.solravan.ai.feature.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.feature.home.TranslatorExplore
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ToolsTranslatorBinder(val aiClick: () -> Unit, val voiceClick: () -> Unit) : ItemViewBinder<TranslatorExplore, ToolsTranslatorBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_tools_translator, parent, false)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: TranslatorExplore) {

    }

    /**
     * Declared inner so its listeners can reach the binder's aiClick and voiceClick properties.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mAiTranslatorClickView = itemView.findViewById<View>(R.id.ai_translator_click_view)
        private val mVoiceTranslatorClickView = itemView.findViewById<View>(R.id.voice_translator_click_view)

        init {
            mAiTranslatorClickView.setOnClickListener {
                // Checked before the vibration, so a rejected double tap gives no haptic feedback
                // either.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                it.context.startVibrator(ONE_SHOT_TIME)
                aiClick()
            }

            mVoiceTranslatorClickView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                it.context.startVibrator(ONE_SHOT_TIME)
                voiceClick()
            }
        }
    }
}
