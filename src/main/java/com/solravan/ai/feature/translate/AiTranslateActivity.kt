/*
 * Translates text typed into the input field between two languages, starting from the cached
 * native and learning languages, and can read the translation aloud. Clicks call requestTranslate,
 * which sends a TranslateTextNewReq to TranslateViewModel. observerData collects the reply, shows
 * the translation and stores it in mTranslateNewItem. The play button calls playAudio, which
 * either plays the item's audio URL through AudioPlayManager or asks TextToAudioViewModel to make
 * one. The second collector then plays that reply, but only if its item is still
 * mTranslateNewItem.
 */
package com.solravan.ai.feature.translate

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.getContent
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.TranslateNewItem
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.databinding.ActivityAiTranslateBinding
import com.solravan.ai.feature.about.getDispayLangByCountry
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AiTranslateActivity: Hilt_AiTranslateActivity<ActivityAiTranslateBinding>() {

    override fun needFitNavigation(): Boolean = false

    private val mTranslateViewModel by viewModels2<TranslateViewModel>()
    private val mTextToAudioViewModel by viewModels2<TextToAudioViewModel>()
    /**
     * Only the translate view model goes into this list; the text-to-audio view model is not
     * added.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> = ArrayList<BaseViewModel>().apply {
        add(mTranslateViewModel)
    }
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    /**
     * Read once when the activity is built; falls back to an empty name when no language is
     * cached. mLeftLang is always the source language and mRightLang the target.
     */
    private var mLeftLang = CacheManager.getNativeLanguage2()?.name.orEmpty()
    private var mRightLang = CacheManager.getLearnLanguage()?.name.orEmpty()
    /**
     * Current original/translation pair. The audio collector compares returned items against it,
     * so replacing or nulling it stops a late audio reply from playing.
     */
    var mTranslateNewItem: TranslateNewItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // On down and move, the parent may not intercept touches, so the input can scroll its own
        // text; on up the parent gets them back. Returning false leaves normal EditText handling
        // in place.
        binding.etInput.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN && v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (event?.action == MotionEvent.ACTION_MOVE && v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (event?.action == MotionEvent.ACTION_UP && v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        binding.ivBack.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideKeyBoard(binding.etInput)
            finish()
        }
        binding.changeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            onChangeClick()
        }
        binding.actionTranslate.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            requestTranslate()
        }
        binding.cleanImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.etInput.setText("")
            // The old item is marked clean before its reference is dropped, so playAudio returns
            // early for it even if its audio reply arrives later.
            mTranslateNewItem?.isClean = true
            binding.playView.onStop()
            mTranslateNewItem = null
            AudioPlayManager.release(false)
        }
        binding.playView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mTranslateNewItem?.let { item ->
                playAudio(item)
            }
        }
        binding.copyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            val result = binding.transitionResultTv.getContent()
            if (!result.isNullOrEmpty()) {
                copyClipboard(result)
            }
        }
        binding.traslateAgain.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            requestTranslate()
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Hides the result and retry views as soon as the input differs from the last
            // translated text. Example: after translating "hello", typing "hello!" hides them, and
            // deleting the "!" does not bring them back.
            override fun afterTextChanged(s: Editable?) {
                val input = binding.etInput.getContent()
                if (input != mTranslateNewItem?.originalText) {
                    binding.traslateAgain.visibility = View.GONE
                    binding.transitionResultCl.visibility = View.GONE
                }
            }

        })
        // The observer is kept so onDestroy can dismiss it; the bottom spacer shows only while the
        // keyboard is hidden.
        mKeyboardHeightObserver = KeyboardHeightObserver(this).init()
            .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                    binding.bottomSpace.visibility = View.GONE
                }

                override fun onKeyboardHide() {
                    binding.bottomSpace.visibility = View.VISIBLE
                }
            })
        binding.leftLangTv.setText(getDispayLangByCountry(this, mLeftLang))
        binding.rightLangTv.setText(getDispayLangByCountry(this, mRightLang))

        observerData()
    }

    private fun observerData() {
        lifecycleScope.launch {
            // first is the request and second the result. On OK a fresh item is built from the
            // request text, so audio fetched for an earlier result is not reused. GenericException
            // only reveals the retry button, and other result types change nothing.
            mTranslateViewModel.aiTranslateText.collect { it ->
                when (it.second.type) {
                    ResultType.OK -> {
                        binding.transitionResultCl.visibility = View.VISIBLE
                        binding.transitionResultTv.setText(it.second.t?.translateText)
                        mTranslateNewItem = TranslateNewItem(it.first.text, it.second.t?.translateText)
                    }
                    ResultType.GenericException -> {
                        binding.traslateAgain.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            // first is the tag object passed to textToAudio and second the audio URL. The loading
            // flag and URL are stored on the item even when it is no longer current; playback or a
            // stop only happens for the current item.
            mTextToAudioViewModel.textToAudio.collect {
                (it.first as? TranslateNewItem)?.let { item ->
                    item.isTextToAudioLoading = false
                    item.audioUrl = it.second
                    if (item == mTranslateNewItem) {
                        if (item.audioUrl.isNullOrEmpty().not()) {
                            playAudio(item)
                        } else {
                            binding.playView.onStop()
                        }
                    }
                }
            }
        }
    }

    private fun onChangeClick() {
        // Swaps the two names: also runs after the old right value has been read. Example: left
        // "en", right "fr" becomes left "fr", right "en".
        mLeftLang = mRightLang.also {
            mRightLang = mLeftLang
        }
        val leftText = binding.leftLangTv.text
        binding.leftLangTv.setText(binding.rightLangTv.text)
        binding.rightLangTv.setText(leftText)

        // With a result shown, input and result trade places. The new item is assigned before
        // etInput.setText, so afterTextChanged finds the input equal to originalText and keeps the
        // result panel visible. The new item has no audio URL, so play fetches audio again.
        val transitionResult = binding.transitionResultTv.getContent()
        if (!transitionResult.isNullOrEmpty()) {
            binding.transitionResultTv.setText(binding.etInput.getContent())
            mTranslateNewItem = TranslateNewItem(transitionResult,
                binding.transitionResultTv.getContent())
            binding.etInput.setText(transitionResult)
            try {
                // Moves the cursor to the end of the new text; an exception is only printed.
                binding.etInput.setSelection(transitionResult.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the old result and retry views first. Empty input sends no request, so those views
     * stay hidden.
     */
    private fun requestTranslate() {
        binding.traslateAgain.visibility = View.GONE
        binding.transitionResultCl.visibility = View.GONE
        val input = binding.etInput.getContent()
        if (!input.isNullOrEmpty()) {
            mTranslateViewModel.aiTranslateText(
                TranslateTextNewReq(
                    input,
                    mLeftLang,
                    mRightLang
                )
            )
        }
    }

    /**
     * A clean item is ignored. An item with a URL is played, and the listener mirrors player state
     * on playView. Otherwise one synthesis request is sent; isTextToAudioLoading blocks repeats
     * until the textToAudio collector clears it.
     */
    fun playAudio(translateNewItem: TranslateNewItem) {
        if (translateNewItem.isClean) return
        if (translateNewItem.audioUrl.isNullOrEmpty().not()) {
            AudioPlayManager.playAudio2(translateNewItem.audioUrl, object : AudioPlayManager.PlayListener {
                override fun onPlayInit() {
                    binding.playView.onLoading()
                }

                override fun onPlayStart() {
                    binding.playView.onPlay()
                }

                override fun onPlayStop(isAutoPlay: Boolean) {
                    binding.playView.onStop()
                }

                override fun onPlayPause() {
                    binding.playView.onPause()
                }
            })
        } else {
            if (!translateNewItem.isTextToAudioLoading) {
                translateNewItem.isTextToAudioLoading = true
                binding.playView.onLoading()
                // translateNewItem is passed as the tag that comes back as first in textToAudio,
                // which is how the collector finds the item.
                mTextToAudioViewModel.textToAudio(
                    getVoice(),
                    getVoiceStyle(),
                    getVoiceName(),
                    getVoiceRegion(),
                    translateNewItem.translateText.orEmpty(),
                    0,
                    "practiceWS",
                    translateNewItem,
                    0,
                    false
                )
            }
        }
    }

    /**
     * Uses the learning-language role's voice when the target is the cached learning language;
     * otherwise the native-language role's. After a swap the target is the native language, so
     * native settings apply. Missing user or role gives "".
     */
    private fun getVoice(): String {
        return if (CacheManager.getLearnLanguage()?.name.equals(mRightLang)) {
            CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: ""
        } else {
            CacheManager.getUser()?.nativeLangFirstRoleInfo?.voice ?: ""
        }
    }

    /**
     * Same choice of role as getVoice, applied to voiceStyle.
     */
    private fun getVoiceStyle(): String {
        return if (CacheManager.getLearnLanguage()?.name.equals(mRightLang)) {
            CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle ?: ""
        } else {
            CacheManager.getUser()?.nativeLangFirstRoleInfo?.voiceStyle ?: ""
        }
    }

    /**
     * Same choice of role as getVoice, applied to voiceName.
     */
    private fun getVoiceName(): String {
        return if (CacheManager.getLearnLanguage()?.name.equals(mRightLang)) {
            CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName ?: ""
        } else {
            CacheManager.getUser()?.nativeLangFirstRoleInfo?.voiceName ?: ""
        }
    }

    /**
     * Same choice of role as getVoice, applied to region.
     */
    private fun getVoiceRegion(): String {
        return if (CacheManager.getLearnLanguage()?.name.equals(mRightLang)) {
            CacheManager.getUser()?.theLangFirstRoleInfo?.region ?: ""
        } else {
            CacheManager.getUser()?.nativeLangFirstRoleInfo?.region ?: ""
        }
    }

    override fun onDestroy() {
        // Dismisses the keyboard observer and releases the audio player before the base class
        // finishes destroying the activity.
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        AudioPlayManager.release(true)
        super.onDestroy()
    }
}
