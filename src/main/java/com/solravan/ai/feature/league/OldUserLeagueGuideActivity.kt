/*
 * Shows returning users a two-page league guide and records on the server that they have seen the
 * ranking popup. addData fills the list with the two pages, which are built from
 * mUserLeagueStatusRsp with highlighted rank and level text. skipNextActivity and selectLastPage
 * both send the same SetUserRankStatusReq with status 2 and the local time zone. Only
 * skipNextActivity passes true as the extra argument. The collector in initViews marks success,
 * posts JoinedLeagueEvent, and opens the charts screen only when the result pair's first value is
 * true.
 */
package com.solravan.ai.feature.league

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.utils.expand.getLevelTitle
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LeagueGuideItemType
import com.solravan.ai.data.bean.OldUserLeagueGuideItem
import com.solravan.ai.data.bean.SetUserRankStatusReq
import com.solravan.ai.data.livedata.JoinedLeagueEvent
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class OldUserLeagueGuideActivity : BaseLeagueGuideActivity() {
    /**
     * Becomes true once a response reports set == true, and is never reset. It stops both
     * callbacks from sending the request again and lets skipNextActivity navigate without waiting.
     */
    private var isSetSuccess = false
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.closeImg.apply {
            visibility = View.VISIBLE
        }
        // Runs for the activity's lifecycle scope. Any result other than OK is ignored, so after a
        // failure isSetSuccess stays false and the next skip or last-page event sends the request
        // again.
        lifecycleScope.launch {
            mViewModel.setUserRankingPopup.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        if (it.second.t?.set == true){
                            isSetSuccess = true
                            LiveDataBus.getLiveData(JoinedLeagueEvent::class.java).postValue(
                                JoinedLeagueEvent()
                            )
                            // A success also opens the charts screen and closes this one only when
                            // the pair's first value is true; otherwise the user stays on the
                            // guide.
                            if (it.first){
                                Launch.skipLeagueChartsActivity(this@OldUserLeagueGuideActivity)
                                finish()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * If the status is already recorded, this navigates at once. Otherwise navigation is left to
     * the collector after the request succeeds, and a failed request leaves the user on this
     * screen.
     */
    override fun skipNextActivity() {
        if (isSetSuccess){
            Launch.skipLeagueChartsActivity(this)
            finish()
        }else {
            mViewModel.setUserRankingPopup(
                SetUserRankStatusReq(
                    2,mViewModel.getLocalTimeZone()
                ), true
            )
        }
    }

    /**
     * Reaching the last page records the status early without navigating, so a later skip can go
     * straight to the charts.
     */
    override fun selectLastPage() {
        if (!isSetSuccess){
            mViewModel.setUserRankingPopup(
                SetUserRankStatusReq(
                    2,mViewModel.getLocalTimeZone()
                )
            )
        }
    }

    override fun addData(list: MutableList<LeagueGuideItemType>) {
        list.add(getFirstGuideItem())
        list.add(getSecondGuideItem())

    }

    private fun getFirstGuideItem(): OldUserLeagueGuideItem {
        // The "#" prefix is used only when the cached language code is "en" or missing. For
        // example, oldRanking 5 gives "#5" in English and "5" elsewhere, and a null ranking shows
        // as "#0".
        val num = if ((CacheManager.getDisplayLanguage()?.code ?: "en") == "en") "#" else ""
        val numStr = "$num${mUserLeagueStatusRsp?.oldRanking ?: 0}"
        val name = getLevelTitle(mUserLeagueStatusRsp?.oldRank ?: 0)
        // The format arguments are swapped for non-English languages, so the old_guide_first
        // string takes the ranking first in English and the level title first in all other
        // languages.
        val des = if ((CacheManager.getDisplayLanguage()?.code ?: "en") == "en") {
            resources.getString(R.string.old_guide_first, numStr, name)
        } else {
            resources.getString(R.string.old_guide_first, name, numStr)
        }
        val span = SpannableString(des)
        // The ranking and the level title are each coloured at the first place that text occurs in
        // the formatted string. If a text is not found, its span is simply skipped.
        var startIndex: Int = des.indexOf(numStr)
        var endIndex: Int = startIndex + numStr.length
        // Highlight only when the text is found within the string.
        if (startIndex > -1 && endIndex <= span.length) {
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        startIndex = des.indexOf(name)
        endIndex = startIndex + name.length
        if (startIndex > -1 && endIndex <= span.length) {
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // This page sets ranking, so the binder shows the number badge. The title is null, so the
        // description is shown at the larger size.
        return OldUserLeagueGuideItem(
            mUserLeagueStatusRsp?.joinOrSettlement,
            mUserLeagueStatusRsp?.oldIcon,
            mUserLeagueStatusRsp?.oldRanking,
            null,
            span,
            mUserLeagueStatusRsp?.oldWidth,
            mUserLeagueStatusRsp?.oldHeight
        )
    }

    private fun getSecondGuideItem(): OldUserLeagueGuideItem {
        val item = OldUserLeagueGuideItem(
            mUserLeagueStatusRsp?.joinOrSettlement,
            mUserLeagueStatusRsp?.newIcon,
            null,
            null,
            null,
            mUserLeagueStatusRsp?.newWidth,
            mUserLeagueStatusRsp?.newHeight
        )
        // joinOrSettlement chooses the second page's text. Cases 21 and 23 highlight the new level
        // title using different strings, 22 uses the old level title with no highlight, and 24
        // adds a title. Any other value leaves both title and description null.
        when (mUserLeagueStatusRsp?.joinOrSettlement) {
            21 -> {
                val name = getLevelTitle(mUserLeagueStatusRsp?.newRank ?: 0)
                val description = resources.getString(R.string.old_guide_up, name)
                val span = SpannableString(description)
                val startIndex: Int = description.indexOf(name)
                val endIndex: Int = startIndex + name.length
                if (startIndex > -1 && endIndex <= span.length) {
                    span.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                item.description = span
            }

            22 -> {
                // Unlike the other cases, this one formats with oldRank and applies no colour
                // span.
                val name = getLevelTitle(mUserLeagueStatusRsp?.oldRank ?: 0)
                val description = resources.getString(R.string.old_guide_up_down, name)
                val span = SpannableString(description)
                item.description = span
            }

            23 -> {
                val name = getLevelTitle(mUserLeagueStatusRsp?.newRank ?: 0)
                val description = resources.getString(R.string.old_guide_up_origin, name)
                val span = SpannableString(description)
                val startIndex: Int = description.indexOf(name)
                val endIndex: Int = startIndex + name.length
                if (startIndex > -1 && endIndex <= span.length) {
                    span.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                item.description = span
            }

            24 -> {
                // This is the only case that sets a title, which makes the binder show it and
                // shrink the description to 18sp.
                item.title = resources.getString(R.string.you_win)
                item.description = SpannableString(resources.getString(R.string.old_guide_over))
            }
        }
        return item
    }

    override fun onContinueClick() {
    }
}
