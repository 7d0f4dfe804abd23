/*
 * Runs the screen shown after a daily lesson, role play or custom tutor talk ends: the user may
 * rate it with one to five stars and feedback tags, then the chat is uploaded and the review
 * screen opens. The start methods pack ids, titles, the date and flags into the Intent.
 * initVariables copies them into ChatViewModel, whose mode checks choose which id set every later
 * call uses. Control passes through a chain of flows: a successful rating or Skip shows the
 * loading overlay, the messages go to getAdvice, the advice result triggers the history upload,
 * and its result opens the review and finishes. Role play and custom tutor messages come from the
 * static mHistoryMessageList, which callers set before starting and onDestroy clears.
 */
package com.solravan.ai.feature.lesson

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AdviceReq
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityLessonFinishBinding
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.streak.StreakViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Rating and upload screen. The header WebP animations and the keyboard resize run alongside the
 * upload chain and do not gate it.
 */
@AndroidEntryPoint
class LessonFinishActivity : Hilt_LessonFinishActivity<ActivityLessonFinishBinding>() {
    companion object {
        const val TAG = "LessonFinishActivity"

        /**
         * Messages for role play and custom tutor sessions, read by startUploadData and
         * uploadUdlmHistoryMessage; streak lessons do not use it. It lives on the companion, so it
         * outlives any instance: it must be set before start and is nulled in onDestroy.
         */
        @JvmStatic
        var mHistoryMessageList: List<ChatMessage>? = null

        /**
         * Opens the screen for a daily streak lesson. Keys of the other modes are left unset and
         * fall back to -1 or empty in initVariables; a clientTalkTime of -1 means no client time
         * is sent.
         */
        fun start(
            context: Context, lessonId: Int, streakId: Long, dailyLessonTitle: String,
            year: Int, month: Int, day: Int, chatType: Int, isTrial: Boolean = false, clientTalkTime: Int = -1,
            tryAgain: Boolean = false
        ) {
            val intent = Intent(context, LessonFinishActivity::class.java)
            intent.putExtra("daily_lesson_id", lessonId)
            intent.putExtra("streak_lesson_id", streakId)
            intent.putExtra("daily_lesson_title", dailyLessonTitle)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            intent.putExtra("chat_type", chatType)
            intent.putExtra("is_trial_type", isTrial)
            intent.putExtra("streak_try_again", tryAgain)
            intent.putExtra("client_talk_time", clientTalkTime)
            context.startActivity(intent)
        }

        /**
         * Opens the screen for a role play. It puts no chat_type or is_trial_type, so
         * initVariables reads -1 and false for them. The messages must already be in
         * mHistoryMessageList.
         */
        fun startRolePlayFinish(
            context: Context, rolePlayID: Int,
            rolePlayUdlmdid: Long, rolePlayTitle: String,
            year: Int, month: Int, day: Int, rolePlayTip: String,
            clientTalkTime: Int = -1,
            tryAgain: Boolean = false,
            isCreate: Boolean = false
        ) {
            val intent = Intent(context, LessonFinishActivity::class.java)
            intent.putExtra("role_play_id", rolePlayID)
            intent.putExtra("role_play_udlmdid", rolePlayUdlmdid)
            intent.putExtra("role_play_title", rolePlayTitle)
            intent.putExtra("role_play_title_tip", rolePlayTip)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            intent.putExtra("streak_try_again", tryAgain)
            intent.putExtra("is_trial_create", isCreate)
            intent.putExtra("client_talk_time", clientTalkTime)
            context.startActivity(intent)
        }

        /**
         * Opens the screen for a custom tutor talk. The optional overview list travels as a
         * parcelable list and is passed on to the review screen. Messages come from
         * mHistoryMessageList, as for role play.
         */
        fun startCustomTutorPlayFinish(
            context: Context,
            customTutorUclid: Long,
            customTutorUdlmdid: Long,
            customTutorTitle: String,
            year: Int,
            month: Int,
            day: Int,
            chatType: Int,
            tryAgain: Boolean = false,
            isCreate: Boolean = false, clientTalkTime: Int = -1,
            overViewItem: ArrayList<OverViewItem>? = null
        ) {
            val intent = Intent(context, LessonFinishActivity::class.java)
            intent.putExtra("extra_custom_tutor_talk_uclId", customTutorUclid)
            intent.putExtra("extra_custom_tutor_talk_udlmdid", customTutorUdlmdid)
            intent.putExtra("extra_custom_tutor_talk_title", customTutorTitle)
            intent.putParcelableArrayListExtra("extra_custom_tutor_talk_over_view", overViewItem)
            intent.putExtra("chat_type", chatType)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            intent.putExtra("is_trial_create", isCreate)
            intent.putExtra("streak_try_again", tryAgain)
            intent.putExtra("client_talk_time", clientTalkTime)
            context.startActivity(intent)
        }
    }

