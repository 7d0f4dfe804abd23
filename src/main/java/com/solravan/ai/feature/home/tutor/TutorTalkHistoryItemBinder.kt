/*
 * Binds each UserCustomLessonInfo to a history row that shows its icon, title, formatted date and
 * a star rating of 0 to 3. Taps on a row become the two callbacks given by the owning screen. The
 * Holder keeps the bound item in mData, so the listeners set once in init act on whatever item the
 * recycled view now shows. A long press marks that item selected, dims the row and opens a delete
 * popup. Dismissing the popup clears the flag and restores the row. bindData reapplies the flag
 * through updateStatus.
 */
package com.solravan.ai.feature.home.tutor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getLessonHistoryItemDate
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.widget.DeleteRedPopupWindow

class TutorTalkHistoryItemBinder(
    val onItemClick: (UserCustomLessonInfo) -> Unit,
    val onItemDeleteClick: (UserCustomLessonInfo) -> Unit
) :
    ItemViewBinder<UserCustomLessonInfo, TutorTalkHistoryItemBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: UserCustomLessonInfo) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        return Holder(inflater.inflate(R.layout.item_role_play_history, parent, false))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBgView: View = itemView.findViewById(R.id.bg_view)
        private val mImgView: AppCompatImageView = itemView.findViewById(R.id.img)
        private val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val mSubTv: AppCompatTextView = itemView.findViewById(R.id.sub_des)
        private val mStar0: AppCompatImageView = itemView.findViewById(R.id.star0)
        private val mStar1: AppCompatImageView = itemView.findViewById(R.id.star1)
        private val mStar2: AppCompatImageView = itemView.findViewById(R.id.star2)

        /**
         * Null until the first bindData call, and both listeners do nothing while it is null.
         */
        private var mData: UserCustomLessonInfo? = null

        init {
            itemView.setOnClickListener {
                // Taps that FastDoubleClickUtils reports as too quick are dropped, so one double
                // tap does not call onItemClick twice.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                mData?.let {
                    onItemClick(it)
                }
            }
            itemView.setOnLongClickListener {
                mData?.let { data ->
                    data.isSelected = true
                    updateStatus()
                    // The popup gets the item and calls back through onItemDeleteClick. It is
                    // anchored below mSubTv and shifted right by the row's width.
                    DeleteRedPopupWindow(itemView.context, data, { onItemDeleteClick(it) }).also {
                        it.setOnDismissListener {
                            data.isSelected = false
                            updateStatus()
                        }
                    }.showAsDropDown(mSubTv, itemView.width, 0)
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }
        }

        fun bindData(data: UserCustomLessonInfo) {
            mData = data
            Glide.with(mImgView).load(data.icon).into(mImgView)
            mTitleTv.text = data.title
            // When the timestamp is missing, 0L is formatted in its place instead of leaving the
            // text empty.
            mSubTv.text =
                data.timestamp?.getLessonHistoryItemDate(mSubTv.context) ?: 0L.getLessonHistoryItemDate(
                    mSubTv.context
                )
            // A null star counts as 0, and stars fill from the left, so 2 sets star0 and star1 to
            // selected and star2 to normal. A value outside 0 to 3 matches no branch and leaves
            // the images from the previous binding.
            when (data.star ?: 0) {
                0 -> {
                    mStar0.setImageResource(R.drawable.star_normal)
                    mStar1.setImageResource(R.drawable.star_normal)
                    mStar2.setImageResource(R.drawable.star_normal)
                }
                1 -> {
                    mStar0.setImageResource(R.drawable.star_selected)
                    mStar1.setImageResource(R.drawable.star_normal)
                    mStar2.setImageResource(R.drawable.star_normal)
                }
                2 -> {
                    mStar0.setImageResource(R.drawable.star_selected)
                    mStar1.setImageResource(R.drawable.star_selected)
                    mStar2.setImageResource(R.drawable.star_normal)
                }
                3 -> {
                    mStar0.setImageResource(R.drawable.star_selected)
                    mStar1.setImageResource(R.drawable.star_selected)
                    mStar2.setImageResource(R.drawable.star_selected)
                }
            }
            // Needed on every bind, because a recycled holder keeps the alpha of the row it showed
            // last.
            updateStatus()
        }

        fun updateStatus() {
            val isSelected = mData?.isSelected ?: false
            if (isSelected) {
                mBgView.alpha = 0.5f
            } else {
                mBgView.alpha = 1.0f
            }
        }
    }
}
