/*
 * Adapts the picture chat screen to a mode where the AI hint is offered up front rather than after
 * a let-me-try step, by overriding hooks of its generated Hilt base. Setup hides the let-me-try
 * control and shows the hint icon. A prompt result then fills the hint panel with the message
 * text, annotated with furigana or pinyin spans depending on the cached learning language.
 * Switching to audio mode shows the hint icon again.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.db.ChatMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelfTryPictureChatActivity : Hilt_SelfTryPictureChatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Runs after the base setup, so these visibility changes override whatever the base set. The
     * view model's tips message is appended to the item list.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.letMeTry.visibility = View.GONE
        binding.userMode.visibility = View.VISIBLE
        binding.ivAiHint.visibility = View.VISIBLE
        mItemList.add(mPicturesViewModel.tipsMessage)
    }

    /**
     * Handles the outcome of a prompt request. Any non-OK type hides the hint panel but keeps the
     * hint group visible. OK shows the panel and, when a message is present, stores it in
     * mPromptMessage and renders it.
     */
    override fun prompSendSuccess(result: Result2<ChatMessage>){
        when(result.type){
            ResultType.OK->{
                Tracker.track("PicInterfaceRequest"){
                    it.putString("fromType", "3")
                }
                binding.aiMessageHintCl.visibility = View.VISIBLE
                binding.hintsLoadingView.visibility = View.GONE
                binding.aiHintGroup.visibility = View.VISIBLE

                result.t?.let {
                    mPromptMessage=it
                    // Romaji is shown only when the Japanese setting is on and the message has
                    // non-empty romaji. The text is assigned in either case.
                    binding.aiMessageRomajiTv.visibility =
                        if (CacheManager.learnJap() && it.romaji.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                    binding.aiMessageRomajiTv.text = it.romaji
                    // Setting the text with the SPANNABLE buffer type is what the Spannable cast
                    // below relies on.
                    binding.aiMessageHintTv.setText(it.msgText, TextView.BufferType.SPANNABLE)
                    val s = binding.aiMessageHintTv.text
                    s as Spannable
                    if (CacheManager.learnJap()) {
                        it.hiragana?.furiganas?.forEach { furigana ->
                            if (furigana.startIndex > -1 && furigana.startIndex < s.length && (furigana.startIndex + furigana.len) <= s.length)
                                s.setSpan(
                                    JapWordSpan(text = furigana.text, textSize = 8f.sp2px(this)),
                                    furigana.startIndex,
                                    furigana.startIndex + furigana.len,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                        }
                    } else {
                        // Pinyin is considered only when the Japanese setting is off, so Japanese
                        // wins if both settings report true.
                        if (CacheManager.learnChinese()) {
                            it.pinyin?.forEach { p ->
                                if (p.startIndex > -1 && p.startIndex < s.length && (p.startIndex + p.len) <= s.length) {
                                    s.setSpan(
                                        PinYinSpan2(
                                            p.pinyin,
                                            14f.sp2px(this),
                                            contexts = this
                                        ),
                                        p.startIndex,
                                        p.startIndex + p.len,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                }
                            }
                        }
                    }
                    // While the hint icon is showing, a successful hint swaps it for the close
                    // icon, hides the keyboard icon and gives the bottom view the rounded
                    // background.
                    if (binding.ivAiHint.visibility == View.VISIBLE){
                        binding.ivAiHint.visibility = View.GONE
                        binding.ivAiHintClose.visibility = View.VISIBLE
                        binding.aiMessageHintCl.visibility = View.VISIBLE
                        binding.ivKeyboard.visibility=View.GONE
                        binding.bottomView.setBackgroundResource(R.drawable.shape_ccffffff_top_24)
                    }
                }
            }
            else->{
                binding.aiMessageHintCl.visibility = View.GONE
                binding.hintsLoadingView.visibility = View.GONE
                binding.aiHintGroup.visibility = View.VISIBLE
            }
        }
    }

   /**
    * Re-shows the hint icon after the base handles the switch, so the next OK result passes the
    * check above and swaps the icons again.
    */
   override fun switchAudioMode() {
        super.switchAudioMode()
        binding.ivAiHint.visibility = View.VISIBLE
    }

    override fun letMeTryClick(){
        //因为自嗨页直接显示了Ai提示，不用做letMeTry的点击事件
    }

}
