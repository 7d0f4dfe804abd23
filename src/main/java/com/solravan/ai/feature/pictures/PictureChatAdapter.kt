/*
 * Renders a picture-based chat conversation in a RecyclerView, taking one ChatMessage from the
 * shared mDatas list per row. getItemViewType turns each message's msgSender into a view-type
 * code, and onCreateViewHolder inflates the matching holder for that code. onBindViewHolder then
 * does either a full bindView or a payload-only update: payload 1 refreshes play status and
 * payload 3 refreshes translation status. Holders write UI state back onto the ChatMessage
 * objects, such as blur, translation visibility, romaji click type, evaluation and the new-insert
 * flag, so a recycled row redraws the same way. User actions leave through the constructor lambdas
 * and ChatViewModel.setUmrEval.
 */
package com.solravan.ai.feature.pictures

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.widget.VHNoBinding
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatMenuShow
import com.solravan.ai.data.bean.SetUmrEvalReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.popupwindow.ChatMenuMorePopWindow
import com.solravan.ai.widget.LoadingDotView
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.SafeLottieAnimationView
import com.solravan.ai.widget.SelectionTextview
import net.center.blurview.ShapeBlurView

/**
 * mDatas is read by position on every bind and is not copied, so callers that change the list must
 * notify the adapter or positions will point at the wrong message.
 */
