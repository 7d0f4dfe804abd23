/*
 * Binds the "next lesson" row: a fixed description line and, once the item is finished, a lock
 * section whose look depends on VIP status. The holder attaches the lock section's click handler
 * once in init, and each accepted tap calls lockClick, supplied by whoever builds the binder.
 * bindData only changes text and visibility and reads VIP status from CacheManager on every bind.
 */
package com.solravan.ai.feature.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.home.NextLearnType

class NextLessonBinder(val lockClick: () -> Unit) :
    ItemViewBinder<NextLearnType, NextLessonBinder.Holder>() {
    override fun onBindViewHolder(
        holder: NextLessonBinder.Holder,
        item: NextLearnType
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NextLessonBinder.Holder {
        return Holder(inflater.inflate(R.layout.item_next_lesson, parent, false))
    }

    inner class Holder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        private val mLockCl = itemview.findViewById<ConstraintLayout>(R.id.lock_cl)
        private val mLockImg = itemview.findViewById<AppCompatImageView>(R.id.lock_img)
        private val mLockTv = itemview.findViewById<AppCompatTextView>(R.id.lock_tv)
        private val mDes = itemview.findViewById<AppCompatTextView>(R.id.tomorrow_desc)
        private val mLockArrowImg = itemview.findViewById<AppCompatImageView>(R.id.lock_arrow_img)

        init {
            mLockCl.setOnClickListener {
                // Taps that FastDoubleClickUtils flags as too quick are dropped, so lockClick does
                // not run twice for a double tap.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                lockClick()
            }
        }

        fun bindData(data: NextLearnType) {
            // When the item is not finished, the inner lock views keep their old state, but they
            // are hidden inside the gone container.
            mLockCl.visibility = if (data.isFinish) View.VISIBLE else View.GONE
            // Set on every bind, so the text is the same whatever the item holds.
            mDes.text = mDes.context.resources.getString(R.string.next_lesson_desc)
            if (data.isFinish) {
                // VIP hides the lock icon, shows text v_51_58 and shows the arrow; non-VIP does
                // the reverse with text v_51_51. Both branches set all three views so a recycled
                // holder never keeps the other state.
                if (CacheManager.isVip()) {
                    mLockImg.visibility = View.GONE
                    mLockTv.text = mLockCl.context.resources.getString(R.string.v_51_58)
                    mLockArrowImg.visibility = View.VISIBLE
                } else {
                    mLockImg.visibility = View.VISIBLE
                    mLockTv.text = mLockCl.context.resources.getString(R.string.v_51_51)
                    mLockArrowImg.visibility = View.GONE
                }
            }
        }
    }
}
