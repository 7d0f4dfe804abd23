/*
 * Feeds a RecyclerView chat screen from a mutable list of ChatMessage rows. Each row's msgSender,
 * or a non-null image resource, becomes one of several view types, each drawn by its own holder. A
 * full bind wires click handlers and rebuilds spans, blur, translation and audio state. A partial
 * bind routes each payload string from notifyItemChanged to the holder's bindView(model, payload).
 * The adapter also edits the list: placeholder rows (loading, tips, top space) are single lazy
 * instances, added and removed by equality. Audio callbacks write playStatus on the message and
 * call refreshPlayStatus, which redraws only that row.
 */
package com.solravan.ai.feature.chat.adapter

import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.showExpAnimaton
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.expand.splitterWorldWithTap
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.glide.GlideUtils
import com.common.foundation.utils.imageScale
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.utils.split.SplitTextViewHelper
import com.common.foundation.widget.VHNoBinding
import com.project.AppConstant
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatMenuShow
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.data.bean.SetUmrEvalReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatBaseActivity
import com.solravan.ai.feature.chat.ChatConst
import com.solravan.ai.feature.chat.ChatGuideActivity
import com.solravan.ai.feature.chat.ChatHistoryActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.SelfExplicitSplitter2
import com.solravan.ai.popupwindow.ChatMenuMorePopWindow
import com.solravan.ai.widget.CenterAlignImageSpan
import com.solravan.ai.widget.LoadingDotView
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.SelectionTextview
import java.io.File
import net.center.blurview.ShapeBlurView
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * 聊天消息，adapter
 */
