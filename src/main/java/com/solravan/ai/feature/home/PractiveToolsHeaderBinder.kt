/*
 * Shows the practice tools header, a fixed set of five entry views, and sends a tap on each view
 * to one of the five callbacks passed in. Nothing depends on the bound item. The listeners are
 * attached once, when the holder is created. Each listener first checks FastDoubleClickUtils, so a
 * fast repeat tap is dropped before its callback runs.
 */
package com.solravan.ai.feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PracticeToolsHeaderItem

class PractiveToolsHeaderBinder(
    val describePictureClick: () -> Unit,
    val wordCamClick: () -> Unit,
    val textTranslateClick: () -> Unit,
    val voiceTranslateClick: () -> Unit,
    val tutorChatClick: () -> Unit
) : ItemViewBinder<PracticeToolsHeaderItem, PractiveToolsHeaderBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_practice_tools_header, parent, false)
        return Holder(view)
    }

    /**
     * This is left empty because the header shows no item data. Its views and click handling come
     * from the layout and from Holder.
     */
    override fun onBindViewHolder(holder: Holder, item: PracticeToolsHeaderItem) {

    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val describepicture: View = itemView.findViewById(R.id.describe_picture)
        private val wordcam: View = itemView.findViewById(R.id.word_cam)
        private val texttranslate: View = itemView.findViewById(R.id.text_trannslate)
        private val voicetranslate: View = itemView.findViewById(R.id.voice_translate)
        private val tutorChatExplore: View = itemView.findViewById(R.id.tutor_chat_bg)

        /**
         * The listeners are set here, not in onBindViewHolder, so each holder gets them once and
         * does not get them again on every rebind.
         */
        init {
            describepicture.setOnClickListener {
                // Returns without calling the callback when this tap comes too soon after the last
                // one.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                describePictureClick.invoke()
            }
            wordcam.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                wordCamClick.invoke()
            }
            texttranslate.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                textTranslateClick.invoke()
            }
            voicetranslate.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                voiceTranslateClick.invoke()
            }
            tutorChatExplore.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                tutorChatClick.invoke()
            }
        }
    }
}
