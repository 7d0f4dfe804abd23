/*
 * Builds and animates the header row of a purchase list in a RecyclerView: a top image, a title,
 * an optional toggle row and a vertical stack of product rows made from the header's subscription
 * data. The binder holds callbacks from its host for reading the current selection, changing it,
 * recording the first pick, giving a log situation and revealing the bottom content. Each Holder
 * calls these callbacks when a product row is tapped or the switch is flipped. updateSwitchStatus
 * keeps the switch, its description and its bounce in step with whether the selected product id
 * equals the view model's toggle product id. Partial rebinds come in as string payloads that
 * either play the entrance animation or copy the switch state, and attach and detach events set
 * isRemove so the repeating bounce ends when the row leaves the window.
 */
package com.solravan.ai.feature.billing

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.Switch
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.PurchaseHeaderType
import com.solravan.ai.data.bean.PurchaseProductInfo
import java.lang.ref.WeakReference

/**
 * Binder for the single header item, and every selection change made from the header goes through
 * the host's changeSelectItem or firstSelect callbacks.
 */
class PurchaseHeaderBinder(
    val mViewModel: BillingViewModel,
    val getSelectedProductDetails: () -> PurchaseProductInfo?,
    val changeSelectItem: (PurchaseProductInfo, PurchaseItem) -> Unit,
    val firstSelect: (PurchaseProductInfo, PurchaseItem) -> Unit,
    val getLogType: () -> String,
    val showBottomView: () -> Unit,
) : ItemViewBinder<PurchaseHeaderType, PurchaseHeaderBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.item_purchase_header, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: PurchaseHeaderType,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind; otherwise each payload is matched on its own,
        // and a payload matching neither constant is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach {
                when (it) {
                    PLAY_LOAD_SHOW_TOP_ANIMATION -> {
                        holder.showTopImgAnimation()
                    }

                    // The listener set by addSwitcherListener stays attached here, so if this
                    // changes the checked state it runs and may move the selection.
                    PLAY_LOAD__SWITCH_CHECK -> {
                        holder.updateSwitchStatus(item)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, item: PurchaseHeaderType) {
        holder.bindData(item)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        // isRemove is set before the bounce is cancelled, so the end callback of the cancelled
        // animator sees the row as removed and does not schedule another bounce.
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        holder.onViewAttachedToWindow()
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Payload keys, which must equal what the adapter passes to notifyItemChanged for the partial
     * paths above to run.
     */
    companion object {
        const val PLAY_LOAD_SHOW_TOP_ANIMATION = "show_top_img"
        const val PLAY_LOAD__SWITCH_CHECK = "switch_check"
    }

    /**
     * Inner so that it can reach the binder's callbacks and mViewModel directly.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal val mTitleTv: AppCompatTextView = itemView.findViewById(R.id.title)

        internal val mTopImg: AppCompatImageView = itemView.findViewById(R.id.top_img)

        internal val mSwitchLl: ConstraintLayout = itemView.findViewById(R.id.switch_ll)

        private val mSwitchDesTv: AppCompatTextView = itemView.findViewById(R.id.switch_des_tv)

        //启用动画
        private val mStarAnimation: LottieAnimationView = itemView.findViewById(R.id.star_animation)

        internal val mProductLl: LinearLayout = itemView.findViewById(R.id.product_ll)

        //打开开关
        private val mSwitchProduct: Switch = itemView.findViewById(R.id.switch_product)

        /**
         * Starts true so no bounce can begin before the row is attached or bound, because
         * startSwitchLLAnimation returns early while this is set.
         */
        internal var isRemove = true
        internal var mData: PurchaseHeaderType? = null

        /**
         * Non-null only while a bounce is running, and it guards against starting a second
         * animator on the same row.
         */
        internal var mSwitcherAnimator: ObjectAnimator? = null

        /**
         * Whether the bounce loop may go on, and it is checked before each delayed restart and
         * cleared by stopSwitchLLAnimation.
         */
        internal var mCanSwitcherAnimation = false

        /**
         * The product row now styled as selected, and every selection path clears the padding of
         * the old row before giving it to the new one.
         */
        private var mPurchaseItem: PurchaseItem? = null


        fun onViewDetachedFromWindow() {
            this.isRemove = true
            stopSwitchLLAnimation()
        }

        fun onViewAttachedToWindow() {
            this.isRemove = false
        }

        /**
         * Rebuilds the header from scratch each time, so the product rows, the selected row and
         * the switch all come from data and the current host selection.
         */
        fun bindData(data: PurchaseHeaderType) {
            isRemove = false
            mData = data
            Glide.with(mTopImg).load(data.bgDrawable).into(mTopImg)
            // The holder is reused, so old product rows are dropped first to avoid stacking
            // duplicates on a rebind.
            mProductLl.removeAllViews()

            mSwitchLl.visibility = if (data.isSwitchVisible) View.VISIBLE else View.GONE
            // The listener from an earlier bind can still be attached at this point, so a change
            // here runs it before updateSwitchStatus resets it at the end.
            mSwitchProduct.isChecked = data.isSwitchChecked

            // Cleared so that styling from a row of the previous bind is never changed later.
            mPurchaseItem = null
            var currentS = ""
            var currentPrice = 0L
            data.purchasePremiumInfo?.let { purchasePremiumInfo ->
                purchasePremiumInfo.singleProperties?.let {
                    if(it.isNotEmpty()){
                        mProductLl.removeAllViews()
                    }
                    // The first monthly plan provides the reference price
                    for (info in it) {
                        // Only the first product with base plan "month" is used, and if none
                        // exists the rows get a price of 0 and an empty price string.
                        if (info.mSubscriptionOfferDetails?.basePlanId.equals("month")) {
                            currentPrice = PurchaseItem.getPrice(
                                info.mSubscriptionOfferDetails
                            ) ?: 0L
                            info.mSubscriptionOfferDetails?.let {
                                currentS = PurchaseItem.getPriceCodeStringBySubscriptionOfferDetails(
                                    it
                                ) ?: ""
                            }
                            break
                        }
                    }

                    // Rows are added in list order, which the switch listener later relies on when
                    // it walks mProductLl.children.
                    it.forEachIndexed { index, info ->
                        val item = PurchaseItem(mProductLl.context)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Only rows after the first get the 12 dip gap, so the stack has no extra
                        // space above it.
                        if (index > 0) {
                            layoutParams.topMargin = dip2px(mProductLl.context, 12F)
                        }
                        // If the host already has a selection, the locally remembered flag picks
                        // the row; if not, the data's own selected flag does. When several rows
                        // are flagged, each one calls firstSelect and the last one keeps the
                        // styling, so with flags on rows 0 and 2 row 2 ends up selected.
                        if (getSelectedProductDetails.invoke() != null) {
                            if (info.mLocalSelected == true) {
                                firstSelect.invoke(info, item)
                                //取消上次样式
                                mPurchaseItem?.updateBodyPadding(false)
                                mPurchaseItem = item
                                mPurchaseItem?.updateBodyPadding(true)
                            }
                        } else {
                            if (info.selected) {
                                firstSelect.invoke(info, item)
                                //取消上次样式
                                mPurchaseItem?.updateBodyPadding(false)
                                mPurchaseItem = item
                                mPurchaseItem?.updateBodyPadding(true)
                            }
                        }

                        // Bound after the selection step, with the shared monthly reference price
                        // passed to every row.
                        item.bindData(info, currentPrice, currentS)
                        // The countdown follows the data's selected flag, not the local selection,
                        // and a null remaining time counts as 0.
                        if (info.selected) {
                            item.setCountDownTime(
                                data.purchasePremiumInfo?.remainingTime ?: 0
                            )
                            // The ticking countdown runs only for a positive time; weak references
                            // let the row's text views be collected while the info still holds
                            // them.
                            if ((data.purchasePremiumInfo?.remainingTime ?: 0) > 0) {
                                info.setCountDownTime(
                                    data.purchasePremiumInfo?.remainingTime ?: 0,
                                    WeakReference(item.getHourTv()),
                                    WeakReference(item.getMinTv()),
                                    WeakReference(item.getSecTv())
                                )
                            }
                        }
                        // A tap selects this row, moves the styling, syncs the switch to the new
                        // selection and then logs an event for "month" or "year" plans only.
                        item.setOnClickListener {
                            changeSelectItem.invoke(info, item)
                            //取消上次样式
                            mPurchaseItem?.updateBodyPadding(false)
                            mPurchaseItem = item
                            mPurchaseItem?.updateBodyPadding(true)
                            updateSwitchStatus()
                            when (info.mSubscriptionOfferDetails?.basePlanId) {
                                "month" -> {
                                    Tracker.track("Register_Subscribe_month") { extra ->
                                        extra.putString("Situation", getLogType())
                                    }
                                }

                                "year" -> {
                                    Tracker.track("Register_Subscribe_year") { extra ->
                                        extra.putString("Situation", getLogType())
                                    }
                                }
                            }
                        }
                        mProductLl.addView(item, layoutParams)
                    }
                }
            }
            // Runs even when the premium info or its list is null, so the switch and its
            // description always show the current selection.
            updateSwitchStatus()
        }

        /**
         * Sets the switch from the selection without the user listener: it is removed first so
         * this setChecked does not change the selection again, and it is put back last.
         */
        private fun updateSwitchStatus() {
            mSwitchProduct.setOnCheckedChangeListener(null)
            val selectSku = getSelectedProductDetails.invoke()
            // Kotlin's nullable equals is used here, so when the selection is null its product id
            // counts as null, and if the toggle id is also null the switch is turned on.
            if (selectSku?.gpProductId.equals(mViewModel.purchaseListInfo?.gpTogglePId)) {
                mSwitchProduct.isChecked = true
                mData?.isSwitchChecked = true
                stopSwitchLLAnimation()
            } else {
                mSwitchProduct.isChecked = false
                mData?.isSwitchChecked = false
                startSwitchLLAnimation()
            }

            //根据后端配置检测优惠信息
            mViewModel.purchaseListInfo?.let {
                // A null purchaseListInfo or an unknown toggle type leaves the row's visibility
                // and text as they were.
                when (it.gpToggleType) {
                    "none" -> {
                        //关闭开关
                        mSwitchLl.visibility = View.GONE
                        // "none" hides the toggle row and stops its bounce, even when the
                        // selection just started it above.
                        stopSwitchLLAnimation()
                    }

                    "discount" -> {
                        mSwitchDesTv.text = mSwitchDesTv.context.resources.getString(R.string.v_47_79)
                    }

                    "free" -> {
                        if (mSwitchProduct.isChecked) {
                            // For "free" the text depends on the checked state set just above.
                            mSwitchDesTv.text = mSwitchDesTv.context.resources.getString(R.string.v_515_2)
                        } else {
                            mSwitchDesTv.text = mSwitchDesTv.context.resources.getString(R.string.v_515_1)
                        }
                    }

                }
            }

            addSwitcherListener()
        }

        /**
         * Handles a flip by the user: it shows feedback, saves the state into mData, and for
         * "discount" or "free" moves the selection to match the switch.
         */
        private fun addSwitcherListener() {
            mSwitchProduct.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    stopSwitchLLAnimation()
                    mStarAnimation.visibility = View.VISIBLE
                    // Only turning the switch on plays the star animation, while turning it off
                    // starts the bounce again.
                    mStarAnimation.playAnimation()
                } else {
                    startSwitchLLAnimation()
                }
                mData?.isSwitchChecked = isChecked
                mViewModel.purchaseListInfo?.let {
                    when (it.gpToggleType) {
                        "none" -> {
                            //关闭开关
                            mSwitchLl.visibility = View.GONE
                        }

                        "discount" -> {
                            //切换执行
                            mProductLl.children.forEach { view ->
                                (view as? PurchaseItem)?.let { item ->
                                    if (isChecked) {
                                        // When checked, the row whose product id equals the toggle
                                        // id is selected, and updateSwitchStatus removes this
                                        // listener during its own setChecked so that no loop
                                        // follows.
                                        if (item.mData?.gpProductId.equals(it.gpTogglePId)) {
                                            item.mData?.let { data ->
                                                changeSelectItem.invoke(data, item)
                                                //取消上次样式
                                                mPurchaseItem?.updateBodyPadding(false)
                                                mPurchaseItem = item
                                                mPurchaseItem?.updateBodyPadding(true)
                                                updateSwitchStatus()
                                            }
                                        }
                                    } else {
                                        // When unchecked, every row whose id differs from the
                                        // toggle id is selected in turn, so with rows A, T, B and
                                        // toggle id T, A is selected first and B last.
                                        if (item.mData?.gpProductId
                                                .equals(
                                                    it.gpTogglePId
                                                )
                                                .not()
                                        ) {
                                            item.mData?.let { data ->
                                                changeSelectItem.invoke(data, item)
                                                //取消上次样式
                                                mPurchaseItem?.updateBodyPadding(false)
                                                mPurchaseItem = item
                                                mPurchaseItem?.updateBodyPadding(true)
                                                updateSwitchStatus()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        "free" -> {
                            //切换执行
                            mProductLl.children.forEach { view ->
                                (view as? PurchaseItem)?.let { item ->
                                    if (isChecked) {
                                        // Same rule as for "discount", since the two types differ
                                        // only in the description updateSwitchStatus sets.
                                        if (item.mData?.gpProductId.equals(it.gpTogglePId)) {
                                            item.mData?.let { data ->
                                                changeSelectItem.invoke(data, item)
                                                //取消上次样式
                                                mPurchaseItem?.updateBodyPadding(false)
                                                mPurchaseItem = item
                                                mPurchaseItem?.updateBodyPadding(true)
                                                updateSwitchStatus()
                                            }
                                        }
                                    } else {
                                        if (item.mData?.gpProductId
                                                .equals(
                                                    it.gpTogglePId
                                                )
                                                .not()
                                        ) {
                                            item.mData?.let { data ->
                                                changeSelectItem.invoke(data, item)
                                                //取消上次样式
                                                mPurchaseItem?.updateBodyPadding(false)
                                                mPurchaseItem = item
                                                mPurchaseItem?.updateBodyPadding(true)
                                                updateSwitchStatus()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        /**
         * The flag is set before the guard, so a call made while detached or already bouncing
         * still allows the loop to go on.
         */
        internal fun startSwitchLLAnimation() {
            mCanSwitcherAnimation = true
            if (isRemove || mSwitcherAnimator != null) {
                return
            }

            //设置需要移动的额度
            val dx = -dip2px(mSwitchLl.context, 8F).toFloat()
            val dx1 = -dip2px(mSwitchLl.context, 3F).toFloat()
            val dx2 = -dip2px(mSwitchLl.context, 6F).toFloat()
            val animator = ObjectAnimator.ofFloat(
                mSwitchLl,
                "translationY",
                0F,
                dx,
                dx1,
                dx2,
                0F
            )
            // The five values give four steps of 250 ms each in the 1000 ms run.
            animator.duration = 1000L
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Cleared first so the delayed restart passes the running guard.
                    mSwitcherAnimator = null
                    //两秒后再次执行
                    if (isRemove.not() && mCanSwitcherAnimation) {
                        // The row rests 2000 ms between bounces.
                        mSwitchLl.postDelayed({
                            // Checked again when the delay ends, because cancel in
                            // stopSwitchLLAnimation calls onAnimationEnd while the flag is still
                            // true, and only this second check sees it cleared.
                            if (isRemove.not() && mCanSwitcherAnimation) {
                                startSwitchLLAnimation()
                            }
                        }, 2000L)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.start()
            mSwitcherAnimator = animator
        }

        private fun stopSwitchLLAnimation() {
            // cancel runs the end callback at once, before the flag below is cleared, so that
            // callback can still post a restart that only the delayed check stops.
            mSwitcherAnimator?.cancel()
            mCanSwitcherAnimation = false
            mSwitcherAnimator = null
        }

        /**
         * Entrance sequence: everything but the item view is hidden, then the top image fades in
         * over 500 ms, and at its end the host's bottom view and this row's lower parts are
         * revealed.
         */
        fun showTopImgAnimation() {
            itemView.visibility = View.VISIBLE
            mTopImg.visibility = View.INVISIBLE
            mTitleTv.visibility = View.INVISIBLE
            // INVISIBLE rather than GONE keeps the toggle row's space, so the layout does not
            // shift when it fades in.
            mSwitchLl.visibility = if (mData?.isSwitchVisible == true) {
                View.INVISIBLE
            } else {
                View.GONE
            }
            mProductLl.visibility = View.INVISIBLE
            val animation = AlphaAnimation(0f, 1f)
            animation.fillAfter = true//控件是否播放完保持最后的状态不还原
            animation.duration = 500L//一次播放完的时间
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Made visible at the start so the fade shows it from alpha 0.
                    mTopImg.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    showBottomView.invoke()
                    showBottomAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            mTopImg.startAnimation(animation)
        }

        /**
         * Slides the title, toggle row and product stack up from a 50 dip offset while fading them
         * in over 500 ms with accelerate-decelerate easing.
         */
        internal fun showBottomAnimation() {
            //渐变
            val aa = AlphaAnimation(0f, 1f)
            aa.fillAfter = true//控件是否播放完保持最后的状态不还原
            aa.duration = 500L//一次播放完的时间

            //位移
            val dx = dip2px(mSwitchLl.context, 50F).toFloat()
            val dx1 = dip2px(mSwitchLl.context, 0F).toFloat()
            val ta = TranslateAnimation(0f, 0f, dx, dx1)
            ta.duration = 500L
            ta.fillAfter = true

            // With true, the set gives its interpolator to both child animations, and fillAfter
            // keeps the final state.
            val animationSet = AnimationSet(true)
            animationSet.fillAfter = true
            animationSet.duration = 500L
            animationSet.interpolator = AccelerateDecelerateInterpolator()
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mTitleTv.visibility = View.VISIBLE
                    // Visibility is restored when the set starts, because showTopImgAnimation left
                    // these views hidden.
                    mSwitchLl.visibility = if (mData?.isSwitchVisible == true) View.VISIBLE
                    else View.GONE
                    mProductLl.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            animationSet.addAnimation(ta)
            animationSet.addAnimation(aa)
            // The toggle row is animated only when the data shows it, matching the visibility set
            // at start.
            if (mData?.isSwitchVisible == true) {
                mSwitchLl.startAnimation(animationSet)
            }
            mProductLl.startAnimation(animationSet)
            mTitleTv.startAnimation(animationSet)
        }

        /**
         * Used by the switch payload to copy the stored state, while the full resync with the
         * selection is left to the private overload.
         */
        fun updateSwitchStatus(data: PurchaseHeaderType) {
            mSwitchProduct.isChecked = data.isSwitchChecked
        }
    }
}
