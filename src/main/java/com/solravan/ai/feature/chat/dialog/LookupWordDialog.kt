/*
 * A bottom sheet that shows a looked-up word with its translation, pronunciation audio, like state
 * and an on-demand explanation. lookupWord fills the sheet for one word and resets per-word state.
 * initViews wires the clicks and starts three collectors on the given lifecycle scope, which
 * update the sheet from the like and chat view models. Replies that arrive later are checked
 * against the current word field, so a reply for a word the user has moved past is dropped.
 * Translation and audio come only through the optional LookupListener, so with a null listener the
 * translation stays blank and play does nothing.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.util.Log
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.databinding.DialogChatLookupWordBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.widget.PlayView
import kotlinx.coroutines.launch

class LookupWordDialog(
    context: Context,
    private val chatViewModel: ChatViewModel,
    private val likeViewModel: LikeViewModel,
    private val lookupListener: LookupListener? = null,
    private val lifecycleScope: LifecycleCoroutineScope,
) :
    BaseBottomSheetDialog<DialogChatLookupWordBinding>(
        context
    ) {
    companion object {
        const val TAG = "LookupWordDialog"
    }

    /**
     * Audio URL cached for the current word. lookupWord clears it on every call, so the first play
     * click after a lookup asks the listener again.
     */
    private var audioUrl: String? = null
    /**
     * words is the Letters whose like state is shown, and word is its content. Both are compared
     * against incoming results.
     */
    private var words: Letters? = null
    private var word = ""
    override fun initViews() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivPlay.setOnClickListener {
            val url = audioUrl
            if (!url.isNullOrEmpty()) {
                playAudio(url, binding.ivPlay)
            } else {
                // Captures the word at click time. If lookupWord switched words before the reply
                // came, the reply is ignored.
                val requested = word
                lookupListener?.textToAudio(requested) { _, t ->
                    if (requested != word) return@textToAudio
                    // A null response gives an empty URL. It is cached, but the empty check above
                    // treats it as missing, so the next click requests the audio again.
                    val fileUrl = t?.fileUrl ?: ""
                    audioUrl = fileUrl
                    playAudio(fileUrl, binding.ivPlay)
                }
            }
        }
        binding.likeImg.setOnClickListener {
            words?.also {
                likeViewModel.toggleLike(word, it)
            }
        }
        // Applies a like query result only when its content matches the shown Letters. It also
        // reveals the like button that lookupWord hid and sets the icon without a toast.
        lifecycleScope.launch {
            likeViewModel.isLikeRes.collect { res ->
                when (res.type) {
                    ResultType.OK -> {
                        res.t?.also { result ->
                            words?.also {
                                if (it.content == result.content) {
                                    it.isCollect = result.isCollect
                                    binding.likeImg.isVisible = true
                                    applyLikeImg(result.isCollect, false)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            likeViewModel.likeRes.collect { res ->
                when (res.type) {
                    ResultType.OK -> {
                        res.t?.also {
                            // The pair must report success and name the current word. The local
                            // flag is then flipped rather than set from the reply, so each OK
                            // emission toggles the icon once and shows a toast.
                            if (it.second) {
                                if (it.first == word) {
                                    words?.also { w ->
                                        if (w.content == word) {
                                            w.isCollect = !w.isCollect
                                            applyLikeImg(w.isCollect)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // An OK result with content shows the text and hides the spinner and button. Any other
        // type hides the spinner and brings the button back so the user can retry. OK with null
        // content leaves the spinner showing.
        lifecycleScope.launch {
            chatViewModel.learnAboutWord.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.also { content ->
                            binding.content.text = content
                            binding.content.isVisible = true
                            Log.d(TAG, "binding.content.isVisible = true")
                            binding.progress.isVisible = false
                            binding.learnAboutWordContainer.isVisible = false
                        }
                    }

                    else -> {
                        binding.progress.isVisible = false
                        binding.learnAboutWordContainer.isVisible = true
                    }
                }
            }
        }
        // Swallow clicks on the content so only the outer container dismisses
        binding.mainContainer.setOnClickListener {
        }
        binding.container.setOnClickListener { dismiss() }
    }

    /**
     * b chooses the icon and t decides whether to toast. The initial query passes false, so
     * opening the sheet is silent.
     */
    private fun applyLikeImg(b: Boolean, t: Boolean = true) {
        if (b) {
            if (t) toast(R.string.saved)
            binding.likeImg.setImageResource(R.drawable.like_selected)
        } else {
            if (t) toast(R.string.save_cancelled)
            binding.likeImg.setImageResource(R.drawable.like_normal)
        }
    }

    /**
     * Maps the AudioPlayManager callbacks onto PlayView states. The isAutoPlay flag is not used.
     */
    private fun playAudio(url: String, iv: PlayView) {
        AudioPlayManager.playAudio2(url, object : AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                iv.onLoading()
            }

            override fun onPlayStart() {
                iv.onPlay()
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                iv.onStop()
            }

            override fun onPlayPause() {
                iv.onPause()
            }

        })
    }

    /**
     * Called for every lookup. The like query runs and the like button is hidden only when the
     * content changes. Repeating the same word keeps the like state but still clears the audio
     * cache, translation and explanation.
     */
    fun lookupWord(letters: Letters) {
        audioUrl = null
        if (word != letters.content) {
            word = letters.content
            words = letters
            likeViewModel.queryLike(letters)
            binding.likeImg.isVisible = false
        }
        binding.tvWord.text = word
        binding.tvWordTranslate.text = ""
        binding.ivPlay.isVisible = true

        val requested = word
        lookupListener?.translateWord(requested) { _, s ->
            if (requested == word) binding.tvWordTranslate.text = s
        }
        binding.learnAboutWordContainer.setOnClickListener {
            chatViewModel.learnAboutWord(word)
            // isInvisible keeps the button's space while the spinner shows.
            binding.learnAboutWordContainer.isInvisible = true
            binding.progress.isVisible = true
        }
        binding.learnAboutWordContainer.isVisible = true
        binding.progress.isVisible = false
        binding.content.isVisible = false
        Log.d(TAG, "binding.content.isVisible = false")
    }


    /**
     * Each callback passes a success flag and a value. This dialog ignores the flag and calls only
     * translateWord and textToAudio.
     */
    interface LookupListener {
        fun translateWord(word: String, translateResult: (suc: Boolean, t: String) -> Unit)//翻译单词

        fun getPhoneticSymbols(
            word: String,
            phoneticSymbolsResult: (suc: Boolean, symbols: String) -> Unit
        ) //获取音标

        fun searchEmoji(word: String, emojiResult: (suc: Boolean, t: String) -> Unit) //搜索emoji

        fun textToAudio(
            hint: String,
            textToAudioResult: (suc: Boolean, textToAudioResult: TextToAudioNewRsp?) -> Unit
        )
    }
}
