/*
 * This screen collects a reply style and a voice vibe from the user, then saves them and opens the
 * chat. The user can type both values, have an AI writer fill them in, or copy them from a recent
 * entry. The list's first row is one shared StyleTalkHeader object. Binder callbacks and the flow
 * collectors change its fields in place and then redraw its row with a named payload. Loading the
 * info fills the presets and a recent section, and a saved request that returns a body opens
 * ChatActivity and closes this screen.
 */
package com.solravan.ai.feature.home.styled

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.ui.BaseActivity
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AddStyledTalkInfoReq
import com.solravan.ai.data.bean.StyleTalkBase
import com.solravan.ai.data.bean.StyleTalkHeader
import com.solravan.ai.data.bean.StyleTalkRecentHeader
import com.solravan.ai.data.bean.StyleTalkRecentItem
import com.solravan.ai.databinding.ActivityStyledTalkBinding
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StyledTalkActivity : Hilt_StyledTalkActivity<ActivityStyledTalkBinding>() {

    /**
     * Kept so that a new observer can dismiss the previous one first, and so that onDestroy can
     * release it.
     */
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    /**
     * Backing list for the adapter: the header comes first, then an optional recent header and its
     * recent items. The adapter is given this same list object, so changes show only after a
     * notify call.
     */
    val mDataList: MutableList<StyleTalkBase> = mutableListOf()

    private val mViewModel: StyledTalkViewModel by viewModels2()

    /**
     * Holds the form state, which is the selected preset, the selected recent entry, both texts
     * and both loading flags. The start and reset clicks read it, and the binders and collectors
     * update it.
     */
    val mStyleTalkHeader = StyleTalkHeader()

    companion object {
        const val TAG = "StyledTalkAc"
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(this.mViewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.ivBack.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

            finish()
        }

        // Paints the button text with a three-colour gradient whose stops sit at 0, 0.6 and 1.
        binding.startConversation.setTextShape(
            intArrayOf(
                resources.getColor(R.color.color_FF08B5FF),
                resources.getColor(R.color.color_FF2F7FF7),
                resources.getColor(R.color.color_FF9B70FE),
            ),
            floatArrayOf(0.0f, 0.6f, 1f),
            -1f, -1f,
            -1f,
            0f
        )

        Glide.with(binding.bgImg)
            .load(R.drawable.styled_talk_bg)
            .into(binding.bgImg)
        // Added before the list is handed to the adapter, so the header always sits at index 0 and
        // keeps that place across later reloads.
        mDataList.add(this.mStyleTalkHeader)

        this.mAdapter.items = mDataList
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter


        binding.startConversation.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

            val replyTypeInput = this.mStyleTalkHeader.mReplyTypeInput
            val voiceVibe = this.mStyleTalkHeader.mVoiceVibe
            // If neither a preset nor a recent entry is selected, ftId is null and the request
            // goes out without an id.
            val selectInfo = this.mStyleTalkHeader.mSelectInfo
            // Preset id first, otherwise the id of the selected recent entry
            val ftId: Long? = selectInfo?.fstId ?: this.mStyleTalkHeader.mSelectUserFreeTalkInfo?.ufstId
            // When either text is null or empty, the click does nothing at all and shows no
            // message.
            if (!replyTypeInput.isNullOrEmpty() && !voiceVibe.isNullOrEmpty()) {
                mViewModel.addStyledTalkInfo(
                    AddStyledTalkInfoReq(
                        ftId,
                        replyTypeInput,
                        voiceVibe
                    )
                )
            }
        }

        binding.resetTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Reset sends a request built only from default arguments. Its result goes through the
            // same collector as a normal start, so an OK result with a body also opens the chat.
            mViewModel.addStyledTalkInfo(AddStyledTalkInfoReq())
        }

        this.mViewModel.getStyledTalkInfo()
    }



    /**
     * On show, the root height is set to heightMax minus keyboardHeight; for example, 2000 and 800
     * give 1200. On hide, the height goes back to MATCH_PARENT. The previous observer is dismissed
     * first so that only one listener stays active.
     */
    private fun monitorKeyboard() {
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = KeyboardHeightObserver(this).init()
            .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                    val heightDifference = heightMax - keyboardHeight
                    binding.root.layoutParams.height = heightDifference
                    binding.root.requestLayout()
                }

                override fun onKeyboardHide() {
                    binding.root.layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    binding.root.requestLayout()
                }
            })
    }

    /**
     * The header binder gets three callbacks. The first turns the start button on or off, with
     * alpha 1 or 0.5. The second and third set a loading flag and then ask the AI writer for type
     * 1, the reply, or type 2, the voice.
     */
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        register(
            StyleTalkHeader::class.java, StyledTalkHeaderBinder(
                {
                    if (it) {
                        binding.startConversation.isEnabled = true
                        binding.startConversation.alpha = 1f
                    } else {
                        binding.startConversation.isEnabled = false
                        binding.startConversation.alpha = 0.5f
                    }
                },
                {
                    mStyleTalkHeader.replyWriteLoading = true
                    mViewModel.getstyledTalkAiWriter(1)
                },
                {
                    mStyleTalkHeader.voiceWriteLoading = true
                    mViewModel.getstyledTalkAiWriter(2)
                }
            )
        )
        register(StyleTalkRecentHeader::class.java, StyledTalkRecentHeaderBinder())
        register(
            StyleTalkRecentItem::class.java, StyledTalkRecentBinder(
                {
                    // True only when the item equals the last element of mDataList by ==, which
                    // marks the final recent row.
                    mDataList.lastOrNull() == it
                },
                {
                    // Picking a recent entry clears the preset choice, so on start ftId falls back
                    // to that entry's ufstId. Both texts are overwritten, and the header row is
                    // rebound with the "user_recent" payload.
                    mStyleTalkHeader.mSelectInfo = null
                    mStyleTalkHeader.mSelectUserFreeTalkInfo = it.userFreeTalkInfo
                    mStyleTalkHeader.mReplyTypeInput = it.userFreeTalkInfo.replyStyle
                    mStyleTalkHeader.mVoiceVibe = it.userFreeTalkInfo.voiceVibe
                    val indexOf = mDataList.indexOf(mStyleTalkHeader)
                    if (indexOf > -1) {
                        mAdapter.notifyItemChanged(indexOf, "user_recent")
                    }
                }
            )
        )
    }


    override fun observeLiveData() {
        super.observeLiveData()

        lifecycleScope.launch {
            mViewModel.getStyledTalkInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // The preset list is replaced on every OK result. When recent entries
                        // exist, the first one prefills both texts and overwrites any text already
                        // typed.
                        mStyleTalkHeader.baseFreeTalkInfo = it.t?.baseFreeTalkList
                        if (it.t?.userFreeTalkList?.isNotEmpty() == true) {
                            val firstOrNull = it.t?.userFreeTalkList?.first()
                            firstOrNull?.let {
                                mStyleTalkHeader.mVoiceVibe = firstOrNull.voiceVibe
                                mStyleTalkHeader.mReplyTypeInput = firstOrNull.replyStyle
                            }
                        }
                        // Old recent rows are removed before new ones are added, so a repeated
                        // load does not duplicate them; the header stays in place. The recent
                        // header is added only when there is at least one entry, and
                        // notifyDataSetChanged then redraws every row.
                        mDataList.removeAll { entry -> entry is StyleTalkRecentHeader || entry is StyleTalkRecentItem }
                        val recentList = it.t?.userFreeTalkList
                        if (!recentList.isNullOrEmpty()) {
                            mDataList.add(StyleTalkRecentHeader())
                            recentList.forEach { info -> mDataList.add(StyleTalkRecentItem(info)) }
                        }
                        mAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.addStyledTalkInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // Only an OK result with a non-null body moves on to the chat. Any other
                        // result is ignored and leaves the screen as it is.
                        if (it.t != null) {
                            ChatActivity.start(this@StyledTalkActivity, ChatViewModel.TOPICID_STYLED_TALK_TUTOR, "from_styled_talk")
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.styledTalkAiWriter.collect {
                // The first value of the pair is the writer type that was requested. The loading
                // flag is cleared whether or not the call succeeded. On OK, the returned content,
                // which may be null, replaces the matching text, and types other than 1 and 2 are
                // ignored.
                when (it.first) {
                    1 -> {
                        mStyleTalkHeader.replyWriteLoading = false
                        if (it.second.type == ResultType.OK) {
                            mStyleTalkHeader.mReplyTypeInput = it.second.t?.content
                        }
                        // The header row is rebound with a payload even after a failure, so the
                        // binder can hide its loading state.
                        val indexOf = mDataList.indexOf(mStyleTalkHeader)
                        if (indexOf > -1) {
                            mAdapter.notifyItemChanged(indexOf, "reply_write")
                        }
                    }

                    2 -> {
                        mStyleTalkHeader.voiceWriteLoading = false
                        if (it.second.type == ResultType.OK) {
                            mStyleTalkHeader.mVoiceVibe = it.second.t?.content
                        }
                        val indexOf = mDataList.indexOf(mStyleTalkHeader)
                        if (indexOf > -1) {
                            mAdapter.notifyItemChanged(indexOf, "voice_write")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the keyboard observer, if one was created, and drops the reference so it does
        // not outlive the screen.
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
    }

}
