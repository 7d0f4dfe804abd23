/*
 * Binds one StreakSentence into a RecyclerView row showing the sentence, its translation and
 * romaji, up to three play buttons, a like button, and a header that reflects either a plain or
 * listening state or a scored pronunciation result. bind stores the item and wires a
 * SelfExplicitSplitter3 and a SplitTextViewHelper to the content TextView, so that taps on words
 * reach wordClickBlock. It then picks the header from item.status and lets setBodyState either
 * apply the evaluation or lay furigana or pinyin spans over the text. Subclasses supply the
 * evaluation through getSentence and handle clicks, playback and likes through the abstract
 * callbacks. The first weak word of a result can raise a popup guide, gated by a cached flag.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.preparationSku
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.feature.chat.ChatUtil
import com.solravan.ai.feature.chat.SelfExplicitSplitter3
import com.solravan.ai.popupwindow.BottomGuidePopWindow
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.RateView

import me.jessyan.autosize.utils.ScreenUtils

/**
 * Base holder for sentence rows; subclasses decide where the evaluation comes from, whether the
 * self-recording button is usable, which icon is shown and what each click does.
 */
abstract class BasePreparationViewHolder(itevView: View) : RecyclerView.ViewHolder(itevView) {
    /**
     * Set by bind and read by every click listener at click time, so a click before the first bind
     * would hit an uninitialised lateinit.
     */
    lateinit var item: StreakSentence
    /**
     * Rebuilt on every bind and shared with the splitter and with preparationSku, so word taps
     * always act on the current item's text.
     */
    private var splitHelper: SplitTextViewHelper? = null
    /**
     * Created on the first bind and reused afterwards, with its TextView and text refreshed on
     * each later bind.
     */
    private var selfExplicitSplitter3: SelfExplicitSplitter3? = null
    val context: Context = itemView.context
    val title = itemView.findViewById<TextView>(R.id.title)
    val icon = itemView.findViewById<ImageView>(R.id.icon)
    val bg = itemView.findViewById<View>(R.id.bg)
    /**
     * These three lookups are typed nullable because a subclass layout may omit the view; every
     * use goes through a safe call.
     */
    var likeImg = itemView.findViewById<ImageView?>(R.id.like_img)
    var playImg = itemView.findViewById<PlayView?>(R.id.play_img)
    var slowPlayImg = itemView.findViewById<PlayView?>(R.id.slow_play_img)
    var selfPlayImg = itemView.findViewById<PlayView?>(R.id.self_play_img)
    val content = itemView.findViewById<AppCompatTextView>(R.id.content)
    val translateContent = itemView.findViewById<TextView>(R.id.translate_content)
    val romajiTv = itemView.findViewById<TextView>(R.id.romaji_content)
    val rateView = itemView.findViewById<RateView>(R.id.rate_view)
    val arrowImg = itemView.findViewById<AppCompatImageView>(R.id.arrow_img)

    /**
     * Listeners are attached once per holder and look up item when tapped, so they always act on
     * the most recently bound sentence; FastDoubleClickUtils drops rapid repeated taps.
     */
    init {
        likeImg?.let {
            it.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                likeBlock(item)
            }
        }

