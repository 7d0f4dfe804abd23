/*
 * Shows one multiple-choice quick question as a list item, with one inflated text view per answer
 * in a vertical container. Each answer view is tagged 100 plus its index. A tap stores that tag as
 * the item's choice, records whether the answer was correct and restyles the view before calling
 * chooseClick. After building the answers, the holder measures itself and sets a bottom padding so
 * that its height plus the item above it add up to the value from getHeightBlock. If showAnimation
 * is set, a layout listener made once per holder calls showAnimationBlock a single time, after the
 * view has a height.
 */
package com.solravan.ai.feature.preparation.examples.quick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.MiddleQuickQuestionItemType

import me.jessyan.autosize.utils.ScreenUtils

class MiddleQuickQuestionsItemBinder(
    val chooseClick: (itemType: MiddleQuickQuestionItemType) -> Unit,
    val getHeightBlock: (itemType: MiddleQuickQuestionItemType) -> Int, val showAnimationBlock: (itemType: MiddleQuickQuestionItemType, view: View) -> Unit
) : ItemViewBinder<MiddleQuickQuestionItemType, MiddleQuickQuestionsItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: MiddleQuickQuestionItemType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val root = inflater.inflate(R.layout.item_quick_question_middle, parent, false)
        return Holder(root)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        // Removes any listener still waiting from bindData, so it does not stay registered on a
        // view that has left the window.
        holder.removeGlobalLayoutListener()
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mChooseLl: LinearLayout = itemView.findViewById(R.id.choose_ll)
        /**
         * Holds the most recently bound item, because the layout listener is created once per
         * holder and must read the current data.
         */
        var mMiddleQuickQuestionItemType: MiddleQuickQuestionItemType? = null


        fun bindData(data: MiddleQuickQuestionItemType) {
            mMiddleQuickQuestionItemType = data
            // Holders are reused, so the answer views from the previous item are cleared before
            // new ones are added.
            mChooseLl.removeAllViews()
            data.item.answers?.forEachIndexed { index, answer ->
                val answerTv = createTextView()
                val answerLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The first answer gets 12dp of top margin and every later answer gets 16dp.
                answerLp.topMargin = when (index) {
                    0 -> mChooseLl.context.dip2px(12f)
                    else -> mChooseLl.context.dip2px(16f)
                }
                answerLp.leftMargin = mChooseLl.context.dip2px(20f)
                answerLp.rightMargin = mChooseLl.context.dip2px(20f)
                // Only the last answer gets an 8dp bottom margin; with three answers, index 2
                // matches size minus 1, which is 2.
                if (index == data.item.answers?.size?.minus(1)) {
                    answerLp.bottomMargin = mChooseLl.context.dip2px(8f)
                }
                // createTextView returns null when the layout root is not an AppCompatTextView,
                // and that answer is then skipped.
                answerTv?.let {
                    // For example, index 2 gets tag 102, and chooseIndex stores the same value so
                    // updateStatus can match the chosen view by its tag.
                    val childTag = 100 + index
                    answerTv.text = answer.content
                    answerTv.tag = childTag
                    answerTv.minHeight = mChooseLl.context.dip2px(54f)
                    mChooseLl.addView(answerTv, answerLp)
                    answerTv.setOnClickListener {
                        if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                        //答过后不给点了
                        if (data.item.isCorrect != null) return@setOnClickListener
                        // chooseIndex must be set before compResult, because updateStatus compares
                        // it with the view's tag.
                        data.chooseIndex = childTag
                        compResult(answerTv, answer.isCorrect ?: false, data)
                        chooseClick(data)
                    }
                    // Applies the stored answer state on every bind, so an item that was already
                    // answered comes back with its choice styled.
                    updateStatus(answerTv, data)
                }
            }

            // Pad the bottom so this item and the one above fill the height from getHeightBlock
            itemView.setPadding(0, 0, 0, 0)
            val mDefaultPaddingBottom = getHeightBlock(data)
            // Measuring at the exact screen width with an unspecified height gives the content's
            // natural height at full width.
            val width = ScreenUtils.getScreenSize(itemView.context)[0]
            val widthMeasureSpecChild =
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpecChild =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            itemView.measure(widthMeasureSpecChild, heightMeasureSpecChild)
            // For example, a target of 800px, a measured height of 300px and an upItemHeight of
            // 200px give a bottom padding of 300px.
            itemView.setPadding(
                0, 0, 0, mDefaultPaddingBottom - itemView.measuredHeight - data.upItemHeight
            )

            if (data.showAnimation) {
                addGlobalLayoutListener()
            }

        }

        /**
         * Inflating with a null root ignores the layout's own root params; the LayoutParams built
         * in bindData are applied at addView.
         */
        private fun createTextView(): AppCompatTextView? {
            val view = LayoutInflater.from(mChooseLl.context)
                .inflate(R.layout.item_quick_question_answer, null)
            return if (view is AppCompatTextView) view else null
        }

        private fun compResult(
            answerTv: AppCompatTextView, result: Boolean, data: MiddleQuickQuestionItemType
        ) {
            // Once isCorrect is non-null, the click listener rejects further taps on this
            // question.
            data.item.isCorrect = result
            updateStatus(answerTv, data)
        }

        private fun updateStatus(answerTv: AppCompatTextView, data: MiddleQuickQuestionItemType) {
            // A null value means the question is unanswered, so every answer gets the plain style.
            // Once it is answered, only the view whose tag equals chooseIndex gets the correct or
            // wrong style.
            when (data.item.isCorrect) {
                null -> {
                    answerTv.background =
                        answerTv.resources.getDrawable(R.drawable.shape_white_16)
                    answerTv.setTextColor(answerTv.resources.getColor(R.color._323c50))
                }

                else -> {
                    if (answerTv.tag == data.chooseIndex) {
                        if (data.item.isCorrect == true) {
                            answerTv.background =
                                answerTv.resources.getDrawable(R.drawable.shape_d5f6ea_16)
                            answerTv.setTextColor(answerTv.resources.getColor(R.color._04d187))
                        } else {
                            answerTv.background =
                                answerTv.resources.getDrawable(R.drawable.shape_ffe5e5_16)
                            answerTv.setTextColor(answerTv.resources.getColor(R.color._ff5a5a))
                        }
                    } else {
                        answerTv.background =
                            answerTv.resources.getDrawable(R.drawable.shape_white_16)
                        answerTv.setTextColor(answerTv.resources.getColor(R.color._323c50))
                    }
                }
            }
        }

        private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes that report zero height keep the listener registered until the
                // view really has a size.
                if (itemView.height > 0) {
                    mMiddleQuickQuestionItemType?.let {
                        if (it.showAnimation) {
                            showAnimationBlock(it, itemView)
                            // Clearing the flag stops the animation from replaying when the item
                            // is bound again.
                            it.showAnimation = false
                        }
                    }
                    removeGlobalLayoutListener()
                }
            }

        }

        private fun addGlobalLayoutListener() {
            // Removing the listener first keeps repeated binds from registering it twice.
            removeGlobalLayoutListener()
            itemView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            itemView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        }
    }
}
