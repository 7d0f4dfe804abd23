/*
 * Base for league ranking screens. initViews starts collecting the view model's getUserRankingList
 * flow and then requests the list with method 1. Each emitted pair goes to the subclass's
 * onRespone.
 */
package com.solravan.ai.feature.league

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.SetUserRankUpDownReq
import com.solravan.ai.data.bean.UserRankingListRsp

import kotlinx.coroutines.launch

abstract class BaseLeagueChartsActivity<VB: ViewBinding> : BaseActivity<VB>() {

    val mViewModel: LeagueViewModel by viewModels2()

    var mUserExpRsp: UserRankingListRsp?=null

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Runs in lifecycleScope until the activity is destroyed, so emissions caused by later
        // reqesutData calls also reach onRespone.
        lifecycleScope.launch {
            mViewModel.getUserRankingList.collect()
            {
                onRespone(it)
            }
        }


        reqesutData(1)

    }

    fun reqesutData(requestMethod:Int)
    {
        // Passes true to getLocalTimeZone, while updateUserRankingUpOrDown calls it with no
        // argument.
        mViewModel.getUserRankingList(requestMethod, mViewModel.getLocalTimeZone(true))
    }

    fun updateUserRankingUpOrDown(newSerialNum:Int)
    {
        // This class collects only getUserRankingList, so no result of this call is passed to
        // onRespone here.
        mViewModel.setUserRankingUpOrDown(SetUserRankUpDownReq(newSerialNum, mViewModel.getLocalTimeZone()))
    }

    abstract fun onRespone(data: Pair<Int, Result2<UserRankingListRsp>>)


}
