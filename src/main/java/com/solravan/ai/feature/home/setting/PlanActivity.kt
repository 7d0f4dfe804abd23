/*
 * Shows the cached user's membership plan. initViews wires the back button and fills the plan
 * type, the join date and a three-line thank-you message from CacheManager's user.
 */
package com.solravan.ai.feature.home.setting

import android.os.Bundle

import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityPlanBinding

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class PlanActivity : Hilt_PlanActivity<ActivityPlanBinding>() {
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            // When isFastDoubleClick reports a repeat tap, the click is ignored.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        binding.planContent.text = CacheManager.getUser()?.vipType
        // This is set only when both the cached user and vipStartTime are non-null; otherwise the
        // view keeps its layout text. The value is read as epoch milliseconds and formatted in the
        // device's default time zone.
        CacheManager.getUser()?.vipStartTime?.let {
            val simpleDate = SimpleDateFormat("yyyy-MM-dd")
            binding.vipDateTv.text = resources.getString(R.string.joined)+"  "+simpleDate.format(Date(it))
        }
        // Three string resources are joined with newlines into one multi-line text.
        binding.thanksTv.text = resources.getString(R.string.thanks_join) +"\n" + resources.getString(R.string.let_grow)+"\n"+resources.getString(R.string.and_achieve)
    }

}
