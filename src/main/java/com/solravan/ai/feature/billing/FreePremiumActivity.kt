/*
 * Shows the second step of the free-trial flow. It records a tracking event, optionally saves a
 * notification email, and opens the premium purchase screen with a source tag. The source tag
 * depends on the `from` extra read at setup. The email field is prefilled from the cached user. A
 * step label is filled with a month name and number derived from a date seven days ahead.
 */
package com.solravan.ai.feature.billing

import android.os.Bundle
import android.util.Patterns
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.getToDayByPluDay
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityFreePremiumBinding
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreePremiumActivity : Hilt_FreePremiumActivity<ActivityFreePremiumBinding>() {

    private val viewModel by viewModels2<LoginViewModel>()

    /**
     * Comes from the `from` intent extra and defaults to 1 when it is missing; only 1 and 2 get a
     * purchase screen.
     */
    private var mFrom: Int = 1

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mFrom = intent.getIntExtra("from", 1)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Tracker.track("FreeTrialProcessSecondPage")
        binding.backImg.setOnClickListener {
            // The double-click guard stops repeated taps from launching the same screen twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            skipHome()
        }
        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            val email = binding.emailEdit.getContent()
            // The email is saved only when it is non-empty and matches the standard address
            // pattern; an invalid email is silently skipped, and navigation still goes ahead.
            if (email.isNotEmpty()) {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    viewModel.updateUserInfo(notifEmail = email)
                }
            }
            // Any other `from` value opens nothing but still finishes this screen.
            when (mFrom) {
                1 -> {
                    PremiumPurchaseActivity.start(this, "new_user_init")
                }

                2 -> {
                    PremiumPurchaseActivity.start(this, "user_limit_free")
                }
            }
            // Turns off the transition animation for the switch to the purchase screen.
            overridePendingTransition(0, 0)
            finish()
        }
        binding.root.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideKeyBoard(binding.emailEdit)
        }
        binding.container.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideKeyBoard(binding.emailEdit)
        }
        // An empty string is used when there is no cached user or the user has no email.
        binding.emailEdit.setText(CacheManager.getUser()?.email ?: "")
        val date = 7.getToDayByPluDay()
        // The month array is indexed by `date.second - 1`, so that component is treated as
        // one-based.
        binding.stepSub3.text = resources.getString(R.string.v_42_23, resources.getStringArray(R.array.month)[date.second - 1], date.third.toString())
    }

    /**
     * Only when `from` is 1 does it route to home. The finish is optional because onBackPressed
     * calls this before super, and super closes the activity on its own.
     */
    private fun skipHome(needFinish: Boolean = true) {
        if (mFrom == 1) {
            Launch.skipHomeActivity(this)
        }
        if (needFinish) {
            finish()
        }
    }

    override fun onBackPressed() {
        skipHome(false)
        super.onBackPressed()
    }
}
