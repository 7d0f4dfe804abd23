/*
 * Lists the role-play items of one category. The category id comes from the fragment arguments,
 * and requestData passes it to getNRPSPOthers along with othersInternal. The collector launched in
 * observeLiveData hands each result to refreshData until onDestroyView cancels it.
 */
package com.solravan.ai.feature.role

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class OtherRolePlayFragment : RolePlayListFragment() {
    private val othersInternal = MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>()
    val others: SharedFlow<Pair<Int, Result2<List<RolePlayItem>>>> = othersInternal
    /**
     * Stays 0 when arguments are null or lack category_id.
     */
    private var mCategoryId:Int=0

    override fun initVariables(savedInstanceState: Bundle?) {
        arguments?.let {
            mCategoryId = it.getInt("category_id",0)
        }
        // Called after reading the argument, so mCategoryId is already set for whatever the base
        // initialization runs.
        super.initVariables(savedInstanceState)
    }


    private var mjob:Job?=null
    override fun observeLiveData() {
        super.observeLiveData()
        mjob = lifecycleScope.launch {
            others.collect{
                refreshData(it)
            }
        }
    }

    override fun requestData(requestType: Int) {
        switchRoleViewModel.getNRPSPOthers(requestType, mCategoryId, othersInternal)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mjob?.cancel()
    }

}
