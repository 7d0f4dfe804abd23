/*
 * Binds a TutorSpeechInfo row showing a title, a play control and a select mark, with a divider
 * hidden on the last item. A full bind sets everything and installs the click handlers. A partial
 * bind with PLAY_STATUS or CHOOSE_STATUS payloads refreshes only the play or selection state from
 * the item. Play taps are only forwarded to playClick, so the shown play state changes only when
 * the row is rebound with a new playStatus. Selection is written to the item at once and then
 * reported to chooseClick.
 */
package com.solravan.ai.feature.chat.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.data.bean.TutorSpeechInfo
import com.solravan.ai.widget.PlayView

class TutorAudioChooseBinder(
    val isLastItem: (item: TutorSpeechInfo) -> Boolean,
    val playClick: (item: TutorSpeechInfo) -> Unit,
    val chooseClick: (item: TutorSpeechInfo) -> Unit,
) : ItemViewBinder<TutorSpeechInfo, TutorAudioChooseBinder.Holder>() {

    /**
     * Payload keys for partial rebinds; any other payload value is ignored.
     */
    companion object {
        const val PLAY_STATUS = "play_status"
        const val CHOOSE_STATUS = "choose_status"
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: TutorSpeechInfo,
        payloads: List<Any>,
    ) {

        // No payload means a full rebind; with payloads, each recognised key runs its update, so
        // both keys in one change refresh both states.
        if (payloads.isEmpty()) {
            holder.bindData(item)
        } else {
            payloads.forEach {
                if (it == PLAY_STATUS) {
                    holder.updatePlayStatus(item)
                } else if (it == CHOOSE_STATUS) {
                    holder.updateSelectStatus(item)
                }
            }
        }
    }

    /**
     * Without payloads the full bind runs, the same as the empty-payload case above.
     */
    override fun onBindViewHolder(holder: Holder, item: TutorSpeechInfo) {

        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): Holder {
        val view = inflater.inflate(R.layout.item_select_tutor_sound, parent, false)
        return Holder(view)
    }

    /**
     * Inner class so bindData can reach the binder's isLastItem, playClick and chooseClick
     * lambdas.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mTitle: AppCompatTextView = itemView.findViewById(R.id.title)
        private val mPlayView: PlayView = itemView.findViewById(R.id.play_view)
        private val mChooseView: AppCompatImageView = itemView.findViewById(R.id.select_img)
        private val mLineView: View = itemView.findViewById(R.id.line_view)

        fun bindData(data: TutorSpeechInfo) {

            mTitle.text = data.title
            updateSelectStatus(data)
            updatePlayStatus(data)

            mChooseView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Tapping an already selected row does nothing. This handler only ever sets
                // selected to true and updates this row; other rows are not changed here.
                if (data.selected != true) {
                    data.selected = true
                    updateSelectStatus(data)
                    chooseClick.invoke(data)
                }
            }
            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playClick.invoke(data)
            }
            // Divider shown under every row except the one isLastItem reports as last.
            mLineView.visibility = if (!isLastItem.invoke(data)) View.VISIBLE else View.GONE
        }

        fun updateSelectStatus(data: TutorSpeechInfo) {
            // A null selected counts as unselected.
            mChooseView.isSelected = data.selected ?: false
        }

        fun updatePlayStatus(data: TutorSpeechInfo) {

            // 0: stopped, 1: playing, 2: paused, 3: loading
            when (data.playStatus) {

                PLAY_STATUS_ON_STOP -> {
                    mPlayView.onStop()
                }
                PLAY_STATUS_ON_PAUSE -> {
                    mPlayView.onPause()
                }
                PLAY_STATUS_ON_PLAY -> {
                    mPlayView.onPlay()
                }
                PLAY_STATUS_ON_LOADING -> {
                    mPlayView.onLoading()
                }
            }
        }
    }

}
