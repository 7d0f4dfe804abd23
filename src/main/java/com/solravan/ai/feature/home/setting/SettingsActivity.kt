/*
 * Runs the settings screen, where each row opens another screen or starts an action, and some rows
 * change with VIP status and with whether the cached user is anonymous. Row values are read from
 * CacheManager during setup. Later changes arrive through a local broadcast receiver registered in
 * onCreate and through LiveDataBus observers added in initViews. Logout goes through
 * HomeViewModel, and its success hands off to LoginManager. A membership restore goes through
 * BillingViewModel, whose order-check flow and callbacks clear the loading indicator. onDestroy
 * removes the receiver and the observers and releases the billing client.
 */
package com.solravan.ai.feature.home.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getLearnLevelTitle
import com.common.foundation.web.WebViewActivity
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.data.livedata.LogoutEvent
import com.solravan.ai.data.livedata.VipStatusChange
import com.solravan.ai.databinding.ActivitySettingsBinding
import com.solravan.ai.feature.about.DisplayLanguageActivity
import com.solravan.ai.feature.about.FeedbackActivity
import com.solravan.ai.feature.about.HelpCenterActivity
import com.solravan.ai.feature.account.AccountsActivity
import com.solravan.ai.feature.billing.BillingViewModel
import com.solravan.ai.feature.billing.CouponActivity
import com.solravan.ai.feature.billing.GiftCodeActivity
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.LoginManager
import com.solravan.ai.feature.login.ReLoginCause
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Implements BillingViewModel.Callback because initClient receives this activity as the callback
 * target, so billing setup failures and purchase query results are reported back here.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>(), BillingViewModel.Callback {

    protected val mViewModel: HomeViewModel by viewModels2()
    internal val mBillingViewmodel by viewModels2<BillingViewModel>()
    /**
     * These observer handles stay null until initViews runs. They are kept so onDestroy can remove
     * exactly the observers that were registered.
     */
    private var loginLiveDataBusObserve: LiveDataBusObserve<LoginEvent>? = null
    private var logoutLiveDataBusObserve: LiveDataBusObserve<LogoutEvent>? = null
    private var vipStatusChangeEventObserver: LiveDataBusObserve<VipStatusChange>? =
        null

    /**
     * Lazy, so onCreate registers and onDestroy unregisters the same receiver instance; binding is
     * only read once a broadcast actually arrives.
     */
    private val changeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Drops malformed deliveries before any action is inspected.
                if (context == null || intent == null) return
                when (intent.action) {
                    "native_language2_change" -> {
                        // When no native language is cached, the row shows an empty description.
                        binding.sivNativeLanguage.setDesc(CacheManager.getNativeLanguage2()?.name ?: "")
                    }

                    "learn_level_change" -> {
                        binding.sivPracticeDifficulty.setDesc(getLearnLevelTitle(context, CacheManager.getLearnLevel()))
                    }

                    "subscribe_change" -> {
                        updateSubscribe()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("testtest", "sivUnlimitedUseSolravan==onCreate")
        // The receiver handles three of these actions in its when block; any other action is
        // ignored.
        val intentFilter = IntentFilter().apply {
            addAction("native_language2_change")
            addAction("learn_language_change")
            addAction("learn_level_change")
            addAction("subscribe_change")
        }
        // Registered for the whole activity lifetime rather than only while resumed, so a change
        // made on a screen opened from here updates this screen before the user returns.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, intentFilter)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.sivAccounts.setOnClickListener {
            // The tap is skipped when isFastDoubleClick() returns true; every row handler below
            // except the back arrow starts with this same guard.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            AccountsActivity.start(this)
        }

        binding.sivUnlimitedUseSolravan.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A VIP user goes to the plan screen; anyone else is tracked with the "settings"
            // source and sent to the purchase screen with that same tag.
            if (CacheManager.isVip()) {
                Launch.skipPlanActivity(this)
            } else {
                Tracker.track("settings")
                PremiumPurchaseActivity.start(this, "settings")
            }
        }

        // The description is set once here and refreshed afterwards by the
        // "native_language2_change" branch of changeReceiver.
        binding.sivNativeLanguage.apply {
            setDesc(CacheManager.getNativeLanguage2()?.name ?: "")
            setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Intro2Activity.start(this@SettingsActivity, IntroProcess.NATIVE_LANGUAGE)
            }
        }

        // No receiver branch updates this row, so its description is read only when initViews runs
        // (including after a recreate).
        binding.sivDisplayLanguage.apply {
            setDesc(CacheManager.getDisplayLanguage()?.name ?: "")
            setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                DisplayLanguageActivity.start(this@SettingsActivity)
            }
        }

        val learnLevel = CacheManager.getLearnLevel()
        binding.sivPracticeDifficulty.apply {
            // Later changes come from the "learn_level_change" broadcast, which uses the same
            // getLearnLevelTitle lookup.
            setDesc(getLearnLevelTitle(this@SettingsActivity, learnLevel))
            setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Intro2Activity.start(this@SettingsActivity, IntroProcess.LEARN_LEVEL)
            }
        }

        binding.sivContactUs.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipContactUsActivity(this)
        }
        binding.sivFeedback.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            FeedbackActivity.start(this)
        }

        binding.sivHelpCenter.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            HelpCenterActivity.start(this)
        }

        binding.sivGiftCode.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            GiftCodeActivity.start(this)
        }

        binding.sivCoupon.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            CouponActivity.start(this)
        }

        binding.logOutTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // With no cached user, anonymous defaults to false, so the button takes the logout
            // path.
            val anonymous = CacheManager.getUser()?.anonymous ?: false
            if (anonymous) {
                // Anonymous users are offered login instead of logout, which matches the button
                // label chosen near the end of initViews.
                showLoginDialog(LoginActivity.EXTRA_FORM_SETTING)
            } else {
                showLogoutDialog()
            }
        }

        binding.sivNotificationReminder.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipNotificationSettingActivity(this)
        }

        binding.sivCreatorCollaboration.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            WebViewActivity.start(this,"https://docs.google.com/forms/d/FORM_ID/edit")
        }

        // The row's visibility is decided once during setup from the cached flag.
        binding.sivCreatorCollaboration.visibility = if (CacheManager.isCreatorCollaboration()) View.VISIBLE else View.GONE

        // Builds that talk to a non-production host get a "d" suffix on the version
        val postfixDebug = if ("https://api.app.example/".startsWith("https://api.app.example")) "" else "d"
        // The version label is built by formatting the version name plus postfixDebug into
        // R.string.version.
        binding.version.text = resources.getString(R.string.version, "2.3.4${postfixDebug}")

        binding.sivPreference.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipPreferenceNewActivity(this)
        }

        // Sets the VIP-dependent rows before any event can arrive; the receiver and the
        // VipStatusChange observer reuse this same method.
        updateSubscribe()

        // On logout this screen closes; on login it recreates, which re-runs initViews so the
        // anonymous-dependent rows and labels are rebuilt, while the old instance's onDestroy
        // removes its own observers.
        logoutLiveDataBusObserve =
            LiveDataBus.getLiveData(LogoutEvent::class.java).observerNonStickyForever {
                finish()
            }
        loginLiveDataBusObserve =
            LiveDataBus.getLiveData(LoginEvent::class.java).observerNonStickyForever {
                recreate()
            }

        vipStatusChangeEventObserver =
            LiveDataBus.getLiveData(VipStatusChange::class.java).observerNonStickyForever {
                updateSubscribe()
            }
        binding.sivRestoreMembership.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The loading indicator is hidden when orderCheckAndRestore emits, when billing setup
            // fails, or when queryPurchasesAsyncRsp arrives.
            showLoading()
            mBillingViewmodel.startRestore()
        }
        // For anonymous users the accounts row is hidden and the bottom button is relabelled from
        // "log out" to the login text.
        val anonymous = CacheManager.getUser()?.anonymous ?: false
        if (anonymous){
            binding.sivAccounts.visibility=View.GONE
            binding.logOutTv.text=resources.getString(R.string.v_47_6)
        }else{
            binding.sivAccounts.visibility=View.VISIBLE
            binding.logOutTv.text=resources.getString(R.string.log_out)
        }
        // Connects the billing client with this activity as both context and callback; onDestroy
        // releases it with dumpClient.
        mBillingViewmodel.initClient(this, this, true)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Only a successful logout triggers reLogin with the LOGOUT cause; an unsuccessful result
        // is not handled here.
        mViewModel.logoutLiveData.observerNonSticky(this) {
            if (it.isSuccess()) {
                LoginManager.instance.reLogin(ReLoginCause.LOGOUT)
            }
        }

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // Each emission hides loading and passes the result to compOrderCheckRsp together with
        // this activity.
        lifecycleScope.launch {
            mBillingViewmodel.orderCheckAndRestore.collect {
                hideLoading()
                mBillingViewmodel.compOrderCheckRsp(this@SettingsActivity, it)
            }
        }
    }


    override fun onRestoreSuccess() {

    }

    override fun onBillingSetupFinishedFaild() {
        hideLoading()
    }

    /**
     * Loading is hidden after the superclass handling, whatever the result value is.
     */
    override fun queryPurchasesAsyncRsp(result: Boolean) {
        super.queryPurchasesAsyncRsp(result)
        hideLoading()
    }

    override fun queryPurchaseHistoryAsyncRsp(result: Boolean) {
        super.queryPurchaseHistoryAsyncRsp(result)
    }

    override fun onConnectSuccess() {

    }

    override fun onRequestServerError() {

    }

    override fun onRequstServerSuccess(purchaseListInfo: PurchasePremiumInfo?) {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Despite its name, this shows no dialog: it calls logout directly, and the outcome arrives
     * through logoutLiveData in observeLiveData.
     */
    private fun showLogoutDialog() {
        mViewModel.logout()
    }

    /**
     * Internal so the broadcast receiver and the VipStatusChange observer can call it. For non-VIP
     * users it shows the gift code, coupon and restore rows and the purchase title; for VIP users
     * it hides them and uses the plan title instead.
     */
    internal fun updateSubscribe() {
        if (!CacheManager.isVip()) {
            binding.sivGiftCode.visibility = View.VISIBLE
            binding.sivCoupon.visibility = View.VISIBLE
            binding.sivUnlimitedBottomLine.visibility = View.VISIBLE
            binding.sivUnlimitedTitle.text = resources.getString(R.string.unlimited_use_of_SolraVan)
            binding.sivUnlimitedDesc.visibility = View.VISIBLE
            binding.sivRestoreMembership.visibility = View.VISIBLE
            // The restore row's divider is only switched on here; in the VIP branch the whole row
            // is hidden, so its divider state does not matter.
            binding.sivRestoreMembership.showLineView(View.VISIBLE)
        } else {
            binding.sivGiftCode.visibility = View.GONE
            binding.sivCoupon.visibility = View.GONE
            binding.sivUnlimitedTitle.text = resources.getString(R.string.plan)
            binding.sivUnlimitedDesc.visibility = View.GONE
            binding.sivUnlimitedBottomLine.visibility = View.GONE
            binding.sivRestoreMembership.visibility = View.GONE
        }
    }


    /**
     * Undoes every registration made in onCreate and initViews. The observers are removed by their
     * stored handles, and each removal is skipped when its handle is still null.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver)
        logoutLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(LogoutEvent::class.java).removeObserver(it)
        }
        loginLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(LoginEvent::class.java).removeObserver(it)
        }
        vipStatusChangeEventObserver?.let {
            LiveDataBus.getLiveData(VipStatusChange::class.java).removeObserver(it)
        }
        mBillingViewmodel.dumpClient()
    }
}
