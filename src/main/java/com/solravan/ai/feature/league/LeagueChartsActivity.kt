/*
 * Shows the league ranking: a horizontal strip of level icons, a remaining-time label with a live
 * countdown, and a chart view. Results arrive through onRespone paired with a request kind:
 * reqesutData(1) is sent on retry after an error, and reqesutData(2) on pull-to-refresh. A usable
 * response stores mUserExpRsp, updates the title and timer, refills mHorizontalList and
 * smooth-scrolls the strip to the user's rank. The adapter's lambdas read mHorizontalList and
 * mUserExpRsp while binding, so both are updated before notifyDataSetChanged.
 */
package com.solravan.ai.feature.league

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.expand.getLevelTitle
import com.common.foundation.utils.expand.getRankTime
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.Result2
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.UserRankIcon
import com.solravan.ai.data.bean.UserRankingListRsp
import com.solravan.ai.databinding.ActivityLeagueChartsBinding
import com.solravan.ai.widget.CenterLinearSmoothScroller
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeagueChartsActivity: Hilt_LeagueChartsActivity<ActivityLeagueChartsBinding>() {

    /**
     * The adapter is given this same list instance, so clearing and refilling it followed by a
     * notify refreshes the strip without reassigning items.
     */
    private val mHorizontalList = mutableListOf<UserRankIcon>()
    private val mCountDownUtil: CountDownUtil by lazy {
        CountDownUtil(this)
    }
    /**
     * The lambdas locate an item with indexOf, which matches by equality and returns the first
     * match, so equal duplicates share one position. The rank is 1-based: rank 3 highlights index
     * 2, and a missing rank gives -1, which highlights nothing.
     */
    private val horizontalAdapter = MultiTypeAdapter().apply {
        register(UserRankIcon::class.java,
            LeagueBinder(
                isFirst = {
                    return@LeagueBinder mHorizontalList.indexOf(it) == 0
                },
                isLast = {
                    return@LeagueBinder mHorizontalList.indexOf(it) == mHorizontalList.size - 1
                },
                isCurrentLevel = {
                    return@LeagueBinder mHorizontalList.indexOf(it) == (mUserExpRsp?.base?.rank ?: 0) - 1
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean) =
        super.initVariables(savedInstanceState, isFromOnNewIntent)

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.closeImg.setOnClickListener {
            finish()
        }
        //联赛等级展示刷新
        horizontalAdapter.items = mHorizontalList
        binding.horizontalScrollView.adapter = horizontalAdapter
        binding.horizontalScrollView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        //联赛积分排行榜头部刷新数据
        binding.leagueChartsView.addListenerCallBack {
            reqesutData(2)
        }
        //加载失败后刷新重试
        binding.emptyView.setClickCallBack {
            reqesutData(1)
        }
    }

    /**
     * Takes seconds and hands CountDownUtil milliseconds, converting each tick back to seconds.
     * For example, 90 becomes 90000 ms. Values below 1 start nothing, leaving the label as
     * updateTime last set it.
     */
    private fun startCountDown(time: Long) {
        if (time < 1) {
            return
        }
        mCountDownUtil.start(
            totalTime = time * 1000,
            onTick = {
                updateTime(it / 1000)
            },
            onFinish = {
                updateTime(0L)
            }
        )
    }

    private fun stopCountown() {
        mCountDownUtil.stop()
    }

    /**
     * Formats the seconds, inserts them into the time_remaining text and colours only the time
     * part. indexOf finds the first occurrence; if the text is not found, start is -1 and no span
     * is applied.
     */
    private fun updateTime(time: Long) {
        val timeStr = time.getRankTime(this)
        val content = resources.getString(R.string.time_remaining, timeStr)
        val str = SpannableString(content)
        val start = str.indexOf(timeStr)
        val end = start + timeStr.length
        if (start > -1 && end <= str.length) {
            str.setSpan(
                ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.leagueTimeTitle.text = str
    }
    override fun onRespone(data: Pair<Int, Result2<UserRankingListRsp>>) {
        //取消刷新动画
        if (data.first == 2) {
            binding.leagueChartsView.finishRefresh()
        }

        when (data.second.type) {
            ResultType.OK -> {
                val rsp = data.second.t
                if (rsp != null) {
                    // Stored before the strip is refilled because isCurrentLevel reads this rank
                    // while items bind.
                    mUserExpRsp = rsp
                    binding.emptyView.isVisible = false
                    binding.leagueTitle.text = getLevelTitle(rsp.base?.rank ?: 0)
                    // Called immediately so the label is filled before the first countdown tick.
                    updateTime(rsp.base?.remaining ?: 0L)
                    startCountDown(rsp.base?.remaining ?: 0L)
                    // A null or empty levelList leaves the previous strip as it was.
                    if (!rsp.levelList.isNullOrEmpty()) {
                        mHorizontalList.clear()
                        rsp.levelList.forEach {
                            mHorizontalList.add(it)
                        }
                        horizontalAdapter.notifyDataSetChanged()
                        // Rank 1 gives position 0. The bounds check skips scrolling when the rank
                        // is missing or beyond the list.
                        val pos = (mUserExpRsp?.base?.rank ?: 0) - 1
                        if (pos > -1 && pos < mHorizontalList.size) {
                            val linearSmoothScroller = CenterLinearSmoothScroller(this)
                            linearSmoothScroller.targetPosition = pos
                            binding.horizontalScrollView.layoutManager?.startSmoothScroll(linearSmoothScroller)
                        }
                    }
                    binding.leagueChartsView.updateData(rsp)
                } else {
                    //接口失败显示errorView first = 1为首次加载
                    if (data.first == 1) {
                        binding.emptyView.showError()
                    }
                }
            }
            ResultType.GenericException -> {
                //接口失败显示errorView first = 1为首次加载
                if (data.first == 1) {
                    binding.emptyView.showError()
                }
            }

            else -> {}
        }
    }

    /**
     * Stops the countdown so ticks no longer update the timer label after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountown()
    }
}
