/*
 * Renders the header row of a multitype RecyclerView list from an AllPlanHeaderType: a
 * current-plan card, a difficulty selector and an optional horizontal tab strip.
 * onCreateViewHolder inflates the layout. The Holder caches its views and wires the difficulty
 * popup once, and binder refreshes everything on each bind. The Holder keeps the bound item in
 * mData. The popup callback and the tab clicks write selection state back into that item
 * (currentSelectItem, mCurrenSelectTab and the selected flags) before calling the matching
 * constructor callback.
 */
package com.solravan.ai.feature.plan

import android.content.Context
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
import com.solravan.ai.data.bean.AllPlanHeaderType
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.data.bean.DifficultyLabelInfo
import com.solravan.ai.feature.chat.view.TabScrollViewH
import com.solravan.ai.popupwindow.SelectDifficultPopWindow
import com.solravan.ai.widget.BgDrawable
import com.solravan.ai.widget.TabItem

/**
 * The callbacks report a newly chosen difficulty, a tap on the plan image and a tap on a tab;
 * context is used for the popup and for tab margins.
 */
class AllPlanHeaderBinder(
    val context: Context,
    val onDifficultyChangeClick: ((DifficultyItemInfo) -> Unit),
    val onImgClick: ((AllPlanHeaderType)->Unit),
    val onTabClick: ((DifficultyLabelInfo) -> Unit)
) : ItemViewBinder<AllPlanHeaderType, AllPlanHeaderBinder.Holder>(){

    inner class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned at the start of each bind; listeners created in init read it at click time, so
         * they act on the item currently bound to this recycled holder.
         */
        private var mData: AllPlanHeaderType? = null
        private val dp12 = itemView.context.dip2px(12f)

        private val tabScrollVh = itemView.findViewById<TabScrollViewH>(
            R.id.tab_scroll_vh
        )

        private val mCurrentPlanBg = itemView.findViewById<AppCompatImageView>(R.id.you_plan_bg_img)
        private val mCurrentPlanTitleTv = itemView.findViewById<AppCompatTextView>(R.id.current_plan_title_tv)
        private val mCurrentPlanDesTv1 = itemView.findViewById<AppCompatTextView>(R.id.current_plan_des_tv_1)
        private val mCurrentPlanDesTv2 = itemView.findViewById<AppCompatTextView>(R.id.current_plan_des_tv_2)
        private val mGoOnTv = itemView.findViewById<AppCompatTextView>(R.id.on_going_tv)
        private val mMaskView = itemView.findViewById<View>(R.id.mask_view)

        private val mSelectDifficultyTv = itemView.findViewById<AppCompatTextView>(R.id.select_difficulty_tv)

        private val mYouPlanTv = itemView.findViewById<AppCompatTextView>(R.id.you_plan_tv)
        private val mYouPlanDesc = itemView.findViewById<AppCompatTextView>(R.id.you_plan_desc)
        private val mLearnPlanTv = itemView.findViewById<AppCompatTextView>(R.id.learn_plan_tv)

        init {
            // Built once per holder from the dp12 value and fixed color stops, which are handed
            // straight to BgDrawable.
            mMaskView.background = BgDrawable(
                dp12.toFloat(),
                intArrayOf(0x5142f, 0xf05142f, 0x8005142f.toInt()),
                floatArrayOf(0f, 0.25f, 1f),
                0f, 0f, 0f, 1f
            )

            mSelectDifficultyTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                // Rapid repeat taps are dropped, and nothing happens until a bound item supplies a
                // difficulty list, so the non-null assertion below holds.
                mData?.list ?: return@setOnClickListener
                // Stays selected while the popup is open; the dismiss listener clears it.
                mSelectDifficultyTv.isSelected = true
                val popupWindow = SelectDifficultPopWindow(context, mData?.list!!) {
                    // The previous choice is unflagged before being replaced, so only the new item
                    // keeps selected = true; then the owner is notified and the label updated.
                    mData?.currentSelectItem?.selected = false
                    mData?.currentSelectItem = it
                    mData?.currentSelectItem?.selected = true
                    onDifficultyChangeClick(it)
                    mSelectDifficultyTv.text = it.transletName
                }
                popupWindow.run {
                    setOnDismissListener {
                        mSelectDifficultyTv.isSelected = false
                    }
                    showAsDropDown(mSelectDifficultyTv)
                }
            }
        }

        /**
         * Runs on every bind because holders are reused; it resets visibility, the tab strip, the
         * badge and the image click listener from the new item.
         */
        fun binder(data: AllPlanHeaderType){
            mData = data

            // Switch-lesson mode hides the current-plan card, its title and first description, the
            // your-plan texts and the mask; both branches set the same learn-plan title.
            if (data.isSwitchLessonModel){
                mCurrentPlanBg.visibility = View.GONE
                mCurrentPlanTitleTv.visibility = View.GONE
                mCurrentPlanDesTv1.visibility = View.GONE
                mYouPlanTv.visibility = View.GONE
                mYouPlanDesc.visibility = View.GONE
                mMaskView.visibility = View.GONE
                mLearnPlanTv.text = mLearnPlanTv.context.resources.getString(R.string.v_51_50)
            }else{
                mCurrentPlanBg.visibility = View.VISIBLE
                mCurrentPlanTitleTv.visibility = View.VISIBLE
                mCurrentPlanDesTv1.visibility = View.VISIBLE
                mYouPlanTv.visibility = View.VISIBLE
                mYouPlanDesc.visibility = View.VISIBLE
                mMaskView.visibility = View.VISIBLE
                mLearnPlanTv.text = mLearnPlanTv.context.resources.getString(R.string.v_51_50)
            }

            // Old tabs are cleared first, or a recycled holder would append new labels after the
            // previous item's tabs. The strip shows only for two or more labels; a null or
            // single-entry list hides it.
            tabScrollVh.cleanAllTab()
            data.displayLabelList?.also {
                if (it.size > 1) {
                    tabScrollVh.visibility = View.VISIBLE
                    addTap(it)
                }else{
                    tabScrollVh.visibility = View.GONE
                }
            }?: run {
                tabScrollVh.visibility = View.GONE
            }
            // Only the first selected difficulty is shown
            data.list?.firstOrNull { it.selected == true }?.let {
                mSelectDifficultyTv.text = it.transletName
                data.currentSelectItem = it
            }

            // Needs isPersonGoing exactly true (null counts as false) and is hidden in
            // switch-lesson mode.
            mGoOnTv.visibility = if (data.isPersonGoing == true && !data.isSwitchLessonModel)
                View.VISIBLE
            else
                View.GONE

            // CenterCrop runs before RoundedCorners, so the 12dp corners are cut from the already
            // cropped image.
            Glide.with(mCurrentPlanBg)
                .load(R.drawable.ic_personal_plan_144)
                .transform(
                    CenterCrop(), RoundedCorners(dp12)
                )
                .into(mCurrentPlanBg)

            // Re-set on every bind so the lambda captures this item, not one from an earlier
            // binding.
            mCurrentPlanBg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                onImgClick(data)
            }
        }

        private fun addTap(arrayList: List<DifficultyLabelInfo>) {
            arrayList.forEachIndexed { i, info ->
                val mTabTv = TabItem(itemView.context)
                info.let {
                    mTabTv.setTabTitle(it.labelText?: "")
                    mTabTv.setIconUrl(it.iconUrl, it.selectedIconUrl)
                }
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Gives 20dp at both outer edges and 24dp between tabs; with three labels the
                // start margins are 20, 24, 24 and the end margins 0, 0, 20.
                if (i==0) {
                    lp.marginStart = context.dip2px(20f)
                }else{
                    lp.marginStart = context.dip2px(24f)
                }

                if (i == arrayList.size-1) {
                    lp.marginEnd = context.dip2px(20f)
                }else{
                    lp.marginEnd = context.dip2px(0f)
                }

                mTabTv.layoutParams = lp
                tabScrollVh.addTab(mTabTv)

                // Restores the earlier chosen tab by equality; this relies on mData being assigned
                // before addTap runs.
                if (mData?.mCurrenSelectTab == info) {
                    tabScrollVh.setTapSelected(i)
                }
                mTabTv.setOnClickListener {
                    // Unflags the old tab, selects index i in the strip, then records and flags
                    // the new label before notifying the owner.
                    mData?.mCurrenSelectTab?.isSelected = false
                    tabScrollVh.setTapSelected(i)
                    mData?.mCurrenSelectTab = info
                    info.isSelected = true
                    onTabClick(info)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: AllPlanHeaderType) {
        holder.binder(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        // Any root other than a ConstraintLayout makes this cast throw ClassCastException.
        val root = inflater.inflate(R.layout.item_all_plan_header, parent, false) as ConstraintLayout
        return Holder(root)
    }

}
