/*
 * Shows a paged guide in a bottom sheet, one page per GuideInfo, with a background image, an icon,
 * title and description text, and a page indicator. Two title/description pairs take turns: one
 * fades out while the other fades in with the new page's text, so updateInfo is always given the
 * pair that is becoming visible. mCurrentPage is the shared state; the click handlers advance it
 * and updateInfo reads it to pick the item. The allBt button slides and fades away to make room
 * for skip/next after the first page, and slides back in as the closing button on the last page.
 */
package com.solravan.ai.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.GuideInfo
import com.solravan.ai.databinding.DialogViewPageGuideBinding

/**
 * tContext supplies resources, Glide requests and the activity-state check, and infoList order is
 * the page order.
 */
class ViewPageGuideDialog(val tContext: Context, val infoList: List<GuideInfo>) :
    BaseBottomSheetDialog<DialogViewPageGuideBinding>(
        tContext,
        slideToClose = false,
        themeResId = R.style.TranslateDialogStyle
    ) {
    override fun initViews() {
        // One indicator dot per page. Page 0 is written into the first text pair, so titleTv/desTv
        // start as the visible pair.
        binding.indicator.setIndicatorCount(infoList.size)

        updateInfo(binding.titleTv, binding.desTv)

        for (info in infoList) {
            // Both images of every page are loaded into Glide's cache up front, so later loads in
            // updateInfo can be served from the cache.
            Glide.with(tContext).load(info.bgDrawable).preload()
            Glide.with(tContext).load(info.icDrawable).preload()
        }

        binding.allBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // On page 0 allBt is the "continue" button: it swaps to the second text pair and,
            // unless that is the last page, to skip/next. On any other page it is the final
            // button and closes the dialog.
            if (mCurrentPage == 0) {
                // lessonTypeTv is hidden along with the first pair because only page 0 fills it.
                hiddenAlpaAniamtion(arrayListOf(binding.titleTv, binding.lessonTypeTv, binding.desTv))
                // With exactly two pages the second page is already the last one, so allBt stays
                // on screen as the closing button and skip/next never appear.
                if (infoList.size == 2) {
                    showAlpaAniamtion(arrayListOf(binding.title2Tv, binding.des2Tv))
                    if (infoList.first().type == 2) {
                        binding.allBt.text = tContext.resources.getString(R.string.get_started)
                    } else {
                        binding.allBt.text = tContext.resources.getString(R.string.v_51_29)
                    }
                } else {
                    // Three or more pages: allBt slides out while skip and next fade in alongside
                    // the second text pair.
                    hiddenAllBtView()

                    showAlpaAniamtion(arrayListOf(binding.title2Tv, binding.des2Tv, binding.skipBt, binding.nextBt))
                }
                // Incremented before updateInfo, which reads mCurrentPage to choose the item, here
                // page 1.
                mCurrentPage++
                binding.nextBt.text = tContext.resources.getString(R.string.next)
                updateInfo(binding.title2Tv, binding.des2Tv)
            } else {
                dismiss()
            }
        }

        binding.skipBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
        }

        binding.nextBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Keeps the index from moving past the last page; on the last page a tap on next
            // changes nothing.
            if (mCurrentPage < infoList.size - 1) {
                // The two title/description pairs take turns showing the current page
                if (binding.titleTv.isVisible) {
                    hiddenAlpaAniamtion(arrayListOf(binding.titleTv, binding.desTv))
                    showAlpaAniamtion(arrayListOf(binding.title2Tv, binding.des2Tv))
                } else {
                    hiddenAlpaAniamtion(arrayListOf(binding.title2Tv, binding.des2Tv))
                    showAlpaAniamtion(arrayListOf(binding.titleTv, binding.desTv))
                }

                if (mCurrentPage == 0) {
                    hiddenAllBtView()
                    showAlpaAniamtion(arrayListOf(binding.skipBt, binding.nextBt))
                }

                // Entering the last page, for example leaving page 2 of four. skip/next fade out
                // and allBt slides back in, with its label chosen by the first item's type.
                if (mCurrentPage == infoList.size - 2) {
                    hiddenAlpaAniamtion(arrayListOf(binding.skipBt, binding.nextBt))
                    showAllBtView()
                    if (infoList.first().type == 2) {
                        binding.allBt.text = tContext.resources.getString(R.string.get_started)
                    } else {
                        binding.allBt.text = tContext.resources.getString(R.string.v_51_29)
                    }
                }

                mCurrentPage++

                if (binding.titleTv.isVisible) {
                    updateInfo(binding.title2Tv, binding.des2Tv)
                } else {
                    updateInfo(binding.titleTv, binding.desTv)
                }
            }
        }
    }


    /**
     * Zero-based index into infoList of the page on screen. The handlers only ever increase it.
     */
    private var mCurrentPage = 0

    private fun updateInfo(titleTv: AppCompatTextView, desTv: AppCompatTextView) {
        // Returns early once the host activity is finishing or destroyed, before any text or image
        // update.
        if (isActivityDestroyed()) {
            return
        }

        // An index past the end of infoList leaves every view unchanged.
        if (infoList.size > mCurrentPage) {
            val info = infoList[mCurrentPage]
            titleTv.text = info.title
            desTv.text = info.des
            // Any exception from starting the two image loads is swallowed, so the text and the
            // indicator still update.
            runCatching {
                Glide.with(binding.image)
                    .load(info.bgDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.image)

                Glide.with(binding.topImg)
                    .load(info.icDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .override(info.width, info.height)
                    .into(binding.topImg)
            }
            // The lesson-type label is filled only for the first page. A null typeTitle hides it,
            // and a null typeColor keeps its current colour.
            if (mCurrentPage == 0) {
                binding.lessonTypeTv.isVisible = info.typeTitle != null
                binding.lessonTypeTv.text = info.typeTitle
                info.typeColor?.let {
                    binding.lessonTypeTv.setTextColor(it)
                }
            }

            binding.indicator.setSelectedItem(mCurrentPage)
        }
    }

    private fun hiddenAllBtView() {
        val allBt = binding.allBt
        val layoutParams = allBt.layoutParams
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // Animates allBt's left margin from its current value to the guideline's x. A missing
        // MarginLayoutParams starts the animation from 0.
        val animator = ValueAnimator.ofInt(params?.leftMargin ?: 0, binding.guideline.x.toInt())
        animator.duration = 300
        animator.addUpdateListener { valueAnimator ->
            val start = valueAnimator.animatedValue as? Int
            if (start != null) {
                val layoutParams = binding.allBt.layoutParams
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.leftMargin = start
                    // Opacity falls as the margin nears the guideline: with guideline x 400, a
                    // margin of 100 gives alpha 0.75 and 400 gives 0. The check avoids dividing by
                    // zero.
                    if (binding.guideline.x != 0f) {
                        binding.allBt.alpha = 1 - start / binding.guideline.x
                    }
                }
                binding.allBt.layoutParams = layoutParams
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The button is removed from layout only after it has fully slid out.
                binding.allBt.isGone = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator.start()
    }

    private fun showAllBtView() {
        // The slide starts half of nextBt's width past the guideline and ends at skipBt's x, so
        // the button comes back in from the area where skip/next were.
        val start = binding.guideline.x.toInt() + binding.nextBt.width / 2
        val end = binding.skipBt.x.toInt()

        var dx = start - end
        // Forcing dx to 1 avoids dividing by zero in the opacity calculation when start and end
        // coincide.
        if (dx == 0) {
            dx = 1
        }

        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 400
        animator.addUpdateListener { valueAnimator ->
            val end = valueAnimator.animatedValue as? Int
            if (end != null) {
                val layoutParams = binding.allBt.layoutParams
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.leftMargin = end
                    // Opacity is the fraction of the distance covered: start 500, end 40 gives dx
                    // 460, and a margin of 270 gives (500 − 270) / 460 = 0.5.
                    val value = 1.0f * (start - end) / dx
                    binding.allBt.alpha = value
                }
                binding.allBt.layoutParams = layoutParams
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.allBt.isVisible = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // Sets alpha to exactly 1 at the end, so the button is left fully opaque.
                binding.allBt.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    private fun showAlpaAniamtion(viewList: List<AppCompatTextView>) {
        // A single animation object is shared by every view in the list. The views become visible
        // only when the fade actually starts.
        val alphaAnimation = AlphaAnimation(0f, 1.0f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                viewList.forEach {
                    it.isVisible = true
                }
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        viewList.forEach {
            // Replaces any fade still running on the view, for example a fade-out from an earlier
            // tap.
            it.clearAnimation()
            it.startAnimation(alphaAnimation)
        }
    }

    private fun hiddenAlpaAniamtion(viewList: List<AppCompatTextView>) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Views stay in the layout while fading and are set gone only when the fade
                // finishes.
                viewList.forEach {
                    it.isGone = true
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        viewList.forEach {
            it.clearAnimation()
            it.startAnimation(alphaAnimation)
        }
    }

    fun isActivityDestroyed(): Boolean {
        // Reports true only for an Activity context that is finishing or destroyed; any other kind
        // of context returns false.
        tContext.let {
            if (it is Activity) {
                if (it.isDestroyed || it.isFinishing) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val TAG = "ViewPageGuideDialog"
    }
}
