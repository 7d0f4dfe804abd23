/*
 * A ConstraintLayout row that shows one refined sentence and its translation, with a play button
 * and icons for translate, copy, like, practice and expansion. updateContentTv sets the text and
 * connects each control to a callback supplied by the caller. The update methods then refresh
 * parts of the row as results arrive. The audio URL lives in a field, so the play and expansion
 * callbacks get the URL set most recently, even if it was set after the listeners were attached.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.ItemRefineInformalBinding

class RefineInformalItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Stays null until updateAudioReadlyIfNeedPlay runs, so earlier taps pass null as the URL.
     */
    private var mPlayAudioUrl: String? = null
    private val binding: ItemRefineInformalBinding

    init {
        // Passing this as the root attaches the inflated views directly to this layout.
        binding = ItemRefineInformalBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateContentTv(
        text: String,
        playBlock: (PlayView, String, String?) -> Unit,
        translateBlock: (String) -> Unit,
        copyBlock: (String) -> Unit,
        likeBlock: (String) -> Unit,
        practiceBlock: (String) -> Unit,
        expansionBlock: (String, String?) -> Unit
    ) {
        // 正式文本
        if (text.isNotEmpty()) {
            // Removes only one trailing newline, so "Hi\n\n" shows as "Hi\n". An empty text leaves
            // the old content in place.
            binding.contentTv.text = if (text.endsWith("\n")) {
                text.substring(0, text.length - 1)
            } else {
                text
            }
        }
        // 正式播放
        binding.playView.setOnClickListener {
            // The URL is read when the button is tapped, not when the listener is set. This button
            // has no double-click guard.
            playBlock(binding.playView, text, mPlayAudioUrl)
        }
        // 翻译
        binding.correctTranslateImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // Translation is requested only while none is shown. Once updateTranslate fills the
            // view, further taps do nothing.
            if (binding.contentTranslateTv.text.isNullOrEmpty()) {
                translateBlock(text)
            }
        }
        // 复制
        binding.correctCopyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
             copyBlock(text)
        }
        // 喜欢
        binding.correctLikeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
             likeBlock(text)
        }
        // 练口语
        binding.practiceTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
             practiceBlock(text)
        }
        // 扩展
        binding.correctExpansionImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            expansionBlock(text,mPlayAudioUrl)
        }
    }

    fun updateTranslate(translate: String) {
        if (translate.isNotEmpty()) {
            binding.contentTranslateTv.text = if (translate.endsWith("\n")) {
                translate.substring(0, translate.length - 1)
            } else {
                translate
            }
            binding.contentTranslateTv.visibility = View.VISIBLE
        }
    }

    fun updateLikeCollect(isCollect: Boolean) {
        binding.correctLikeImg.setImageResource(
            if (isCollect) {
                R.drawable.like_circle_selected
            } else {
                R.drawable.like_circle_normal_black
            }
        )
    }

    /**
     * 更新音频链接，判断是否需要上来就播放语音。
     */
    fun updateAudioReadlyIfNeedPlay(url: String, needPlay: Boolean) {
        mPlayAudioUrl = url
        // Stops any playback that is running before the new URL is used.
        binding.playView.onStop()
        if (needPlay && !mPlayAudioUrl.isNullOrEmpty()) {
            // This runs the play listener set in updateContentTv, so updateContentTv must be
            // called first or nothing will play.
            binding.playView.performClick()
        }
    }
}