    private val mStreakViewModel by viewModels2<StreakViewModel>()
    private val chatViewModel by viewModels2<ChatViewModel>()


    /**
     * Overview items from the intent; null when the extra is absent.
     */
    private var customTutorOverView: ArrayList<OverViewItem>? = null
    /**
     * Set 300 ms after the first global layout; startAllAnimation does nothing until it is true.
     */
    private var isViewReadly: Boolean = false

    /**
     * The header and loading drawables are stored only when Glide returns a WebpDrawable and stay
     * null otherwise.
     */
    private var mHeaderBottomWebpDrawable: WebpDrawable? = null
    private var mHeaderWebpDrawable: WebpDrawable? = null
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    private var mLoadingWebpDrawable: WebpDrawable? = null
    /**
     * Last non-null list delivered by chatMessagesLiveData; the history upload for streak lessons
     * uses it.
     */
    private var mMessageList: List<ChatMessage>? = null
    /**
     * 0 until a star is tapped, then 1 to 5; uploadRate sends it as it is.
     */
    private var mSelectedStar = 0
    /**
     * Each tag group is inflated once and kept, so switching between star groups restores earlier
     * tag selections.
     */
    private var mStar4TagList: MutableList<View> = ArrayList()
    private var mStar1TagList: MutableList<View> = ArrayList()
    /**
     * Views now attached to flowLayout: either empty or the full contents of one of the two
     * caches.
     */
    private var mShowTagList: MutableList<View> = ArrayList()
    /**
     * -1 ids and empty titles mean the extra was not supplied.
     */
    private var dailyLessonId = -1
    private var streakId: Long = -1
    private var dailyLessonTitle = ""
    private var rolePlayID = -1
    private var rolePlayUdlmdid: Long = -1
    private var rolePlayTitle = ""
    private var rolePlayTip = ""
    private var customTutorTalkID: Long = -1
    private var customTutorUdlmdid: Long = -1
    private var customTutorTalkTitle: String = ""
    /**
     * -1 when not supplied; only positive values are sent with the advice request.
     */
    private var mClientTalkTime = -1


