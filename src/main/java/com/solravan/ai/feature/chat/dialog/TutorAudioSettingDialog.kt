/*
 * Shows a bottom sheet where the user picks a tutor voice from a list, previews it and toggles
 * tutor audio. Voice items come from the constructor's data or later through updateData, and
 * addData copies them into mItemList. The adapter renders mItemList directly. Row callbacks either
 * start a preview through AudioPlayManager or record a new choice. Playback callbacks write the
 * item's playStatus and redraw only that row. updateData does nothing unless the dialog is
 * showing, so it must run after show().
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.data.bean.TutorSpeechInfo
import com.solravan.ai.data.bean.TutorSpeechRsp
import com.solravan.ai.databinding.DialogTutorAudioSettingBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.tutor.AiTutorChatActivity

class TutorAudioSettingDialog(
    val contextOri: Context,
    val chooseClick: (data: TutorSpeechInfo) -> Unit,
    val tryAgainClick: () -> Unit,
    val data: TutorSpeechRsp? = null,
) : BaseBottomSheetDialog<DialogTutorAudioSettingBinding>(
    contextOri, false, true, R.style.TranslateDialogStyle
) {

    /**
     * Set by addData from an incoming item whose selected is true, and replaced on each new
     * choice, so the previous row can be cleared.
     */
    private var mLastSelectTutorSpeechInfo: TutorSpeechInfo? = null
    private val mItemList = arrayListOf<TutorSpeechInfo>()

    private val mAdapter by lazy {
        val adapter = MultiTypeAdapter()
        // The three lambdas are the last-row test, the preview click and the choose click. The
        // last-row test uses indexOf, so with three items only index 2 returns true.
        adapter.register(TutorSpeechInfo::class.java, TutorAudioChooseBinder({
            mItemList.indexOf(it) == mItemList.size -1
        }, {
            playAudio(it)
        }) {
            // Choosing the row that is already chosen does nothing. Otherwise the old row's flag
            // is cleared and only its choice state is redrawn via the "choose_status" payload,
            // then the caller gets the new item.
            if (it != mLastSelectTutorSpeechInfo) {
                mLastSelectTutorSpeechInfo?.selected = false
                mLastSelectTutorSpeechInfo?.let { preSelect ->
                    val preSelectIndex = mItemList.indexOf(preSelect)
                    if (preSelectIndex > -1) {
                        adapter.notifyItemChanged(preSelectIndex, "choose_status")
                    }
                }
                mLastSelectTutorSpeechInfo = it
                chooseClick.invoke(it)
            }
        })
        adapter
    }
    override fun initViews() {
        // Items passed at construction are in the list before the adapter is attached, so they
        // show without a reload.
        data?.let {
            addData(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The adapter holds this same list, so rows added later by addData appear after a notify.
        mAdapter.items = mItemList

        // Only VIP users see the stored switch state; others keep the layout default.
        if (CacheManager.isVip()) {
            binding.tutorAudioSwitch.isChecked = AiTutorChatActivity.tutorAudioSwitch
        }
        // When a non-VIP user turns the switch on, it is turned back off and the billing dialog
        // opens. That reset fires this listener again with false, which stores false.
        binding.tutorAudioSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (CacheManager.isVip()) {
                    AiTutorChatActivity.tutorAudioSwitch = isChecked
                } else {
                    binding.tutorAudioSwitch.isChecked = false
                    BilingAudioTutorDialog(contextOri).show()
                }
            } else {
                AiTutorChatActivity.tutorAudioSwitch = isChecked
            }
        }

        // With no preloaded items, the shimmer stays until updateData or a retry resolves the
        // load.
        if (mItemList.isNotEmpty()) {
            binding.shimmerLayout.visibility = View.GONE
            binding.tutorAudioSettingCl.visibility = View.VISIBLE
            binding.selectSoundCl.visibility = View.VISIBLE
        }
        // Pauses playback once, and only if some row is in status 1 (playing) or 3 (initializing).
        setOnDismissListener {
            for (i in mItemList) {
                if (i.playStatus == PLAY_STATUS_ON_PLAY || i.playStatus == PLAY_STATUS_ON_LOADING) {
                    AudioPlayManager.pauseAudioIfNeeded()
                    break
                }
            }
        }

        // Retry swaps the error panel for the shimmer and asks the caller to reload; the result is
        // expected back through updateData.
        binding.tryAgainTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.loadingErrorCl.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            tryAgainClick.invoke()

        }
    }

    // Play status codes: 0 stopped, 1 playing, 2 paused, 3 initializing
    private fun playAudio(
        data: TutorSpeechInfo
    ) {
        // Each player callback updates this item's status and redraws its row; the callbacks hold
        // this item, not the list position.
        AudioPlayManager.playAudio2(data.voiceUrl, object : AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                data.playStatus = PLAY_STATUS_ON_LOADING
                notifyPlayStatus(data)
            }

            override fun onPlayStart() {
                data.playStatus = PLAY_STATUS_ON_PLAY
                notifyPlayStatus(data)
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                data.playStatus = PLAY_STATUS_ON_STOP
                notifyPlayStatus(data)
            }

            override fun onPlayPause() {
                data.playStatus = PLAY_STATUS_ON_PAUSE
                notifyPlayStatus(data)
            }
        })
    }

    /**
     * An item no longer in the list (index -1) triggers no redraw.
     */
    private fun notifyPlayStatus(data: TutorSpeechInfo) {
        val startIndex = mItemList.indexOf(data)
        if (startIndex > -1) {
            mAdapter.notifyItemChanged(startIndex, "play_status")
        }
    }

    private fun addData(data: TutorSpeechRsp) {
        // Fills the list only once, so a later response cannot duplicate rows. Every item starts
        // as stopped, and if several arrive selected, the last one is tracked.
        if (mItemList.isEmpty()) {
            data.list?.let {
                for (i in it) {
                    i.playStatus = PLAY_STATUS_ON_STOP
                    if (i.selected == true) {
                        mLastSelectTutorSpeechInfo = i
                    }
                    mItemList.add(i)
                }
            }
        }
    }

    /**
     * The error panel shows when ret is false, data is null or the filled list is still empty, for
     * example ret true with an empty list.
     */
    fun updateData(ret: Boolean, data: TutorSpeechRsp? = null) {
        if (!isShowing) {
            return
        }
        binding.shimmerLayout.visibility = View.GONE
        if (ret) {
            data?.let {
                addData(it)
                if (mItemList.isNotEmpty()) {
                    binding.selectSoundCl.visibility = View.VISIBLE
                    binding.loadingErrorCl.visibility = View.GONE
                    // A full refresh is used because the rows were added in bulk.
                    mAdapter.notifyDataSetChanged()
                    return
                }
            }

            binding.loadingErrorCl.visibility = View.VISIBLE
        } else {
            binding.loadingErrorCl.visibility = View.VISIBLE
        }
    }

}
