/*
 * Binds a role-play creation header card to a layout with three editable text fields and a
 * generate button. Typed text is copied back into the card, and clicks go out through the
 * constructor callbacks. A full bind goes through bindData, while partial refreshes arrive as
 * string payloads that each pick one updater on the holder. The card's loading flags decide which
 * animations run and which controls are disabled. Each holder keeps the bound card, an attached
 * flag and a self-restarting animator set, and observes the lifecycle so that onDestroy stops the
 * loop and marks the card destroyed.
 */
package com.solravan.ai.feature.role

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.CreateRolePlayHeaderCardType
import com.solravan.ai.widget.GradientShapeTextView
import com.solravan.ai.widget.SafeLottieAnimationView
import com.solravan.ai.widget.account.CustomEditCl
import com.solravan.ai.widget.account.EditeListener

/**
 * The same lifecycle is handed to every holder created here. The callbacks are invoked from holder
 * listeners and carry no arguments, so the caller reads the current state from the card objects it
 * owns.
 */
class CreateRolePlayInputBinder (

    val lifecycle: Lifecycle,
    val onGenerateClick: () -> Unit,
    val onYourRoleWriteClick: () -> Unit,
    val onAiRoleWriteClick: () -> Unit,
    val onDesWriteClick: () -> Unit,
    val onEditChange: () -> Unit

    ) : ItemViewBinder<CreateRolePlayHeaderCardType, CreateRolePlayInputBinder.Holder>() {


    companion object{

        /**
         * Payload keys for partial rebinds; onBindViewHolder compares each payload with these by
         * string equality.
         */
        public const val PLAY_LOAD_ALL_WRITE = "play_load_all_write"
        public const val PLAY_LOAD_YOUR_ROLE_WRITE = "play_load_your_role_write"
        public const val PLAY_LOAD_AI_ROLE_WRITE = "play_load_ai_role_write"
        public const val PLAY_LOAD_DES_WRITE = "play_load_des_write"

        public const val PLAY_LOAD_CHOOSE_HISTORY = "play_load_choose_history"

        const val TAG = "CreateRolePlayInputBinder"
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {

        val view = inflater.inflate(R.layout.item_create_role_play_input, parent, false)

        return Holder(view, lifecycle)
    }

    override fun onBindViewHolder(holder: Holder, item: CreateRolePlayHeaderCardType) {
        holder.bindData(item)
    }

    /**
     * An empty payload list means a full rebind through bindData. Otherwise each payload is
     * handled in order, so two keys run two updaters, and any payload that matches no key is
     * ignored.
     */
    override fun onBindViewHolder(
        holder: Holder,
        item: CreateRolePlayHeaderCardType,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            holder.bindData(item)
        } else {
            for (payload in payloads) {
                if (payload == PLAY_LOAD_ALL_WRITE) {
                    holder.updateRepyWriteStatus(item)
                } else if (payload == PLAY_LOAD_AI_ROLE_WRITE) {
                    holder.updateAiRoleWriteStatus(item)
                } else if (payload == PLAY_LOAD_YOUR_ROLE_WRITE) {
                    holder.updateYourRoleWriteStatus(item)
                } else if (payload == PLAY_LOAD_DES_WRITE) {
                    holder.updateDesWriteStatus(item)
                } else if (payload == PLAY_LOAD_CHOOSE_HISTORY) {
                    holder.updateChooseHistoryWriteStatus(item)
                }
            }
        }
    }

    /**
     * Forwards detach so the holder clears its attached flag and stops the looping animation while
     * off screen.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    /**
     * Forwards attach so the holder can restart whichever animation the card's loading flags call
     * for.
     */
    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    /**
     * Each created holder adds itself as a lifecycle observer in init and removes itself only in
     * onDestroy.
     */
    inner class Holder(itemView: View, lifecycle: Lifecycle) : RecyclerView.ViewHolder(itemView),
        DefaultLifecycleObserver {

        private val mGenerateCl = itemView.findViewById<ConstraintLayout>(R.id.generate_cl)
        private val mGenerateTv = itemView.findViewById<GradientShapeTextView>(R.id.ai_writer_tv)
        val mYourRoleEditViewCl = itemView.findViewById<CustomEditCl>(R.id.your_rolle_edit_view_cl)
        val mAiRoleEditViewCl = itemView.findViewById<CustomEditCl>(R.id.ai_rolle_edit_view_cl)
        val mDesRoleEditViewCl = itemView.findViewById<CustomEditCl>(R.id.des_rolle_edit_view_cl)

        private val writeImg = itemView.findViewById<View>(R.id.write_img)
        private val mReplyLottieView = itemView.findViewById<SafeLottieAnimationView>(R.id.write_lottie_view)


        /**
         * Card currently bound; null until the first bindData. The text listeners write into it,
         * so edits land on whichever card the recycled holder last received.
         */
        private var mData: CreateRolePlayHeaderCardType? = null


        /**
         * Looping alpha pulse for the generate label; replaced on every show and nulled on every
         * hide.
         */
        private var mReplyAnimatorSet: AnimatorSet? = null

        /**
         * True after bind or attach, false after detach; onAnimationEnd reads it to decide whether
         * to loop again.
         */
        private var mAttachToWindown: Boolean = false

        init {
            lifecycle.addObserver(this)
            // Three colors with stops 0, 0.6 and 1 give the generate label its gradient text.
            val mCostColor = IntArray(3)
            mCostColor[0] = mGenerateTv.context.resources
                .getColor(R.color.color_FF08B5FF)
            mCostColor[1] = mGenerateTv.context.resources
                .getColor(R.color.color_FF2F7FF7)
            mCostColor[2] = mGenerateTv.context.resources
                .getColor(R.color.color_FF9B70FE)
            mGenerateTv.setTextShape(
                mCostColor,
                floatArrayOf(0f, 0.6f, 1f),
                -1f, -1f, -1f, 0f
            )

            // 初始化编辑控件
            mYourRoleEditViewCl.setEditListener(object : EditeListener {
                // Stores the field's text on the card before calling onEditChange, so the callback
                // already sees the new value.
                override fun onTextChangeed() {
                    //更新数据

                    mData?.mYourRoleInputText = mYourRoleEditViewCl.getContentText()
                    onEditChange.invoke()
                }

                override fun onRightIconClick() {
                    onYourRoleWriteClick.invoke()
                }
            })

            mAiRoleEditViewCl.setEditListener(object : EditeListener {
                // Same pattern for the AI-role field: update the card first, then notify.
                override fun onTextChangeed() {
                    //更新数据

                    mData?.mAiRoleInputText = mAiRoleEditViewCl.getContentText()
                    onEditChange.invoke()
                }

                override fun onRightIconClick() {
                    onAiRoleWriteClick.invoke()
                }
            })

            mDesRoleEditViewCl.setEditListener(object : EditeListener {
                // Same pattern for the description field.
                override fun onTextChangeed() {
                    //更新数据

                    mData?.mDesInputText = mDesRoleEditViewCl.getContentText()
                    onEditChange.invoke()
                }

                override fun onRightIconClick() {
                    onDesWriteClick.invoke()
                }
            })

            // The click is ignored on a fast double tap or while a full write is already loading.
            mGenerateCl.setOnClickListener { v: View? ->

                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                if (mData?.mAllWriteLoading == true) {
                    return@setOnClickListener
                }

                // The flag is set and the UI updated before the callback runs, so every control is
                // disabled at once and further taps return early.
                mData?.mAllWriteLoading = true
                mData?.let { updateRepyWriteStatus(it) }

                onGenerateClick.invoke()
            }

            // Each field shows a right icon that can animate while that field's own write is
            // loading.
            mYourRoleEditViewCl.addRightIconWithAnimation()
            mAiRoleEditViewCl.addRightIconWithAnimation()
            mDesRoleEditViewCl.addRightIconWithAnimation()
        }

        /**
         * If a full write is loading, only that state is shown. Otherwise any full-write animation
         * left over from a previously bound card is cleared first, then each field shows its own
         * state.
         */
        fun bindData(data: CreateRolePlayHeaderCardType) {
            mAttachToWindown = true

            this.mData = data

            if (data.mAllWriteLoading) {
                updateRepyWriteStatus(data)
            } else {
                hiddenReplayWriterAnimation()
                updateYourRoleWriteStatus(data)
                updateAiRoleWriteStatus(data)
                updateDesWriteStatus(data)
            }
        }


        public fun onViewDetachedFromWindow() {
            mAttachToWindown = false
            hiddenReplayWriterAnimation()
        }

        /**
         * Nothing to restore if no card has been bound. A full write takes priority; otherwise
         * only the fields whose flags are true restart their icon animations.
         */
        public fun onViewAttachedToWindow() {
            mAttachToWindown = true
            val data = mData ?: return
            if (data.mAllWriteLoading) {
                showRelayWriterAnimation()
            } else {
                if (data.mYourRoleLoading == true) mYourRoleEditViewCl.startRightIconAnimationIfNeed()
                if (data.mAiRoleLoading == true) mAiRoleEditViewCl.startRightIconAnimationIfNeed()
                if (data.mDesLoading == true) mDesRoleEditViewCl.startRightIconAnimationIfNeed()
            }
        }

        /**
         * 显示AI写动画
         */
        private fun showRelayWriterAnimation() {
            // Swaps the static icon for the Lottie view and tints the button background while
            // writing.
            writeImg.visibility = View.INVISIBLE

            mGenerateCl.setBackgroundResource(R.drawable.r_1a7a6efa)

            mReplyLottieView.playAnimation()
            mReplyLottieView.visibility = View.VISIBLE

            // One cycle dims the label from 1.0 to 0.4 over 400 ms and restores it over 700 ms, so
            // each pulse takes 1100 ms before onAnimationEnd starts it again.
            val showAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                mGenerateTv,
                "alpha", 1.0f, 0.4f
            )
            showAnimator.setDuration(400)
            val hiddenAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                mGenerateTv,
                "alpha", 0.4f, 1.0f
            )
            hiddenAnimator.setDuration(700)

            // Listeners are removed before cancel because cancelling an animator also calls
            // onAnimationEnd, which would otherwise restart the old set.
            mReplyAnimatorSet?.removeAllListeners();
            mReplyAnimatorSet?.cancel();
            mReplyAnimatorSet = null
            mReplyAnimatorSet = AnimatorSet()
            mReplyAnimatorSet?.playSequentially(showAnimator, hiddenAnimator)
            mReplyAnimatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                    // The loop stops here once the view is detached or the lifecycle has marked
                    // the card destroyed.
                    if (!mAttachToWindown) {
                        return
                    }

                    if (mData?.isDestory == true) {
                        return
                    }

                    mReplyAnimatorSet?.start()

                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            mReplyAnimatorSet?.start()
        }

        /**
         * 隐藏AI写动画
         */
        private fun hiddenReplayWriterAnimation() {
            // Same order as in show: drop the listeners, then cancel, so the loop cannot restart
            // itself.
            mReplyAnimatorSet?.removeAllListeners();
            mReplyAnimatorSet?.cancel();
            mReplyAnimatorSet = null

            mReplyLottieView.cancelAnimation()
            mReplyLottieView.visibility = View.GONE
            mGenerateTv.alpha = 1f;

            mGenerateCl.setBackgroundResource(R.drawable.shape_white_r)

            writeImg.visibility = View.VISIBLE

            // Also stops any per-field icon animations, so a hide clears every writing indicator
            // in the card.
            mYourRoleEditViewCl.stopRightIconAnimationIfNeed()
            mAiRoleEditViewCl.stopRightIconAnimationIfNeed()
            mDesRoleEditViewCl.stopRightIconAnimationIfNeed()
        }


        /**
         * 更新消息与状态
         */
        public fun updateRepyWriteStatus(data: CreateRolePlayHeaderCardType) {

            // While a full write runs, the generate button and all three fields are disabled.
            if (data.mAllWriteLoading == true) {
                showRelayWriterAnimation()
                mGenerateCl.setEnabled(false)
                mYourRoleEditViewCl.setEnabled(false)
                mAiRoleEditViewCl.setEnabled(false)
                mDesRoleEditViewCl.setEnabled(false)
            } else {

                //更新消息以及状态
                mYourRoleEditViewCl.setContentText(data.mYourRoleInputText.orEmpty())
                mAiRoleEditViewCl.setContentText(data.mAiRoleInputText.orEmpty())
                mDesRoleEditViewCl.setContentText(data.mDesInputText.orEmpty())

                hiddenReplayWriterAnimation()

                mGenerateCl.setEnabled(true)
                mYourRoleEditViewCl.setEnabled(true)
                mAiRoleEditViewCl.setEnabled(true)
                mDesRoleEditViewCl.setEnabled(true)
            }
        }


        /**
         * 更新消息与状态
         */
        public fun updateYourRoleWriteStatus(data: CreateRolePlayHeaderCardType) {

            // While this field loads, only it and the generate button are disabled.
            if (data.mYourRoleLoading == true) {
                mYourRoleEditViewCl.startRightIconAnimationIfNeed()
                mGenerateCl.setEnabled(false)
                mYourRoleEditViewCl.setEnabled(false)
            } else {
                //更新消息以及状态
                mYourRoleEditViewCl.setContentText(data.mYourRoleInputText.orEmpty())
                mYourRoleEditViewCl.stopRightIconAnimationIfNeed()

                // Generate is re-enabled only if no other write is still loading. For example, if
                // your-role finishes while mAiRoleLoading is true, the button stays disabled.
                mGenerateCl.setEnabled(!isAnyWriteLoading(data))
                mYourRoleEditViewCl.setEnabled(true)
            }
        }



        /**
         * 更新消息与状态
         */
        public fun updateAiRoleWriteStatus(data: CreateRolePlayHeaderCardType) {

            if (data.mAiRoleLoading == true) {
                mAiRoleEditViewCl.startRightIconAnimationIfNeed()
                mGenerateCl.setEnabled(false)
                mAiRoleEditViewCl.setEnabled(false)
            } else {
                //更新消息以及状态
                mYourRoleEditViewCl.setContentText(data.mYourRoleInputText.orEmpty())
                mAiRoleEditViewCl.setContentText(data.mAiRoleInputText.orEmpty())
                mAiRoleEditViewCl.stopRightIconAnimationIfNeed()

                mGenerateCl.setEnabled(!isAnyWriteLoading(data))
                mAiRoleEditViewCl.setEnabled(true)
            }
        }


        /**
         * 更新消息与状态
         */
        public fun updateDesWriteStatus(data: CreateRolePlayHeaderCardType) {

            if (data.mDesLoading == true) {
                mDesRoleEditViewCl.startRightIconAnimationIfNeed()
                mGenerateCl.setEnabled(false)
                mDesRoleEditViewCl.setEnabled(false)
            } else {
                //更新消息以及状态
                mYourRoleEditViewCl.setContentText(data.mYourRoleInputText.orEmpty())
                mAiRoleEditViewCl.setContentText(data.mAiRoleInputText.orEmpty())
                mDesRoleEditViewCl.setContentText(data.mDesInputText.orEmpty())
                mDesRoleEditViewCl.stopRightIconAnimationIfNeed()

                mGenerateCl.setEnabled(!isAnyWriteLoading(data))
                mDesRoleEditViewCl.setEnabled(true)
            }
        }




        /**
         * Refreshes text only and leaves the enabled states and animations untouched.
         */
        public fun updateChooseHistoryWriteStatus(data: CreateRolePlayHeaderCardType) {
            //更新消息以及状态
            mYourRoleEditViewCl.setContentText(data.mYourRoleInputText.orEmpty())
            mAiRoleEditViewCl.setContentText(data.mAiRoleInputText.orEmpty())
            mDesRoleEditViewCl.setContentText(data.mDesInputText.orEmpty())
        }

        /**
         * mAllWriteLoading is read directly, while the other three flags are compared with true,
         * so a null flag counts as not loading.
         */
        private fun isAnyWriteLoading(data: CreateRolePlayHeaderCardType): Boolean {
            return data.mAllWriteLoading || data.mYourRoleLoading == true ||
                data.mAiRoleLoading == true || data.mDesLoading == true
        }

        /**
         * Stops the animations and marks the card destroyed so a later onAnimationEnd cannot
         * restart the loop. The lifecycle named here is the binder's property, the same object the
         * holder registered with in init.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            hiddenReplayWriterAnimation()
            mData?.isDestory = true
            lifecycle.removeObserver(this)
            super.onDestroy(owner)
        }

    }
}
