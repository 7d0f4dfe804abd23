/*
 * Shows a paged list of the user's saved practice words or lines, chosen by the subclass through
 * getRequestType. The user can pull to refresh, load more, play audio, toggle collect and delete
 * rows in a select mode. Requests go out through the view models, and results come back on flows
 * collected in observerData, which decides whether a page replaces or extends the list and when
 * the empty view shows. Each item stores the list view it came from in mListView, so audio,
 * synthesis and collect results redraw the right row. isWordsLoading is set before every list
 * request and cleared on each list result.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.DeleteUserPracticeReq
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.ActivityUnfamiliarWordLineBaseBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.widget.WordLineSelectView
import kotlinx.coroutines.launch

/**
 * Subclasses provide the title, the error text and the type string sent with every list request.
 * The same type string also picks Words or Lines when reading results and when building collect
 * requests.
 */
abstract class BaseUnfamiliarWordLineActivity :
    BaseActivity<ActivityUnfamiliarWordLineBaseBinding>() {
    private var isWordsLoading: Boolean = false
    private val mViewModel by viewModels2<PreparationViewModel>()
    private val mReviewViewModel by viewModels2<ReviewViewModel>()
    private val mTextToAudioViewModel by viewModels2<TextToAudioViewModel>()

    abstract fun getUnfamiliarTitle(): String
    abstract fun getErrorDes(): String
    abstract fun getRequestType(): String

    /**
     * Only the review view model is returned here, even though the preparation and text-to-audio
     * view models are also used by this screen.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mReviewViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.chooseTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            showSelectModel(
                true,
                binding.wordChooseView,
                binding.wordsListView
            )
        }

        binding.cancelTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            showSelectModel(
                false,
                binding.wordChooseView,
                binding.wordsListView
            )
        }
        binding.closeImg.setOnClickListener {
            finish()
        }
        binding.titleTv.text = getUnfamiliarTitle()
        binding.errorTv.text = getErrorDes()
        // Four blocks are passed: the first enters select mode, the second toggles select-all, the
        // third does nothing, and the fourth deletes the selected rows.
        binding.wordChooseView.setClickBlock({
            showSelectModel(
                true,
                binding.wordChooseView,
                binding.wordsListView
            )
        }, {
            // When the flag is false every row is selected; otherwise every row is unselected.
            if (!it) {
                binding.wordsListView.selectAllData()
            } else {
                binding.wordsListView.unSelectAllData()
            }
        }, {

        }, {
            // Rows without a usrId are skipped, so the request can carry fewer ids than rows
            // selected, and no request is sent if none remain. The selected rows, list view and
            // choose view travel inside the request so the delete result can remove those rows and
            // leave select mode.
            val list = binding.wordsListView.getDeleteList().toList()
            val ids = ArrayList<Long>()
            list.forEach {
                it.usrId?.let { it1 -> ids.add(it1) }
            }
            if (ids.isNotEmpty()) {
                mReviewViewModel.deleteUserPracticeWS(
                    DeleteUserPracticeReq(
                        ids,
                        binding.wordsListView,
                        list,
                        binding.wordChooseView
                    )
                )
            }
        })

        binding.wordsEmptyView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Tapping the empty view retries with reqMethod 1 and passes the last row's usrId,
            // which is null when the list holds nothing.
            requestWordLines(getRequestType(), 1, binding.wordsListView.getLastItem()?.usrId)
        }

        binding.swiperRefreshLayout.setOnRefreshListener {
            // A refresh that starts while a list request is in flight is closed at once instead of
            // sending a second request.
            if (isWordsLoading) {
                binding.swiperRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            refresh()
        }

        binding.swiperRefreshLayout.setEnableLoadMore(true)
        // reqMethod 3 marks a load-more, and the last row's usrId is sent with it.
        binding.swiperRefreshLayout.setOnLoadMoreListener {
            requestWordLines(getRequestType(), 3, binding.wordsListView.getLastItem()?.usrId)
        }

        observerData()

        // The first load uses reqMethod 1, so its result closes neither the refresh nor the
        // load-more indicator, and it replaces the whole list.
        refreshByNormal()
    }

    private fun observerData() {
        lifecycleScope.launch {
            // Each emission is a triple of request type, reqMethod and result. Whatever the
            // outcome, the loading flag is cleared, and the refresh or load-more indicator is
            // closed when reqMethod is 2 or 3.
            mReviewViewModel.wordLines.collect { date ->
                isWordsLoading = false
                when (date.second) {
                    2 -> binding.swiperRefreshLayout.finishRefresh()
                    3 -> binding.swiperRefreshLayout.finishLoadMore()
                }
                when (date.third.type) {
                    ResultType.OK -> {
                        // The type string picks which field of the result holds the rows; any
                        // other type gives an empty list, which takes the empty path below.
                        val list = if (date.first == "Words") {
                            date.third.t?.Words
                        } else if (date.first == "Lines") {
                            date.third.t?.Lines

                        } else {
                            emptyList()
                        }
                        // A null field stops here, after the indicators were closed, leaving the
                        // list and the views as they were.
                        if (list == null) return@collect

                        // An empty load-more page keeps the rows already shown. Any other empty
                        // page clears the list, and the empty view shows once nothing is loaded.
                        if (list.isEmpty()) {
                            if (date.second != 3) {
                                binding.wordsListView.refreshAllData(
                                    DailyLessonSentList(list = list, view = binding.wordsListView),
                                    { item, view ->
                                        startVibrator(ONE_SHOT_TIME)
                                        playAudio(item, view)
                                    }, { item, view ->
                                        startVibrator(ONE_SHOT_TIME)
                                        collect(item, view)
                                    }, {
                                        binding.wordChooseView.setSelectAllStatus(it.toInt())
                                    })
                            }
                            // Showing the empty view also leaves select mode and hides both choose
                            // and cancel, since there is nothing to select.
                            if (binding.wordsListView.isEmpty()) {
                                binding.wordsEmptyView.visibility = View.VISIBLE
                                binding.wordsListView.visibility = View.GONE

                                showSelectModel(
                                    false,
                                    binding.wordChooseView,
                                    binding.wordsListView
                                )
                                binding.chooseTv.visibility = View.GONE
                                binding.cancelTv.visibility = View.GONE
                            }
                            return@collect
                        }

                        // From here the page has rows: the list is shown and choose is offered,
                        // with cancel hidden until select mode starts.
                        binding.wordsEmptyView.visibility = View.GONE
                        binding.wordsListView.visibility = View.VISIBLE

                        binding.chooseTv.visibility = View.VISIBLE
                        binding.cancelTv.visibility = View.GONE

                        // Anything but a load-more replaces the whole list
                        if (date.second != 3) {
                            // Select mode is left before the data is replaced, so a refresh or
                            // first load always ends with select mode off.
                            showSelectModel(
                                false,
                                binding.wordChooseView,
                                binding.wordsListView
                            )

                            binding.wordsListView.refreshAllData(
                                DailyLessonSentList(list = list, view = binding.wordsListView),
                                { item, view ->
                                    startVibrator(ONE_SHOT_TIME)
                                    playAudio(item, view)
                                }, { item, view ->
                                    startVibrator(ONE_SHOT_TIME)
                                    collect(item, view)
                                }, {
                                    binding.wordChooseView.setSelectAllStatus(it.toInt())
                                })
                            return@collect
                        }
                        // A load-more page appends through bindData with the same three callbacks:
                        // play audio, toggle collect, and a value converted with toInt and passed
                        // to setSelectAllStatus.
                        binding.wordsListView.bindData(
                            DailyLessonSentList(list = list, view = binding.wordsListView),
                            { item, view ->
                                startVibrator(ONE_SHOT_TIME)
                                playAudio(item, view)
                            }, { item, view ->
                                startVibrator(ONE_SHOT_TIME)
                                collect(item, view)
                            }, {
                                binding.wordChooseView.setSelectAllStatus(it.toInt())
                            })
                    }

                    // On failure the current rows stay; the empty view appears only if nothing was
                    // loaded before.
                    ResultType.GenericException -> {
                        if (binding.wordsListView.isEmpty()) {
                            binding.wordsEmptyView.visibility = View.VISIBLE
                            binding.wordsListView.visibility = View.GONE

                            binding.chooseTv.visibility = View.GONE
                            binding.cancelTv.visibility = View.GONE
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // The first part of the result is the item that was toggled. Its collect
                        // flag flips only when the second part is true, and the loading flag is
                        // cleared either way before the row is redrawn with code 2.
                        val data = it.t?.first as? DailyLessonSentItem
                        data?.apply {
                            if (it.t?.second == true) {
                                collect = !collect
                            }
                            mCollectLoading = false
                            mListView?.refreshData(this, 2)
                        }
                    }

                    // A failed toggle leaves the collect flag unchanged, but still clears the
                    // loading flag and redraws the row.
                    ResultType.GenericException -> {
                        (it.t?.first as? DailyLessonSentItem)?.apply {
                            mCollectLoading = false
                            mListView?.refreshData(this, 2)
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            // Synthesis results carry the item and a URL.
            mTextToAudioViewModel.textToAudio.collect {
                (it.first as? DailyLessonSentItem)?.apply {
                    isTextToAudioLoading = false
                    audioUrl = it.second
                    // With a URL, playAudio runs again and now takes the playing branch because
                    // audioUrl is set. Without one, the row goes back to status 0 and is redrawn.
                    if (!audioUrl.isNullOrEmpty()) {
                        mListView?.let { listView ->
                            playAudio(this, listView)
                        }
                    } else {
                        mPlayStatus = 0
                        mListView?.refreshData(this, 1)
                    }
                }
            }
        }
        lifecycleScope.launch {
            mReviewViewModel.deleteUserPracticeWS.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // Rows are removed only when the result reports delete as true. Any other
                        // result leaves the list and select mode as they were.
                        if (it.second.t?.delete == true) {
                            // 删除数据
                            it.first.mOriginDataList?.apply {
                                it.first.mListView?.deleteDataList(this)
                            }

                            // 退出选择模式
                            it.first.mChooseView?.let { chooseView ->
                                it.first.mListView?.let { listView ->
                                    showSelectModel(
                                        false,
                                        chooseView,
                                        listView
                                    )
                                }
                            }
                            // After the delete the list may be empty; in that case the empty view
                            // replaces it and both choose and cancel are hidden.
                            if (binding.wordsListView.isEmpty()) {
                                binding.wordsEmptyView.visibility = View.VISIBLE
                                binding.wordsListView.visibility = View.GONE

                                showSelectModel(
                                    false,
                                    binding.wordChooseView,
                                    binding.wordsListView
                                )
                                binding.chooseTv.visibility = View.GONE
                                binding.cancelTv.visibility = View.GONE
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Keeps the select view, the list's select mode and the choose and cancel buttons in step.
     * Showing reveals the select view and cancel and hides choose; hiding does the reverse.
     */
    fun showSelectModel(
        show: Boolean,
        selectView: WordLineSelectView,
        listview: PreparationListView
    ) {
        selectView.changeShowMode(show)
        listview.setSelectModel(show)
        selectView.visibility = if (show) View.VISIBLE else View.GONE
        binding.chooseTv.visibility = if (show) View.GONE else View.VISIBLE
        binding.cancelTv.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun refresh() {
        // reqMethod 2 marks a pull-to-refresh, so its result closes the refresh indicator; no
        // usrId is sent.
        requestWordLines(getRequestType(), 2, null)
    }

    private fun refreshByNormal() {
        requestWordLines(getRequestType(), 1, null)
    }

    /**
     * Every list load sets the loading flag and asks for 10 rows. The flag is cleared only when a
     * result arrives on wordLines.
     */
    private fun requestWordLines(type: String, reqMethod: Int, usrId: Long? = null) {
        isWordsLoading = true
        mReviewViewModel.getUserPracticeWSList(type, reqMethod, usrId, 10)
    }

    /**
     * The item keeps the list view so later callbacks can redraw it. Play status values set here
     * are 3 while preparing or synthesizing, 1 while playing, 2 when paused and 0 when stopped.
     */
    fun playAudio(data: DailyLessonSentItem, view: PreparationListView) {
        data.mListView = view
        if (!data.audioUrl.isNullOrEmpty()) {
            AudioPlayManager.playAudio2(data.audioUrl,
                object : AudioPlayManager.PlayListener {
                    override fun onPlayInit() {
                        data.mPlayStatus = 3
                        view.refreshData(data, 1)
                    }

                    override fun onPlayStart() {
                        data.mPlayStatus = 1
                        view.refreshData(data, 1)
                    }

                    override fun onPlayStop(isAutoPlay: Boolean) {
                        data.mPlayStatus = 0
                        view.refreshData(data, 1)
                    }

                    override fun onPlayPause() {
                        data.mPlayStatus = 2
                        view.refreshData(data, 1)
                    }
                },
            )
        } else {
            // No audio yet: synthesize it from the sentence first
            if (data.isTextToAudioLoading == false) {
                // The check passes only when the flag is exactly false, so a second synthesis
                // request for the same item is blocked until the result comes back.
                data.isTextToAudioLoading = true
                data.mPlayStatus = 3
                view.refreshData(data, 1)
                // Voice settings come first from the user's first role info, then from the
                // selected roles. If both are missing, the voice falls back to en-US and the style
                // and name fall back to empty text, while region has no final fallback. A missing
                // sentence becomes empty text, and a missing usrId becomes 0.
                mTextToAudioViewModel.textToAudio(
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voice
                        ?: "en-US",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle
                        ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName
                        ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.region
                        ?: CacheManager.getSelectedRoles()?.region,
                    data.sentence ?: "",
                    data.usrId ?: 0L,
                    "practiceWS",
                    data
                )
            }
        }

    }

    fun collect(data: DailyLessonSentItem, view: PreparationListView) {
        data.mListView = view
        // Getting the type again picks Words or Lines. Both carry the sentence, the translation
        // and the current collect flag, with missing text sent as empty.
        val letters = if (getRequestType() == "Words") {
            Words(
                data.sentence ?: "",
                data.translateSentence ?: "",
                data.collect
            )
        } else {
            Lines(
                data.sentence ?: "",
                data.translateSentence ?: "",
                data.collect
            )
        }
        // The flag is not flipped here. The likeRes collector flips it only after a successful
        // result, so the request carries the state from before the toggle.
        mViewModel.toggleCollect(
            data,
            LikeReq(
                letters,
                data.id
            )
        )
    }
}
