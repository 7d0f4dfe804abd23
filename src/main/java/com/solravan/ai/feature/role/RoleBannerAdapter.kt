/*
 * Shows each role as a banner page with its avatar, name, nationality and a two-page pager of
 * voice styles and personalities, and plays style audio while animating a speaker icon. Each bind
 * builds a fresh MultiTypeAdapter whose first page lists the role's styles and whose second lists
 * its personalities. Picking a style plays its audio and reports it through onSelectStyle, while
 * picking a personality reports only its name. Each holder keeps the role it last bound, so a
 * later PLAY payload can replay that role's style without rebuilding the page. The role list
 * belongs to the base adapter, and refreshData replaces its contents in place.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.EmotionListWrapper
import com.solravan.ai.data.bean.PersonalityListWrapper
import com.solravan.ai.data.bean.PersonalityWrapper
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.feature.animation.FrameAnimationHelper
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.login.StyleEmotionItemBinder
import com.solravan.ai.feature.login.StylePersonalityItemBinder
import com.solravan.ai.widget.TabPageIndicator
import com.solravan.ai.widget.TabPagerViewPagerObserver
import com.youth.banner.adapter.BannerAdapter

class RoleBannerAdapter(
    mDatas: ArrayList<Roles>,
    var mContext: Context,
    val onSelectStyle: (VoiceStyle) -> Unit,
    val onSelectPersonality: (String) -> Unit
) : BannerAdapter<Roles, RoleBannerAdapter.ItemRoleVH>(mDatas) {

    inner class ItemRoleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAvatar: ImageView = itemView.findViewById(R.id.avatar)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvNationality: TextView = itemView.findViewById(R.id.tvNationality)
        private val indicator: TabPageIndicator = itemView.findViewById(R.id.indicator)
        private val viewPager2: ViewPager2 = itemView.findViewById(R.id.view_pager2)
        internal val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        private val mAdapter: RoleStyleAdapter by lazy {
            RoleStyleAdapter(mContext, arrayListOf()) { _, voiceStyle ->
                playAudio(voiceStyle)
                onSelectStyle.invoke(voiceStyle)
            }
        }

        /**
         * Set by bindData; the PLAY payload path reads it, so a holder must be fully bound before
         * such a payload arrives or this lateinit access throws.
         */
        lateinit var role: Roles

        /**
         * Plays the style's URL through AudioPlayManager and drives ivPlay's frame animation from
         * its callbacks: start loops the frames, while pause and stop let them run once more and
         * halt.
         */
        fun playAudio(voiceStyle: VoiceStyle) {
            Log.d(TAG, "onBindViewHolder playAudio: $voiceStyle")

            AudioPlayManager.playAudio2(
                voiceStyle.url,
                object : AudioPlayManager.PlayListener {
                    override fun onPlayPause() {
                        // A pause is handled the same as a stop that was not auto-triggered.
                        onPlayStop(false)
                    }

                    override fun onPlayStart() {
                        //开始播放
                        val mAnimation = ivPlay.drawable
                        if (mAnimation is AnimationDrawable) {
                            mAnimation.isOneShot = false
                            // Stopping first makes start restart from the first frame even when
                            // the loop is already running.
                            mAnimation.stop()
                            mAnimation.start()
                        }
                    }

                    override fun onPlayStop(isAutoPlay: Boolean) {
                        val mAnimation = ivPlay.drawable
                        if (mAnimation is AnimationDrawable) {
                            // In one-shot mode, start runs the frames once and rests on the last
                            // one, which ends the looping playback animation.
                            mAnimation.isOneShot = true
                            mAnimation.start()
                        }

                    }
                }
            )
        }

        /**
         * Rebuilds the whole page for this role, including a new pager adapter, so any earlier
         * page or selection state in the pager is discarded.
         */
        fun bindData(role: Roles) {
            this.role = role
            tvName.text = role.username
            tvNationality.text = role.nationality

            Glide.with(ivAvatar)
                .load(role.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(ivAvatar)

            Log.d(
                TAG,
                "arraylist test: ${arrayListOf<Char>().hashCode()} ${arrayListOf<Int>().hashCode()}"
            )

            // The play callbacks only animate ivPlay when its drawable is an AnimationDrawable.
            FrameAnimationHelper.setVoiceAnimWhiteRight(ivPlay)

            // 初始化viewPager
            val adapter = MultiTypeAdapter()
            adapter.register(
                EmotionListWrapper::class.java,
                StyleEmotionItemBinder(
                    onSelectStyle = {
                        playAudio(it)
                        onSelectStyle.invoke(it)
                    }
                )
            )
            adapter.register(
                PersonalityListWrapper::class.java,
                StylePersonalityItemBinder(
                    onSelectStyle = {
                        onSelectPersonality.invoke(it.name)
                    }
                )
            )
            viewPager2.adapter = adapter
            val personalityWrapperList = ArrayList<PersonalityWrapper>()
            // Only the first personality is marked selected, and null entries become empty names;
            // a null list leaves the personality page empty.
            role.personality?.forEachIndexed { idx, personality ->
                personalityWrapperList.add(PersonalityWrapper(personality.orEmpty(), idx == 0))
            }

            // The page order is fixed: index 0 holds the styles, with null entries dropped, and
            // index 1 holds the personalities.
            adapter.items =
                listOf(
                    EmotionListWrapper(
                        list = role.styleList?.filterNotNull() ?: emptyList()
                    ),
                    PersonalityListWrapper(
                        list = personalityWrapperList
                    ),
                )
            adapter.notifyDataSetChanged()

            val pageChangeCallback = object : TabPagerViewPagerObserver() {}
            // Ties the tab indicator to the new adapter and starts it on page 0 (styles).
            indicator.setViewPager(viewPager2, pageChangeCallback, 0)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemRoleVH {
        val itemView = LayoutInflater.from(mContext).inflate(
            R.layout.item_role_banner,
            parent,
            false
        )
        return ItemRoleVH(itemView)
    }

    override fun onBindViewHolder(
        holder: ItemRoleVH,
        position: Int,
        payloads: List<Any>
    ) {
        Log.d(TAG, "onBindViewHolder: $position $payloads")
        // With no payloads the holder gets a full rebind through the base adapter; otherwise only
        // the payloads are acted on.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                // A PLAY payload replays the bound role's style without touching the views; any
                // other payload is ignored.
                if (it == PLAY) {
                    Log.d(TAG, "onBindViewHolder: ${holder.role.style}")
                    val style = holder.role.style
                    if (style != null) {
                        holder.playAudio(style)
                    }
                }
            }
        }
    }

    override fun onBindView(holder: ItemRoleVH?, data: Roles, position: Int, size: Int) {
        // A null holder is skipped, so nothing is bound for it.
        holder?.bindData(data)
    }

    /**
     * Clears and refills the existing list instead of replacing it, so the base adapter keeps the
     * same list reference.
     */
    fun refreshData(datas: ArrayList<Roles>) {
        mDatas.clear()
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    fun getRoleByPos(position: Int): Roles {
        // The position must index mDatas directly; an out-of-range value throws.
        return mDatas[position]
    }

    companion object {
        const val TAG = "RoleBannerAdapter"
        /**
         * The payload value that onBindViewHolder compares against to trigger audio replay.
         */
        const val PLAY = "PLAY"
    }
}
