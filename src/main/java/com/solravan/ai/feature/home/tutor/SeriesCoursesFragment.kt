/*
 * Fills the base lesson fragment's list with series lesson cards. addData wraps each
 * PlanPartItemInfo in a TutorLessonCardType, and TutorLessonPlanItem renders the cards; tapping
 * one opens ThemeLessonDetailActivity with that card's item info. addOtherData adds nothing here.
 */
package com.solravan.ai.feature.home.tutor

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.TutorLessonCardType
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.feature.plan.TutorLessonPlanItem
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity

class SeriesCoursesFragment : BaseLessonFragment() {

    override fun getLessonAdapter(): MultiTypeAdapter =
        MultiTypeAdapter().apply {
            register(
                TutorLessonCardType::class.java,
                TutorLessonPlanItem({
                    Launch.skipThemeLessonDetailActivity(supportContext, it.itemInfo, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON)
                }, {
                    // Larger bottom spacing for the last item
                    val index = mItemDataS.indexOf(it)
                    supportContext.dip2px(if (index == mItemDataS.size - 1) 40f else 16f)
                }, R.drawable.shape_white_20)
            )
        }

    override fun initViews() {
        super.initViews()
        // Change animations are turned off so item updates redraw in place without a cross-fade.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SeriesCoursesFragment.context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    override fun addData(dataList: List<PlanPartItemInfo>) {
        // Appends one card per entry in input order and leaves existing cards in place.
        dataList.forEach {
            mItemDataS.add(TutorLessonCardType().apply {
                itemInfo = it
            })
        }
    }

    /**
     * Custom lesson data is ignored in this fragment.
     */
    override fun addOtherData(dataList: List<UserCustomLessonInfo>) {

    }

}
