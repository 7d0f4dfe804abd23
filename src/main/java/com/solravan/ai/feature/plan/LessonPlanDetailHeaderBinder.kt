/*
 * Binds the header row of the lesson plan detail list from a HeaderLessonPlanDetailItemType. A
 * full bind fills the title, difficulty, lesson count, progress and an optional image from
 * mLessonPlanDetailRsp, then applies the item's alpha. A PLAY_LOAD_ALPHA payload reapplies only
 * the alpha, so the header can fade without a full rebind. While the item's mItemHeight is 0, the
 * holder waits for a layout with a non-zero height, stores it in the item, reports it through
 * itemHeightBlock and stops listening.
 */
package com.solravan.ai.feature.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.widget.IntroProgressBar

/**
 * Receives the row height and the text_view_cl height in pixels after the first layout that gives
 * the row a non-zero height.
 */
class LessonPlanDetailHeaderBinder(
    val itemHeightBlock: (height: Int, textViewHeight: Int) -> Unit,
) :
    ItemViewBinder<HeaderLessonPlanDetailItemType, LessonPlanDetailHeaderBinder.Holder>() {
    companion object{
        const val PLAY_LOAD_ALPHA = "play_load_alpha"
    }
    override fun onBindViewHolder(
        holder: Holder,
        item: HeaderLessonPlanDetailItemType,
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): Holder {
        val itemView =
            inflater.inflate(
                R.layout.item_lesson_plan_detail_header,
                parent,
                false,
            )


        return Holder(itemView)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: HeaderLessonPlanDetailItemType,
        payloads: List<Any>,
    ) {
        // No payloads means a full bind; otherwise each PLAY_LOAD_ALPHA entry updates alpha only,
        // and any other payload leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                if (it == PLAY_LOAD_ALPHA) {
                    holder.update(item)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        // Stops a pending measurement for a row that leaves the window; the next full bind
        // registers it again if the item still has no height.
        holder.removeGlobalLayoutListener()
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        private val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.plan_title_tv)
        private val mPlanDesTv: AppCompatTextView = itemView.findViewById(R.id.plan_des_tv)
        private val mPlanDesTv1: AppCompatTextView = itemView.findViewById(R.id.plan_des_tv_1)
        private val mPlanDesTv2: AppCompatTextView = itemView.findViewById(R.id.plan_des_tv_2)
        private val mCompletedTv: AppCompatTextView = itemView.findViewById(R.id.completed_tv)
        val mTexTviewCl: ConstraintLayout = itemView.findViewById(R.id.text_view_cl)
        private val mDetailTv: AppCompatTextView = itemView.findViewById(R.id.detail_des_tv)
        private val mProgressBar: IntroProgressBar = itemView.findViewById(R.id.progress_bar)
        private val mPlanImg: AppCompatImageView = itemView.findViewById(R.id.plan_img)
        /**
         * Global layout can run before the row is sized, so the listener keeps waiting until the
         * height is above 0. Storing that height in mData lets later binds of the same item skip
         * measuring.
         */
        private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (itemView.height > 0) {
                    mData?.mItemHeight = itemView.height
                    itemHeightBlock.invoke(itemView.height, mTexTviewCl.height)
                    removeGlobalLayoutListener()
                }
            }

        }
        private var mData: HeaderLessonPlanDetailItemType? = null
        private fun addGlobalLayoutListener() {
            // Removing first keeps at most one registration when bindData runs again on this
            // holder before the previous layout has arrived.
            removeGlobalLayoutListener()
            itemView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            itemView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun bindData(data: HeaderLessonPlanDetailItemType) {
            mData = data
            mTitleTv.text = data.mLessonPlanDetailRsp.typeName
            mPlanDesTv.text = data.chatTitle
            mPlanDesTv.visibility = View.GONE
            // A null difficultyText shows an empty string.
            mPlanDesTv2.text = "${data.mLessonPlanDetailRsp.difficultyText ?: ""}"
            // For progress 40 this reads "40%" followed by string v_48_47; a null progress gives
            // "0%", and the text is hidden below.
            mCompletedTv.text =
                "${data.mLessonPlanDetailRsp.progress ?: 0}%" + mCompletedTv.context.resources.getString(
                    R.string.v_48_47
                )
            mDetailTv.text = data.mLessonPlanDetailRsp.typeDescription
            // Without a lessonCount a fixed string is shown; otherwise the count, for example 12,
            // is formatted into v_48_68.
            if (data.mLessonPlanDetailRsp.lessonCount == null) {
                mPlanDesTv1.text = mCompletedTv.context.resources.getString(R.string.v_48_41)
            } else {
                mPlanDesTv1.text = mPlanDesTv1.context.resources.getString(
                    R.string.v_48_68, "${data.mLessonPlanDetailRsp.lessonCount ?: 0}"
                )
            }
            // The bar and the percentage text are shown or hidden together, depending only on
            // whether progress is null.
            if (data.mLessonPlanDetailRsp.progress == null) {
                mProgressBar.visibility = View.GONE
                mCompletedTv.visibility = View.GONE
            } else {
                mProgressBar.visibility = View.VISIBLE
                mCompletedTv.visibility = View.VISIBLE
            }
            mProgressBar.targetProgress = data.mLessonPlanDetailRsp.progress ?: 0
            // Package mode and any unlisted mode hide the image; the grammar lesson and listen pod
            // modes load imageUrl through Glide and show it.
            when (data.planModel) {
                ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_PACKAGE -> {
                    mPlanImg.visibility = View.GONE
                }

                ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON -> {
                    Glide.with(mPlanImg)
                        .load(data.mLessonPlanDetailRsp.imageUrl)
                        .into(mPlanImg)
                    mPlanImg.visibility = View.VISIBLE
                }

                ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_LISTEN_POD -> {

                    Glide.with(mPlanImg)
                        .load(data.mLessonPlanDetailRsp.imageUrl)
                        .into(mPlanImg)
                    mPlanImg.visibility = View.VISIBLE
                }

                else -> {
                    mPlanImg.visibility = View.GONE
                }
            }
            // Applying alpha here keeps a full bind consistent with an alpha-only payload update.
            update(data)
            // Measure the item once, until its height is known
            if (data.mItemHeight == 0) {
                addGlobalLayoutListener()
            }

        }

        fun update(data: HeaderLessonPlanDetailItemType) {
            // Only the text container and the image follow the item's alpha.
            mTexTviewCl.alpha = data.alpha
            mPlanImg.alpha = data.alpha
        }
    }
}
