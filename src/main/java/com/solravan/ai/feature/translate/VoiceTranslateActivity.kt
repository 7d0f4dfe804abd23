/*
 * Runs a chat-style voice translation screen: the user records speech in one of two languages, the
 * recording becomes a list item, and view-model results turn it into recognized text, a
 * translation and playable audio. Clicks and recording callbacks change VoiceTranslationItem
 * objects held in mDataList. Each flow collected in observerData updates those same objects and
 * redraws their row by list index. itemType tracks each item's request state (1 pending, 2
 * recognition failed, 4 translation or update failed, 5 done) and picks what a retry does. The
 * bottom area switches between button, recording and text-editing modes, and mRecordingModel
 * blocks editing and playback while recording.
 */
package com.solravan.ai.feature.translate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.VoiceTranslationItem
import com.solravan.ai.databinding.ActivityVoiceTranslateBinding
import com.solravan.ai.feature.about.getDispayLangByCountry
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.popupwindow.VoiceTranslationPopWindow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VoiceTranslateActivity: Hilt_VoiceTranslateActivity<ActivityVoiceTranslateBinding>() {

    companion object{
        const val TAG="VoiceTranslateAc"
    }
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null

    /**
     * True from startRecording until the record callback fires or the user closes or sends the
     * recording; while true, row edit clicks are ignored and playAudio refuses to play.
     */
    private var mRecordingModel=false
    // isclickSoureLang=true 源语言，结果学习语言。

    private var mVoiceTranslationItem:VoiceTranslationItem?=null
    private val mTranslateViewModel: TranslateViewModel by viewModels2()
    private val mTextToAudioViewModel: TextToAudioViewModel by viewModels2()
    private val mDataList=ArrayList<VoiceTranslationItem>()
    /**
     * Next page to request. It grows only when a page comes back non-empty and returns to 1 after
     * deleting all history.
     */
    private var mCurrentPage=1
    private var mPageSize=10
    /**
     * The three callbacks are, in order, retry, edit and play; each receives the row's item.
     */
    private val mAdapter by lazy {
        VoiceTranslateAdapter(this,mDataList,{
            //点击重试
            onRetryClick(it)
        },{
            if(mRecordingModel)return@VoiceTranslateAdapter
            mVoiceTranslationItem=it
            switchTextInputUi(it)
        },
        {
            //播放音频
            playAudio(it)
        }
        )
    }
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mTranslateViewModel)
    }

    /**
     * Kept as a field so scrollToLatestChatMsg can call scrollToPositionWithOffset on it directly.
     */
    private val msgLayoutManager=LinearLayoutManager(this)

    private val mCountDownUtil: CountDownUtil by lazy {
        CountDownUtil(this)
    }

    /**
     * The tick text is whole seconds of totalTime minus whole seconds of the tick value; with
     * totalTime 60000 and a tick of 15000 it shows 45 followed by a quote mark.
     */
    private fun starRecordCountDown(totalTime: Long) {
        mCountDownUtil.start(totalTime, onFinish = {
            //finish
        }) {
            binding.tvTimeDownRight.text="${(totalTime/1000-it/1000)}\""
        }
    }

    private fun stopRecordCountown() {
        mCountDownUtil.stop()
    }


    /**
     * Wires every click, shows the two language names, attaches the list and starts collecting
     * results before the first page request, so the first response reaches an active collector.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSetting.setOnClickListener {

            // Each button handler returns early on a fast double click so one tap cannot start two
            // recordings or two sends.
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }

            // The popup's callback only asks the view model to delete; the list is cleared when
            // deleteVoiceTranslationHistory reports OK.
            val dialog = VoiceTranslationPopWindow(this){
                //删除所有
                mTranslateViewModel.deleteAllUserVoiceTranslation()
            }
            dialog.showAsDropDown(binding.ivSetting)
        }
        binding.leftBt.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The left button records in the native language and translates into the learn
            // language; the right button does the reverse.
            onRecordClick(true)
        }
        binding.rightBt.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            onRecordClick(false)
        }
        // Close and the send-voice button differ only in the flag passed to finishRecord; both
        // leave recording mode and restore the normal bottom bar.
        binding.ivClose.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            mRecordingModel=false
            AudioRecordManager.finishRecord(true)
            switchNormalUi()
        }
        binding.lavSendVoice.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            mRecordingModel=false
            AudioRecordManager.finishRecord(false)
            switchNormalUi()
        }
        binding.ivSend.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Empty input does nothing and keeps text mode open. If no row was picked for editing,
            // the UI still returns to normal but nothing is sent.
            val content=binding.etInput.getContent()
            if(!content.isNullOrEmpty()){
                mVoiceTranslationItem?.let {
                    it.text=content
                    sendEdit(it)
                }
                switchNormalUi()
                KeyboardUtils.hideKeyBoard(binding.etInput)
            }
        }
        binding.bg.setOnClickListener {
            if(FastDoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyBoard(it)

        }
        // An unset language falls back to an empty name before the display-name lookup.
        binding.leftTv.text= getDispayLangByCountry(
            this,CacheManager.getNativeLanguage2()?.name ?: "")
        binding.rightTv.text= getDispayLangByCountry(
            this,CacheManager.getLearnLanguage()?.name ?: "")
        binding.recyclerView.layoutManager = msgLayoutManager
        binding.recyclerView.adapter = mAdapter
        // Pull-to-refresh reuses requestData, so each pull asks for the next page number and the
        // result is put at the top of the list.
        binding.swiperRefreshLayout.setOnRefreshListener {
            requestData()
        }
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        monitorKeyboard()
        observerData()
        requestData()
    }

    private fun monitorKeyboard() {
        mKeyboardHeightObserver=KeyboardHeightObserver(this).init().setHeightListener(object:
            KeyboardHeightObserver.HeightListener{
            override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {

            }
            // Hiding the keyboard also leaves text mode, so dismissing it cancels an edit without
            // sending.
            override fun onKeyboardHide() {
                switchNormalUi()
            }
        })
    }

    private fun observerData() {

        lifecycleScope.launch {
            mTranslateViewModel.voiceTranslationHistory.collect {
                // The refresh spinner is stopped for every result, including errors, so it never
                // stays spinning.
                binding.swiperRefreshLayout.finishRefresh()
                when(it.type){
                    ResultType.OK->{
                        it.t?.let {
                            if(it.isNotEmpty()){
                                // Each item is inserted at index 0 in turn, so a page arriving as
                                // a, b, c ends up above the old rows as c, b, a.
                                it.forEach {
                                    mDataList.add(0,it)
                                }
                                binding.emptyView.visibility=View.GONE
                                mCurrentPage+=1
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    else->{

                    }
                }
            }
        }
        lifecycleScope.launch {
            // Each value pairs the item with the server result of saving its edited translation;
            // success marks the row done (5), a generic failure marks it retryable by translation
            // (4).
            mTranslateViewModel.updateUserVoiceTranslation.collect {

                when(it.second.type){
                    ResultType.OK->{
                        //修改结果给服务端成功，返回上传成功
                        it.first.itemType=5
                        refreashItem(it.first)
                    }
                    ResultType.GenericException->{
                        //如果编辑后发送到服务端失败
                        it.first.itemType=4
                        refreashItem(it.first)
                    }
                    else->{

                    }
                }

            }
        }
        lifecycleScope.launch {
            // Only OK clears local rows, so a failed delete leaves the list unchanged.
            mTranslateViewModel.deleteVoiceTranslationHistory.collect {
                when(it.type){
                    ResultType.OK->{
                        binding.emptyView.visibility=View.VISIBLE
                        mDataList.clear()
                        mAdapter.notifyDataSetChanged()
                        mCurrentPage=1
                    }else->{

                    }
                }
            }
        }

        lifecycleScope.launch {
            // On success the server's id, file URL, recognized text and translation replace the
            // item's fields, so fileUrl changes from the local recording path to the returned
            // value. Failure sets 2, which onRetryClick resends for recognition.
            mTranslateViewModel.voiceToTextRes.collect(){
                when(it.second.type){
                    ResultType.OK->{
                        it.first.itemType=5
                        it.first.uvtrId=it.second.t?.uvtrId
                        it.first.fileUrl=it.second.t?.fileUrl
                        it.first.text=it.second.t?.text
                        it.first.translateText=it.second.t?.translateText
                        refreashItem(it.first)
                        scrollToLatestChatMsg()
                        //发送翻译到服务端成功,发送到服务端成功
                    }
                    ResultType.GenericException->{
                        //上传到服务端失败
                        it.first.itemType=2
                        refreashItem(it.first)
                    }else->{

                    }
                }
            }
        }

        lifecycleScope.launch {
            // The item comes back as the first element of the triple because playAudio passes it
            // as the request's tag argument. Clearing isTextToAudioLoading here lets a later tap
            // request audio again.
            mTextToAudioViewModel.textToAudio.collect(){ triple ->
                val item=triple.first as? VoiceTranslationItem
                item?.let {
                    it.isTextToAudioLoading=false
                    //audioUrl有值了，
                    it.audioUrl=triple.second
                    if(!it.audioUrl.isNullOrEmpty()){
                        //开始播放
                        playAudio(it)
                    }else{
                        //结束
                        //终止loading
                        it.playStatus= 0
                        refreashItemByPayload(it,1)
                    }

                }
            }
        }
        lifecycleScope.launch {
            // A successful translation is not shown directly: the text is stored and then saved
            // through updateUserVoiceTranslation, whose result sets the final state.
            mTranslateViewModel.aiTranslateText.collect(){
                when(it.second.type){
                    ResultType.OK->{
                        //翻译成功
                        it.first.voiceTranslationItem?.let { item ->
                            item.translateText=it.second.t?.translateText
                            mTranslateViewModel.updateUserVoiceTranslation(item)
                        }
                    }
                    ResultType.GenericException->{
                        it.first.voiceTranslationItem?.let {
                            //设置翻译失败,再重新次翻译
                            it.itemType=4
                            refreashItem(it)
                        }

                    }else->{
                    }
                }
            }
        }
    }

    private fun requestData() {
        mTranslateViewModel.getUserVoiceTranslationList(mCurrentPage,mPageSize)
    }


    /**
     * Only states 2 and 4 are retried; any other itemType ignores the click. State 2 repeats
     * speech recognition from fileUrl, state 4 repeats translation of the current text.
     */
    private fun onRetryClick(it: VoiceTranslationItem) {
        when(it.itemType){
            2->{
                //上传数据失败，点击后调用对应的获取文本接口
                it.itemType=1
                refreashItem(it)
                voiceToAudioRequest(it)
            }
            4->{
                //翻译接口重复调用
                sendEdit(it)
            }
        }
    }

    //语音转文字
    private fun voiceToAudioRequest(it: VoiceTranslationItem) {
        // Nothing is sent when the item has no fileUrl; missing languages and region are sent as
        // empty strings.
        it.fileUrl?.let {fileUrl->
            mTranslateViewModel.audioToText(it,fileUrl,
                "VoiceTranslation",
                it.sourceLang?:"",it.targetLang?:"",it.voiceRegion?:"")
        }
    }

    //文字转翻译
    private fun sendEdit(it: VoiceTranslationItem) {
        it.itemType=1
        refreashItem(it)
        textTranslation(it)
    }

    private fun onRecordClick(isClickSoureLang: Boolean) {
        // When checkAllPermission returns true the settings page opens and recording does not
        // start.
        if(PermissionManager.getInstance().checkAllPermission(this)){
            jumpToAppSettingPage()
            return
        }

        // The player is released before the recording UI and recorder start.
        AudioPlayManager.release()
        switchAudioRecordUi(isClickSoureLang)
        startRecording(isClickSoureLang)
    }

    /**
     * Sets mRecordingModel first, and every record result clears it and stops the countdown before
     * branching on the outcome.
     */
    private fun startRecording(isClickSoureLang:Boolean){
        mRecordingModel=true
        AudioRecordManager.startRecordAudio(
            onRecordAudioSuccess = { ret, filePath, amp->
                mRecordingModel=false
                stopRecordCountown()
                when(ret){
                    RecordResult.OK->{
                        //停止录音
                        switchNormalUi()
                        // learnLang holds the source language for this recording and resLang the
                        // target, chosen by which button was tapped.
                        filePath?.let {
                            val learnLang=if(isClickSoureLang){
                                CacheManager.getNativeLanguage2()?.name ?: ""
                            }else{
                                CacheManager.getLearnLanguage()?.name ?: ""
                            }
                            val resLang=if(isClickSoureLang){
                                CacheManager.getLearnLanguage()?.name ?: ""
                            }else{
                                CacheManager.getNativeLanguage2()?.name ?: ""
                            }
                            // The new item starts pending (1) with the local file path, is
                            // appended at the bottom, and is then sent for recognition;
                            // voiceToTextRes later fills in the server fields.
                            val item= VoiceTranslationItem(fileUrl = it.absolutePath,
                                sourceLang = learnLang,
                                targetLang = resLang,
                                itemType = 1
                                )
                            binding.emptyView.visibility=View.GONE
                            mDataList.add(item)
                            mAdapter.notifyDataSetChanged()
                            scrollToLatestChatMsg()
                            voiceToAudioRequest(item)
                        }
                    }
                    RecordResult.ERROR_TOO_SHORT->{

                        //取消录音
                        switchNormalUi()
                        // A too-short recording adds no row; it only shows the hint after the UI
                        // is restored.
                        R.string.record_too_short_hint.toast()
                    }else->{
                        //录音出错
                        switchNormalUi()
                    }
                }
            },
            onRecordAudioStart = {
                //loadDuration
                starRecordCountDown(it)

            }
        ) {
            //currentdb
            binding.voiceWaveView.addVoiceSize(it)
        }

    }

    /**
     * isClickSoureLang is not read here; both buttons show the same recording layout.
     */
    private fun switchAudioRecordUi(isClickSoureLang: Boolean) {
        binding.bottomBtCl.visibility=View.GONE
        binding.recordingCl.visibility=View.VISIBLE
        binding.clTextMode.visibility=View.GONE
        binding.bg.visibility=View.GONE
        binding.voiceWaveView.startLoop()
    }

    /**
     * Stops the wave animation and countdown too, so entering text mode never leaves recording
     * visuals running. The cursor goes to the end of the existing text.
     */
    private fun switchTextInputUi(data: VoiceTranslationItem) {
        binding.bottomBtCl.visibility=View.GONE
        binding.recordingCl.visibility=View.GONE
        binding.clTextMode.visibility=View.VISIBLE

        val txt=data.text?:""
        binding.etInput.setText(txt)
        binding.etInput.setSelection(txt.length)

        //停止录音波纹和计时器
        binding.voiceWaveView.quit()
        mCountDownUtil.stop()
        binding.bg.visibility=View.VISIBLE
        KeyboardUtils.showKeyboard(binding.etInput)
    }


    /**
     * Shared exit path for recording, text mode, keyboard hide and send; it can be called when
     * already in normal mode.
     */
    private fun switchNormalUi() {
        binding.bottomBtCl.visibility=View.VISIBLE
        binding.recordingCl.visibility=View.GONE
        binding.clTextMode.visibility=View.GONE
        binding.voiceWaveView.quit()
        mCountDownUtil.stop()
        binding.bg.visibility=View.GONE

    }

    /**
     * With an audio URL it plays and mirrors each player event into playStatus. Without one it
     * requests synthesis of translateText once; the textToAudio collector then plays it or resets
     * the status.
     */
    internal fun playAudio(it:VoiceTranslationItem){
        if(!it.audioUrl.isNullOrEmpty()){
            //录音进行中不播放
            if(mRecordingModel)
            {
                it.playStatus= 0
                refreashItemByPayload(it,1)
                return
            }

            //playStatus: 0停止 1播放 2暂停 3加载中
            AudioPlayManager.playAudio2(
                it.audioUrl,
                object :AudioPlayManager.PlayListener{
                    override fun onPlayInit() {
                        it.playStatus= 3
                        refreashItemByPayload(it,1)
                    }

                    override fun onPlayStart() {
                        it.playStatus= 1
                        refreashItemByPayload(it,1)
                    }

                    override fun onPlayStop(isAutoPlay:Boolean) {
                        it.playStatus= 0
                        refreashItemByPayload(it,1)
                    }

                    override fun onPlayPause() {
                        it.playStatus= 2
                        refreashItemByPayload(it,1)

                    }
                },
            )
        }else if(!it.isTextToAudioLoading){
            // Set before the request so repeated taps while synthesis is pending fall into neither
            // branch and send nothing.
            it.isTextToAudioLoading=true
            it.playStatus= 3
            refreashItemByPayload(it,1)

            // A missing uvtrId is sent as 0.
            mTextToAudioViewModel.textToAudio(getVoice(it), getVoiceStyle(it), getVoiceName(it), getVoiceRegion(it), it.translateText?:"",
                it.uvtrId?:0L, "voiceTranslation", it, 0, true)
        }
    }

    /**
     * Uses the item's own voice if set. Otherwise, if the item's target language equals the learn
     * language, it takes the user's theLangFirstRoleInfo voice, else nativeLangFirstRoleInfo; a
     * missing value becomes an empty string.
     */
    private fun getVoice(it: VoiceTranslationItem):String {
        var voice=it.voice?:""
        if(voice.isNotEmpty())return voice
        // equals on a nullable String is true when both sides are null, so an unset learn language
        // with a null targetLang picks the learn-language role.
        if(CacheManager.getLearnLanguage()?.name.equals(it.targetLang)){
            voice=CacheManager.getUser()?.theLangFirstRoleInfo?.voice?:""
        }else{
            voice=CacheManager.getUser()?.nativeLangFirstRoleInfo?.voice?:""
        }
        return voice
    }


    /**
     * Same fallback order as getVoice, applied to voiceStyle.
     */
    private fun getVoiceStyle(it: VoiceTranslationItem):String {
        var voiceStyle=it.voiceStyle?:""
        if(voiceStyle.isNotEmpty())return voiceStyle
        if(CacheManager.getLearnLanguage()?.name.equals(it.targetLang)){
            voiceStyle=CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle?:""
        }else{
            voiceStyle=CacheManager.getUser()?.nativeLangFirstRoleInfo?.voiceStyle?:""
        }
        return voiceStyle
    }

    /**
     * Same fallback order as getVoice, applied to voiceName.
     */
    private fun getVoiceName(it: VoiceTranslationItem):String {
        var voiceName=it.voiceName?:""
        if(voiceName.isNotEmpty())return voiceName
        if(CacheManager.getLearnLanguage()?.name.equals(it.targetLang)){
            voiceName=CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName?:""
        }else{
            voiceName=CacheManager.getUser()?.nativeLangFirstRoleInfo?.voiceName?:""
        }
        return voiceName
    }


    /**
     * Same fallback order as getVoice, applied to the role's region.
     */
    private fun getVoiceRegion(it: VoiceTranslationItem):String {
        var region=it.voiceRegion?:""
        if(region.isNotEmpty())return region
        if(CacheManager.getLearnLanguage()?.name.equals(it.targetLang)){
            region=CacheManager.getUser()?.theLangFirstRoleInfo?.region?:""
        }else{
            region=CacheManager.getUser()?.nativeLangFirstRoleInfo?.region?:""
        }
        return region
    }

    /**
     * The default smooth path puts the last row 8 dp from the top through the layout manager; the
     * other path only scrolls it into view. Both target the last index, so callers use it after
     * adding or updating rows.
     */
    private fun scrollToLatestChatMsg(isSmoothly: Boolean=true) {
        if(isSmoothly){
            msgLayoutManager.scrollToPositionWithOffset(mDataList.size-1,this.dip2px(8f))
        }else{
            binding.recyclerView.scrollToPosition(mDataList.size-1)
        }
    }

    /**
     * Finds the row with indexOf, so the item must still be in mDataList. After a delete-all a
     * late result for a removed item finds -1 and redraws nothing.
     */
    internal fun refreashItem(item:VoiceTranslationItem){
        val index=mDataList.indexOf(item)
        if(index>-1){
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Passes the payload so the adapter can rebind only part of the row; every caller in this
     * class passes 1 for playback status.
     */
    internal fun refreashItemByPayload(item:VoiceTranslationItem,payLoad:Int){
        val index=mDataList.indexOf(item)
        if(index>-1){
            mAdapter.notifyItemChanged(index,payLoad)
        }
    }

    /**
     * Missing text or languages are sent as empty strings. The item rides along in the request so
     * the aiTranslateText result can be matched back to its row.
     */
    private fun textTranslation(voiceTranslationItem: VoiceTranslationItem) {
        val req=TranslateTextNewReq(voiceTranslationItem.text?:"",
            voiceTranslationItem.sourceLang?:"",voiceTranslationItem.targetLang?:"",
            voiceTranslationItem = voiceTranslationItem)
        mTranslateViewModel.aiTranslateText(req)
    }

    override fun needFitNavigation(): Boolean {
        return false
    }

    /**
     * Tears down keyboard watching, countdown, wave animation, any recording in progress and the
     * player before the base class finishes destruction.
     */
    override fun onDestroy() {
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver=null
        mCountDownUtil.stop()
        binding.voiceWaveView.quit()
        AudioRecordManager.finishRecord()
        AudioPlayManager.release(true)
        super.onDestroy()
    }

}
