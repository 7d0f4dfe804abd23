/*
 * Shows a simple screen whose action button opens a community page in the system browser and whose
 * back button closes the activity.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.foundation.utils.expand.openUrlViaSystemBrowser
import com.solravan.ai.databinding.ActivityFreeGiftCodeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreeGiftCodeActivity : Hilt_FreeGiftCodeActivity<ActivityFreeGiftCodeBinding>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FreeGiftCodeActivity::class.java))
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.action.setOnClickListener {
            // The page opens outside the app; this activity stays on the back stack.
            openUrlViaSystemBrowser("https://community.example/join")
        }
        binding.backImg.setOnClickListener {
            finish()
        }
    }

}
