/*
 * Shows a new-user league guide on the shared guide screen base, adding three guide pages. When
 * the last page is reached it sends a status update through the view model. It then routes on to
 * the matching league screen, chosen by the cached status response.
 */
package com.solravan.ai.feature.league

import android.os.Bundle
import com.solravan.ai.R
import com.solravan.ai.data.bean.LeagueGuideItemType
import com.solravan.ai.data.bean.NewUserLeagueGuideItem
import com.solravan.ai.data.bean.SetUserRankStatusReq
import com.solravan.ai.feature.router.Launch

class NewUserLeagueGuideActivity: BaseLeagueGuideActivity()  {

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
    }

    /**
     * Sends 11 with the device time zone; isAction stays false, so no loading indicator appears
     * and the result arrives only on the setUserRankingPopup flow.
     */
    override fun selectLastPage() {
        mViewModel.setUserRankingPopup(
            SetUserRankStatusReq(
                11,
                mViewModel.getLocalTimeZone()
            )
        )
    }

    override fun onContinueClick() {
    }

    override fun skipNextActivity() {

        val rsp = mUserLeagueStatusRsp

        // With no status response loaded the method does nothing and the guide stays open.
        if (rsp != null) {
            // Values other than 112 and 113 open no screen but still close the guide.
            when (rsp.joinOrSettlement) {
                112 -> {
                    // 进到 未加入联赛 界面
                    Launch.skipUnJoinLeagueActivity(this, rsp)
                }
                113 -> {
                    // 进到 联赛中 界面
                    Launch.skipJoinedLeagueActivity(this, rsp)
                }
            }
            // 关掉当前页
            finish()
        }
    }

    /**
     * Pages appear in the order they are added here, each pairing a drawable with its description
     * string.
     */
    override fun addData(list: MutableList<LeagueGuideItemType>) {
        list.add(NewUserLeagueGuideItem(
            resources.getDrawable(R.drawable.new_league_guide_1),
            resources.getString(R.string.join_league_guide_des)
        ))
        list.add(NewUserLeagueGuideItem(
            resources.getDrawable(R.drawable.new_league_guide_2),
            resources.getString(R.string.new_league_guide_2)
        ))
        list.add(NewUserLeagueGuideItem(
            resources.getDrawable(R.drawable.new_league_guide_3),
            resources.getString(R.string.new_league_guide_3)
        ))
    }


}
