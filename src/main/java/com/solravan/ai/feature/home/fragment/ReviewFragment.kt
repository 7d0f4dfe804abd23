/*
 * Shows a review screen with two tabs, collected words and collected lines, plus a banner and play
 * and collect buttons on each row. Requests go out through PreparationViewModel.getMyCollections
 * and ReviewViewModel.getBanner. Their results come back as flows collected in observerData, which
 * routes them by type 1 (words) or 2 (lines) into compWordRsp or compLinesRsp. isWordsLoading and
 * isLinesLoading are shared by the request helpers, the swipe-refresh handler, the language-change
 * receiver and the collector that clears them. Each row item stores its own playback and collect
 * state and the list that shows it, so late audio and collect results can redraw the right row.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.FragmentReviewBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.preparation.PreparationItemBinder
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.review.ReviewViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.widget.SeeAllListView
import com.solravan.ai.widget.WordLineSelectView
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ReviewFragment : BaseFragment<FragmentReviewBinding>() {
    /**
     * All three view models come from activityViewModels2, so flows such as likeRes and
     * textToAudio are collected here from the same instances that the requests below go through.
     */
    private val mViewModel by activityViewModels2<PreparationViewModel>()
    private val mReviewViewModel by activityViewModels2<ReviewViewModel>()
    private val mTextToAudioViewModel by activityViewModels2<TextToAudioViewModel>()

    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mReviewViewModel)
    }

    /**
     * These flags are set only by requestCollectionWordLines and requestWordLines. The
     * myCollections collector clears each one when a result of its type arrives, and the
     * language-change receiver clears both.
     */
    var isWordsLoading = false
    var isLinesLoading = false

    /**
     * The receiver is registered on the activity's LocalBroadcastManager in onCreate and
     * unregistered in onDestroy, so it spans the whole fragment lifetime and not just the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val filter = IntentFilter().apply {
                addAction("learn_language_change")
            }
            LocalBroadcastManager.getInstance(it).registerReceiver(changeReceiver, filter)
        }

    }

    /**
     * The receiver is created lazily on first registration. A language change clears the loading
     * flags first so the reload is not blocked, empties both lists, and then requests both types
     * again.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context ?: return
                intent ?: return
                when (intent.action) {
                    "learn_language_change" -> {
                        isWordsLoading = false
                        isLinesLoading = false
                        binding.wordSeeAllLl.cleanAllData()
                        binding.lineSeeAllLl.cleanAllData()
                        refreshByNormal()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()

        observerData()

        // Words is the tab selected at start. The listener that follows only loads a tab's data
        // when its list is empty, so switching back and forth does not refetch data that is
        // already shown.
        binding.rbWords.setChecked(true)
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_words) {
                activity?.startVibrator(ONE_SHOT_TIME)
                binding.saveWordCl.visibility = View.VISIBLE
                binding.linesCl.visibility = View.GONE
                // requestCollectionWordLines also returns early if a load of this type is in
                // flight, so a quick double switch sends one request.
                if (binding.wordSeeAllLl.isEmpty()) {
                    requestCollectionWordLines(1)
                }
            } else if (checkedId == R.id.rb_lines) {
                activity?.startVibrator(ONE_SHOT_TIME)
                binding.saveWordCl.visibility = View.GONE
                binding.linesCl.visibility = View.VISIBLE
                if (binding.lineSeeAllLl.isEmpty()) {
                    requestCollectionWordLines(2)
                }
            }
        }

        binding.wordsArrow.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME)
            activity?.let {
                Launch.skipUnfamiliarWordActivity(it)
            }
        }

        binding.linesArrow.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME)
            activity?.let {
                Launch.skipUnfamiliarLinesActivity(it)
            }
        }

        // The banner is always re-requested. The list refresh is skipped only when both types are
        // already loading, and then the spinner is closed at once. If just one is loading, refresh
        // still asks for both, because refresh does not check the flags.
        binding.swiperRefreshLayout.setOnRefreshListener {
            mReviewViewModel.getBanner("ReviewHome")
            if (isLinesLoading && isWordsLoading) {
                binding.swiperRefreshLayout.finishRefresh()
            } else {
                refresh()
            }
        }
        // The empty views act as retry buttons for their own type. They go through the
        // flag-guarded request, so taps during a load do nothing.
        binding.wordsEmptyView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            requestCollectionWordLines(1)
        }
        binding.linesEmptyView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            requestCollectionWordLines(2)
        }
        binding.smartReviewLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME)
            // Smart review opens the words or the lines screen depending on which tab is checked.
            // It does nothing if neither id matches.
            val checkedRadioButtonId = binding.radioGroup.checkedRadioButtonId
            if (checkedRadioButtonId == R.id.rb_words) {
                activity?.let {
                    Launch.skipWordsSmartReviewActivity(it)
                }
            } else if (checkedRadioButtonId == R.id.rb_lines) {
                activity?.let {
                    Launch.skipLinesSmartReviewActivity(it)
                }
            }
        }
    }

    /**
     * Switches a select view and its list into or out of selection mode together. The smart-review
     * entry is hidden while selecting and shown again afterwards.
     */
    private fun showSelectModel(
        show: Boolean,
        selectView: WordLineSelectView,
        listview: PreparationListView
    ) {
        selectView.changeShowMode(show)
        listview.setSelectModel(show)
        binding.smartReviewLl.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The first load fetches the banner and both collection types in the same form as a language
     * change.
     */
    override fun loadData() {
        super.loadData()
        mReviewViewModel.getBanner("ReviewHome")
        refreshByNormal()
    }

    override fun onRefresh() {
        super.onRefresh()
        refreshByNormal()
    }

    /**
     * refresh differs from refreshByNormal only in its second argument, 2 instead of 1. Neither
     * one touches the loading flags.
     */
    private fun refresh() {
        mViewModel.getMyCollections(1, 2, 1, 11)
        mViewModel.getMyCollections(2, 2, 1, 11)
    }

    private fun refreshByNormal() {
        mViewModel.getMyCollections(1, 1, 1, 11)
        mViewModel.getMyCollections(2, 1, 1, 11)
    }

    private fun observerData() {
        // Only the first banner whose position is "ReviewHome" is shown. If an OK result has no
        // such entry or a null list, the banner keeps its previous visibility. Any non-OK result
        // hides it.
        lifecycleScope.launch {
            mReviewViewModel.banner.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { bannerList ->
                            for (banner in bannerList) {
                                if (banner.position == "ReviewHome") {
                                    binding.banner.visibility = View.VISIBLE
                                    Glide.with(binding.banner).load(banner.pic)
                                        .into(binding.banner)
                                    break
                                }
                            }
                        }
                    }

                    else -> {
                        binding.banner.visibility = View.GONE
                    }
                }
            }
        }
        lifecycleScope.launch {
            // data.t pairs the item with a Boolean. On OK, collect is flipped only when that
            // Boolean is true, because collect sends the state from before the tap. For example,
            // collect=false plus a true result gives collect=true.
            mViewModel.likeRes.collect { data ->
                when (data.type) {
                    // On failure the collect flag stays unchanged; only the loading state is
                    // cleared and the row redrawn with PLAY_LOAD_COLLECT.
                    ResultType.GenericException -> {
                        val info = data.t?.first
                        if (info is DailyLessonSentItem) {
                            info.mCollectLoading = false
                            info.mSeeAllListView?.refreshData(info, PreparationItemBinder.PLAY_LOAD_COLLECT)
                        }

                    }

                    ResultType.OK -> {
                        data.t?.let {
                            val info = it.first
                            if (info is DailyLessonSentItem) {
                                if (it.second) {
                                    info.collect = !info.collect
                                }
                                info.mCollectLoading = false
                                info.mSeeAllListView?.refreshData(info, PreparationItemBinder.PLAY_LOAD_COLLECT)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            // This is the second half of playAudio's text-to-speech path. An empty or null URL
            // resets the row to stopped (0), while a URL starts playback through the list saved on
            // the item, which makes playAudio take its URL branch this time.
            mTextToAudioViewModel.textToAudio.collect { pair ->
                val info = pair.first
                if (info is DailyLessonSentItem) {
                    info.isTextToAudioLoading = false
                    info.audioUrl = pair.second
                    if (info.audioUrl.isNullOrEmpty()) {
                        info.mPlayStatus = 0
                        info.mSeeAllListView?.refreshData(info, PreparationItemBinder.PLAY_LOAD_PLAY)
                    } else {
                        info.mSeeAllListView?.let {
                            playAudio(info, it)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Every collection result closes the swipe spinner, whatever its type or outcome. That
            // is why refreshing both types closes it on whichever answer comes first.
            mViewModel.myCollections.collect { data ->
                binding.swiperRefreshLayout.finishRefresh()
                when (data.first) {
                    1 -> {
                        isWordsLoading = false
                        compWordRsp(data.second)
                    }

                    2 -> {
                        isLinesLoading = false
                        compLinesRsp(data.second)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * On OK with a list, the list is shown and bound, and then the empty view is shown again if
     * the bound list turns out empty. For example, an empty OK list leaves the empty view visible.
     * A null t skips binding and only runs that emptiness check.
     */
    private fun compWordRsp(data: Result2<List<DailyLessonSentItem>>) {
        when (data.type) {
            ResultType.OK -> {
                data.t?.let {
                    binding.wordSeeAllLl.visibility = View.VISIBLE
                    binding.wordsEmptyView.visibility = View.GONE
                    binding.wordSeeAllLl.bindData(
                        list = it,
                        playClick = { data, view ->
                            activity?.startVibrator(ONE_SHOT_TIME)
                            playAudio(data, binding.wordSeeAllLl)
                        },
                        likeClick = { data, view ->
                            activity?.startVibrator(ONE_SHOT_TIME)
                            collect(data, binding.wordSeeAllLl)
                        },
                        seeAllClick = {
                            activity?.let {
                                Launch.skipWordsCollectActivity(it)
                            }
                        },
                    )
                }
                if (binding.wordSeeAllLl.isEmpty()) {
                    binding.wordsEmptyView.visibility = View.VISIBLE
                }
            }

            // On failure, data that is already bound stays on screen. The empty or retry view
            // appears only if nothing was bound before.
            ResultType.GenericException -> {
                if (binding.wordSeeAllLl.isEmpty()) {
                    binding.wordsEmptyView.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * This mirrors compWordRsp for the lines tab, with its own list, empty view and see-all
     * target.
     */
    private fun compLinesRsp(data: Result2<List<DailyLessonSentItem>>) {
        when (data.type) {
            ResultType.OK -> {
                data.t?.let {
                    binding.lineSeeAllLl.visibility = View.VISIBLE
                    binding.linesEmptyView.visibility = View.GONE
                    binding.lineSeeAllLl.bindData(
                        list = it,
                        playClick = { data, view ->
                            activity?.startVibrator(ONE_SHOT_TIME)
                            playAudio(data, binding.lineSeeAllLl)
                        },
                        likeClick = { data, view ->
                            activity?.startVibrator(ONE_SHOT_TIME)
                            collect(data, binding.lineSeeAllLl)
                        },
                        seeAllClick = {
                            activity?.let {
                                Launch.skipLinesCollectActivity(it)
                            }
                        },
                    )
                }
                if (binding.lineSeeAllLl.isEmpty()) {
                    binding.linesEmptyView.visibility = View.VISIBLE
                }
            }

            ResultType.GenericException -> {
                if (binding.lineSeeAllLl.isEmpty()) {
                    binding.linesEmptyView.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * type 1 means words and type 2 means lines, matching the routing in the myCollections
     * collector. Any other value skips both guards, sets no flag and still sends the request.
     */
    private fun requestCollectionWordLines(type: Int) {
        if (type == 1 && isWordsLoading) return
        if (type == 2 && isLinesLoading) return
        if (type == 1) {
            isWordsLoading = true
        }
        if (type == 2) {
            isLinesLoading = true
        }
        mViewModel.getMyCollections(type, 1, 1, 11)
    }

    /**
     * This uses the same two flags as requestCollectionWordLines but keys them by the strings
     * "Words" and "Lines". A load started by either helper therefore blocks the other for that
     * type.
     */
    private fun requestWordLines(type: String, reqMethod: Int, usrId: Long? = null) {
        if (type == "Words" && isWordsLoading) return
        if (type == "Lines" && isLinesLoading) return
        if (type == "Words") {
            isWordsLoading = true
        }
        if (type == "Lines") {
            isLinesLoading = true
        }
        mReviewViewModel.getUserPracticeWSList(type, reqMethod, usrId, 10)
    }

    // mPlayStatus: 0 stopped, 1 playing, 2 paused, 3 loading
    private fun playAudio(data: DailyLessonSentItem, view: SeeAllListView) {
        // The list is stored on the item before any branch, so both the text-to-audio collector
        // and the playback callbacks can later redraw this row.
        data.mSeeAllListView = view
        if (data.audioUrl.isNullOrEmpty()) {
            //将文本转换为音频
            if (!data.isTextToAudioLoading) {
                data.isTextToAudioLoading = true
                data.mPlayStatus = 3
                view.refreshData(data, PreparationItemBinder.PLAY_LOAD_PLAY)
                // Voice settings come from the user's first role info, then the selected roles. If
                // neither has a value, voice becomes "en-US" and the style and name become "".
                // Region may stay null.
                mTextToAudioViewModel.textToAudio(
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "en-US",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.region ?: CacheManager.getSelectedRoles()?.region,
                    data.sentence ?: "",
                    data.usrId ?: 0L,
                    "practiceWS",
                    data
                )
            }
            // Playback does not start here. It starts when the converted URL arrives in the
            // textToAudio collector, which calls this method again.
            return
        }
        // Status follows the legend above: init 3, start 1, stop 0, pause 2; each change redraws
        // the row with PLAY_LOAD_PLAY.
        AudioPlayManager.playAudio2(data.audioUrl, object : AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                data.mPlayStatus = 3
                view.refreshData(data, PreparationItemBinder.PLAY_LOAD_PLAY)
            }

            override fun onPlayStart() {
                data.mPlayStatus = 1
                view.refreshData(data, PreparationItemBinder.PLAY_LOAD_PLAY)
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                data.mPlayStatus = 0
                view.refreshData(data, PreparationItemBinder.PLAY_LOAD_PLAY)
            }

            override fun onPlayPause() {
                data.mPlayStatus = 2
                view.refreshData(data, PreparationItemBinder.PLAY_LOAD_PLAY)
            }
        })
    }

    /**
     * The item is sent as Lines when it belongs to the line list and as Words otherwise. It
     * carries the current collect value, which the likeRes collector flips on success.
     */
    private fun collect(data: DailyLessonSentItem, view: SeeAllListView) {
        data.mSeeAllListView = view
        val letters: Letters = if (view == binding.lineSeeAllLl) Lines(
            content = data.sentence ?: "",
            translateContent = data.translateSentence ?: "",
            isCollect = data.collect
        ) else Words(
            content2 = data.sentence ?: "",
            translateContent2 = data.translateSentence ?: "",
            isCollect2 = data.collect
        )
        // The item itself is passed to toggleCollect next to the request. likeRes returns it as
        // the pair's first value, and that is how the result finds the row to update.
        val req = LikeReq(letters, data.id)
        mViewModel.toggleCollect(data, req)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }
        // AudioPlayManager.release(true) is called when the fragment is destroyed, which ends
        // playback started from this screen.
        AudioPlayManager.release(true)
    }

}
