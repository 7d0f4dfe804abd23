/*
 * Hosts a two-page ViewPager2 (learning page and personal plan page) that is kept in step with a
 * bottom radio group, plus header widgets for the streak count, league icon, AI tutor entry and a
 * login banner for anonymous users. A client time check runs on load, on retry and on return to
 * the foreground. Its result shows an error panel, shows a time-error dialog, or lets the one-time
 * plan guide popup appear. The guide needs both a successful check and a first layout pass with
 * non-zero width, tracked by two flags, so whichever of the two arrives last shows it. Results
 * from StreakViewModel flows are collected in lifecycleScope, and LiveDataBus events switch tabs
 * and trigger new-user purchase prompts.
 */
package com.solravan.ai.feature.home.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.BaseLoginActivity
import com.common.foundation.ui.FragmentHelper
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.AppRate
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DaysStreakRsp
import com.solravan.ai.data.livedata.JoinLeagueGuideEvent
import com.solravan.ai.data.livedata.ShowNewUserDailogEvent
import com.solravan.ai.data.livedata.SwitchFragmentEvent
import com.solravan.ai.databinding.FragmentMainBinding
import com.solravan.ai.dialog.AppRateGuideDialog
import com.solravan.ai.dialog.CheckTimeErrorDialog
import com.solravan.ai.dialog.NewUserPurchaseDialog
import com.solravan.ai.feature.chat.adapter.ItemFragmentStateAdapter
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.plan.PersonPlanFragment
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakDialog
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.popupwindow.BottomGuidePopWindow
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class MainFragment : BaseFragment<FragmentMainBinding>() {

    private var joinLeagueGuideEventEventObserver: LiveDataBusObserve<JoinLeagueGuideEvent>? = null

    /**
     * Created on first access and then reused, so the instance placed in mFragments is the same
     * one that foregroundEnter later checks and forwards to.
     */
    private val mLearnFragment by lazy(LazyThreadSafetyMode.NONE) {
        LearnFragment()
    }

    private val mPersonPlanFragment by lazy(LazyThreadSafetyMode.NONE) {
        PersonPlanFragment()
    }

    /**
     * Page order follows insertion: index 0 is the learning page and index 1 is the plan page,
     * matching the positions used by the radio listener and the page callback.
     */
    private val mFragments = ArrayList<BaseFragment<*>>()

    /**
     * Scoped to the activity, so needShowNewUserDialog set here is held in the activity-wide
     * HomeViewModel instance.
     */
    private val mViewModel: HomeViewModel by activityViewModels()

    /**
     * Shared with the activity, and the same instance is handed to StreakDialog and AppRate.
     */
    private val streakViewModel: StreakViewModel by activityViewModels()

    /**
     * Non-null only while the guide popup is up; its dismiss listener clears it, which keeps a
     * second popup from being stacked on the first.
     */
    private var mPlanGuidePopWindow: BottomGuidePopWindow? = null

    /**
     * Built once on first failure and reused; every new check dismisses it first.
     */
    private var mCheckTimeErrorDialog: CheckTimeErrorDialog? = null

    private var mTimeCheckSuccess = false

    private var mViewReady = false

    /**
     * Non-null while the rate dialog is showing; while it is set, the new-user purchase prompt is
     * deferred.
     */
    private var mAppDialog: AppRateGuideDialog? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: android.os.Bundle?) {
        super.initVariables(savedInstanceState)
        // The listener is attached before rbHome is checked, so on a fresh start it runs and
        // selects page 0 with the tutor entry visible; when a saved state exists, no button is
        // checked here.
        initRadioGroup(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        // The streak icon and the streak number open the same StreakDialog, and
        // FastDoubleClickUtils drops taps that come too quickly after the previous one.
        binding.streakImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener

            activity?.let {
                StreakDialog(it, it.lifecycleScope, streakViewModel).show()
            }
        }
        binding.streakNumTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener

            activity?.let {
                StreakDialog(it, it.lifecycleScope, streakViewModel).show()
            }
        }
        binding.leagueImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener

            // Marks the league guide as seen before asking the host for alliance info; the request
            // only happens when the host is a HomeActivity.
            CacheManager.setJoinLeagueGuide()

            (activity as? HomeActivity)?.getAlliancePopupInfo()
        }

        binding.aiTutorCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener

            activity?.startVibrator(ONE_SHOT_TIME)
            activity?.let {
                Launch.skipAiTutorChatActivity(it)
            }
        }

        // Opens the login dialog only if the host activity is a BaseLoginActivity, tagged as
        // coming from the main screen.
        binding.loginInBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener

            (activity as? BaseLoginActivity<*>)?.showLoginDialog(LoginActivity.EXTRA_FORM_MAIN)
        }

        // Both pages must be in the list before fragmentAdapter is first read on the next line,
        // because the lazy adapter is built over this list.
        mFragments.add(mLearnFragment)
        mFragments.add(mPersonPlanFragment)
        binding.viewPager2.adapter = fragmentAdapter
        // With only two pages, a limit of 1 keeps the other page alive while either one is shown.
        binding.viewPager2.offscreenPageLimit = 1
        // Keeps the radio group in sync when the user swipes between pages instead of tapping.
        binding.viewPager2.registerOnPageChangeCallback(mOnPageChangeCallBack)

        // Tapping the error icon or its text retries the check with the loading view shown.
        binding.errorIcon.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            getCheckTime()
        }

        binding.errorDes.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            getCheckTime()
        }

        // Shows streak data already held by the view model right away instead of waiting for the
        // next winsPopupInfo emission.
        streakViewModel.mDaysStreakRsp?.let {
            updateStreakTv(it)
        }

        binding.tutorTv.setTextShape(
            intArrayOf(
                resources.getColor(R.color.color_FF08B5FF),
                resources.getColor(R.color._3478f6),
                resources.getColor(R.color.colr_FFAA6FFF),
            ), floatArrayOf(0f, 0.6f, 1f), -1f, -1f, -1f, 0f
        )

        observerWinsPopup()
        observerCheckClient()
        checkShowLoginView()
        observerAppRate()
        obseverNewUserDialogEvent()
        // Registered here so the first completed layout can set mViewReady and try the plan guide.
        addOnGlobalLayoutListener()
        observerHistoryLesson()
        observerDailylesson()

        // Only tab value 4 is handled: it checks rbPlan, and the radio listener then moves the
        // pager to page 1.
        observerNonSticky(LiveDataBus.getLiveData(SwitchFragmentEvent::class.java), this) {
            if (it.tab == 4) {
                binding.rbPlan.isChecked = true
            }
        }
    }

    private fun initRadioGroup(savedInstance: android.os.Bundle?) {
        setCheckedChangeListener()
        if (savedInstance == null) {
            binding.rbHome.isChecked = true
        }
    }

    private fun setCheckedChangeListener() {
        // On a tap, rb_home selects page 0 and shows the tutor entry; rb_plan selects page 1,
        // hides it and writes 2 to the plan-guide flag, so visiting the plan tab also stops the
        // guide, which only shows while the flag is 1.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_home) {
                activity?.startVibrator(ONE_SHOT_TIME)

                binding.viewPager2.currentItem = 0

                binding.aiTutorCl.visibility = View.VISIBLE
            } else if (checkedId == R.id.rb_plan) {
                activity?.startVibrator(ONE_SHOT_TIME)
                binding.viewPager2.currentItem = 1

                binding.aiTutorCl.visibility = View.GONE
                CacheManager.setPlanGuideNeedShow(2)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The first check shows the loading view and hides any earlier error panel.
        getCheckTime()
    }

    private fun cleanCheckedChangeListener() {
        binding.radioGroup.setOnCheckedChangeListener(null)
    }

    private fun switchFragmentInMain(fragment: Fragment) {
        FragmentHelper.switchFragment(childFragmentManager, R.id.container, fragment, null, false)
        try {
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("switchFragmentInHome failed:" + fragment.javaClass.simpleName, e)
            )
        }
    }

    /**
     * The listener is detached while the button is checked from code, so it does not vibrate or
     * reassign currentItem for a page change that already happened, and it is reattached
     * afterwards.
     */
    private val mOnPageChangeCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> {
                    cleanCheckedChangeListener()
                    binding.rbHome.isChecked = true
                    binding.aiTutorCl.visibility = View.VISIBLE
                    setCheckedChangeListener()
                }

                1 -> {
                    cleanCheckedChangeListener()
                    binding.rbPlan.isChecked = true
                    binding.aiTutorCl.visibility = View.GONE
                    CacheManager.setPlanGuideNeedShow(2)
                    setCheckedChangeListener()
                }

                else -> {}
            }
        }
    }

    /**
     * Lazy, so it is built only when initViews first assigns it, by which point both pages are in
     * mFragments.
     */
    private val fragmentAdapter by lazy {
        ItemFragmentStateAdapter(mFragments, childFragmentManager, lifecycle)
    }

    /**
     * Only OK results with non-null data refresh the header; every other result type is ignored.
     */
    private fun observerWinsPopup() {
        lifecycleScope.launch {
            streakViewModel.winsPopupInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { data ->
                            updateStreakTv(data)
                        }
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * The Init state is skipped so the loading view is not hidden before a real result arrives. On
     * success the error panel is hidden, mTimeCheckSuccess is set and the guide is tried. On
     * failure the loading view is hidden; error code 80820081 hides the icon and text and shows
     * the time-error dialog, and any other code shows the retry panel.
     */
    private fun observerCheckClient() {
        lifecycleScope.launch {
            streakViewModel.checkClient.collect {
                if (it.type == ResultType.Init) return@collect
                hideLoading()

                if (it.t == true) {
                    binding.constrainError.visibility = View.GONE
                    mTimeCheckSuccess = true
                    showPlanPopGuide()
                } else {
                    binding.loadingView.visibility = View.GONE
                    if (it.errorCode == 80820081) {
                        binding.errorIcon.visibility = View.GONE
                        binding.errorDes.visibility = View.GONE
                        showCheckTimeErrorDialog()
                    } else {
                        binding.constrainError.visibility = View.VISIBLE
                        binding.errorIcon.visibility = View.VISIBLE
                        binding.errorDes.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Any emission, whatever its content, hides the loading view; observerDailylesson does the
     * same for daily lessons.
     */
    private fun observerHistoryLesson() {
        lifecycleScope.launch {
            streakViewModel.historyLesson.collect {
                binding.loadingView.visibility = View.GONE
            }
        }
    }

    private fun observerDailylesson() {
        lifecycleScope.launch {
            streakViewModel.streakDailyLesson.collect {
                binding.loadingView.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateStreakTv(daysStreakRsp: DaysStreakRsp) {
        if (daysStreakRsp.lightUp) {
            binding.streakImg.setImageResource(R.drawable.streak_fire_32)
            binding.streakNumTv.setTextColor(resource.getColor(R.color.color_FFFF3661))
        } else {
            binding.streakImg.setImageResource(R.drawable.streak_unfire_32)
            binding.streakNumTv.setTextColor(resource.getColor(R.color._a8aeba))
        }
        binding.streakImg.visibility = View.VISIBLE
        binding.streakNumTv.text = daysStreakRsp.numOfConsecutiveWins.toString()
        binding.streakNumTv.visibility = View.VISIBLE
        if (!daysStreakRsp.rankIconUrl.isNullOrEmpty()) {
            Glide.with(binding.leagueImg).load(daysStreakRsp.rankIconUrl)
                .into(binding.leagueImg)
        }
    }

    /**
     * Rechecks time without the loading view, so a visible error panel is left as it is, and
     * forwards to the learning page only if it is attached.
     */
    fun foregroundEnter() {
        getCheckTime(false)
        if (mLearnFragment.isAdded) {
            mLearnFragment.foregroundEnter()
        }
    }

    /**
     * A missing user counts as non-anonymous, so the banner shows only for an anonymous user whose
     * cache flag asks for it. VIP users get the banner text with no trailing drawable, and others
     * get the other string, formatted with an empty argument, plus the light_green drawable on the
     * right.
     */
    private fun checkShowLoginView() {
        val anonymous = CacheManager.getUser()?.anonymous ?: false
        if (anonymous && CacheManager.getAnonymousNeedShowLogin()) {
            binding.loginCl.visibility = View.VISIBLE
            if (CacheManager.isVip()) {
                binding.loginTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                @Suppress("GetResourceHint")
                binding.loginTv.text = binding.loginCl.context.resources.getString(R.string.v_48_65)
            } else {
                binding.loginTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.light_green, 0
                )
                @Suppress("GetResourceHint")
                binding.loginTv.text =
                    binding.loginCl.context.resources.getString(R.string.v_48_66, "")
            }
        } else {
            binding.loginCl.visibility = View.GONE
        }
    }

    /**
     * The retry callback runs getCheckTime, which dismisses this same dialog before sending the
     * new request.
     */
    private fun showCheckTimeErrorDialog() {
        context?.let {
            if (mCheckTimeErrorDialog == null) {
                mCheckTimeErrorDialog = CheckTimeErrorDialog(it) {
                    getCheckTime()
                }
            }
            mCheckTimeErrorDialog?.show()
        }
    }

    /**
     * With showLoading false only the dialog is dismissed and the request sent; the panel and
     * loading view keep their current state.
     */
    private fun getCheckTime(showLoading: Boolean = true) {
        if (showLoading) {
            binding.constrainError.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
        }
        mCheckTimeErrorDialog?.dismiss()
        streakViewModel.getCheckClientTime()
    }

    /**
     * The rate dialog opens only when the server asks for a popup and the cache does not mark the
     * app as liked. Its dismiss listener clears mAppDialog, which lets later new-user events show
     * again.
     */
    private fun observerAppRate() {
        lifecycleScope.launch {
            streakViewModel.appRate.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { data ->
                            if (data.popup) {
                                if (!CacheManager.isAppRateLike()) {
                                    activity?.let {
                                        mAppDialog = AppRate(it, streakViewModel, data.type)
                                            .showDialog()
                                        mAppDialog?.setOnDismissListener {
                                            mAppDialog = null
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Events with from == 1 skip the needShowNewUserDialog test. While the rate dialog is up the
     * request is only recorded on HomeViewModel, and VIP users get nothing. newPop_1 wins over
     * newPop_2 and oldPop, and with no flag set nothing opens.
     */
    private fun obseverNewUserDialogEvent() {
        observerNonSticky(
            LiveDataBus.getLiveData(ShowNewUserDailogEvent::class.java),
            this
        ) {
            if (it.from != 1) {
                if (!(it.needShowNewUserDialog))
                    return@observerNonSticky
            }

            if (mAppDialog != null) {
                mViewModel.needShowNewUserDialog = true
                return@observerNonSticky
            }

            if (CacheManager.isVip()) return@observerNonSticky
            activity?.let { activity ->
                when {
                    // 订阅弹窗1
                    it.subscribePopInfo.newPop_1 -> NewUserPurchaseDialog(activity).show()

                    // 订阅弹窗2
                    it.subscribePopInfo.newPop_2 || it.subscribePopInfo.oldPop -> {
                        Launch.skipNewUserPurchaseActivity(activity, "home_pop")
                    }
                }
            }
        }
    }

    /**
     * Called both from the check result and from the first layout, and it returns until both flags
     * are set and the fragment is visible. Only flag value 1 means pending; 2 is written before
     * the popup is built, so the guide is attempted at most once even if showing it fails.
     */
    private fun showPlanPopGuide() {
        if (!mTimeCheckSuccess || !mViewReady || !isVisible) {
            return
        }

        if (CacheManager.getPlanGuideNeedShow() != 1) {
            return
        }

        CacheManager.setPlanGuideNeedShow(2)

        if (mPlanGuidePopWindow != null)
            return

        activity?.let { activity ->
            val popPosition = intArrayOf(0, 0)
            val vLocOnScreen = intArrayOf(0, 0)
            // The popup's top edge is placed at the bottom of rbPlan: its top on screen plus its
            // height.
            binding.rbPlan.getLocationOnScreen(vLocOnScreen)
            popPosition[0] = vLocOnScreen[0]
            popPosition[1] = vLocOnScreen[1] + binding.rbPlan.height

            mPlanGuidePopWindow = BottomGuidePopWindow(activity, R.string.v_48_32).apply {
                setOnDismissListener {
                    mPlanGuidePopWindow = null
                }

                val width = getMeasuredWidth(dip2px(activity, 280f))
                val margin = dip2px(activity, 20f)
                // The popup is centered under rbPlan and clamped to a 20dp left margin. For
                // example, with rbPlan at x 10, width 100, a popup 600 wide and a 60px margin, x =
                // 10 + 50 - 300 = -240, so updateOffSet gets -300 and x becomes 60.
                var x = vLocOnScreen[0] + binding.rbPlan.width / 2 - width / 2
                if (x < margin) {
                    updateOffSet(x - dip2px(activity, 20f))
                    x = dip2px(activity, 20f)
                } else {
                    updateOffSet(0)
                }

                try {
                    // A failure to show is recorded to Crashlytics instead of crashing the screen.
                    showAtLocation(binding.rbPlan, Gravity.NO_GRAVITY, x, popPosition[1])
                } catch (th: Throwable) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("bottomGuidePopWindow show error==", th))
                }
            }
        }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        // Refreshes the login banner from the cache each time the fragment's visibility changes.
        checkShowLoginView()
    }

    // Waits for the first laid-out pass before the plan guide may be shown
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // A width above zero marks the first real layout; the listener then removes itself, so
        // this runs only once per registration.
        override fun onGlobalLayout() {
            if (binding.root.width > 0) {
                mViewReady = true
                showPlanPopGuide()
                removeOnGlobalLayoutListener()
            }
        }
    }

    private fun addOnGlobalLayoutListener() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun removeOnGlobalLayoutListener() {
        // Removing from a ViewTreeObserver that is no longer alive throws IllegalStateException,
        // so the call is guarded because it can run from both onDestroyView and onDestroy.
        try {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        removeOnGlobalLayoutListener()
        super.onDestroyView()
    }

    override fun onDestroy() {
        removeOnGlobalLayoutListener()
        super.onDestroy()
        joinLeagueGuideEventEventObserver?.let {
            LiveDataBus.getLiveData(JoinLeagueGuideEvent::class.java).removeObserver(it)
        }
    }

    companion object {
        const val TAG = "MainFragment"
    }
}
