/*
 * Shows one lesson's title, description, icon and first three task targets, and lets the user
 * start the lesson chat or open practice for it. The lesson comes from the intent or is fetched by
 * id through LessonViewModel, whose lessonDetail result is collected in lifecycleScope and rebinds
 * the views. A translate toggle joins the three tasks with "###", sends them once through
 * ChatViewModel.translateText2, and splits the collected reply into taskTranslateArr.
 * translationState records whether originals, a pending request or translations are shown, and
 * applyTranslation mirrors it onto the button and spinner.
 */
package com.solravan.ai.feature.lesson

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.expand.setLeftDrawable
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.databinding.ActivityLessonDetailsBinding
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.widget.HighlightView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LessonDetailsActivity : Hilt_LessonDetailsActivity<ActivityLessonDetailsBinding>() {

    private val lessonViewModel by viewModels2<LessonViewModel>()

    private val chatViewModel by viewModels2<ChatViewModel>()

    /**
     * Stays -1 only until initVariables runs; it is then the intent id, or the id of the passed
     * Lesson when no id was given.
     */
    private var lessonId = -1

    /**
     * TRANSLATING lasts from sending a request until the translate flow emits, and the toggle
     * ignores taps during it.
     */
    private enum class TranslationState {
        NORMAL,
        TRANSLATING,
        TRANSLATED
    }

    private var translationState = TranslationState.NORMAL

    /**
     * Translated texts for tasks 0 to 2, filled from the first successful reply and reused by
     * later toggles without a new request; a slot stays null if the reply splits into fewer parts.
     */
    var taskTranslateArr = arrayOfNulls<String>(3)

    /**
     * True when the activity was started with a Lesson object instead of an id; starting the
     * lesson then sends the "login_done" local broadcast and passes the flag on to ChatActivity.
     */
    var fromLogin = false

    /**
     * Null until the intent or lessonDetail supplies it; while null, the start and translate taps
     * do nothing.
     */
    var lesson: Lesson? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A non-negative id wins even if a Lesson extra is also present, e.g. id 5 plus a Lesson gives
     * lessonId 5 and fromLogin false while the Lesson is still kept and bound. The method returns
     * false only when the id is negative or missing and no Lesson extra was passed.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        lessonId = intent.getIntExtra(EXTRA_LESSON_ID, -1)
        lesson = intent.getParcelableExtra(EXTRA_LESSON)
        if (lessonId >= 0) {
            fromLogin = false
        } else if (lesson != null) {
            lessonId = lesson!!.id
            fromLogin = true
        } else {
            return false
        }
        return true
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.backImg.setOnClickListener { finish() }
        binding.startTv.setOnClickListener {
            Log.d(TAG, "send: ACTION_LOGIN_DONE: $lesson $fromLogin")
            lesson?.let {
                if (fromLogin) {
                    // Sent before ChatActivity starts and this screen finishes, only for the
                    // Lesson-object start path.
                    LocalBroadcastManager.getInstance(this@LessonDetailsActivity)
                        .sendBroadcast(Intent("login_done"))
                }
                ChatActivity.startLesson(
                    this@LessonDetailsActivity,
                    it,
                    "Lesson",
                    fromLogin
                )
                finish()
            }
        }
        binding.preparationTv.setOnClickListener {
            LessonPracticeActivity.start(this@LessonDetailsActivity, lessonId)
        }
        // With no Lesson at hand the details are requested by id, and the views are filled later
        // by the lessonDetail collector.
        if (lesson == null) {
            lessonViewModel.getLessonDetail(lessonId)
        } else {
            bindLesson(lesson!!)
        }

        // Sets the initial button look, which is the NORMAL style at this point.
        applyTranslation()
        binding.translateTv.setOnClickListener {
            Log.d(TAG, "translateTv")
            if (translationState == TranslationState.TRANSLATING) return@setOnClickListener
            // Fewer than three tasks make the tap do nothing, since exactly indexes 0 to 2 are
            // joined and shown.
            lesson?.takeIf { it.tasks.size > 2 }?.let {
                Log.d(TAG, "translateTv1")
                if (translationState == TranslationState.NORMAL) {
                    Log.d(TAG, "translateTv2 ${taskTranslateArr[0]}")
                    // A filled slot 0 is taken to mean the cache holds a previous reply, so the
                    // translations are shown without a request.
                    if (taskTranslateArr[0] == null) {
                        Log.d(TAG, "translateTv3")
                        // For tasks "A", "B", "C" the request text is "A###B###C"; the reply is
                        // split on the same separator.
                        val builder = StringBuilder()
                        builder.append(it.tasks[0].task)
                            .append("###")
                            .append(it.tasks[1].task)
                            .append("###")
                            .append(it.tasks[2].task)
                        chatViewModel.translateText2(text = builder.toString())
                        translationState = TranslationState.TRANSLATING
                    } else {
                        binding.lessonTaskTargetTv0.text = taskTranslateArr[0]
                        binding.lessonTaskTargetTv1.text = taskTranslateArr[1]
                        binding.lessonTaskTargetTv2.text = taskTranslateArr[2]
                        translationState = TranslationState.TRANSLATED
                    }
                } else {
                    // Leaving TRANSLATED restores the original task texts and keeps the cached
                    // translations for the next toggle.
                    binding.lessonTaskTargetTv0.text = it.tasks[0].task
                    binding.lessonTaskTargetTv1.text = it.tasks[1].task
                    binding.lessonTaskTargetTv2.text = it.tasks[2].task
                    translationState = TranslationState.NORMAL
                }
                applyTranslation()
            }
        }
        lifecycleScope.launch {
            chatViewModel.translate.collect { result ->
                when (result.type) {
                    ResultType.OK -> result.t?.second?.let {
                        Log.d(TAG, "translate: ")
                        val array = it.split("###")
                        // Caps parsing at three parts: "a###b###c###d" fills slots 0 to 2, while
                        // "a###b" fills only 0 and 1 and leaves slot 2 as it was.
                        val size = 3.coerceAtMost(array.size)
                        for (i in 0 until size) {
                            taskTranslateArr[i] = array[i]
                        }
                        // The cache is filled whatever the state, but the views only switch if a
                        // request is still pending, so a reply arriving after the user has toggled
                        // back leaves the display alone.
                        when (translationState) {
                            TranslationState.TRANSLATING -> {
                                binding.lessonTaskTargetTv0.text = taskTranslateArr[0]
                                binding.lessonTaskTargetTv1.text = taskTranslateArr[1]
                                binding.lessonTaskTargetTv2.text = taskTranslateArr[2]
                                translationState = TranslationState.TRANSLATED
                                applyTranslation()
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        // Any non-OK result shows an error and resets to NORMAL, which also
                        // re-enables the toggle after a failed request.
                        toast(R.string.generic_error2)
                        translationState = TranslationState.NORMAL
                        applyTranslation()
                    }
                }
            }
        }
    }

    /**
     * TRANSLATING hides the button and shows the spinner; the other two states show the button and
     * differ only in text color and left drawable.
     */
    private fun applyTranslation() {
        when (translationState) {
            TranslationState.TRANSLATED -> {
                binding.translateTv.setTextColor(resources.getColor(R.color._3478f6))
                binding.translateTv.setLeftDrawable(R.drawable.translate_selected)
                binding.translateTv.visibility = View.VISIBLE
                binding.translateLoading.visibility = View.INVISIBLE
            }
            TranslationState.NORMAL -> {
                binding.translateTv.setTextColor(resources.getColor(R.color._323c50))
                binding.translateTv.setLeftDrawable(R.drawable.translate_normal)
                binding.translateTv.visibility = View.VISIBLE
                binding.translateLoading.visibility = View.INVISIBLE
            }
            TranslationState.TRANSLATING -> {
                binding.translateTv.visibility = View.INVISIBLE
                binding.translateLoading.visibility = View.VISIBLE
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            // Each OK result replaces the lesson field, which the click handlers read, and rebinds
            // the views; other result types are ignored.
            lessonViewModel.lessonDetail.collect { result ->
                when (result.type) {
                    ResultType.OK -> result.t?.let { lesson ->
                        this@LessonDetailsActivity.lesson = lesson
                        bindLesson(lesson)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Task texts are only set when there are more than two tasks, matching the translate toggle's
     * check, and the icon is drawn with 20dp rounded corners.
     */
    private fun bindLesson(lesson: Lesson) {
        binding.title.text = lesson.title
        binding.desc.text = lesson.detail
        if (lesson.tasks.size > 2) {
            binding.lessonTaskTargetTv0.text = lesson.tasks[0].task
            binding.lessonTaskTargetTv1.text = lesson.tasks[1].task
            binding.lessonTaskTargetTv2.text = lesson.tasks[2].task
        }
        Glide.with(binding.icon).asBitmap()
            .load(lesson.icon)
            .transform(RoundedCorners(UIHelper.dp2px(20)))
            .into(binding.icon)
        // The guide needs the laid-out bounds of the highlighted views, so it waits for the
        // description's next layout, which the request below brings about even when the text keeps
        // its height. It then marks itself shown and removes the listener so it runs once.
        if (CacheManager.needShowLessonDetailGuide()) {
            binding.desc.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    Log.d(TAG, "onLayoutChange: $left $top $right $bottom")
                    // One-time guide: highlight the description, then the task panel
                    binding.shaderView.setTasks(
                        taskList = listOf(
                            HighlightView.Task(
                                binding.desc,
                                binding.icon,
                                binding.desc,
                                binding.desc,
                                resources.getString(R.string.lesson_details_guide)
                            ),
                            HighlightView.Task(
                                binding.lessonTaskOuterPanel,
                                binding.lessonTaskOuterPanel,
                                binding.lessonTaskOuterPanel,
                                binding.lessonTaskOuterPanel,
                                resources.getString(R.string.lesson_hint)
                            )
                        )
                    )
                    CacheManager.setLessonDetailGuideShown()
                    binding.desc.removeOnLayoutChangeListener(this)
                }
            })
            binding.desc.requestLayout()
        }
    }

    companion object {

        const val TAG = "LessonDetailActivity"

        const val EXTRA_LESSON_ID = "lesson_id"
        const val EXTRA_LESSON = "lesson"

        /**
         * Starts the screen by id; FLAG_ACTIVITY_NEW_TASK is added when the context is not an
         * Activity, as starting an activity from such a context needs a task.
         */
        fun start(context: Context, lessonId: Int) {
            val intent = Intent(context, LessonDetailsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_LESSON_ID, lessonId)
            context.startActivity(intent)
        }

        /**
         * Starts the screen with a full Lesson, which initVariables treats as the login path and
         * which skips the detail request.
         */
        fun start(context: Context, lesson: Lesson) {
            val intent = Intent(context, LessonDetailsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_LESSON, lesson)
            context.startActivity(intent)
        }
    }
}
