/*
 * Binds each Roles item to a card in a multitype RecyclerView, showing name, nationality, a
 * circle-cropped avatar or a 3D model view, a play button and, once selected, a pager of voice
 * styles. Taps on the card or the play button start audio through AudioPlayManager. The play
 * listener writes playStatus onto the role, then asks the adapter to rebind the row with a "play"
 * payload, which redraws only the play button. Selection lives on the role itself and is reported
 * through onSelectItem, while a style picked in the pager is played and reported through
 * onSelectStyle. The holder's role is set by bindData, and clicks and playback read that role.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.playAudioCurrentPosition
import com.common.foundation.utils.expand.playAudioPause
import com.common.foundation.utils.expand.playAudioPlayFinish
import com.common.foundation.utils.expand.playAudioPlayStart
import com.common.foundation.utils.expand.playStop
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.data.bean.EmotionListWrapper
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * onSelectItem receives the role only after its isSelected has been set to true; onSelectStyle
 * receives a style tapped inside the selected card's pager.
 */
class TutorItemBinder(var mContext: Context, val onSelectStyle: (VoiceStyle) -> Unit, val onSelectPersonality: (String) -> Unit, val onSelectItem:(Roles) -> Unit) : ItemViewBinder<Roles, TutorItemBinder.Holder>() {

    companion object {
        const val TAG = "TutorItemBinder"
    }

    override fun onBindViewHolder(holder: Holder, item: Roles) {
        holder.bindData(item)
    }

