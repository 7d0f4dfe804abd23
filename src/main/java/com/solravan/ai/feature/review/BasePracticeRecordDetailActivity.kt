/*
 * Shows the practice-record history for one task as a list and plays each record's audio,
 * synthesizing speech first when a record has no audio URL. The task id is read from the intent,
 * then initViews sets up the list and buttons, starts collecting both view-model flows and
 * requests the records for that id. Tapping a row calls playAudio. When the URL is missing, a
 * text-to-audio request is sent, and its result comes back through observeData, which stores the
 * URL on the item and plays it. Player callbacks write each item's mPlayStatus, and refreshItem
 * redraws only that row.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.databinding.ActivityPracticeRecordBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import kotlinx.coroutines.launch

abstract class BasePracticeRecordDetailActivity :
    BaseActivity<ActivityPracticeRecordBinding>() {
    private val mViewModel: ReviewViewModel by viewModels2()
    private val mTextToAudioViewModel: TextToAudioViewModel by viewModels2()
    /**
     * Built on first use, and each row's click callback sends its item to playAudio.
     */
    val mAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(PracticeRecordItem::class.java, PracticeRecordDetailBinder { practiceRecordItem ->
            playAudio(practiceRecordItem)
        })
        adapter
    }

    /**
     * Stays empty when the intent or extra is absent, and the records request is then made with an
     * empty id.
     */
    var mTaskId:String = ""

    override fun getViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf(mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mTaskId = intent?.getStringExtra(EXTRA_TASK_ID) ?:""
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Ignores rapid repeat taps so the practice-again action is not started twice.
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onPractivceAgain()
        }

        observeData()

        requestData()
    }

    private fun observeData() {
        lifecycleScope.launch {
            mViewModel.practiceRecords.collect {
                when (it.type) {
                    // Only OK results with non-null data replace the list, and any other result
                    // leaves the rows already shown.
                    ResultType.OK -> {
                        val data = it.t
                        data?.let {
                            mAdapter.items = it
                            // A full refresh is used because the whole item list was swapped.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launch {
            mTextToAudioViewModel.textToAudio.collect {
                val item = it.first
                // Results tagged with anything other than a PracticeRecordItem are ignored. The
                // loading flag is cleared first so a later tap can retry. An empty URL resets the
                // status to 0 so the row stops showing loading.
                if (item is PracticeRecordItem){
                    item.isTextToAudioLoading = false
                    item.audioUrl = it.second
                    if (!item.audioUrl.isNullOrEmpty()) {
                        playAudio(item)
                    } else {
                        item.mPlayStatus = 0
                        refreshItem(item)
                    }
                }
            }
        }
    }

    private fun requestData() {
        mViewModel.getUserWSHistoryRecord(mTaskId)
    }

    /**
     * Status values as used here are 3 while loading or initialising, 1 playing, 2 paused and 0
     * stopped. With no URL and a synthesis already pending, the call does nothing, which keeps
     * repeat taps from sending duplicate requests.
     */
    fun playAudio(data: PracticeRecordItem) {
        if (!data.audioUrl.isNullOrEmpty()) {
            AudioPlayManager.playAudio2(
                data.audioUrl, object : AudioPlayManager.PlayListener {
                    override fun onPlayInit() {
                        data.mPlayStatus = 3
                        refreshItem(data)
                    }

                    override fun onPlayStart() {
                        data.mPlayStatus = 1
                        refreshItem(data)
                    }

                    override fun onPlayStop(isAutoPlay: Boolean) {
                        data.mPlayStatus = 0
                        refreshItem(data)
                    }

                    override fun onPlayPause() {
                        data.mPlayStatus = 2
                        refreshItem(data)
                    }

                }
            )

        } else if (!data.isTextToAudioLoading) {
            data.isTextToAudioLoading = true
            data.mPlayStatus = 3
            refreshItem(data)
            // Each voice setting prefers the user's first role info, then the selected role, then
            // a default. For example, with no role info but a selected role with a voice name, the
            // language becomes "en-US" and the voice name comes from that role.
            mTextToAudioViewModel.textToAudio(
                CacheManager.getUser()
                    ?.theLangFirstRoleInfo?.voice ?: "en-US",
                CacheManager.getUser()
                    ?.theLangFirstRoleInfo?.voiceStyle
                    ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                CacheManager.getUser()
                    ?.theLangFirstRoleInfo?.voiceName
                    ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                CacheManager.getUser()
                    ?.theLangFirstRoleInfo?.region,
                data.content ?: "",
                data.entityId ?:0,
                data.entityType?:"",
                data
            )
        }
    }

    fun refreshItem(item: PracticeRecordItem) {
        // Matches the item with indexOf. If the list has been replaced since playback began, the
        // index is -1 and no row is redrawn.
        val index = mAdapter.items.indexOf(item)
        if (index > -1) {
            mAdapter.notifyItemRangeChanged(index, 1)
        }
    }

    override fun finish() {
        // Releases the shared player before leaving so audio does not keep playing after the
        // screen closes.
        AudioPlayManager.release(true)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Subclasses define what the continue button starts.
     */
    abstract fun onPractivceAgain()

    companion object {
        /**
         * 扩展参数：任务ID
         */
        const val EXTRA_TASK_ID:String = "task_id"
    }
}
