/*
 * Screen shown after a purchase fails. It offers a contact-email action and a back button.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.foundation.utils.expand.sendEmailNew
import com.common.foundation.web.H5UrlManager
import com.solravan.ai.databinding.ActivityPurchaseFailBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_PurchaseFailActivity superclass, so this annotation and that base class
 * must stay together.
 */
@AndroidEntryPoint
class PurchaseFailActivity : Hilt_PurchaseFailActivity<ActivityPurchaseFailBinding>() {
    companion object {
        /**
         * Launches with a plain explicit intent and no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PurchaseFailActivity::class.java))
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.contactEmail.setOnClickListener {
            sendEmailNew(this@PurchaseFailActivity, H5UrlManager.EMAIL)
        }

        binding.back.setOnClickListener {
            // Goes through onBackPressed so the button acts like the system back action.
            onBackPressed()
        }
    }
}
