/*
 * Shows the account page: profile header, VIP state, chat battery, learning stats, a seven-day
 * streak row, league standing and tutor and language avatars, and routes taps to other screens.
 * Data arrives from several sources, and each handler redraws part of the binding from
 * CacheManager or from the value it receives. The sources are the HomeViewModel's userTalkTimes
 * flow and LiveData, the StreakViewModel's winsPopupInfo flow, a LiveDataBus VipStatusChange
 * event, and local broadcasts for language, level, tutor and subscription changes. The visibility
 * of countDownLl acts as shared state: the talk-times handler and updateSubscribe set it, and the
 * upgrade button reads it to pick the purchase screen. The broadcast receiver and the two forever
 * observers are registered during setup and removed in onDestroy.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.BaseLoginActivity
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ToString
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.dayString
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getDaysOfWeek
import com.common.foundation.utils.expand.getLevelTitle
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.UserTalkTimes
import com.solravan.ai.data.livedata.VipStatusChange
import com.solravan.ai.databinding.FragmentAccountBinding
import com.solravan.ai.feature.account.AccountsActivity
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.LoginManager
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.login.ReLoginCause
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakDialog
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.widget.BgDrawable
import com.solravan.ai.widget.CustomTypefaceSpan
import kotlinx.coroutines.launch

//账户页、用户账号信息展示和操作
class AccountFragment : BaseFragment<FragmentAccountBinding>() {
    /**
     * Holds the forever observer that observerResidualNum adds to batteryChangeLiveData, so
     * onDestroy can remove it; stays null until initViews has run.
     */
    private var batteryhangeEventObserver: LiveDataBusObserve<Int>? = null
    protected val mViewModel: HomeViewModel by activityViewModels2()
    /**
     * Last UserTalkTimes taken from an OK result; only the collector in observeLiveData writes it,
     * and it is null before the first such result.
     */
    var mUserTalkTimes: UserTalkTimes? = null
    val loginViewModel: LoginViewModel by activityViewModels2()
    private val streakViewModel: StreakViewModel by activityViewModels2()
    /**
     * Holds the forever VipStatusChange observer so onDestroy can detach it from LiveDataBus.
     */
    private var vipStatusChangeEventObserver: LiveDataBusObserve<VipStatusChange>? = null
    /**
     * Created on first use, which happens in the talk-times collector or in updateSubscribe; this
     * fragment is passed to its constructor.
     */
    private val mCountDownUtil: CountDownUtil by lazy { CountDownUtil(this) }

    /**
     * totalTime is in seconds and is multiplied by 1000 before it reaches CountDownUtil. A value
     * below 1 returns at once without touching a running timer or the views, so callers stop the
     * old timer themselves.
     */
    fun starCountDown(totalTime: Long) {
        if (totalTime < 1) {
            return
        }
        // The tick value is split as remaining milliseconds into whole hours, minutes and seconds.
        // Hours are not wrapped, so past 24 they keep growing. Example: 3725000 ms is 3725 s,
        // which gives 1 hour, 62 % 60 = 2 minutes and 5 seconds. On finish the digits read 00, the
        // row hides and upgradeBg gets the same background as the no-countdown branch.
        mCountDownUtil.start(
            totalTime * 1000,
            onFinish = {
                binding.countDownHour.text = "00"
                binding.countDownMin.text = "00"
                binding.countDownSec.text = "00"
                binding.countDownLl.visibility = View.GONE
                binding.upgradeBg.setBackgroundResource(R.drawable.gradient_12_7451ff_12_3478f6)
            },
            onTick = {
                var l = it/1000/60/60
                var m = it/1000/60 %60
                var s = it/1000 %60
                binding.countDownHour.text = l.ToString()
                binding.countDownMin.text = m.ToString()
                binding.countDownSec.text = s.ToString()
            }
        )
    }

    fun stopCountown() {
        mCountDownUtil.stop()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Bound to the view lifecycle. A successful logout result hands control to LoginManager to
        // log in again with the LOGOUT cause.
        mViewModel.logoutLiveData.observerNonSticky(viewLifecycleOwner) {
            //注销账号后重新登录
            if (it.isSuccess()) {
                LoginManager.instance.reLogin(ReLoginCause.LOGOUT)
            }
        }
        // observerNonStickyForever is not tied to a lifecycle, so the returned observer is stored
        // here and removed in onDestroy.
        vipStatusChangeEventObserver = LiveDataBus.getLiveData(VipStatusChange::class.java)
            .observerNonStickyForever {
                //监听订阅变化
                updateSubscribe()
            }
        // Only OK results whose t is non-null touch the views. Any other result type is ignored,
        // and the earlier values stay on screen.
        lifecycleScope.launch {
            mViewModel.userTalkTimes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            mUserTalkTimes = it
                            // A missing creatorCollaboration flag is stored as false.
                            CacheManager.setCreatorCollaboration(mUserTalkTimes?.creatorCollaboration ?: false)
                            binding.lessonItem.setNumber(it.leCompletedNum.toString())
                            binding.totalExpItem.setNumber(it.totalExp.toString())
                            binding.voiceCountItem.setNumber(it.totalTimes.toString())
                            binding.speakTimeItem.setNumber(it.speakingTime.toString())
                            binding.dayStreakNumTv.text = it.numOfConsecutiveWins.toString()
                            binding.bestStreakNumTv.text = it.bestNumOfConsecutiveWins.toString()
                            // A null countdown counts as 0. A positive value stops any running
                            // timer, starts a new one, shows the row and switches upgradeBg to the
                            // gradient_top variant. Otherwise the timer stops and the row hides.
                            if ((it.countdown ?: 0) > 0) {
                                stopCountown()
                                starCountDown(it.countdown ?: 0)
                                binding.countDownLl.visibility = View.VISIBLE
                                binding.upgradeBg.setBackgroundResource(R.drawable.gradient_top_12_7451ff_12_3478f6)
                            } else {
                                stopCountown()
                                binding.countDownLl.visibility = View.GONE
                                binding.upgradeBg.setBackgroundResource(R.drawable.gradient_12_7451ff_12_3478f6)
                            }
                            // Inside this block, it is the win list sorted by sequence, with null
                            // sequences sorted as 0; it is not the talk-times value. The seven
                            // labels come from the first entry's ymd shifted by 0 to 6 through
                            // getDaysOfWeek. A null ymd is passed as an empty string, the same
                            // input initViews uses for its placeholders.
                            it.winsList?.sortedBy { it.sequence ?: 0 }?.let {
                                if (it.isNotEmpty()) {
                                    val weekArray = resources.getTextArray(R.array.week_abbr)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 0), binding.day1Tv, weekArray, 0)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 1), binding.day2Tv, weekArray, 0)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 2), binding.day3Tv, weekArray, 0)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 3), binding.day4Tv, weekArray, 0)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 4), binding.day5Tv, weekArray, 0)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 5), binding.day6Tv, weekArray, 0)
                                    dayString(getDaysOfWeek(it.first().ymd ?: "", 6), binding.day7Tv, weekArray, 0)

                                    // Slot i is marked done when the sorted list has more than i
                                    // entries and entry i has a non-empty ymd; otherwise it is
                                    // drawn grey. Example: three entries with dates give green
                                    // checks on days 1 to 3 and grey circles on days 4 to 7.
                                    if (it.size > 0 && it.first().ymd.isNullOrEmpty().not()) {
                                        binding.day1Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day1Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day1Img.setImageResource(R.drawable.circle_gray)
                                        binding.day1Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }

                                    if (it.size > 1 && it[1].ymd.isNullOrEmpty().not()) {
                                        binding.day2Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day2Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day2Img.setImageResource(R.drawable.circle_gray)
                                        binding.day2Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }

                                    if (it.size > 2 && it[2].ymd.isNullOrEmpty().not()) {
                                        binding.day3Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day3Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day3Img.setImageResource(R.drawable.circle_gray)
                                        binding.day3Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }

                                    if (it.size > 3 && it[3].ymd.isNullOrEmpty().not()) {
                                        binding.day4Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day4Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day4Img.setImageResource(R.drawable.circle_gray)
                                        binding.day4Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }

                                    if (it.size > 4 && it[4].ymd.isNullOrEmpty().not()) {
                                        binding.day5Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day5Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day5Img.setImageResource(R.drawable.circle_gray)
                                        binding.day5Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }

                                    if (it.size > 5 && it[5].ymd.isNullOrEmpty().not()) {
                                        binding.day6Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day6Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day6Img.setImageResource(R.drawable.circle_gray)
                                        binding.day6Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }

                                    if (it.size > 6 && it[6].ymd.isNullOrEmpty().not()) {
                                        binding.day7Img.setImageResource(R.drawable.correct_green_2)
                                        binding.day7Tv.setTextColor(resources.getColor(R.color._6b7486))
                                    } else {
                                        binding.day7Img.setImageResource(R.drawable.circle_gray)
                                        binding.day7Tv.setTextColor(resources.getColor(R.color._a8aeba))
                                    }
                                }
                            }
                            // A null or empty icon leaves whatever image leagueImg already shows.
                            if (it.rankIcon.isNullOrEmpty().not()) {
                                Glide.with(binding.leagueImg).load(it.rankIcon).into(binding.leagueImg)
                            }
                            // Only an explicit true counts as joined. False or null shows the join
                            // prompt with a 13sp subtitle, shows the spacer and hides the hint
                            // row.
                            if (it.joinAlliance == true) {
                                binding.leagueTitle.text = binding.leagueTitle.context.getLevelTitle(it.rank ?: 0)
                                // A null ranking is formatted into currently_no as 0.
                                val string = resource.getString(
                                    R.string.currently_no,
                                    (it.ranking?: 0).toString()
                                )
                                val spannableString = SpannableString(string)
                                val customTypeface = ResourcesCompat.getFont(binding.leagueSub.context, R.font.honor_sans_medium)
                                // If the font cannot be loaded, no span is set and the text keeps
                                // the view's typeface; otherwise the span covers the whole string.
                                customTypeface?.let { CustomTypefaceSpan(it) }?.let {
                                    spannableString.setSpan(
                                        it, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                binding.leagueSub.text = spannableString
                                binding.leagueSub.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                                binding.leagueSpace.visibility = View.GONE
                                binding.leagueHintCl.visibility = View.VISIBLE
                            } else {
                                binding.leagueTitle.text = resources.getString(R.string.join_league)
                                binding.leagueSub.text = resource.getString(R.string.join_accout_des)
                                binding.leagueSub.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
                                binding.leagueSpace.visibility = View.VISIBLE
                                binding.leagueHintCl.visibility = View.GONE
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        // When this result arrives after the talk-times result, it overwrites the two streak
        // counters with its own values.
        lifecycleScope.launch {
            streakViewModel.winsPopupInfo.collect {
                when(it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            binding.dayStreakNumTv.text = it.numOfConsecutiveWins.toString()
                            binding.bestStreakNumTv.text = it.bestNumOfConsecutiveWins.toString()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Built lazily on the first registration in onCreate, so the same instance later reaches
     * unregisterReceiver.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null context or intent ends the call before the action switch.
                context ?: return
                intent ?: return
                // Language, level and tutor changes only redraw the avatar images. A
                // learning-language change also reloads the talk-times stats, and a subscription
                // change reruns updateSubscribe. Any other action does nothing.
                when (intent?.action) {
                    "native_language2_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)
                    }
                    "learn_language_change" -> {
                        mViewModel.getUserTalkTimes()
                        updateSwitchRoleView(mViewModel.selectedRoles)

                    }
                    "learn_level_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)

                    }
                    "subscribe_change" -> {
                        updateSubscribe()
                    }

                    "tutor_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)
                    }
                }
            }
        }
    }

    /**
     * Registers the receiver for the five actions handled in changeReceiver on the activity's
     * LocalBroadcastManager; with no attached activity, nothing is registered. Registration here
     * and removal in onDestroy span the whole fragment lifetime, not only the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate");
        activity?.let {
            val intentFilter = IntentFilter();
            intentFilter.addAction("native_language2_change")
            intentFilter.addAction("learn_language_change")
            intentFilter.addAction("learn_level_change")
            intentFilter.addAction("subscribe_change")
            intentFilter.addAction("tutor_change")
            LocalBroadcastManager.getInstance(it).registerReceiver(changeReceiver, intentFilter);
        }
    }

    /**
     * Undoes the broadcast registration and both forever observers. Each step is skipped when its
     * observer was never created or no activity is attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy");
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }
        vipStatusChangeEventObserver?.let {
            LiveDataBus.getLiveData(VipStatusChange::class.java).removeObserver(it)
        }
        batteryhangeEventObserver?.let {
            mViewModel.batteryChangeLiveData.removeObserver(it)
        }
    }

    /**
     * Redraws VIP-dependent views from CacheManager.isVip, after refreshing the battery view. For
     * a VIP, the premium banner hides and any countdown is stopped and hidden, which also makes
     * the upgrade button open PremiumPurchaseActivity. For a non-VIP, the banner and grey crown
     * appear, and the countdown stays as the talk-times handler left it.
     */
    fun updateSubscribe() {
        needShowBatteryViewIf()
        if (!CacheManager.isVip()) {
            binding.getPremiumLayout.visibility = View.VISIBLE
            binding.helpFriendImg.setImageResource(R.drawable.ic_invite_friend)
            binding.vipTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.un_crown_16,0,0,0)
            binding.vipTv.setBackgroundResource(R.drawable.gradient_d4d4d4_c4c4c4_5)
        } else {
            binding.getPremiumLayout.visibility = View.GONE
            stopCountown()
            binding.countDownLl.visibility = View.GONE
            binding.upgradeBg.setBackgroundResource(R.drawable.gradient_12_7451ff_12_3478f6)
            binding.helpFriendImg.setImageResource(R.drawable.ic_vip_invite_friend)
            binding.vipTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crown_16,0,0,0)
            binding.vipTv.setBackgroundResource(R.drawable.gradient_ffc547_ffa200_5)
        }
    }

    /**
     * Sets up click handlers and fills the week labels before any data arrives. It then applies
     * the cached VIP state, requests talk times, draws the role images and starts the battery
     * observers. The requested stats arrive later through the collector in observeLiveData.
     */
    override fun initViews() {
        super.initViews()
        updatePersonInfo()
        binding.headerCl.setOnClickListener {
            // Each handler below starts with the same FastDoubleClickUtils check, so a second tap
            // in quick succession is dropped.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // An anonymous user gets a login dialog, but only when the host is a
            // BaseLoginActivity; a signed-in user opens AccountsActivity.
            if (CacheManager.getUser()?.anonymous == true) {
                (activity as? BaseLoginActivity<*>)?.showLoginDialog(LoginActivity.EXTRA_FORM_ME)
            } else {
                activity?.let { AccountsActivity.start(it) }
            }
        }
        // Placeholder labels: an empty date is passed with offsets 0 to 6 until the win list
        // supplies a real start date.
        var weekArray = resources.getTextArray(R.array.week_abbr)
        dayString(getDaysOfWeek("", 0), binding.day1Tv, weekArray, 0)
        dayString(getDaysOfWeek("", 1), binding.day2Tv, weekArray, 0)
        dayString(getDaysOfWeek("", 2), binding.day3Tv, weekArray, 0)
        dayString(getDaysOfWeek("", 3), binding.day4Tv, weekArray, 0)
        dayString(getDaysOfWeek("", 4), binding.day5Tv, weekArray, 0)
        dayString(getDaysOfWeek("", 5), binding.day6Tv, weekArray, 0)
        dayString(getDaysOfWeek("", 6), binding.day7Tv, weekArray, 0)

        binding.studyingLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let { Intro2Activity.start(it, IntroProcess.LEARN_LANGUAGE) }
        }
        binding.imgSettings.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let { Launch.skipSettingsActivity(it) }
        }
        binding.streakCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let {
                StreakDialog(it, it.lifecycleScope, streakViewModel).show()
            }
        }
        binding.inviteFriendBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let {
                Launch.skipInviteActivity(it)
            }
        }
        binding.upgradeAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let {
                // A visible countdown row sends the tap to the new-user purchase screen; otherwise
                // it goes to the regular premium screen. Both receive the source me.
                if (binding.countDownLl.visibility == View.VISIBLE) {//显示倒计时
                    Launch.skipNewUserPurchaseActivity(it, "me")
                } else {
                    PremiumPurchaseActivity.start(it, "me")
                }

            }
        }
        binding.vipTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let {
                // A VIP opens the plan screen; anyone else goes to purchase with the source me.
                if (CacheManager.isVip()) {
                    Launch.skipPlanActivity(it)
                } else {
                    PremiumPurchaseActivity.start(it, "me")
                }
            }
        }
        binding.userIdTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Only a positive uid is copied, as plain decimal text.
            if (uid > 0) {
                activity?.let { context -> copyClipboard(context, "$uid") }
            }
        }
        binding.leagueCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Records the league guide flag first, then asks HomeActivity for the alliance popup.
            // Under any other host activity, only the flag is recorded.
            CacheManager.setJoinLeagueGuide()
            (activity as? HomeActivity)?.getAlliancePopupInfo()
        }
        binding.tutorCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let { Intro2Activity.start(it, IntroProcess.TUTOR) }
        }
        binding.chatBattery.setAddClick {
            activity?.let { Launch.skipEarnBatteryActivity(it) }
        }
        updateSubscribe()
        mViewModel.getUserTalkTimes()
        updateSwitchRoleView(mViewModel.selectedRoles)
        observerResidualNum()
    }

    /**
     * The tutor avatar loads only when selectedRoles is non-null; otherwise the old image stays.
     * The language icon always loads from the cached learning language, and a null result is
     * handed to Glide as is. Both images are circle-cropped.
     */
    fun updateSwitchRoleView(selectedRoles: Roles?) {
        selectedRoles?.let {
            Glide.with(binding.tutorImg)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.tutorImg)
        }
        Glide.with(binding.languageImg)
            .load(CacheManager.getLearnLanguage()?.imgUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.languageImg)
    }

    /**
     * An anonymous user gets the guest title with an arrow, the guest image, no VIP tag and the
     * uid appended to a prefix string. Anyone else gets the nickname, the header text and the
     * header background.
     */
    private fun updatePersonInfo() {
        if (CacheManager.getUser()?.anonymous == true) {
            binding.title.text = resource.getString(R.string.v_47_6)
            binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_gray, 0)
            binding.guestImg.visibility = View.VISIBLE
            binding.headerTv.visibility = View.GONE
            binding.headerBg.visibility = View.INVISIBLE
            binding.vipTv.visibility = View.GONE
            binding.userIdTv.text = resource.getString(R.string.v_47_83) + uid
        } else {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.title.text = CacheManager.getNickName()
            binding.headerTv.text = CacheManager.getUser()?.headerText ?: ""
            binding.guestImg.visibility = View.GONE
            binding.headerTv.visibility = View.VISIBLE
            binding.headerBg.visibility = View.VISIBLE
            binding.vipTv.visibility = View.VISIBLE
            CacheManager.getUser()?.let {
                // Only a non-empty headerBgColor is applied, passed as both colors at stops 0 and
                // 1 together with 50dp converted to pixels. When the color is empty or no context
                // is attached, the view keeps its old background.
                if ((it.headerBgColor?.length ?: 0) > 0) {
                    context?.let { ctx ->
                        binding.headerTv.setBackground(
                            BgDrawable(
                                ctx.dip2px(50f).toFloat(),
                                intArrayOf(
                                    Color.parseColor(it.headerBgColor),
                                    Color.parseColor(it.headerBgColor)
                                ), floatArrayOf(0f, 1f)
                        ))
                    }
                }
            }
            binding.userIdTv.text = resource.getString(R.string.id_string, uid.toString())
        }
    }

    /**
     * A refresh only requests talk times again; the result redraws through the collector.
     */
    override fun onRefresh() {
        super.onRefresh()
        mViewModel.getUserTalkTimes()
    }

    /**
     * Each time the page becomes visible, profile and VIP views are re-read from CacheManager. The
     * streak counters take the StreakViewModel's cached mDaysStreakRsp when one exists.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        if (visible) {
            updatePersonInfo()
            updateSubscribe()
            streakViewModel.mDaysStreakRsp?.let {
                binding.dayStreakNumTv.text = it.numOfConsecutiveWins.toString()
                binding.bestStreakNumTv.text = it.bestNumOfConsecutiveWins.toString()
            }
        }
    }

    //监听剩余次数变化
    private fun observerResidualNum() {
        // Called from initViews. Every battery change runs the number animation, and every
        // refreshToken emission decides again whether the battery view is shown.
        batteryhangeEventObserver = mViewModel.batteryChangeLiveData.observerNonStickyForever {
            //监听电池数量变化
            startBatteryNumAnimation()
        }
        lifecycleScope.launch {
            mViewModel.refreshToken.collect {
                needShowBatteryViewIf()
            }
        }
    }

    /**
     * A VIP never sees the chat battery. For anyone else, the number animation runs and the view
     * is shown.
     */
    fun needShowBatteryViewIf() {
        if (CacheManager.isVip()) {
            binding.chatBattery.visibility = View.GONE
        } else {
            updateBatteryNum()
            binding.chatBattery.visibility = View.VISIBLE
        }
    }

    private fun startBatteryNumAnimation() {
        binding.chatBattery.startNumAnimation()
    }

    /**
     * Makes the same call as startBatteryNumAnimation.
     */
    private fun updateBatteryNum() {
        binding.chatBattery.startNumAnimation()
    }

    private fun checkSaveNeedShow() {
    }


    companion object {
        const val TAG = "AccountFragment"
    }
}
