/*
 * Loading screen that polls for a random lines practice list before letting the user continue. It
 * reads task_id from the intent, lays a full-screen StartRandomLoading over the layout with a
 * Glide-loaded WebP animation, and fetches through ReviewViewModel. Every fetch runs from
 * mRunnable, posted on the main handler mDuration ms after requestData. Each OK result raises
 * requestCount, and loading ends once the list has items or requestCount reaches maxCount. Null or
 * empty lists and generic exceptions schedule another attempt. Pending attempts are removed on
 * success and in onDestroy, and the start button opens the known-lines review for the task.
 */
package com.solravan.ai.feature.review

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.MainHandler
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.StartRandomLoading

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class RandomPracticeLinesActivity : Hilt_RandomPracticeLinesActivity() {
    private val mReviewViewModel: ReviewViewModel by viewModels2()

    private var mTaskId: String = ""

    /**
     * Set to true only when a list is shown; nothing in this class sets it back.
     */
    var mLoadingSuccess = false
    private var mLoadingWebpDrawable: WebpDrawable? = null
    /**
     * Wait in milliseconds before each fetch; with maxCount 9, repeated empty results take about 9
     * × 2 s = 18 s of waiting plus request time before the empty list is shown.
     */
    private val mDuration = 2000L

    // Upper bound of polling attempts for the random practice list
    val maxCount = 9L
    /**
     * Counts OK results only; GenericException results leave it unchanged, so they do not use up
     * attempts.
     */
    var requestCount = 0L

    /**
     * Created lazily on first use, either in initViews or in the Glide callback; the white
     * background hides the layout beneath it.
     */
    private val mLoadingView: StartRandomLoading by lazy {
        StartRandomLoading(this).apply {
            setBackgroundColor(Color.WHITE)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("random_preparation_speaking_drills") {
            it.putString("task_id", mTaskId)
        }
    }


    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing extra becomes an empty string, and that value is still used for fetches and
        // tracking.
        mTaskId = intent?.getStringExtra("task_id") ?: ""
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Glide.with(this)
            .load(R.drawable.lesson_finish_loading)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The animation is shown only when Glide decodes the resource as a
                    // WebpDrawable; any other type leaves the overlay without it.
                    mLoadingWebpDrawable = resource as? WebpDrawable
                    mLoadingWebpDrawable?.let {
                        WebpAnimationDuration.hookDuration(it)
                        mLoadingView.showLoading(it)
                    }
                }
            })
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Added last to the root, so the overlay is drawn above the existing content until it is
        // set to GONE.
        binding.root.addView(mLoadingView, params)
        // Backing out of the overlay closes the screen; onDestroy then removes any queued fetch.
        mLoadingView.setBackListener {
            finish()
        }
    }

    override fun observerData() {
        super.observerData()
        lifecycleScope.launch {
            // The collection runs in lifecycleScope, so it ends when the activity is destroyed.
            mReviewViewModel.practiceDetails.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // Example: if every OK result has an empty list, counts 1 to 8 call
                        // requestData, and at the ninth result (count 9) the empty list is passed
                        // to compData.
                        requestCount++
                        val speakingDrills = it.t?.SpeakingDrills
                        if (speakingDrills != null) {
                            // A non-null list is shown when it has items, or when the counter has
                            // reached maxCount; an empty one before that polls again.
                            if (speakingDrills.isNotEmpty() || requestCount >= maxCount) {
                                mLoadingSuccess = true
                                mLoadingView.stopLoading()
                                mLoadingView.visibility = View.GONE
                                // Drops any fetch still queued so that no further result arrives
                                // after the list is shown.
                                removePostDelay()
                                compData(it)
                            } else {
                                requestData()
                            }
                        } else {
                            // A null list schedules another delayed attempt while the counter is
                            // under the cap; at the cap the loading ends.
                            if (requestCount < maxCount) {
                                requestData()
                            } else {
                                // At the cap with a null list, the overlay is hidden but compData
                                // is not called and mLoadingSuccess stays false.
                                mLoadingView.stopLoading()
                                mLoadingView.visibility = View.GONE
                            }
                        }
                    }

                    ResultType.GenericException -> {
                        // Schedules another attempt with no count check here; mRunnable still
                        // skips the fetch once requestCount has reached maxCount.
                        requestData()
                    }

                    else -> {
                    }

                }
            }
        }
    }

    override fun getPreparationnTaskId(): String {
        return mTaskId
    }

    /**
     * No fetch happens directly; every attempt, including the first one routed here, waits
     * mDuration before the view model is asked.
     */
    override fun requestData() {
        postDelay()
    }

    private val mRunnable = Runnable {
        retryRequestData()
    }

    private fun retryRequestData() {
        // A queued run that fires after the cap does nothing, so the screen stays in whatever
        // state the last result left.
        if (requestCount < maxCount) {
            mReviewViewModel.getUserRandomWSList(mTaskId)
        }
    }

    override fun showOnlyStartBt(): Boolean = true

    override fun onStartClick() {
        Launch.skipLinesReviewKnowActivity(this, mTaskId)
        finish()
    }

    override fun getStartBtTitle(): String =
        resources.getString(R.string.action_continue)


    private fun postDelay() {
        // The same Runnable instance is always posted, which lets removePostDelay remove it by
        // reference.
        MainHandler.mainHandler.postDelayed(mRunnable, mDuration)
    }

    private fun removePostDelay() {
        MainHandler.removeRunnable(mRunnable)
    }

    override fun onDestroy() {
        // Stopping the animation and removing the queued runnable keeps mRunnable from calling the
        // view model after the screen is gone.
        mLoadingView.stopLoading()
        removePostDelay()
        super.onDestroy()

    }

    override fun getId(): Long? = null


    override fun getEnterType(): Int = 2
}
