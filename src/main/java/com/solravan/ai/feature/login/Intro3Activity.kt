/*
 * Shows the intro and login screen: a ViewPager2 of looping intro videos with a page indicator and
 * slogan text, plus buttons for guest login, account login and display language. Videos advance by
 * themselves until the first manual drag; after that, the current page loops instead. Page changes
 * and lifecycle callbacks keep only the visible page playing. Guest login results come from
 * loginViewModel, and a LoginEvent posted on LiveDataBus closes the screen.
 */
package com.solravan.ai.feature.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.ui.BaseLoginActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.web.WebViewActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.ActivityIntro3Binding
import com.solravan.ai.feature.about.DisplayLanguageActivity
import com.solravan.ai.widget.BgDrawable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class Intro3Activity : Hilt_Intro3Activity<ActivityIntro3Binding>() {

    companion object {
        private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID"
        const val TAG = "Intro3Activity"
        /**
         * Starts this screen from any Context; the NEW_TASK flag is added only for a non-Activity
         * context, because Android requires it when starting an activity outside an activity task.
         */
        fun start(context: Context) {
            val intent = Intent(context, Intro3Activity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        // Passes loginViewModel to the base class as the only view model this screen uses.
        return arrayListOf(loginViewModel)
    }

    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var loginLiveDataBusObserve: LiveDataBusObserve<LoginEvent>? = null

    /**
     * Built lazily so that binding and mVideoList exist when the binder callbacks first run.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                VideoItem::class.java,
                VideoItemBinder({
                    // Advances to the next page until the user swipes manually
                    val index = mVideoList.indexOf(it)
                    // Stops once the screen is destroyed or once the user has dragged (mUserMove),
                    // so manual browsing is never overridden.
                    if (!isUIDestroyed() && !mUserMove) {
                        if (index > -1) {
                            // Only the item on the visible page may advance, so callbacks from the
                            // offscreen pages that are kept bound are ignored.
                            if (index == binding.viewPager2.currentItem) {
                                var newPage = index + 1
                                // Wraps around: with three videos, the callback for index 2
                                // computes newPage 3, which is past the last index 2, so paging
                                // returns to 0.
                                if (newPage > mVideoList.size - 1) {
                                    newPage = 0
                                }
                                // Skips the jump while a fake drag is in progress, which avoids
                                // changing the page in the middle of that drag.
                                if (!binding.viewPager2.isFakeDragging) {
                                    binding.viewPager2.setCurrentItem(newPage, false)
                                }
                            }
                        }
                    }
                },
                    {
                        // Reports whether the item is the page currently shown; an item not in the
                        // list gives -1 and never matches.
                        mVideoList.indexOf(it) == binding.viewPager2.currentItem
                    })
            )
        }
    }
    /**
     * The list that mAdapter shows, filled later on the main thread.
     */
    private val mVideoList = arrayListOf<VideoItem>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user who already has a token or a saved intro step skips this screen, so it finishes
        // right away.
        if (!CacheManager.getToken().isNullOrEmpty() || CacheManager.getIntroStep() != null) {
            finish()
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Tracker.track("Login_Page")
        CacheManager.getDisplayLanguage()?.let {
            binding.switchDisplayLangTv.text = it.abbr
        }
        binding.switchDisplayLangTv.setOnClickListener {
            DisplayLanguageActivity.start(this)
        }
        binding.startNow.setOnClickListener {
            // FastDoubleClickUtils filters repeated taps, so only one anonymous login request is
            // sent.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("Login_with_No_account")
            loginViewModel.anonymousLogin(CacheManager.getAnonymousId())
        }
        binding.loginIn.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("Login_with_account")
            showLoginDialog(LoginActivity.EXTRA_FORM_SPLASH)
        }
        val sourceStr = resources.getString(
            R.string._and_,
            resources.getString(R.string.privacy_policy),
            resources.getString(R.string.terms_conditions)
        )
        // 设置ssb内容
        val spannableString = SpannableString(sourceStr)

        // The span starts at the first occurrence of the privacy label in the combined string and
        // ends after it, with the end exclusive; for example, a label at 10 with length 14 covers
        // characters 10 to 23.
        val startIndex = sourceStr.indexOf(resources.getString(R.string.privacy_policy))
        val endIndex =
            sourceStr.indexOf(resources.getString(R.string.privacy_policy)) + resources.getString(R.string.privacy_policy).length

        // 设置可点击文本
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.d(TAG, "ClickableSpan onClick")
                WebViewActivity.start(
                    this@Intro3Activity,
                    "https://www.app.example/privacy.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colors the link and removes the default underline that ClickableSpan applies.
                ds.color = resources.getColor(R.color._3478f6)
                ds.isUnderlineText = false
            }
        },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The same first-occurrence calculation as above, for the terms label.
        val startIndex2 = sourceStr.indexOf(resources.getString(R.string.terms_conditions))
        val endIndex2 = sourceStr.indexOf(resources.getString(R.string.terms_conditions)) +
                resources.getString(R.string.terms_conditions).length
        // 设置可点击文本
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.d(TAG, "ClickableSpan onClick")
                WebViewActivity.start(this@Intro3Activity, "https://www.app.example/terms.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color._3478f6)
                ds.isUnderlineText = false
            }
        },
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.privacyTv.setText(
            spannableString,
            TextView.BufferType.SPANNABLE
        )
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan handlers.
        binding.privacyTv.movementMethod = LinkMovementMethod.getInstance() // 必须设置这行代码，否则没有效果

        // The callback is registered before the adapter is attached, so it also receives the first
        // selection of page 0.
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCb)
        // The adapter holds this same list object, so the later addAll becomes visible after
        // notifyDataSetChanged.
        mAdapter.items = mVideoList
        // A limit of 3 keeps neighbouring pages bound, so their media items stay ready between
        // swipes.
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.adapter = mAdapter

        lifecycleScope.launch {
            // The item list is built off the main thread; the code after withContext runs back on
            // the lifecycleScope dispatcher, which is where the views are touched.
            val result = withContext(Dispatchers.IO) {
                arrayListOf(
                    VideoItem(
                        "intro1.mp4",
                        bgDrawable = BgDrawable(
                            colorArr = intArrayOf(
                                0x00091A3A.toInt(),
                                0x4D091A3A.toInt(),
                                0xFF091A3A.toInt(),
                                0xFF091A3A.toInt(),
                            ),
                            colorPosArr = floatArrayOf(
                                0.0f,
                                0.3f,
                                0.642f,
                                1f
                            )
                        )
                    ),
                    VideoItem(
                        "intro2.mp4",
                        bgDrawable = BgDrawable(
                            colorArr = intArrayOf(
                                0x00091A3A.toInt(),
                                0x00091A3A.toInt(),
                                0xCC091A3A.toInt(),
                                0xFF091A3A.toInt(),
                                0xFF091A3A.toInt(),
                            ),
                            colorPosArr = floatArrayOf(
                                0.0f,
                                0.48f,
                                0.55f,
                                0.62f,
                                1f
                            )
                        )
                    ),
                    VideoItem(
                        "intro3.mp4",
                        bgDrawable = BgDrawable(
                            colorArr = intArrayOf(
                                0x00091A3A.toInt(),
                                0x00091A3A.toInt(),
                                0xCC091A3A.toInt(),
                                0xFF091A3A.toInt(),
                                0xFF091A3A.toInt(),
                            ),
                            colorPosArr = floatArrayOf(
                                0.0f,
                                0.48f,
                                0.55f,
                                0.62f,
                                1f
                            )
                        )
                    )
                )

            }
            mVideoList.addAll(result)
            // The indicator count follows the list size, three here, and onPageSelected later
            // moves its selection.
            binding.indicator.setIndicatorCount(mVideoList.size)
            mAdapter.notifyDataSetChanged()
        }

    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            loginViewModel.anonymousLogin
                .collect {
                    // Only an OK result that carries a payload logs the user in, with the
                    // guest-from-splash source; every other result type is ignored here.
                    when (it.type) {
                        ResultType.OK -> {
                            it.t?.let {
                                onLoginSucc(it.user, LoginActivity.EXTRA_FORM_SPLASH_GUEST)
                            }
                        }

                        else -> {

                        }
                    }
                }
        }
        // The observer is kept in a field because observerNonStickyForever takes no lifecycle
        // owner, so onDestroy must remove it by hand.
        loginLiveDataBusObserve = LiveDataBus.getLiveData(LoginEvent::class.java)
            .observerNonStickyForever {
                // Any LoginEvent closes the intro screen, whichever screen performed the login.
                finish()
            }
    }

    /**
     * Becomes true on the first manual drag and is never reset, so automatic advancing stops for
     * the rest of this activity's life.
     */
    private var mUserMove: Boolean = false
    private val onPageChangeCb = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicator.setSelectedItem(position)
            // Slogan texts are picked by page; every position from 2 upward shows the third set.
            when (position) {
                0 -> {
                    binding.sloganTv.text = resources.getString(R.string.intro_title_1)
                    binding.sloganSubTv.text = resources.getString(R.string.intro_sub_1)
                }

                1 -> {
                    binding.sloganTv.text = resources.getString(R.string.intro_title_2)
                    binding.sloganSubTv.text = resources.getString(R.string.intro_sub_2)
                }

                else -> {
                    binding.sloganTv.text = resources.getString(R.string.intro_title_3)
                    binding.sloganSubTv.text = resources.getString(R.string.intro_sub_3)
                }
            }
            // The first selection is skipped, which leaves playback alone at that point; each
            // later selection plays the selected page's media and pauses every other page.
            if (!mIsFirstTime) {
                mVideoList.forEachIndexed { index, it ->
                if (index == position) {
                        mVideoList[position].playMedia(position = index)
                    } else {
                        mVideoList[index].pauseMedia(position = index)
                    }
                }
            } else {
                mIsFirstTime = false
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // This block runs only on the first drag, switching every item from advancing to
                // looping.
                if (!mUserMove) {
                    mUserMove = true
                    try {
                        mVideoList.forEachIndexed { index, item ->
                            item.isLooper = true
                            if (index == binding.viewPager2.currentItem) {
                                // Only the page current at the time of the drag loops its player;
                                // the other players get looping turned off.
                                item.mediaPlayer.isLooping = true
                            } else {
                                item.mediaPlayer.isLooping = false
                            }
                        }
                    } catch (e: Exception) {
                        // A failure here is sent to Crashlytics instead of crashing the drag
                        // gesture.
                        FirebaseCrashlytics.getInstance().recordException(Exception("onPageScrollStateChanged==error", e))
                    }
                }
            }
            super.onPageScrollStateChanged(state)
        }
    }

    private var mIsFirstTime = true

    override fun finish() {
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses every item, not only the visible one, so nothing keeps playing while the
            // activity is in the background.
            mVideoList.forEachIndexed { index, item ->
                mVideoList[index].pauseMedia(position = index)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("onPause--error--", e))
        }
    }

    private var firstTime = true

    override fun onResume() {
        super.onResume()
        // The first onResume after creation is skipped; later resumes restart only the current
        // page and pause the rest.
        if (!firstTime) {
            try {
                val mCurrItem = binding.viewPager2.currentItem
                mVideoList.forEachIndexed { index, item ->
                    if (index == mCurrItem) {
                        mVideoList[mCurrItem].playMedia(position = index)
                    } else {
                        mVideoList[index].pauseMedia(position = index)
                    }
                }
            } catch (e: kotlin.Exception) {
                // Errors are recorded in Crashlytics so a resume never crashes the screen.
                FirebaseCrashlytics.getInstance().recordException(Exception("onResume--error--", e))
            }
        }
        firstTime = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the bus observer registered in observeLiveData; without this, the observer would
        // outlive the activity.
        loginLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(LoginEvent::class.java).removeObserver(it)
        }
        // Releases each item's media resources once the screen is destroyed.
        mVideoList.forEach {
            it.release()
        }
    }
}
