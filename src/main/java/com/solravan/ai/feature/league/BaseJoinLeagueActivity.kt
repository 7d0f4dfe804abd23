/*
 * Shows a join-league screen: initVariables reads a UserLeagueStatusRsp from the launching intent,
 * and initViews uses it to load the league icon and wires the close and action buttons. Subclasses
 * decide what the action button does by implementing actionClick.
 */
package com.solravan.ai.feature.league

import android.os.Bundle

import com.bumptech.glide.Glide
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.data.bean.UserLeagueStatusRsp
import com.solravan.ai.databinding.ActivityJoinLeagueBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseJoinLeagueActivity : Hilt_BaseJoinLeagueActivity<ActivityJoinLeagueBinding>() {

    val mViewModel: LeagueViewModel by viewModels2()

    var mUserLeagueStatusRsp :UserLeagueStatusRsp ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The as? cast leaves the field null, rather than throwing, when the extra is missing or
        // holds another type; initViews reads this field for the icon.
        mUserLeagueStatusRsp = intent?.getSerializableExtra("extra_key_user_league_status") as? UserLeagueStatusRsp
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.closeImg.setOnClickListener {
            finish()
        }

        Glide.with(binding.img).load(mUserLeagueStatusRsp?.newIcon?:"").into(binding.img)

        binding.actionTv.setOnClickListener {
            // Ignore rapid repeated taps
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Only taps that pass the double-click check reach the subclass hook.
            actionClick()
        }
    }

    abstract fun actionClick()
}