class PictureChatAdapter(
    val mContext: Context,
    val mDatas: ArrayList<ChatMessage>,
    val mViewModel: ChatViewModel,
    val translationClick: (data: ChatMessage) -> Unit,
    val onExpansionClick: (data: ChatMessage) -> Unit,
    val playBlock: (data: ChatMessage) -> Unit,
    val photoClick: (data: ChatMessage) -> Unit,
) : RecyclerView.Adapter<PictureChatAdapter.BaseVH>() {

    companion object {
        const val TAG = "PictureChatAdapter"
    }


    /**
     * Both bindView overloads are no-ops, so any holder that does not override the payload
     * overload ignores partial updates; ChatPictureVH, for example, does nothing when it receives
     * a payload.
     */
    open class BaseVH(itemView: View) : VHNoBinding(itemView) {
        open fun bindView(data: ChatMessage) {}
        open fun bindView(data: ChatMessage, payload: Any?) {}
    }

    inner class ChatPictureVH(itemView: View) : BaseVH(itemView) {
        val pictureIv = itemView.findViewById<AppCompatImageView>(R.id.iv_picture)
        val rootView = itemView.findViewById<ConstraintLayout>(R.id.root_view)

        override fun bindView(data: ChatMessage) {
            super.bindView(data)
            // Sizing the image view first means Glide measures the final constrained size instead
            // of the previous item's size when the holder is recycled.
            updateImgSize(data.width, data.height)
            Glide.with(pictureIv).load(data.getPhotoPath())
                .placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop(),
                    RoundedCorners(dip2px(pictureIv.context, 12f)))
                .into(pictureIv)
            // The click is dropped when FastDoubleClickUtils reports a rapid repeat, so photoClick
            // fires once per deliberate tap.
            pictureIv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                photoClick.invoke(data)
            }
        }

        /**
         * The pixel sizes only decide the orientation bucket, and the ratio itself is fixed:
         * 800x600 gives a 240dp-wide 4:3 box, 500x500 gives 180dp at 1:1, and 600x800 gives 180dp
         * at 3:4. A 0x0 size also counts as equal and gets 1:1. The current constraints are cloned
         * first so that applyTo changes only the image's width and ratio.
         */
        fun updateImgSize(width: Int, height: Int) {
            val set = ConstraintSet()
            set.clone(rootView)
            val ratio: String
            if (width > height) {
                set.constrainWidth(R.id.iv_picture, dip2px(mContext, 240f))
                ratio = "4:3"
            } else if (width == height) {
                set.constrainWidth(R.id.iv_picture, dip2px(mContext, 180f))
                ratio = "1:1"
            } else {
                set.constrainWidth(R.id.iv_picture, dip2px(mContext, 180f))
                ratio = "3:4"
            }
            set.setDimensionRatio(R.id.iv_picture, ratio)
            set.applyTo(rootView)
        }
    }

    inner class ChatUserVH(itemView: View) : BaseVH(itemView) {
        val contentTv =
            itemView.findViewById<AppCompatTextView>(R.id.content_tv)
        val playView: PlayView =
            itemView.findViewById(R.id.ivPlay)

        /**
         * Only payload 1, the play-status refresh, is handled here; any other payload leaves this
         * row untouched.
         */
        override fun bindView(data: ChatMessage, payload: Any?) {
            super.bindView(data, payload)
            if (payload == 1) {
                updatePlayStatus(data)
            }
        }

        override fun bindView(data: ChatMessage) {
            super.bindView(data)
            contentTv.text = data.msgText

            // The text view collapses when msgText is null or empty, so a voice-only message shows
            // just the play control.
            contentTv.visibility =
                if (data.msgText != null && data.msgText?.length != 0) View.VISIBLE else View.GONE
            playView.visibility =
                if (data.isAudioTypeForUser()) View.VISIBLE else View.GONE
            playView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                playBlock.invoke(data)
            }
        }

        /**
         * playStatus codes map as 0 stop, 1 play, 2 pause and 3 loading. Any other value leaves
         * PlayView in whatever state it was already in.
         */
        fun updatePlayStatus(data: ChatMessage) {
            when (data.playStatus) {
                0 -> playView.onStop()
                1 -> playView.onPlay()
                2 -> playView.onPause()
                3 -> playView.onLoading()
            }
        }
    }

    inner class ChatUserLoadingVH(itemView: View) : BaseVH(itemView) {
        val ivGif =
            itemView.findViewById<LoadingDotView>(R.id.ivLoadingGif)

        override fun bindView(data: ChatMessage) {
            super.bindView(data)
        }

    }

    inner class ChatAiLoadingVH(itemView: View) : BaseVH(itemView) {
        val ivGif =
            itemView.findViewById<LoadingDotView>(R.id.ivLoadingGif)

        override fun bindView(data: ChatMessage) {
            super.bindView(data)
        }
    }

    /**
     * bindView never touches tipsTv, so this holder also binds the fallback layout from
     * onCreateViewHolder, which may not contain that id.
     */
    inner class ChatPictureTipsVH(itemView: View):BaseVH(itemView){
        val tipsTv = itemView.findViewById<AppCompatTextView>(R.id.tips_des)
        override fun bindView(data: ChatMessage) {
            super.bindView(data)
        }
    }

    inner class ChatPictureTutorVH(itemView: View) : BaseVH(itemView) {
        val tutorContentTv =
            itemView.findViewById<AppCompatTextView>(R.id.tutor_content)

        override fun bindView(data: ChatMessage) {
            super.bindView(data)
            // A prepared spannableString takes priority, and plain msgText is shown only when that
            // is null or empty.
            if (data.spannableString.isNullOrEmpty()) {
                tutorContentTv.text = data.msgText
            } else {
                tutorContentTv.text = data.spannableString
            }
        }
    }



    inner class ChatAiVH(itemView: View) : BaseVH(itemView) {
        val ivGif =
            itemView.findViewById<SafeLottieAnimationView>(R.id.translate_lottile_view)
        val ivPlay = itemView.findViewById<PlayView>(R.id.ivPlay)
        val ivHide = itemView.findViewById<ImageView>(R.id.ivHide)
        val msgTextView =
            itemView.findViewById<SelectionTextview>(R.id.tvMsg)
        val shapeBlurView =
            itemView.findViewById<ShapeBlurView>(R.id.shapeBlurView)
        val clRoot =
            itemView.findViewById<ConstraintLayout>(R.id.clRoot)
        val ivRomaji =
            itemView.findViewById<AppCompatImageView>(R.id.ivRomaji)
        val tvRomajiMsg =
            itemView.findViewById<AppCompatTextView>(R.id.tvRomajiMsg)
        val tvTranslateMsg =
            itemView.findViewById<TextView>(R.id.tvTranslateMsg)
        val ivTranslate =
            itemView.findViewById<ImageView>(R.id.ivTranslate)
        val ivMore =
            itemView.findViewById<AppCompatImageView>(R.id.iv_more)
        private var mChatMessage: ChatMessage? = null
        /**
         * message is set only by the full bindView, and applyBlur reads it, so applyBlur must not
         * run on a holder that has only received payload binds.
         */
        lateinit var message: ChatMessage
        /**
         * Payload 1 refreshes the play button and payload 3 refreshes the translation views; no
         * other field is rebound, and any other payload is ignored.
         */
        override fun bindView(data: ChatMessage, payload: Any?) {
            if (payload == 1) {
                updatePlayStatus(data)
            } else if (payload == 3) {
                updateTranslateStatus(data)
            }
        }

        override fun bindView(data: ChatMessage) {
            super.bindView(data)
            itemView.tag = data
            message = data
            ivPlay.setOnClickListener {
                // isUserClickPlay is set before playBlock runs, which lets the playback side tell
                // a tap apart from the auto-play started further down this method.
                data.isUserClickPlay = true
                playAudio(data)
            }
            ivHide.visibility = View.VISIBLE
            tvTranslateMsg.text = data.translateContent
            ivHide.setOnClickListener {
                // The blur flag is stored on the message and not the view, so a recycled holder
                // shows the right mosaic state when this message is bound again.
                data.blurText = !data.blurText
                applyBlur()
            }

            ivMore.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The popup opens with the current evaluation, so it can show which choice is
                // already selected.
                val showBean = ChatMenuShow(greatOrNotSelected = data.greateOrNotSelected)
                val popupWindow = ChatMenuMorePopWindow(ivMore.context, showBean, {
                    Tracker.track("pictureExpamsionIconClick") {}
                    onExpansionClick.invoke(data)
                }, {
                    Tracker.track("pictureCopyClick") {}
                    copyClipboard(context, data.msgText)
                }, null, null, {
                    // A positive choice stores 1 and sends 1, and clearing it stores and sends -1.
                    // The local field is updated before the view-model request, so a rebind shows
                    // the new state at once.
                    data.greateOrNotSelected = if (it) 1 else -1
                    mViewModel.setUmrEval(data, SetUmrEvalReq(data.messageId, if (it) 1 else -1))
                }, {
                    // The negative choice works the same way with 0 in place of 1, and -1 again
                    // clears it.
                    data.greateOrNotSelected = if (it) 0 else -1
                    mViewModel.setUmrEval(data, SetUmrEvalReq(data.messageId, if (it) 0 else -1))
                })
                popupWindow.showPopWindow(dip2px(ivMore.context, 12f), 0, ivMore)
            }

            // The romaji toggle only appears when Japanese learning is on and the message has
            // romaji. For the text itself: with auto-romaji enabled, click type 0 shows it, type 2
            // hides it, and type 1 always shows it.
            ivRomaji.visibility =
                if (!data.romaji.isNullOrEmpty() && CacheManager.learnJap()) View.VISIBLE else View.GONE
            // Click type 0: shown automatically, 1: opened by click, 2: closed by click
            tvRomajiMsg.visibility = if (CacheManager.learnJap() &&
                !data.romaji.isNullOrEmpty() && ((CacheManager.getAutoRomajiEnable() && data.mRomajiClickType == 0) || data.mRomajiClickType == 1)
            ) View.VISIBLE else View.GONE
            tvRomajiMsg.text = data.romaji
            ivRomaji.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Tracker.track("RomajiClick"){}
                // The click flips visibility and then records 1 or 2, so the user's explicit
                // choice wins over the auto setting on later binds.
                tvRomajiMsg.visibility =
                    if (tvRomajiMsg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                data.mRomajiClickType =
                    if (tvRomajiMsg.visibility == View.VISIBLE) 1 else 2
                ivRomaji.setImageResource(if (tvRomajiMsg.visibility == View.VISIBLE) R.drawable.ic_romaji_seleted else R.drawable.ic_romaji_normal)
            }
            // The icon is set only after tvRomajiMsg's visibility has been decided, so its
            // selected state matches what is shown.
            ivRomaji.setImageResource(if (tvRomajiMsg.visibility == View.VISIBLE) R.drawable.ic_romaji_seleted else R.drawable.ic_romaji_normal)
            ivTranslate.setOnClickListener {
                // Hiding is purely local. Showing uses cached translateContent when it exists.
                // Otherwise it starts the loading animation, marks the translation as shown and
                // asks translationClick for it; the animation only stops once a later payload-3
                // refresh sees non-empty content.
                if (data.showTranslateContent) {
                    data.showTranslateContent = false
                    tvTranslateMsg.visibility = View.GONE
                    ivTranslate.setImageResource(R.drawable.translate_circle_normal_2)
                } else {
                    Tracker.track("TranslateAIClick"){}
                    if (data.hasTranslateContent()) {
                        setText(
                            R.id.tvTranslateMsg, data.translateContent ?: ""
                        )
                        data.showTranslateContent = true
                        tvTranslateMsg.visibility = View.VISIBLE
                        ivTranslate.setImageResource(R.drawable.translate_circle_selected)

                    } else {
                        ivGif.visibility = View.VISIBLE
                        ivGif.playAnimation()
                        data.showTranslateContent = true
                        translationClick.invoke(data)
                    }
                }
            }
            // A full bind restores play and translation state from the message, so a recycled
            // holder does not keep the previous row's indicators.
            updatePlayStatus(data)
            updateTranslateStatus(data)
            shapeBlurView.visibility = if (data.blurText) View.VISIBLE else View.GONE
            // The SPANNABLE buffer type is what makes the cast to Spannable below valid, and it
            // lets the reading spans be attached in place.
            msgTextView.setText(data.msgText, TextView.BufferType.SPANNABLE)
            val spannable = msgTextView.text as Spannable
            // Japanese learning takes priority over Chinese, so a message gets either furigana
            // spans or pinyin spans, never both.
            if (CacheManager.learnJap()) {
                data.hiragana?.furiganas?.let {
                    for (item in it) {
                        val len = item.startIndex
                        // A span is attached only if its start lies in [0, length) and its end
                        // does not pass the text. With a length-5 text, start 3 and len 2 (end 5)
                        // is kept, while start 4 and len 2 (end 6) is skipped.
                        if (len > -1 && len < spannable.length) {
                            val endIndex = len + item.len
                            if (item.startIndex + item.len <= spannable.length) {
                                spannable.setSpan(
                                    JapWordSpan(
                                        item.text,
                                        sp2px(8f, msgTextView.context)
                                    ), len, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            } else if (CacheManager.learnChinese()) {
                // Pinyin spans use the same bounds check as furigana, with a larger annotation
                // size.
                data.pinyin?.let {
                    for (item in it) {
                        val len = item.startIndex
                        if (len > -1 && len < spannable.length) {
                            val endIndex = len + item.len
                            if (item.startIndex + item.len <= spannable.length) {
                                spannable.setSpan(
                                    PinYinSpan2(
                                        item.pinyin,
                                        sp2px(14f, msgTextView.context),
                                        contexts = msgTextView.context
                                    ), len, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
            msgTextView.setHighlightColor(mContext.resources.getColor(R.color._29ffffff))
            itemView.findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
                if (data.blurText) {

                }
            }
            // The flag is cleared before auto-play is checked, so a message auto-plays only on its
            // first bind and not when it scrolls back into view. post delays the call until after
            // the current layout pass.
            if (data.isNewInsert) {
                data.isNewInsert = false
                if (CacheManager.isAutoPlay()) {
                    ivPlay.post {
                        playAudio(data)
                    }
                }
            }
            // This listener replaces any listener set on clRoot earlier in this method, so tapping
            // the bubble opens the expansion view, with the same double-click guard as the other
            // buttons.
            clRoot.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Tracker.track("ExpamsionClick"){}
                onExpansionClick.invoke(data)
            }
            applyBlur()
        }

        /**
         * All playback, whether from a tap or from auto-play, goes through playBlock; the adapter
         * only reflects the playStatus it is handed back.
         */
        private fun playAudio(data: ChatMessage) {
            playBlock.invoke(data)
        }

        fun updatePlayStatus(data: ChatMessage) {
            when (data.playStatus) {
                0 -> ivPlay.onStop()
                1 -> ivPlay.onPlay()
                2 -> ivPlay.onPause()
                3 -> ivPlay.onLoading()
            }
        }
        /**
         * With the translation shown and empty content, both the text view and the loading
         * animation are visible and the animation plays. Once content such as "hello" arrives, the
         * animation is hidden and cancelled. When the translation is not shown, everything is
         * hidden and the animation is stopped.
         */
        fun updateTranslateStatus(data: ChatMessage) {
            tvTranslateMsg.text = data?.translateContent
            tvTranslateMsg.visibility = if (data?.showTranslateContent == true) View.VISIBLE else View.GONE
            ivGif.visibility =
                if (data?.showTranslateContent == true && data.translateContent.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (data.showTranslateContent) {
                if (data.translateContent?.isNotEmpty() == true) {
                    ivGif.cancelAnimation()
                } else {
                    ivGif.playAnimation()
                }
                ivTranslate.setImageResource(R.drawable.translate_circle_selected)
            } else {
                ivTranslate.setImageResource(R.drawable.translate_circle_normal_2)
                ivGif.cancelAnimation()
            }
        }

        /**
         * The icon and the blur overlay both follow message.blurText, so this method both restores
         * the state on bind and applies it after the hide button is toggled.
         */
        fun applyBlur() {
            if (message.blurText) {
                ivHide.setImageResource(R.drawable.mosaic_circle_selected)
                shapeBlurView.visibility = View.VISIBLE
            } else {
                ivHide.setImageResource(R.drawable.mosaic_circle_normal)
                shapeBlurView.visibility = View.GONE
            }
        }
    }

    private fun getView(layoutId: Int, parent: ViewGroup): View {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false)
    }

    /**
     * The codes match getItemViewType's output. Types 5 and 6, and any unknown type, fall through
     * to a tips holder built on the robot layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            0 -> ChatUserVH(
                getView(R.layout.item_user_picture_chat, parent)
            )

            1 -> ChatAiVH(
                getView(R.layout.item_chat_picture_robot, parent)
            )

            2 -> ChatAiLoadingVH(
                getView(R.layout.item_chat_picture_ai_loading, parent)
            )

            3 -> ChatUserLoadingVH(
                getView(R.layout.item_picture_chat_user_loading, parent)
            )

            7 -> ChatPictureVH(
                getView(R.layout.item_chat_picture, parent)
            )

            8 -> ChatPictureTipsVH(
                getView(R.layout.item_chat_picture_tips, parent)
            )

            9 -> ChatPictureTutorVH(
                getView(R.layout.item_chat_picture_tutor, parent)
            )

            else -> ChatPictureTipsVH(
                getView(R.layout.item_chat_form_robot, parent)
            )
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the full bind runs. Otherwise each payload is applied in order, so a
        // list of [1, 3] updates playback and then translation without redrawing the rest of the
        // row.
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




    // Maps the message sender to the view type used in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        // Senders 1 and 8 both use the AI row (type 1), and 9, 10 and 11 become the picture, tips
        // and tutor types 7, 8 and 9. Any unlisted sender falls back to the user row, type 0.
        return when (mDatas[position].msgSender) {
            1, 8 -> 1
            2 -> 2
            3 -> 3
            5 -> 5
            6 -> 6
            9 -> 7
            10 -> 8
            11 -> 9
            else -> 0
        }
    }


}
