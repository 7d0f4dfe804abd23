/*
 * Shows the stored subscription type and its expiry date on a gradient card. A back button closes
 * the screen.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityPremiumPlanBinding
import com.solravan.ai.widget.BgDrawable
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class PremiumPlanActivity : Hilt_PremiumPlanActivity<ActivityPremiumPlanBinding>() {

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
           val intent =  Intent(context,PremiumPlanActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.premiumContent.text = CacheManager.getSubscribeType()
        // The stored deadline is read as epoch milliseconds and formatted as year-month-day in the
        // device's default time zone.
        binding.validUntil.text = resources.getString(
            R.string.valid_until,SimpleDateFormat("yyyy-MM-dd").format(Date(CacheManager.getSubscribeDeadlineTs()))
        )
        // The three colours match the three stops at 0, 0.46 and 1.
        binding.premiumLayout.background = BgDrawable(
            UIHelper.dp2pxF(16),
            intArrayOf(
                -0xb06801,
                -0xcb870a,
                -0xae8801
            ),
            floatArrayOf(
                0.0f,
                0.46f,
                1f
            )
        )

        binding.backImg.setOnClickListener { finish() }

    }
}
