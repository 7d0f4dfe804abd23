/*
 * Uploads a picture chosen on the device, asks the server for the sentences found in the uploaded
 * picture, and shows them in a list where each row can be played, collected or translated. The
 * intent extra is read first, then initViews starts the upload and observerData, which listens to
 * every result flow. A successful upload stores the remote URL and triggers recognition, whose
 * items are appended to the same list the adapter displays. Each row action marks its
 * PicturesWordItem as loading, and the matching result flow finds that item again and redraws only
 * its row with a payload: 1 for audio, 2 for collect, 3 for translation.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.FileUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PicturesWordItem
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.ActivityWhatInPicturesBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.role.SwitchRoleViewModel
import com.solravan.ai.feature.translate.TranslateViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WhatInPicturesActivity : Hilt_WhatInPicturesActivity<ActivityWhatInPicturesBinding>() {

    /**
     * Picture passed in the intent; when it is null, no preview, upload or file deletion happens.
     */
    private var mLocalMediaBean: MediaBean? = null


    private val mSwitchRoleViewModel by viewModels2<SwitchRoleViewModel>()


    private val mPicturesViewModel by viewModels2<PicturesViewModel>()

    private val mTextToAudioViewModel by viewModels2<TextToAudioViewModel>()

    private val mCollectModel by viewModels2<PreparationViewModel>()

    private val mTranslateViewModel by viewModels2<TranslateViewModel>() // 翻译

    /**
     * Remote URL returned by the upload, kept so the recognize retry can re-query without
     * uploading again; null until the first successful upload.
     */
    var mFilePath: String? = null

    /**
     * This same instance becomes the adapter's items, so adding to it and notifying the adapter is
     * enough to show new rows, and refreshWordData finds rows by searching it.
     */
    var mWordList = ArrayList<PicturesWordItem>()

    override fun getViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf(
            mSwitchRoleViewModel, mPicturesViewModel,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The safe cast leaves the field null when the extra is missing or is not a MediaBean.
        mLocalMediaBean = intent.getParcelableExtra<Parcelable>("extra_file_path") as? MediaBean
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Retrying the upload sends the local file again; its result goes through the same
        // uploadPhoto collector as the first attempt.
        binding.uploadErrorRetry.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            uploadPictures()
        }

        // Does nothing before an upload has succeeded, because mFilePath is still null; results
        // are appended to the existing list rather than replacing it.
        binding.recognizeErrorRetry.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mFilePath?.let { path ->
                mPicturesViewModel.getWordInPictures(path)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // The aspect ratio is set before Glide loads, so the view has its final shape when the
        // picture is placed with center crop and 12dp corners.
        mLocalMediaBean?.let {
            updateImgSize(it.width, it.height)
            Glide.with(binding.img).load(mLocalMediaBean?.path)
                .transform(
                    // 裁剪
                    CenterCrop(),
                    RoundedCorners(dip2px(binding.img.context, 12f)),
                )
                .into(binding.img)
        }

        // The upload starts every time the views are initialised.
        uploadPictures()
        observerData()
    }

    /**
     * Lazy so the binder's callbacks can reach view models and helpers of the activity. For
     * collect, a Words value is built with empty strings and false in place of nulls, and the item
     * itself is passed to toggleCollect so that likeRes can hand it back to identify the row.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            items = mWordList
            register(
                PicturesWordBinder(
                    playAudio = {
                        playAudio(it)
                    },
                    clickCollect = {
                        val words = Words(
                            it.sentence ?: "",
                            it.translateText ?: "",
                            it.collect ?: false
                        )
                        mCollectModel.toggleCollect(it, LikeReq(words, it.entityId))
                    },
                    clickTranslate = {
                        translateTextClick(it)
                    }
                )
            )
        }
    }

    /**
     * 监听刷新数据
     */
    private fun observerData() {
        // 上传图片的回调
        lifecycleScope.launch {
            // pair.second holds the upload result; an OK result with no file bean changes nothing
            // on screen.
            mSwitchRoleViewModel.uploadPhoto.collect { pair ->
                when (pair.second.type) {
                    ResultType.OK -> {
                        pair.second.t?.let { fileBean ->
                            mFilePath = fileBean.fileUrl
                            binding.uploadErrorCl.visibility = View.GONE
                            binding.img.visibility = View.VISIBLE
                            // Recognition is posted to run later, so the activity may have been
                            // destroyed by then, and the check skips the request in that case; a
                            // null fileUrl is sent as an empty string.
                            MainHandler.post {
                                if (isUIDestroyed()) {
                                    return@post
                                }
                                mPicturesViewModel.getWordInPictures(fileBean.fileUrl ?: "")
                            }
                        }
                    }

                    // On failure the picture is hidden and the upload error panel with its retry
                    // button is shown in its place.
                    ResultType.GenericException -> {
                        binding.img.visibility = View.GONE
                        binding.uploadErrorCl.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // A tracking event is sent with fromType 4 for every OK result before the items are
            // added.
            mPicturesViewModel.wordInPictures.collect {
                when (it.type) {
                    ResultType.OK -> {
                        Tracker.track("PicInterfaceRequest") {
                            it.putString("fromType", "4")
                        }
                        it.t?.let { list ->
                            mWordList.addAll(list)
                            mAdapter.notifyDataSetChanged()
                        }

                        // The error panel depends on the whole list, not on this response: an OK
                        // result with null data and no earlier items still shows the recognize
                        // error.
                        if (mWordList.isEmpty()) {
                            binding.recognizeErrorCl.visibility = View.VISIBLE
                        } else {
                            binding.recognizeErrorCl.visibility = View.GONE
                        }
                    }

                    ResultType.GenericException -> {
                        binding.recognizeErrorCl.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }


        lifecycleScope.launch {
            // triple.first is the item passed as the last argument of textToAudio and
            // triple.second is the audio URL. With a URL, playAudio is called again and now takes
            // its playback branch; without one, the row goes back to status 0.
            mTextToAudioViewModel.textToAudio.collect { triple ->
                val data = triple.first as? PicturesWordItem
                data?.let {
                    data.isTextToAudioLoading = false
                    data.audioUrl = triple.second
                    if (!data.audioUrl.isNullOrEmpty()) {
                        playAudio(data)
                    } else {
                        data.mPlayStatus = 0
                        refreshWordData(data, 1)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // pair.first is the item given to toggleCollect and pair.second says whether its
            // collected state should flip. For example, collect null with pair.second true becomes
            // true. The loading flag is cleared in both cases.
            mCollectModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { pair ->
                            val data = pair.first as? PicturesWordItem
                            data?.let {
                                if (pair.second) {
                                    // 需要更新收藏状态
                                    data.collect = !(data.collect ?: false)
                                }
                                data.mCollectLoading = false
                                refreshWordData(data, 2)
                            }
                        }
                    }

                    // A failure only clears the loading spinner; the collected state stays as it
                    // was.
                    ResultType.GenericException -> {
                        val data = it.t?.first as? PicturesWordItem
                        data?.let {
                            data.mCollectLoading = false
                            refreshWordData(data, 2)
                        }
                    }

                    else -> {

                    }
                }
            }
        }


        // 指定句子翻译
        lifecycleScope.launch {
            // The result is matched by comparing each item's stored request with pair.first; only
            // the first matching item is updated and redrawn with payload 3.
            mTranslateViewModel.aiTranslateText.collect { pair ->
                when (pair.second.type) {
                    ResultType.OK -> {
                        val lastIndex = mWordList.size - 1
                        if (lastIndex >= 0) {
                            for (i in 0..lastIndex) {
                                val item = mWordList[i]
                                if (item.translateTextNewReq == pair.first) {
                                    item.translateText = pair.second.t?.translateText
                                    item.mTranslationLoading = false
                                    item.translateShow = true
                                    mAdapter.notifyItemChanged(i, 3)
                                    break
                                }
                            }
                        }
                    }

                    // On failure only the loading flag is cleared, so no translation is shown.
                    ResultType.GenericException -> {
                        val lastIndex = mWordList.size - 1
                        if (lastIndex >= 0) {
                            for (i in 0..lastIndex) {
                                val item = mWordList[i]
                                if (item.translateTextNewReq == pair.first) {
                                    item.mTranslationLoading = false
                                    mAdapter.notifyItemChanged(i, 3)
                                    break
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * A missing path is sent as an empty string; compression is requested before upload.
     */
    private fun uploadPictures() {
        mLocalMediaBean?.let {
            mSwitchRoleViewModel.uploadFile(it.path ?: "", needCompress = true)
        }
    }

    /**
     * An existing request is reused, so repeated taps send the same request object that the
     * aiTranslateText collector later compares against. Language names fall back to empty strings
     * when none are cached.
     */
    private fun translateTextClick(picturesWordItem: PicturesWordItem) {
        picturesWordItem.translateTextNewReq = (picturesWordItem.translateTextNewReq
            ?: TranslateTextNewReq(
                picturesWordItem.sentence?:"",
                CacheManager.getLearnLanguage()?.name ?: "",
                CacheManager.getNativeLanguage2()?.name ?: ""
            ))
        mTranslateViewModel.aiTranslateText(
            picturesWordItem.translateTextNewReq!!
        )
    }

    /**
     * With an audio URL, AudioPlayManager plays it and each callback sets mPlayStatus (3 init, 1
     * start, 2 pause, 0 stop) and redraws the row with payload 1. Without one, text-to-speech is
     * requested first and the result comes back through the textToAudio collector.
     */
    private fun playAudio(picturesWordItem: PicturesWordItem) {
        if (!picturesWordItem.audioUrl.isNullOrEmpty()) {
            AudioPlayManager.playAudio2(
                picturesWordItem.audioUrl,
                object : AudioPlayManager.PlayListener {

                    override fun onPlayInit() {
                        picturesWordItem.mPlayStatus = 3
                        refreshWordData(picturesWordItem, 1)
                    }

                    override fun onPlayStart() {
                        picturesWordItem.mPlayStatus = 1
                        refreshWordData(picturesWordItem, 1)
                    }

                    override fun onPlayStop(isAutoPlay: Boolean) {
                        picturesWordItem.mPlayStatus = 0
                        refreshWordData(picturesWordItem, 1)
                    }

                    override fun onPlayPause() {
                        picturesWordItem.mPlayStatus = 2
                        refreshWordData(picturesWordItem, 1)
                    }
                })
        } else {
            // Ignores further taps while a text-to-speech request for this item is still pending.
            if (picturesWordItem.isTextToAudioLoading) {
                return
            }
            picturesWordItem.isTextToAudioLoading = true
            // Status 3 is the same value used for playback init, so the row looks the same while
            // the audio is being generated.
            picturesWordItem.mPlayStatus = 3
            refreshWordData(picturesWordItem, 1)

            // Voice settings come from the cached user's first role info; missing values are sent
            // as empty strings or 0, while region is passed as is.
            mTextToAudioViewModel.textToAudio(
                CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "",
                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle ?: "",
                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName ?: "",
                CacheManager.getUser()?.theLangFirstRoleInfo?.region,
                picturesWordItem.sentence ?: "",
                picturesWordItem.entityId ?: 0L,
                picturesWordItem.entityType ?: "",
                picturesWordItem
            )
        }
    }

    /**
     * indexOf returns -1 when the item is no longer in the list, and then nothing is redrawn. The
     * payload lets the adapter update only part of the row.
     */
    fun refreshWordData(picturesWordItem: PicturesWordItem, playLoad: Int) {
        val dataIndex = mAdapter.items.indexOf(picturesWordItem)
        dataIndex.takeIf { it > -1 }?.let {
            mAdapter.notifyItemChanged(it, playLoad)
        }
    }

    /**
     * Chooses one of three fixed ratios instead of the exact picture ratio. For example, 1920x1080
     * gives 4:3, 1080x1080 gives 1:1, and 1080x1920 gives 3:4 with 58dp left and right margins to
     * narrow the tall picture.
     */
    fun updateImgSize(width: Int, height: Int) {
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints of the root layout, so only the ratio and margins
        // set below change when they are applied.
        constraintSet.clone(binding.root)
        val dimensionRatio = if (width > height) {
            "4:3"
        } else if (width == height) {
            "1:1"
        } else {
            constraintSet.setMargin(
                R.id.img,
                ConstraintSet.LEFT,
                dip2px(this, 58f)
            )
            constraintSet.setMargin(
                R.id.img,
                ConstraintSet.RIGHT,
                dip2px(this, 58f)
            )
            "3:4"
        }
        constraintSet.setDimensionRatio(R.id.img, dimensionRatio)
        constraintSet.applyTo(binding.root)
    }

    /**
     * Playback is released, and the local picture file behind mLocalMediaBean is deleted when the
     * activity is destroyed, except for a configuration change.
     */
    override fun onDestroy() {
        AudioPlayManager.release(true)
        mLocalMediaBean?.takeIf { !isChangingConfigurations }?.path?.let {
            FileUtils.deleteFile(it)
        }
        super.onDestroy()
    }

}
