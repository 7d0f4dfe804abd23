/*
 * Renders a tutor chat list in which each ChatMessage's msgSender selects one of four holder
 * classes: user bubble, AI reply, loading dots or error row. Full binds fill a row from its
 * message, and payload binds (UPDATE_CONTENT, UPDATE_END, PLAY_STATUS_CHANGE) refresh only the
 * text, the action bar or the play icon of an AI row. Holders share mBottomSpace, so the blank
 * space shows only under the most recently bound last row. Clicks on suggested questions, play and
 * retry go out through the constructor callbacks, and copy goes straight to the clipboard.
 */
package com.solravan.ai.feature.tutor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.widget.VHNoBinding
import com.solravan.ai.R
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.widget.LoadingDotView
import com.solravan.ai.widget.PlayView

class TutorChatAdapter(
    val mContext: Context,
    val mDatas: ArrayList<ChatMessage>,
    val questionClick: (String) -> Unit,
    val playClick: (ChatMessage) -> Unit,
    val tryAgainClick: (ChatMessage) -> Unit,
) : RecyclerView.Adapter<TutorChatAdapter.BaseVH>() {

    companion object {
        const val TAG = "TutorChatAdapter"
        /**
         * Payload keys that the owner passes to notifyItemChanged; ChatAiVH compares each incoming
         * payload against them with ==.
         */
        const val UPDATE_CONTENT = "update_content"
        const val UPDATE_END = "update_end"
        const val PLAY_STATUS_CHANGE = "play_status_change"
    }

    /**
     * Bottom Space of the row that last bound as the final item; holding it lets the next last row
     * hide it, so only one space shows.
     */
    private var mBottomSpace: Space? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // View types 3, 5 and 6 from getItemViewType fall to the else branch, which builds a
        // ChatAiVH from item_chat_form_robot; for example msgSender 5 gives type 5 and that
        // layout.
        return when (viewType) {
            0 -> ChatUserVH(getView(R.layout.item_ai_tutor_user_chat, parent))
            1 -> ChatAiVH(getView(R.layout.item_ai_tutor_chat, parent))
            2 -> ChatAiLoadingVH(getView(R.layout.item_chat_ai_loading, parent))
            20 -> ChatAiErrorVH(getView(R.layout.item_ai_tutor_error_chat, parent))
            else -> ChatAiVH(getView(R.layout.item_chat_form_robot, parent))
        }
    }

    override fun getItemCount() = mDatas.size

    override fun onBindViewHolder(holder: BaseVH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; otherwise each payload is applied in order to
        // the same message without rebinding the rest of the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val data = mDatas[position]
            payloads.forEach {
                holder.bindView(data, it)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val data = mDatas[position]
        holder.bindView(data)
    }

    override fun getItemViewType(position: Int): Int { // 实现这个方法，然后根据条目的类型加载不同布局的ViewHolder
        // Senders 1 and 8 share view type 1, 16 maps to 20, and any sender not listed falls back
        // to the user type 0.
        when (mDatas[position].msgSender) {
            0 -> return 0
            1, 8 -> return 1
            2 -> return 2
            3 -> return 3
            5 -> return 5
            6 -> return 6
            16 -> return 20
        }
        return 0
    }

    private fun getView(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(mContext)
            .inflate(layoutId, parent, false)
    }

    override fun onViewAttachedToWindow(holder: BaseVH) {
        super.onViewAttachedToWindow(holder)
        (holder as? ChatAiVH)?.apply {
            // Turning the text view off and on again each time the row is attached resets its
            // enabled state after recycling, alongside the selectable flag set in bind.
            contentTv.isEnabled = false
            contentTv.isEnabled = true
        }
    }

    // Holder
    open class BaseVH(itemView: View) : VHNoBinding(itemView) {
        /**
         * Subclasses override only the overloads they need; a holder with no override leaves the
         * row untouched.
         */
        open fun bindView(message: ChatMessage) {}
        open fun bindView(message: ChatMessage, payload: Any?) {}
    }

    inner class ChatUserVH(itemView: View) : BaseVH(itemView) {
        val contentTv = itemView.findViewById<AppCompatTextView>(R.id.content_tv)
        val bottomSpace = itemView.findViewById<Space>(R.id.bottom_space)

        init {
            contentTv.setTextIsSelectable(true)
        }

        /**
         * User rows ignore payloads, so partial updates aimed at them change nothing.
         */
        override fun bindView(message: ChatMessage, payload: Any?) {
            super.bindView(message, payload)
        }

        override fun bindView(message: ChatMessage) {
            super.bindView(message)
            contentTv.text = message.msgText
            // Compared with the count at bind time: if this row is last, it takes over the bottom
            // space and hides the previous owner's space.
            if (layoutPosition == itemCount - 1) {
                mBottomSpace?.visibility = View.GONE
                bottomSpace.visibility = View.VISIBLE
                mBottomSpace = bottomSpace
            } else {
                bottomSpace.visibility = View.GONE
            }
        }
    }

    inner class ChatAiErrorVH(itemView: View) : BaseVH(itemView) {
        private val tryAgainTv = itemView.findViewById<AppCompatTextView>(R.id.try_again_tv)
        override fun bindView(message: ChatMessage) {
            super.bindView(message)
            // The listener is replaced on every bind, so a retry reports the message currently
            // bound rather than one from an earlier recycle.
            tryAgainTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                tryAgainClick(message)
            }
        }
    }

    inner class ChatAiLoadingVH(itemView: View) : BaseVH(itemView) {
        val ivGif = itemView.findViewById<LoadingDotView>(R.id.ivLoadingGif)
        override fun bindView(message: ChatMessage) {
            super.bindView(message)
            //加载条为最后一个条目时隐藏之前的底部留白
            if (layoutPosition == itemCount - 1) {
                mBottomSpace?.visibility = View.GONE
            }
        }
    }


    inner class ChatAiVH(itemView: View) : BaseVH(itemView) {
        val contentTv = itemView.findViewById<AppCompatTextView>(R.id.content_tv)
        val bottomSpace = itemView.findViewById<Space>(R.id.bottom_space)
        val mPlayView = itemView.findViewById<PlayView>(R.id.play_view)
        val mCopyView = itemView.findViewById<AppCompatImageView>(R.id.copy_img)
        val mQuestionLl = itemView.findViewById<LinearLayout>(R.id.question_ll)

        val dp12 = itemView.context.dip2px(12f)
        val dp8 = itemView.context.dip2px(8f)
        val dp6 = itemView.context.dip2px(6f)
        val dp10 = itemView.context.dip2px(10f)
        /**
         * Set only by the full bind, so payload updates and click handlers read the message from
         * the last full bind.
         */
        private var mChatMessage: ChatMessage? = null

        init {
            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mChatMessage?.let {
                    playClick(it)
                }
            }

            mCopyView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mChatMessage?.tutuorText?.let {
                    mContext.copyClipboard(it)
                }
            }
        }


        /**
         * Payloads not matching any of the three keys are ignored.
         */
        override fun bindView(message: ChatMessage, payload: Any?) {
            super.bindView(message, payload)

            if (payload == UPDATE_CONTENT) {
                // Styled text wins when present; the raw msgText is the fallback when
                // spannableString is null or empty.
                if (message.spannableString.isNullOrEmpty()) {
                    contentTv.text = message.msgText
                } else {
                    contentTv.text = message.spannableString
                }
                contentTv.setTextIsSelectable(true)
            } else if (payload == UPDATE_END) {
                updateBottomViewStatus()
                contentTv.setTextIsSelectable(true)
            } else if (payload == PLAY_STATUS_CHANGE) {
                updatePlayStatus(message)
            }
        }

        /**
         * Status 4 shows copy, play and the suggested-question chips; any other status hides all
         * three and clears the chips. The chips are rebuilt from scratch each time, so repeated
         * calls never stack duplicates.
         */
        private fun updateBottomViewStatus() {
            if (mChatMessage?.mSseReciveStatus == 4L) {
                mCopyView.visibility = View.VISIBLE
                mPlayView.visibility = View.VISIBLE
                if (mChatMessage?.mOptions.isNullOrEmpty()) {

                    mQuestionLl.visibility = View.GONE
                    mQuestionLl.removeAllViews()
                } else {
                    mQuestionLl.visibility = View.VISIBLE
                    mQuestionLl.removeAllViews()
                    // Empty options are skipped, but the top margin is keyed to the index in
                    // mOptions; with options ["", "A", "B"], "A" sits at index 1 and still gets
                    // the 10dp margin.
                    mChatMessage?.mOptions?.forEachIndexed { index, string ->
                        if (string.isNullOrEmpty()) return@forEachIndexed
                        val tv = AppCompatTextView(mQuestionLl.context)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        tv.textSize = 13f
                        tv.setTextColor(mQuestionLl.context.resources.getColor(R.color._6b7486))
                        tv.setPadding(dp8, dp12, dp8, dp12)
                        tv.setBackgroundResource(R.drawable.shape_store_1_d6dbe5_10)
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_14, 0)
                        tv.compoundDrawablePadding = dp6
                        if (index != 0) {
                            params.topMargin = dp10
                        }
                        tv.text = string
                        tv.setOnClickListener {
                            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                            // After the callback the chips are removed and mOptions is set to
                            // null, so a later rebind of this message finds no options and shows
                            // no chips.
                            questionClick(string)
                            mQuestionLl.removeAllViews()
                            mQuestionLl.visibility = View.GONE
                            mChatMessage?.mOptions = null
                        }
                        mQuestionLl.addView(tv, params)
                    }
                }
            } else {
                mCopyView.visibility = View.GONE
                mPlayView.visibility = View.GONE
                mQuestionLl.visibility = View.GONE
                mQuestionLl.removeAllViews()
            }
        }


        private fun updatePlayStatus(message: ChatMessage) {
            // Statuses outside 0 to 3 leave the play view in its current state.
            when (message.playStatus) {
                0 -> mPlayView.onStop()
                1 -> mPlayView.onPlay()
                2 -> mPlayView.onPause()
                3 -> mPlayView.onLoading()
            }
        }

        override fun bindView(message: ChatMessage) {
            super.bindView(message)
            // Must come before updateBottomViewStatus, which reads mChatMessage rather than its
            // argument.
            mChatMessage = message
            if (message.spannableString.isNullOrEmpty()) {
                contentTv.text = message.msgText
            } else {
                contentTv.text = message.spannableString
            }
            // Same last-row rule for the bottom space as in ChatUserVH.
            if (layoutPosition == itemCount - 1) {
                mBottomSpace?.visibility = View.GONE
                bottomSpace.visibility = View.VISIBLE
                mBottomSpace = bottomSpace
            } else {
                bottomSpace.visibility = View.GONE
            }
            updateBottomViewStatus()
            updatePlayStatus(message)
            contentTv.setTextIsSelectable(true)
        }
    }

}
