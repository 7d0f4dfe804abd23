/*
 * Shows a paged list of the user's collected sentences, lets the user un-collect them and plays
 * each one aloud; subclasses supply the title, the empty-state text and the collection type. Pages
 * are requested from PreparationViewModel, and results come back through the myCollections flow,
 * which binds them into the list with play and collect callbacks. Collect taps go out through
 * toggleCollect and return on likeRes. Play taps either play a stored audio URL or ask
 * TextToAudioViewModel for one, whose answer re-enters playAudio. Per-item fields (mListView,
 * mCollectLoading, mPlayStatus, isTextToAudioLoading) carry state between these round trips, and
 * mCurrentPage carries the paging position.
 */
package com.solravan.ai.feature.review.collect

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.ActivityCollectBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.widget.PreparationListView
import kotlinx.coroutines.launch

abstract class BaseCollectActivity : BaseActivity<ActivityCollectBinding>() {

    /**
     * 0：默认 1：翻译遮罩 2：单词遮罩
     */
    private var mEyeStatus = 0
    private val mViewModel: PreparationViewModel by viewModels2()
    private val mTextToAudioViewModel: TextToAudioViewModel by viewModels2()
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    abstract fun getTitleString(): String

    abstract fun getEmptyString(): String

    /**
     * When this returns 1, collect sends a Words body and any other value sends Lines; it is also
     * the first argument of getMyCollections.
     */
    abstract fun getCollectionsType(): Int

