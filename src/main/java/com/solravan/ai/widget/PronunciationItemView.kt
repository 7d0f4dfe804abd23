/*
 * Renders one pronunciation-practice chat item: the message text split into tappable words,
 * buttons for the official and the user's audio, and a score panel. initData must run first,
 * because it builds the split helper and splitter that applyVoiceEvaluation reuses, and it picks
 * the starting state from the message's recognition result. Four panels (loading, retry, content
 * and non-member) are switched by the show methods, and each of them hides the other three. Every
 * user action is passed to a callback from the caller, and rapid repeat taps are dropped.
 */
package com.solravan.ai.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ItemPronunciationLayoutBinding
import com.solravan.ai.feature.chat.ChatUtil
import com.solravan.ai.feature.chat.SelfExplicitSplitter3

class PronunciationItemView : ConstraintLayout {
    /**
     * Set only through updateOfficialAudioUrl and read when the official button is tapped, so a
     * late update still reaches that click; an empty string is passed if it was never set.
     */
    private var officialAudioUrl: String? = null
    /**
     * Both this and splitHelper are lateinit, so calling applyVoiceEvaluation before initData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selfExplicitSplitter3: SelfExplicitSplitter3
    /**
     * Kept so the retry listener can ask for evaluation again, with the retry flag set to true.
     */
    private var mVoiceEvaluationBlock: ((ChatMessage, Boolean) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = ItemPronunciationLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    lateinit var binding: ItemPronunciationLayoutBinding

    private lateinit var splitHelper: SplitTextViewHelper

    fun initData(
        message: ChatMessage,
        wordClickBlock: (SKAudioWord) -> Unit,
        textToAudioBlock: (String) -> Unit,
        voiceEvaluationBlock: (ChatMessage, Boolean) -> Unit,
        officialBlock: (PlayView, String) -> Unit,
        selfBlock: (PlayView, String) -> Unit,
        practiceBlock: (ChatMessage) -> Unit,
        scoreBlock: (ChatMessage) -> Unit,
    ) {
        mVoiceEvaluationBlock = voiceEvaluationBlock
        // The splitter and the helper refer to each other: the splitter goes into the builder, and
        // the built helper is handed back to it at setSplitHelper, because the helper does not
        // exist until build returns.
        selfExplicitSplitter3 = SelfExplicitSplitter3(binding.contentTv)
        splitHelper = SplitTextViewHelper.SplitTextViewHelperBuilder(binding.contentTv)
            .setSelectColor(context.resources.getColor(R.color.c_d4d4d4))
            .setExplicitSplitter(selfExplicitSplitter3)
            .setText(message.msgText)
            .setWordClick(object : SplitTextViewHelper.WordClick {
                override fun onWordClick(
                    word: SKAudioWord,
                    textView: TextView?,
                    x: Int,
                    y: Int,
                    w: Int,
                    h: Int,
                    helper: SplitTextViewHelper?
                ) {
                    Log.d("CheckGrammarDialog", "onWordClick: $word")
                    if (FastDoubleClickUtils.isFastDoubleClick()) {
                        return
                    }
                    wordClickBlock(word)
                }
            })
            .build()
        selfExplicitSplitter3.setSplitHelper(splitHelper)

        val audioPath = message.msgAudioUrl
        // The self-recording button is shown only when msgAudioUrl is non-empty; that same URL is
        // what the self click sends.
        updateVoiceEvaluateLayout(!audioPath.isNullOrEmpty())
        // 文字转语音
        textToAudioBlock(message.msgText)
        // There are three starting states: no result but a local recording shows loading and
        // requests evaluation with the retry flag false; no result and no recording shows plain
        // text with the score hidden; an existing result lets applyVoiceEvaluation choose between
        // content and retry.
        if (message.skVoiceRecognizeRet2 == null) {
            if (!message.audioPath.isNullOrEmpty()) {//用户开始说话了
                showLoadingView()
                voiceEvaluationBlock(message, false)
            } else {//用户还没开始说话
                binding.scoreViewBg.visibility = View.GONE
                binding.contentTv.text = message.msgText
            }
        } else {
            applyVoiceEvaluation(message)
        }
        binding.officialLayout.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            officialBlock(binding.officialAudio, officialAudioUrl ?: "")
        }
        binding.selfLayout.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // audioPath is captured when initData runs, so later changes to the message do not
            // affect this click.
            selfBlock(binding.selfAudio, audioPath ?: "")
        }
        binding.practiceTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            practiceBlock(message)
        }
        binding.scoreViewBg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            scoreBlock(message)
        }

        // The icon is loaded, cropped to a circle, only when a selected role is cached; otherwise
        // it is left unchanged.
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.officialIcon)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.officialIcon)
        }
        binding.retryLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Loading is shown first, so the item stays in that state until the caller supplies a
            // result and calls applyVoiceEvaluation again.
            showLoadingView()
            mVoiceEvaluationBlock?.invoke(message, true)
        }
    }

    fun applyVoiceEvaluation(message: ChatMessage) {
        // The retry panel is shown when the whole result is missing, when its inner result is
        // null, or when an errId is present.
        if (message.skVoiceRecognizeRet2 == null ||
            message.skVoiceRecognizeRet2!!.result == null ||
            message.skVoiceRecognizeRet2 != null && message.skVoiceRecognizeRet2!!.errId != null
        ) {
            showRetryView()
            return
        }
        showContent()
        binding.scoreViewBg.visibility = View.VISIBLE
        // A missing overall score counts as 0, which falls in the lowest band.
        val score: Int = message.skVoiceRecognizeRet2?.result?.overall ?: 0
        // The bands are 0–29, 30–59, 60–89, 90–99 and exactly 100; for example, 75 gives ic_almost
        // and almost_there_new. A score below 0 or above 100 matches no branch and keeps the
        // previous image and text.
        if (score >= 0 && score < 30) {
            binding.scoreImg.setImageResource(R.drawable.ic_bad)
            binding.scoreDes.setText(R.string.dont_give_up_new)
        } else if (30 <= score && score < 60) {
            binding.scoreImg.setImageResource(R.drawable.ic_keep_trying)
            binding.scoreDes.setText(R.string.keep_trying_new)
        } else if (60 <= score && score < 90) {
            binding.scoreImg.setImageResource(R.drawable.ic_almost)
            binding.scoreDes.setText(R.string.almost_there_new)
        } else if (90 <= score && score < 100) {
            binding.scoreImg.setImageResource(R.drawable.ic_impressive)
            binding.scoreDes.setText(R.string.impressive_new)
        } else if (score == 100) {
            binding.scoreImg.setImageResource(R.drawable.ic_perfect)
            binding.scoreDes.setText(R.string.perfect_new)
        }
        binding.scoreView.score = score
        binding.scoreDes.setTextColor(
            context.resources.getColor(
                ChatUtil.getAssessColor(
                    score
                )
            )
        )
        // mutate stops the tint from spreading to other views that share this drawable's state.
        binding.arrowImg.drawable.mutate().setTint(
            context.resources.getColor(
                ChatUtil.getAssessColor(
                    score
                )
            )
        )

        // The text is reset to the raw message, the recognition result is given to the splitter,
        // and only then is the text split again, so the new word split reflects the evaluation.
        splitHelper.mText = message.msgText
        selfExplicitSplitter3.updateText(message.skVoiceRecognizeRet2)
        splitHelper.splitNewWord(true)
    }

    private fun updateVoiceEvaluateLayout(needShowVoiceEvaluate: Boolean) {
        Log.d("CheckGrammarDialog", "updateSelfAudioUrl: $needShowVoiceEvaluate")
        binding.selfLayout.visibility = if (needShowVoiceEvaluate) View.VISIBLE else View.GONE
    }

    fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
        binding.contentCl.visibility = View.GONE
        binding.noneMemberItem.visibility = View.GONE
        binding.retryLl.visibility = View.GONE
    }

    fun showRetryView() {
        binding.retryLl.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.contentCl.visibility = View.GONE
        binding.noneMemberItem.visibility = View.GONE
    }

    fun showContent() {
        binding.loadingView.visibility = View.GONE
        binding.contentCl.visibility = View.VISIBLE
        binding.noneMemberItem.visibility = View.GONE
        binding.retryLl.visibility = View.GONE
    }

    /**
     * number is the count of free tries left: above 0 gives the try-now button with no icon (-1),
     * otherwise the upgrade button with a crown.
     */
    fun showNoneMember(number: Int, noneMemberBlock: (Boolean) -> Unit) {
        binding.loadingView.visibility = View.GONE
        binding.retryLl.visibility = View.GONE
        binding.contentCl.visibility = View.GONE
        binding.noneMemberItem.visibility = View.VISIBLE
        binding.noneMemberItem.updateTitle(resources.getString(R.string.nonmember_refine_title))
        val imageRes =
            if (CacheManager.getDisplayLanguage()?.code ?: "" == "ja") R.drawable.non_pronunciation_ja else R.drawable.non_pronunciation
        binding.noneMemberItem.updateImg(imageRes)
        binding.noneMemberItem.updateBtTitleWithDrable(
            resources.getString(if (number > 0) R.string.try_it_now else R.string.upgrade_to_premium),
            if (number > 0) -1 else R.drawable.crown_24
        )
        if (number > 0) {
            val content = number.toString()
            val totalCleanTemplate = context.resources.getString(
                R.string.free_times_left,
                content
            )
            val spannableString = SpannableString(totalCleanTemplate)
            // Only the first occurrence of the number in the formatted text is coloured; for
            // example, number 3 colours the first "3". If it is not found, start is -1 and no span
            // is set.
            var start = spannableString.indexOf(content)
            var end = start + content.length
            if (start > -1 && end <= spannableString.length) spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color._04d187)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.noneMemberItem.updateBottomDes(spannableString)
        } else {
            binding.noneMemberItem.updateBottomDes(SpannableString(resources.getString(R.string.upgrade_premium_des)))
        }
        // The callback receives true when free tries remain and false when the user must upgrade.
        binding.noneMemberItem.setBtBlock {
            noneMemberBlock(number > 0)
        }

    }

    fun updateOfficialAudioUrl(path: String?) {
        officialAudioUrl = path
    }
}
