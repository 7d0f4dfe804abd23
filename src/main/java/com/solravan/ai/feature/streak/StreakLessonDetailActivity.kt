/*
 * Shows a detail screen for one streak lesson before it starts, then sends the user to a
 * preparation screen, a listening activity or ChatActivity. The lesson comes either as a
 * LessonPackagePlanItem extra from start() or, when that is missing and both ids are valid, from
 * StreakViewModel's try-again request; refreashUI redraws the header each time that field is set.
 * The intent's chat type picks one of three ViewModel requests (pod questions, grammar info or
 * task study info), and each collector fills the shared goal views and task list. One-time guides
 * are gated by CacheManager flags: a paged dialog for chat types 5 and 12, and a popup placed over
 * the preparation button once that button has been laid out.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.glide.GlideUtils
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GuideInfo
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.PodQuestionInfo
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.data.bean.TaskStudyItem
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityStreakLessonDetailBinding
import com.solravan.ai.dialog.OptionalDialog
import com.solravan.ai.dialog.ViewPageGuideDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.popupwindow.TopGuidePopWindow
import com.solravan.ai.widget.OptionalTaskView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StreakLessonDetailActivity :
    Hilt_StreakLessonDetailActivity<ActivityStreakLessonDetailBinding>() {
    /**
     * Guide popup now on screen. While it is non-null, showPopGuide returns early, and the dismiss
     * listener resets it to null.
     */
    private var mTopGuidePopWindow: TopGuidePopWindow? = null
    /**
     * Passed on to every launch target, and also used to compute mIsNewUser.
     */
    private var mTryAgain = false
    /**
     * Lesson shown by the screen. It stays null until the intent extra or the try-again flow
     * supplies it, and until then the start and preparation clicks do nothing.
     */
    private var streakDailyLessonRsp: LessonPackagePlanItem? = null
    private val streakViewModel by viewModels2<StreakViewModel>()
    /**
     * A value of -1 means the id was not passed. The fetch in initViews needs both this id and
     * mUdlmdId to be above -1.
     */
    private var mDailylessonId = -1
    private var mUdlmdId = -1L
    /**
     * Picks the popup guide text. It is set in initViews before the layout listener is added, so
     * it is ready when the listener fires.
     */
    private var mIsNewUser = true
    /**
     * Read from the intent and stays -1 when absent. In that case requestQuestionOrTask takes the
     * task-study branch and no guide dialog is shown.
     */
    private var mChatType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes this screen when NeedFinishSelfEvent is posted with code 1; any other code is
        // ignored.
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).observerNonSticky(this) {
            if (it.code == 1) {
                finish()
            }
        }
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // Extras are read only if the base initVariables returns true. Otherwise false is passed
        // up and no field is set.
        return if (super.initVariables(savedInstanceState, isFromOnNewIntent)) {
            // The as? cast turns a missing extra, or one of another type, into null. That null
            // enables the fetch path below when both ids are set.
            streakDailyLessonRsp = intent.getSerializableExtra(EXTRA_LESSON) as? LessonPackagePlanItem
            mDailylessonId = intent.getIntExtra("daily_lesson_id", -1)
            mUdlmdId = intent.getLongExtra("streak_lesson_id", -1L)
            mTryAgain = intent.getBooleanExtra("streak_try_again", false)
            mChatType = intent.getIntExtra("chat_type", -1)
            true
        } else {
            false
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Draws the header from the extra right away. If the lesson is fetched later, the OK
        // collector calls this again.
        refreashUI()
        binding.backImg.setOnClickListener {
            dismissPopWindow()
            finish()
        }
        binding.preparationTv.setOnClickListener {
            // Ignores rapid repeat taps so the preparation screen is not launched twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismissPopWindow()
            streakDailyLessonRsp?.let {
                Launch.skipPreparationNewActivity(this, it, mTryAgain)
            }
        }
        binding.startTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismissPopWindow()
            streakDailyLessonRsp?.let {
                // Uses the lesson's own chat type, not mChatType from the intent, to choose the
                // listening activity.
                if (it.chatTypeInt == 12) {
                    Launch.skipListenPodActivity(this, it, mTryAgain)
                } else {
                    // A missing dlId becomes -1 and a missing udlmdId becomes -1L before they are
                    // passed to ChatActivity.
                    val dailylessonId = (it.dlId?:-1).toInt()
                    val udlmdId = it.udlmdId?:-1L
                    val lessonTitle = it.title ?: ""
                    val mission = it.chatTypeInt
                    val detail = it.detail
                    val isTryAgain = mTryAgain
                    val isFirstLesson = it.userFirst ?: false
                    ChatActivity.startStreakLesson(
                        this,
                        dailylessonId,
                        udlmdId,
                        lessonTitle,
                        mission,
                        hint = detail,
                        tryAgain = isTryAgain,
                        userFirst = isFirstLesson,
                        trial = it.trial
                    )
                }
                // Both start branches close this screen, while the preparation button leaves it on
                // the back stack.
                finish()
            }
        }
        // Fetches only when no lesson came with the intent and both ids are 0 or more. For
        // example, ids 5 and 9L with no extra trigger the request, while 5 and -1L do not.
        if (streakDailyLessonRsp == null && mDailylessonId > -1 && mUdlmdId > -1L) {
            lifecycleScope.launch {
                // Results that are not OK are ignored, so streakDailyLessonRsp stays null and the
                // action buttons stay inert.
                streakViewModel.udlmdInfoTry.collect {
                    when (it.type) {
                        ResultType.OK -> {
                            streakDailyLessonRsp = it.t
                            refreashUI()
                        }

                        else -> {

                        }
                    }
                }
            }
            // This request usually has not returned by the time requestQuestionOrTask runs below,
            // so that call falls back to mDailylessonId.
            streakViewModel.getUDLMDInfoForTryAgain(mDailylessonId, mUdlmdId)
        }

        // The user counts as new only when this is not a retry and App reports no lesson history.
        // For example, a first lesson with no retry gives true.
        mIsNewUser = !mTryAgain && !App.hasLessionHistory
        // The popup guide needs the button's screen position, so it waits until preparationTv has
        // been laid out.
        addGlobalLayoutListener()

        binding.infoImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Reads the lesson's chat type. While the lesson is still null, the comparison is
            // false and the default dialog is shown.
            if (streakDailyLessonRsp?.chatTypeInt == 12) {
                OptionalDialog(this, {}, R.string.v_51_5, R.string.v_51_6).show()
            } else {
                OptionalDialog(this, {}).show()
            }
        }

        lifecycleScope.launch {
            // A task-study result shows the goal header and builds the task rows. The label text
            // is set after showTaskNeed, so it overrides any earlier text.
            streakViewModel.taskStudyInfoRsp.collect {
                when (it.type) {
                    ResultType.OK -> {
                        binding.lessonGoalTv.visibility = View.VISIBLE
                        showTaskNeed(it.t?.tasks)
                        val maxTasks = it.t?.numOfSentencesSpokenLimit
                        binding.optionalTasksTv.text =
                            resources.getString(R.string.v_49_3)
                    }

                    else -> {
                        // On failure only the goal header is hidden; the task views keep their
                        // earlier state.
                        binding.lessonGoalTv.visibility = View.GONE
                    }
                }
            }
        }

        lifecycleScope.launch {
            // A pod-question result also writes the spoken-sentence limit into the goal
            // description.
            streakViewModel.getPodQuestionList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        binding.lessonGoalTv.visibility = View.VISIBLE
                        binding.lessonGoalDesTv.visibility = View.VISIBLE
                        showPodQuestionInfosNeed(it.t?.questions)
                        // A missing limit becomes 0. For example, a limit of 3 is formatted as "3"
                        // into the goal text.
                        val num = it.t?.numOfSentencesSpokenLimit ?: 0
                        binding.lessonGoalDesTv.text =
                            resources.getString(R.string.v_51_4, num.toString())
                        binding.optionalTasksTv.text =
                            resources.getString(R.string.v_51_3)
                    }

                    else -> {
                        binding.lessonGoalTv.visibility = View.GONE
                        binding.lessonGoalDesTv.visibility = View.GONE
                    }
                }
            }
        }

        lifecycleScope.launch {
            // In a grammar result, the goal section and the hint section each appear only when
            // their text is non-empty.
            streakViewModel.getGrammarLessonInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val desInfo =  it.t?.goal
                        if (!desInfo.isNullOrEmpty()) {
                            binding.lessonGoalTv.visibility = View.VISIBLE
                            binding.lessonGoalDesTv.visibility = View.VISIBLE
                        } else {
                            binding.lessonGoalTv.visibility = View.GONE
                            binding.lessonGoalDesTv.visibility = View.GONE
                        }
                        // The text is assigned even when null or empty; in that case the views
                        // were hidden just above.
                        binding.lessonGoalDesTv.text = desInfo

                        val tip =  it.t?.grammar
                        if (!tip.isNullOrEmpty()) {
                            binding.hintsLl.visibility = View.VISIBLE
                            binding.hintsDesTv.text = tip
                        } else {
                            binding.hintsLl.visibility = View.GONE
                        }
                        // Fills the shared task list from the overview items. This path always
                        // hides the info icon.
                        showGrammarOverViewInfosNeed(it.t?.overviewList)
                    }

                    else -> {
                        binding.lessonGoalTv.visibility = View.GONE
                        binding.lessonGoalDesTv.visibility = View.GONE
                    }
                }
            }
        }
        // Sent after all three collectors are launched. The branch is chosen from the intent's
        // mChatType, not from the lesson.
        requestQuestionOrTask()

        // Only chat types 5 and 12 have a first-run guide. Each guide shows at most once because
        // of its own CacheManager flag.
        when(mChatType){
            5->{
                checkNeedShowRealTalkGuide()
            }
            12->{
                checkNeedShowListenTalkGuide()
            }
        }
    }

    private fun checkNeedShowRealTalkGuide() {
        // The flag is set right after show(), so later visits skip the dialog even if it was
        // dismissed at once.
        if (!CacheManager.isRealTalkGuideShow()) {
            val context = this
            // The 144dp value is passed as both size arguments on every page of this guide.
            val img_w = dip2px(context, 144f)
            val img_2_h = dip2px(context, 216f)
            // Four pages. Only the first has a title and a colour; the other three pass null for
            // both.
            val dataList = arrayListOf<GuideInfo>()
            dataList.add(
                GuideInfo(
                    1,
                    R.drawable.ic_real_talk_guide_bg_1,
                    resources.getString(R.string.v_51_19),
                    resources.getColor(R.color._3478f6),
                    resources.getString(R.string.v_51_2),
                    resources.getString(R.string.v_51_20),
                    R.drawable.ic_real_talk_guide_1,
                    img_w,
                    img_w
                )
            )
            dataList.add(
                GuideInfo(
                    1,
                    R.drawable.ic_real_talk_guide_bg_2,
                    null,
                    null,
                    resources.getString(R.string.v_51_22),
                    resources.getString(R.string.v_51_23),
                    R.drawable.ic_real_talk_guide_2,
                    img_w,
                    img_w
                )
            )
            dataList.add(
                GuideInfo(
                    1,
                    R.drawable.ic_real_talk_guide_bg_3,
                    null,
                    null,
                    resources.getString(R.string.v_51_25),
                    resources.getString(R.string.v_51_26),
                    R.drawable.ic_real_talk_guide_3,
                    img_w,
                    img_w
                )
            )
            dataList.add(
                GuideInfo(
                    1,
                    R.drawable.ic_real_talk_guide_bg_4,
                    null,
                    null,
                    resources.getString(R.string.v_51_27),
                    resources.getString(R.string.v_51_28),
                    R.drawable.ic_real_talk_guide_4,
                    img_w,
                    img_w
                )
            )
            ViewPageGuideDialog(context, dataList).show()
            CacheManager.setRealTalkGuideShow(true)
        }
    }

    private fun checkNeedShowListenTalkGuide() {
        // Works like the real-talk guide, but uses its own flag, type 2 and its own resources.
        if (!CacheManager.isListenTalkGuideShow()) {
            val context = this
            val img_w = dip2px(context, 144f)
            val img_2_h = dip2px(context, 216f)
            val dataList = arrayListOf<GuideInfo>()
            dataList.add(
                GuideInfo(
                    2,
                    R.drawable.ic_listen_talk_guide_bg_1,
                    resources.getString(R.string.v_51_30),
                    resources.getColor(R.color.color_7452FF),
                    resources.getString(R.string.v_51_1),
                    resources.getString(R.string.v_51_31),
                    R.drawable.ic_listen_talk_guide_1,
                    img_w,
                    img_w
                )
            )
            dataList.add(
                GuideInfo(
                    2,
                    R.drawable.ic_listen_talk_guide_bg_2,
                    null,
                    null,
                    resources.getString(R.string.v_51_32),
                    resources.getString(R.string.v_51_33),
                    R.drawable.ic_listen_talk_guide_2,
                    img_w,
                    img_w
                )
            )
            // This page passes the 216dp value in the first size slot instead of the 144dp value.
            dataList.add(
                GuideInfo(
                    2,
                    R.drawable.ic_listen_talk_guide_bg_3,
                    null,
                    null,
                    resources.getString(R.string.v_51_34),
                    resources.getString(R.string.v_51_35),
                    R.drawable.ic_listen_talk_guide_3,
                    img_2_h,
                    img_w
                )
            )
            dataList.add(
                GuideInfo(
                    2,
                    R.drawable.ic_listen_talk_guide_bg_4,
                    null,
                    null,
                    resources.getString(R.string.v_51_36),
                    resources.getString(R.string.v_51_37),
                    R.drawable.ic_listen_talk_guide_4,
                    img_w,
                    img_w
                )
            )
            ViewPageGuideDialog(context, dataList).show()
            CacheManager.setListenTalkGuideShow(true)
        }
    }

    /**
     * Every branch uses the lesson's dlId when a lesson exists, and otherwise the intent id
     * widened to Long. For example, no lesson and id 7 give 7L; no lesson and no id give -1L.
     */
    private fun requestQuestionOrTask() {
        when(mChatType){
            12->{
                val dlId = streakDailyLessonRsp?.dlId ?: mDailylessonId.toLong()
                streakViewModel.getPodQuestionList(dlId, true)
            }
            13->{
                val dlId = streakDailyLessonRsp?.dlId ?: mDailylessonId.toLong()
                streakViewModel.getGrammarLessonInfo(dlId)
            }
            else->{
                val dlId = streakDailyLessonRsp?.dlId ?: mDailylessonId.toLong()
                streakViewModel.getDLTaskStudyInfo(
                    TaskStudyInfoReq(
                        dlId
                    )
                )
            }
        }
    }

    /**
     * Adds one OptionalTaskView row per task, in ascending sequence order. sortedBy puts null
     * sequences first, and those rows show "0".
     */
    fun showTaskNeed(tasks: List<TaskStudyItem>?) {
        // A null or empty list hides the label, the info icon and the container together.
        if (!tasks.isNullOrEmpty()) {
            binding.optionalTasksTv.visibility = View.VISIBLE
            binding.infoImg.visibility = View.VISIBLE
            binding.tasksCl.visibility = View.VISIBLE
            tasks.sortedBy { it.sequence }.forEachIndexed { index, item ->
                val view = OptionalTaskView(this@StreakLessonDetailActivity)
                val paras =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The first row gets an 8dp top margin, and the last row gets an 8dp bottom margin
                // with its line hidden. With a single item only the index-0 branch runs, so that
                // row keeps its line and gets no bottom margin.
                if (index == 0) {
                    paras.topMargin = dip2px(this@StreakLessonDetailActivity, 8f)
                } else if (index == tasks.size - 1) {
                    paras.bottomMargin = dip2px(this@StreakLessonDetailActivity, 8f)
                    view.hiddenLineView()
                }
                view.setNum((item.sequence ?: 0).toString())
                view.setDes(item.taskName ?: "")
                binding.tasksCl.addView(view, paras)
            }
        }else{
            binding.optionalTasksTv.visibility = View.GONE
            binding.infoImg.visibility = View.GONE
            binding.tasksCl.visibility = View.GONE
        }
    }

    fun showPodQuestionInfosNeed(tasks: List<PodQuestionInfo>?) {
        if (!tasks.isNullOrEmpty()) {
            binding.optionalTasksTv.visibility = View.VISIBLE
            binding.infoImg.visibility = View.VISIBLE
            binding.tasksCl.visibility = View.VISIBLE
            // Clears the old rows first, so a repeated result does not stack a second copy of the
            // list.
            binding.tasksCl.removeAllViews()
            tasks.sortedBy { it.sequence }.forEachIndexed { index, item ->
                val view = OptionalTaskView(this@StreakLessonDetailActivity)
                val paras =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (index == 0) {
                    paras.topMargin = dip2px(this@StreakLessonDetailActivity, 8f)
                } else if (index == tasks.size - 1) {
                    paras.bottomMargin = dip2px(this@StreakLessonDetailActivity, 8f)
                    view.hiddenLineView()
                }
                view.setNum((item.sequence ?: 0).toString())
                view.setDes(item.questionName ?: "")
                binding.tasksCl.addView(view, paras)
            }
        }else{
            binding.optionalTasksTv.visibility = View.GONE
            binding.infoImg.visibility = View.GONE
            binding.tasksCl.visibility = View.GONE
        }
    }

    fun showGrammarOverViewInfosNeed(overViews: List<OverViewItem>?) {
        // The info icon is hidden whether or not the list is empty.
        binding.infoImg.visibility = View.GONE
        if (!overViews.isNullOrEmpty()) {
            binding.optionalTasksTv.visibility = View.VISIBLE
            binding.tasksCl.visibility = View.VISIBLE
            // Clears the old rows so a repeated result replaces the list instead of adding to it.
            binding.tasksCl.removeAllViews()
            overViews.sortedBy { it.sequence }.forEachIndexed { index, item ->
                val view = OptionalTaskView(this@StreakLessonDetailActivity)
                val paras =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (index == 0) {
                    paras.topMargin = dip2px(this@StreakLessonDetailActivity, 8f)
                } else if (index == overViews.size - 1) {
                    paras.bottomMargin = dip2px(this@StreakLessonDetailActivity, 8f)
                    view.hiddenLineView()
                }
                view.setNum((item.sequence ?: 0).toString())
                view.setDes(item.overviewName ?: "")
                binding.tasksCl.addView(view, paras)
            }
        }else{
            binding.optionalTasksTv.visibility = View.GONE
            binding.tasksCl.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the lesson is null, so the views keep their layout defaults and the start
     * button keeps its layout visibility.
     */
    fun refreashUI() {
        streakDailyLessonRsp?.let {
            GlideUtils.loadImage(
                binding.img,
                if (!it.image.isNullOrEmpty()) {
                    it.image
                } else {
                    it.thumbnail ?: ""
                },
                {
                    // Inside this callback, it is the loaded bitmap, not the lesson. The bitmap is
                    // copied into the top background, and the blur view is asked to redraw from
                    // it.
                    binding.topBgImg.setImageBitmap(it)
                    binding.bgBlur.postInvalidate()
                }
            )
            // Switches on the lesson's chat type, which is read separately from mChatType.
            when(it.chatTypeInt){
                12->{//听说课
                    binding.preparationTv.visibility = View.GONE
                }
                13->{//语法课头部展示
                    binding.preparationTv.visibility = View.GONE
                    binding.listenerTv.text = resources.getString(R.string.v_53_6)
                    binding.listenerTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tutor_lesson,
                        0,
                        0,
                        0
                    )
                    binding.optionalTasksTv.text = resources.getString(R.string.v_53_12)
                }
                else->{//实景课（默认情况）
                    binding.listenerTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.real_life_lesson_unselected_plan,
                        0,
                        0,
                        0
                    )
                    binding.listenerTv.text = resources.getString(R.string.v_51_2)
                    binding.preparationTv.visibility = View.VISIBLE
                    binding.lessonGoalTv.text = resources.getString(R.string.v_53_10)
                    binding.lessonGoalDesTv.text = it.detail
                }
            }

            // The start button is made visible only once a lesson is known.
            binding.startTv.visibility = View.VISIBLE
            binding.title.text = it.title
        }
    }

    /**
     * Runs on every layout pass until preparationTv has a nonzero height, then removes itself. If
     * refreashUI hides the button before the first layout, its height stays 0 and the listener
     * keeps waiting until onDestroy removes it.
     */
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.preparationTv.height > 0) {
                // The flag is set before the popup is shown, so the guide appears at most once
                // across all lessons.
                if (!CacheManager.getNewPreparationGuideShow()) {
                    CacheManager.setNewPreparationGuideShow(true)
                    showPopGuide(mIsNewUser)
                }
                removeGlobalLayoutListener()
            }
        }
    }


    private fun showPopGuide(isNewUser: Boolean) {
        val preparationTvLoc = intArrayOf(0, 0)
        val startTvLoc = intArrayOf(0, 0)
        binding.preparationTv.getLocationOnScreen(preparationTvLoc)
        binding.preparationTv.getLocationOnScreen(startTvLoc)

        // If a popup is already showing, it is kept and no second one is created.
        if (mTopGuidePopWindow != null) return
        val txt: Int = if (isNewUser) R.string.v_45_20 else R.string.v_45_21
        val popWindow = TopGuidePopWindow(this@StreakLessonDetailActivity, txt)
        val prepX = preparationTvLoc[0]
        val prepY = startTvLoc[1]
        val prepH = binding.preparationTv.height
        val popWindowH = popWindow.getMeasuredHeight()
        val gapOffset = dip2px(this@StreakLessonDetailActivity, 4f)
        val popWindowW = popWindow.getMeasuredWidth()
        // Centres the popup over the button. For example, a 200px button and a 300px popup give
        // 100 - 150 = -50.
        val popWindowXOffset = (binding.preparationTv.width / 2 - popWindowW / 2)
        val popWindowX = preparationTvLoc[0] + popWindowXOffset
        // A negative left edge is passed to updateOffSet; otherwise 0 is passed. For example, a
        // button at x 20 with offset -50 gives -30.
        if (popWindowX < 0) {
            popWindow.updateOffSet(popWindowX)
        } else {
            popWindow.updateOffSet(0)
        }
        popWindow.isOutsideTouchable = false
        popWindow.isFocusable = false
        // Clears the reference on dismiss so a later call can create a new popup.
        popWindow.setOnDismissListener {
            mTopGuidePopWindow = null
        }
        mTopGuidePopWindow = popWindow
        // The y offset of minus the button height minus the popup height lifts the popup above the
        // anchor instead of dropping it below.
        popWindow.showAsDropDown(binding.preparationTv, popWindowXOffset, -binding.preparationTv.height - popWindow.getMeasuredHeight())
    }

    private fun addGlobalLayoutListener() {
        binding.preparationTv.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun removeGlobalLayoutListener() {
        binding.preparationTv.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun dismissPopWindow() {
        // Any exception from dismiss is only logged, and the reference is cleared either way.
        try {
            mTopGuidePopWindow?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mTopGuidePopWindow = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener and the popup so neither outlives this activity's views.
        removeGlobalLayoutListener()
        dismissPopWindow()
    }

    companion object {
        const val TAG = "StreakLessonDetailAct"
        const val EXTRA_LESSON = "lesson"
        /**
         * Only chatType is required. With the defaults (no lesson, both ids -1), the screen gets
         * no lesson and starts no fetch. The extra keys here must match the ones read in
         * initVariables.
         */
        fun start(
            context: Context,
            lesson: LessonPackagePlanItem? = null,
            dailylessonId: Int = -1,
            udlmdId: Long = -1,
            tryAgain: Boolean = false,
            chatType: Int,
        ) {
            val intent = Intent(context, StreakLessonDetailActivity::class.java)
            intent.apply {
                putExtra("daily_lesson_id", dailylessonId)
                putExtra("streak_lesson_id", udlmdId)
                putExtra("chat_type", chatType)
                putExtra(EXTRA_LESSON, lesson)
                putExtra("streak_try_again", tryAgain)
            }
            context.startActivity(intent)
        }
    }

}
