/*
 * Shows a screen for earning battery rewards. It requests a reward summary through
 * EarnBatteryViewModel and fills the screen from it: a row of daily check-in items, one row per
 * social follow reward, and a battery counter that counts up from zero to the value cached in
 * CacheManager. Check-ins go through HomeViewModel, and follows go through EarnBatteryViewModel.
 * Each result is collected in lifecycleScope, adds its reward to the cached count and replays the
 * counter. The header WebP animation starts only once three things are true: the drawable has
 * loaded, the layout has settled, and the data has arrived. A local "subscribe_change" broadcast,
 * registered in onCreate and unregistered in onDestroy, closes the screen once the user is VIP.
 */
package com.solravan.ai.feature.earn

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.DisplayUtils
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getDayByPluDay
import com.common.foundation.utils.expand.getTodayString
import com.common.foundation.utils.expand.openUrlViaSystemBrowser
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.EarnBatteryRsp
import com.solravan.ai.databinding.ActivityEarnBatteryBinding
import com.solravan.ai.dialog.GetBatteryDialog
import com.solravan.ai.dialog.ResultDialog
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.DailyCheckInItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EarnBatteryActivity : Hilt_EarnBatteryActivity<ActivityEarnBatteryBinding>() {

    /**
     * Set only when Glide delivers a WebpDrawable. It stays null for any other drawable type,
     * which keeps startAllAnimation from ever playing the header.
     */
    private var mHeaderWebpDrawable: WebpDrawable? = null

    /**
     * Horizontal gap between check-in items, in pixels. It is set in initViews before any item is
     * added.
     */
    internal var mItemSpace: Int = 0

    internal var mItemWidth: Int = 0

    private val mEarnBatteryViewModel: EarnBatteryViewModel by viewModels2()

    private val mHomeViewModel: HomeViewModel by viewModels2()

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mEarnBatteryViewModel)
    }

    /**
     * The last successful reward response. It stays null until the first OK result, and both the
     * check-in button and startAllAnimation check for it.
     */
    internal var mData: EarnBatteryRsp? = null
    /**
     * Reward of the check-in item that matches today. It stays 0 if no item matched, and it is the
     * value sent with the check-in request.
     */
    internal var todayPlus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Empties Glide's memory cache before super.onCreate builds the screen.
        Glide.get(this).clearMemory()
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver,
            IntentFilter().apply { addAction("subscribe_change") }
        )

    }
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        // Bounds must be set by hand, because ImageSpan draws the drawable at its bounds. Without
        // them it would have zero size.
        val icon = resources.getDrawable(R.drawable.light_green)
        val iconwidth= icon.intrinsicWidth
        val iconheight = icon.intrinsicHeight
        icon.setBounds(0, 0, iconwidth, iconheight)


        val title1 = resources.getString(R.string.earn_sub_title1)
        val title2 = resources.getString(R.string.earn_sub_title2)
        val spannableStringBuilder =
            SpannableStringBuilder().apply {
                append(title1)
                // A four-character placeholder that the ImageSpan below covers. The span runs from
                // title1.length to title1.length + 4, so changing this text means changing that 4
                // as well.
                append("icon")
                append("\n")
                append(title2)
            }
        // the "icon" placeholder after the first title is replaced by the drawable
        spannableStringBuilder.setSpan(
            ImageSpan(icon, ImageSpan.ALIGN_CENTER),
            title1.length,
            title1.length + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.subTitle.text = spannableStringBuilder



        // Both sizes are fractions of the screen width over a 750 base. On a 1080 px screen the
        // gap is 1080 × 16 / 750 = 23.04, which becomes 23 px, and the item width is 1080 × 88 /
        // 750 = 126.72, which becomes 126 px.
        mItemSpace = (DisplayUtils.getScreenWidth() * (16f / 750)).toInt()
        mItemWidth = (DisplayUtils.getScreenWidth() * (88f / 750f)).toInt()
        // Tapping the error view retries by calling loadData again.
        binding.errorEmptyView.setClickCallBack { loadData() }
        binding.ivClose.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }
        binding.get.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            PremiumPurchaseActivity.start(this, "EarnBattery")
        }
        binding.invite.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            //invite
            Launch.skipInviteActivity(this@EarnBatteryActivity)
        }
        binding.checkInBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Taps are ignored until the first successful response has set mData, so todayPlus has
            // been worked out before any request goes out.
            if (mData == null)
                return@setOnClickListener
            mHomeViewModel.checkInForCT(todayPlus)
        }


        loadWebpAnimation()

        observerEarnBattert()
        observerFollow()
        oberserCheckIn()
        // Fires layoutCallBack on the first global layout. That callback removes this listener, so
        // it runs once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        // For anonymous users the whole check-in area is hidden. A null user counts as not
        // anonymous.
        if (CacheManager.getUser()?.anonymous ?: false) {
            binding.checkInRewardSubTv.visibility = View.GONE
            binding.checkInBt.visibility = View.GONE
            binding.checkInRewardTv.visibility = View.GONE
            binding.daysScrollView.visibility = View.GONE
        }
    }

    /**
     * The item for today. Only this item plays the success animation after a check-in.
     */
    internal var mTodayItem: DailyCheckInItem? = null

    private fun observerEarnBattert() {
        lifecycleScope.launch {
            mEarnBatteryViewModel.earnBattery.collect {
                when {
                    it.type == ResultType.OK -> {
                        it.t?.apply {
                            mData = this@apply
                            // Caches the remaining count from the server. showNumberAniamtion
                            // later reads it back to animate the counter.
                            CacheManager.setChatLeftTimes(residualNum)

                            highValueReward?.apply {
                                binding.highValue0ff.text = subscribeDetail
                                binding.inviteFriendPlusNum.text = "+${invitePlus}"
                            }
                            checkIn?.apply {
                                // An empty list adds no items. Returning here also avoids first()
                                // throwing on an empty list.
                                if (size < 1) {
                                    return@apply
                                }
                                val todDay = getTodayString()
                                // Every item's date comes from the first entry's ymd plus its
                                // index, so the list order must match consecutive days.
                                val ymd = first().ymd

                                forEachIndexed { index, checkInBean ->
                                    val item = DailyCheckInItem(this@EarnBatteryActivity)
                                    checkInBean.day = resources.getString(R.string.check_in_days, "${index + 1}")
                                    val lp = LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                                    // Every item gets mItemSpace on its right. The when below
                                    // gives the first item a 24dp left margin and swaps the last
                                    // item's right margin for 24dp. With a single item, index 0
                                    // matches first, so it gets the left margin and keeps
                                    // mItemSpace on the right.
                                    lp.rightMargin = mItemSpace

                                    when (index) {
                                        0 -> lp.leftMargin = dip2px(this@EarnBatteryActivity, 24f)
                                        size - 1 -> lp.rightMargin = dip2px(this@EarnBatteryActivity, 24f)
                                    }

                                    // For example, if getTodayString equals the day derived from
                                    // ymd plus 2, the third item is marked as today and its plus
                                    // becomes todayPlus.
                                    checkInBean.isToday = getDayByPluDay(ymd, index) == todDay

                                    if (checkInBean.isToday) {
                                        todayPlus = checkInBean.plus
                                        mTodayItem = item
                                    }

                                    item.bindData(checkInBean)
                                    // Each item is added with the LayoutParams built above.
                                    // Nothing in this method removes earlier items from daysLl.
                                    binding.daysLl.addView(item, lp)
                                }
                            }
                            ordinaryReward?.forEach {
                                when (it.type) {
                                    "tiktok" -> {
                                        // A row is shown only while its reward is not yet
                                        // followed. Types other than the three listed here are
                                        // ignored.
                                        binding.followTiktokLl.visibility = if (!it.follow) View.VISIBLE else View.GONE
                                        // Tapping the row opens the profile in the system browser
                                        // and reports the follow. The row is hidden only when the
                                        // follow result arrives in observerFollow.
                                        binding.followTiktokLl.bindData(it) {
                                            openUrlViaSystemBrowser("https://www.tiktok.com/@exampleapp")
                                            mEarnBatteryViewModel.followMediaForCT(it)
                                        }
                                    }
                                    "instagram" -> {
                                        binding.followInstagramLl.visibility = if (!it.follow) View.VISIBLE else View.GONE
                                        binding.followInstagramLl.bindData(it) {
                                            openUrlViaSystemBrowser("https://www.instagram.com/exampleapp/")
                                            mEarnBatteryViewModel.followMediaForCT(it)
                                        }
                                    }
                                    "facebook" -> {
                                        binding.followFaceBookLl.visibility = if (!it.follow) View.VISIBLE else View.GONE
                                        binding.followFaceBookLl.bindData(it) {
                                            openUrlViaSystemBrowser("https://www.facebook.com/exampleapp")
                                            mEarnBatteryViewModel.followMediaForCT(it)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                            // Runs after the three follow rows have their visibility set, so the
                            // section header matches them.
                            needEngageMentRewardShow()
                        }
                        binding.errorEmptyView.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        // Data is now present. This call may be the one that meets the last
                        // condition for the header animation.
                        startAllAnimation()
                        showNumberAniamtion()
                    }
                    it.type == ResultType.Init -> {

                    }
                    else -> {
                        // Any type other than OK or Init shows the error view. Init is the idle
                        // state, so it changes nothing.
                        binding.errorEmptyView.showError()
                        binding.scrollView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun observerFollow() {
        lifecycleScope.launch {
            // Each emission pairs the followed reward bean with the request result. Only a true
            // result grants the reward.
            mEarnBatteryViewModel.followMedia.collect {
                when {
                    it.second.type == ResultType.OK -> {
                        it.second.t?.apply {
                            if (this) {
                                it.first?.apply {
                                    when (type) {
                                        "tiktok" -> binding.followTiktokLl.visibility = View.GONE
                                        "instagram" -> binding.followInstagramLl.visibility = View.GONE
                                        "facebook" -> binding.followFaceBookLl.visibility = View.GONE
                                    }
                                    GetBatteryDialog(this@EarnBatteryActivity,this.plus, resources.getString(R.string.follow_get_battery_sub))
                                        .show()
                                    // Adds that reward's plus to the cached count, using 0 if it
                                    // is missing, before the counter replays.
                                    CacheManager.plusChatLeftTimes(it.first?.plus?: 0)
                                    showNumberAniamtion()
                                }
                            }
                        }
                        // Runs for every OK result, true or false, so the section hides once all
                        // three rows are gone.
                        needEngageMentRewardShow()
                    }
                }
            }
        }
    }

    private fun oberserCheckIn() {
        lifecycleScope.launch {
            // The pair's first value is the Int added to the cached count. The second value is the
            // result, whose Int code picks the branch below.
            mHomeViewModel.checkIn.collect {
                when {
                    it.second.type == ResultType.OK -> {
                        it.second.t?.apply {
                            when (this) {
                                // Code 1 credits the reward, replays the counter, animates today's
                                // item and shows the reward dialog. Code 2 only shows the
                                // already-checked-in dialog. Any other code does nothing.
                                1 -> {
                                    CacheManager.plusChatLeftTimes(it.first)
                                    showNumberAniamtion()

                                    mTodayItem?.startSuccessAnimation {

                                    }

                                    GetBatteryDialog(this@EarnBatteryActivity,it.first, resources.getString(R.string.check_in_reward_sub))
                                        .show()
                                }
                                2 -> {
                                    ResultDialog(this@EarnBatteryActivity,R.drawable.correct_green, resources.getString(R.string.checked_in_today))
                                        .show()
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun needEngageMentRewardShow() {
        // The section is hidden only when all three follow rows are GONE. If any one row is
        // visible, the section shows.
        if (binding.followTiktokLl.visibility == View.GONE && binding.followInstagramLl.visibility == View.GONE && binding.followFaceBookLl.visibility == View.GONE) {
            binding.engagementReward.visibility = View.GONE
        } else {
            binding.engagementReward.visibility = View.VISIBLE
        }
    }


    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null) {
                    when (intent.action) {
                        "subscribe_change" -> {
                            // The screen closes only if CacheManager reports VIP when the
                            // broadcast arrives. Otherwise the broadcast is ignored.
                            if (CacheManager.isVip()) finish()
                        }
                    }
                }
            }
        }
    }

    private var valueAnimator: ValueAnimator? = null

    /**
     * Replays the counter whenever the screen comes back, so changes to the cached count made on
     * other screens are shown.
     */
    override fun onResume() {
        super.onResume()
        showNumberAniamtion()
    }
    internal fun showNumberAniamtion() {
        // Cancelling first stops an earlier animator from still writing to the same TextView. For
        // example, if a reward lands mid-count, counting restarts from 0 toward the new total.
        // With a cached count of 0, the counter shows 0.
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofInt(0, CacheManager.getChatLeftTime()).apply {
            // The count always runs from 0 to the current total over 1.5 seconds, whatever the
            // size of the total.
            duration = 1500
        }
        valueAnimator?.addUpdateListener {
            val animatedValue = it.animatedValue
            if (animatedValue is Int) {
                binding.batteryNumTv.text = "${animatedValue}"
            }
        }
        valueAnimator?.start()
    }

    override fun loadData() {
        super.loadData()
        // Re-requests the summary. The result arrives through the earnBattery flow collected in
        // observerEarnBattert.
        mEarnBatteryViewModel.requestEarnBattery()
    }


    private fun loadWebpAnimation() {
        Glide.with(this).load(R.drawable.earn_light).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (resource is WebpDrawable) {
                    // Passes the drawable to WebpAnimationDuration.hookDuration before keeping it.
                    // It then tries to start the animation, in case layout and data are already
                    // ready.
                    WebpAnimationDuration.hookDuration(resource)
                    mHeaderWebpDrawable = resource
                    startAllAnimation()
                } else {
                    mHeaderWebpDrawable = null
                }
            }
        })
    }


    /**
     * Set 300 ms after the first global layout. It is one of the three conditions
     * startAllAnimation checks.
     */
    private var isViewReadly = false

    /**
     * Called from the Glide callback, the layout callback and the data collector. Whichever of
     * them meets the last missing condition starts the header.
     */
    internal fun startAllAnimation() {
        if (mHeaderWebpDrawable != null && isViewReadly && mData != null) {
            mHeaderWebpDrawable?.let {
                // A loop count of 1 makes the header animation play once and then stop.
                it.setLoopCount(1)
                binding.topImg.setImageDrawable(it)
                it.start()
            }
        }
    }

    private fun layoutCallBack() {
        // The 300 ms delay lets layout settle before the header is allowed to start.
        binding.root.postDelayed({
            isViewReadly = true
            startAllAnimation()
        }, 300)

        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            layoutCallBack()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener again covers the case where the first layout never happened.
        // Cancelling the animator stops updates to the counter text once the screen is destroyed.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        valueAnimator?.cancel()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver)
    }
}
