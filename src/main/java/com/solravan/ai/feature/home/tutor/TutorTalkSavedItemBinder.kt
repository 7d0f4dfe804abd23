/*
 * Binds saved custom lesson entries into list rows, showing icon, title and goal, opening a lesson
 * on tap and offering deletion from a popup on long press. Each Holder installs its listeners once
 * and reads the item last passed to bindData, so taps act on the row's current item. The selected
 * flag lives on the item itself, so a recycled row redraws the dimmed state through updateStatus.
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
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.widget.DeleteRedPopupWindow

class TutorTalkSavedItemBinder(
    val onItemClick: (UserCustomLessonInfo) -> Unit,
    val onItemDeleteClick: (UserCustomLessonInfo) -> Unit,
) : ItemViewBinder<UserCustomLessonInfo, TutorTalkSavedItemBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_role_play_saved, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: UserCustomLessonInfo) {
        holder.bindData(item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bindData; while it is still null, both listeners do nothing.
         */
        private var mData: UserCustomLessonInfo? = null
        private val mBgView = itemView.findViewById<View>(R.id.bg_view)
        private val mImgView = itemView.findViewById<AppCompatImageView>(R.id.img)
        private val mTitleTv = itemView.findViewById<AppCompatTextView>(R.id.title)
        private val mSubTv = itemView.findViewById<AppCompatTextView>(R.id.sub_des)

        init {
            itemView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                mData?.let { onItemClick(it) }
            }
            itemView.setOnLongClickListener {
                mData?.let { data ->
                    data.isSelected = true
                    updateStatus()
                    DeleteRedPopupWindow(itemView.context,data,{ onItemDeleteClick(it) }).also {
                        it.setOnDismissListener {
                            data.isSelected = false
                            updateStatus()
                        }
                    }.also { popupWindow ->
                        popupWindow.showAsDropDown(
                            mSubTv,
                            itemView.width,
                            0,
                        )
                    }
                }
                // Returning true consumes the long press so the row's tap handler does not also
                // fire.
                true
            }
        }

        fun bindData(data: UserCustomLessonInfo) {
            mData = data
            Glide.with(mImgView).load(data.icon).into(mImgView)
            mTitleTv.text = data.title
            mSubTv.text = data.lessonGoal
            updateStatus()
        }

        /**
         * The background is half transparent for a selected item and fully opaque otherwise,
         * including before any bind.
         */
        fun updateStatus() {
            val isSelected = mData?.isSelected == true
            if (isSelected) {
                mBgView.alpha = 0.5f
            } else {
                mBgView.alpha = 1f
            }
        }
    }
}
