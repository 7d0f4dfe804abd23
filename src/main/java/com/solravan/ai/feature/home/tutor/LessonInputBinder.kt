/*
 * Renders the lesson input header card: an editable text area and a generate button that can
 * switch into a loading look with a Lottie animation and a looping alpha pulse on the button text.
 * The bound item's replyWriteLoading flag decides which look is shown. Full binds and the
 * PLAY_LOAD_AI_WRITE payload both go through updateRepyWriteStatus. The attach and detach
 * callbacks start and stop the pulse so it runs only while the row is on screen. Each holder
 * observes the binder's Lifecycle and, on destroy, drops its edit listener, marks the item
 * destroyed and stops all animation.
 */
package com.solravan.ai.feature.home.tutor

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
import com.solravan.ai.data.bean.CreateTutorLessonHeaderCardType
import com.solravan.ai.widget.GradientShapeTextView
import com.solravan.ai.widget.SafeLottieAnimationView
import com.solravan.ai.widget.account.CustomEditCl
import com.solravan.ai.widget.account.EditeListener

/**
 * onGenerateClick runs after the tapped item has already been put into the loading state;
 * onEditChange runs after each text change has been copied into the bound item.
 */
class LessonInputBinder(val lifecycle: Lifecycle, val onGenerateClick: () -> Unit,
                        val onEditChange: () ->Unit) :
    ItemViewBinder<CreateTutorLessonHeaderCardType, LessonInputBinder.Holder>() {

    /**
     * Payload keys handled by the partial bind: PLAY_LOAD_AI_WRITE re-applies the loading state,
     * and PLAY_LOAD_CHOOSE_HISTORY only rewrites the edit text.
     */
    companion object {
        const val PLAY_LOAD_AI_WRITE = "play_load_ai_write"
        const val PLAY_LOAD_CHOOSE_HISTORY = "play_load_choose_history"
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        return Holder(
            inflater.inflate(
                R.layout.item_lesson_input, parent, false
            ), lifecycle
        )
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: CreateTutorLessonHeaderCardType
    ) {
        holder.bindData(item)
    }

    /**
     * An empty payload list means a full bind; otherwise each known payload is applied in order
     * and unknown ones are ignored, so the edit text is left alone unless loading ended or a
     * history entry was chosen.
     */
    override fun onBindViewHolder(
        holder: Holder,
        item: CreateTutorLessonHeaderCardType,
        payloads: List<Any>,
    ) {
        if (payloads.isEmpty()){
            holder.bindData(item)
        }else{
            payloads.forEach {
                if (it == PLAY_LOAD_AI_WRITE){
                    holder.updateRepyWriteStatus(item, true)
                }else if (it  == PLAY_LOAD_CHOOSE_HISTORY){
                    holder.chooseHistory(item)
                }
            }
        }
    }

    /**
     * Forwarding detach and attach lets the pulse stop when the row scrolls away and resume on
     * return if the item is still loading.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachToWindown()
    }

    inner class Holder(
        itemView: View, lifecycle: Lifecycle
    ) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {
        private val mGenerateCl = itemView.findViewById<ConstraintLayout>(R.id.generate_cl)
        private val mGenerateTv = itemView.findViewById<GradientShapeTextView>(R.id.ai_writer_tv)
        val mEditViewCl = itemView.findViewById<CustomEditCl>(R.id.edit_view_cl)
        private val mWriteImg = itemView.findViewById<View>(R.id.write_img)
        private val mReplyLottieView = itemView.findViewById<SafeLottieAnimationView>(R.id.write_lottie_view)
        /**
         * Read by the pulse's end listener; once false, the loop stops restarting itself.
         */
        var mAttachToWindown = false
        /**
         * The item last bound; the edit listener and click handler change it in place, so the
         * adapter's list keeps the input text and loading flag without a rebind.
         */
        var mData : CreateTutorLessonHeaderCardType ?= null
        var mReplyAnimatorSet: AnimatorSet ?= null

        init {
            // Each holder registers itself with the binder's Lifecycle so that onDestroy reaches
            // every holder created.
            lifecycle.addObserver(this)
            // Three-colour gradient on the button text, with stops at 0, 0.6 and 1.
            mGenerateTv.setTextShape(
                intArrayOf(
                    mGenerateTv.context.resources.getColor(R.color.color_FF08B5FF),
                    mGenerateTv.context.resources.getColor(R.color.color_FF2F7FF7),
                    mGenerateTv.context.resources.getColor(R.color.color_FF9B70FE),
                ),
                floatArrayOf(0f,0.6f,1f),
                -1f,
                -1f,
                -1f,
                0f
            )

            mEditViewCl.setEditListener(object : EditeListener {
                override fun onTextChangeed() {
                    // Skipped when nothing is bound yet, but onEditChange still runs.
                    mData?.let {
                        it.mInputText = mEditViewCl.getContentText()
                    }
                    onEditChange()
                }

                override fun onRightIconClick() {

                }

            })
            // A fast double tap or an item that is already loading drops the click; otherwise the
            // item is marked loading and the view disabled before the callback runs.
            mGenerateCl.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }

                if (mData?.replyWriteLoading == true){
                    return@setOnClickListener
                }

                mData?.let {
                    it.replyWriteLoading = true
                }

                mData?.let {
                    updateRepyWriteStatus(it)
                }

                onGenerateClick.invoke()
            }
        }

        fun bindData(data: CreateTutorLessonHeaderCardType) {
            mData = data
            updateRepyWriteStatus(data)
        }

        fun onViewAttachToWindown() {
            mAttachToWindown = true
            // Only resumes the pulse; a row that is not loading keeps the state its last bind set.
            if (mData?.replyWriteLoading == true) showRelayWriterAnimation()
        }

        fun onViewDetachedFromWindow(){
            mAttachToWindown = false
            hiddenReplayWriterAnimation()
        }

        /**
         * Swaps the pencil image for the Lottie view and starts a fresh pulse set.
         */
        private fun showRelayWriterAnimation(){
            mWriteImg.visibility = View.INVISIBLE
            mGenerateCl.setBackgroundResource(R.drawable.r_1a7a6efa)
            mReplyLottieView.playAnimation()
            mReplyLottieView.visibility = View.VISIBLE
            // One pulse fades to 0.4 over 400 ms and back to 1.0 over 700 ms, so a cycle lasts
            // 1100 ms before onAnimationEnd restarts it.
            val animator1 = ObjectAnimator.ofFloat(mGenerateTv, "alpha", 1.0f, 0.4f).apply {
                duration = 400
            }
            val animator2 = ObjectAnimator.ofFloat(mGenerateTv, "alpha", 0.4f, 1.0f).apply {
                duration = 700
            }

            // Listeners are removed before cancel because cancelling a set also reports an end,
            // which would restart the old loop.
            mReplyAnimatorSet?.removeAllListeners()
            mReplyAnimatorSet?.cancel()
            mReplyAnimatorSet = null

            mReplyAnimatorSet = AnimatorSet().apply {
                playSequentially(animator1, animator2)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Loop the pulse while the item is attached and not destroyed
                        if (mAttachToWindown && mData?.isDestory != true){
                            mReplyAnimatorSet?.start()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            mReplyAnimatorSet?.start()
        }

        /**
         * Restores the idle look; alpha is reset to 1 because a cancelled pulse can stop mid-fade.
         */
        private fun hiddenReplayWriterAnimation() {
            mReplyAnimatorSet?.removeAllListeners()
            mReplyAnimatorSet?.cancel()
            mReplyAnimatorSet = null

            mReplyLottieView.cancelAnimation()
            mReplyLottieView.visibility = View.GONE
            mGenerateCl.setBackgroundResource(R.drawable.shape_white_r)
            mGenerateTv.alpha = 1f
            mWriteImg.visibility = View.VISIBLE
        }

        /**
         * Loading disables both the button and the edit area; leaving loading first rewrites the
         * edit text from mInputText (null becomes empty), then re-enables both.
         */
        fun updateRepyWriteStatus(data: CreateTutorLessonHeaderCardType, update: Boolean = false){
            if (data.replyWriteLoading){
                showRelayWriterAnimation()
                mGenerateCl.isEnabled = false
                mEditViewCl.isEnabled = false
            }else{
                mEditViewCl.setContentText(data.mInputText ?: "")
                hiddenReplayWriterAnimation()
                mEditViewCl.isEnabled = true
                mGenerateCl.isEnabled = true
            }
        }

        fun chooseHistory(data: CreateTutorLessonHeaderCardType){
            mEditViewCl.setContentText(data.mInputText ?: "")
        }

        /**
         * The listener is cleared first so no later edits write into the item, and isDestory
         * blocks any pending pulse restart before the animation is torn down.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            mEditViewCl.setEditListener(null)
            mData?.isDestory = true
            onViewDetachedFromWindow()
            lifecycle.removeObserver(this)
        }
    }
}
