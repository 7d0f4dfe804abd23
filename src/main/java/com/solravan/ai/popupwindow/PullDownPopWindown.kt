/*
 * Shows a full-screen dimmed popup, placed at the anchor view's screen position, with a card that
 * expands from zero height when shown and collapses before it closes. The constructor inflates the
 * layout, wires the click handlers and registers a one-shot global layout listener. It then picks
 * one of three card layouts from `data.dataType`. `show()` places the window. The first layout
 * with a nonzero content height triggers `showAnimation`. Every `dismiss()` call is redirected to
 * `hiddenView`, whose collapse animation ends in `dismissBySuper`, where the real `PopupWindow`
 * dismissal happens.
 */
package com.solravan.ai.popupwindow

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.data.bean.NewLessonPackagePlanRsp
import com.solravan.ai.widget.BgDrawable
import me.jessyan.autosize.utils.ScreenUtils

/**
 * `data` may be null, which falls through to the default card branch with empty texts and a null
 * image load. `actionClick` is only wired to `action_tv`.
 */
class PullDownPopWindown(
    val context: Context,
    val anchView: View,
    val data: NewLessonPackagePlanRsp? = null,
    val actionClick:()->Unit
) : PopupWindow() {
    companion object {
        const val TAG = "PullDownPopWindown"
    }

    private val contentCl: ConstraintLayout
    private val mBgView: View
    /**
     * Layout can run several times before the content has a real size, so the listener waits for a
     * positive height. It then starts the expansion and unregisters itself, so the animation plays
     * once.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // `contentView` here is the `PopupWindow` property set in `init`, not the local of the
            // same name.
            if (contentView.height > 0) {
                showAnimation()
                removeGlobalLayoutListener()
            }
        }
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_pull_down, null)
        this.contentView = contentView
        //弹窗主体布局
        contentCl = contentView.findViewById(R.id.content_cl)
        //外部背景布局
        mBgView = contentView.findViewById<View>(R.id.bg_view)
        //当前的学习计划
        val planLl = contentView.findViewById<ConstraintLayout>(R.id.plan_cl)

        //你当前的学习计划按钮
        val actionTv = contentView.findViewById<View>(R.id.action_tv)
        //你当前的学习计划标题TextView
        val currentPlanTitleTv = contentView.findViewById<AppCompatTextView>(R.id.current_plan_title_tv)
        //你当前的学习计划描述信息1的TextView
        val currentPlanDesTv1 = contentView.findViewById<AppCompatTextView>(R.id.current_plan_des_tv_1)
        //你当前的学习计划描述信息2的TextView
        val currentPlanDesTv2 = contentView.findViewById<AppCompatTextView>(R.id.current_plan_des_tv_2)

        //听播客
        val listenPodLl = contentView.findViewById<ConstraintLayout>(R.id.listen_pod_cl)
        val listenPodImg = contentView.findViewById<AppCompatImageView>(R.id.listen_pod_img)
        val listenPodTitleTv = contentView.findViewById<AppCompatTextView>(R.id.listen_pod_title_tv)
        val listenPodDesTv1 = contentView.findViewById<AppCompatTextView>(R.id.listen_pod_des_tv_1)
        val listenPodDesTv2 = contentView.findViewById<AppCompatTextView>(R.id.listen_pod_des_tv_2)

        //设置背景
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color._80000000)))
        // Width and height are both `MATCH_PARENT`, so the dimmed background covers the whole area
        // behind the card. Disabling clipping lets the window extend past the screen bounds.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //获取View在屏幕的位置
        val anchLoc = intArrayOf(0, 0)
        anchView.getLocationOnScreen(anchLoc)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isClippingEnabled = false

        isOutsideTouchable = true
        // A tap on the root backdrop closes the popup through the overridden `dismiss`, so it
        // animates. Taps arriving too quickly after another are ignored.
        contentView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
        }
        this.animationStyle = R.style.AlphaPopupWindowAnimation
    // The action button only forwards to `actionClick` and does not close the popup itself.
    contentView.findViewById<View>(R.id.action_tv)
            .setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                actionClick()
            }
        // This is registered before `show()`, so the first layout pass after showing can start the
        // expansion.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // This also runs after `dismissBySuper`, so the listener is removed even if no positive
        // height was ever laid out.
        setOnDismissListener {
            removeGlobalLayoutListener()
        }
        // `of` is 12dp converted to pixels. It is reused as the mask corner radius and as the plan
        // image corner radius.
        val of = dp2px(context, 12f)
        contentView.findViewById<View>(R.id.mask_view).background = BgDrawable(
            of.toFloat(),
            intArrayOf(0x0005142F, 0x0F05142F, 0x8005142F.toInt()),
            floatArrayOf(0f, 0.25f, 1f),
            0f,
            0f,
            0f,
            1f
        )

      val youPlanBgImg =   contentView.findViewById<AppCompatImageView>(R.id.you_plan_bg_img)
        // A null `data` gives a null `dataType` and lands in `else`. Only 1 and 3 have dedicated
        // layouts.
        when (data?.dataType){
            // Type 1 uses a bundled image and fixed string resources, and it is the only branch
            // that shows the action button.
            1->{ //个性化学习计划
                planLl.visibility = View.VISIBLE
                Glide.with(youPlanBgImg)
                    .load(R.drawable.ic_personal_plan_144)
                    .transform(CenterCrop(),RoundedCorners(of))
                    .into(youPlanBgImg)
                actionTv.visibility = View.VISIBLE
                currentPlanTitleTv.text = context.resources.getString(R.string.v_48_40)
                currentPlanDesTv1.text = context.resources.getString(R.string.v_48_41)
                currentPlanDesTv2.text = context.resources.getString(R.string.v_48_42)
                listenPodLl.visibility =View.GONE
            }

            // Type 3 hides the plan card and fills the separate podcast card, giving it its own
            // gradient background.
            3 ->{
                planLl.visibility = View.GONE
                listenPodLl.visibility = View.VISIBLE

                val bgDrawable = BgDrawable(
                    dip2px(context, 16f).toFloat(),
                    intArrayOf(0xA1DFE8FF.toInt(), 0xFFF5FBFF.toInt(), 0xFFDAEBFF.toInt()),
                    floatArrayOf(0f, 0.2f, 0.89f),
                    0f,
                    0f,
                    1f,
                    1f
                )
                listenPodLl.background = bgDrawable
                Glide.with(listenPodImg).load(data?.imageUrl).into(listenPodImg)
                actionTv.visibility = View.GONE
                listenPodTitleTv.text = data?.typeName
                // A missing `lessonCount` is shown as "0" through the `v_48_68` format string.
                listenPodDesTv1.text = context.resources.getString(R.string.v_48_68, (data?.lessonCount ?: 0).toString())
                listenPodDesTv2.text = data?.difficulty

            }
            else ->{
                // The default branch reuses the plan card, but fills it from `data` like the
                // podcast card and hides the action button.
                planLl.visibility = View.VISIBLE
            Glide.with(youPlanBgImg)
                .load(data?.imageUrl)
                .transform(CenterCrop(),RoundedCorners(of))
                .into(youPlanBgImg)
                actionTv.visibility = View.GONE
                currentPlanTitleTv.text = data?.typeName
                currentPlanDesTv1.text = context.resources.getString(R.string.v_48_68, (data?.lessonCount ?: 0).toString())
                currentPlanDesTv2.text = data?.difficulty

                listenPodLl.visibility = View.GONE
            }

        }

    }

    private fun removeGlobalLayoutListener() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
    /**
     * The anchor's position is read at call time, so a scroll after construction is respected.
     * With `TOP|START` and x 0, the window's top edge lines up with the anchor's top on screen.
     */
    fun show() {
        //获取View在屏幕的位置
        val anchLoc = intArrayOf(0, 0)
        anchView.getLocationOnScreen(anchLoc)
        showAtLocation(anchView, Gravity.TOP or Gravity.START, 0, anchLoc[1])
    }

    /**
     * Measures the card at screen width with unbounded height to get its natural height. It then
     * animates `layoutParams.height` from 0 to that value over 300ms, making the card and
     * background visible on each frame. Alpha is 0.5 plus the progress fraction: for a 400px card
     * at frame value 100 it is 0.5 + 0.25 = 0.75.
     */
    fun showAnimation(){
        val widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenSize(context).get(0), View.MeasureSpec.EXACTLY)
        //以UNSPECIFIED创建height的MeasureSpec, 获得PopupWindow真正的宽高
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        //测量布局, 获得高度
        contentCl.measure(widthSpec, heightSpec)
        val conHeigth = contentCl.measuredHeight
        // If the measured height is below 1 there is nothing to grow, and the card stays as it is.
        if (conHeigth<1){
            return
        }
        val animator = ValueAnimator.ofInt(0, conHeigth)
        animator.addUpdateListener {
            val value = it.animatedValue
            if (value is Int){
                val animHeight = value
                val layoutParams = contentCl.layoutParams
                layoutParams.height = animHeight
                contentCl.layoutParams = layoutParams
                contentCl.visibility = View.VISIBLE
                mBgView.visibility = View.VISIBLE
                val v = animHeight / (conHeigth * 1.0f)
                contentCl.alpha = 0.5f + v
            }
        }
        animator.duration = 300
        animator.start()
    }
    /**
     * Animates a value from 0 up to the current height and sets the height to the remaining
     * amount, so the card shrinks. Alpha tracks the remaining fraction. For example, from 500 at
     * value 420 the height is 80, giving alpha 0.16, and below 0.2 the card is set to `GONE`.
     */
    fun hiddenView() {
        val heightFrom = contentCl.height
        // A card that was never laid out or expanded has no height to collapse, so the popup
        // closes at once.
        if (heightFrom<1){
            dismissBySuper()
            return
        }
        val animator = ValueAnimator.ofInt(0,heightFrom)
        animator.addUpdateListener {
            val value = it.animatedValue
            if (value is Int){
                val conHeigth = value
                val layoutParams = contentCl.layoutParams
                layoutParams.height = heightFrom - conHeigth
                contentCl.layoutParams = layoutParams
                val v1 = layoutParams.height / (heightFrom * 1.0f)
                contentCl.alpha = v1
                if (v1 < 0.2f){
                    contentCl.visibility = View.GONE
                }
            }
        }
        animator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                // The real dismissal happens only after the collapse finishes, so the window stays
                // attached while it animates.
                dismissBySuper()
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.duration = 300
        animator.start()
    }

    /**
     * Routing every `dismiss()` through the animation means callers, backdrop taps and item
     * actions all collapse the card first.
     */
    override fun dismiss() {
        hiddenView()
    }
    /**
     * Makes the anchor visible again and then performs the real dismissal. Exceptions from
     * `super.dismiss()` are reported to Crashlytics instead of propagating.
     */
    private fun dismissBySuper() {
        try {
            anchView.visibility = View.VISIBLE
        } catch (throwable: Throwable) {
        }
        try {
            super.dismiss()
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("popwindown dismiss ",throwable))
        }
    }
}