    private var year: Int = -1
    private var month: Int = -1
    private var day: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initVariables(bundle: Bundle?, isNewIntent: Boolean): Boolean {
        val c =
            Calendar.getInstance()
        val currentYear = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so +1 gives the calendar month: in March MONTH is 2 and
        // currentMonth is 3. The date extras default to today.
        val currentMonth = c.get(Calendar.MONTH) + 1
        val currentDay = c.get(Calendar.DAY_OF_MONTH)
        // Every mode's extras are read unconditionally; those the chosen start method did not put
        // keep their -1 or empty defaults.
        dailyLessonId = intent.getIntExtra("daily_lesson_id", -1)
        streakId = intent.getLongExtra("streak_lesson_id", -1)
        dailyLessonTitle = intent.getStringExtra("daily_lesson_title") ?: ""

        chatViewModel.year = intent.getIntExtra("year", currentYear)
        chatViewModel.month = intent.getIntExtra("month", currentMonth)
        chatViewModel.day = intent.getIntExtra("day", currentDay)

        rolePlayID = intent.getIntExtra("role_play_id", -1)
        rolePlayUdlmdid = intent.getLongExtra("role_play_udlmdid", -1L)
        rolePlayTitle = intent.getStringExtra("role_play_title") ?: ""
        rolePlayTip = intent.getStringExtra("role_play_title_tip") ?: ""

        customTutorTalkID = intent.getLongExtra("extra_custom_tutor_talk_uclId", -1L)
        customTutorUdlmdid = intent.getLongExtra("extra_custom_tutor_talk_udlmdid", -1L)
        customTutorTalkTitle = intent.getStringExtra("extra_custom_tutor_talk_title") ?: ""

        // Android 13 (TIRAMISU) adds the typed overload; older versions use the untyped one.
        customTutorOverView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                "extra_custom_tutor_talk_over_view",
                OverViewItem::class.java
            )
        } else {
            intent.getParcelableArrayListExtra("extra_custom_tutor_talk_over_view")
        }

        // chatViewModel holds the session state that its mode checks and upload calls in this
        // class read later.
        chatViewModel.mTryAgain = intent.getBooleanExtra("streak_try_again", false)
        chatViewModel.mIsCreate = intent.getBooleanExtra("is_trial_create", false)
        chatViewModel.chatAType = intent.getIntExtra("chat_type", -1)
        chatViewModel.dailyLessonId = dailyLessonId
        chatViewModel.streakLessonId = streakId
        chatViewModel.isTrial = intent.getBooleanExtra("is_trial_type", false)
        mClientTalkTime = intent.getIntExtra("client_talk_time", -1)
        chatViewModel.rolePlayId = rolePlayID
        chatViewModel.rolePlayUdlmdId = rolePlayUdlmdid
        chatViewModel.mIsPostDailyLessonTodayEvent = true

        chatViewModel.uclId = customTutorTalkID
        chatViewModel.customTutorTalkUdlmdId = customTutorUdlmdid
        chatViewModel.customTutorTalkTitle = customTutorTalkTitle
        chatViewModel.customTutorTalkOverViewList = customTutorOverView
        return super.initVariables(bundle, isNewIntent)
    }


    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Tapping star n selects stars 1 to n. Stars one to three share the low-rating title and
        // tag group; stars four and five share the other.
        binding.imgStar1.setOnClickListener {
            binding.imgStar1.isSelected = true
            binding.imgStar2.isSelected = false
            binding.imgStar3.isSelected = false
            binding.imgStar4.isSelected = false
            binding.imgStar5.isSelected = false
            binding.topSubTitle.visibility = View.GONE
            binding.actionContinue.visibility = View.VISIBLE
            binding.topTitle.text = resources.getString(R.string.lesson_finish_star_one)
            binding.actionContinue.visibility = View.VISIBLE
            mSelectedStar = 1
            showStar1Tag()
        }
        binding.imgStar2.setOnClickListener {
            binding.imgStar1.isSelected = true
            binding.imgStar2.isSelected = true
            binding.imgStar3.isSelected = false
            binding.imgStar4.isSelected = false
            binding.imgStar5.isSelected = false
            binding.topSubTitle.visibility = View.GONE
            binding.actionContinue.visibility = View.VISIBLE
            binding.topTitle.text = resources.getString(R.string.lesson_finish_star_one)
            binding.actionContinue.visibility = View.VISIBLE
            mSelectedStar = 2
            showStar1Tag()
        }
        binding.imgStar3.setOnClickListener {
            binding.imgStar1.isSelected = true
            binding.imgStar2.isSelected = true
            binding.imgStar3.isSelected = true
            binding.imgStar4.isSelected = false
            binding.imgStar5.isSelected = false
            binding.topSubTitle.visibility = View.GONE
            binding.actionContinue.visibility = View.VISIBLE
            binding.topTitle.text = resources.getString(R.string.lesson_finish_star_one)
            binding.actionContinue.visibility = View.VISIBLE
            mSelectedStar = 3
            showStar1Tag()
        }
        // From four stars on, the title and the tag group switch to the high-rating set.
        binding.imgStar4.setOnClickListener {
            binding.imgStar1.isSelected = true
            binding.imgStar2.isSelected = true
            binding.imgStar3.isSelected = true
            binding.imgStar4.isSelected = true
            binding.imgStar5.isSelected = false
            binding.topSubTitle.visibility = View.GONE
            binding.actionContinue.visibility = View.VISIBLE
            binding.topTitle.text = resources.getString(R.string.lesson_finish_star_four_title)
            binding.actionContinue.visibility = View.VISIBLE
            mSelectedStar = 4
            showStar4Tag()
        }
        binding.imgStar5.setOnClickListener {
            binding.imgStar1.isSelected = true
            binding.imgStar2.isSelected = true
            binding.imgStar3.isSelected = true
            binding.imgStar4.isSelected = true
            binding.imgStar5.isSelected = true
            binding.topSubTitle.visibility = View.GONE
            binding.actionContinue.visibility = View.VISIBLE
            binding.topTitle.text = resources.getString(R.string.lesson_finish_star_four_title)
            binding.actionContinue.visibility = View.VISIBLE
            mSelectedStar = 5
            showStar4Tag()
        }
        // Skipping sends no rating and goes straight to the upload. The double-click guard stops a
        // second overlay and upload from starting.
        binding.skipTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyBoard(binding.etInput)
            showLessonFinishView()
        }

        // Sends the rating; the page moves on only when userRate comes back OK.
        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyBoard(binding.etInput)
            uploadRate()
        }

        initAnimation()
        lifecycleScope.launch {
            // Only OK advances. On a failure the rating view stays, so the user can press Continue
            // again or Skip.
            mStreakViewModel.userRate.collect { result ->
                when (result.type) {
                    ResultType.IOException, ResultType.Exception -> {}
                    ResultType.Init -> {}
                    ResultType.OK -> {
                        showLessonFinishView()
                    }

                    ResultType.GenericException -> {}
                }
            }
        }

        lifecycleScope.launch {
            // OK passes the server relevance on, using 0 when the body is null. GenericException
            // still uploads with relevance 0 so the review is reached. IOException and Exception
            // leave the loading overlay up with no further step.
            mStreakViewModel.advice.collect { result ->
                when (result.type) {
                    ResultType.IOException, ResultType.Exception -> {
                    }
                    ResultType.Init -> {
                    }
                    ResultType.OK -> {
                        CacheManager.setRankingUpStatus(result.t?.rankingUp ?: false)
                        uploadUdlmHistoryMessage(result.t?.relevance ?: 0)
                    }

                    ResultType.GenericException -> {
                        uploadUdlmHistoryMessage(0)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Any state other than Init ends the page, including GenericException.
            // The first emission after the history upload starts therefore opens the review and
            // finishes this activity.
            chatViewModel.udlmHistory.collect { result ->
                when (result.type) {
                    ResultType.Init -> {}
                    else -> skipToReview()
                }
            }
        }

        monitorKeyboard()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Each non-null list is stored for the later history upload and sent for advice; null
        // lists are ignored.
        chatViewModel.chatMessagesLiveData.observerNonSticky(this) { messageList: List<ChatMessage>? ->
            if (messageList != null) {
                mMessageList = messageList
                uploadChatHistoryMessage(messageList)
            }
        }
    }

    /**
     * Loads three WebP resources through Glide and registers a one-shot layout listener.
     * startAllAnimation is tried from both header callbacks and again from the layout timer; it
     * starts playback only when its own checks pass.
     */
    private fun initAnimation() {
        // The small header is put on topImg as soon as it loads. A non-WebP result is stored as
        // null, which makes startAllAnimation return early.
        Glide.with(this).load(R.drawable.lesson_finish_header).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    //判断资源是否是Webp格式
                    if (resource is WebpDrawable) {
                        // 设置只播放一次
                        WebpAnimationDuration.hookDuration(resource)
                        resource.setLoopCount(1)
                        binding.topImg.setImageDrawable(resource)
                        startAllAnimation()
                    }
                    mHeaderWebpDrawable = if (resource is WebpDrawable) resource else null
                }
            })
        Glide.with(this).load(R.drawable.lesson_finish_header_big).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (resource is WebpDrawable) {
                        WebpAnimationDuration.hookDuration(resource)
                        startAllAnimation()
                    }
                    mHeaderBottomWebpDrawable = if (resource is WebpDrawable) resource else null
                }
            })
        // The loading drawable is only stored here; showLessonFinishView plays it.
        Glide.with(this).load(R.drawable.lesson_finish_loading).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (resource is WebpDrawable) {
                        WebpAnimationDuration.hookDuration(resource)
                    }
                    mLoadingWebpDrawable = if (resource is WebpDrawable) resource else null
                }
            })
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            layoutCallBack()
        }
    }

    /**
     * The listener removes itself after the first layout pass, so later layouts post no further
     * timers.
     */
    private fun layoutCallBack() {
        binding.root.postDelayed({
            isViewReadly = true
            startAllAnimation()
        }, 300)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Plays both headers once and vibrates, but only when both header drawables are stored and
     * isViewReadly is true; otherwise it returns without effect. Each call that passes restarts
     * both drawables and vibrates again.
     */
    @SuppressLint("WrongConstant")
    private  fun startAllAnimation() {
        if (mHeaderWebpDrawable == null) {
            return
        }
        val header2 = mHeaderBottomWebpDrawable
        if (header2 != null) {
            if (isViewReadly) {
                header2.setLoopCount(1)
                binding.animationImg.setImageDrawable(header2)
                header2.start()
                val header1 = mHeaderWebpDrawable
                if (header1 != null) {
                    header1.setLoopCount(1)
                    binding.topImg.setImageDrawable(header1)
                    header1.start()
                }
                startVibrator(this)
            }
        }
    }

    /**
     * If the low-rating tags are already attached (same first view), nothing changes. Otherwise
     * the shown group is detached first, because a view can be added to flowLayout only while it
     * has no parent. Cached views are reattached with their selection intact, and the input box
     * follows the last tag's state. On first use the tags are inflated from
     * lesson_finish_star1_tag.
     */
    private fun showStar1Tag() {
        binding.evaluateLl.visibility = View.VISIBLE
        if (mShowTagList.isNotEmpty()) {
            if (mStar1TagList.isNotEmpty() && mStar1TagList[0] == mShowTagList[0]) {
                return
            }
            removeShowTagView()
        }
        if (mStar1TagList.isNotEmpty()) {
            for (view in mStar1TagList) {
                binding.flowLayout.addView(view)
                mShowTagList.add(view)
            }
            // The cache is non-empty here, so the last index exists.
            showInputEdit(mShowTagList[mShowTagList.size - 1].isSelected)
            return
        }
        val labelList: Array<out String> = resources.getStringArray(R.array.lesson_finish_star1_tag)
        // Only the last tag in the array toggles the free-text input, both here and when cached
        // views are shown again. Each tag is inflated against flowLayout without attaching, so it
        // gets the parent's layout params, and is added explicitly.
        labelList.forEachIndexed { index, s ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_lesson_finish_tag, binding.flowLayout, false) as AppCompatTextView
            view.text = s
            mStar1TagList.add(view)
            mShowTagList.add(view)
            view.setOnClickListener {
                view.isSelected = !view.isSelected
                if (index == labelList.size - 1) {
                    showInputEdit(view.isSelected)
                }
            }
            binding.flowLayout.addView(view)
        }
    }

    /**
     * Works like showStar1Tag for the four- and five-star group, using lesson_finish_star4_tag and
     * mStar4TagList.
     */
    private fun showStar4Tag() {
        binding.evaluateLl.visibility = View.VISIBLE
        if (mShowTagList.isNotEmpty()) {
            if (mStar4TagList.isNotEmpty() && mStar4TagList[0] == mShowTagList[0]) {
                return
            }
            removeShowTagView()
        }
        if (mStar4TagList.isNotEmpty()) {
            for (view in mStar4TagList) {
                binding.flowLayout.addView(view)
                mShowTagList.add(view)
            }
            showInputEdit(mShowTagList[mShowTagList.size - 1].isSelected)
            return
        }
        val labelList: Array<out String> = resources.getStringArray(R.array.lesson_finish_star4_tag)
        labelList.forEachIndexed { index, s ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_lesson_finish_tag, binding.flowLayout, false) as AppCompatTextView
            view.text = s
            mStar4TagList.add(view)
            mShowTagList.add(view)
            view.setOnClickListener {
                view.isSelected = !view.isSelected
                if (index == labelList.size - 1) {
                    showInputEdit(view.isSelected)
                }
            }
            binding.flowLayout.addView(view)
        }
    }

    /**
     * Detaches every shown tag but keeps the cached views and their selection.
     */
    private fun removeShowTagView() {
        for (view in mShowTagList) {
            binding.flowLayout.removeView(view)
        }
        mShowTagList.clear()
    }

    /**
     * Shows the input and opens the keyboard, or hides both.
     */
    private fun showInputEdit(show: Boolean) {
        binding.etInput.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            KeyboardUtils.showKeyboard(binding.etInput)
        } else {
            KeyboardUtils.hideKeyBoard(binding.etInput)
        }
    }

    /**
     * Final step of the chain: opens LessonReviewActivity with the id set of the current mode,
     * then hides the overlay and finishes. If no mode check matches, the activity still finishes
     * without opening a review.
     */
    internal fun skipToReview() {

        if (chatViewModel.isTrial) {
            Tracker.track("First_Lesson_result")
        }

        if (chatViewModel.isStreakLesson()) {
            LessonReviewActivity.start(
                this,
                dailyLessonId,
                streakId,
                dailyLessonTitle,
                LessonReviewActivity.EXTRA_FROM_LESSON_FINISH,
                chatViewModel.chatType,
                null,
                chatViewModel.mTryAgain,
                chatViewModel.mIsCreate
            )
        } else if (chatViewModel.isRolePlay()) {
            LessonReviewActivity.start(
                this,
                rolePlayID,
                rolePlayUdlmdid,
                rolePlayTitle,
                LessonReviewActivity.EXTRA_FROM_LESSON_FINISH,
                chatViewModel.chatType,
                rolePlayTip,
                chatViewModel.mTryAgain,
                chatViewModel.mIsCreate
            )
        } else if (chatViewModel.isCustomTutorTalk()) {
            LessonReviewActivity.start(
                this, customTutorTalkID.toInt(),
                customTutorUdlmdid, customTutorTalkTitle, LessonReviewActivity.EXTRA_FROM_LESSON_FINISH,
                chatViewModel.chatType, null, chatViewModel.mTryAgain, chatViewModel.mIsCreate,
                chatViewModel.customTutorTalkOverViewList
            )
        }
        hiddLessonFinishView()
        finish()
    }

    /**
     * Collects the text of every selected tag, plus the free-text input when it is visible and
     * non-empty; with no tags shown the list stays empty. Example: tags A and C selected and
     * visible input text T give [A, C, T]. If no mode check matches, nothing is sent and the page
     * never advances through userRate.
     */
    private fun uploadRate() {
        val labelList: MutableList<String> = mutableListOf()
        if (mShowTagList.isNotEmpty()) {
            mShowTagList.forEach {
                if (it.isSelected) {
                    val textView = it as? AppCompatTextView
                    textView?.let { labelList.add (textView.text.toString()) }
                }
            }
            if (binding.etInput.visibility == View.VISIBLE && binding.etInput.getContent().isNotEmpty()) {
                labelList.add (binding.etInput.getContent())
            }
        }
        if (chatViewModel.isStreakLesson()) {
            mStreakViewModel.setUserRate(dailyLessonId, streakId, mSelectedStar, labelList)
        } else if (chatViewModel.isRolePlay()) {
            mStreakViewModel.setUserRate(rolePlayID, rolePlayUdlmdid, mSelectedStar, labelList)
        } else if (chatViewModel.isCustomTutorTalk()) {
            mStreakViewModel.setUserRate(
                customTutorTalkID.toInt(),
                customTutorUdlmdid,
                mSelectedStar,
                labelList
            )
        }
    }

    /**
     * Converts every message to HistoryMsg and asks for advice. The date comes from the device
     * clock at call time, not from the intent date. Without selected roles in CacheManager the
     * method returns and makes no advice request, so the chain stops here.
     */
    private fun uploadChatHistoryMessage(list: List<ChatMessage>) {
        val historyMsgs: ArrayList<HistoryMsg> =
            ArrayList()
        list.forEach { msg: ChatMessage ->
            historyMsgs.add(msg.createHistoryMsg())
        }
        val c =
            Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DAY_OF_MONTH]
        if (year < 1 || month < 1 || day < 1) return
        val roles = CacheManager.getSelectedRoles() ?: return

        // Mode-specific fields are null outside their mode: dailyLessonId only for streak lessons,
        // the session record id from whichever mode matches, and rolePlayID or customTutorTalkID
        // only in their own modes. A client talk time of -1 or 0 becomes null.
        mStreakViewModel.getAdvice(
            AdviceReq(
                roles.id,
                historyMsgs,
                if (chatViewModel.isStreakLesson()) dailyLessonId else null,
                if (chatViewModel.isStreakLesson()) streakId else if (chatViewModel.isRolePlay()) rolePlayUdlmdid else if (chatViewModel.isCustomTutorTalk()) customTutorUdlmdid else null,
                year,
                month,
                day,
                if (chatViewModel.isRolePlay()) rolePlayID else null,
                if (chatViewModel.isCustomTutorTalk()) customTutorTalkID else null,
                if (mClientTalkTime > 0) mClientTalkTime else null,
                chatViewModel.getLocalTimeZone()
            )
        )
    }

    /**
     * relevance comes from the advice response, or is 0 after a generic failure or an empty body.
     * Role play and custom tutor talks upload the static list. Streak lessons upload what
     * chatMessagesLiveData delivered, which is null until a list arrives.
     */
    internal fun uploadUdlmHistoryMessage(relevance: Int) {
        if (chatViewModel.isRolePlay() || chatViewModel.isCustomTutorTalk()) {
            chatViewModel.uploadLocalUdlmHistoryMessage(mHistoryMessageList, relevance)
        } else {
            chatViewModel.uploadLocalUdlmHistoryMessage(mMessageList, relevance)
        }
    }

    /**
     * 监听键盘处理
     */
    private fun monitorKeyboard() {
        // The observer is kept so that onDestroy can dismiss it.
        mKeyboardHeightObserver =
            KeyboardHeightObserver(this)
                .init()
                .setHeightListener(object : KeyboardHeightObserver.HeightListener {

                    // Shrinks the root to the space above the keyboard: heightMax 2200 and
                    // keyboardHeight 900 give a root 1300 px high. requestLayout is needed because
                    // editing layoutParams in place does not lay the view out again.
                    override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                        binding.root.layoutParams.height = heightMax - keyboardHeight
                        binding.root.requestLayout()
                    }

                    override fun onKeyboardHide() {
                        binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.root.requestLayout()
                    }
                })
    }

    /**
     * Entered from Skip or from a successful rating. Shows the overlay, plays the loading
     * animation only if it has loaded, then starts the upload chain.
     */
    internal  fun showLessonFinishView() {
        binding.lessonFinish.visibility = View.VISIBLE
        mLoadingWebpDrawable?.let {
            binding.lessonFinish.showAnimation(it)
        }
        startUploadData()
    }

    /**
     * Stops the looping loading drawable before the activity finishes.
     */
    private fun hiddLessonFinishView() {
        binding.lessonFinish.hiddenAnimation()
        mLoadingWebpDrawable?.stop()
    }

    /**
     * For streak lessons the advice request starts only when chatMessagesLiveData emits a list.
     * Role play and custom tutor talks use mHistoryMessageList directly; if it is null, nothing is
     * uploaded and the overlay stays.
     */
    private fun startUploadData() {
        if (chatViewModel.isStreakLesson()) {
            chatViewModel.getDailyLessonMessage()
        } else if (chatViewModel.isRolePlay() || chatViewModel.isCustomTutorTalk()) {
            mHistoryMessageList?.let { uploadChatHistoryMessage(it) }
        }
    }


    /**
     * Clears the static message list so it does not carry into a later instance, removes the
     * layout listener in case it never fired, and releases the keyboard observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHistoryMessageList = null
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
    }

}
