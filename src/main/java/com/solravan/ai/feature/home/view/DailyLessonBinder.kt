/*
 * Binds one daily lesson item into a RecyclerView card through a multitype ItemViewBinder. The
 * card shows a shimmer placeholder while loading, and otherwise one of three states: an
 * in-progress lesson, a finished lesson with stars, or an all-studied review card. Each Holder
 * looks up its views and pixel sizes once, and onBindData sets visibility, sizes, fonts, images
 * and click listeners on each bind, because holders are reused across items. Taps go through the
 * FastDoubleClickUtils guard and are then handed to the host callbacks given to the binder.
 */
package com.solravan.ai.feature.home.view

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.feature.home.DailyLessonType
import com.solravan.ai.widget.CircleProgressBar
import com.solravan.ai.widget.CustomTypefaceSpan
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * The host supplies the callbacks. block receives the lesson and an isReview flag: false from the
 * start button, true from tapping a finished card. seeAllPlanBlock is invoked from the all-studied
 * card's button, and switchLessonBlock from the switch icon.
 */
class DailyLessonBinder(
    val block: ((lesson: DailyLessonType, isReview: Boolean)
    -> Unit),
    val seeAllPlanBlock: ((lesson: DailyLessonType)
    -> Unit),//查看完整课程表
    val bigImageBlock: ((lesson: DailyLessonType)//查看大课大图
    -> Unit),
    //切换课程
    val switchLessonBlock: ((lesson: DailyLessonType) -> Unit),
) : ItemViewBinder<DailyLessonType, DailyLessonBinder.Holder>() {
    /**
     * multitype calls this for each DailyLessonType in the list, and all view work is delegated to
     * the holder.
     */
    override fun onBindViewHolder(holder: Holder, item: DailyLessonType) {
        holder.onBindData(item)
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; parent is passed only
     * so the layout's root params resolve.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            inflater.inflate(
                R.layout.item_daily_lesson,
                parent,
                false,
            ),
        )
    }

    /**
     * inner, so the click listeners can reach the binder's callbacks.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sizes are converted to pixels once per holder and reused by the three layout methods:
         * 108 ring and 84 avatar while learning, 72 ring and 56 avatar when finished, 72 for both
         * on the review card, with a stroke of 5 or 4.
         */
        val dp108 = itemView.context.dip2px(108f)
        val dp84 = itemView.context.dip2px(84f)
        val dp72 = itemView.context.dip2px(72f)
        val dp56 = itemView.context.dip2px(56f)
        val dp4 = itemView.context.dip2px(4f)
        val dp5 = itemView.context.dip2px(5f)
        val dp12 = itemView.context.dip2px(12f)
        val dateTv = itemView.findViewById<AppCompatTextView>(R.id.tv_date_des)
        val topView = itemView.findViewById<View>(R.id.top_view)
        val topTitleTv = itemView.findViewById<AppCompatTextView>(R.id.top_tv)
        val topLessonImg = itemView.findViewById<AppCompatImageView>(R.id.top_img)
        val switchImg = itemView.findViewById<AppCompatImageView>(R.id.switch_lesson_img)
        val avatar = itemView.findViewById<AppCompatImageView>(R.id.avatar)
        val titleTv = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val startGourp = itemView.findViewById<LinearLayout>(R.id.layout_star)
        val imgStar1 = itemView.findViewById<AppCompatImageView>(R.id.img_star_1)
        val imgStar2 = itemView.findViewById<AppCompatImageView>(R.id.img_star_2)
        val imgStar3 = itemView.findViewById<AppCompatImageView>(R.id.img_star_3)
        val progressBar = itemView.findViewById<CircleProgressBar>(R.id.today_progress_bar)
        val tvStartLesson = itemView.findViewById<AppCompatTextView>(R.id.action_start_lesson)
        val bottomView = itemView.findViewById<ConstraintLayout>(R.id.bottom_view)
        val avatarBottomIc = itemView.findViewById<AppCompatImageView>(R.id.avatar_bottom_ic)
        val container = itemView.findViewById<ConstraintLayout>(R.id.container)
        val standardLessonCl =
            itemView.findViewById<ConstraintLayout>(R.id.standard_finish_bottom_view)
        val lessonImg = itemView.findViewById<AppCompatImageView>(R.id.lesson_img)
        val lessonTitleTv = itemView.findViewById<AppCompatTextView>(R.id.standard_lesson_title)
        val seeAllPlanTv = itemView.findViewById<AppCompatTextView>(R.id.see_all_plan_tv)
        val mFinishBgView = itemView.findViewById<View>(R.id.img_bg_view)
        val dailyLessonUnLockCl =
            itemView.findViewById<ConstraintLayout>(R.id.daily_lessonn_unlock_cl)

        //shimmer
        val mShimmerBgView = itemView.findViewById<View>(R.id.shimmer_bg_view)
        val mShimmerFrameLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)

        /**
         * Handles the loading state first, then the header, then branches on isFinish into the
         * review, finished or in-progress layout. Each branch sets the visibility of the same set
         * of sections so a reused holder does not show leftovers.
         */
        fun onBindData(item: DailyLessonType) {
            // The rest of the bind still runs while shimmering, so the content is ready when the
            // flag clears. INVISIBLE keeps the container's space in the layout, unlike GONE.
            if(item.isShimmerLoading){
                mShimmerFrameLayout.visibility = View.VISIBLE
                mShimmerBgView.visibility = View.VISIBLE
                mShimmerFrameLayout.showShimmer(true)
                container.visibility = View.INVISIBLE
            }else{
                mShimmerFrameLayout.visibility = View.GONE
                mShimmerBgView.visibility = View.GONE
                mShimmerFrameLayout.hideShimmer()
                container.visibility = View.VISIBLE
            }

            // Only items with canShowDate show the date line.
            dateTv.visibility = if (item.canShowDate) View.VISIBLE else View.GONE
            titleTv.text = item.dailyLessonResp.title
            val dailyLessonResp = item.dailyLessonResp
            // A null trial counts as false. A trial lesson's header takes precedence over any
            // chatType styling.
            if (dailyLessonResp.trial ?: false) {
                topTitleTv.text = titleTv.context.resources.getString(R.string.v_48_25) + " "
                topView.setBackgroundResource(R.drawable.gradient_top_20_143478f6)
                topLessonImg.setImageResource(R.drawable.svg_lesson_ic)
            } else {
                // chat type codes decide the header style
                when (item.dailyLessonResp.chatType?.toInt() ?: -1) {
                    12 -> {
                        topTitleTv.text =
                            titleTv.context.resources.getString(R.string.v_51_1) + " "
                        topView.setBackgroundResource(R.drawable.gradient_top_20_0f7452ff)
                        topLessonImg.setImageResource(R.drawable.ic_listen_20)
                    }

                    13 -> {
                        topTitleTv.text =
                            titleTv.context.resources.getString(R.string.v_53_6) + " "
                        topView.setBackgroundResource(R.drawable.gradient_top_20_0f2eafde)
                        topLessonImg.setImageResource(R.drawable.tutor_mode_lesson_home)
                    }

                    else -> {
                        topTitleTv.text =
                            titleTv.context.resources.getString(R.string.v_51_2) + " "
                        topView.setBackgroundResource(R.drawable.gradient_top_20_143478f6)
                        topLessonImg.setImageResource(R.drawable.svg_lesson_ic)
                    }
                }
            }

            // The unlock section follows the same trial flag as the header, so it appears only on
            // trial lessons.
            dailyLessonUnLockCl.visibility =
                if (dailyLessonResp.trial ?: false) View.VISIBLE else View.GONE
            // 已完成
            if (dailyLessonResp.isFinish()) {
                titleTv.textSize = 20f
                // A null allStudied counts as false. The all-studied case replaces the title with
                // the completed string and hides the header and switch icon. The ring becomes
                // INVISIBLE, keeping its space, and the button invokes seeAllPlanBlock instead of
                // starting a lesson.
                if (dailyLessonResp.allStudied ?: false){
                    Glide.with(avatar).load(R.drawable.ic_review_header).into(avatar)
                    standardLessonCl.visibility = View.GONE
                    bottomView.visibility = View.VISIBLE
                    topView.visibility = View.GONE
                    topTitleTv.visibility = View.GONE
                    topLessonImg.visibility = View.GONE
                    switchImg.visibility = View.GONE
                    titleTv.text = titleTv.context.resources
                        .getString(R.string.standard_lesson_completed)
                    tvStartLesson.visibility = View.VISIBLE
                    startGourp.visibility = View.GONE
                    progressBar.visibility = View.INVISIBLE
                    avatarBottomIc.visibility = View.GONE
                    showReviewayoutParams()
                    tvStartLesson.text = tvStartLesson.context.resources.getString(R.string.v_48_34)
                    // The listener is cleared because finishUi may have set one on this reused
                    // holder for an earlier item, and only the button should respond here.
                    container.setOnClickListener(null)
                    tvStartLesson.setOnClickListener {
                        // A second tap within the utility's short window is ignored, so the
                        // callback does not fire twice.
                        if (FastDoubleClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        tvStartLesson.context.startVibrator(ONE_SHOT_TIME)
                        seeAllPlanBlock.invoke(item)
                    }

                }else{
                    // Finished but not all studied: a star rating with the whole card tappable for
                    // review.
                    finishUi(item)
                }
                // The span is built from whatever title is now set, which is the completed string
                // in the all-studied case. If the font cannot be loaded, the title stays plain
                // text at size 20.
                val spannableTitle = SpannableString(titleTv.text.toString())
                val honorDemiBoldTypeface = ResourcesCompat.getFont(titleTv.context, R.font.honor_sans_demi_bold)
                honorDemiBoldTypeface?.let { typeface ->
                    spannableTitle.setSpan(CustomTypefaceSpan(typeface), 0, spannableTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                titleTv.text = spannableTitle
            }// 进行中
            else {
                titleTv.textSize = 24f
                // Same wrapping as the finished case, but with the extra bold font over the lesson
                // title set earlier in this bind.
                val spannableTitle = SpannableString(titleTv.text.toString())
                val honorExtraBoldTypeface = ResourcesCompat.getFont(titleTv.context, R.font.honor_sans_extra_bold)
                honorExtraBoldTypeface?.let { typeface ->
                    spannableTitle.setSpan(CustomTypefaceSpan(typeface), 0, spannableTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                titleTv.text = spannableTitle
                // The avatar is loaded from the lesson's header image and cropped to a circle to
                // sit inside the progress ring.
                Glide.with(avatar).load(item.dailyLessonResp.getHeaderImge())
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(avatar)

                standardLessonCl.visibility = View.GONE
                bottomView.visibility = View.VISIBLE
                tvStartLesson.visibility = View.VISIBLE
                startGourp.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                avatarBottomIc.visibility = View.GONE
                topView.visibility = View.VISIBLE
                topTitleTv.visibility = View.VISIBLE
                topLessonImg.visibility = View.VISIBLE
                // Trial lessons cannot be switched, so the icon is hidden for them.
                if (dailyLessonResp.trial ?: false) {
                    switchImg.visibility = View.GONE
                } else {
                    switchImg.visibility = View.VISIBLE
                }
                // The listener is set even when the icon is hidden. Unlike the other taps, it does
                // not vibrate.
                switchImg.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    switchLessonBlock(item)
                }
                showLearninglayoutParams()
                // Progress is a percentage, computed with integer division and shown only for
                // daily lessons with a positive limit; the guard avoids dividing by zero. For
                // example, 7 of 20 gives 700 / 20 = 35, and 3 of 8 gives 300 / 8 = 37, truncated.
                if (dailyLessonResp.isDialyLesson()) {
                    if ((dailyLessonResp.numOfSentencesSpokenLimit ?: 0) > 0) {
                        progressBar.progress =
                            ((dailyLessonResp.numOfSentencesSpoken
                                ?: 0) * 100) / (dailyLessonResp.numOfSentencesSpokenLimit ?: 0)
                    } else {
                        progressBar.progress = 0
                    }
                } else {
                    progressBar.progress = 0
                }

                // Cleared so a reused holder does not keep the review tap from finishUi; here only
                // the start button acts.
                container.setOnClickListener(null)

                tvStartLesson.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    tvStartLesson.context.startVibrator(ONE_SHOT_TIME)
                    // isReview is false because this starts or continues the lesson rather than
                    // reviewing a finished one.
                    block(item, false)
                }
                // Continue is shown only when a daily lesson has at least one sentence spoken. A
                // null count counts as zero and shows start.
                if ((dailyLessonResp.numOfSentencesSpoken
                        ?: 0) != 0 && dailyLessonResp.isDialyLesson()
                ) {
                    tvStartLesson.text =
                        tvStartLesson.context.getString(R.string.action_continue)
                } else {
                    tvStartLesson.text =
                        tvStartLesson.context.getString(R.string.start_lesson)
                }
            }
        }

        /**
         * Assigning the params back to the view makes Android lay it out again with the new size.
         * mStrokeWidth takes pixels as a float.
         */
        private fun showFinishlayoutParams() {
            progressBar.layoutParams.apply {
                width = dp72
                height = dp72
                progressBar.layoutParams = this
            }
            avatar.layoutParams.apply {
                width = dp56
                height = dp56
                avatar.layoutParams = this
            }
            progressBar.mStrokeWidth = dp4.toFloat()
        }

        /**
         * Here the avatar fills the whole 72 ring area, whereas in the finished layout a 56 avatar
         * sits inside the 72 ring.
         */
        private fun showReviewayoutParams() {
            progressBar.layoutParams.apply {
                width = dp72
                height = dp72
                progressBar.layoutParams = this
            }
            avatar.layoutParams.apply {
                width = dp72
                height = dp72
                avatar.layoutParams = this
            }
            progressBar.mStrokeWidth = dp4.toFloat()
        }

        /**
         * The largest ring and avatar, with a thicker 5 dp stroke, for the in-progress card.
         */
        private fun showLearninglayoutParams() {
            progressBar.layoutParams.apply {
                width = dp108
                height = dp108
                progressBar.layoutParams = this
            }
            avatar.layoutParams.apply {
                width = dp84
                height = dp84
                avatar.layoutParams = this
            }
            progressBar.mStrokeWidth = dp5.toFloat()
        }


        /**
         * Shows the finished layout: a full ring, the bottom icon and the stars, with the header,
         * switch icon and start button hidden.
         */
        private fun finishUi(item: DailyLessonType) {
            Glide.with(avatar).load(item.dailyLessonResp.getHeaderImge())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(avatar)
            standardLessonCl.visibility = View.GONE
            topView.visibility = View.GONE
            topTitleTv.visibility = View.GONE
            topLessonImg.visibility = View.GONE
            switchImg.visibility = View.GONE
            bottomView.visibility = View.VISIBLE
            tvStartLesson.visibility = View.GONE
            startGourp.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            // A completed lesson always shows a full ring, regardless of the spoken sentence
            // counts.
            progressBar.progress = 100
            avatarBottomIc.visibility = View.VISIBLE
            showFinishlayoutParams()
            // The first star rating count of stars are selected. The middle star uses the 24-size
            // drawables in both the selected and normal states.
            when (item.dailyLessonResp.star) {
                0 -> {
                    imgStar1.setImageResource(R.drawable.star_normal)
                    imgStar2.setImageResource(R.drawable.star_normal_24)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }

                1 -> {
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_normal_24)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }

                2 -> {
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_selected_24)
                    imgStar3.setImageResource(R.drawable.star_normal)
                }

                3 -> {
                    imgStar1.setImageResource(R.drawable.star_selected)
                    imgStar2.setImageResource(R.drawable.star_selected_24)
                    imgStar3.setImageResource(R.drawable.star_selected)
                }

                else -> {

                }
            }
            // Tapping anywhere on the finished card opens it with isReview true. The start button
            // is hidden, and its listener is cleared below so that only this tap applies.
            container.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                tvStartLesson.context.startVibrator(ONE_SHOT_TIME)
                block(item, true)
            }
            tvStartLesson.setOnClickListener(null)
        }
    }
}
