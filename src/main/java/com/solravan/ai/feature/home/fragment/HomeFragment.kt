/*
 * Hosts the learning tab of the home screen: a header with streak, league icon, AI tutor entry and
 * a promotional banner, above a container that swaps between three child fragments. A local
 * broadcast receiver and a VIP event observer are both registered in onCreate and removed in
 * onDestroy. They react to settings and subscription changes by requesting the banner again or by
 * hiding it for VIP users. Banner results travel from HomeViewModel.getBanner, called by loadData,
 * into the collector started in onCreate. Streak data comes from StreakViewModel, either already
 * cached or through its winsPopupInfo flow, and setData draws it.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.FragmentHelper
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.AppRate
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DaysStreakRsp
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.livedata.VipStatusChange
import com.solravan.ai.databinding.FragmentHomeBinding
import com.solravan.ai.feature.billing.BillingViewModel
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakDialog
import com.solravan.ai.feature.streak.StreakViewModel
import com.common.foundation.web.WebViewActivity
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/** 主页-学习;tab*/
class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private var isFirst = true
    /**
     * Tab button that is currently highlighted; each tab click clears its isSelected before
     * selecting the new button, so the highlight moves rather than piling up.
     */
    private var lastSelectView: View? = null
    /**
     * Held so onDestroy can remove this exact instance from the VipStatusChange LiveData it was
     * attached to in onCreate.
     */
    private var vipStatusChangeEventObserver: LiveDataBusObserve<VipStatusChange>? = null
    protected val mViewModel by activityViewModels2<HomeViewModel>()
    private val billingViewModel by activityViewModels2<BillingViewModel>()

    /**
     * initViews reads mDaysStreakRsp from this model, so a recreated view can show the last known
     * streak before winsPopupInfo emits again.
     */
    private val streakViewModel by activityViewModels2<StreakViewModel>()

    /**
     * Created on first use in onCreate. The four settings actions all redraw the role view and
     * call loadData, so the banner is requested again; subscribe_change only re-checks VIP status.
     * A null context or an unlisted action does nothing.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null) {
                    return
                }
                when (intent?.action) {
                    "native_language2_change" -> {
                        Log.d(TAG, "changeReceiver: ${mViewModel.selectedRoles}")
                        updateSwitchRoleView(mViewModel.selectedRoles)
                        loadData()
                    }
                    "learn_language_change" -> {
                        Log.d(TAG, "changeReceiver: ${mViewModel.selectedRoles}")
                        updateSwitchRoleView(mViewModel.selectedRoles)
                        loadData()
                    }
                    "learn_level_change" -> {
                        Log.d(TAG, "changeReceiver: ${mViewModel.selectedRoles}")
                        updateSwitchRoleView(mViewModel.selectedRoles)
                        loadData()
                    }
                    "tutor_change" -> {
                        Log.d(TAG, "changeReceiver: ${mViewModel.selectedRoles}")
                        updateSwitchRoleView(mViewModel.selectedRoles)
                        loadData()
                    }
                    "subscribe_change" -> {
                        Log.d(TAG, "changeReceiver: ${intent?.action}")
                        updateSubscribe()
                    }
                }
            }
        }
    }

    /**
     * Tag of the visible child tab, written on every tab click and saved by onSaveInstanceState
     * under FRAGMENT_TAG.
     */
    private var mSelectTag = ""

    companion object {
        const val FRAGMENT_TAG = "fragment_tag"
        const val FRAGMENT_TAG_PRACTICAL = "practical"
        const val FRAGMENT_TAG_TOOLS = "tools"
        const val FRAGMENT_TAG_GAMES = "games"
        const val TAG = "HomeFragment"
    }

    /**
     * Each child fragment is built once, on first access, and then reused, so every switch hands
     * FragmentHelper the same instance; the NONE mode skips locking, which holds only while these
     * are touched from the main thread.
     */
    private val mPracticalTrainingFragment by lazy(LazyThreadSafetyMode.NONE) {
        Fragment.instantiate(
            supportContext,
            PracticalTrainingFragment::class.java.name,
            null
        ) as PracticalTrainingFragment
    }
    private val mAiToolsFragment by lazy(LazyThreadSafetyMode.NONE) {
        Fragment.instantiate(
            supportContext,
            AiToolsFragment::class.java.name,
            null
        ) as AiToolsFragment
    }
    private val mAiGameFragment by lazy(LazyThreadSafetyMode.NONE) {
        Fragment.instantiate(
            supportContext,
            AiGameFragment::class.java.name,
            null
        ) as AiGameFragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("native_language2_change")
            intentFilter.addAction("learn_language_change")
            intentFilter.addAction("learn_level_change")
            intentFilter.addAction("tutor_change")
            intentFilter.addAction("subscribe_change")
            // Registered through the activity's LocalBroadcastManager; onDestroy unregisters
            // through the same activity, so the pair only matches when activity is non-null at
            // both points.
            LocalBroadcastManager.getInstance(it).registerReceiver(changeReceiver, intentFilter)
        }
        // Any VipStatusChange event re-runs updateSubscribe; the event payload itself is not read.
        vipStatusChangeEventObserver = observerNonStickyForever(
            LiveDataBus.getLiveData(
                VipStatusChange::class.java
            )
        ) { vipStatusChange ->
            updateSubscribe()
        }
        //banner
        lifecycleScope.launch {
            // Runs on the fragment's lifecycleScope, not the view's, so it lives from onCreate to
            // onDestroy and reaches the views only through binding. Each emission answers a
            // getBanner call made by loadData.
            mViewModel.banner.collect { resultData ->
                when (resultData.type) {
                    ResultType.OK -> {
                        resultData.t?.let {
                            // only the first banner for this position is shown
                            for (banner in it) {
                                // Must match the position string passed to getBanner in loadData.
                                // The banner is first made visible, then hidden again when its url
                                // is null or empty, so a banner without a link target stays
                                // hidden.
                                if (banner.position == "PracticeHome") {
                                    binding?.banner?.visibility = View.VISIBLE
                                    if (banner.url.isNullOrEmpty()) {
                                        binding?.banner?.visibility = View.GONE
                                    } else {
                                        Glide.with(binding?.banner!!)
                                            .load(banner.pic)
                                            .into(binding?.banner!!)
                                        binding?.banner?.setOnClickListener(View.OnClickListener {
                                            Tracker.track("BannerClick") { bundle ->
                                                bundle.putString("from", "PracticeHome")
                                            }
                                            // The click target depends on the url: anything
                                            // starting with http opens in the web view, the
                                            // literal SubscriptionPage opens the purchase screen
                                            // with source Banner, and any other value is only
                                            // tracked.
                                            if (banner.url?.startsWith("http") == true) {
                                                context?.let {
                                                    WebViewActivity.start(
                                                        it,
                                                        banner.url
                                                    )
                                                }
                                            } else if (banner.url == "SubscriptionPage") {
                                                context?.let { PremiumPurchaseActivity.start(it, "Banner") }
                                            }
                                        })
                                    }
                                    break
                                }
                            }
                        }
                    }
                    else -> {
                        // Any non-OK result hides the banner, including a failure that arrives
                        // after a banner was already shown.
                        binding?.banner?.visibility = View.GONE
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in onCreate, using the same receiver and observer
        // instances.
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }
        vipStatusChangeEventObserver?.let {
            LiveDataBus.getLiveData(
                VipStatusChange::class.java
            ).removeObserver(it)
        }
    }

    /**
     * Only ever hides the banner: for a VIP user it becomes GONE, and for anyone else the
     * visibility set by the banner collector is left alone. It is called from the receiver, the
     * VIP observer, initViews and every visibility change.
     */
    fun updateSubscribe() {
        if (CacheManager.isVip()) {
            binding?.banner?.visibility = View.GONE
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(FRAGMENT_TAG, mSelectTag)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(FRAGMENT_TAG, "")
        // mSelectTag is fixed to the practical tab here, and initViews picks its first child
        // fragment from this value.
        mSelectTag = FRAGMENT_TAG_PRACTICAL
        super.initVariables(savedInstanceState)
    }
    override fun initViews() {
        super.initViews()

        updateSwitchRoleView(mViewModel.selectedRoles)
        // Draws any streak the shared view model already holds, so the header is filled before
        // winsPopupListener receives a new value.
        streakViewModel.mDaysStreakRsp?.let {
            setData(it)
        }

        winsPopupListener()
        var selectFragment: Fragment
        // Chooses the first child from mSelectTag; an empty or unknown tag falls back to the
        // practical tab. lastSelectView is set so the first tab click can clear this highlight.
        when (mSelectTag) {
            FRAGMENT_TAG_TOOLS -> {
                selectFragment = mAiToolsFragment
                binding?.aiTools?.isSelected = true
                lastSelectView = binding?.aiTools
            }
            FRAGMENT_TAG_GAMES -> {
                selectFragment = mAiGameFragment
                binding?.aiGames?.isSelected = true
                lastSelectView = binding?.aiGames
            }
            else -> {
                selectFragment = mPracticalTrainingFragment
                binding?.practicalTraining?.isSelected = true
                lastSelectView = binding?.practicalTraining
            }
        }
        FragmentHelper.switchFragment(
            childFragmentManager,
            R.id.fragment_container,
            selectFragment, null, false
        )
        // Applies the VIP check once the views exist.
        updateSubscribe()

        // One listener is shared by the streak icon and the counter; it opens StreakDialog with
        // the activity's scope and the shared streak view model.
        val onStreakClick = View.OnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
           activity?.let { StreakDialog(it, it.lifecycleScope,streakViewModel).show() }
        }
        binding?.streakImg?.setOnClickListener(onStreakClick)
        binding?.streakNumTv?.setOnClickListener(onStreakClick)
        binding?.aiTutorCl?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.run {
                startVibrator(ONE_SHOT_TIME)
                Launch.skipAiTutorChatActivity(this)
            }
        }

        // Three colours are passed to setTextShape for the tutor label, paired in order with the
        // positions 0, 0.6 and 1.
        binding?.tutorTv?.setTextShape(
            arrayOf(
                this.resources.getColor(R.color.color_FF08B5FF),
                this.resources.getColor(R.color._3478f6),
                this.resources.getColor(R.color.colr_FFAA6FFF)
            ).toIntArray(),
            arrayOf(0f, 0.6f, 1f).toFloatArray(), -1f, -1f, -1f, 0f
        )

        // All three tab listeners follow the same order: ignore fast repeat taps, vibrate, swap
        // the child fragment, move the highlight from lastSelectView to this button, then store
        // the tag that onSaveInstanceState writes out.
        binding?.practicalTraining?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME)
            FragmentHelper.switchFragment(
                childFragmentManager,
                R.id.fragment_container,
                mPracticalTrainingFragment, null, false
            )
            lastSelectView?.let {
                it.isSelected = false
            }
            binding?.practicalTraining?.isSelected = true
            lastSelectView = binding?.practicalTraining
            mSelectTag = FRAGMENT_TAG_PRACTICAL
        }
        binding?.aiTools?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME)
            FragmentHelper.switchFragment(
                childFragmentManager,
                R.id.fragment_container,
                mAiToolsFragment, null, false
            )
            lastSelectView?.let {
                it.isSelected = false
            }
            binding?.aiTools?.isSelected = true
            lastSelectView = binding?.aiTools
            mSelectTag = FRAGMENT_TAG_TOOLS
        }
        binding?.aiGames?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.startVibrator(ONE_SHOT_TIME)
            FragmentHelper.switchFragment(
                childFragmentManager,
                R.id.fragment_container,
               mAiGameFragment, null, false
            )
            lastSelectView?.let {
                it.isSelected = false
            }
            binding?.aiGames?.isSelected = true
            lastSelectView = binding?.aiGames
            mSelectTag = FRAGMENT_TAG_GAMES
        }

        binding?.leagueImg?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Sets the league guide flag in CacheManager before asking HomeActivity for the
            // alliance popup; under any other host activity, the popup request is skipped.
            CacheManager.setJoinLeagueGuide()
            (activity as? HomeActivity)?.getAlliancePopupInfo()
        }
    }

    private fun winsPopupListener() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed. Non-OK
        // results are ignored and the last drawn streak remains.
        viewLifecycleOwner.lifecycleScope.launch {
            streakViewModel.winsPopupInfo.collect { resultData ->
                when (resultData.type) {
                    ResultType.OK -> {
                        resultData?.let {
                            it.t?.let { daysStreakRsp -> setData(daysStreakRsp) }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * lightUp picks either the lit fire icon with one counter colour or the unlit icon with
     * another. The league icon is replaced only for server data with a non-empty rankIconUrl;
     * otherwise it keeps its current image. A numOfConsecutiveWins of 7 shows as 7 in the counter.
     */
    private fun setData(it: DaysStreakRsp) {
        if (it.lightUp) {
            binding?.streakImg?.setImageResource(R.drawable.streak_fire_32)
            binding?.streakNumTv?.setTextColor(resource.getColor(R.color.color_FFFF3661))
        } else {
            binding?.streakImg?.setImageResource(R.drawable.streak_unfire_32)
            binding?.streakNumTv?.setTextColor(resource.getColor(R.color._a8aeba))
        }

        if (it.isFromServer) {
            if (!it.rankIconUrl.isNullOrEmpty()) {
                Glide.with(binding?.leagueImg!!).load(it.rankIconUrl)
                    .into(binding?.leagueImg!!)
            }
        }

        binding?.streakImg?.visibility = View.VISIBLE
        binding?.streakNumTv?.text = it.numOfConsecutiveWins.toString()
        binding?.streakNumTv?.visibility = View.VISIBLE
    }

    fun updateSwitchRoleView(selectedRoles: Roles?){

    }

    override fun loadData() {
        super.loadData()
        // Requests the PracticeHome banner; the result arrives through the banner flow collected
        // in onCreate. The receiver calls this again after any language, level or tutor change.
        mViewModel.getBanner("PracticeHome")
    }


    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        // On each show, the rating dialog appears when CacheManager asks for it and the user is
        // not already marked as liking the app. setAppRate(false) clears the request whether or
        // not the dialog appeared, even when activity is null. updateSubscribe runs on both show
        // and hide.
        if (visible) {
            if (CacheManager.needShowAppRateShow()) {
                activity?.let {
                    if (!CacheManager.isAppRateLike()) {
                        AppRate(
                            it, streakViewModel,
                            CacheManager.getAppRateType()
                        ).showDialog()
                    }
                }
                CacheManager.setAppRate(false)
            }
        }
        updateSubscribe()
    }

    override fun onRefresh() {
        super.onRefresh()
        try {
            // Refresh goes through the practical tab's own click listener, so it takes the same
            // guard, vibration, fragment switch and highlight steps; any exception is printed and
            // swallowed.
            binding?.practicalTraining?.performClick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
