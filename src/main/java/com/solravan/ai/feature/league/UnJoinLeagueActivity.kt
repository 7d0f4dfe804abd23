/*
 * Reuses the join-league screen's layout to prompt a user who has not joined a league. It replaces
 * the title, description and button texts, and its action broadcasts a StartLessonEvent on
 * LiveDataBus before closing.
 */
package com.solravan.ai.feature.league

import android.os.Bundle

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.R
import com.solravan.ai.data.livedata.StartLessonEvent

class UnJoinLeagueActivity : BaseJoinLeagueActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * This override and the empty onCreate only delegate to the base class.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.titleTv.text = resources.getString(R.string.join_league)
        binding.desTv.text = resources.getString(R.string.new_league_guide_2)
        binding.actionTv.text = resources.getString(R.string.start_lesson)
    }


    override fun actionClick() {
        // postValue delivers the event on the main thread later, so finishing right after it does
        // not drop the event.
        LiveDataBus.getLiveData(StartLessonEvent::class.java).postValue(StartLessonEvent())
        finish()
    }

}
