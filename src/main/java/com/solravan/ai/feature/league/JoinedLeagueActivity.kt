/*
 * Shows the "joined a league" confirmation screen on top of the shared join-league layout, filling
 * in its title, description and button text. As soon as the views are built it reports the popup
 * status to the server through the view model and listens on the same view model's result flow. A
 * confirmed result sets isSetSuccess and posts a JoinedLeagueEvent on LiveDataBus. When the
 * result's first flag is true, it also opens the league charts and closes this screen. The action
 * button either resends the report with that flag or, once a report has succeeded, navigates
 * directly.
 */
package com.solravan.ai.feature.league

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.SetUserRankStatusReq
import com.solravan.ai.data.livedata.JoinedLeagueEvent
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch
import java.util.ArrayList

class JoinedLeagueActivity : BaseJoinLeagueActivity() {

    /**
     * Becomes true only after the server answers OK with set == true; actionClick relies on it to
     * choose between resending the report and leaving for the charts.
     */
    private var isSetSuccess = false
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean) =
        super.initVariables(savedInstanceState, isFromOnNewIntent)

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.titleTv.text = resources.getString(R.string.well_done)
        binding.desTv.text = resources.getString(R.string.joined_league_des)
        binding.actionTv.text = resources.getString(R.string.action_continue)

        // The collector is launched before the request further down is sent. Results other than OK
        // are ignored, so a failed report just leaves isSetSuccess false.
        lifecycleScope.launch {
            mViewModel.setUserRankingPopup.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        //如果弹窗状态设置成功
                        if ( it.second.t?.set == true) {
                            isSetSuccess = true
                            // The event is posted on every confirmed report, including the
                            // automatic one at startup, so observers learn of the join even if the
                            // user never taps the button.
                            LiveDataBus
                                .getLiveData(JoinedLeagueEvent::class.java).postValue(JoinedLeagueEvent())
                            if (it.first) {
                                Launch.skipLeagueChartsActivity(this@JoinedLeagueActivity)
                                finish()
                            }
                        }

                    }

                    else -> {}
                }
            }
        }
        //记录弹窗状态，status=13为已加入联赛，timeZone为时区信息
        mViewModel.setUserRankingPopup(
            SetUserRankStatusReq(
                13,
                timeZone = mViewModel.getLocalTimeZone()
            )
        )
    }

    override fun actionClick() {
        // A report that has not yet succeeded is retried with true, so a successful retry
        // navigates from the collector above instead of from here.
        if (!isSetSuccess) {
            //记录弹窗状态，status=13为已加入联赛，timeZone为时区信息
            mViewModel.setUserRankingPopup(
                SetUserRankStatusReq(
                    13,
                    timeZone = mViewModel.getLocalTimeZone()
                ), true
            )
        } else {
            Launch.skipLeagueChartsActivity(this)
            finish()
        }

    }
}