    /**
     * An empty payload list means a full bind. A "play" payload redraws only the play button, so
     * the model view and pager are not rebuilt on each status change. Other payloads are ignored.
     */
    override fun onBindViewHolder(holder: Holder, item: Roles, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                when (it) {
                    "play" -> {
                        holder.updatePlayView()
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_tutor_layout, parent, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val mHeaderImg: AppCompatImageView = itemView.findViewById(R.id.header_img)
        private val mNameTv: AppCompatTextView = itemView.findViewById(R.id.role_name_tv)
        private val mNationalityTv: AppCompatTextView = itemView.findViewById(R.id.nationality_tv)
        private val mPlayView: PlayView = itemView.findViewById(R.id.play_view)
        private val mViewPage: ViewPager2 = itemView.findViewById(R.id.role_view_pager2)
        private var spineCl: ConstraintLayout = itemView.findViewById(R.id.spine_cl)
        private val spineLL: LinearLayout = itemView.findViewById(R.id.spine_ll)
        private val avatarChatTv: AppCompatTextView = itemView.findViewById(R.id.avatar_chat_tv)
        /**
         * Assigned in bindData; a click reaching this holder before any bind would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var role: Roles

        init {
            // 3D roles play d3AudioUrl and other roles play their style's url, with a null url
            // passed as an empty string. A role with no style plays nothing. This button never
            // changes selection.
            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mContext.startVibrator(ONE_SHOT_TIME)
                if (role.d3 == true) {
                    playAudio(role.d3AudioUrl ?: "", role)
                } else {
                    role.style?.let { playAudio(it.url ?: "", role) }
                }
            }

            // The vibration happens before the selected check, so tapping an already selected card
            // still vibrates but does not replay or re-report it. Only this role is marked
            // selected here; roles in other rows are not cleared by this code.
            mBgView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                App.appContext.startVibrator(ONE_SHOT_TIME, true)
                if (role.isSelected) return@setOnClickListener
                if (role.d3 == true) {
                    playAudio(role.d3AudioUrl ?: "", role)
                } else {
                    role.style?.let { playAudio(it.url ?: "", role) }
                }
                role.isSelected = true
                onSelectItem(role)
                updateSelectStatus()
            }

        }

        fun bindData(role: Roles) {
            this.role = role
            mNameTv.text = role.username
            mNationalityTv.text = role.nationality
            Glide.with(mHeaderImg).load(role.headUrl).transform(CircleCrop()).into(mHeaderImg)
            avatarChatTv.visibility = if (role.d3 == true) View.VISIBLE else View.GONE

            //加载3d模型
            if (role.d3 == true && role.mRoleLocalFile != null) {
                if (role.mRoleCl?.isInitialized == true) {
                    spineCl.visibility = View.VISIBLE
                    mHeaderImg.visibility = View.INVISIBLE
                } else {
                    spineCl.visibility = View.GONE
                    mHeaderImg.visibility = View.VISIBLE
                }
                role.initRoleViewIfNeed(spineLL.context)
                // The role keeps one model view across rebinds. It is first removed from whatever
                // parent still holds it, for example a recycled holder, because Android throws
                // IllegalStateException when a view that already has a parent is added.
                spineLL.removeAllViews()
                val roleView = role.mCircleRoleView
                roleView?.let {
                    (roleView.parent as? ViewGroup)?.removeAllViews()
                    spineLL.addView(roleView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            } else {
                // Clears any model view left behind by a 3D role this recycled holder showed
                // before.
                spineLL.removeAllViews()
                spineCl.visibility = View.GONE
                mHeaderImg.visibility = View.VISIBLE
            }
            updatePlayView()
            updateSelectStatus()

            // Auto-play runs once: the flag is cleared at once, so later rebinds do not replay.
            // The 300 ms post plays the role captured at this bind.
            if (role.isAutoPlay) {
                itemView.postDelayed({
                    if (role.d3 == true) {
                        playAudio(role.d3AudioUrl ?: "", role)
                    } else {
                        role.style?.let { playAudio(it.url ?: "", role) }
                    }
                }, 300)
                role.isAutoPlay = false
            }
        }

        /**
         * The listener writes status onto playingRole, the role that started playback, so the
         * status stays with that item even if this holder is rebound.
         */
        fun playAudio(url: String, playingRole: Roles) {
            // Status codes are 0 stopped, 1 playing, 2 paused and 3 loading, matching the cases in
            // updatePlayView. Model animation runs only for 3D roles that have d3Vao.
            AudioPlayManager.playAudio2(url, object : AudioPlayManager.PlayListener {
                override fun onPlayInit() {
                    playingRole.playStatus = 3
                    notifyPlayStatus()
                }

                override fun onPlayStart() {
                    playingRole.playStatus = 1
                    if (playingRole.d3 == true && playingRole.d3Vao != null) {
                        playAudioPlayStart(playingRole.d3Vao!!.toMutableList(), playingRole.mRoleCl)
                    }
                    notifyPlayStatus()
                }

                override fun onPlayPause() {
                    playingRole.playStatus = 2
                    if (playingRole.d3 == true && playingRole.d3Vao != null) {
                        playingRole.mRoleCl.playAudioPause()
                    }
                    notifyPlayStatus()
                }

                override fun onPlayStop(isAutoPlay: Boolean) {
                    playingRole.playStatus = 0
                    notifyPlayStatus()
                    if (playingRole.d3 == true) {
                        // playStop hands back an index that is stored in playCurrentIndex, so the
                        // animation position stays with the role.
                        playStop {
                            playingRole.playCurrentIndex = it
                        }
                        playingRole.mRoleCl.playAudioPlayFinish()
                    }
                }

                override fun onPlayCurrentPosition(time: Long) {
                    if (playingRole.d3 == true && playingRole.d3Vao != null) {
                        // The getter and setter lambdas let the helper read and advance
                        // playCurrentIndex as playback time moves.
                        playAudioCurrentPosition({ playingRole.playCurrentIndex }, time, { playingRole.playCurrentIndex = it }, playingRole.d3Vao!!.toMutableList(), playingRole.mRoleCl)
                    }
                }
            })
        }

        /**
         * 最新播放状态
         */
        fun notifyPlayStatus() {
            // layoutPosition is NO_POSITION while the holder has no layout position; no update is
            // sent then.
            val position = layoutPosition
            // The row refreshed is the one this holder shows now, found from layoutPosition. That
            // row then reads its own role's playStatus in updatePlayView.
            if (position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position, "play")
            }
        }

        /**
         * 更新播放view
         */
        fun updatePlayView() {
            // A status outside 0 to 3 leaves the play view unchanged.
            when (role.playStatus) {
                0 -> {
                    mPlayView.onStop()
                }
                1 -> {
                    mPlayView.onPlay()
                }
                2 -> {
                    mPlayView.onPause()
                }
                3 -> {
                    mPlayView.onLoading()
                }
            }
        }

        fun updateSelectStatus() {
            // The local copy is captured by the style click lambda below, so a style tap plays
            // against the role shown when the pager was built.
            val role = role
            /////////////////选中处理
            if (role.isSelected) {
                mBgView.setBackgroundResource(R.drawable.r16_3478f6_stroke_1)
                mBgView.elevation = 0F
                // The style pager appears only for a selected, non-3D role with no userIntroduce.
                // A new adapter is built on every call.
                if (role.userIntroduce.isNullOrEmpty()) {
                    if (role.d3 == true) {
                        mViewPage.visibility = View.GONE
                    } else {
                        val mAdapter = MultiTypeAdapter()
                        mAdapter.register(
                                EmotionListWrapper::class.java, StyleEmotionItemBinder { voiceStyle ->
                            mContext.startVibrator(ONE_SHOT_TIME)
                            playAudio(voiceStyle.url ?: "", role)
                            onSelectStyle(voiceStyle)
                        }
                        )
                        mViewPage.adapter = mAdapter
                        // A null styleList gives an empty list, and null entries are dropped. The
                        // single wrapper item gives the pager one page holding every style.
                        mAdapter.items = listOf(EmotionListWrapper(list = role.styleList?.filterNotNull() ?: emptyList()))
                        mAdapter.notifyDataSetChanged()
                        mViewPage.visibility = View.VISIBLE
                    }
                } else {
                    mViewPage.visibility = View.GONE
                }
            } else {
                // When unselected, the card gets the plain background and the pager is hidden
                // whatever the role's type.
                mBgView.setBackgroundResource(R.drawable.r16_ffffff)
                mViewPage.visibility = View.GONE
            }
        }
    }

}
