/*
 * Renders an AdvanceRole as a tile with an avatar, a name, a voice name, a source label, a
 * selection highlight and a PlayView that mirrors audio playback. A tap on the background selects
 * the role and plays its voice, and the play button only plays the voice. A long press opens a
 * delete popup for any voiceType except 1. Playback state is stored on the item as playStatus, and
 * each change is pushed back through an adapter notify with the "play" payload, which refreshes
 * only the PlayView. Holder listeners read role, so bindData must run before any of them can fire.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.data.bean.AdvanceRole
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.DeleteRedPopupWindow
import com.solravan.ai.widget.PlayView
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * onSelectItem receives the role after its isSelected is set to true. Nothing here clears
 * isSelected on other items.
 */
class AdvanceTutorItemBinder(
    val onSelectItem: (AdvanceRole) -> Unit,
    val onDeleteItem: (AdvanceRole) -> Unit
) : ItemViewBinder<AdvanceRole, AdvanceTutorItemBinder.Holder>() {

    companion object {
        const val TAG = "AdvanceTutorItemBinder"
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val mHeaderImg: AppCompatImageView = itemView.findViewById(R.id.header_img)
        private val mNameTv: AppCompatTextView = itemView.findViewById(R.id.role_name_tv)
        private val mNationalityTv: AppCompatTextView = itemView.findViewById(R.id.nationality_tv)
        private val mSourceTv: AppCompatTextView = itemView.findViewById(R.id.source_tv)
        private val mPlayView: PlayView = itemView.findViewById(R.id.play_view)

        /**
         * Assigned only in bindData. The listeners created in init read it when they fire.
         */
        lateinit var role: AdvanceRole

        init {
            mBgView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                App.appContext.startVibrator(ONE_SHOT_TIME, true)
                // A tap on an already selected tile still vibrates, but it does not replay audio
                // or call onSelectItem again.
                if (role.isSelected == true) return@setOnClickListener

                // A null voice URL is passed on as an empty string.
                playAudio(role.openaiVoiceUrl ?: "")

                // The flag is set before onSelectItem runs, so the callback sees the role as
                // selected. The highlight is redrawn afterwards from that flag.
                role.isSelected = true
                onSelectItem(role)
                updateSelectStatus()
            }

            mBgView.setOnLongClickListener {
                // Only roles whose voiceType is not 1 offer deletion. The listener returns true in
                // both cases, so the long press is consumed either way.
                if (role.voiceType != 1) {
                    // While the popup is shown, the background is swapped to pressed-style
                    // drawables. Dismissing the popup calls updateSelectStatus to restore the
                    // normal highlight.
                    if (role.isSelected == true) {
                        mBgView.setBackgroundResource(R.drawable.r16_f6f8f9_stroke_3478f6_1)
                        mBgView.elevation = 0f
                    } else {
                        mBgView.setBackgroundResource(R.drawable.r16_f6f8f9)
                    }
                    val popup = DeleteRedPopupWindow(
                        mBgView.context, role,
                        onDeleteItem
                    )
                    popup.setOnDismissListener {
                        updateSelectStatus()
                    }
                    // showAsDropDown anchors at the view's bottom-left corner. An x offset of the
                    // view width and a y offset of minus 80dp move the popup to the right edge and
                    // lift it. For example, with a 300px wide view at density 3 the offset is
                    // (300, -240).
                    popup.showAsDropDown(
                        mBgView,
                        mBgView.width,
                        -mBgView.context.dip2px(80f)
                    )
                }
                true
            }

            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                App.appContext.startVibrator(ONE_SHOT_TIME)
                playAudio(role.openaiVoiceUrl ?: "")
            }
        }

        fun bindData(role: AdvanceRole) {
            this.role = role

            mNameTv.text = role.username
            mNationalityTv.text = role.voiceName
            // Only voiceType 1 and 2 assign a source label.
            when (role.voiceType) {
                1 -> {
                    mSourceTv.text = mSourceTv.context.resources.getString(R.string.v_54_38)
                }
                2 -> {
                    mSourceTv.text = mSourceTv.context.resources.getString(R.string.v_54_39)
                }
            }
            Glide.with(mHeaderImg)
                .load(role.headUrl)
                .transform(
                    CircleCrop()
                )
                .into(mHeaderImg)

            // Both visuals are derived from fields on role, so a recycled holder shows the stored
            // playback and selection state of the item it now binds.
            updatePlayView()
            updateSelectStatus()

            itemView.apply {
                // isAutoPlay is a one-shot flag. It is cleared at once so later rebinds do not
                // start playback again. The playback itself is posted 300ms later on itemView.
                if (role.isAutoPlay) {
                    postDelayed({
                        playAudio(role.openaiVoiceUrl ?: "")
                    }, 300)
                    role.isAutoPlay = false
                }
            }
        }

        // Play status: 0 = stopped, 1 = playing, 2 = paused, 3 = loading
        fun playAudio(url: String) {
            // The callbacks write onto the item bound when playback starts, even if the holder is
            // rebound meanwhile.
            val target = role
            // Each callback only records a status on the target item and requests a refresh. The
            // PlayView is redrawn later by updatePlayView, through the "play" payload path.
            AudioPlayManager.playAudio2(
                url,
                object : AudioPlayManager.PlayListener {
                    override fun onPlayInit() {
                        target.playStatus = 3
                        notifyPlayStatusOf(target)
                    }

                    override fun onPlayStart() {
                        target.playStatus = 1
                        notifyPlayStatusOf(target)
                    }

                    override fun onPlayPause() {
                        target.playStatus = 2
                        notifyPlayStatusOf(target)
                    }

                    override fun onPlayStop(isAutoPlay: Boolean) {
                        target.playStatus = 0
                        notifyPlayStatusOf(target)
                    }
                }
            )
        }

        private fun notifyPlayStatusOf(target: AdvanceRole) {
            // If the holder still shows target, it notifies through its own layout position.
            // Otherwise the item is looked up in adapter.items. indexOf returns -1 when no equal
            // item remains, and then nothing is notified.
            if (target === role) {
                notifyPlayStatus()
            } else {
                val position = adapter.items.indexOf(target)
                if (position != -1) adapter.notifyItemChanged(position, "play")
            }
        }

        fun updateSelectStatus() {
            if (role.isSelected == true) {
                mBgView.setBackgroundResource(R.drawable.r16_3478f6_stroke_1)
                mBgView.elevation = 0f
            } else {
                mBgView.setBackgroundResource(R.drawable.r16_ffffff)
            }
        }

        fun updatePlayView() {
            // A status outside 0 to 3 leaves the PlayView unchanged.
            when (role.playStatus) {
                0 -> mPlayView.onStop()
                1 -> mPlayView.onPlay()
                2 -> mPlayView.onPause()
                3 -> mPlayView.onLoading()
            }
        }

        fun notifyPlayStatus() {
            // layoutPosition is NO_POSITION when the holder is not currently laid out for an item,
            // and in that case no refresh is requested.
            val position = layoutPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(
                    position,
                    "play"
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: AdvanceRole,
        payloads: List<Any>
    ) {
        // A "play" payload redraws only the PlayView, so status changes do not reload the avatar
        // or reset the texts. Payload values other than "play" are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (pl in payloads) {
                when (pl) {
                    "play" -> {
                        holder.updatePlayView()
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: AdvanceRole) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val layout = inflater.inflate(R.layout.item_advance_tutor_layout, parent, false)
        return Holder(layout)
    }
}
