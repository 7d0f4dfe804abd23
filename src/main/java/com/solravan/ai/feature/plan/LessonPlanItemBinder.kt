/*
 * Binds lesson rows in a MultiType RecyclerView list. It inflates item_lesson_plan, looks up the
 * row's views once per Holder, and on each full bind styles the card, avatar ring, lock badge,
 * "today" label and top image from the item's studyStatus and isToday and from LessonPlanType's
 * flags. Constructor callbacks let the owning screen say whether today is finished, which top
 * drawable to show, whether the item is first, and what a click does. Holders are recycled, so
 * bindData resets each property it styles in some branch.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

/**
 * needShowToday only gates todayTv. isTodayFinish is asked again on every bind.
 */
class LessonPlanItemBinder(
    val needShowToday: Boolean = true,
    val isTodayFinish: () -> Boolean,
    val itemClick: (LessonPlanType) -> Unit,
    val getResource: (LessonPlanType) -> Int,
    val isFirstItem: (LessonPlanType) -> Boolean
) : ItemViewBinder<LessonPlanType, LessonPlanItemBinder.Holder>() {

    companion object {
        const val TAG = "LessonPlanItem"

        /**
         * Matched against payload entries in the three-argument onBindViewHolder.
         */
        const val PLAY_LOAD_TIME = "play_load_time"
    }

    /**
     * Views are looked up once when the row is inflated and reused for every item bound to this
     * holder.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardView: CardView = itemView.findViewById(R.id.card_view)

        private val contentCl: ConstraintLayout = itemView.findViewById(R.id.content_cl)

        private val avatar: AppCompatImageView = itemView.findViewById(R.id.avatar)

        private val avatarBottomIc: AppCompatImageView = itemView.findViewById(R.id.avatar_bottom_ic)
        private val avatarBg: View = itemView.findViewById(R.id.avatar_bg)

        private val lessonNumTv: AppCompatTextView = itemView.findViewById(R.id.lesson_nun_tv)
        private val lessonDesTv: AppCompatTextView = itemView.findViewById(R.id.lesson_des_tv)
        private val lockLL: LinearLayout = itemView.findViewById(R.id.lock_ll)
        private val lockImg: AppCompatImageView = itemView.findViewById(R.id.lock_img)
        private val lockImg20: AppCompatImageView = itemView.findViewById(R.id.lock_img_20)
        private val lockTime: AppCompatTextView = itemView.findViewById(R.id.time_tv)
        private val todayTv: AppCompatTextView = itemView.findViewById(R.id.today_tv)

        private val topImg: AppCompatImageView = itemView.findViewById(R.id.top_img)

        private val reviewTv: AppCompatTextView = itemView.findViewById(R.id.lesson_review_tv)


        /**
         * Styling takes the first match of three cases: studyStatus 2, then isToday, then the
         * rest. So an item with studyStatus 2 and isToday true gets the white card and avatar
         * ring, and its lock row is hidden.
         */
        fun bindData(data: LessonPlanType) {
            lessonDesTv.text = data.item.title
            // A null sequence shows as "0".
            lessonNumTv.text = "${data.item.sequence ?: 0}"

            if (data.item.studyStatus == 2) {
                cardView.setCardBackgroundColor(cardView.context.resources.getColor(R.color.white))

                avatarBg.setBackgroundResource(R.drawable.r_3478f6_stroke_2h)
                avatarBottomIc.visibility = View.VISIBLE
                lessonDesTv.setTextColor(lessonDesTv.context.resources.getColor(R.color._323c50))

                lockLL.visibility = View.GONE
            } else if (data.item.isToday == true) {
                cardView.setCardBackgroundColor(cardView.context.resources.getColor(R.color._ccffffff))
                lessonDesTv.setTextColor(lessonDesTv.context.resources.getColor(R.color._323c50))
                // On today's item the lock row appears only for status -1, and then always in its
                // compact form: lockImg shown, no time, no background, no elevation.
                lockLL.visibility = if (data.item.studyStatus == -1) View.VISIBLE else View.GONE

                if (data.item.studyStatus == -1) {
                    lockImg20.visibility = View.GONE
                    lockImg.visibility = View.VISIBLE
                    lockTime.visibility = View.GONE

                    // Cleared because a recycled holder may still carry the timed background and
                    // elevation from the non-today branch.
                    lockLL.background = null
                    lockLL.elevation = 0f
                }

            } else {

                cardView.setCardBackgroundColor(cardView.context.resources.getColor(R.color._99ffffff))
                if (data.item.studyStatus == -1) {
                    lessonDesTv.setTextColor(lessonDesTv.context.resources.getColor(R.color._6b7486))
                } else {
                    lessonDesTv.setTextColor(lessonDesTv.context.resources.getColor(R.color._323c50))
                }

                if (data.item.studyStatus == -1) {


                    // The timed form needs both isTodayFinish() to return true and this item
                    // flagged isTodayNextLesson. For example, a non-today status -1 item with
                    // isTodayNextLesson true shows lockTime and lockImg20 on a white shape only
                    // once isTodayFinish() is true; otherwise it gets the compact form.
                    if (isTodayFinish() && data.isTodayNextLesson) {

                        lockTime.visibility = View.VISIBLE
                        lockImg20.visibility = View.VISIBLE
                        lockImg.visibility = View.GONE

                        lockLL.setBackgroundResource(R.drawable.shape_white_r)
                        // dip2px converts 1dp to pixels for this device's density.
                        lockLL.elevation = dip2px(lockLL.context, 1f).toFloat()
                    } else {
                        lockImg20.visibility = View.GONE
                        lockImg.visibility = View.VISIBLE
                        lockTime.visibility = View.GONE

                        lockLL.background = null
                        lockLL.elevation = 0f
                    }

                    lockLL.visibility = View.VISIBLE

                } else {
                    lockLL.visibility = View.GONE
                }
            }

            // Resets the avatar ring and bottom icon for any status but 2, undoing styling a
            // recycled holder got from the status-2 branch.
            if (data.item.studyStatus != 2) {
                avatarBg.setBackgroundResource(R.drawable.shape_avatar_80d6dbe5_2h)

                avatarBottomIc.visibility = View.GONE
            }
            // Independent of isToday: a null isNextLesson counts as false, and needShowToday false
            // always hides the label.
            todayTv.visibility =
                if (data.isNextLesson == true && needShowToday) View.VISIBLE else View.GONE

            // getResource must return a drawable resource id.
            topImg.setImageResource(getResource(data))

            topImg.visibility = if (isFirstItem(data)) View.GONE else View.VISIBLE

            // The listener is replaced on every bind, so it captures this bind's data. Rapid
            // repeat taps are dropped before itemClick.
            cardView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                itemClick(data)
            }
        }


        /**
         * Sets only the text, from timeString; whether lockTime is visible still comes from
         * bindData. A null timeString leaves the view empty.
         */
        fun updateTime(data: LessonPlanType) {
            lockTime.text = data.timeString
        }


    }

    override fun onBindViewHolder(holder: Holder, item: LessonPlanType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_lesson_plan, parent, false)
        return Holder(root!!)
    }

    /**
     * Empty payloads fall back to the full bind. Otherwise only the payload keys are matched and
     * bindData is skipped, so every view keeps its previous state.
     */
    override fun onBindViewHolder(holder: Holder, item: LessonPlanType, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                when (it) {
                    PLAY_LOAD_TIME -> {}
                }
            }

        }
    }


}