        playImg?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The play type passed on tells playBlock which button fired: 2 for the normal button,
            // 1 for the slow one and 3 for the self-recording one.
            playBlock(item, 2)
        }

        slowPlayImg?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            playBlock(item, 1)
        }

        selfPlayImg?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            playBlock(item, 3)
        }

        // A header tap is forwarded only when an evaluation exists and the status is 2; otherwise
        // it does nothing.
        bg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            getSentence(item)?.run {
                if(item.status == 2) {
                    topHeaderBlock(this)
                }
            }
        }
    }

    /**
     * The order matters here. The text is set as SPANNABLE before setBodyState casts it to
     * Spannable, and the splitter must exist before the builder dereferences it.
     */
    open  fun bind(item: StreakSentence) {
        this.item = item

        // BufferType.SPANNABLE is what makes the later cast to Spannable in setBodyState valid.
        content.setText(item.sentence, TextView.BufferType.SPANNABLE)

        translateContent.text = item.translateSentence

        likeImg?.isSelected = item.collect

        romajiTv.isVisible = !item.romaji.isNullOrEmpty()
        romajiTv.text = item.romaji

        if (selfExplicitSplitter3 == null) {
            selfExplicitSplitter3 = SelfExplicitSplitter3(content)
        } else {
            selfExplicitSplitter3!!.tv = content
            // On reuse the splitter is pointed at this holder's TextView and fed the new
            // evaluation, which may be null when the row has no result.
            selfExplicitSplitter3!!.updateText(getSentence(item))
        }

        splitHelper = SplitTextViewHelper.SplitTextViewHelperBuilder(content)
            .setSelectColor(context.resources.getColor(R.color.c_d4d4d4))
            .setExplicitSplitter(selfExplicitSplitter3!!)
            .setText(item.sentence)
            .setWordClick(object : SplitTextViewHelper.WordClick {
                override fun onWordClick(
                    textWord: SKAudioWord,
                    mTextView: TextView,
                    drawLeft: Int,
                    drawTop: Int,
                    drawWidth: Int,
                    drawHeight: Int,
                    helper: SplitTextViewHelper?
                ) {
                    wordClickBlock(textWord)
                }
            })
            .build()
        // Links the splitter back to the freshly built helper, so both objects refer to each other
        // for this bind.
        selfExplicitSplitter3!!.setSplitHelper(splitHelper!!)

        // Status 0 and 1 set their headers directly. Status 2 sets nothing here when an evaluation
        // exists, because setBodyState then picks a score header, and falls back to the initial
        // header when none exists.
        when (item.status) {
            0 -> {
                setInitState()
            }

            1 -> {
                setListeningState()
            }

            2 -> {
                getSentence(item)?.run {
                } ?: kotlin.run {
                    setInitState()
                }
            }

        }
        // With an evaluation, this runs updateVoiceEvaluation for any status. For status 1, that
        // restyles the words but leaves the listening header in place.
        setBodyState(item.status)
        updateAllPlayStatus()
        if (item.mPlayType != 0) {
            // 如果在播放
        } else {
            // 如果没播放
        }
        updateSelfPlayBtn()
    }

    /**
     * 有评测结果时展示评测，否则添加假名或拼音注音
     */
    fun setBodyState(status: Int) {
        // With an evaluation present, the scored word styling replaces annotations. Without one,
        // reading aids are added according to the cached learning language, Japanese taking
        // precedence.
        getSentence(item)?.run {
            updateVoiceEvaluation(this,status)
        }  ?: kotlin.run {
            val text = content.text as Spannable
            if (CacheManager.learnJap()) {
                item.hiragana?.furiganas?.forEach {
                    // A span is added only if it lies fully inside the text. For example, with a
                    // text length of 5, an entry at startIndex 3 with len 3 ends at 6 and is
                    // skipped, which prevents setSpan from throwing.
                    if (it.startIndex > -1) {
                        if (it.startIndex < text.length) {
                            if (it.startIndex + it.len <= text.length) {
                                val span = JapWordSpan(
                                    it.text,
                                    10f.sp2px(content.context),
                                    it.startIndex,
                                    it.startIndex + it.len,
                                    context = context
                                )
                                text.setSpan(
                                    span,
                                    it.startIndex,
                                    it.startIndex + it.len,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }

                }
            } else if(CacheManager.learnChinese()){
                item.pinyin?.forEach {
                    if (it.startIndex > -1) {
                        if (it.startIndex < text.length) {
                            if (it.startIndex + it.len <= text.length) {

                                val span = PinYinSpan2(
                                    it.pinyin,
                                    14f.sp2px(content.context),
                                    it.startIndex,
                                    it.startIndex + it.len,
                                    contexts = context
                                )
                                text.setSpan(
                                    span,
                                    it.startIndex,
                                    it.startIndex + it.len,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each present button is synced with its own status field on the item. Missing buttons are
     * skipped.
     */
    fun updateAllPlayStatus() {
        slowPlayImg?.let {
            updatePlayStatus(it, item.slowPlayStatus)
        }
        playImg?.let {
            updatePlayStatus(it, item.normalPlayStatus)
        }

        selfPlayImg?.let {
            updatePlayStatus(it, item.selfPlayStatus)
        }
    }

    fun updatePlayStatus(playView: PlayView, playStatus: Int) {
        // Codes map to 0 stop, 1 play, 2 pause and 3 loading; any other value leaves the view
        // unchanged.
        when (playStatus) {
            0 -> {
                playView.onStop()
            }

            1 -> {
                playView.onPlay()
            }

            2 -> {
                playView.onPause()
            }

            3 -> {
                playView.onLoading()
            }
        }
    }
    abstract fun isSelfAudioEnabled(item: StreakSentence): Boolean // 是否自播的按钮可用
    /**
     * Disabled buttons are drawn at half opacity. This matches updateSelfPlayStatus, which takes
     * an explicit item instead of the bound one.
     */
    fun updateSelfPlayBtn() {
        selfPlayImg?.let {
            it.isEnabled = isSelfAudioEnabled(item)
            it.alpha = if(it.isEnabled){
                1f
            } else{
                0.5f
            }
        }
    }

    /**
     * The sentence text is reapplied before preparationSku styles it from the result, so styling
     * from an earlier bind of this recycled view does not carry over.
     */
    fun updateVoiceEvaluation(sentence:SKAudioResultRsp,status:Int){
        selfExplicitSplitter3!!.tv = content
        content.setText(item.sentence,TextView.BufferType.SPANNABLE)
        content.preparationSku(item,
            sentence,
            selfExplicitSplitter3!!,
            splitHelper!!) {
            wordClickBlock(it)
        }

        if(status == 2) {
            // A missing result counts as 0. The bands are 0–29 bad, 30–59 keep trying, 60–89
            // almost there, 90–99 impressive and exactly 100 perfect; for example, 75 selects
            // setAlmostThereState. Values below 0 or above 100 fall through to the bad state.
            val overall: Int = sentence.result?.overall ?: 0
            if (0 <= overall && overall < 30) {
                setBadState(overall)
            } else if (30 <= overall && overall < 60) {
                setKeepTryingState(overall)
            } else if (60 <= overall && overall < 90) {
                setAlmostThereState(overall)
            } else if (90 <= overall && overall < 100) {
                setImpressiveState(overall)
            } else if (overall == 100) {
                setPerfectState(overall)
            } else {
                setBadState(overall)
            }
        }

        // The guide is considered only when the subclass allows it and the cached flag shows it
        // has not been shown yet.
        if(needShowGuide() && !CacheManager.getErrorWordGuideShow()) {
            findFirstBadWordAndHint(sentence)
        }
    }
    open fun getDefaultTitle():Int {
        return R.string.repeat_after_me
    }
    open fun getInitStateBg() :Int{
        return R.drawable.r20_20_0_0_ebf1f6
    }
    abstract fun getDefaultIcon():Int?
    fun setInitState() {
        bg.setBackgroundResource(getInitStateBg())
        getDefaultIcon()?.let {
            icon.setImageResource(it)
        } ?: kotlin.run {
            // Without a subclass icon, the avatar is loaded circle-cropped from the item's header
            // URL, falling back to the selected role's head URL.
            Glide.with(icon).load(
                if (!item.header.isNullOrEmpty()) {
                    item.header
                } else {
                    CacheManager.getSelectedRoles()?.headUrl
                }
            ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(icon)
        }
        title.setText(getDefaultTitle())
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_medium)
        title.setTextColor(context.resources.getColor( R.color._3478f6))
        rateView.visibility = View.GONE

        arrowImg.visibility = View.GONE
    }

    /**
     * Same as the initial state except for the fixed listening title, so the title is the only
     * visible change between the two states.
     */
    fun setListeningState() {

        bg.setBackgroundResource(getInitStateBg())
        getDefaultIcon()?.let {
            icon.setImageResource(it)
        } ?: kotlin.run {
            Glide.with(icon).load(
                if (!item.header.isNullOrEmpty()) {
                    item.header
                } else {
                    CacheManager.getSelectedRoles()?.headUrl
                }
            ).apply(RequestOptions.bitmapTransform(CircleCrop())).into(icon)
        }
        title.setText(R.string.im_listening)
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_medium)
        title.setTextColor(context.resources.getColor(R.color._3478f6))
        rateView.visibility = View.GONE
        arrowImg.visibility = View.GONE
    }

    fun setPerfectState(scores: Int) {
        bg.setBackgroundResource(R.drawable.r20_20_0_0_1404d187)
        icon.setImageResource(R.drawable.ic_perfect)
        rateView.score = scores
        title.setText(R.string.good_job)
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_extra_bold)
        title.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        // mutate gives this drawable its own state, so tinting it does not recolour other views
        // that share the same drawable resource.
        arrowImg.drawable.mutate().setTint(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        rateView.visibility = View.VISIBLE
        arrowImg.visibility = View.VISIBLE
    }

    fun setImpressiveState(scores: Int) {
        bg.setBackgroundResource(R.drawable.r20_20_0_0_1404d187)
        icon.setImageResource(R.drawable.ic_impressive)
        rateView.score = scores
        title.setText(R.string.impressive_new)
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_extra_bold)
        title.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        arrowImg.drawable.mutate().setTint(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        rateView.visibility = View.VISIBLE
        arrowImg.visibility = View.VISIBLE
    }

    fun setAlmostThereState(scores: Int) {
        bg.setBackgroundResource(R.drawable.r20_20_0_0_14ffa621)
        icon.setImageResource(R.drawable.ic_almost)
        rateView.score = scores
        title.setText(R.string.almost_there)
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_extra_bold)
        title.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        arrowImg.drawable.mutate().setTint(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        rateView.visibility = View.VISIBLE
        arrowImg.visibility = View.VISIBLE
    }

    fun setKeepTryingState(scores: Int) {
        bg.setBackgroundResource(R.drawable.r20_20_0_0_14ffa621)
        icon.setImageResource(R.drawable.ic_keep_trying)
        title.setText(R.string.keep_trying_new)
        rateView.score = scores
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_extra_bold)
        title.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        arrowImg.drawable.mutate().setTint(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        rateView.visibility = View.VISIBLE
        arrowImg.visibility = View.VISIBLE
    }

    fun setBadState(scores: Int) {
        bg.setBackgroundResource(R.drawable.r20_20_0_0_14f5a5a)
        icon.setImageResource(R.drawable.ic_bad)
        rateView.score = scores
        title.setText(R.string.dont_give_up_new)
        title.typeface = ResourcesCompat.getFont(context, R.font.honor_sans_extra_bold)
        title.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        arrowImg.drawable.mutate().setTint(context.resources.getColor(ChatUtil.getAssessColor(scores)))
        rateView.visibility = View.VISIBLE
        arrowImg.visibility = View.VISIBLE
    }

    fun updateLikeStatus(item: StreakSentence) {
        likeImg?.isSelected = item.collect
    }

    fun updateSelfPlayStatus(item: StreakSentence) {
        selfPlayImg?.isEnabled = isSelfAudioEnabled(item)
        selfPlayImg?.alpha = if (isSelfAudioEnabled(item)) 1f else 0.5f
    }

    fun findFirstBadWordAndHint(
        sentence: SKAudioResultRsp
    ) {
        // The loop walks the result words in order and finds each one in the sentence without
        // regard to case, searching from just past the previous match so repeated words map to
        // successive occurrences. It stops at the first word scoring under 60, where a missing
        // score counts as 0. It also stops with no hint at an empty word or a word that cannot be
        // found.
        var badWord = ""
        var mIndex = -1
        var startIndex = -1 // 设置从指定下标开始找
        for (i in 0 until (sentence.result?.words?.size ?: 0)) {
            val word = sentence.result?.words?.get(i) ?: break
            if (word.word.isNullOrEmpty()) break
            mIndex = item.sentence.indexOf(word.word, startIndex, true)
            if (mIndex < 0) {
                break
            }

            startIndex = mIndex + word.word.length
            if ((word.scores?.overall ?: 0) < 60) {
                badWord = word.word
                break
            }
        }

        if (badWord.isNotEmpty()) {
            // The flag is stored before the popup is built, so later binds skip the guide through
            // the check in updateVoiceEvaluation.
            CacheManager.setErrorWordGuideShow()
            // Deferred with post so the text layout is read after the current binding pass rather
            // than during it.
            content.post {
                val mLayout = content.layout
                val lineIndex: Int = mLayout.getLineForOffset(mIndex)
                val _rect = Rect()
                mLayout.getLineBounds(lineIndex, _rect)
                val rect = _rect.bottom
                val leftX = mLayout.getPrimaryHorizontal(mIndex) // mIndex是第一个的文字下标
                val rightX = mLayout.getPrimaryHorizontal(mIndex + badWord.length)
                val rectXY = intArrayOf(0, 0)
                val location = intArrayOf(0, 0)
                val textWidth = content.paint.measureText(badWord)
                content.getLocationOnScreen(location)
                val mScreenWidth: Int = ScreenUtils.getScreenSize(context)[0]
                rectXY[0] = location[0] + leftX.toInt()
                // The vertical anchor is the TextView's screen y plus the bottom of the line
                // holding the word, which places the popup below that line.
                rectXY[1] = location[1] + rect

                val pop = BottomGuidePopWindow(
                    context,
                    R.string.click_to_view_the_word,
                    context.dip2px(240f)
                )
                val boxWidth = pop.getMeasuredWidth(context.dip2px(240f))
                // Horizontal placement centres a popup of boxWidth on the word. For example, with
                // a screen width of 1080, a boxWidth of 600 and a centre of 200, neededLeft is
                // -100 and updateOffSet receives -100. With a centre of 900, neededRight is 1200
                // and the offset is 120.
                val anchorCenter = location[0] + leftX + textWidth / 2  // 获取锚点中心x位置
                val neededHalfWidth = boxWidth / 2  // 目标所需宽度的一半
                val neededLeft = anchorCenter - neededHalfWidth  // 目标所需最左侧位置
                val neededRight = anchorCenter + neededHalfWidth  // 目标所需最右侧位置

                if (neededLeft < 0) {
                    pop.updateOffSet(neededLeft.toInt())
                } else if (neededRight > mScreenWidth) {
                    pop.updateOffSet((neededRight - mScreenWidth).toInt())
                } else {
                    pop.updateOffSet(0)
                }
                // The x position is neededLeft as computed, not clamped. Any overflow is passed to
                // the popup only through updateOffSet above.
                pop.showAtLocation(
                    content,
                    Gravity.NO_GRAVITY,
                    neededLeft.toInt(),
                    rectXY[1]
                )
            }
        }
    }

    /**
     * A null result means the row has no evaluation. This drives the header choice in bind, the
     * body rendering, and whether header taps are forwarded.
     */
    abstract fun getSentence(item: StreakSentence): SKAudioResultRsp?
    abstract fun needShowGuide(): Boolean

    // 点击顶部区域
    abstract fun topHeaderBlock(item: SKAudioResultRsp)

    // 点击单词
    abstract fun wordClickBlock(word: SKAudioWord)

    // 点击喜欢按钮
    abstract fun likeBlock(item: StreakSentence)

    // 点击播放按钮
    abstract fun playBlock(item: StreakSentence, playType: Int)
}