    /**
     * Starts at 1 and is only incremented after an OK result with a non-empty list. The next
     * load-more or retry therefore asks for the following page, while a failed or empty page is
     * requested again unchanged.
     */
    var mCurrentPage = 1
    private val mPageSize = 20
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets the title width to the root width minus twice the mask control's width plus its right
     * margin, reserving equal space on both sides. For example, root 1080, mask 200 and margin 30
     * give 1080 − 2 × 230 = 620. The listener waits until both views have a non-zero width, then
     * removes itself, so each registration applies one resize.
     */
    private val mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.maskLl.width > 0 && binding.title.width > 0) {
                    val w =
                        binding.root.width - (binding.maskLl.width + ((binding.maskLl.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) * 2
                    binding.title.layoutParams.apply {
                        width = w
                        binding.title.layoutParams = this
                    }
                    removeGlobalLayoutListener()
                }
            }
        }

    private fun addGlobalLayoutListener() {
        binding.maskLl.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun removeGlobalLayoutListener() {
        binding.maskLl.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        // Each tap cycles the mask state 0 → 1 → 2 → 0, updating the label and eye icon before
        // pushing the new state into the list.
        binding.maskLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startVibrator(ONE_SHOT_TIME)
            when (mEyeStatus) {
                0 -> {
                    mEyeStatus = 1
                    binding.tvTranslate.text =
                        resources.getString(R.string.pp_mask_translate)
                    binding.icEye.setImageResource(R.drawable.ic_eye_hide)
                }

                1 -> {
                    mEyeStatus = 2
                    binding.tvTranslate.text = resources.getString(R.string.pp_mask_word)
                    binding.icEye.setImageResource(R.drawable.ic_eye_hide)
                }

                2 -> {
                    mEyeStatus = 0
                    binding.tvTranslate.text = resources.getString(R.string.pp_translate)
                    binding.icEye.setImageResource(R.drawable.ic_eye_show)
                }
            }
            binding.contentListView.changeMaskStatus(mEyeStatus)
            // The label text can change the mask control's width, so the title is measured again.
            // Removing first keeps the same listener from being registered twice.
            removeGlobalLayoutListener()
            addGlobalLayoutListener()
        }
        binding.ivBack.setOnClickListener { this@BaseCollectActivity.finish() }
        binding.title.text = getTitleString()
        binding.emptyDes.text = getEmptyString()
        // Retry taps on the empty view resend the request for the current mCurrentPage.
        binding.emptyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            requestData()
        }
        binding.emptyDes.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            requestData()
        }
        // Pull-to-refresh stays off for good; load-more stays off until the first non-empty page
        // arrives.
        binding.swiperRefreshLayout.setEnableRefresh(false)
        binding.swiperRefreshLayout.setEnableLoadMore(false)
        binding.swiperRefreshLayout.setOnLoadMoreListener { requestData() }

        addGlobalLayoutListener()

        // The collectors are started before the first request is sent, so that request's result is
        // handled.
        observerData()
        requestData()
    }

    private fun observerData() {
        // 收藏列表
        lifecycleScope.launch {
            mViewModel.myCollections.collect {
                // The flag stays true for a GenericException and for an OK result whose list is
                // null or empty; other result types clear it. The empty view is shown only when
                // the flag is true and the list holds nothing, so an empty later page never hides
                // rows already shown.
                var isFailureLoadMore = true
                // Called for every result, so the load-more footer stops whatever the outcome.
                binding.swiperRefreshLayout.finishLoadMore()

                when (it.second.type) {
                    ResultType.OK -> {
                        if (it.second.t?.isNotEmpty() == true) {
                            isFailureLoadMore = false
                            binding.maskLl.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            binding.swiperRefreshLayout.setEnableLoadMore(true)
                            mCurrentPage++
                            binding.contentListView.bindData(it.second.t!!, { data, view ->
                                startVibrator(ONE_SHOT_TIME)
                                playAudio(data, view)
                            }) { data, view ->
                                startVibrator(ONE_SHOT_TIME)
                                collect(data, view)
                            }
                        }
                    }

                    ResultType.GenericException -> {}

                    else -> {
                        isFailureLoadMore = false
                    }
                }
                if (isFailureLoadMore && binding.contentListView.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        // 收藏状态切换结果
        lifecycleScope.launch {
            // The result carries a pair of the item and a Boolean. The item's collect flag is
            // flipped only when that Boolean is true.
            mViewModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { data ->
                            (data.first as? DailyLessonSentItem)?.let { item ->
                                if (data.second) {
                                    item.collect = !item.collect
                                }
                                item.mCollectLoading = false
                                // An item that is no longer collected is removed from its list,
                                // because this screen shows only collected entries.
                                if (!item.collect) {
                                    item.mListView?.removeData(item)
                                }
                                // A missing list reference counts as empty, so the empty view is
                                // shown and the mask control is hidden.
                                if (item.mListView?.isEmpty() ?: true) {
                                    binding.emptyView.visibility = View.VISIBLE
                                    binding.maskLl.visibility = View.GONE
                                }
                            }
                        }
                    }

                    ResultType.GenericException -> {
                        (it.t?.first as? DailyLessonSentItem)?.let { item ->
                            item.mCollectLoading = false
                            // On error only the loading flag is cleared and the row is redrawn
                            // with kind 2, leaving collect unchanged; play-state redraws in this
                            // file use kind 1.
                            item.mListView?.refreshData(item, 2)
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            // Each result pairs the requesting item with the generated URL. An empty URL resets
            // the play state to 0, and a non-empty one calls playAudio again, which now takes its
            // first branch.
            mTextToAudioViewModel.textToAudio.collect {
                (it.first as? DailyLessonSentItem)?.let { data ->
                    data.isTextToAudioLoading = false
                    data.audioUrl = it.second
                    if (data.audioUrl.isNullOrEmpty()) {
                        data.mPlayStatus = 0
                        data.mListView?.refreshData(data, 1)
                    } else {
                        data.mListView?.let { view ->
                            playAudio(data, view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the list view on the item so the likeRes handler can remove or redraw its row. The
     * current collect flag is sent before it is flipped.
     */
    fun collect(data: DailyLessonSentItem, view: PreparationListView) {
        data.mListView = view
        val collections: Letters = when (getCollectionsType()) {
            1 -> {
                Words(data.sentence.orEmpty(), data.translateSentence.orEmpty(), data.collect)
            }

            else -> {
                Lines(data.sentence.orEmpty(), data.translateSentence.orEmpty(), data.collect)
            }
        }
        mViewModel.toggleCollect(data, LikeReq(collections, data.id))
    }

    private fun requestData() {
        mViewModel.getMyCollections(getCollectionsType(), 1, mCurrentPage, mPageSize)
    }

    /**
     * Stores the list view on the item for the text-to-audio callback. With a URL, the listener
     * maps start to 1, stop to 0, pause to 2 and init to 3 in mPlayStatus, redrawing the row each
     * time.
     */
    fun playAudio(data: DailyLessonSentItem, view: PreparationListView) {
        data.mListView = view

        when {
            data.audioUrl.isNullOrEmpty().not() -> {
                AudioPlayManager.playAudio2(data.audioUrl, object : AudioPlayManager.PlayListener {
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

                    override fun onPlayInit() {
                        data.mPlayStatus = 3
                        view.refreshData(data, 1)
                    }

                })
            }

            // No URL yet: marks the item loading with status 3 and requests speech. While that
            // request is pending, more taps fall through both branches and do nothing.
            data.isTextToAudioLoading.not() -> {
                data.isTextToAudioLoading = true
                data.mPlayStatus = 3
                view.refreshData(data, 1)
                // Voice, style and voice name come from the user's first-language role info,
                // falling back to the selected role or to "en-US" for the voice and an empty
                // string otherwise.
                mTextToAudioViewModel.textToAudio(
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "en-US",
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle
                        ?: (CacheManager.getSelectedRoles()?.style?.key.orEmpty()),
                    CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName
                        ?: CacheManager.getSelectedRoles()?.voiceName.orEmpty(),
                    CacheManager.getUser()?.theLangFirstRoleInfo?.region,
                    data.sentence.orEmpty(), data.id ?: 0L,
                    "favorites", data
                )
            }
        }
    }

    /**
     * Audio is released and the layout listener is removed before the base class tears down.
     */
    override fun onDestroy() {
        AudioPlayManager.release(true)
        removeGlobalLayoutListener()
        super.onDestroy()
    }
}
