/*
 * Renders one VocabularyPractice as a fill-in question: a sentence whose #{...} marker is hidden
 * until answered, an optional translation, and a column of word choices. Answer state is stored on
 * the shared data objects, so a rebound item shows the same result. isCorrect on the practice
 * locks the item once it is set, and isChoose marks the picked word. A click fills in the
 * practice, redraws the sentence and every choice, and then reports the picked word and practice
 * through chooseClick.
 */
package com.solravan.ai.feature.preparation

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.VocabularyPractice
import com.solravan.ai.data.bean.VocabularyWord
import com.solravan.ai.widget.RoundedMaskSpan

/**
 * chooseClick runs only after a click that is accepted, with the clicked word and the practice it
 * belongs to.
 */
class PreparationWordBinder(val chooseClick: (VocabularyWord, VocabularyPractice) -> Unit) :
    ItemViewBinder<VocabularyPractice, PreparationWordBinder.Holder>() {
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mContentTv: AppCompatTextView = itemView.findViewById(R.id.tv_content)
        private val mTranslateTv: AppCompatTextView = itemView.findViewById(R.id.tv_translate)
        private val mChooseLl: LinearLayout = itemView.findViewById(R.id.choose_ll)
        private var mData: VocabularyPractice? = null

        fun bindData(data: VocabularyPractice) {
            // A practice with isCorrect true shows the filled-in sentence in _04d187; false or
            // null keeps the masked blank.
            mContentTv.text = if (data.isCorrect == true) {
                getColorSpannableString(
                    data.sentence ?: "",
                    mTranslateTv.context.resources.getColor(R.color._04d187)
                )
            } else {
                getMaskSpannableString(data)
            }
            mTranslateTv.text = getColorSpannableString(
                data.translateSentence ?: "",
                mTranslateTv.context.resources.getColor(R.color._3478f6)
            )
            mTranslateTv.visibility = if (data.showTranslate == true) View.VISIBLE else View.GONE
            mData = data
            // Choice views are rebuilt only when their count differs from the word count. Null
            // words give -1, which never equals a child count, so the column is cleared and stays
            // empty.
            if (mChooseLl.childCount != (data.words?.size ?: -1)) {
                mChooseLl.removeAllViews()
                // Each choice is 54dp high with a 20dp top margin; the inflated view takes these
                // params because it was inflated without a parent.
                data.words?.forEachIndexed { index, vocabularyWord ->
                    val textView = createTextView()
                    textView?.text = vocabularyWord.word
                    textView?.tag = vocabularyWord
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        mChooseLl.context.dip2px(54f)
                    )
                    lp.topMargin = mChooseLl.context.dip2px(20f)
                    textView?.let {
                        mChooseLl.addView(it, lp)
                        setTextViewClick(it, vocabularyWord)
                        showResultTextView(it, vocabularyWord)
                    }
                }
            } else {
                // With a matching count, views are reused by position, and listeners are set again
                // so each captures the current item's word.
                data.words?.forEachIndexed { index, vocabularyWord ->
                    (mChooseLl.getChildAt(index) as? AppCompatTextView)?.let {
                        it.text = vocabularyWord.word
                        it.tag = vocabularyWord
                        setTextViewClick(it, vocabularyWord)
                        showResultTextView(it, vocabularyWord)
                    }
                }
            }
        }

        private fun getColorSpannableString(content: String, color: Int): SpannableString {
            val startStrIndex = content.indexOf("#{", 0)
            val endStrIndex = content.indexOf("}", startStrIndex)
            if (startStrIndex > -1 && endStrIndex > -1 && endStrIndex + 1 <= content.length + 1) {
                val preVpStr = content.subSequence(startStrIndex, endStrIndex + 1)
                val vpStr = content.subSequence(startStrIndex + 2, endStrIndex)
                val newSentence = content.replace(
                    preVpStr.toString(),
                    vpStr.toString()
                )
                return SpannableString(newSentence).apply {
                    setSpan(
                        ForegroundColorSpan(color),
                        startStrIndex,
                        startStrIndex + vpStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return SpannableString(content)
        }

        private fun getMaskSpannableString(data: VocabularyPractice): SpannableString {
            val sentence = data.sentence ?: ""
            val startStrIndex = sentence.indexOf("#{", 0)
            val endStrIndex = sentence.indexOf("}", startStrIndex)
            if (startStrIndex > -1 && endStrIndex > -1 && endStrIndex + 1 <= sentence.length + 1) {
                val preVpStr = sentence.subSequence(startStrIndex, endStrIndex + 1)
                var vpString = ""
                // The blank takes the longest choice; with a tie the first one found stays, since
                // only a strictly longer word replaces it. For "go", "went" and "gone" it is
                // "went".
                data.words?.forEach {
                    if ((it.word?.length ?: 0) > vpString.length) {
                        vpString = it.word ?: ""
                    }
                }
                // For "She #{went} out", the marker starts at 4, so RoundedMaskSpan covers 4 to 8
                // with _ebf1f6 and a 4dp value.
                val newSentence = sentence.replace(preVpStr.toString(), vpString)
                return SpannableString(newSentence).apply {
                    setSpan(
                        RoundedMaskSpan(
                            mContentTv.context.resources.getColor(R.color._ebf1f6),
                            mContentTv.context.dip2px(4f).toFloat()
                        ),
                        startStrIndex,
                        startStrIndex + vpString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return SpannableString(sentence)
        }

        private fun createTextView(): AppCompatTextView? {
            return LayoutInflater.from(mChooseLl.context)
                .inflate(R.layout.item_preparation_word_textview, null) as? AppCompatTextView
        }

        private fun setTextViewClick(
            textView: AppCompatTextView,
            vocabularyWord: VocabularyWord
        ) {
            textView.setOnClickListener {
                // A non-null isCorrect means this practice is already answered, so later clicks
                // are ignored.
                if (mData?.isCorrect != null) {
                    return@setOnClickListener
                }
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // The practice takes the chosen word's correct value as it is; if that value is
                // null, isCorrect stays null and the item remains clickable.
                mData?.isCorrect = vocabularyWord.correct
                vocabularyWord.isChoose = true
                mData?.let { data ->
                    mContentTv.text = if (data.isCorrect == true) {
                        getColorSpannableString(
                            data.sentence ?: "",
                            mTranslateTv.context.resources.getColor(R.color._04d187)
                        )
                    } else {
                        getMaskSpannableString(data)
                    }
                }
                showResultTextView(textView, vocabularyWord)
                //刷新
                mData?.let {
                    // Every choice is restyled because answering switches all of them into the
                    // answered color scheme, not only the clicked one.
                    it.words?.forEachIndexed { index, vocabularyWord ->
                        (mChooseLl.getChildAt(index) as? AppCompatTextView)?.let {
                            it.text = vocabularyWord.word
                            it.tag = vocabularyWord
                            setTextViewClick(it, vocabularyWord)
                            showResultTextView(it, vocabularyWord)
                        }
                    }
                    // vocabularyWord here is the clicked word from the outer parameter, because
                    // the loop variable of the same name is out of scope at this point.
                    chooseClick.invoke(vocabularyWord, it)
                }
            }
        }

        private fun showResultTextView(
            textView: AppCompatTextView,
            vocabularyWord: VocabularyWord
        ) {
            val isChoose = vocabularyWord.isChoose
            val isRight = vocabularyWord.correct == true
            val isAllChose: Boolean = mData?.isCorrect != null
            // Before an answer every choice uses _3478f6. Once the practice is answered, the
            // picked word shows _04d187 when right and _ff5a5a when wrong, and the other choices
            // use _6b7486.
            textView.setTextColor(
                if (isAllChose) {
                    if (isChoose) {
                        if (isRight) {
                            textView.resources.getColor(R.color._04d187)
                        } else {
                            textView.resources.getColor(R.color._ff5a5a)
                        }
                    } else {
                        textView.resources.getColor(R.color._6b7486)
                    }
                } else {
                    textView.resources.getColor(R.color._3478f6)
                }
            )
            // The background depends only on isChoose and correct, not on whether the practice is
            // answered: shape_d4f2e7_12 for a right pick, shape_ffe5e5_12 for a wrong one,
            // otherwise shape_ebf1f6_12.
            textView.setBackgroundResource(
                if (isChoose) {
                    if (isRight) {
                        R.drawable.shape_d4f2e7_12
                    } else {
                        R.drawable.shape_ffe5e5_12
                    }
                } else {
                    R.drawable.shape_ebf1f6_12
                }
            )
        }
    }

    override fun onBindViewHolder(holder: Holder, item: VocabularyPractice) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.layout_preparation_word, parent, false))
    }
}
