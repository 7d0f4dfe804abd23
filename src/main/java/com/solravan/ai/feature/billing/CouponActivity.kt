/*
 * Shows a coupon-entry screen that sends the typed code to BillingViewModel and draws the reply in
 * a result panel. The ViewModel's couponCode stream is collected for the life of the activity, and
 * each emission sets the panel's icon, text and buttons. A success also sends a local broadcast.
 * Error panels are hidden by a delayed message to the main-thread handler. The close button hides
 * a panel at once through the same handler message.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.mvvm.viewModels2
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.ActivityCouponBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CouponActivity : Hilt_CouponActivity<ActivityCouponBinding>() {

    private val billingViewModel by viewModels2<BillingViewModel>()

    companion object {

        // This is the only message the handler reacts to; any other `what` is ignored.
        const val MSG_HIDE_RESULT_PANEL = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, CouponActivity::class.java))
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.backImg.setOnClickListener {
            finish()
        }
        // Only afterTextChanged matters: the redeem button is enabled only while the field holds
        // text, so a tap never sends an empty code.
        binding.giftCodeTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.action.isEnabled = !s.isNullOrEmpty()
            }
        })
        binding.action.setOnClickListener {
            // If the field's text is null, no request is made.
            binding.giftCodeTv.text?.let {
                billingViewModel.couponCode(it.toString())
            }
        }
        binding.redeemAction.setOnClickListener {
            PremiumPurchaseActivity.start(this, "Coupon")
        }
        binding.redeemClose.setOnClickListener {
            // Pending delayed hides are dropped first so a stale timer cannot fire later; the new
            // message hides the panel right away.
            handler.removeMessages(MSG_HIDE_RESULT_PANEL)
            handler.sendMessage(Message.obtain(handler, MSG_HIDE_RESULT_PANEL))
        }
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; every
        // emission redraws the panel from scratch.
        lifecycleScope.launch {
            billingViewModel.couponCode.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A success with a null payload leaves the screen unchanged.
                        it.t?.also {
                            binding.redeemIcon.setImageDrawable(resources.getDrawable(R.drawable.correct_green))
                            binding.redeemText.text = resources.getString(R.string.coupon_activated_content)
                            binding.redeemContent.visibility = View.VISIBLE
                            binding.redeemAction.visibility = View.VISIBLE
                            binding.redeemResultPanel.visibility = View.VISIBLE
                            // Sent only on a success with a payload; any receiver registered in
                            // this process for this action is notified.
                            LocalBroadcastManager.getInstance(this@CouponActivity).sendBroadcast(Intent("subscribe_sync_server"))
                        }
                    }

                    ResultType.Exception -> {
                        // Error codes other than the two below cause no visible change.
                        when (it.errorCode) {
                            // invalid coupon
                            80820078 -> {
                                binding.redeemIcon.setImageDrawable(resources.getDrawable(R.drawable.error))
                                binding.redeemText.text = resources.getString(R.string.coupon_invalid)
                                binding.redeemContent.visibility = View.GONE
                                binding.redeemAction.visibility = View.GONE
                                binding.redeemResultPanel.visibility = View.VISIBLE
                                // The error panel hides itself after 1000 ms, while the success
                                // panel has no timer and stays until closed.
                                handler.sendMessageDelayed(Message.obtain(handler, MSG_HIDE_RESULT_PANEL), 1000)
                            }

                            // coupon already used
                            80820079 -> {
                                binding.redeemIcon.setImageDrawable(resources.getDrawable(R.drawable.caution_orange))
                                binding.redeemText.text = resources.getString(R.string.coupon_already_used)
                                binding.redeemContent.visibility = View.GONE
                                binding.redeemAction.visibility = View.GONE
                                binding.redeemResultPanel.visibility = View.VISIBLE
                                handler.sendMessageDelayed(Message.obtain(handler, MSG_HIDE_RESULT_PANEL), 1000)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the hide runs on the UI thread no matter which thread posts the
     * message.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_HIDE_RESULT_PANEL) {
                binding.redeemResultPanel.visibility = View.GONE
            }
        }
    }
}
