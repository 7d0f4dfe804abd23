/*
 * Binds a list header that holds two text inputs, one for reply style and one for voice vibe, plus
 * a row of quick-pick tabs, all kept in step with a StyleTalkHeader model. Edits write back into
 * the model and report through editViewChange whether both inputs hold text. Tapping a writer
 * label or image sets the model's loading flag, disables that input, starts a looping pulse and
 * Lottie animation, then calls the matching callback. A later partial rebind with one of the
 * companion payload strings updates only that part of the view, and detaching stops both
 * animations.
 */
package com.solravan.ai.feature.home.styled

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.BaseFreeTalkInfo
import com.solravan.ai.data.bean.StyleTalkHeader
import com.solravan.ai.feature.chat.view.TabScrollViewH
import com.solravan.ai.widget.GradientShapeTextView
import com.solravan.ai.widget.SafeLottieAnimationView

/**
 * The three callbacks are supplied by the owner: editViewChange gets the combined input state
 * after every edit, and the two click callbacks fire after the matching loading flag is already
 * set.
 */
class StyledTalkHeaderBinder(
    val editViewChange: (status: Boolean) -> Unit,
    val replyWriteClick: () -> Unit,
    val voiceWriteClick: () -> Unit
) : ItemViewBinder<StyleTalkHeader, StyledTalkHeaderBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_styled_talk_header, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: StyleTalkHeader) {
        holder.bindData(item)
    }

    /**
     * Empty payloads mean a full bind. Otherwise each payload that equals a companion key triggers
     * one targeted update, and any other payload is ignored. The write updates pass update = true,
     * so a finished load copies the model's text into the input.
     */
    override fun onBindViewHolder(holder: Holder, item: StyleTalkHeader, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bindData(item)
        } else {
            payloads.forEach {
                if (it == PLAY_LOAD_REPLY_WRITE) {
                    holder.updateRepyWriteStatus(item, true)
                } else if (it == PLAY_LOAD_VOICE_WRITE) {
                    holder.updateVoiceWriteStatus(item, true)
                } else if (it == PLAY_LOAD_USER_RECENT) {
                    holder.updateUserRecentStatus(item)
                }
            }
        }
    }

    /**
     * Both animator sets restart themselves on end, so they are cancelled here to keep them from
     * running while the view is off screen.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mReplyAnimatorSet: AnimatorSet? = null
        private var mVoiceAnimatorSet: AnimatorSet? = null
        /**
         * Model currently shown. It is null until the first bindData, and while it is null the
         * text watchers and click handlers change no model state.
         */
        private var mData: StyleTalkHeader? = null
        private val replyLottieView = itemView.findViewById<SafeLottieAnimationView>(R.id.reply_write_lottie_view)
        private val replayAiWriterTv = itemView.findViewById<GradientShapeTextView>(R.id.reply_ai_writer_tv)
        val replayEditView = itemView.findViewById<AppCompatEditText>(R.id.reply_edit_view)
        private val replayWriterImg = itemView.findViewById<AppCompatImageView>(R.id.reply_write_img)
        private val voiceLottieView = itemView.findViewById<SafeLottieAnimationView>(R.id.voice_write_lottie_view)
        private val voiceAiWriterTv = itemView.findViewById<GradientShapeTextView>(R.id.voice_ai_writer_tv)
        val voiceEditView = itemView.findViewById<AppCompatEditText>(R.id.voice_edit_view)
        private val voiceWriterImg = itemView.findViewById<AppCompatImageView>(R.id.voice_write_img)
        private val mQuickPickCl = itemView.findViewById<ConstraintLayout>(R.id.quick_pick_cl)
        private val tabScrollView = itemView.findViewById<TabScrollViewH>(R.id.pick_tab_scroll_view)
        init {
            // Gradient text uses three colours at stops 0, 0.6 and 1.0. The voice label below is
            // given the same gradient.
            replayAiWriterTv.setTextShape(
                intArrayOf(
                    replayAiWriterTv.context.resources.getColor(R.color.color_FF08B5FF),
                    replayAiWriterTv.context.resources.getColor(R.color.color_FF2F7FF7),
                    replayAiWriterTv.context.resources.getColor(R.color.color_FF9B70FE)
                ),
                floatArrayOf(0f, 0.6f, 1.0f),
                -1f,
                -1f,
                -1f,
                0f
            )
            voiceAiWriterTv.setTextShape(
                intArrayOf(
                    voiceAiWriterTv.context.resources.getColor(R.color.color_FF08B5FF),
                    voiceAiWriterTv.context.resources.getColor(R.color.color_FF2F7FF7),
                    voiceAiWriterTv.context.resources.getColor(R.color.color_FF9B70FE)
                ),
                floatArrayOf(0f, 0.6f, 1.0f),
                -1f,
                -1f,
                -1f,
                0f
            )
            // Every text change, including those made by setText in bindData, the tab clicks and
            // the payload updates, is stored into the bound model. Then the owner is told whether
            // both inputs are non-empty.
            replayEditView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    mData?.apply {
                        mReplyTypeInput = replayEditView.getContent()
                    }
                    editViewChange.invoke(checkInputStatus())
                }

            })
            voiceEditView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    mData?.apply {
                        mVoiceVibe = voiceEditView.getContent()
                    }
                    editViewChange.invoke(checkInputStatus())
                }

            })

            // Clicks inside the double-click window are dropped. So is a click while a reply write
            // is already loading, so only one request is outstanding. The flag is set before
            // updateRepyWriteStatus so the animation shows and the input locks before the callback
            // runs.
            replayAiWriterTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (mData?.replyWriteLoading == true) {
                    return@setOnClickListener
                }
                mData?.replyWriteLoading = true
                mData?.apply {
                    updateRepyWriteStatus(this)
                }
                replyWriteClick.invoke()
            }

            // The reply image follows exactly the same path as the reply label.
            replayWriterImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (mData?.replyWriteLoading == true) {
                    return@setOnClickListener
                }
                mData?.replyWriteLoading = true
                mData?.apply {
                    updateRepyWriteStatus(this)
                }
                replyWriteClick.invoke()
            }

            // The voice image and label share the voiceWriteLoading guard and both end in
            // voiceWriteClick.
            voiceWriterImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (mData?.voiceWriteLoading == true) {
                    return@setOnClickListener
                }
                mData?.voiceWriteLoading = true
                mData?.apply {
                    updateVoiceWriteStatus(this)
                }
                voiceWriteClick.invoke()
            }

            voiceAiWriterTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (mData?.voiceWriteLoading == true) {
                    return@setOnClickListener
                }
                mData?.voiceWriteLoading = true
                mData?.apply {
                    updateVoiceWriteStatus(this)
                }
                voiceWriteClick.invoke()
            }
        }

        /**
         * Text is only replaced when it differs from the model. This keeps a rebind with unchanged
         * text from resetting the field and firing the watcher again.
         */
        fun bindData(data: StyleTalkHeader) {
            mData = data

            if (replayEditView.getContent() != mData?.mReplyTypeInput) {
                replayEditView.setText(mData?.mReplyTypeInput ?: "")
            }

            if (voiceEditView.getContent() != mData?.mVoiceVibe) {
                voiceEditView.setText(mData?.mVoiceVibe ?: "")
            }

            // These calls use update = false, so they set loading visuals and enabled state
            // without overwriting the text restored above.
            updateRepyWriteStatus(data)
            updateVoiceWriteStatus(data)

            addTap(data)
        }

        /**
         * True only when both fields have text. For example, reply "a" with an empty voice field
         * gives false.
         */
        fun checkInputStatus(): Boolean {
            return replayEditView.text?.isNotEmpty() == true && voiceEditView.text?.isNotEmpty() == true
        }

        fun onViewDetachedFromWindow() {
            hiddenReplayWriterAnimation()
            hiddenVoiceWriterAnimation()
        }

        /**
         * One pulse fades the label alpha from 1 to 0.4 over 400 ms, then back to 1 over 700 ms,
         * so one cycle lasts 1100 ms.
         */
        private fun showRelayWriterAnimation() {
            replyLottieView.playAnimation()
            replyLottieView.visibility = View.VISIBLE
            val startAnimator =
                ObjectAnimator.ofFloat(replayAiWriterTv, "alpha", *floatArrayOf(1f, 0.4f)).apply {
                    duration = 400
                }
            val endAnimator =
                ObjectAnimator.ofFloat(replayAiWriterTv, "alpha", *floatArrayOf(0.4f, 1f)).apply {
                    duration = 700
                }
            // The field is cleared before the old set is cancelled. AnimatorSet.cancel also
            // reports onAnimationEnd, and the old set's listener would otherwise restart whatever
            // set the field holds.
            val oldSet = mReplyAnimatorSet
            mReplyAnimatorSet = null
            oldSet?.cancel()
            mReplyAnimatorSet = AnimatorSet()
            mReplyAnimatorSet?.apply {
                playSequentially(startAnimator, endAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Keeps the pulse looping while this set is still the current one
                    override fun onAnimationEnd(animation: Animator) {
                        mReplyAnimatorSet?.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                start()
            }
        }

        /**
         * Clearing the field first means the end callback raised by cancel finds null and does not
         * restart the pulse. The Lottie view is then stopped and removed from layout.
         */
        private fun hiddenReplayWriterAnimation() {
            val oldSet = mReplyAnimatorSet
            mReplyAnimatorSet = null
            oldSet?.cancel()
            replyLottieView.cancelAnimation()
            replyLottieView.visibility = View.GONE
        }

        /**
         * Same sequence as the reply animation, using the voice Lottie view, the voice label and
         * mVoiceAnimatorSet.
         */
        private fun showVoiceWriterAnimation() {
            voiceLottieView.playAnimation()
            voiceLottieView.visibility = View.VISIBLE
            val startAnimator =
                ObjectAnimator.ofFloat(voiceAiWriterTv, "alpha", *floatArrayOf(1f, 0.4f)).apply {
                    duration = 400
                }
            val endAnimator =
                ObjectAnimator.ofFloat(voiceAiWriterTv, "alpha", *floatArrayOf(0.4f, 1f)).apply {
                    duration = 700
                }
            val oldSet = mVoiceAnimatorSet
            mVoiceAnimatorSet = null
            oldSet?.cancel()
            mVoiceAnimatorSet = AnimatorSet()
            mVoiceAnimatorSet?.apply {
                playSequentially(startAnimator, endAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Keeps the pulse looping while this set is still the current one
                    override fun onAnimationEnd(animation: Animator) {
                        mVoiceAnimatorSet?.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                start()
            }
        }

        /**
         * Same null-before-cancel order as the reply side, so the cancelled voice set does not
         * loop again.
         */
        private fun hiddenVoiceWriterAnimation() {
            val oldSet = mVoiceAnimatorSet
            mVoiceAnimatorSet = null
            oldSet?.cancel()
            voiceLottieView.cancelAnimation()
            voiceLottieView.visibility = View.GONE
        }

        /**
         * A null or empty list hides the whole quick-pick area. Otherwise all tabs are removed and
         * rebuilt, one per entry. Margins follow position: with 3 entries the start margins are
         * 20, 14, 14 dp and the end margins 0, 0, 20 dp; a single entry gets 20 dp on both sides.
         */
        private fun addTap(data: StyleTalkHeader) {
            if (data.baseFreeTalkInfo.isNullOrEmpty()) {
                mQuickPickCl.visibility = View.GONE
                return
            }
            mQuickPickCl.visibility = View.VISIBLE
            tabScrollView.cleanAllTab()
            val size = data.baseFreeTalkInfo?.size ?: 0
            data.baseFreeTalkInfo?.forEachIndexed { index, info ->
                val textView = LayoutInflater.from(itemView.context).inflate(R.layout.item_styled_talk_pick, null)
                if (textView is TextView) {
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    if (index == 0) {
                        layoutParams.marginStart = dip2px(textView.context, 20f)
                    } else {
                        layoutParams.marginStart = dip2px(textView.context, 14f)
                    }
                    if (index == size - 1) {
                        layoutParams.marginEnd = dip2px(textView.context, 20f)
                    } else {
                        layoutParams.marginEnd = 0
                    }
                    textView.setOnClickListener {
                        // Tapping the already-selected tab only refills both inputs from its
                        // entry. Tapping another tab first clears the recent-user selection and
                        // unselects all tabs. It then selects this one, records it in the model
                        // and refills the inputs, and the watchers store that text into the model.
                        if (data.mSelectInfo == info) {
                            replayEditView.setText(info.replyStyle)
                            voiceEditView.setText(info.voiceVibe)
                        } else {
                            data.mSelectUserFreeTalkInfo = null
                            tabScrollView.setunSelected()
                            textView.isSelected = !textView.isSelected
                            data.mSelectInfo = info
                            replayEditView.setText(info.replyStyle)
                            voiceEditView.setText(info.voiceVibe)
                        }
                    }
                    textView.text = info.title
                    // Selection is worked out again on each bind by comparing the entry with the
                    // model's mSelectInfo.
                    textView.isSelected = data.mSelectInfo == info
                    textView.layoutParams = layoutParams
                    tabScrollView.addTab(textView)
                }
            }
        }

        /**
         * While loading, the animation runs and the field is disabled. When loading has ended,
         * update = true first copies mReplyTypeInput into the field, then stops the animation and
         * re-enables input.
         */
        fun updateRepyWriteStatus(data: StyleTalkHeader, update: Boolean = false) {
            if (data.replyWriteLoading) {
                showRelayWriterAnimation()
                replayEditView.isEnabled = false
            } else {
                if (update) {
                    replayEditView.setText(data.mReplyTypeInput)
                }
                hiddenReplayWriterAnimation()
                replayEditView.isEnabled = true
            }
        }

        /**
         * Voice counterpart of the method above, driven by voiceWriteLoading and mVoiceVibe.
         */
        fun updateVoiceWriteStatus(data: StyleTalkHeader, update: Boolean = false) {
            if (data.voiceWriteLoading) {
                showVoiceWriterAnimation()
                voiceEditView.isEnabled = false
            } else {
                if (update) {
                    voiceEditView.setText(data.mVoiceVibe)
                }
                hiddenVoiceWriterAnimation()
                voiceEditView.isEnabled = true
            }
        }

        /**
         * Inputs are refilled from the model only when a recent-user entry is set in
         * mSelectUserFreeTalkInfo. Otherwise this payload leaves the view unchanged.
         */
        fun updateUserRecentStatus(data: StyleTalkHeader) {
            if (data.mSelectUserFreeTalkInfo != null) {
                replayEditView.setText(data.mReplyTypeInput)
                voiceEditView.setText(data.mVoiceVibe)
            }
        }
    }

    /**
     * Payload keys are matched by equality against each entry in the payload list passed to the
     * partial onBindViewHolder.
     */
    companion object {
        const val PLAY_LOAD_REPLY_WRITE: String = "reply_write"
        const val PLAY_LOAD_VOICE_WRITE: String = "voice_write"
        const val PLAY_LOAD_USER_RECENT: String = "user_recent"
    }
}
