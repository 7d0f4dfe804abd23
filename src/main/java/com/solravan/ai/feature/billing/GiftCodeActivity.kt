/*
 * Lets the user type a gift code, submits it through BillingViewModel.redeemCode and reacts to
 * each result collected from the view model's redeemCode stream. The action button is enabled only
 * while the field holds text. A successful result updates the cached user's VIP fields, sends the
 * "subscribe_sync_server" local broadcast and shows the result panel. Invalid-code errors show the
 * same panel with an error icon. In both panel cases the shared handler hides the panel and
 * finishes the activity one second later.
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
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityGiftCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftCodeActivity : Hilt_GiftCodeActivity<ActivityGiftCodeBinding>() {
    private val billingViewModel: BillingViewModel by viewModels2()

    companion object {
        // Opens the screen with a bare intent that carries no extras.
        fun start(context: Context) {
            val intent = Intent(context, GiftCodeActivity::class.java)
            context.startActivity(intent)
        }

        // The only message code handleMessage acts on: it hides the result panel and then closes
        // the screen.
        const val MSG_HIDE_RESULT_PANEL = 1
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        val activity = this
        binding.backImg.setOnClickListener {
            activity.finish()
        }
        binding.giftCodeTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the field, for example by deleting its last character, disables the button
            // again. Any non-empty text, including spaces, enables it.
            override fun afterTextChanged(s: Editable?) {
                binding.action.isEnabled = !s.isNullOrEmpty()
            }
        })

        // The code is sent exactly as typed, without trimming.
        binding.action.setOnClickListener {
            val text = binding.giftCodeTv.text
            if (text != null) {
                billingViewModel.redeemCode(text.toString())
            }
        }

        // Collection is tied to lifecycleScope, so it keeps handling results while the activity
        // lives and stops when it is destroyed.
        lifecycleScope.launch {
            billingViewModel.redeemCode.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        // A success that has no payload is dropped for this emission only, and the
                        // UI is left unchanged.
                        val resp = result.t ?: return@collect
                        binding.redeemIcon.setImageDrawable(resources.getDrawable(R.drawable.correct_green))
                        binding.redeemText.text = resources.getString(R.string.active_succ)
                        // 更新用户信息
                        val user = CacheManager.getUser()
                        // vipType is copied only when both the response and the cached user have a
                        // value. vipStartTime is assigned from the response even when that value
                        // is null.
                        val updatedVipType = resp.userInfo?.vipType
                        if (updatedVipType != null && user != null) {
                            user.vipType = updatedVipType
                        }
                        user?.vipStartTime = resp.userInfo?.vipStartTime
                        CacheManager.setUser(user, false)

                        // Delivered only to receivers registered in this app process for this
                        // action string.
                        LocalBroadcastManager.getInstance(this@GiftCodeActivity).sendBroadcast(Intent("subscribe_sync_server"))
                        binding.redeemResultPanel.visibility = View.VISIBLE
                        // After 1000 ms the handler hides the panel and finishes the activity, so
                        // a successful redeem ends the screen.
                        handler.sendMessageDelayed(Message.obtain(handler, MSG_HIDE_RESULT_PANEL), 1000)
                    }

                    ResultType.Exception -> {
                        // Error codes not matched below cause no visible change.
                        when (result.errorCode) {
                            // codes the server uses for an unusable gift code
                            80820047, 80820048, 80820049, 80820051 -> {
                                binding.redeemIcon.setImageDrawable(resources.getDrawable(R.drawable.error))
                                binding.redeemText.text = resources.getString(R.string.invalid_code)
                                binding.redeemResultPanel.visibility = View.VISIBLE
                                handler.sendMessageDelayed(Message.obtain(handler, MSG_HIDE_RESULT_PANEL), 1000)
                            }

                            // Shows only a toast: the panel is not shown and the activity stays
                            // open.
                            80820050 -> {
                                toast(R.string.max_enter_times_reached)
                            }
                        }
                    }
                    else -> {
                        // Every other ResultType is ignored.
                        return@collect
                    }
                }
            }
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where touching the views
     * is allowed.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_HIDE_RESULT_PANEL) {
                binding.redeemResultPanel.visibility = View.GONE
                finish()
            }
        }
    }
}
