/*
 * Renders a listening passage as one RecyclerView row and lays styled spans over the word ranges
 * named in the item's subtitles. A full bind sets the text as spannable, applies the bottom
 * padding from the supplied lambda, styles the words and then installs the click movement method.
 * A partial bind carrying the LISTEN_POD_PLAY_STATUS payload only restyles the spans on the text
 * already shown. For each subtitle, styling picks a spoken-word highlight, a vocabulary or
 * current-section colour, or removal, and then attaches a click span that forwards taps to the
 * optional WordClickInterface.
 */
package com.solravan.ai.feature.streak

import android.text.Spannable
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.SelfClickableSpan
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.hasP
import com.common.foundation.utils.split.ClickableSpanMovementMethod
import com.common.foundation.utils.split.ListenWordSpan
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PodContentInfo

/**
 * 听力正文
 */
class ListenPodContentBinder(
    val bottomPadding: (data: PodContentInfo) -> Int,
    val wordClickInterface: WordClickInterface? = null,
) : ItemViewBinder<PodContentInfo, ListenPodContentBinder.Holder>() {
    companion object {
        /**
         * Payload value that asks for a restyle only, so the text and padding are not set again.
         */
        const val LISTEN_POD_PLAY_STATUS = 1
        const val TAG = "ListenPodContentBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val mContentView = inflater.inflate(R.layout.item_listen_pod_content, parent, false)
        return Holder(mContentView)
    }

    override fun onBindViewHolder(holder: Holder, item: PodContentInfo) {
        holder.binder(item)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PodContentInfo,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise only payloads equal to
        // LISTEN_POD_PLAY_STATUS are acted on, and any other payload leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                if (it == LISTEN_POD_PLAY_STATUS) {
                    //更新划线
                    holder.updatePlayStatus(item)
                }
            }
        }
    }

    inner class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val content: AppCompatTextView = itemView.findViewById(R.id.content)
        fun binder(data: PodContentInfo) {
            // BufferType.SPANNABLE makes the TextView hold a Spannable, which the cast in
            // updatePlayStatus depends on; without it that cast would fail.
            content.setText(data.content, TextView.BufferType.SPANNABLE)
            content.setPadding(0,0,0,bottomPadding(data))
            // Styling runs after the text is set, because the spans are placed on the buffer that
            // setText just created.
            updatePlayStatus(data)
            content.movementMethod = ClickableSpanMovementMethod.getMovementInstance()
        }
        /**
         * 正文划线
         */
        fun updatePlayStatus(data: PodContentInfo) {
            // Spans are changed in place on the TextView's own buffer, so no new setText call is
            // needed when the play status changes.
            val textViewSpannable = content.text as Spannable
            data.sectionSubTitleList?.takeIf { it.isNotEmpty() }?.forEach { subtitle ->
                val start = subtitle.sectionTextOffset ?: -1
                // With sectionTextOffset 10 and wordLength 4, the range is [10, 14). A missing
                // offset gives start -1, which the check below rejects.
                val end = start + (subtitle.wordLength ?: -1)
                // Ranges that start before 0 or end past the text are skipped, which keeps setSpan
                // from going out of bounds.
                if (start > -1 && end <= textViewSpannable.length) {
                    //有划线
                   val mUnderLineSpan:ListenWordSpan? =  textViewSpannable.getSpans<ListenWordSpan>(start,end, ListenWordSpan::class.java).takeIf { it.isNotEmpty() }?.get(0)
                        // The first ListenWordSpan found in the range, if any, is updated in place
                        // rather than stacking a second span on the same word. Spoken words take
                        // priority over the vocabulary and current-section cases.
                        if (subtitle.isSpeakWord) {
                            //这是口语单词
                            if (mUnderLineSpan != null){
                                mUnderLineSpan.textColor = content.resources.getColor(R.color._05142f)
                                mUnderLineSpan.textString  = subtitle.text ?: ""

                                mUnderLineSpan.lineColor =content.resources.getColor(R.color.transparent)
                                // A spoken word gets a rounded coloured background of 6dp and a
                                // transparent line colour.
                                mUnderLineSpan.backgroundRadius = dip2px(content.context,6f)
                                mUnderLineSpan.backgroundColor = content.resources.getColor(R.color.color_FFC1DAFF)
                            }else{
                                val mWordSpan =  ListenWordSpan(content.context,
                                    content.resources.getColor(R.color._05142f),
                                    subtitle.text?:"",
                                    content.resources.getColor(R.color.transparent),
                                    isLine = false,
                                    backgroundColor = content.resources.getColor(R.color.color_FFC1DAFF),
                                    backgroundRadius = dip2px(content.context,6f)
                                )
                                textViewSpannable.setSpan(mWordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }else if (subtitle.isVocabularys || data.mCurrentPlaySection == true){
                            //需要展示
                            if (mUnderLineSpan != null){
                                // Vocabulary words take one text colour and other words the
                                // default colour. Only words in the currently playing section get
                                // a visible line colour, and the background fields are cleared so
                                // that a former spoken-word highlight does not remain.
                                mUnderLineSpan.textColor = content.resources.getColor(if (subtitle.isVocabularys) R.color._3478f6 else R.color._05142f)
                                mUnderLineSpan.textString  = subtitle.text ?: ""

                                mUnderLineSpan.lineColor =content.resources.getColor(if (data.mCurrentPlaySection == true) R.color.color_FFA6AEBB else R.color.transparent)
                                mUnderLineSpan.backgroundRadius = null
                                mUnderLineSpan.backgroundColor = null
                            }else{
                                val mWordSpan =  ListenWordSpan(content.context,
                                    content.resources.getColor(if (subtitle.isVocabularys) R.color._3478f6 else R.color._05142f),
                                    subtitle.text?:"",
                                    content.resources.getColor(if (data.mCurrentPlaySection == true) R.color.color_FFA6AEBB else R.color.transparent),
                                    isLine = false,
                                    backgroundRadius = null,
                                    backgroundColor = null)
                                textViewSpannable.setSpan(mWordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }else{
                            // A word that is neither spoken, vocabulary nor in the playing section
                            // loses any span left from an earlier bind.
                            if (mUnderLineSpan != null){
                                //没有划线单取消
                             textViewSpannable.removeSpan(mUnderLineSpan)
                            }
                        }
                        //口语和生词都需要点击事件
                    wordClickInterface?.let {
                        //点击
                        val mClickSpan =
                            SelfClickableSpan(subtitle.text ?: "", object : WordClickInterface {
                                override fun onWordClick(
                                    text: String,
                                    textView: TextView?,
                                    x: Int,
                                    y: Int,
                                    width: Int,
                                    lineHeight: Int,
                                    messageObject: Any,
                                    index: Int
                                ) {
                                    // Only non-blank text for which hasP returns false is passed
                                    // on.
                                    if (text.trim().isNotEmpty() && !hasP(text)) {
                                        wordClickInterface?.onWordClick(
                                            word = text,
                                            textView = textView,
                                            x = x,
                                            y = y - (textView?.lineSpacingExtra ?: 0f).toInt(),
                                            w = width,
                                            h = lineHeight,
                                            message = messageObject,
                                            startIndex = index
                                        )
                                    }
                                }
                            }, message = data, startIndex = start, tag = TAG)
                        // The click span covers the same [start, end) range as the style span. It
                        // carries the whole PodContentInfo as the message and start as the index.
                        textViewSpannable.setSpan(
                            mClickSpan,
                            start,
                            end,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }
}
