/*
 * Shows the user's saved words and saved lines as two paged lists on tabs, with pull-to-refresh,
 * load-more, a mask toggle, audio playback and un-collecting. Each list request goes out through
 * requestWordLines, which sets a per-type loading flag and asks PreparationViewModel for a page.
 * The answer comes back on the myCollections flow tagged with the list type and request method,
 * and observerData clears the flag, fills or appends the matching list and moves that list's page
 * counter. Play and collect taps store the list view on the item first, so the async results on
 * textToAudio and likeRes can redraw or remove the right row.
 */
package com.solravan.ai.feature.review.collect

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.ActivityWordLinesCollectBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.review.ReviewViewModel
import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.widget.WordLineSelectView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The two lists are fully separate: each has its own page counter, loading flag, empty view and
 * list view, and the type argument 1 or 2 selects which one a request or result belongs to.
 */
@AndroidEntryPoint
class WordLinesCollectActivity :
    Hilt_WordLinesCollectActivity<ActivityWordLinesCollectBinding>() {

    /**
     * Serves both the collection pages and the collect toggles; its flows are collected in
     * observerData.
     */
    private val mViewModel by viewModels2<PreparationViewModel>()
    /**
     * Declared here and returned from getViewModels; nothing else in this class calls it.
     */
    private val mReviewViewModel by viewModels2<ReviewViewModel>()
    /**
     * Turns a sentence into an audio URL when an item has none yet; results come back on
     * textToAudio.
     */
    private val mTextToAudioViewModel: TextToAudioViewModel by viewModels2()

    /**
     * Page size sent with every collection request, for both words and lines.
     */
    private val mPageSize = 20

    /**
     * Page to ask for on the next load-more of words; it starts at 1, is set to 2 after a normal
     * load or refresh, and goes up by one after each load-more.
     */
    var mCurrentWordPage = 1
    var mCurrentLinesPage = 1 // 下一次请求的页码（刷新或普通加载成功后置为2）

    /**
     * The value is copied into every newly loaded item and pushed to both lists when it changes,
     * so rows added later match the current mask.
     */
    var mEyeStatus = 0 // 0，显示翻译；1，遮罩翻译；2，遮罩单词

    /**
     * Set in requestWordLines and cleared only when an OK or GenericException result for that type
     * arrives; while set, further requests of that type are dropped.
     */
    var isWordsLoading = false // 是否在请求单词数据
    var isLinesLoading = false // 是否在请求句子数据


    /**
     * Sizes the centre title so it leaves the same space on each side as the mask button takes on
     * the right, which keeps the title centred however wide the button's text gets.
     */
    private val mOnGlobalLayoutListener: OnGlobalLayoutListener = object : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Before the first layout pass both widths can be 0, so the listener waits and stays
            // registered until a pass gives real sizes.
            if (binding.maskLl.width > 0 && binding.title.width > 0) { // 宽度准备好了，才完成"单词 / 句子"布局的宽度计算
                val parentLayoutWidth = binding.root.width
                val maskLlWidth = binding.maskLl.width
                val maskLlLayoutParams: MarginLayoutParams? =
                    binding.maskLl.layoutParams as? MarginLayoutParams
                // Example: root 1080 px, mask button 200 px, right margin 40 px gives 1080 - 2 *
                // (200 + 40) = 600 px for the title.
                val finalTitleWidth =
                    parentLayoutWidth - 2 * (maskLlWidth + (maskLlLayoutParams?.rightMargin ?: 0))
                val titleLayoutParams = binding.title.layoutParams
                titleLayoutParams.width = finalTitleWidth
                binding.title.layoutParams = titleLayoutParams

                // Width is set once per registration; the mask click re-registers the listener
                // when the button's text changes.
                removeGlobalLayoutListener()
            }
        }
    }

    /**
     * Only mReviewViewModel is handed to the base class; mViewModel and mTextToAudioViewModel are
     * not in this list.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf<BaseViewModel>(mReviewViewModel)
    }

    private fun addGlobalLayoutListener() {
        binding.maskLl.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun removeGlobalLayoutListener() {
        binding.maskLl.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstance: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return super.initVariables(savedInstance, isFromOnNewIntent)
    }

    /**
     * Wires the back button, mask toggle, tabs, refresh and load-more, and the empty-view retries,
     * then starts the flow collectors; the first data request comes later from loadData.
     */
    override fun initViews(savedInstance: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }

        // Each tap moves the mask one step, 0 to 1 to 2 and back to 0, updates the label and eye
        // icon, and applies the new state to both lists, including the hidden one.
        binding.maskLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            when (mEyeStatus) {
                0 -> { // 切换到“显示单词”
                    mEyeStatus = 1;

                    binding.tvTranslate.text = resources.getString(R.string.pp_mask_translate)
                    binding.icEye.setImageResource(R.drawable.ic_eye_hide)
                }

                1 -> { // 切换到“隐藏单词”
                    mEyeStatus = 2;

                    binding.tvTranslate.text = resources.getString(R.string.pp_mask_word)
                    binding.icEye.setImageResource(R.drawable.ic_eye_hide)
                }

                2 -> { // 切换到“显示翻译”
                    mEyeStatus = 0;

                    binding.tvTranslate.text = resources.getString(R.string.pp_translate);
                    binding.icEye.setImageResource(R.drawable.ic_eye_show)
                }
            }

            // The label text changes the mask button's width, so the listener is removed and added
            // again to measure and resize the title after the next layout; removing first keeps it
            // from being registered twice.
            removeGlobalLayoutListener()
            addGlobalLayoutListener()

            binding.wordCollectList.changeMaskStatus(mEyeStatus)
            binding.lineCollectList.changeMaskStatus(mEyeStatus)
        }

        observerData()

        // Checked before the listener is set, so this first check neither vibrates nor sends a
        // request.
        binding.rbWords.isChecked = true
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_words) {
                startVibrator(ONE_SHOT_TIME)

                binding.saveWordCl.visibility = View.VISIBLE
                binding.linesCl.visibility = View.GONE

                // A tab loads page 1 only when its list has no rows, so going back to a tab that
                // already has data keeps what it has.
                if (binding.wordCollectList.isEmpty()) {
                    requestWordLines(1, 1, 1)
                }
            } else if (checkedId == R.id.rb_lines) {
                startVibrator(ONE_SHOT_TIME)

                binding.saveWordCl.visibility = View.GONE
                binding.linesCl.visibility = View.VISIBLE

                if (binding.lineCollectList.isEmpty()) {
                    requestWordLines(2, 1, 1)
                }
            }
        }

        binding.swiperRefreshLayout.setOnRefreshListener {
            // Stops the spinner only when both lists are already loading; if just one is, refresh
            // still runs and the guard in requestWordLines drops that type's request, so only the
            // other list reloads.
            if (isLinesLoading && isWordsLoading) {
                binding.swiperRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }

            refresh()
        }
        binding.swiperRefreshLayout.setEnableLoadMore(true)
        // Load-more acts only on the visible tab and asks for that list's stored next page.
        binding.swiperRefreshLayout.setOnLoadMoreListener {
            if (binding.radioGroup.checkedRadioButtonId == R.id.rb_words) {
                // While a request is pending, the spinner is stopped here and the request below
                // returns at once because of the loading flag.
                if (isWordsLoading) binding.swiperRefreshLayout.finishLoadMore()
                requestWordLines(1, 3, mCurrentWordPage)
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.rb_lines) {
                if (isLinesLoading) binding.swiperRefreshLayout.finishLoadMore()
                requestWordLines(2, 3, mCurrentLinesPage)
            }
        }

        binding.wordsEmptyView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Retries from page 1.
            requestWordLines(1, 1, 1)
        }
        // Same retry for lines: a page-1 normal load.
        binding.linesEmptyView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            requestWordLines(2, 1, 1)
        }
    }

    /**
     * Puts one list and its selection bar into or out of select mode together.
     */
    private fun showSelectModel(
        show: Boolean,
        selectView: WordLineSelectView,
        listview: PreparationListView
    ) {
        selectView.changeShowMode(show)
        listview.setSelectModel(show)
    }

    /**
     * Runs the first load of both lists; on first start both page counters are 1.
     */
    override fun loadData() {
        super.loadData()

        refreshByNormal()
    }

    /**
     * Pull-to-refresh asks both lists for page 1 with method 2, so each result replaces its list
     * and resets the page counter to 2.
     */
    private fun refresh() {
        requestWordLines(1, 2, 1)
        requestWordLines(2, 2, 1)
    }

    /**
     * Uses the stored counters as the page numbers, yet method 1 results replace the list and set
     * the counter to 2; for example, with mCurrentWordPage at 4, page 4 replaces the word list.
     */
    private fun refreshByNormal() {
        requestWordLines(1, 1, mCurrentWordPage)
        requestWordLines(2, 1, mCurrentLinesPage)
    }

    /**
     * Starts three collectors in lifecycleScope: collection pages, collect toggles and
     * text-to-audio results.
     */
    private fun observerData() {
        lifecycleScope.launch {
            mViewModel.myCollections
                .collect {
                    // The refresh or load-more spinner stops first, whatever the result type, so a
                    // failed request also ends it.
                    when (it.third) {
                        2 -> { //下拉刷新
                            binding.swiperRefreshLayout.finishRefresh()
                        }

                        3 -> { //上拉加载更多
                            binding.swiperRefreshLayout.finishLoadMore()
                        }
                    }

                    // Only OK and GenericException clear the loading flag; any other result type
                    // leaves the flag set, and later requests of that type are dropped.
                    when (it.second.type) {
                        ResultType.OK -> {
                            when (it.first) {
                                1 -> {
                                    isWordsLoading = false

                                    // A null payload on OK changes nothing but the loading flag.
                                    it.second.t?.let { list ->
                                        if (list.isEmpty() && it.third != 2) {
                                            // An empty page from a normal load or load-more keeps
                                            // any rows already shown and does not advance the page;
                                            // the empty view appears only when the list has no rows.
                                            if (binding.wordCollectList.isEmpty()) {
                                                binding.wordsEmptyView.visibility = View.VISIBLE
                                                binding.wordCollectList.visibility = View.GONE
                                            }
                                        } else {
                                            // Reached with a non-empty page or with any refresh;
                                            // an empty refresh result shows the empty view and
                                            // clears the list below.
                                            binding.wordsEmptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                                            binding.wordCollectList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

                                            // New items take the current mask state, so a page
                                            // loaded after a toggle matches the rows already
                                            // shown.
                                            list.forEach { item ->
                                                item.mMaskStatus = mEyeStatus
                                            }

                                            // Load-more appends the page with bindData; normal
                                            // load and refresh replace all rows with
                                            // refreshAllData.
                                            if (it.third == 3) { // 上拉加载更多
                                                mCurrentWordPage++
                                                binding.wordCollectList.bindData(
                                                    DailyLessonSentList(list = list, view = binding.wordCollectList),
                                                    { data, btnView ->
                                                        startVibrator(ONE_SHOT_TIME)
                                                        playAudio(data, btnView);
                                                    },
                                                    { data, arCollectView ->
                                                        startVibrator(ONE_SHOT_TIME); collect(
                                                        data,
                                                        arCollectView
                                                    ) },
                                                    { value -> value.toInt() })
                                            } else { // 下拉刷新或普通加载
                                                // After a replace, page 1 is what the list shows, so
                                                // the next load-more asks for page 2.
                                                mCurrentWordPage = 2

                                                binding.wordCollectList.refreshAllData(
                                                    DailyLessonSentList(list = list, view = binding.wordCollectList),
                                                    { data, btnView ->
                                                        startVibrator(ONE_SHOT_TIME)
                                                        playAudio(data, btnView);
                                                    },
                                                    { data, arCollectView ->
                                                        startVibrator(ONE_SHOT_TIME); collect(
                                                        data,
                                                        arCollectView
                                                    ) },
                                                    { value -> value.toInt() })
                                            }
                                        }
                                    }
                                }

                                // Same handling as words, using the lines list, empty view, flag
                                // and page counter.
                                2 -> {
                                    isLinesLoading = false

                                    it.second.t?.let { list ->
                                        if (list.isEmpty() && it.third != 2) {
                                            if (binding.lineCollectList.isEmpty()) {
                                                binding.linesEmptyView.visibility = View.VISIBLE
                                                binding.lineCollectList.visibility = View.GONE
                                            }
                                        } else {
                                            binding.linesEmptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                                            binding.lineCollectList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

                                            list.forEach { item ->
                                                item.mMaskStatus = mEyeStatus
                                            }

                                            if (it.third == 3) { // 上拉加载更多
                                                mCurrentLinesPage++
                                                binding.lineCollectList.bindData(
                                                    DailyLessonSentList(list = list, view = binding.lineCollectList),
                                                    { data, btnView ->
                                                        startVibrator(ONE_SHOT_TIME)
                                                        playAudio(data, btnView);
                                                    },
                                                    { data, arCollectView ->
                                                        startVibrator(ONE_SHOT_TIME); collect(
                                                        data,
                                                        arCollectView
                                                    ) },
                                                    { value -> value.toInt() })
                                            } else {
                                                mCurrentLinesPage = 2;

                                                binding.lineCollectList.refreshAllData(
                                                    DailyLessonSentList(list = list, view = binding.lineCollectList),
                                                    { data, btnView ->
                                                        startVibrator(ONE_SHOT_TIME)
                                                        playAudio(data, btnView);
                                                    },
                                                    { data, arCollectView ->
                                                        startVibrator(ONE_SHOT_TIME); collect(
                                                        data,
                                                        arCollectView
                                                    ) },
                                                    { value -> value.toInt() })
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // On failure, existing rows stay and the empty view, whose tap retries
                        // page 1, appears only if the list has no rows.
                        ResultType.GenericException -> {
                            when (it.first) {
                                1 -> {
                                    isWordsLoading = false

                                    if (binding.wordCollectList.isEmpty()) {
                                        binding.wordsEmptyView.visibility = View.VISIBLE
                                        binding.wordCollectList.visibility = View.GONE
                                    }
                                }

                                2 -> {
                                    isLinesLoading = false

                                    if (binding.lineCollectList.isEmpty()) {
                                        binding.linesEmptyView.visibility = View.VISIBLE
                                        binding.lineCollectList.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
        }

        // The result pairs the tapped item with a flag telling whether the server took the toggle;
        // the item reaches it through toggleCollect in collect.
        lifecycleScope.launch {
            mViewModel.likeRes
                .collect {
                    when (it.type) {
                        ResultType.OK -> {
                            it.t?.let { pair ->
                                (pair.first as? DailyLessonSentItem)?.let {
                                    // second set means the server accepted the toggle, so the
                                    // local flag flips. Otherwise the flag is kept, the loading
                                    // state is cleared and the row redrawn.
                                    if (pair.second) {
                                        it.collect = !it.collect
                                    }
                                    it.mCollectLoading = false
                                    // A row no longer collected leaves the list; a collected row
                                    // is redrawn with 2, the code this class uses for
                                    // collect-state redraws, while playback redraws use 1.
                                    if (!it.collect) {
                                        it.mListView?.removeData(it)
                                    } else {
                                        it.mListView?.refreshData(it, 2)
                                    }

                                    // A null list view is treated as empty; only the empty view is
                                    // shown here, and the list's own visibility is left as it is.
                                    if (it.mListView?.isEmpty() ?: true) {
                                        if (it.mListView == binding.wordCollectList) {
                                            binding.wordsEmptyView.visibility = View.VISIBLE
                                        } else if (it.mListView == binding.lineCollectList) {
                                            binding.linesEmptyView.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }

                        // A failed toggle keeps the collect flag as it was and only clears the
                        // spinner on that row.
                        ResultType.GenericException -> {
                            it.t?.first.let {
                                (it as? DailyLessonSentItem)?.let {
                                    it.mCollectLoading = false;
                                    it.mListView?.refreshData(it, 2);
                                }
                            }
                        }

                        else -> {}
                    }
                }
        }

        // Each result carries the item that asked for audio and the URL made for it.
        lifecycleScope.launch {
            mTextToAudioViewModel.textToAudio
                .collect {
                    // The URL is stored on the item, so later taps play it directly without
                    // another text-to-audio request.
                    if (it.first is DailyLessonSentItem) {
                        (it.first as DailyLessonSentItem).let { data ->
                            data.isTextToAudioLoading = false
                            data.audioUrl = it.second

                            // With a URL, playback starts at once through playAudio, using the
                            // list stored on the item when it was tapped.
                            if (!data.audioUrl.isNullOrEmpty()) {
                                data.mListView?.let { it2 ->
                                    playAudio(
                                        data,
                                        it2
                                    )
                                }
                            } else {
                                // No URL came back, so the row returns from loading (3) to stopped
                                // (0).
                                data.mPlayStatus = 0
                                data.mListView?.refreshData(data, 1)
                            }
                        }
                    }
                }
        }
    }

    /**
     * 请求收藏列表：type 1 单词，2 句子；reqMethod 1 普通加载，2 下拉刷新，3 上拉加载更多
     */
    private fun requestWordLines(type: Int, reqMethod: Int, currentPageKey: Int) {
        // One request per list type at a time: a second request of the same type, even a refresh,
        // returns here while the first is pending.
        if (type == 1 && isWordsLoading) return;
        if (type == 2 && isLinesLoading) return;

        if (type == 1) {
            isWordsLoading = true
        }

        if (type == 2) {
            isLinesLoading = true
        }

        // Page size is always mPageSize; the type and method come back with the result so
        // observerData can route and apply it.
        mViewModel.getMyCollections(type, reqMethod, currentPageKey, mPageSize)
    }

    /**
     * 播放音频
     */
    fun playAudio(data: DailyLessonSentItem, view: PreparationListView) {
        // Stored so the text-to-audio result, which has only the item, can find the list to redraw
        // and play on.
        data.mListView = view

        // Play status codes used here: 3 loading, 1 playing, 2 paused, 0 stopped; each change
        // redraws the row with code 1.
        if (!data.audioUrl.isNullOrEmpty()) {
            AudioPlayManager.playAudio2(
                data.audioUrl,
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
        } else if (!data.isTextToAudioLoading) {
            // The flag makes repeat taps during the request do nothing; it is cleared when the
            // textToAudio result arrives.
            data.isTextToAudioLoading = true

            data.mPlayStatus = 3
            view.refreshData(data, 1)

            // Voice settings come from the cached user's first role info, falling back to the
            // selected roles; the voice defaults to "en-US", and style and voice name default to
            // an empty string. The item goes last so the result can be matched to it.
            mTextToAudioViewModel.textToAudio(
                CacheManager.getUser()?.theLangFirstRoleInfo?.voice
                    ?: "en-US", CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle
                    ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName
                    ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                CacheManager.getUser()?.theLangFirstRoleInfo?.region
                    ?: CacheManager.getSelectedRoles()?.region, data.sentence ?: "",
                data.usrId ?: 0L,
                "practiceWS",
                data
            )
        }
    }

    /**
     * 收藏
     */
    fun collect(data: DailyLessonSentItem, view: PreparationListView) {
        // Stored so the likeRes handler can remove or redraw this row in the right list.
        data.mListView = view

        // The payload type follows the list: Words for the word list, Lines otherwise; it carries
        // the sentence, its translation, the current collect flag and the item id.
        val likeReq: LikeReq = LikeReq(
            if (view == binding.wordCollectList) {

                Words(
                    data.sentence ?: "",
                    data.translateSentence ?: "", data.collect
                )
            } else {

                Lines(
                    data.sentence ?: "",
                    data.translateSentence ?: "", data.collect
                )
            }, data.id
        )

        // Only sends the toggle; the item's collect flag changes later, in the likeRes collector,
        // and only if the server accepted it.
        mViewModel.toggleCollect(data, likeReq)
    }

    /**
     * Releases the shared audio player so playback does not go on after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()

        AudioPlayManager.release(true);
        // Removes the layout listener in case it never got real widths and is still registered.
        removeGlobalLayoutListener();
    }
}
