/*
 * Binds one course package item into a card. It loads the item's image with rounded corners and
 * shows the title, the studied/total lesson count, the description and a coloured level tag. The
 * action label and the lock icon are picked from the VIP state in CacheManager. The binder
 * inflates item_course, and the Holder looks its views up once; each bind reruns bindData, which
 * resets every field of the reused view. A tap on the action button first passes a repeated-tap
 * check, then goes to itemClick with the item and the card's root layout.
 */
package com.solravan.ai.feature.plan

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.StandardLessonPackageItem
import com.solravan.ai.widget.CourseProgressBar

/**
 * itemClick receives the bound item together with the card's root ConstraintLayout, the same view
 * the Holder wraps.
 */
class CourseItemBinder(
    val itemClick: (StandardLessonPackageItem, mItemView: ConstraintLayout) -> Unit
) : ItemViewBinder<StandardLessonPackageItem, CourseItemBinder.Holder>() {


    override fun onBindViewHolder(holder: Holder, item: StandardLessonPackageItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // The cast requires the root of item_course to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        val mItemView = inflater.inflate(R.layout.item_course, parent, false) as ConstraintLayout
        return Holder(mItemView)
    }

    inner class Holder(val mItemView: ConstraintLayout) : RecyclerView.ViewHolder(mItemView) {
        private val img: AppCompatImageView = mItemView.findViewById(R.id.img_bg)
        private val courseTitleTv: AppCompatTextView = mItemView.findViewById(R.id.lesson_title_tv)
        private val courseNumTv: AppCompatTextView = mItemView.findViewById(R.id.lesson_num_tv)
        private val progressBar: CourseProgressBar = mItemView.findViewById(R.id.progress_bar)
        private val desTv: AppCompatTextView = mItemView.findViewById(R.id.lesson_des_tv)
        private val actionBt: LinearLayout = mItemView.findViewById(R.id.bt_ll)
        private val lockImg: AppCompatImageView = mItemView.findViewById(R.id.lock_img)
        private val actionTv: AppCompatTextView = mItemView.findViewById(R.id.bt_tv)
        private val levelTv: AppCompatTextView = mItemView.findViewById(R.id.level_tv)

        fun bindData(data: StandardLessonPackageItem) {
            val context = img.context
            // dip2px turns 16dp into pixels for the current density; that value is the corner
            // radius of the image.
            val dp16 = context.dip2px(16f)
            val roundedCorners = RoundedCorners(dp16)
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped bitmap that fills the view.
            Glide.with(img)
                .asBitmap()
                .load(data.image)
                .transform(CenterCrop(), roundedCorners)
                .into(img)
            courseTitleTv.text = data.title
            // A null count is shown as 0; both counts are passed as strings into the
            // progress_lessons format.
            courseNumTv.text = courseNumTv.context.resources.getString(
                R.string.progress_lessons, "${data.studyNum ?: 0}", "${data.totalNum ?: 0}"
            )
            desTv.text = data.detail

            // Without VIP the label is always unlock, whatever selected says; with VIP it is
            // continue only when selected is exactly true, so null counts as not selected.
            actionTv.text = courseNumTv.context.resources.getString(
                if (CacheManager.isVip()) {
                    if (data.selected == true) {
                        R.string.action_continue
                    } else {
                        R.string.select
                    }
                } else {
                    R.string.unlock
                }
            )
            // Integer math truncates the percentage: 7 of 30 studied gives 700 / 30 = 23. A null
            // or zero total gives 0 and avoids dividing by zero.
            if (data.totalNum != null && data.totalNum != 0) {
                progressBar.targetProgress = (data.studyNum ?: 0) * 100 / data.totalNum!!
            } else {
                progressBar.targetProgress = 0
            }
            // The lock icon shows in exactly the case where the unlock label was chosen above,
            // since both checks read isVip.
            lockImg.visibility = if (!CacheManager.isVip()) View.VISIBLE else View.GONE

            // The listener is replaced on every bind so that the closure holds this item, not one
            // bound earlier to the recycled view.
            actionBt.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                itemClick(data, mItemView)
            }



            levelTv.text = data.level

            // A null or empty levelColor hides the tag; its text has still been set above.
            if (data.levelColor.isNullOrEmpty()) {
                levelTv.visibility = View.GONE
            } else {
                levelTv.visibility = View.VISIBLE

                // SRC_IN keeps the shape of the tag's existing background and replaces its colour.
                // parseColor accepts strings such as #RRGGBB or #AARRGGBB.
                val newDrawable = levelTv.background
                val color = Color.parseColor(data.levelColor)
                newDrawable.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                // transparency is a 0 to 1 factor scaled to a 0 to 255 alpha, and null means fully
                // opaque: 0.5 gives 127.
                newDrawable.alpha = ((data.transparency ?: 1f) * 255).toInt()
            }


        }
    }

}
