/*
 * Shows a listening lesson: it loads the lesson through StreakViewModel and fills one list,
 * mItemList, with a title item followed by paragraph items, then plays the lesson audio through
 * AudioPlayManager. With the translate toggle on, paragraphs come from sectionList and carry timed
 * subtitle words; with it off, they are plain paragraphs split from transletSummary. Playback
 * progress callbacks and the rewind button move the highlighted paragraph (mCurrentPlaySection,
 * tracked in mPlaySelectionItem) and word (isSpeakWord, tracked in mCurrentSpearkWord) by
 * comparing a millisecond time against each word's audioOffset and duration. Auto-play needs both
 * the loaded data and a laid-out RecyclerView, so checkCanAutoPlay runs after each and plays only
 * once mViewReadly is set.
 */
package com.solravan.ai.feature.streak

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.WordClickInterface
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.BasePodInfo
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.PodContentInfo
import com.solravan.ai.data.bean.PodTitleInfo
import com.solravan.ai.databinding.ActivityListenPodBinding
import com.solravan.ai.dialog.RecommendAppDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.popupwindow.TapWordTranslatePopWindow
import com.solravan.ai.widget.CenterLinearSmoothScroller
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 课程-streak-ListenPodActivity
 */
@AndroidEntryPoint
class ListenPodActivity :
    Hilt_ListenPodActivity<ActivityListenPodBinding>() {

    /**
     * Loads the lesson and keeps the response in mPodLessonInfoRsp, which the play button, the
     * translate toggle and auto-play read back later.
     */
    private val mViewmodel: StreakViewModel by viewModels2()

    /**
     * Passed into the tap-to-translate popup together with mLikeViewModel; mChatViewModel goes to
     * the ExpansionDialog opened from that popup.
     */
    private val mTranslateViewModel: TranslateViewModel by viewModels2()

    private val mChatViewModel: ChatViewModel by viewModels2()

    private val mLikeViewModel: LikeViewModel by viewModels2()


    /**
     * Lesson item taken from the "lesson" intent extra. Its dlId is the id that is loaded, and its
     * other fields are forwarded to the chat screen. It stays null if the extra is missing or of
     * another type; loading then uses -1.
     */
    private var streakDailyLessonRsp: LessonPackagePlanItem? = null

    /**
     * Read from the "streak_try_again" extra and only forwarded to the chat screen.
     */
    private var mTryAgain: Boolean = false

    /**
     * Becomes true once the RecyclerView first has a non-zero height; until then checkCanAutoPlay
     * does nothing.
     */
    private var mViewReadly: Boolean = false


    /**
     * Paragraph currently highlighted. Before a new paragraph is assigned, the code resets
     * mCurrentPlaySection and the word highlight on the old one, so at most one paragraph is
     * marked as playing.
     */
    private var mPlaySelectionItem:PodContentInfo? = null

    /**
     * Header height in pixels, reported by the title binder's viewHeightBlock.
     */
    private var mHeaderHeight = 0

    private val dp150: Int by lazy {
        dp2px(150F).toInt()
    }


    /**
     * Only StreakViewModel is handed to the base class; the other view models are not in this
     * list.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewmodel)
    }

    /**
     * Intent extras are read only when the base class accepts the variables; otherwise false is
     * returned and both fields keep their defaults.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        if (super.initVariables(savedInstanceState, isFromOnNewIntent)) {
            streakDailyLessonRsp =
                intent.getSerializableExtra("lesson") as? LessonPackagePlanItem
            mTryAgain = intent.getBooleanExtra("streak_try_again", false)
            return true
        }
        return false
    }


    /**
     * Registers the global layout listener here so that the first layout pass of the list can set
     * mViewReadly and trigger auto-play.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.listenOneTv.text = "1. ${resources.getString(R.string.v_51_7)}"

        binding.talkTwoTv.text = "2. ${resources.getString(R.string.v_51_8)}"

        addOnGlobalLayoutListener()
    }

    /**
     * Set when the rewind button seeks while playback has not run to the end, so that the
     * onPlayStart caused by that seek does not mark the play button selected. Each player callback
     * clears it, and so does the play button.
     */
    private var isSeekBackClick = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Glide.with(binding.imgBg).load(R.drawable.ic_listen_bg).into(binding.imgBg)



        // The adapter holds the same list object as mItemList, so later changes to mItemList
        // appear after a notify call without reassigning items.
        mAdapter.items = mItemList
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Rewinds 5 seconds from the start of the highlighted word and moves the highlight to
        // match. For example, a word at 3200 ms gives -1800, which is clamped to 0. The player
        // seeks first; the new highlight is then worked out from mCurrentPosition alone, never
        // from the player.
        binding.playBackImg.setOnClickListener {
            // Ignores taps that come too quickly after the previous one.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.playBackImg.startBtScaleAnimation({
                // The animation callback can run after the screen is gone, so it stops before
                // touching views or the adapter.
                if (isUIDestroyed()) return@startBtScaleAnimation
                //点击后退按钮后，重新计算当前播放进度
                var mCurrentPosition = 0
                //开始计算当前播放位置
                mPlaySelectionItem?.let { playSelection ->
                    val pIndex = mItemList.indexOf(playSelection)
                    // With no paragraph selected, or no word highlighted, the start offset is 0
                    // and the clamped position is 0.
                    mCurrentPosition = playSelection.mCurrentSpearkWord?.audioOffset ?: 0
                    //播放位置 向前提5秒
                    mCurrentPosition -= 5000
                    if (mCurrentPosition < 0){
                        mCurrentPosition = 0
                    }
                    //不是自动播放完毕状态
                    if (AudioPlayManager.isPlayAllEnd().not()) {
                        //是后退播放，并非自动播放到这里
                        isSeekBackClick = true
                    }
                    // The seek is issued before any highlight work. Every return below therefore
                    // leaves audio and highlight out of step only as far as the search rules
                    // allow.
                    AudioPlayManager.seekToPosms(mCurrentPosition.toLong())

                    // The paragraph's first word start decides the branch: a position at or after
                    // it stays in this paragraph, and an earlier one searches previous paragraphs.
                    // currentPlaySpeak is -1 when no word is highlighted, which skips the
                    // in-paragraph search and falls through to the first-paragraph fallback.
                    val mCurrentPlaySpWordFist  = playSelection.sectionSubTitleList?.getOrNull(0)
                    val mCurrentPlaySpWordFistAudioOffset = mCurrentPlaySpWordFist?.audioOffset ?: 0
                    val currentPlaySpeak =  playSelection.sectionSubTitleList?.indexOf(playSelection.mCurrentSpearkWord)?: -1

                    // Example: the first word starts at 10000 and the current word at 17000; the
                    // position 12000 stays in this paragraph. If the current word started at 12000
                    // instead, the position 7000 sends the search to earlier paragraphs.
                    if (mCurrentPosition >= mCurrentPlaySpWordFistAudioOffset){
                        //后退后仍在当前段落内，向前寻找对应的单词
                        if (currentPlaySpeak > -1) {
                            // Scans the words before the current one, backwards; the first word
                            // whose start is at or before the position becomes the highlighted
                            // word. Example: words at 10000, 13000 and 16000 with the current one
                            // at 16000 give a position of 11000; 13000 is skipped and 10000 is
                            // chosen.
                            for (i in currentPlaySpeak - 1 downTo 0) {
                                val subItem = playSelection.sectionSubTitleList?.get(i)
                                subItem?.let { item ->
                                    //当前单词开始时间和时长
                                    val  wordstartAudioOffset =  item.audioOffset ?: 0
                                    val  wordendAudioOffset =  item.duration ?: 0

                                    if (mCurrentPosition >= wordstartAudioOffset) {
                                        //记录当前播放的单词
                                        playSelection.mCurrentSpearkWord?.isSpeakWord = false
                                        item.isSpeakWord = true
                                        playSelection.mCurrentSpearkWord = item
                                        // Payload 1 asks the binder for a partial rebind of this
                                        // row instead of a full one.
                                        mAdapter.notifyItemChanged(pIndex, 1)
                                        return@startBtScaleAnimation
                                    }
                                }
                            }
                            //没有找到单词，取消当前单词的高亮
                            playSelection.mCurrentSpearkWord?.isSpeakWord = false
                            mAdapter.notifyItemChanged(pIndex, 1)
                            return@startBtScaleAnimation
                        }
                    }else{
                        //向前寻找上一个句子
                        for (ii in pIndex - 1 downTo 0) {
                            val nextSelection = (mItemList[ii] as? PodContentInfo)
                            nextSelection?.let {    item ->
                                //段落的开始与结束时间点
                                val secitionStartAudioOffset  = item.sectionSubTitleList?.firstOrNull()?.audioOffset ?: 0
                                val secitionEndAudioOffset  = item.sectionSubTitleList?.lastOrNull()?.audioOffset?:0
                                val secitionEndAudioOffsetduration  = item.sectionSubTitleList?.lastOrNull()?.duration ?: 0
                                //当前播放时间大于的段落开始时间，说明当前时间点在当前段落
                                if (mCurrentPosition >= secitionStartAudioOffset){
                                    //找到了播放后退句子
                                    for (i in (item.sectionSubTitleList?.size ?: 0) - 1 downTo 0){
                                        val subItem = item.sectionSubTitleList?.get(i)
                                        subItem?.let {subTitle ->
                                            val  wordstartAudioOffset =  subTitle.audioOffset ?: 0
                                            val  wordendAudioOffset =  subTitle.duration ?: 0

                                            // Moves both the paragraph selection and the word
                                            // highlight to the found paragraph and word, clearing
                                            // both on the old paragraph first.
                                            if (mCurrentPosition >= wordstartAudioOffset){
                                                //记录当前播放的单词
                                                playSelection.mCurrentSpearkWord?.isSpeakWord = false
                                                playSelection.mCurrentPlaySection = false
                                                //播放当前句子
                                                mPlaySelectionItem = item
                                                subTitle.isSpeakWord = true
                                                mPlaySelectionItem?.mCurrentSpearkWord = subTitle
                                                //设置当前播放句子高亮显示
                                                mPlaySelectionItem?.mCurrentPlaySection = true
                                                // Rows are refreshed and the list center-scrolls to
                                                // the new paragraph only when RecyclerView is not in
                                                // a layout pass; the selection state changes either
                                                // way.
                                                if (binding.recyclerView.isComputingLayout.not()) {
                                                    //刷新上一个段落
                                                    val newIndex =  mItemList.indexOf(item)
                                                    mAdapter.notifyItemChanged(pIndex, 1)
                                                    if (newIndex > -1) {
                                                        //刷新最新的当前播放句子
                                                        mAdapter.notifyItemChanged(newIndex, 1)

                                                        val smoothScroller =
                                                            CenterLinearSmoothScroller(this@ListenPodActivity, true)
                                                        smoothScroller.targetPosition = newIndex
                                                        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                                                    }
                                                }
                                                return@startBtScaleAnimation
                                            }
                                        }
                                    }
                                    //回到上一个句子没有找到单词，直接选中这个句子
                                    mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                                    mPlaySelectionItem?.mCurrentPlaySection = false

                                    this@ListenPodActivity.mPlaySelectionItem = item
                                    item.mCurrentPlaySection = true
                                    //刷新上一个段落
                                    val newIndex =  mItemList.indexOf(item)
                                    mAdapter.notifyItemChanged(pIndex, 1)
                                    if (newIndex > -1) {
                                        //刷新最新的当前播放句子
                                        mAdapter.notifyItemChanged(newIndex, 1)
                                        val smoothScroller =
                                            CenterLinearSmoothScroller(this@ListenPodActivity, true)
                                        smoothScroller.targetPosition = newIndex
                                        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                                    }
                                    return@startBtScaleAnimation
                                }
                            }
                        }
                    }
                }
                // Final fallback, reached when nothing above returned, for example when there was
                // no selection or no earlier paragraph matched. Index 1 is the first paragraph
                // because the title sits at index 0. With no selection the position is 0, so a
                // first paragraph starting at 0 is chosen and its word highlight is cleared.
                if (mItemList.size > 1){
                    //当前所在段落为第一个段落，直接从头开始播放
                    val subItem = (mItemList[1] as? PodContentInfo)

                    subItem?.let {
                        val firstAudioOffset  = it.sectionSubTitleList?.firstOrNull()?.audioOffset ?: 0
                        if (firstAudioOffset >= mCurrentPosition){
                            mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                            mPlaySelectionItem?.mCurrentPlaySection = false
                            mPlaySelectionItem?.mCurrentSpearkWord = null
                            val oldIndex = mPlaySelectionItem?.let { old -> mItemList.indexOf(old) } ?: -1

                            mPlaySelectionItem = subItem
                            subItem?.mCurrentPlaySection = true
                            // Skips the extra refresh when the old selection already is row 1,
                            // which is refreshed just below anyway.
                            if (oldIndex > -1 && oldIndex != 1) {
                                mAdapter.notifyItemChanged(oldIndex, 1)
                            }
                            mAdapter.notifyItemChanged(1, 1)
                            return@startBtScaleAnimation
                        }
                    }
                }

            },0.8f)

        }
        // Starts playback of the loaded lesson URL; an empty string is passed if the URL is null.
        // Nothing happens before the lesson has loaded.
        binding.playImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.playImg.startBtScaleAnimation({
                mViewmodel.mPodLessonInfoRsp?.let {
                    // Clears the rewind flag so the coming onPlayStart marks the play button
                    // selected.
                    this.isSeekBackClick = false
                    playAudio(it.url ?: "")
                }
            },0.8f)
        }
        // Opens the chat part of the lesson with the lesson's fields, using -1, "" or false where
        // they are null, and then closes this screen. Nothing happens when no lesson was passed
        // in.
        binding.talkTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            streakDailyLessonRsp?.let {
                ChatActivity.startStreakLesson(
                    this,
                    it.dlId?.toInt() ?: -1,
                    it.udlmdId ?: -1,
                    it.title ?: "",
                    it.chatTypeInt,
                    hint = it.detail,
                    tryAgain = mTryAgain,
                    userFirst = it.userFirst ?: false,
                    trial = it.trial
                )
                finish()
            }
        }

        // Retry reloads with the same lesson id, or -1 when there is none.
        binding.emptyView.setClickCallBack {
            mViewmodel.getPodLessonInfo(streakDailyLessonRsp?.dlId?:-1)
        }
        //开启翻译模式
        binding.ivTranslate.isSelected = true
        // Flips translate mode and rebuilds the list: the title is kept, and the paragraphs are
        // replaced from the loaded response in the new mode. Highlight state lives on the
        // paragraph objects themselves, and progress callbacks update highlights only in translate
        // mode.
        binding.ivTranslate.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

            binding.ivTranslate.isSelected = !binding.ivTranslate.isSelected

            //清空现有的段落，重新设置段落
            if (mItemList.isNotEmpty()){
                // The first row is kept only if it is the title; any other first row is dropped
                // along with the rest.
                val titleInfo = mItemList.first()
                mItemList.clear()
                if (titleInfo is PodTitleInfo) {
                    mItemList.add(titleInfo)
                }
            }

            // Reads the state after the flip, so true means the timed paragraphs from sectionList
            // are shown.
            if (binding.ivTranslate.isSelected){
                //将段落换成带翻译的样子
                mViewmodel.mPodLessonInfoRsp?.let {
                    mItemList.addAll(it.sectionList?: emptyList<PodContentInfo>())
                }
            }else{
                //将段落还原成没有翻译的样子
                mViewmodel.mPodLessonInfoRsp?.let {
                    it.transletSummary?.let {summary ->
                        //按照回车切分成一个单独的段落
                        val mContentSectoin = summary.split("\n")
                        // Example: the summary "A\n\nB" splits into "A", "" and "B"; the empty
                        // entry is skipped, giving two paragraphs.
                        for (i in mContentSectoin){
                            //这里做了去掉为人的空段落
                            if (i.length > 0){
                                mItemList.add(PodContentInfo(i))
                            }
                        }
                    }
                }
            }
            // The whole list was replaced, so every row is rebound.
            mAdapter.notifyDataSetChanged()
        }

        // Handles each load result. OK with data reveals the controls, appends the title and the
        // paragraphs for the current mode, then tries auto-play. OK with null data shows the empty
        // state, and any other result type shows the error state.
        lifecycleScope.launch {
            mViewmodel.getPodLessonInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { data ->
                            binding.emptyView.visibility = View.GONE
                            binding.ivTranslate.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.playImg.visibility = View.VISIBLE
                            binding.playBackImg.visibility = View.VISIBLE
                            binding.talkTv.visibility = View.VISIBLE
                            binding.maskView.visibility = View.VISIBLE

                            // The title is always appended first. The toggle handler keeps row 0
                            // only if it is the title, and the rewind fallback treats row 1 as the
                            // first paragraph.
                            mItemList.add(
                                PodTitleInfo(
                                    data.title,
                                    data.thumbnail,
                                    data.vocabularys,
                                    data.itemTitle,
                                    data.iconUrl
                                )
                            )
                            // Same mode split as the toggle handler, using the state the toggle
                            // has now.
                            if (binding.ivTranslate.isSelected){
                                //将段落换成带翻译的样子
                                mItemList.addAll(data.sectionList?: emptyList<PodContentInfo>())
                            }else{
                                //将段落还原成没有翻译的样子
                                data.transletSummary?.let {summary ->
                                    //按照回车切分成一个单独的段落
                                    val mContentSectoin = summary.split("\n")
                                    for (i in mContentSectoin){
                                        //这里做了去掉为人的空段落
                                        if (i.length > 0){
                                            mItemList.add(PodContentInfo(i))
                                        }
                                    }
                                }
                            }

                            mAdapter.notifyDataSetChanged()
                            // Plays right away only if layout has already finished; otherwise the
                            // layout listener starts playback later.
                            checkCanAutoPlay()
                        } ?: binding.emptyView.showEmpty()
                    }

                    else -> {
                        binding.emptyView.showError()
                    }

                }
            }
        }
        // First load request; -1 is used when the lesson or its dlId is missing.
        mViewmodel.getPodLessonInfo(streakDailyLessonRsp?.dlId?:-1)
    }


    /**
     * Stops the progress callback from scrolling on its first paragraph switch after the screen
     * opens; every later switch center-scrolls.
     */
    private var isFirstTime = true
    //段内容数据
    private val mItemList:ArrayList<BasePodInfo> = ArrayList<BasePodInfo>()

    /**
     * Created lazily and binds two row types: PodTitleInfo for the header and PodContentInfo for
     * paragraphs.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // The title binder's whyClick shows a recommendation dialog that opens an app store
            // listing; viewHeightBlock stores the measured header height.
            register(
                PodTitleInfo::class.java, ListenPodTitleBinder(
                    whyClick = {
                        RecommendAppDialog(this@ListenPodActivity) {
                            Launch.openGooglePlay(this@ListenPodActivity, "com.listenLeap.app")
                        }.show()
                    },
                    viewHeightBlock = {
                        mHeaderHeight = it.toInt()
                    })
            )
            // Adds 200dp of bottom padding to the last row only; all other rows get 0. The row is
            // found with indexOf, so it is matched by equality.
            register(
                PodContentInfo::class.java, ListenPodContentBinder(
                    bottomPadding = {
                        if (mItemList.indexOf(it) == mItemList.size - 1) {
                            binding.root.context.dip2px(200F)
                        } else {
                            0
                        }
                    },
                    wordClickInterface = object :WordClickInterface{
                        // Tapping a word pauses audio and opens a translate popup with the word,
                        // the paragraph text, the paragraph item and the word's start index. Its
                        // learn-more callback opens an ExpansionDialog on the same paragraph and
                        // pauses again. The popup is shown only when a TextView is supplied to
                        // anchor it.
                        override fun onWordClick(
                            word: String,
                            textView: TextView?,
                            x: Int,
                            y: Int,
                            width: Int,
                            height: Int,
                            message: Any,
                            startIndex: Int
                        ) {
                            super.onWordClick(
                                word,
                                textView,
                                x,
                                y,
                                width,
                                height,
                                message,
                                startIndex
                            )
                            AudioPlayManager.pauseAudioIfNeeded()
                            val popWindow = TapWordTranslatePopWindow(
                                this@ListenPodActivity,
                                mTranslateViewModel,
                                mLikeViewModel,
                                word,
                                (message as? PodContentInfo)?.content ?: "",
                                message,
                                startIndex,
                                { word, message, _ ->
                                    (message as? PodContentInfo)?.let {
                                        ExpansionDialog(
                                            this@ListenPodActivity,
                                            chatViewModel = mChatViewModel,
                                            likeViewModel = mLikeViewModel,
                                            lifecycleScope = lifecycleScope,
                                            mText = it.content ?: "",
                                            null,
                                            selectedWord = word,
                                            selectedStartIndex = startIndex,
                                            mFilterText = it.content?:""
                                        ).show()
                                        AudioPlayManager.pauseAudioIfNeeded()
                                    }
                                },
                                lifecycleScope,
                                canLearnMore = true
                            )
                            if (textView != null) {
                                popWindow.showPopWindow(x, y, width, textView)
                            }

                        }
                    })
            )
        }
    }

    /**
     * Starts playback at speed 1 in listen-pod mode, seeking to defaultSeekTo, which is 0 unless
     * given. The listener drives the play button state and the highlight tracking.
     */
    private fun playAudio(url: String, defaultSeekTo: Long = 0) {
        //播放音频资源
        AudioPlayManager.playAudio2(
            url = url,
            listener = object : AudioPlayManager.PlayListener {
                // Marks the play button selected unless this start came from a rewind seek; the
                // flag is cleared in both cases.
                override fun onPlayStart() {
                    if (isSeekBackClick.not()) {
                        binding.playImg.isSelected = true
                    }
                    isSeekBackClick = false
                }

                // Any pause or stop deselects the play button and clears the rewind flag.
                override fun onPlayPause() {
                    isSeekBackClick = false
                    binding.playImg.isSelected = false
                }

                override fun onPlayStop(isAuto: Boolean) {
                    isSeekBackClick = false
                    binding.playImg.isSelected = false
                }

                // Works only in translate mode, where paragraphs have word timings. First it tries
                // the selected paragraph: if time is inside it, only the word highlight is
                // updated. Cases that neither return nor find a word fall through to the full scan
                // below.
                override fun onPlayCurrentPosition(time: Long) {
                    //自动滚动：需要滚动到当前段落
                    if (binding.ivTranslate.isSelected){
                        //这里需要分为判断在不在当前段落内，
                        mPlaySelectionItem?.let {info ->
                            info.sectionSubTitleList?.let { sectionSubTitleList ->
                                val indexOf = mItemList.indexOf(info)
                                // A paragraph spans from its first word's start to its last word's
                                // start plus duration. Example: first word at 10000, last at 18000
                                // lasting 600, giving a span of 10000 to 18600.
                                if (sectionSubTitleList.isNotEmpty()) {
                                    if (indexOf > -1) {
                                        val maxSubTitle = sectionSubTitleList.last()
                                        val minSubTitle = sectionSubTitleList.first()

                                        val audioOffset = maxSubTitle.audioOffset ?: 0
                                        val duration = maxSubTitle.duration ?: 0
                                        val endPosition = audioOffset + duration

                                        val minAudioOffset = minSubTitle.audioOffset ?: 0

                                        if (endPosition >= time && minAudioOffset <= time) {
                                            //当前单词在当前段落内
                                            val currentSubTitle = info.mCurrentSpearkWord
                                            currentSubTitle?.let { subTitle ->
                                                val subTitleAudioOffset = subTitle.audioOffset ?: 0
                                                val subTitleDuration = subTitle.duration ?: 0
                                                val currentSubTitleEndAudioOffsetposition =
                                                    subTitleDuration + subTitleAudioOffset

                                                val currentSubTitleStartAudioOffset =
                                                    subTitleAudioOffset.toLong()
                                                //当前时间处于当前单词的时间之间，这是可以不用处理，结束
                                                if (currentSubTitleStartAudioOffset <= time && currentSubTitleEndAudioOffsetposition >= time) {
                                                    return
                                                } else if (currentSubTitleStartAudioOffset > time) {
                                                    //当前单词开始时间大于了，当前传回来的时间，遍历这个段落的所有单词，挨个判断
                                                    for (i in sectionSubTitleList) {
                                                        // Time is before the highlighted word, for example
                                                        // after a rewind, so every word is checked from the
                                                        // start. The first word whose start to end range
                                                        // contains time is lit. If time falls in a gap,
                                                        // nothing changes here and the full scan below runs.
                                                        val nextSubTitleAudioOffset = i.audioOffset ?: 0
                                                        val nextSubTitleDuration = i.duration ?: 0

                                                        val nextSubTitleAudioOffsetPositon = nextSubTitleDuration + nextSubTitleAudioOffset
                                                        if (nextSubTitleAudioOffset <= time && nextSubTitleAudioOffsetPositon >= time) {
                                                            if (mPlaySelectionItem?.mCurrentSpearkWord != i) {
                                                                //需要播放下一个单词
                                                                mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                                                                mPlaySelectionItem?.mCurrentSpearkWord = i
                                                                i.isSpeakWord = true
                                                                //改变当前播放状态
                                                                if (binding.recyclerView.isComputingLayout.not()) {
                                                                    mAdapter.notifyItemChanged(indexOf, 1)
                                                                }
                                                                break
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    //找到当前单词所段落内的位置，处理下一个跳转
                                                    //遍历顺序，从小到大，
                                                    val currentPlaySpWordIndex = sectionSubTitleList.indexOf(subTitle)
                                                    // Time is past the highlighted word, so the words
                                                    // after it are scanned in order. Example: words at
                                                    // 10000, 10500 and 11000, each lasting 400, with the
                                                    // first lit; time 10700 lights the second word. Time
                                                    // 10450 returns at the second word, because it
                                                    // starts later, and leaves the first one lit.
                                                    if (currentPlaySpWordIndex > -1){
                                                        for (i in currentPlaySpWordIndex + 1 until sectionSubTitleList.size) {

                                                            val item =  sectionSubTitleList[i]
                                                            val tempnextSubTitleAudioOffset = item.audioOffset ?: 0
                                                            val tempnextSubTitleDuration = item.duration ?: 0

                                                            val tempnextSubTitleAudioOffsetPositon = tempnextSubTitleDuration + tempnextSubTitleAudioOffset
                                                            if (tempnextSubTitleAudioOffset <= time && tempnextSubTitleAudioOffsetPositon >= time) {
                                                                if (mPlaySelectionItem?.mCurrentSpearkWord != item) {
                                                                    //需要播放下一个单词
                                                                    mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                                                                    mPlaySelectionItem?.mCurrentSpearkWord = item
                                                                    item.isSpeakWord = true
                                                                    //改变当前播放状态
                                                                    mAdapter.notifyItemChanged(indexOf, 1)
                                                                    return
                                                                }
                                                            } else if (tempnextSubTitleAudioOffset > time) {
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Full scan in list order. The title and paragraphs without words are
                        // skipped, the first paragraph whose span contains time is handled, and
                        // the scan stops at the first paragraph that starts after time.
                        for((index,v) in mItemList.withIndex()) {
                            val subtile = (v as? PodContentInfo)
                            subtile?.sectionSubTitleList?.let { sectionSubTitleList ->
                                if (sectionSubTitleList.isNotEmpty()) {
                                    val maxSubTitle = sectionSubTitleList.last()
                                    val minSubTitle = sectionSubTitleList.first()

                                    val audioOffset = maxSubTitle.audioOffset?:0
                                    val duration = maxSubTitle.duration ?:0
                                    val endPosition = audioOffset + duration

                                    val minAudioOffset = minSubTitle.audioOffset?:0

                                    if (endPosition >= time && minAudioOffset <= time){
                                        //表示这个段落就是播放的当前段落
                                        if (mPlaySelectionItem != subtile){
                                            //重置上一个段落
                                            mPlaySelectionItem?.mCurrentPlaySection = false
                                            mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                                            //设置当前段落
                                            mPlaySelectionItem = subtile
                                            for(s in sectionSubTitleList){
                                                val tempnextSubTitleAudioOffset = s.audioOffset ?: 0
                                                val tempnextSubTitleDuration = s.duration ?: 0
                                                val tempnextSubTitleAudioOffsetPositon = tempnextSubTitleDuration + tempnextSubTitleAudioOffset

                                                if (tempnextSubTitleAudioOffset <= time && tempnextSubTitleAudioOffsetPositon >= time) {
                                                    // mPlaySelectionItem is already the new paragraph
                                                    // here, so this clears the word it last held before
                                                    // lighting the new one.
                                                    if (mPlaySelectionItem?.mCurrentSpearkWord != s) {
                                                        //需要播放下一个单词
                                                        mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                                                        mPlaySelectionItem?.mCurrentSpearkWord = s
                                                        s.isSpeakWord = true
                                                        break

                                                    }
                                                }
                                            }
                                            subtile.mCurrentPlaySection = true
                                            //改变当前播放状态
                                            mAdapter.notifyDataSetChanged()
                                            // The first paragraph switch after opening does not
                                            // scroll; later switches do.
                                            if (isFirstTime.not()){
                                                val smoothScroller =
                                                    CenterLinearSmoothScroller(this@ListenPodActivity, true)
                                                smoothScroller.targetPosition = index
                                                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                                            }
                                            isFirstTime = false
                                            return
                                        }else{

                                            // Time is still in the selected paragraph, so only the
                                            // word highlight moves and only that row is refreshed.
                                            for(s in sectionSubTitleList){
                                                val tempnextSubTitleAudioOffset = s.audioOffset ?: 0
                                                val tempnextSubTitleDuration = s.duration ?: 0
                                                val tempnextSubTitleAudioOffsetPositon = tempnextSubTitleDuration + tempnextSubTitleAudioOffset

                                                if (tempnextSubTitleAudioOffset <= time && tempnextSubTitleAudioOffsetPositon >= time) {
                                                    if (mPlaySelectionItem?.mCurrentSpearkWord != s) {
                                                        //需要播放下一个单词
                                                        mPlaySelectionItem?.mCurrentSpearkWord?.isSpeakWord = false
                                                        mPlaySelectionItem?.mCurrentSpearkWord = s
                                                        s.isSpeakWord = true
                                                        //改变当前播放状态
                                                        if (binding.recyclerView.isComputingLayout.not()) {
                                                            mAdapter.notifyItemChanged(index, 1)
                                                        }
                                                        break

                                                    }
                                                }
                                            }
                                            return

                                        }

                                    }
                                    //段落按时间排序，后面的段落都还没开始播放
                                    if (minAudioOffset > time) {
                                        return
                                    }
                                }
                            }

                        }
                    }
                }
            },
            speed = 1f,
            isListenPod = true,
            defaultSeekTo = defaultSeekTo
        )
    }

    /**
     * Plays only when the list has been laid out and the lesson has loaded; it is called from both
     * events, so whichever comes second starts playback.
     */
    private fun checkCanAutoPlay() {
        //可以自动播放
        if (mViewReadly) {
            mViewmodel.mPodLessonInfoRsp?.let {
                playAudio(it.url ?: "")
            }
        }
    }

    private fun addOnGlobalLayoutListener() {
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    private fun removeOnGlobalLayoutListener() {
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    /**
     * Waits for the first layout with a non-zero list height, then removes itself so it fires once
     * and tries auto-play.
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.recyclerView.height > 0) {
                mViewReadly = true

                removeOnGlobalLayoutListener()

                checkCanAutoPlay()
            }
        }
    }

    /**
     * Releases the shared player and removes the layout listener in case the list was never laid
     * out.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayManager.release(true)
        removeOnGlobalLayoutListener()
    }

    companion object{
        const val TAG:String = "ListenPodActivity"
    }

}
