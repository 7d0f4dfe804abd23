/*
 * Binds task menu items in a RecyclerView through a multitype ItemViewBinder and plays a
 * celebration sequence on a task cell when asked. A normal bind sets the icon, the selection and
 * click handling, and sizes the item to its inner content once that content is laid out. A bind
 * carrying the start-animation payload runs the cell animations instead. These are a scale pulse,
 * a background color sweep and a sliding light, followed by a fly-up of a completion image
 * supplied by the host, with progress reported through the constructor callbacks. Pending
 * runnables and the background animator are held in the holder so that detaching the view can
 * cancel them.
 */
package com.solravan.ai.feature.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R

/**
 * The callbacks connect the holder to the host. clickBlock receives taps, startAnimation and
 * scalAnimationEnd fire at the start and end of the cell's scale pulse, getCompleteImg supplies
 * the completion image, and showLottivAnimation runs after a completed task's image settles.
 * isActivityDestroyed is checked in most animation listeners and in both delayed runnables before
 * they touch views or call back.
 */
class MenuTaskBinder(private val clickBlock: (MenuType.Task, View) -> Unit,
                     val startAnimation: () -> Unit,
                     val scalAnimationEnd: () -> Unit,
                     val getCompleteImg: () -> AppCompatImageView,
                     val showLottivAnimation:() -> Unit,
                     val isActivityDestroyed:() -> Boolean
) : ItemViewBinder<MenuType.Task, MenuTaskBinder.Holder>(
) {
    companion object {
        /**
         * Payload value that makes the payload bind start the holder's animation on the already
         * bound view instead of doing a full rebind.
         */
        const val KEY_START_ANIMATION = "start_animation"
        const val TAG = "MenuTaskBinder"
    }

    /**
     * Empty payloads mean a full bind. Otherwise each payload is matched and only
     * KEY_START_ANIMATION acts, so unknown payloads do nothing and a duplicated key starts the
     * animation once per copy.
     */
    override fun onBindViewHolder(holder: Holder, item: MenuType.Task, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    KEY_START_ANIMATION -> holder.startAnimation(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView adds the item view itself, while passing
        // parent still lets the layout params come from it.
        val view = inflater.inflate(R.layout.item_menu_task, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: MenuType.Task) {
        holder.bindData(item)
    }

    /**
     * Detaching drops the pending width listener and stops the cell animations, so delayed starts
     * do not fire on a view that has left the window.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.removeGlobalLayoutListener()
        holder.cleanAllAnimation()
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
        val lightImg: AppCompatImageView = itemView.findViewById(R.id.light)
        val contentCl: ConstraintLayout = itemView.findViewById(R.id.content_cl)
        /**
         * Handles kept so cleanAllAnimation can cancel the background sweep and unpost the two
         * delayed starts.
         */
        private var bgAnimator: ValueAnimator? = null
        private var scaleRunnable: Runnable? = null
        private var lightRunnable: Runnable? = null

        /**
         * Copies the inner content width onto the item view once the content has a positive
         * measured width, then unregisters itself; for example, a content width of 240 px makes
         * the item 240 px wide. While the width is still zero the listener stays registered and
         * retries on the next layout pass.
         */
        private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
          object : ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                  if (contentCl.width > 0) {
                      val layoutParams = itemView.layoutParams
                      layoutParams.width = contentCl.width
                      itemView.layoutParams = layoutParams
                      removeGlobalLayoutListener()
                  }
              }
        }
        /**
         * Removing first keeps a rebind from registering the same listener twice.
         */
        private fun addGlobalLayoutListener() {
            removeGlobalLayoutListener()
            contentCl.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            contentCl.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        }

        /**
         * Runnables are unposted before their references are cleared, otherwise a delayed start
         * could still run after detach. A second call finds nothing left to cancel.
         */
        fun cleanAllAnimation() {
            scaleRunnable?.let { contentCl.removeCallbacks(it) }
            lightRunnable?.let { contentCl.removeCallbacks(it) }
            scaleRunnable = null
            lightRunnable = null
            bgAnimator?.cancel()
            bgAnimator = null
            contentCl.clearAnimation()
            lightImg.clearAnimation()
        }

        /**
         * The item is stored in the view tag, and the selected flag drives the selector background
         * of the content.
         */
        fun bindData(data: MenuType.Task) {
            itemView.tag = data
            img.setImageResource(data.iconResId)
            contentCl.isSelected = data.isSelected
            addGlobalLayoutListener()
            itemView.setOnClickListener {
                // Rapid repeat taps are dropped before the callback, so clickBlock and the toggle
                // run once per accepted tap.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                clickBlock.invoke(data, it)
                // The toggle happens after clickBlock, so the callback sees the content's selected
                // state from before the tap.
                contentCl.isSelected = !contentCl.isSelected
                contentCl.isSelected = contentCl.isSelected
            }
        }

        fun startAnimation(data: MenuType.Task) {
            // Grows the content to 1.14 times its size around its center over 670 ms, then REVERSE
            // with repeatCount 1 shrinks it back. The pulse lasts 1340 ms in total, and
            // onAnimationEnd fires once, after both halves.
            val animation = ScaleAnimation(
                1.0f, 1.14f, 1.0f, 1.14f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 670
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = 1
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    if (isActivityDestroyed()) {
                        return
                    }

                    startAnimation.invoke()
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (isActivityDestroyed()) {
                        return
                    }
                    scalAnimationEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            // 背景渐变
            val animator = ValueAnimator.ofInt(-0x90707, -0x503201, -0x90707)
            // ArgbEvaluator blends the three color ints channel by channel, so the background goes
            // from the first color to the middle one and back over 1250 ms, rather than
            // interpolating the raw integers.
            animator.setEvaluator(ArgbEvaluator())
            animator.duration = 1250
            // One drawable is reused for every frame. Each update rewrites its fill, the 1 dp
            // stroke and the 8 dp corner radius, and reassigns it as the content background, which
            // replaces the selector while the sweep runs.
            val drawable = GradientDrawable()
            animator.addUpdateListener { valueAnimator ->
                if (isActivityDestroyed()) {
                    return@addUpdateListener
                }
                // A non-Int animated value is skipped instead of throwing.
                val value = valueAnimator.animatedValue as? Int
                value?.let {
                    drawable.setColor(it)
                    drawable.setStroke(
                        context.dip2px(1f), context.resources.getColor(
                            R.color._ebf1f6
                        )
                    )
                    drawable.cornerRadius = context.dip2px(8f).toFloat()
                    contentCl.background = drawable
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // At the end the selector background is restored, so the selected state is drawn
                // again. A cancelled animator ends too, and restores it as well.
                override fun onAnimationEnd(animation: Animator) {
                    if (isActivityDestroyed()) {
                        return
                    }
                    contentCl.setBackgroundResource(R.drawable.shape_task_selector)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Stored before start so a detach during the sweep can cancel it.
            bgAnimator = animator
            animator.start()

            // 放光
            val animation2 = TranslateAnimation(
                0f,
                itemView.width + lightImg.width.toFloat() / 2, 0f, 0f
            )
            // Slides the light image along X from its place to itemView.width plus half the light
            // width over 1044 ms; for example, 200 + 40 / 2 gives 220 px. Both widths are read
            // when the animation is built.
            animation2.duration = 1044
            // The pulse starts 120 ms after posting and the light starts 150 ms after. Both are
            // posted on contentCl so that removeCallbacks on the same view can cancel them.
            val scaleRun = Runnable {
                if (isActivityDestroyed()) {
                    return@Runnable
                }
                contentCl.startAnimation(animation)
            }
            scaleRunnable = scaleRun
            contentCl.postDelayed(scaleRun, 120)
            val lightRun = Runnable {
                if (isActivityDestroyed()) {
                    return@Runnable
                }
                lightImg.startAnimation(animation2)
            }
            lightRunnable = lightRun
            contentCl.postDelayed(lightRun, 150)

            // 完成态图标动画
            val isFinished = data.taskFinishedNum >= data.taskTotalNum
            // A task counts as finished when the finished count reaches or passes the total. For
            // example, 3 of 3 or 4 of 3 pick the completed image and 2 of 3 picks a random one,
            // while a total of 0 always counts as finished.
            startResultImgAnimation(isFinished)
        }

        fun startResultImgAnimation(isComplete: Boolean) {
            // The target view comes from the host rather than the holder's layout, and its image
            // is set before any animator runs.
            val ivAnimation = getCompleteImg.invoke()
            // 顺序为放大、再缩小
            ivAnimation.setImageResource(getCompImage(isComplete))
            // Phase one, 600 ms: scale from 0.76 to 1.1 on both axes, rise 58 dp from the rest
            // position and rotate from 190 to 0 degrees, all played together by showAnimator.
            val scaleAnimation1 =
                ObjectAnimator.ofFloat(
                    ivAnimation, "scaleX", 0.76f, 1.1f
                ).setDuration(600)
            // Phase two, 400 ms: the scale settles from 1.1 to 1.0 while the image drops from 58
            // dp to 46 dp above rest, played together by showFireWorkAnim.
            val scaleAnimation3 =
                ObjectAnimator.ofFloat(
                    ivAnimation, "scaleX", 1.1f, 1.0f
                ).setDuration(400)
            val scaleAnimation2 =
                ObjectAnimator.ofFloat(
                    ivAnimation, "scaleY", 0.76f, 1.1f
                ).setDuration(600)
            val scaleAnimation4 =
                ObjectAnimator.ofFloat(
                    ivAnimation, "scaleY", 1.1f, 1.0f
                ).setDuration(400)
            // 位移
            val animation0 =
                ObjectAnimator.ofFloat(ivAnimation, "translationY", 0f, -ivAnimation.context.dip2px(58f).toFloat())
                    .setDuration(600)
            val animation2 =
                ObjectAnimator.ofFloat(
                    ivAnimation,
                    "translationY",
                    -ivAnimation.context.dip2px(58f).toFloat(),
                    -ivAnimation.context.dip2px(46f).toFloat()
                ).setDuration(400)
            // Phase three, 350 ms: the image returns from 46 dp up to its rest position, then is
            // hidden.
            val animation3 =
                ObjectAnimator.ofFloat(
                    ivAnimation,
                    "translationY",
                    -ivAnimation.context.dip2px(46f).toFloat(),
                    -ivAnimation.context.dip2px(0f).toFloat()
                ).setDuration(350)
            animation3.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后隐藏
                    ivAnimation.visibility = View.INVISIBLE
                }
            })
            val rotationAnimator =
                ObjectAnimator.ofFloat(ivAnimation, "rotation", 190f, 0f).setDuration(600)
            val set = AnimatorSet()
            val showAnimator = AnimatorSet()
            val showFireWorkAnim = AnimatorSet()
            // The image is made visible only when phase one starts, and only if the activity check
            // passes.
            showAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (isActivityDestroyed()) {
                        return
                    }
                    getCompleteImg.invoke().visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            showFireWorkAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The effect callback follows phase two only for a completed task, so the random
                // praise images get no extra effect.
                override fun onAnimationEnd(animation: Animator) {
                    if (isActivityDestroyed()) {
                        return
                    }
                    if (!isComplete) {
                        return
                    }
                    showLottivAnimation.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            showAnimator.playTogether(scaleAnimation1, scaleAnimation2, animation0, rotationAnimator)
            showFireWorkAnim.playTogether(scaleAnimation3, scaleAnimation4, animation2)

            // showAnimator runs first and showFireWorkAnim follows it, so phase two ends about
            // 1000 ms after start.
            set.play(showAnimator).before(showFireWorkAnim)
            set.play(animation3).after(showFireWorkAnim)

            // animation3 now depends both on phase two and on a 1900 ms delay, so it starts only
            // once both are done, near 1900 ms. This leaves the image held at 46 dp for roughly
            // 900 ms before it drops and hides.
            set.play(animation3).after(1900)
            set.start()
        }

        /**
         * Completed tasks always get the completed image; otherwise one of three praise images is
         * picked uniformly from 1 to 3.
         */
        private fun getCompImage(isComplete: Boolean): Int {
            if (isComplete) {
                return R.drawable.ic_task_completed
            }
            val randomNum = try {
                (1..3).random()
            } catch (e: Throwable) {
                // If picking fails, the error is reported to Crashlytics and the first praise
                // image is used; the else branch falls back to that same image.
                FirebaseCrashlytics.getInstance().recordException(Exception("randomwNum error==", e))
                1
            }
            return when (randomNum) {
                1 -> {
                    R.drawable.ic_task_awesome
                }
                2 -> {
                    R.drawable.ic_task_well
                }
                3 -> {
                    R.drawable.ic_task_good
                }
                else -> R.drawable.ic_task_awesome
            }
        }
    }
}
