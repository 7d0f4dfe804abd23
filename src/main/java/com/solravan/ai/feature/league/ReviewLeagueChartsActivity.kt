/*
 * Shows the league ranking result screen after a review and clears the cached ranking-up flag as
 * soon as it is created. Responses arrive in onRespone as a pair of request kind and result. Kind
 * 1 comes from the empty view's retry, and kind 2 only ends a refresh. A successful body sets the
 * title and the user's up/down state, loads the level icon, picks a random tip and hands the data
 * to the chart view. The chart view then calls back so that the root fades in, and the callback
 * the chart supplied runs once the fade ends.
 */
package com.solravan.ai.feature.league

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.bumptech.glide.Glide
import com.common.foundation.utils.expand.getLevelTitle
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.UserRankingListRsp
import com.solravan.ai.databinding.ActivityReviewLeagueChartsBinding
import com.solravan.ai.feature.account.uid

import dagger.hilt.android.AndroidEntryPoint

import kotlin.random.Random

@AndroidEntryPoint
class ReviewLeagueChartsActivity : Hilt_ReviewLeagueChartsActivity<ActivityReviewLeagueChartsBinding>() {

    companion object {
        const val TAG = "ReviewLeagueCharts"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag is reset here, in onCreate, before any ranking data is requested or shown.
        CacheManager.setRankingUpStatus(false)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // A retry from the empty view asks for data as request kind 1, which is the only kind
        // whose failures turn the empty view into its error state.
        binding.emptyView.setClickCallBack { reqesutData(1) }
        binding.actionContinue.setOnClickListener {
            finish()
        }
        // Pull-to-refresh is off, so the kind-2 branch below only ends a refresh if some other
        // path starts one.
        binding.leagueChartsView.setRefreshEnable(false)
    }

    override fun onRespone(data: Pair<Int, Result2<UserRankingListRsp>>) {
        // The refresh is closed whatever the result type, so a failed kind-2 request still stops
        // the refresh indicator.
        if (data.first == 2) {
            binding.leagueChartsView.finishRefresh()
        }
        when (data.second.type) {
            ResultType.OK -> {
                data.second.t?.let { rsp ->
                    mUserExpRsp = rsp
                    binding.emptyView.visibility = View.GONE
                    binding.leagueTitle.text = this@ReviewLeagueChartsActivity.getLevelTitle(
                        rsp.base?.rank ?: 0
                    )
                    rsp.ranking?.let { ranking ->
                        for (info in ranking) {
                            // Only the first entry whose userId matches the current uid is used; a
                            // missing serialNum passes 0.
                            if (info.userId == uid) {
                                updateUserRankingUpOrDown(info.serialNum ?: 0)
                                break
                            }
                        }
                    }
                    if (!rsp.levelList.isNullOrEmpty()) {
                        // Ranks are 1-based, so rank 3 loads levelList[2]. A null or zero rank
                        // gives -1, and a rank past the list end also skips the icon.
                        val index = (rsp.base?.rank ?: 0) - 1
                        if (index > -1 && index < rsp.levelList.size) {
                            Glide.with(binding.img).load(rsp.levelList[index].icon)
                                .into(binding.img)
                        }
                    }
                    // The upper bound is exclusive, giving 1, 2 or 3. Value 2 falls to the else
                    // branch, and any branch replaces the level title set above.
                    val type = Random.nextInt(1, 4)
                    when (type) {
                        1 -> {
                            val num = rsp.base?.rankingUpNum ?: 0
                            // With rankingUpNum 5 the first tip is formatted with "5"; zero or
                            // null falls back to the second tip.
                            if (num > 0) {
                                binding.leagueTitle.text = resources.getString(R.string.review_league_chart_tip_1, num.toString())
                            } else {
                                binding.leagueTitle.text = resources.getString(R.string.review_league_chart_tip_2)
                            }
                        }
                        3 -> {
                            binding.leagueTitle.text = resources.getString(R.string.review_league_chart_tip_3)
                        }
                        else -> {
                            binding.leagueTitle.text = resources.getString(R.string.review_league_chart_tip_2)
                        }
                    }
                    // The chart view calls this block with a follow-up action, which runs only
                    // after the fade-in finishes.
                    binding.leagueChartsView.updateData(rsp, true) {
                        // The activity may be closing by the time the chart finishes updating, so
                        // no animation is started then.
                        if (isUIDestroyed()) {
                            return@updateData
                        }
                        val animation = AlphaAnimation(0f, 1f)
                        animation.interpolator = AccelerateInterpolator()
                        animation.duration = 1000
                        // fillAfter keeps the root at full opacity after the 1000 ms accelerating
                        // fade.
                        animation.fillAfter = true
                        animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                // The top view, chart and continue button become visible only when
                                // the fade begins, so none of them appear before the data is
                                // loaded.
                                binding.topView.visibility = View.VISIBLE
                                binding.leagueChartsView.visibility = View.VISIBLE
                                binding.actionContinue.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                if (isUIDestroyed()) {
                                    return
                                }
                                // This runs the action the chart view supplied, and only if the
                                // screen still exists after the fade.
                                it.invoke()
                            }

                            override fun onAnimationRepeat(animation: Animation?) {

                            }
                        })
                        binding.root.startAnimation(animation)
                    }
                }?: run {
                    // An OK result with no body counts as an error only for kind-1 requests.
                    if (data.first == 1) {
                        binding.emptyView.showError()
                    }
                }
            }
            ResultType.GenericException -> {
                // Generic failures likewise surface only for kind 1, and every other result type
                // is ignored.
                if (data.first == 1) {
                    binding.emptyView.showError()
                }
            }
            else -> {

            }
        }
    }

}
