/*
 * Hosts the app's main bottom-tab screen, swapping between four lazily created fragments as radio
 * buttons are checked and reacting to events from local broadcasts, LiveDataBus and view-model
 * flows. On first setup it resumes any pending subscription sync, asks for subscription state and
 * refreshes the user's token. The token result then updates cached user and VIP data and starts
 * follow-up requests, or ends the screen and forces a new login when no token came back. Flows for
 * streak popups, league popups and notification setup turn server replies into navigation or cache
 * flags. Three forever-observers and the broadcast receiver are registered here and must be
 * removed in onDestroy, because they are not tied to the lifecycle.
 */
package com.solravan.ai.feature.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.ResultType.OK
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.cahce.ProLoadManager
import com.solravan.ai.data.bean.AppsflyerReq
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.SubscribeState
import com.solravan.ai.data.livedata.JoinLeagueGuideEvent
import com.solravan.ai.data.livedata.JoinedLeagueEvent
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.data.livedata.LogoutEvent
import com.solravan.ai.data.livedata.SwitchFragmentEvent
import com.solravan.ai.data.livedata.VipStatusChange
import com.solravan.ai.databinding.ActivityHomeBinding
import com.solravan.ai.dialog.NewUserPurchaseDialog
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.billing.BillingViewModel
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.home.fragment.AccountFragment
import com.solravan.ai.feature.home.fragment.LearnFragment
import com.solravan.ai.feature.home.fragment.MainFragment
import com.solravan.ai.feature.home.fragment.ReviewFragment
import com.solravan.ai.feature.home.fragment.TalkFragment
import com.solravan.ai.feature.login.LoginManager
import com.solravan.ai.feature.login.ReLoginCause
import com.solravan.ai.feature.notification.ReminderViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakGeneralInfoActivity
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.sdks.AppsFlyerManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * Acts as the billing callback for its own BillingViewModel, so purchase results arrive here, and
 * as a frame callback for the Choreographer.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>(), Choreographer.FrameCallback,
    BillingViewModel.Callback {

    private val mViewModel: HomeViewModel by viewModels2()
    private val billingViewModel: BillingViewModel by viewModels2()
    private val streakViewModel: StreakViewModel by viewModels2()
    private val reminderViewModel by viewModels2<ReminderViewModel>()
    /**
     * NONE is enough because these fragments are only touched from the main thread; each is built
     * on the first selection of its tab, or on its first isAdded check.
     */
    private val mHomeFragment by lazy(LazyThreadSafetyMode.NONE) { LearnFragment() }
    /**
     * Built through Fragment.instantiate and logged with its hash code so separate instances can
     * be told apart in logs.
     */
    private val exploreFragment by lazy(LazyThreadSafetyMode.NONE) { (Fragment.instantiate(this, TalkFragment::class.java.name, null) as TalkFragment).also { Log.d(TAG, "HomeFragment: $it ${it.hashCode()}") } }
    private val mMainFragment by lazy(LazyThreadSafetyMode.NONE) { MainFragment() }
    private val mAccountFragment by lazy(LazyThreadSafetyMode.NONE) { AccountFragment() }
    private val mReviewFragment by lazy(LazyThreadSafetyMode.NONE) { ReviewFragment() }

    /**
     * Set to true once state has been restored, and then passed as replaceForce to every tab
     * switch.
     */
    private var isNeedReplace = false
    /**
     * Holds the one-time "from" launch flag; it is read by the first successful token refresh and
     * then cleared.
     */
    private var mCanSkipToPurchase = false
    private var isFirstLoad = true

    companion object {
        const val TAG = "HomeActivity"
    }

    override val fragmentContainerId get() = R.id.fl_main_container

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf<BaseViewModel>(mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is overwritten with false right after reading it, so a recreate that reuses
        // this intent does not open the purchase screen again.
        mCanSkipToPurchase = intent.getBooleanExtra("from", false)
        intent.putExtra("from", false)

        // 注册动态广播
        val filter = IntentFilter()
        filter.addAction("subscribe_sync_server")
        filter.addAction("learn_language_change")
        filter.addAction("subscribe_change")
        // Registered on the local broadcast manager only and paired with the unregister in
        // onDestroy; the first access here builds the lazy receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, filter)
        applyTabForLanguage()

    }

    /**
     * Handles three local actions; any other action, or a null context or intent, is ignored.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null) {
                    when (intent.action) {
                        "learn_language_change" -> {
                            applyTabForLanguage()
                        }

                        "subscribe_sync_server" -> {
                            Log.d(TAG, "changeReceiver: ${intent.action}")
                            // Also reached from onSubscribeStateChanged, which sends this action
                            // after a successful subscription so the state is fetched again.
                            billingViewModel.getSubscribe()
                        }

                        "subscribe_change" -> {
                            // 重新获取用户等级
                            mViewModel.refreshToken()
                        }
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver)
        // These observers were added with observerNonStickyForever and have no lifecycle owner, so
        // without these removals they would keep this destroyed activity reachable and keep
        // firing.
        logoutLiveDataBusObserve?.let { LiveDataBus.getLiveData(LogoutEvent::class.java).removeObserver(it) }
        joinedLeagueLiveDataBusObserve?.let { LiveDataBus.getLiveData(JoinedLeagueEvent::class.java).removeObserver(it) }
        loginEventObserver?.let { LiveDataBus.getLiveData(LoginEvent::class.java).removeObserver(it) }
    }

    override fun onConnectSuccess() {
        // The pay info request waits until the billing client reports a connection.
        billingViewModel.getV26PayInfo()
    }

    override fun onBillingSetupFinishedFaild() {
    }

    override fun onRequstServerSuccess(purchaseListInfo: PurchasePremiumInfo?) {
    }

    override fun onRequestServerError() {
    }

    override fun onSubscribeStateChanged(state: SubscribeState, orderId: String) {
        // Every state change is reported through postClientException, whatever the state.
        billingViewModel.postClientException("onSubscribeStateChanged: $state $orderId")
        if (SubscribeState.SUBSCRIBED == state) {
            // The callback may arrive off the main thread, so the toast and broadcast are posted
            // to it and skipped if the UI is already destroyed.
            runOnUiThread {
                if (isUIDestroyed()) return@runOnUiThread
                toast(R.string.subscribe_succ)
                LocalBroadcastManager.getInstance(this@HomeActivity)
                    .sendBroadcast(Intent("subscribe_sync_server"))
            }

        }
    }

    override fun onRestoreSuccess() {
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        //检测订阅同步服务器
        val purchaseNote = CacheManager.getPurchaseNote()
        val state = CacheManager.getSubscribeState()
        // A purchase that was acknowledged locally but whose note is still cached is sent to the
        // server again, with this activity as context and billing callback.
        if (SubscribeState.ACKNOWLEDGED == state && purchaseNote != null) {
            billingViewModel.initClient(this, this, false)
            billingViewModel.subscribe2Server(purchaseNote)
        }

        // Must run before the flows below emit, since setting the default tab creates and attaches
        // the first fragment.
        initRadioGroup(savedInstance)

        PermissionManager.getInstance().checkAllPermission(this)
        // Clears the in-flight flag so the request made from onResume is not blocked by a stale
        // value.
        streakViewModel.isWinPopupRequestIng = false

        //检查上次订阅状态
        billingViewModel.getSubscribe()

        mViewModel.refreshToken()

        lifecycleScope.launch {
            mViewModel.refreshToken.collect {
                if (it.type == OK) {
                    it.t?.also { user ->
                        // 没有有效 token 时重新登录
                        if (user.token.isNullOrEmpty()) {
                            // The activity finishes before the re-login starts, and return@collect
                            // skips every cache update for this emission.
                            finish()
                            LoginManager.instance.reLogin(ReLoginCause.INVALID_TOKEN)
                            return@collect
                        }
                        CacheManager.setToken(user.token)
                        // Captures VIP status before the new user is stored; comparing it with the
                        // value after setUser detects a change, e.g. false before and true after
                        // posts one VipStatusChange.
                        val needRequest = CacheManager.isVip()
                        //刷新内存信息
                        CacheManager.setUser(user.user, false)
                        ProLoadManager.checkNeedRequest()
                        val isVip = CacheManager.isVip()
                        if (needRequest != isVip) {
                            LiveDataBus.getLiveData(VipStatusChange::class.java).postValue(VipStatusChange())
                        }
                        //初始化通知服务
                        if (!CacheManager.getInitNotificationSuccess()) {
                            // Asked only until the collector of getUserPcmInfo stores the success
                            // flag.
                            reminderViewModel.getUserPcmInfo()
                        }

                        if (!isVip && mCanSkipToPurchase) {
                            //需要跳转
                            PremiumPurchaseActivity.start(this@HomeActivity, "home")
                        }
                        // Cleared on every successful user result, so the purchase screen opens at
                        // most once per launch flag.
                        mCanSkipToPurchase = false

                        SkAudioAssessManager.initSkManager()
                        val body = AppsflyerReq(
                            uid, AppsFlyerManager.getAppsFlyerId(), Build.VERSION.SDK_INT.toString()
                        )
                        mViewModel.submitAppFlyerInfo(body)

                        // 获取并上报使用电池优化情况
                        if (!CacheManager.isVip()) {
                            // Reads VIP status again after setUser, so it matches isVip above.
                            mViewModel.getBatteryCheckIn()
                        }
                    }
                }

                // Sits outside the OK check, so the preload into Glide's disk cache runs on every
                // emission, failed results included.
                Glide.with(App.appContext).load("https://cdn.example/oss/upload/image/webp/b2dc33d1087c46b3b2905d20fa9414db.webp")
                    .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
            }
        }

        lifecycleScope.launch {
            streakViewModel.winsPopupInfo.collect {
                // Fed by the request made in every onResume, so this can fire each time the screen
                // comes back.
                if (it.type == OK && it.t != null) {
                    it.t?.also { rsp ->
                            streakViewModel.mDaysStreakRsp = rsp

                        // Cached or local responses only update mDaysStreakRsp; popups and chart
                        // navigation need a server response.
                        if (rsp.isFromServer) {
                            CacheManager.setSubscribePopInfo(rsp.subscribePop)
                            // The streak popup takes priority; the ranking chart opens only when
                            // there is no cwPopup and the ranking-up flag is set.
                            if (rsp.cwPopup) {
                                StreakGeneralInfoActivity.start(this@HomeActivity, StreakGeneralInfoActivity.FROM_HOME, CacheManager.getRankingUpStatus())
                                streakViewModel.getAppRateRequiredInfo()
                            } else if (CacheManager.getRankingUpStatus()) {
                                // 打开排行榜
                                Launch.skipReviewLeagueChartsActivity(this@HomeActivity)
                            }
                        }
                    }
                }
            }
        }
        // 联赛信息
        lifecycleScope.launch {
            // Results come from getAlliancePopupInfo(), which other screens call through this
            // activity.
            mViewModel.getAlliancePopupInfo.collect {
                if (it.type == OK && it.t != null) {
                    it.t?.also { rsp ->
                        when (rsp.joinOrSettlement) {
                            0 -> {
                                Launch.skipLeagueChartsActivity(this@HomeActivity)
                            }

                            112, 113 -> { //新用户
                                Launch.skipNewUserLeagueGuideActivity(this@HomeActivity, rsp)
                            }

                            12 -> { //未加入
                                Launch.skipUnJoinLeagueActivity(this@HomeActivity, rsp)
                            }

                            13 -> { //加入联盟中
                                Launch.skipJoinedLeagueActivity(this@HomeActivity, rsp)
                            }

                            21, 22, 23, 24 -> { //旧用户
                                Launch.skipOldUserLeagueGuideActivity(this@HomeActivity, rsp)
                            }
                        }
                    }

                }
            }
        }

        // 通知初始
        lifecycleScope.launch {
            reminderViewModel.getUserPcmInfo.collect { resultState ->
                if (resultState.type == OK) {
                    // Once stored, this flag stops later token refreshes from asking for the
                    // notification info again.
                    CacheManager.setInitNotificationSuccess(true)
                }
            }
        }

        loginEventObserver = LiveDataBus.getLiveData(LoginEvent::class.java).observerNonStickyForever {
            // recreate keeps the same intent and passes a non-null bundle, so initRadioGroup takes
            // the restore branch and sets isNeedReplace.
            recreate()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        logoutLiveDataBusObserve = LiveDataBus.getLiveData(LogoutEvent::class.java).observerNonStickyForever {
            this@HomeActivity.finish()
        }
        // Tied to this activity's lifecycle, so unlike the forever observers it needs no manual
        // removal; checking a button fires the radio group listener, which switches the fragment,
        // and tab values outside 0 to 3 are ignored.
        LiveDataBus.getLiveData(SwitchFragmentEvent::class.java).observerNonSticky(this) {
            //切换Tab
            when (it.tab) {
                0 -> binding.rbHome.setChecked(true)

                1 -> binding.rbExplore.setChecked(true)

                2 -> binding.rbAccount.setChecked(true)

                3 -> binding.rbReview.setChecked(true)
            }
        }
        joinedLeagueLiveDataBusObserve = LiveDataBus.getLiveData(JoinedLeagueEvent::class.java).observerNonStickyForever {
            try {
                // Refreshes only while the account tab is showing and its fragment is attached;
                // any exception is sent to Crashlytics instead of crashing.
                if (binding.rbAccount.isChecked) {
                    if(mAccountFragment.isAdded) mAccountFragment.onRefresh()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("mAccountFragment refresh error", e))
            }
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, and feeds the winsPopupInfo collector.
        streakViewModel.getConsecutiveWinsPopupInfo()
    }

    private fun initRadioGroup(savedInstance: Bundle?) {
        // Empty state lists replace the default radio indicator on these two buttons.
        binding.rbHome.setButtonDrawable(StateListDrawable())
        binding.rbAccount.setButtonDrawable(StateListDrawable())
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_home) {
                startVibrator(ONE_SHOT_TIME)
                switchFragmentInHome(mMainFragment, isNeedReplace)
                // Selecting home also re-checks a league guide that was deferred while another tab
                // was showing.
                checkNeedShowLeagueMask()
            } else if (checkedId == R.id.rb_explore) {
                startVibrator(ONE_SHOT_TIME)
                // needShowNewUserDialog is used up on the first explore selection, even when no
                // popup info is cached.
                if (mViewModel.needShowNewUserDialog) {
                    // 只需要弹出一次
                    mViewModel.needShowNewUserDialog = false
                    if (!CacheManager.isVip()) {
                        CacheManager.getSubscribePopInfo()?.let {
                            // newPop_1 wins over newPop_2 and oldPop: the dialog is shown instead
                            // of the purchase activity.
                            if (it.newPop_1) {
                                NewUserPurchaseDialog(this@HomeActivity).show()
                            } else if (it.newPop_2 || it.oldPop) {
                                Launch.skipNewUserPurchaseActivity(this@HomeActivity, "home_pop")
                            }
                        }
                    } else {
                        // VIP users get the league guide event instead of a purchase prompt.
                        LiveDataBus.getLiveData(JoinLeagueGuideEvent::class.java).postValue(JoinLeagueGuideEvent())
                    }
                }
                switchFragmentInHome(exploreFragment, isNeedReplace)
            } else if (checkedId == R.id.rb_account) {
                startVibrator(ONE_SHOT_TIME)
                switchFragmentInHome(mAccountFragment, isNeedReplace)
            } else if (checkedId == R.id.rb_review) {
                startVibrator(ONE_SHOT_TIME)
                switchFragmentInHome(mReviewFragment, isNeedReplace)
            }
        }
        Log.d(TAG, "initRadioGroup: $savedInstance")
        // On a fresh start, checking home fires the listener and shows MainFragment; on restore no
        // tab is set here.
        if (null == savedInstance) {
            // 只有第一次启动才需要设置默认选项
            binding.rbHome.setChecked(true)
        } else {
            isNeedReplace = true
        }
    }

    private fun switchFragmentInHome(fragment: Fragment, replaceForce: Boolean = false) {
        switchFragmentReplaceForce(fragment, replaceForce = replaceForce)
        try {
            // Runs queued transactions right away so the new fragment is attached before callers
            // query it; a failure is recorded as a non-fatal instead of crashing.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("switchFragmentInHome failed:${fragment::class.java.simpleName}", e))
        }
    }

    private var lastTime: Long = 0
    override fun doFrame(frameTimeNanos: Long) {
        if (lastTime != 0L) {
            val difMs = (frameTimeNanos - lastTime) / 1000000
            val dropFrame = (difMs / 16).toInt()

            if (difMs > 16) {
                Log.e(TAG, "UI线程超时(超过16ms):" + difMs + "ms , 丢帧:" + dropFrame)
            } else {
                Log.e(TAG, "UI线程:" + difMs + "ms")
            }
        }
        lastTime = frameTimeNanos
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun foregroundEnter() {
        super.foregroundEnter()
        // The lazy fragment may exist without being attached, so the call is forwarded only once
        // it is added.
        if (mMainFragment.isAdded) {
            mMainFragment.foregroundEnter()
        }
    }

    fun showDailyLessonMask(targetView: View) {
        // The two 16dp values are passed to the mask view as pixels, and the mask is marked as
        // shown in the cache right away.
        binding.dailyLessonMaskView.show(targetView, dip2px(this, 16f).toFloat(), dip2px(this, 16f).toFloat())
        CacheManager.setDailyLessonMaskShow()
        binding.dailyLessonMaskView.setOnClickListener {
            binding.dailyLessonMaskView.hidden()
        }
    }

    /**
     * Set when a league guide request arrives while neither home nor explore is checked, e.g. on
     * the account tab; selecting home later makes checkNeedShowLeagueMask post
     * JoinLeagueGuideEvent again.
     */
    private var needShowLeagueGuide: Boolean = false
    private var joinedLeagueLiveDataBusObserve: LiveDataBusObserve<JoinedLeagueEvent>? = null
    private var logoutLiveDataBusObserve: LiveDataBusObserve<LogoutEvent>? = null
    private var loginEventObserver: LiveDataBusObserve<LoginEvent>? = null

    fun checkNeedShowLeagueMask() {
        // All three conditions are needed: a suitable tab is visible, a request is pending and the
        // guide has not been recorded as seen.
        if ((binding.rbHome.isChecked || binding.rbExplore.isChecked) && needShowLeagueGuide && !CacheManager.getJoinLeagueGuide()) {
            LiveDataBus.getLiveData(JoinLeagueGuideEvent::class.java).postValue(JoinLeagueGuideEvent())
        }
    }

    fun showLeagueMask(targetView: View) {
        if (binding.rbHome.isChecked || binding.rbExplore.isChecked) {
            // The mask appears only if the guide was never seen, but it is marked seen and the
            // pending flag is cleared whenever a suitable tab is visible.
            if (!CacheManager.getJoinLeagueGuide()) {
                binding.dailyLessonMaskView.showLeagueMaskView(
                    targetView, dip2px(this, 8f).toFloat(), dip2px(this, 8f).toFloat()
                )
                binding.dailyLessonMaskView.setOnClickListener {
                    binding.dailyLessonMaskView.hidden()
                }
            }
            CacheManager.setJoinLeagueGuide()
            needShowLeagueGuide = false
        } else {
            // While another tab is showing, the request is remembered only if the guide has not
            // been seen yet.
            if (!CacheManager.getJoinLeagueGuide()) {
                needShowLeagueGuide = true
            }
        }
    }

    /**
     * The reply goes to the getAlliancePopupInfo collector in initViews, which picks the league
     * screen to open.
     */
    fun getAlliancePopupInfo() {
        mViewModel.getAlliancePopupInfo()
    }

    fun applyTabForLanguage() {

    }

}