class ChatMessageAdapter(
    val mContext: ChatBaseActivity,
    var mDatas: ArrayList<ChatMessage>,
    val chatListener: ChatListener? = null,
    val from: String,
    val chatViewModel: ChatViewModel,
    val recyclerView: RecyclerView
) :
    RecyclerView.Adapter<ChatMessageAdapter.ChatBaseVH>() {

    /**
     * Single placeholder row shown while a reply is pending. newRobotLoadingMessage changes its
     * msgSender between the two loading kinds, so this one instance can render as either loading
     * holder.
     */
    private val robotLoadingMessage: ChatMessage by lazy {
        ChatMessage(msgSender = ChatConst.MSG_SENDER_AI_LOADING)
    }
    /**
     * Placeholder for a pending user message. Sender 3 is the value getItemViewType maps to
     * ITEM_TYPE_USER_LOADING, and newChatMessage strips it out again.
     */
    private val userLoadingMessage: ChatMessage by lazy {
        ChatMessage(msgSender = 3)
    }
    /**
     * Tips row put at the top by newDailyLessonTipsMessage. Its text is read from
     * chatViewModel.mDetail once, on first access of this property, so later changes to mDetail do
     * not reach it.
     */
    private val dailylessonTipsMessage: ChatMessage by lazy {
        ChatMessage(
            -1L,
            msgSender = ChatConst.MSG_SENDER_TIPS,
            msgType = 4,
            msgText = chatViewModel.mDetail,
            grammarCheckRet = GrammarCheckRet.OK
        )
    }
    /**
     * Row that only reserves vertical space at the top. Its sender maps it to TopSpaceVH, and its
     * mTopSpaceHeight is rewritten by addTopSpaceMessage and updateTopSpaceMessage.
     */
    private val topSpaceMessage: ChatMessage by lazy {
        ChatMessage(
            -1L,
            msgSender = ChatConst.MSG_SENDER_TOP_SPACE,
            msgType = 4,
            msgText = chatViewModel.mDetail,
            grammarCheckRet = GrammarCheckRet.OK
        )
    }
    /**
     * Uses MSG_SENDER_TIPS like the daily lesson row, so it is drawn by the same TipsVH. Its title
     * text is fixed at first access.
     */
    private val rolePlayTipsMessage: ChatMessage by lazy {
        ChatMessage(
            -1L,
            msgSender = ChatConst.MSG_SENDER_TIPS,
            msgText = chatViewModel.rolePlayTitleTip,
            grammarCheckRet = GrammarCheckRet.OK
        )
    }

    private var hasBg = false;

    /**
     * ITEM_ values are the view types returned by getItemViewType. PAYLOAD_ values are passed to
     * notifyItemChanged and compared in the holders' bindView(model, payload).
     */
    companion object {
        const val TAG = "ChatMessageAdapter"
        const val ITEM_TYPE_USER = 0
        const val ITEM_TYPE_ROBOT = 1
        const val ITEM_TYPE_ROBOT_LOADING = 2
        const val ITEM_TYPE_USER_LOADING = 3
        const val ITEM_IMAGE = 4
        const val ITEM_DAILY_LESSON_TIPS = 5
        const val ITEM_TYPE_CONTEXT_CLEARED = 6

        const val ITEM_TYPE_PICTURES = 7
        const val ITEM_TYPE_PICTURES_TIPS = 8
        const val ITEM_TYPE_PICTURES_TUTOR = 9
        const val ITEM_TYPE_USER_PHOTO= 10//用户发送的图片

        const val  ITEM_AUTO_TRANSLATE_TIPS = 11//角色「翻译」按钮提示

        const val ITEM_ITEM_TYPE_ROBOT_HINT = 12
        const val ITEM_ITEM_TYPE_ROBOT_HINT_LOADING = 13

        const val ITEM_TYPE_ROBOT_ERROR = 20

        const val ITEM_TOP_SPACE = 80

        const val PAYLOAD_AUDIO_ASSESS = "audio_assess"
        const val PAYLOAD_LIKE = "like"
        const val PAYLOAD_AUDIO_PLAY = "audio_play"
        const val PAYLOAD_AUDIO_URL = "audio_url"
        const val PAYLOAD_STOP_URL = "audio_stop_url"
        const val PAYLOAD_TRANSLATE = "translate"
        const val PAYLOAD_UPDATE_ICONS_BG = "update_icons_bg"
        const val PAYLOAD_GRAMMAR_CHECK = "grammar_check"
        const val PAYLOAD_DELETE_MSG = "delete_msg"
        const val PAYLOAD_AUDIO_STATUS = "audio_status"
    }

    fun updateTheme(hasBg: Boolean) {
        this.hasBg = hasBg;
    }

    /**
     * Unknown view types fall back to the robot layout. ContextClearedVH declares no bind step, so
     * a context-cleared row only shows its inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBaseVH {
        return when (viewType) {
            ITEM_TYPE_ROBOT -> ChatRobotVH(getView(R.layout.item_chat_form_robot, parent))
            ITEM_TYPE_USER -> ChatUserVH(getView(R.layout.item_chat_form_user, parent))
            ITEM_TYPE_ROBOT_LOADING -> ChatRobotLoadingVH(
                getView(
                    R.layout.item_chat_form_robot_loading, parent
                )
            )

            ITEM_TYPE_USER_LOADING -> ChatUserLoadingVH(
                getView(
                    R.layout.item_chat_form_user_loading, parent
                )
            )

            ITEM_IMAGE -> ChatImageVH(getView(R.layout.item_chat_image, parent))
            ITEM_DAILY_LESSON_TIPS -> TipsVH(getView(R.layout.item_chat_tips, parent))
            ITEM_TYPE_CONTEXT_CLEARED -> ContextClearedVH(
                getView(
                    R.layout.item_context_cleared, parent
                )
            )
            ITEM_TYPE_USER_PHOTO -> ChatUserPhotoVH(getView(R.layout.item_chat_form_user_photo, parent))
            ITEM_TOP_SPACE -> TopSpaceVH(getView(R.layout.item_top_space, parent))
            ITEM_ITEM_TYPE_ROBOT_HINT -> ChatRobotHintVH(getView(R.layout.item_chat_from_robot_hint, parent))
            ITEM_AUTO_TRANSLATE_TIPS -> AutoTranslateTipsVH(getView(R.layout.item_chat_auto_translate_tips, parent))
            ITEM_ITEM_TYPE_ROBOT_HINT_LOADING -> ChatRobotUserFirstLoadingVH(getView(R.layout.item_chat_form_robot_user_first_loading, parent))
            else -> ChatRobotVH(getView(R.layout.item_chat_form_robot, parent))
        }
    }

    /**
     * Forwards the detach so ChatRobotVH can stop its translation animation when its row scrolls
     * off.
     */
    override fun onViewDetachedFromWindow(holder: ChatBaseVH) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    private fun getView(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(mContext)
            .inflate(layoutId, parent, false)
    }

    /**
     * A non-null imgResId wins over msgSender. Senders not listed, plain user messages included,
     * become ITEM_TYPE_USER. Example: msgSender MSG_SENDER_AI_AND_CONTEXT_CLEARED still renders as
     * a normal robot row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDatas[position].imgResId != null) {
            ITEM_IMAGE
        } else {
            // msgSender 到条目类型的映射
            when (mDatas[position].msgSender) {
                ChatConst.MSG_SENDER_AI, ChatConst.MSG_SENDER_AI_AND_CONTEXT_CLEARED -> ITEM_TYPE_ROBOT
                ChatConst.MSG_SENDER_AI_LOADING -> ITEM_TYPE_ROBOT_LOADING
                3 -> ITEM_TYPE_USER_LOADING
                ChatConst.MSG_SENDER_TOP_SPACE -> ITEM_TOP_SPACE
                ChatConst.MSG_SENDER_TIPS -> ITEM_DAILY_LESSON_TIPS
                ChatConst.MSG_SENDER_CONTEXT_CLEARED -> ITEM_TYPE_CONTEXT_CLEARED
                ChatConst.MSG_SENDER_USER_PHOTO -> ITEM_TYPE_USER_PHOTO
                ChatConst.MSG_SENDER_AUTO_TRANSLATE_TIPS -> ITEM_AUTO_TRANSLATE_TIPS
                ChatConst.MSG_SENDER_AI_HINT -> ITEM_ITEM_TYPE_ROBOT_HINT
                ChatConst.MSG_SENDER_AI_USER_FIRST_LOADING -> ITEM_ITEM_TYPE_ROBOT_HINT_LOADING
                else -> ITEM_TYPE_USER
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * With no payloads this is a full rebind. Otherwise every payload is handed in order to
     * bindView(model, payload). The base version of that method is empty, so only robot and user
     * rows react to payloads.
     */
    override fun onBindViewHolder(holder: ChatBaseVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            val model = mDatas[position]
            payloads.forEach {
                holder.bindView(model, it);
            }
        }
    }

    /**
     * Dispatches by holder class because each holder declares its own bindView(model) overload.
     * ChatRobotUserFirstLoadingVH and ContextClearedVH match no branch, so nothing is bound for
     * them.
     */
    override fun onBindViewHolder(holder: ChatBaseVH, position: Int) {
        val model = mDatas[position]
        if (holder is ChatRobotVH) {
            holder.bindView(model)
        } else if (holder is ChatUserVH) {
            holder.bindView(model)
        } else if (holder is ChatRobotLoadingVH) {
            holder.bindView(model)
        } else if (holder is ChatUserLoadingVH) {
            holder.bindView(model)
        } else if (holder is ChatImageVH) {
            holder.bindView(model)
        } else if (holder is TipsVH) {
            holder.bindView(model)
        } else if (holder is ChatUserPhotoVH){
            holder.bindView(model)
        } else if (holder is ChatRobotHintVH) {
            holder.bindView(model)
        } else if (holder is AutoTranslateTipsVH){
            holder.bindView(model)
        } else if (holder is TopSpaceVH) {
            holder.bindData(model)
        }
    }

    /**
     * Common base for every holder: a no-op detach hook, a play-icon updater driven by
     * ChatMessage.playStatus, and a payload bind that subclasses override.
     */
    open class ChatBaseVH(itemView: View) : VHNoBinding(itemView) {
        open fun onViewDetachedFromWindow() {

        }

        // 播放状态：0 停止，1 播放中，2 暂停，3 加载中
        fun updatePlayStatus(playView: PlayView, message: ChatMessage) {
            // A playStatus outside the four constants leaves the PlayView as it was.
            when (message.playStatus) {
                PLAY_STATUS_ON_STOP -> {
                    playView.onStop()
                }

                PLAY_STATUS_ON_PLAY -> {
                    playView.onPlay()
                }

                PLAY_STATUS_ON_PAUSE -> {
                    playView.onPause()
                }

                PLAY_STATUS_ON_LOADING -> {
                    playView.onLoading()
                }
            }
        }


        /**
         * Receives one payload at a time from onBindViewHolder. It is left empty so holders
         * without partial updates ignore payloads.
         */
        open fun bindView(model: ChatMessage, payload: Any?) {
        }
    }

    /**
     * 机器人发送的消息
     */
    inner class ChatRobotVH(itemView: View) : ChatBaseVH(itemView) {

        /**
         * Set by the full bindView. applyBlur, showTranslate and autoplayInternal all read it, so
         * payload binds and clicks depend on a prior full bind of this holder.
         */
        lateinit var message: ChatMessage

        fun setupSelectionCallback() {
            // Selected words get the app's menu: copy, translate (looked up) and save.
            msgTextView.customSelectionActionModeCallback = ChatRobotActionCallback(this@ChatMessageAdapter, this)
        }

        /**
         * Partial refresh. PAYLOAD_TRANSLATE redraws the translation area after the onTranslate
         * callback. PAYLOAD_AUDIO_STATUS only redraws the play icon. PAYLOAD_AUDIO_PLAY starts
         * playback only when auto play is enabled.
         */
        override fun bindView(model: ChatMessage, payload: Any?) {
            if (payload == PAYLOAD_LIKE) {
                if (model.like) {
                    likeImg.setImageResource(R.drawable.like_circle_selected)
                } else {
                    likeImg.setImageResource(R.drawable.like_circle_normal)
                }
            } else if (payload == PAYLOAD_AUDIO_URL) {
                if (mContext is ChatGuideActivity) {
                    refreshPlayStatus(model)
                } else {
                    refreshPlayStatus(model)
                }
            } else if (payload == PAYLOAD_STOP_URL) {
                // Resets the icon directly; playStatus on the message is not changed here.
                ivPlay.onStop();
            } else if (payload == PAYLOAD_TRANSLATE) {
                if (model.showTranslateContent) {
                    showTranslate();
                } else {
                    tvTranslateMsg.visibility = View.GONE;
                    translateLottileView.visibility = View.GONE;
                    translateLottileView.cancelAnimation()
                    tvTranslateImg.setImageResource(R.drawable.translate_circle_normal_2)
                }
            } else if (payload == PAYLOAD_AUDIO_STATUS) {
                updatePlayStatus(ivPlay, model)
            } else if (payload == PAYLOAD_AUDIO_PLAY) {
                playAudioNow(model)
            }
        }

        /**
         * Full bind. It rewires every listener with this model captured, then restores view state
         * from fields on the message (blur, romaji, translation, play status). This is needed
         * because the recycled holder may have shown another message before.
         */
        fun bindView(model: ChatMessage) {
            itemView.tag = model
            this.message = model
            setupSelectionCallback()

            translateLottileView.setSafeMode(true);
            ivPlay.setOnClickListener {

                if (FastDoubleClickUtils.isFastDoubleClick()) {//快速点击的话，需要判断。
                    return@setOnClickListener;
                }

                mContext.startVibrator(ONE_SHOT_TIME)

                // Marks the request as user-started and passes fromUser = true. That lets audio
                // play on the history screen and lets a missing audio URL be fetched through
                // loadTextToAudio.
                model.isUserClickPlay = true
                autoplayInternal(true)
            }

            ivMoreImg.setOnClickListener {

                if (FastDoubleClickUtils.isFastDoubleClick()) {//快速点击的话，需要判断。
                    return@setOnClickListener;
                }
                // greateOrNotSelected holds 1 for a positive rating, 0 for a negative one and -1
                // for none. Deselecting either choice (it == false) writes -1. Each change is
                // saved with updateGreatOrNotSelectedChatMessage, then sent with setUmrEval.
                ChatMenuMorePopWindow(
                    ivMoreImg.context,
                    ChatMenuShow(
                        greatOrNotSelected = model.greateOrNotSelected
                    ),
                    learnClick = {
                        Tracker.track("ExpamsionIconClick") {
                            it.putString("from", from)
                        }
                        chatListener?.onExpansion(model)
                    }, copyClick = {
                        Tracker.track("CopyClick") {
                            it.putString("from", from)
                        }
                        copyClipboard(context, model.msgText)
                    },
                    goodClick = {//正向的
                        model.greateOrNotSelected = if (it) 1 else -1
                        chatViewModel.updateGreatOrNotSelectedChatMessage(model)
                        chatViewModel.setUmrEval(
                            model, SetUmrEvalReq(
                                model.messageId, if (it) 1 else -1
                            )
                        )
                    }, noGoodClick = {//负向的
                        model.greateOrNotSelected = if (it) 0 else -1
                        chatViewModel.updateGreatOrNotSelectedChatMessage(model)
                        chatViewModel.setUmrEval(
                            model, SetUmrEvalReq(
                                model.messageId, if (it) 0 else -1
                            )
                        )
                    }
                ).showPopWindow(
                    ivMoreImg.context.dip2px(12f), 0, ivMoreImg
                )
            }

            // The blur toggle is hidden on the guide screen. Elsewhere each tap flips blurText on
            // the message, so the choice survives rebinding.
            ivHide.visibility = if (mContext.isGuide()) View.GONE else View.VISIBLE
            ivHide.setOnClickListener {
                model.blurText = !model.blurText;
                applyBlur()
            }
            likeImg.setOnClickListener {
                Tracker.track("likeClick") {
                    it.putString("from", from)
                }
                chatListener?.onLike(model)
            }
            // The romaji button shows only when learning Japanese and the message has romaji. The
            // text shows when mRomajiClickType is 1 (opened by the user), or when it is 0 (never
            // touched) and auto romaji is on. Type 2 (closed by the user) keeps it hidden even
            // with auto romaji on.
            ivRomaji.visibility =
                if (!model.romaji.isNullOrEmpty() && CacheManager.learnJap()) View.VISIBLE else View.GONE
            tvRomajiMsg.visibility =
                if (CacheManager.learnJap() && !model.romaji.isNullOrEmpty() && (model.mRomajiClickType == 1 || (CacheManager.getAutoRomajiEnable() && model.mRomajiClickType == 0))) View.VISIBLE else View.GONE
            tvRomajiMsg.text = model.romaji
            ivRomaji.setOnClickListener {

                if (FastDoubleClickUtils.isFastDoubleClick()) {//快速点击的话，需要判断。
                    return@setOnClickListener;
                }

                Tracker.track("RomajiClick") {
                    it.putString("from", from)
                }
                // Toggles from the current visibility and records the choice on the model, 1 for
                // shown and 2 for hidden, so a rebind keeps it.
                tvRomajiMsg.visibility =
                    if (tvRomajiMsg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                model.mRomajiClickType = if (tvRomajiMsg.visibility == View.VISIBLE) {
                    1
                } else {
                    2
                }
                ivRomaji.setImageResource(
                    if (tvRomajiMsg.visibility == View.VISIBLE) {
                        R.drawable.ic_romaji_seleted
                    } else {
                        R.drawable.ic_romaji_normal
                    }
                )
            }
            // The icon follows the romaji visibility just computed above.
            ivRomaji.setImageResource(
                if (tvRomajiMsg.visibility == View.VISIBLE) {
                    R.drawable.ic_romaji_seleted
                } else {
                    R.drawable.ic_romaji_normal
                }
            )
            // Turning translation off hides the text and spinner at once. Turning it on goes
            // through showTranslate, which may start a request.
            tvTranslateImg.setOnClickListener {
                if (model.showTranslateContent) {
                    model.showTranslateContent = false;
                    tvTranslateMsg.visibility = View.GONE;
                    translateLottileView.visibility = View.GONE;
                    translateLottileView.cancelAnimation()
                    tvTranslateImg.setImageResource(R.drawable.translate_circle_normal_2)
                } else {
                    Tracker.track("TranslateAIClick") {
                        it.putString("from", from)
                    }
                    model.showTranslateContent = true;
                    showTranslate();
                }
            }
            if (model.showTranslateContent) {
                tvTranslateImg.setImageResource(R.drawable.translate_circle_selected)
                showTranslate();
            } else {
                tvTranslateMsg.visibility = View.GONE;
                tvTranslateImg.setImageResource(R.drawable.translate_circle_normal_2)
            }
            // Runs after showTranslate and settles the spinner from translateContentLoading, so it
            // stays visible only while a request for this message is pending.
            translateLottileView.visibility =
                if (model.showTranslateContent && model.translateContentLoading) View.VISIBLE else View.GONE
            shapeBlurView.visibility = if (model.blurText) View.VISIBLE else View.GONE
            // BufferType.SPANNABLE makes the view hold a Spannable, so the cast below succeeds and
            // the spans land on the text the view draws.
            msgTextView.setText(model.msgText, TextView.BufferType.SPANNABLE)
            val spannableString = msgTextView.text as Spannable
            // Reading aids: furigana for Japanese learners or pinyin for Chinese learners.
            // Japanese is checked first.
            if (CacheManager.learnJap()) {
                val furiganas = model.hiragana?.furiganas
                if (furiganas != null) {
                    for (item in furiganas) {
                        // Skips entries whose range falls outside the text. Example: with text
                        // length 10, startIndex 8 and len 3 end at 11, so no span is set.
                        if (item.startIndex > -1 && item.startIndex < spannableString.length &&  item.startIndex + item.len <= spannableString.length ) {
                            val frSpan = JapWordSpan(
                                item.text, 8f.sp2px(msgTextView.context)
                            )
                            spannableString.setSpan(
                                frSpan,
                                item.startIndex,
                                item.startIndex + item.len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            } else if (CacheManager.learnChinese()) {
                val pinyinList = model.pinyin
                if (pinyinList != null) {
                    for (item in pinyinList) {
                        // Same range check as the furigana spans.
                        if (item.startIndex > -1 && item.startIndex < spannableString.length && item.startIndex + item.len <= spannableString.length) {
                            val frSpan = PinYinSpan2(
                                item.pinyin,
                                14f.sp2px(msgTextView.context),
                                contexts = msgTextView.context
                            )

                            spannableString.setSpan(
                                frSpan,
                                item.startIndex,
                                item.startIndex + item.len,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        }
                    }
                }
            }
            msgTextView.setHighlightColor(mContext.resources.getColor(R.color._29ffffff))
            itemView.findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
                model.blurText
            }

            // isNewInsert is cleared on the first bind, so scrolling the row out and back does not
            // replay its audio. Auto play only runs on that first bind.
            if (model.isNewInsert) {
                model.isNewInsert = false;
                if (CacheManager.isAutoPlay()) {
                    autoplayInternal(false)
                }
            }

            applyBlur();

            // Optional expansion hint prepared on the model. It is hidden when absent so a
            // recycled view doesn't keep an older hint.
            val expansionTipTV = itemView.findViewById<AppCompatTextView>(R.id.expansion_tip_tv);
            if (model.expansionTipSpannableString != null) {
                expansionTipTV.text = model.expansionTipSpannableString
                expansionTipTV.visibility = View.VISIBLE;
            } else {
                expansionTipTV.visibility = View.GONE;
            }
            updatePlayStatus(ivPlay, model)

            model.msgText.splitterWorldWithTap(
                msgTextView, chatListener, model, "ChatMessageAdapter"
            )
        }

        /**
         * Keeps the mosaic icon and the blur overlay in step with message.blurText.
         */
        fun applyBlur() {
            if (message.blurText) {
                ivHide.setImageResource(R.drawable.mosaic_circle_selected);
                shapeBlurView.visibility = View.VISIBLE;
            } else {
                ivHide.setImageResource(R.drawable.mosaic_circle_normal);
                shapeBlurView.visibility = View.GONE;
            }
        }

        /**
         * 显示翻译的内容
         */
        private fun showTranslate() {
            // With cached text, the translation shows at once. Otherwise the spinner plays and a
            // request is sent, unless one is already pending for this message; in that case the
            // pending callback will finish the job.
            if (message.hasTranslateContent()) {
                tvTranslateMsg.text = message.translateContent
                translateLottileView.visibility = View.GONE
                tvTranslateMsg.visibility = View.VISIBLE;
                translateLottileView.cancelAnimation()
                tvTranslateImg.setImageResource(R.drawable.translate_circle_selected)
            } else {
                translateLottileView.visibility = View.VISIBLE;
                tvTranslateMsg.visibility = View.GONE;
                translateLottileView.playAnimation()
                if (message.translateContentLoading) return;
                message.translateContentLoading = true;
                // The callback works on the message it gets back, not on this holder's field. A
                // failure turns showTranslateContent off, so the redraw falls back to the
                // untranslated state.
                chatListener?.onTranslate(message) { tempMessage, isSuccess, text ->
                    tempMessage.translateContentLoading = false;
                    if (isSuccess) {
                        tempMessage.translateContent = text;
                        chatViewModel.updateTranslateContent(tempMessage)
                    } else {
                        tempMessage.showTranslateContent = false;
                    }
                    // The row is looked up again, so the right position is redrawn even if this
                    // holder was recycled meanwhile. -1 means the message left the list.
                    val position = mDatas.indexOf(tempMessage);
                    if (position > -1) {
                        notifyItemChanged(position, PAYLOAD_TRANSLATE)
                    }
                }
            }
        }

        /**
         * Handles PAYLOAD_AUDIO_PLAY. It plays as a non-user start and only when the auto play
         * setting is on.
         */
        private fun playAudioNow(model: ChatMessage) {
            if (CacheManager.isAutoPlay()) {
                autoplayInternal(false)
            }
        }

        /**
         * Decides how to get audio for message. On the history screen only user taps play. With no
         * URL, the guide screen loads the URL itself. Other screens show loading, then either
         * build a WebSocket URL from the message id when the selected role has isOpenAiRoles, or
         * call loadTextToAudio for user taps only.
         */
        private fun autoplayInternal(fromUser: Boolean = false) {
            if (mContext is ChatHistoryActivity && !fromUser) {
                return
            }
            if (message.msgAudioUrl.length == 0) {
                if (mContext is ChatGuideActivity) {
                    mContext.loadAudioUrl(adapterPosition, message);
                } else {
                    ivPlay.onLoading();
                    // playStatus is set so a later rebind shows loading too; the icon was already
                    // switched just above.
                    message.playStatus = PLAY_STATUS_ON_LOADING // 加载中
                    if (CacheManager.getSelectedRoles()?.isOpenAiRoles == true) {
                        val url = (AppConstant.getWebSocketUrl() + "/messageId=" + message.messageId)
                        message.msgAudioUrl = url;
                        playAudio(message, true, null);
                    } else if (fromUser) {//用户主动点击时，才去加载音频
                        chatListener?.loadTextToAudio(message);
                    }
                }
            } else {
                // With a URL, the guide screen plays and reports the finish back to the activity
                // through finishBlock.
                if (mContext is ChatGuideActivity) {
                    playAudio(
                        message,
                        finishBlock = {
                            mContext.onAudioPlayFinish(message);
                        })
                } else {
                    // A path under /storage is checked first. A missing or empty file clears the
                    // URL, saves that, and re-enters this method, which then takes the empty-URL
                    // branch, so it recurses at most once. Errors from the check are ignored and
                    // playback is tried with the old path.
                    if (message.msgAudioUrl.startsWith("/storage")) {
                        try {
                            val f = File(message.msgAudioUrl)
                            if (!f.exists() || f.length() <= 0) {
                                message.msgAudioUrl = "";
                                chatViewModel.updateAiAudioUrlChatMessage(message)
                                autoplayInternal(fromUser);
                                return;
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    playAudio(message)
                }
            }
        }

        /**
         * Stops the translation spinner when the row leaves the window; errors are ignored.
         */
        override fun onViewDetachedFromWindow() {
            try {
                translateLottileView.cancelAnimation()
            } catch (e: Throwable) {
            }
        }

        /**
         * Views are looked up once per holder and reused across binds.
         */
        val likeImg = itemView.findViewById<ImageView>(R.id.like_img);
        val ivPlay = itemView.findViewById<PlayView>(R.id.ivPlay)
        val ivHide = itemView.findViewById<ImageView>(R.id.ivHide)
        val msgTextView = itemView.findViewById<SelectionTextview>(R.id.tvMsg)
        val shapeBlurView = itemView.findViewById<ShapeBlurView>(R.id.shapeBlurView);
        val clRoot = itemView.findViewById<ConstraintLayout>(R.id.clRoot)
        val ivRomaji = itemView.findViewById<AppCompatImageView>(R.id.ivRomaji)
        val tvRomajiMsg = itemView.findViewById<AppCompatTextView>(R.id.tvRomajiMsg)
        val translateLottileView = itemView.findViewById<LottieAnimationView>(R.id.translate_lottile_view);
        val tvTranslateMsg = itemView.findViewById<TextView>(R.id.tvTranslateMsg);
        val tvTranslateImg =
            itemView.findViewById<AppCompatImageView>(R.id.ivTranslate);// 翻译按钮

        val ivMoreImg =
            itemView.findViewById<AppCompatImageView>(R.id.iv_more);
    }

    /**
     * Loading rows bind nothing; their layout carries the loading animation.
     */
    inner class ChatRobotLoadingVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindView(model: ChatMessage) {
        }

        val ivGif = itemView.findViewById<LoadingDotView>(R.id.ivLoadingGif)
    }

    /**
     * 机器人提示语，第一次
     */
    inner class ChatRobotHintVH(itemView: View) : ChatBaseVH(itemView) {
        private val mDesTv=itemView.findViewById<AppCompatTextView>(R.id.hint_content);
        fun bindView(model: ChatMessage) {
            mDesTv.text = mContext.resources.getString(R.string.ai_hint_title)+"\n"+mContext.resources.getString(R.string.ai_hint_des)+"\n"+model.userFirstDesc;
        }
    }

    /**
     * 用户先发言时，机器人的加载项
     */
    inner class ChatRobotUserFirstLoadingVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindView(model: ChatMessage) {
        }

        val ivGif = itemView.findViewById<LoadingDotView>(R.id.ivLoadingGif)
    }

    inner class ChatUserLoadingVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindView(model: ChatMessage) {
        }

        val ivGif = itemView.findViewById<LoadingDotView>(R.id.ivLoadingGif)
    }

    /**
     * The user's own message row. It plays recorded audio, shows the grammar check state, and
     * marks words by voice-assessment result through a SplitTextViewHelper.
     */
    inner class ChatUserVH(itemView: View) : ChatBaseVH(itemView) {

        private val ivPlay = itemView.findViewById<PlayView>(R.id.ivPlay)
        private val ivMore = itemView.findViewById<AppCompatImageView>(R.id.iv_more);
        private val grammerRetImg = itemView.findViewById<AppCompatImageView>(R.id.grammar_ret_img);
        private val grammerLoadingV = itemView.findViewById<PlayView>(R.id.grammar_loading);
        private val grammerTipTv = itemView.findViewById<AppCompatTextView>(R.id.grammar_tip_tv);

        /**
         * 当前展示的数据对应的bean
         */
        private var message: ChatMessage? = null

        /**
         * 修改 / 删除 消息的弹窗
         */
        private val popupWindow: PopupWindow by lazy {
            val view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_erase, null)
            val window = PopupWindow(view)
            view.findViewById<TextView>(R.id.fix_tv).setOnClickListener {
                Tracker.track("Eraser-FixMessage") {
                    it.putString("from", from)
                }
                message?.let {
                    chatListener?.revokeMessage(it)
                }
                window.dismiss()
            }
            view.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
                Tracker.track("Eraser-Delete") {
                    it.putString("from", from)
                }
                message?.let {
                    chatListener?.deleteMessage(it)
                }
                window.dismiss()
            }
            window.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.isOutsideTouchable = true
            window.isFocusable = true
            window.setOnDismissListener {
                val attributes = mContext.window.attributes
                attributes.alpha = 1.0f
                mContext.window.attributes = attributes
            }
            window
        }

        /**
         * Full bind for a user row. Check requests are made before isNewInsert is cleared, and
         * that flag is passed along so the listener can tell a new message from a rebound one.
         */
        fun bindView(model: ChatMessage) {
            message = model;
            ivPlay.setOnClickListener {

                if (FastDoubleClickUtils.isFastDoubleClick()) {//快速点击的话，需要判断。
                    return@setOnClickListener;
                }

                mContext.startVibrator(ONE_SHOT_TIME)
                playAudio(model)
            }
            itemView.findViewById<TextView>(R.id.tvMsg)
                .setText(model.msgText, TextView.BufferType.SPANNABLE)
            // The play button shows only for audio messages.
            ivPlay.visibility = if (model.isAudioTypeForUser()) View.VISIBLE else View.GONE
            // Grammar icon clicks, and later message taps, are wired only outside AI tool or game
            // chats.
            if (chatViewModel.isAiToolOrGame().not()) {
                grammerRetImg.setOnClickListener {
                    Tracker.track("Evaluation") {
                        it.putString("from", from)
                    }

                    if (FastDoubleClickUtils.isFastDoubleClick()) {//快速点击的话，需要判断。
                        return@setOnClickListener;
                    }
                    chatListener?.onGrammarCorrection(model)
                }
            }
            // The expansion icon starts hidden; showExpAnimationNeed reveals it on grammar or
            // assessment payloads.
            itemView.findViewById<AppCompatImageView>(R.id.exp_img).visibility = View.INVISIBLE

                // Unlike the robot menu, delete and fix entries show when canDeleteMsg is set.
                // Ratings follow the same 1, 0, -1 scheme.
                ivMore.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) {//快速点击的话，需要判断。
                        return@setOnClickListener;
                    }
                    ChatMenuMorePopWindow(
                        ivMore.context,
                        ChatMenuShow(
                            deleteShow = model.canDeleteMsg,
                            fixMessageShow = model.canDeleteMsg,
                            greatOrNotSelected = model.greateOrNotSelected

                        ),
                        learnClick = {
                            chatListener?.onExpansion(model)
                        }, copyClick = {
                            copyClipboard(context, model.msgText)
                        },
                        fixMessageClick = {//撤销
                            Tracker.track("Eraser-FixMessage") {
                                it.putString("from", from)
                            }
                            chatListener?.revokeMessage(model)
                        },
                        deleteClick = {//删除
                            Tracker.track("Eraser-Delete") {
                                it.putString("from", from)
                            }
                            chatListener?.deleteMessage(model)
                        }, goodClick = {//正向的
                            model.greateOrNotSelected = if (it) 1 else -1
                            chatViewModel.updateGreatOrNotSelectedChatMessage(model)
                            chatViewModel.setUmrEval(model, SetUmrEvalReq(model.messageId, if (it) 1 else -1))
                        }, noGoodClick = {//负向的
                            model.greateOrNotSelected = if (it) 0 else -1
                            chatViewModel.updateGreatOrNotSelectedChatMessage(model)
                            chatViewModel.setUmrEval(model, SetUmrEvalReq(model.messageId, if (it) 0 else -1))
                        }
                    ).showPopWindow(
                        ivMore.context.dip2px(12f), 0, ivMore
                    )
                }

            // A fresh splitter and helper are built from this message's text on each full bind.
            // updateTextBottomLine in the payload path uses them, so it depends on a prior full
            // bind.
            selfExplicitSplitter2 = SelfExplicitSplitter2(itemView.findViewById(R.id.tvMsg))
            splitHelper = SplitTextViewHelper.SplitTextViewHelperBuilder(itemView.findViewById(R.id.tvMsg))
                .setSelectColor(mContext.resources.getColor(R.color.c_d4d4d4))
                .setExplicitSplitter(selfExplicitSplitter2).setText(model.msgText)
                .setWordClick(object : SplitTextViewHelper.WordClick {
                    override fun onWordClick(word: String) {
                        chatListener?.onVoiceEvaluateWordClick(model)
                    }
                }).build()
            selfExplicitSplitter2.setSplitHelper(splitHelper);

            updateTextBottomLine(model)
            if (chatViewModel.isAiToolOrGame().not()) {
                itemView.findViewById<TextView>(R.id.tvMsg).setOnClickListener {
                    chatListener?.onVoiceEvaluateWordClick(model)
                }
            }

            // Guide screens and AI tool or game chats never request checks, and they hide the
            // grammar icons. Elsewhere pending checks are requested, and the icons are hidden only
            // for CHAT_TYPE_OTHER.
            if (mContext.isGuide() || chatViewModel.isAiToolOrGame()) {
                updateGrammarCheck(model, true);
            } else {
                getMessageCheckRet(model).let {
                    if (it > 0) {
                        chatListener?.onSimpleGrammarCorrection(
                            model, it, model.isNewInsert
                        )
                    }
                }
                updateGrammarCheck(model, model.chatType == ChatViewModel.CHAT_TYPE_OTHER);
            }
            model.isNewInsert = false;
            updatePlayStatus(ivPlay, model)
        }

        /**
         * Builds a bit mask of checks still needed. Example: with automatic speech assessment on,
         * a recorded audioPath, no result yet and grammarCheckRet NOT_CHECK, both
         * NEED_VOICE_EVALUATE and NEED_GRAMMAR_CHECK are set. A result of 0 sends no request.
         */
        private fun getMessageCheckRet(message: ChatMessage): Int {
            var ret = 0;
            if (CacheManager.isAutoSpeechAssessment() && message.audioPath.isNotEmpty() && message.skVoiceRecognizeRet2 == null) {//开启了声音评级
                ret = ret or ChatConst.NEED_VOICE_EVALUATE;
            }
            if (message.grammarCheckRet == GrammarCheckRet.NOT_CHECK) {//尚未进行语法检测
                ret = ret or ChatConst.NEED_GRAMMAR_CHECK;
            }
            return ret;
        }

        /**
         * 更新文字下面的曲线
         */
        private fun updateTextBottomLine(model: ChatMessage) {
            // Runs only once an assessment result exists. splitNewWord redraws the text with the
            // updated splitter.
            model.skVoiceRecognizeRet2?.let {
                selfExplicitSplitter2.updateText(it)
                splitHelper.splitNewWord(false)
            }
        }

        /**
         * NOT_CHECK and LOADING show the spinner without touching the result icon. ERR_NETWORK and
         * FAIL show the same feedback icon, and OK shows the grammar icon. The error tip below is
         * updated whether or not the icons are hidden.
         */
        private fun updateGrammarCheck(model: ChatMessage, needHide: Boolean = false) {
            if (needHide) {
                grammerRetImg.visibility = View.GONE
                grammerLoadingV.visibility = View.GONE

            } else {

                when (model.grammarCheckRet) {
                    GrammarCheckRet.NOT_CHECK, GrammarCheckRet.LOADING -> {
                        grammerLoadingV.visibility = View.VISIBLE
                        grammerLoadingV.onLoading()
                    }

                    GrammarCheckRet.ERR_NETWORK -> {
                        grammerLoadingV.visibility = View.GONE
                        grammerLoadingV.onStop()
                        grammerRetImg.visibility = View.VISIBLE
                        grammerRetImg.setImageResource(R.drawable.feedback_chat)
                    }

                    GrammarCheckRet.OK -> {
                        grammerLoadingV.visibility = View.GONE
                        grammerLoadingV.onStop()
                        grammerRetImg.visibility = View.VISIBLE
                        grammerRetImg.setImageResource(R.drawable.grammar_chat)
                    }

                    GrammarCheckRet.FAIL -> {
                        grammerLoadingV.visibility = View.GONE
                        grammerLoadingV.onStop()
                        grammerRetImg.visibility = View.VISIBLE
                        grammerRetImg.setImageResource(R.drawable.feedback_chat)
                    }
                }
            }

            grammerTipTv.visibility =
                if (model.grammerErrorTipSpannableString.isNullOrEmpty()) View.GONE else View.VISIBLE
            grammerTipTv.text = model.grammerErrorTipSpannableString
        }

        private lateinit var selfExplicitSplitter2: SelfExplicitSplitter2;
        private lateinit var splitHelper: SplitTextViewHelper;

        /**
         * After an assessment or grammar result, the payload re-renders text and icons and may
         * animate the expansion icon. PAYLOAD_DELETE_MSG is accepted without change.
         */
        override fun bindView(model: ChatMessage, payload: Any?) {
            if (payload == PAYLOAD_AUDIO_ASSESS) {
                itemView.findViewById<TextView>(R.id.tvMsg)
                    .setText(model.msgText, TextView.BufferType.SPANNABLE)
                updateTextBottomLine(model)
                showExpAnimationNeed(model)
            } else if (payload == PAYLOAD_GRAMMAR_CHECK) {
                updateGrammarCheck(model)
                showExpAnimationNeed(model)
            } else if (payload == PAYLOAD_DELETE_MSG) {//删除消息，不做处理
            } else if (payload == PAYLOAD_AUDIO_STATUS) {
                updatePlayStatus(ivPlay, model)
            }
        }


        /**
         * showExpAnimation is a one-shot flag. It is cleared once the animation is scheduled 20 ms
         * later, so the next payload leaves the icon invisible.
         */
        private fun showExpAnimationNeed(model: ChatMessage) {
            itemView.findViewById<AppCompatImageView>(R.id.exp_img).apply {
                if (model.showExpAnimation) {
                    postDelayed({ showExpAnimaton(this) }, 20)
                    model.showExpAnimation = false;
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        private fun updateIconsBg() {
        }
    }

    /**
     * Shows the same animated resource for every image row; the message contents are not read.
     */
    inner class ChatImageVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindView(model: ChatMessage) {
            GlideUtils.loadGif(imgView, R.drawable.flower)
        }

        val imgView = itemView.findViewById<ImageView>(R.id.img)
    }

    inner class TipsVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindView(model: ChatMessage) {
            tipTV.text = model.msgText
        }

        val tipTV = itemView.findViewById<AppCompatTextView>(R.id.tips_des)
    }

    /**
     * Text is the spannable with the inline settings icon built in autoTranslateTipsMessage.
     */
    inner class AutoTranslateTipsVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindView(model: ChatMessage) {
            tipTV.text = model.autoTranslationTipSpannableString
        }

        val tipTV = itemView.findViewById<AppCompatTextView>(R.id.tips_des)
    }

    inner class ContextClearedVH(itemView: View) : ChatBaseVH(itemView) {
    }

    /**
     * Callbacks from rows to the screen. onTranslate is expected to call translateResult with the
     * message, a success flag and the text; showTranslate relies on that to clear
     * translateContentLoading.
     */
    interface ChatListener : WordClickInterface {
        fun revokeMessage(message: ChatMessage)
        fun deleteMessage(message: ChatMessage)
        fun onGrammarCorrection(message: ChatMessage)
        fun onSimpleGrammarCorrection(
            message: ChatMessage, msgCheckRet: Int, isNewInsert: Boolean
        )

        fun playAudioCurrentPosition(message: ChatMessage, time: Long)
        fun playAudioPlayPause(message: ChatMessage)
        fun playAudioPlayStart(message: ChatMessage)
        fun playAudioPlayFinish(message: ChatMessage, isAutoPlay: Boolean)
        fun onLike(text: String)
        fun onLike(message: ChatMessage)
        fun onLookupText(word: Letters)
        fun onExpansion(message: ChatMessage)
        fun loadTextToAudio(message: ChatMessage)
        fun onTranslate(
            message: ChatMessage, translateResult: (ChatMessage, Boolean, String) -> Unit
        )

        fun onPhotoClick(message: ChatMessage)

        fun onVoiceEvaluateWordClick(message: ChatMessage);
    }

    /**
     * Sets the row height from mTopSpaceHeight. Assigning layoutParams back makes the view request
     * a new layout.
     */
    inner class TopSpaceVH(itemView: View) : ChatBaseVH(itemView) {
        fun bindData(model: ChatMessage) {
            itemView.layoutParams.apply {
                height = model.mTopSpaceHeight
                itemView.layoutParams = this
            }
        }
    }


    /**
     * Photo row sized by the image orientation through a ConstraintSet; Glide crops and rounds the
     * bitmap.
     */
    inner class ChatUserPhotoVH(itemView: View) : ChatBaseVH(itemView) {

        private val mPhotoImgeview = itemView.findViewById<AppCompatImageView>(R.id.user_photo)
        private val mRootView = itemView.findViewById<ConstraintLayout>(R.id.root_view)
        /**
         * Pixel sizes are computed from dp once per holder.
         */
        private val mPx240 = mContext.dip2px(240f)
        private val mPx180 = mContext.dip2px(180f)
        private val mPx12 = mContext.dip2px(12f)

        fun bindView(model: ChatMessage) {
            updateImgSize(model.width, model.height, model.getPhotoPath())
            mPhotoImgeview.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                chatListener?.onPhotoClick(model)
            }
        }

        /**
         * Picks the box and ratio from width against height. Example: 1920 by 1080 is wider, so
         * the view is 240 dp wide at 4:3 and Glide sizes to 240 by 180 dp. 1080 by 1920 gives 180
         * dp wide at 3:4. Equal sides, including 0 by 0, give a 180 dp square.
         */
        fun updateImgSize(width: Int, height: Int, photoPath: String) {
            // The current constraints are cloned, changed and applied back, so the other
            // constraints in root_view stay as they were.
            val set = ConstraintSet()
            set.clone(mRootView)
            var ratio: String
            if (width > height) {
                //宽图
                set.constrainWidth(R.id.user_photo, mPx240)
                Glide.with(mPhotoImgeview).load(photoPath).override(mPx240, mPx180)
                    .placeholder(R.drawable.ic_place_holder)
                    .transform(CenterCrop(), RoundedCorners(mPx12))
                    .into(mPhotoImgeview)
                ratio = "4:3"
            } else if (width == height) {
                //正方形图
                set.constrainWidth(R.id.user_photo, mPx180)
                Glide.with(mPhotoImgeview).load(photoPath).override(mPx180, mPx180)
                    .placeholder(R.drawable.ic_place_holder)
                    .transform(CenterCrop(), RoundedCorners(mPx12))
                    .into(mPhotoImgeview)
                ratio = "1:1"
            } else {
                //长图
                set.constrainWidth(R.id.user_photo, mPx180)
                Glide.with(mPhotoImgeview).load(photoPath).override(mPx180, mPx240)
                    .placeholder(R.drawable.ic_place_holder)
                    .transform(CenterCrop(), RoundedCorners(mPx12))
                    .into(mPhotoImgeview)
                ratio = "3:4"
            }
            set.setDimensionRatio(R.id.user_photo, ratio)
            set.applyTo(mRootView)
        }

    }

    /**
     * Prepends a batch before the current rows, keeping the batch order, then redraws everything.
     */
    fun refreshData(datas: List<ChatMessage>) {
        mDatas.addAll(0, datas)
        notifyDataSetChanged();
    }

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Defers the refresh to the RecyclerView's message queue, after the current layout pass.
     */
    fun postRefreshPlayStatus(model: ChatMessage) {
        recyclerView.post {
            refreshPlayStatus(model)
        }
    }


    /**
     * Any pending loading rows are removed before the real message is appended. Removals shift
     * positions, so a full redraw is used then; otherwise only the new last row is inserted.
     */
    fun newChatMessage(message: ChatMessage) {
        var isAllItemRemove = false;
        val it = mDatas.iterator()
        while (it.hasNext()) {
            // 移除所有加载中的条目
            if (it.next().msgSender in arrayOf(ChatConst.MSG_SENDER_AI_LOADING, 3, ChatConst.MSG_SENDER_AI_USER_FIRST_LOADING)) {
                it.remove()
                isAllItemRemove = true;
            }
        }
        mDatas.add(message);
        if (isAllItemRemove) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mDatas.size - 1)
        }
    }

    /**
     * @param userFirst 是否是用户先发言
     */
    fun newRobotLoadingMessage(userFirst: Boolean = false) {
        // The same placeholder instance is reused. Switching its msgSender picks which loading
        // holder getItemViewType returns.
        if (userFirst) {
            robotLoadingMessage.msgSender = ChatConst.MSG_SENDER_AI_USER_FIRST_LOADING
        } else {
            robotLoadingMessage.msgSender = ChatConst.MSG_SENDER_AI_LOADING
        }
        mDatas.add(robotLoadingMessage);
        notifyItemInserted(mDatas.size - 1)
    }

    fun newUserLoadingMessage() {
        mDatas.add(userLoadingMessage);
        notifyItemInserted(mDatas.size - 1)
    }

    /**
     * Does nothing when there is no mDetail text or the row is already present. needNotify lets a
     * caller insert several rows and notify later.
     */
    fun newDailyLessonTipsMessage(needNotify: Boolean = true) {
        if (chatViewModel.mDetail.isNullOrEmpty()) {
            return
        }
        if (!mDatas.contains(dailylessonTipsMessage)) {
            mDatas.add(0, dailylessonTipsMessage);
            if (needNotify) {
                notifyItemInserted(0)
            }
        }
    }

    /**
     * The height is updated even when the row exists, but only a new insertion notifies.
     * updateTopSpaceMessage is the path that redraws an existing row.
     */
    fun addTopSpaceMessage(topSpaceHeight: Int) {
        topSpaceMessage.mTopSpaceHeight = topSpaceHeight;
        if (!mDatas.contains(topSpaceMessage)) {
            mDatas.add(0, topSpaceMessage);
            notifyItemInserted(0)
        }
    }

    /**
     * Full rebind of the row, so TopSpaceVH.bindData applies the new height.
     */
    fun updateTopSpaceMessage(topSpaceHeight: Int) {
        topSpaceMessage.mTopSpaceHeight = topSpaceHeight;
        val tempIndex = mDatas.indexOf(topSpaceMessage)
        if (tempIndex > -1) {
            notifyItemChanged(tempIndex)
        }
    }

    fun removeTopSpace() {
        if (mDatas.contains(topSpaceMessage)) {
            mDatas.remove(topSpaceMessage);
            notifyItemRemoved(0)
        }
    }


    /**
     * Added at the top only once; like the daily tips row, needNotify can defer the notification.
     */
    fun newRolePlayTipsMessage(needNotify: Boolean = true) {
        if (!mDatas.contains(rolePlayTipsMessage)) {
            mDatas.add(0, rolePlayTipsMessage);
            if (needNotify) {
                notifyItemInserted(0)
            }
        }
    }

    /**
     * Builds the tip with the marker "/icon/" as the format argument, then covers the marker's
     * characters with a 24 dp settings icon span. Created once, on first access.
     */
    val autoTranslateTipsMessage: ChatMessage by lazy {
        val translateStr = mContext.resources.getString(R.string.auto_translate_tip,"/icon/")
        val translateStrIndex = translateStr.indexOf("/icon/")
        val ss = SpannableString(translateStr);
        val resBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_guide_setting);
        val imgSize = mContext.dp2px(24f);
        val imgSpan = CenterAlignImageSpan(
            mContext, imageScale(
                resBitmap!!, imgSize, imgSize
            )
        );
        ss.setSpan(imgSpan, translateStrIndex, translateStrIndex + "/icon/".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ChatMessage(
            -1L,
            msgSender = ChatConst.MSG_SENDER_AUTO_TRANSLATE_TIPS,
            msgType = 5,
            autoTranslationTipSpannableString = ss,
            grammarCheckRet = GrammarCheckRet.OK
        )
    }

    /**
     * Appended at the end, unlike the other tip rows, and only once.
     */
    fun newAutoTranslateTipsMessage(needNotify: Boolean = true) {
        if (!mDatas.contains(autoTranslateTipsMessage)) {
            mDatas.add(autoTranslateTipsMessage);
            if (needNotify) {
                notifyItemInserted(mDatas.size - 1)
            }
        }
    }

    /**
     * Both scans run newest first; reversed() copies the list on each call.
     */
    fun hasUserAudioMessage(): Boolean {
        mDatas.reversed().forEach {
            if (it.isAudioTypeForUser()) {
                return true
            }
        }
        return false
    }

    fun hasUserMessage(): Boolean {
        mDatas.reversed().forEach {
            if (it.isFromUser()) {
                return true
            }
        }
        return false
    }

    /**
     * Collects up to maxSize recent turns, walking back from the newest row, in chronological
     * order. A context-cleared marker ends the walk. Rows that are not AI, user, user photo or
     * hint, or that have a nextMessageId or teachErrMsg 1, are skipped. An AI row that also
     * cleared context is included last. Example: newest first A3, U3, A2, U2, A1 with maxSize 4
     * returns U2, A2, U3, A3.
     */
    fun getLastHistoryMsg(maxSize: Int = 4): ArrayList<HistoryMsg> {
        val ret = ArrayList<HistoryMsg>();
        mDatas.reversed().forEach {
            if (it.msgSender == ChatConst.MSG_SENDER_CONTEXT_CLEARED) {//上下文已清除
                return ret;
            }
            if ((it.msgSender != ChatConst.MSG_SENDER_AI && it.msgSender != ChatConst.MSG_SENDER_AI_AND_CONTEXT_CLEARED && it.msgSender != ChatConst.MSG_SENDER_USER
                        && it.msgSender != ChatConst.MSG_SENDER_USER_PHOTO && it.msgSender != ChatConst.MSG_SENDER_AI_HINT) || it.nextMessageId > -1 || it.teachErrMsg == 1) {
                return@forEach
            }
            if (it.msgSender == ChatConst.MSG_SENDER_AI_AND_CONTEXT_CLEARED) {
                ret.add(0, it.createHistoryMsg());
                return ret;
            }
            // Photo turns carry the server-side path instead of the text, and the size check is
            // not run after adding one.
            if (it.msgSender == ChatConst.MSG_SENDER_USER_PHOTO) {//用户图片，发送服务端的图片地址
                val he = it.createHistoryMsg();
                he.content = it.mServerPhotoPath;
                ret.add(0, he);
                return@forEach
            }
            ret.add(0, it.createHistoryMsg());
            if (ret.size == maxSize) {
                return ret;
            }
        }
        return ret;
    }

    /**
     * Newest AI message not marked teachErrMsg 1, or null when none exists.
     */
    fun getLastAiMessage(): ChatMessage? {
        mDatas.reversed().forEach {
            if (it.isFromAi() && it.teachErrMsg != 1) {
                return it;
            }
        }
        return null;
    }

    /**
     * Finds the closest AI message older than message, matching by equals. Returns null when
     * message is not in the list or no earlier AI message exists.
     */
    fun getPreAiMessageByMessage(message: ChatMessage): ChatMessage? {
        var isCan = false;
        mDatas.reversed().forEach {
            if (it == message) {
                isCan = true;
                return@forEach
            }
            if (isCan) {
                if (it.isFromAi()) {
                    return it;
                }
            }

        }
        return null;
    }

    /**
     * Plays msgAudioUrl unless the call-phone dialog is showing. Each listener callback first
     * writes playStatus on the message and redraws its row through refreshPlayStatus, then informs
     * chatListener. finishBlock runs after the stop event.
     */
    fun playAudio(
        message: ChatMessage, isAutoPlay: Boolean = false, finishBlock: (() -> Unit)? = null
    ) {
        val playUrl = message.msgAudioUrl;
        if (chatViewModel.getMIsCallPhoneDialogShow()) return
        // Speed is ChatConst.NORMAL_SPEED for open AI roles and -1.0f otherwise. The next flag is
        // true only for AI messages with a non-empty visemeList.
        AudioPlayManager.playAudio2(
            playUrl,
            object : AudioPlayManager.PlayListener {
                override fun onPlayStart() {
                    message.playStatus = PLAY_STATUS_ON_PLAY
                    refreshPlayStatus(message)
                    chatListener?.playAudioPlayStart(message)
                }

                override fun onPlayPause() {
                    message.playStatus = PLAY_STATUS_ON_PAUSE
                    refreshPlayStatus(message)
                    chatListener?.playAudioPlayPause(message)
                }

                override fun onPlayCurrentPosition(time: Long) {
                    chatListener?.playAudioCurrentPosition(message, time)
                }

                override fun onPlayStop(isAutoPlay: Boolean) {
                    message.playStatus = PLAY_STATUS_ON_STOP
                    refreshPlayStatus(message)
                    chatListener?.playAudioPlayFinish(message, isAutoPlay)
                    finishBlock?.invoke()
                }
            },
            if (CacheManager.getSelectedRoles()?.isOpenAiRoles == true) ChatConst.NORMAL_SPEED else -1.0f,
            isAutoPlay,
            (message.visemeList?.size ?: 0) > 0 && message.isFromAi(),
            data = message
        )
    }

    /**
     * Redraws only the play icon of the message's row. RecyclerView throws if notified during a
     * layout pass, so in that case the refresh is posted and checked again later. Rows no longer
     * in the list are ignored.
     */
    fun refreshPlayStatus(model: ChatMessage) {
        val position = mDatas.indexOf(model);
        if (position > -1) {
            try {
                if (recyclerView.isComputingLayout) {
                    postRefreshPlayStatus(model)
                } else {
                    notifyItemChanged(position, PAYLOAD_AUDIO_STATUS)
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

}
