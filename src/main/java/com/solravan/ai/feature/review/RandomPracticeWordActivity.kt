/*
 * Shows a full-screen loading animation while it polls the server for a random vocabulary practice
 * set for one task, then passes a successful result to compData. Polling uses one shared Runnable
 * on the main handler. requestData posts it two seconds ahead, it asks the view model for the
 * list, and the collector in observerData then schedules another round, finishes loading, or gives
 * up and shows the empty view. requestCount links these steps by limiting the number of OK rounds
 * to maxCount. The pending Runnable is removed on success and in onDestroy so no late retry runs.
 */
package com.solravan.ai.feature.review

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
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
class RandomPracticeWordActivity : Hilt_RandomPracticeWordActivity() {

    // 加载成功
    internal var mLoadingSuccess = false
    /**
     * Keeps the animation Glide delivered. It stays null when the loaded drawable is not a WebP
     * animation.
     */
    private var mLoadingWebpDrawable: WebpDrawable? = null
    /**
     * Counts OK responses only and is incremented in observerData before any check. Exceptions
     * schedule retries without changing it.
     */
    internal var requestCount = 0L
    private val mReviewViewModel: ReviewViewModel by viewModels2()

    private var mTaskId: String = ""

    /**
     * Delay in milliseconds before each scheduled request.
     */
    private val mDuration = 2000L
    /**
     * Limit on OK responses. retryRequestData and the null-list branch check it with <, while the
     * empty-list branch uses <=.
     */
    internal val maxCount = 9L

    /**
     * Created lazily and laid over the whole root in initViews. When loading ends it is hidden
     * rather than removed.
     */
    internal val mLoadingView: StartRandomLoading by lazy {
        StartRandomLoading(this).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    override fun getEnterType() = 2
    override fun getId(): Long? = null

    /**
     * One shared instance, so removePostDelay can cancel whichever retry is pending.
     */
    private val mRunnable = Runnable {
        retryRequestData()
    }

    /**
     * Runs when the delayed Runnable fires. For example, after the ninth OK response comes back
     * empty, requestCount is 9 and 9 < 9 is false, so the empty view is shown and no tenth request
     * is made.
     */
    private fun retryRequestData() {
        if (requestCount < maxCount) {
            mReviewViewModel.getUserRandomWSList(mTaskId)
        } else {
            mLoadingView.stopLoading()
            mLoadingView.isGone = true
            binding.emptyView.showEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("random_preparation_vocabulary") {
            it.putString("task_id", mTaskId)
        }
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing extra falls back to an empty task id, which is still used for requests,
        // tracking and navigation.
        mTaskId = intent?.getStringExtra("task_id") ?: ""
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Glide.with(this)
            .load(R.drawable.lesson_finish_loading)
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // as? gives null for any other drawable type, and then the loading view never
                    // receives an animation to show.
                    mLoadingWebpDrawable = resource as? WebpDrawable
                    // 调整webp动画时长
                    mLoadingWebpDrawable?.run {
                        WebpAnimationDuration.hookDuration(this)
                        mLoadingView.showLoading(this)
                    }
                }
            })

        // MATCH_PARENT on both axes makes the white loading view cover the whole layout until it
        // is hidden.
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.root.addView(mLoadingView, params)
        // Pressing back on the loading view closes the screen outright.
        mLoadingView.setBackListener {
            finish()
        }
    }

    override fun observerData() {
        super.observerData()
        lifecycleScope.launch {
            mReviewViewModel.practiceDetails.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // Counted before branching so the limit checks below include this
                        // response.
                        requestCount++
                        val vocabularyPractice = it.t?.VocabularyPractice
                        if (vocabularyPractice != null) {
                            // An empty list keeps polling while requestCount is at most maxCount.
                            // The Runnable then checks again with < and shows the empty view once
                            // the count reaches 9.
                            if (vocabularyPractice.isEmpty() && requestCount <= maxCount) {
                                requestData()
                            } else {
                                // Reached with a non-empty list. Cancelling the pending retry
                                // before compData stops it from firing after results are shown.
                                mLoadingSuccess = true
                                mLoadingView.stopLoading()
                                mLoadingView.isGone = true
                                removePostDelay()
                                compData(it)
                            }
                        } else {
                            // A missing list gives up right here at the ninth response, without
                            // waiting for one more delayed round as an empty list does.
                            if (requestCount < maxCount) {
                                requestData()
                            } else {
                                mLoadingView.stopLoading()
                                mLoadingView.isGone = true
                                binding.emptyView.showEmpty()
                            }
                        }
                    }

                    ResultType.GenericException -> {
                        // A failure schedules another round after the same delay and leaves
                        // requestCount unchanged.
                        requestData()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun getPreparationnTaskId(): String {
        return mTaskId
    }


    /**
     * Does not request at once. The Runnable fires after mDuration and applies the maxCount check
     * at that point.
     */
    override fun requestData() {
        MainHandler.mainHandler.postDelayed(mRunnable, mDuration)
    }

    override fun showOnlyStartBt(): Boolean {
        return true
    }

    /**
     * Opens the known-words review for the same task and closes this screen.
     */
    override fun onStartClick() {
        Launch.skipWordsReviewKnowActivity(this, mTaskId)
        finish()
    }

    override fun getStartBtTitle(): String {
        return getString(R.string.action_continue)
    }

    private fun postDelay() {
        MainHandler.mainHandler.postDelayed(mRunnable, mDuration)
    }

    /**
     * Drops the pending retry, if there is one. It is called on success and from onDestroy.
     */
    internal fun removePostDelay() {
        MainHandler.removeRunnable(mRunnable)
    }

    /**
     * Stopping the animation and removing the Runnable before super.onDestroy keeps a queued retry
     * from calling the view model after the screen is gone.
     */
    override fun onDestroy() {
        mLoadingView.stopLoading()
        removePostDelay()
        super.onDestroy()
    }

}
