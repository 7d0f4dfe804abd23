/*
 * Shows the daily lesson's example sentences in a bottom sheet, lets the user play or collect each
 * sentence, and records a spoken reply. Two coroutines started in initViews collect the view
 * model's sentence-list and like-result flows, and onAttachedToWindow asks for the list only while
 * nothing is loaded. Each sentence group gets its own PreparationListView, switched by radio
 * buttons when there are several. Play and collect state lives on each DailyLessonSentItem and is
 * pushed back to its list view through refreshData. A finished recording goes to recordBlock, and
 * the dialog then dismisses itself.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.databinding.DialogExamplesBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.widget.PreparationListView
import java.io.File
import kotlinx.coroutines.launch

/**
 * recordBlock receives the recorded file and its length from a successful recording.
 */
class ExamplesDialog(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val mPreparationViewModel: PreparationViewModel,
    private val chatViewModel: ChatViewModel,
    private val recordBlock: (file: File, lastRecordingTime: Int) -> Unit
) : BaseBottomSheetDialog<DialogExamplesBinding>(context),
    DialogInterface.OnDismissListener {
    /**
     * Set once from the first non-empty OK result and never replaced, so later emissions of the
     * same flow are ignored.
     */
    var mDataList: List<DailyLessonSentList>? = null
    private var value: Int = 1

    override fun initViews() {
        // Quick repeat taps are dropped. While the AI is speaking, a toast names the selected
        // role, or nothing happens if no role is set. Otherwise a user who cannot chat gets the
        // premium dialog instead of recording.
        binding.ivRecord.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            if (chatViewModel.aiSpeaking) {
                chatViewModel.seletedRoles?.let {
                    toast(context.getString(R.string.ai_speaking, it.username))
                }
            } else {
                if (!CacheManager.canChat()) {
                    GetPremiumDialog(context).show()
                    return@setOnClickListener
                }
                // Releases the sentence player before the recorder starts.
                AudioPlayManager.release()
                startRecording()
            }
        }
        binding.sendVoiceImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // Ends the recording with false, while the close button passes true; the outcome
            // arrives through the callback registered in startRecording.
            AudioRecordManager.finishRecord(false)
        }
        binding.closeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            AudioRecordManager.finishRecord(true)
        }
        binding.sendLottieView.setSafeMode(true)
        // Runs in the lifecycle scope passed in, not one owned by the dialog.
        lifecycleScope.launch {
            mPreparationViewModel.dailyLessonSentList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val list = it.t
                        // A null or empty list leaves the progress indicator showing.
                        if (list.isNullOrEmpty()) return@collect
                        // Only the first non-empty result is shown
                        if (mDataList != null && mDataList!!.isNotEmpty()) return@collect
                        mDataList = it.t
                        binding.progress.visibility = View.GONE
                        binding.contentCl.visibility =View.VISIBLE
                        showRadioGroup(list)
                    }
                    else -> {
                    }
                }
            }
        }
        // The result pairs the item with a flag; only an OK result whose flag is true flips the
        // item's collect state, while both OK and GenericException clear the loading mark and
        // refresh it.
        lifecycleScope.launch {
            mPreparationViewModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // Results whose first element is not a DailyLessonSentItem are skipped.
                        val sentItem = it.t?.first as? DailyLessonSentItem
                        if (sentItem == null) return@collect
                        if (it.t!!.second)
                            sentItem.collect = !sentItem.collect
                        sentItem.mCollectLoading = false
                        sentItem.mListView?.refreshData(sentItem, 2)
                    }

                    ResultType.GenericException -> {
                        val item = it.t?.first as? DailyLessonSentItem
                        if (item != null) {
                            item.mCollectLoading = false
                            item.mListView?.refreshData(item, 2)
                        }
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * The lesson id is converted to Long for the request; a dialog that already has data does not
     * fetch again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mDataList.isNullOrEmpty()) {
            mPreparationViewModel.getDailyLessonSentList(dailyId = chatViewModel.dailyLessonId.toLong())
        }
    }


    /**
     * Returns without doing anything when there is no owner activity, because the permission check
     * needs one.
     */
    private fun startRecording() {
        ownerActivity ?: return
        PermissionManager.getInstance()
            .checkAudioPermission(ownerActivity!!) { isGranted ->
                if (isGranted) {
                    switch2AudioRecord()

                    // The maximum length comes from chatViewModel; volume updates drive the wave
                    // view.
                    AudioRecordManager.startRecordAudio(
                        chatViewModel.getRecordMaxTime(),
                        { recordRet, file, recordLength ->

                            when (recordRet) {
                                RecordResult.OK -> {
                                    // On success the file is non-null here and goes to the caller
                                    // with its length before the dialog closes.
                                    recordBlock.invoke(
                                        file!!,
                                        recordLength
                                    )
                                    dismiss()
                                }
                                RecordResult.ERROR_TOO_SHORT -> {
                                    toast(R.string.record_too_short_hint)
                                }
                                else -> {}
                            }
                            // Runs after every result, including errors, so the record button
                            // always comes back.
                            switch2AudioMode()
                        },
                        onVolumeChange = {
                            binding.voiceWaveView.addVoiceSize(it)
                        })

                } else {
                    // A denied permission sends the user to the app's settings page.
                    context.jumpToAppSettingPage()
                }
            }
    }

    /**
     * INVISIBLE keeps the record button's space so the cancel and send buttons can sit in place
     * without shifting the layout.
     */
    private fun switch2AudioRecord() {
        binding.ivRecord.visibility = View.INVISIBLE
        binding.closeImg.visibility = View.VISIBLE
        binding.sendVoiceImg.visibility = View.VISIBLE
        binding.voiceWaveView.visibility = View.VISIBLE
        binding.sendLottieView.setAnimation("lottie/recording_chat.json")
        binding.sendLottieView.playAnimation()
    }

    /**
     * Reverses switch2AudioRecord; the wave view is GONE rather than INVISIBLE, so it takes no
     * space when idle.
     */
    private fun switch2AudioMode() {
        binding.ivRecord.visibility = View.VISIBLE
        binding.closeImg.visibility = View.INVISIBLE
        binding.sendVoiceImg.visibility = View.INVISIBLE
        binding.voiceWaveView.visibility = View.GONE
        binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
        binding.sendLottieView.playAnimation()
    }

    /**
     * A single group is shown directly, even if its sentence list is empty. With several groups,
     * only non-empty ones get a radio, and index counts just those. For example, with three groups
     * where the second is empty, radios get indices 0 and 1. If only one group has sentences,
     * index ends at 1 and the radios are hidden, but that group's list is still built.
     */
    fun showRadioGroup(list: List<DailyLessonSentList>){
        if (list.size == 1) {
            binding.radioGroup.visibility = View.GONE
            addPreparationListView(list.first())
        } else {
            var index = 0
            binding.radioGroup.isVisible = true
            list.forEachIndexed { i, items ->
                if (!items.list.isNullOrEmpty()) {
                    addRadioAndPreparationListView(index, items)
                    index++
                }
            }
            if (index == 1)
                binding.radioGroup.visibility = View.GONE
        }
    }

    /**
     * Width 0 with weight 1 makes every radio share the row equally.
     */
    private fun addRadioAndPreparationListView(index: Int, dailyLessonSentList: DailyLessonSentList){
        val rb = LayoutInflater.from(context).inflate(R.layout.item_radio_button, null) as? RadioButton
        if (rb != null) {
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            // A null type falls through to an empty label.
            rb.text = getRadioButtonString(dailyLessonSentList.type?: "")
            binding.radioGroup.addView(rb, params)
            rb.tag = dailyLessonSentList
            // The first check builds the group's list view lazily; later checks only toggle its
            // visibility, so each group's view is created at most once.
            rb.setOnCheckedChangeListener { _, b ->
                if (b){
                    if (dailyLessonSentList.view == null) {
                        addPreparationListView(dailyLessonSentList)
                    }else{
                        dailyLessonSentList.view?.isVisible = true
                    }
                }else{
                    dailyLessonSentList.view?.isVisible = false
                }
            }
            // Set after the listener is attached so checking the first radio builds its list at
            // once.
            if (index == 0)  rb.isChecked = true
        }
    }



    private fun addPreparationListView(dailyLessonSentList: DailyLessonSentList): PreparationListView {
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Storing the view on the group lets the radio listener reuse it instead of adding a
        // duplicate.
        val mPreparationListView = PreparationListView(context).apply {
            id = View.generateViewId()
            dailyLessonSentList.view = this
        }
        mPreparationListView.bindData(dailyLessonSentList, { it,view ->
            playAudio(it, view)
        }, { it,view->
            collect(it,view)
        })
        // Pin the list to the top of the content area and keep its height within it
        layoutParams.topToTop = R.id.content_cl
        layoutParams.bottomToBottom = R.id.content_cl
        layoutParams.constrainedHeight = true
        layoutParams.verticalBias = 0F
        binding.contentLl.addView(mPreparationListView, layoutParams)
        return mPreparationListView
    }

    /**
     * The view is kept on the item so the like-result handler can refresh it. Lines carries the
     * collect state from before the toggle; null texts become empty strings.
     */
    private fun collect(data: DailyLessonSentItem, view: PreparationListView) {
        data.mListView = view
        val lines = Lines(data.sentence ?: "", data.translateSentence ?: "", data.collect)
        mPreparationViewModel.toggleCollect(data, LikeReq(lines, data.id))
    }



    /**
     * Known type keys map to localized labels; any other type is shown as is.
     */
    private fun getRadioButtonString(type: String):String{
       return when(type) {
            "common" -> context.resources.getString(com.solravan.ai.R.string.basic)
            "advanced" -> context.resources.getString(R.string.advanced)
            else -> type
        }
    }

    private fun playAudio(data: DailyLessonSentItem,view: PreparationListView) {
        // Status codes written to the item are 3 on init, 1 while playing, 2 when paused and 0
        // when stopped, each refreshed with mode 1.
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
            })
    }

    override fun onDismiss(dialog: DialogInterface?) {

    }

    /**
     * Releases the player, ends any recording with true, and cancels the Lottie animation inside
     * runCatching so an exception there does not escape the detach callback.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioPlayManager.release(true)
        AudioRecordManager.finishRecord(true)
        kotlin.runCatching {
            binding.sendLottieView.cancelAnimation()
        }
    }

    companion object {

        const val LIKE_EXAMPLES_DIALOG_KEY = "like_examples_dialog"

    }
}
