/*
 * Shows the user's study units for the current lesson level in a list and keeps that list in step
 * with lesson progress and level changes. initViews wires the list to a MultiTypeAdapter, shows
 * the cached level title and description, then asks LessonViewModel for the lesson list of the
 * cached level. Results arriving on lessonList replace the adapter items, write the returned level
 * into CacheManager and trigger a load of the level list used by the level picker dialog. A local
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, patches lesson
 * statuses in place when a "lesson_finish" broadcast arrives.
 */
package com.solravan.ai.feature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.StudyUnit
import com.solravan.ai.databinding.ActivityRegularLessonBinding
import com.solravan.ai.feature.lesson.LessonDetailsActivity
import com.solravan.ai.feature.lesson.LessonLevelListDialog
import com.solravan.ai.feature.lesson.LessonViewModel
import com.solravan.ai.feature.lesson.StudyUnitBinder10
import com.solravan.ai.feature.lesson.StudyUnitBinder6
import com.solravan.ai.feature.lesson.StudyUnitBinder7
import com.solravan.ai.feature.lesson.StudyUnitBinder8
import com.solravan.ai.feature.lesson.StudyUnitBinder9
import com.solravan.ai.widget.DecorationFactory2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_RegularLessonsActivity superclass, which supplies the binding used
 * throughout.
 */
@AndroidEntryPoint
class RegularLessonsActivity : Hilt_RegularLessonsActivity<ActivityRegularLessonBinding>() {

    val lessonViewModel by viewModels2<LessonViewModel>()

    /**
     * Stays null until the first OK result on lessonLevelList, so tapping the level panel before
     * then does nothing.
     */
    var lessonLevelList: List<LessonLevel>? = null

    companion object {
        /**
         * Only the context is passed, so the screen always opens on whatever level CacheManager
         * currently holds.
         */
        fun start(context: Context) {
            val intent = Intent(context, RegularLessonsActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Marks the finished lesson as done and unlocks the next one
    private val changeReceiver: BroadcastReceiver by lazy {
        // The extras default to -1 when missing, so then only a unit or lesson whose id is -1
        // would match.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context ?: return
                intent ?: return
                when (intent.action) {
                    "lesson_finish" -> {
                        val lessonId = intent.getIntExtra("lesson_id", -1)
                        val unitId = intent.getIntExtra("unit_id", -1)
                        // The unit matching unitId is found by scanning every adapter item,
                        // skipping items that are not StudyUnit; if several units share the id,
                        // each one is updated.
                        for (i in 0 until studyUnitAdapter.items.size) {
                            val item = studyUnitAdapter.items[i]
                            if (item is StudyUnit) {
                                if (item.id == unitId) {
                                    Log.d("HomeFragment2", "ACTION_LESSON_FINISH1: $i")
                                    val item = studyUnitAdapter.items[i]
                                    if (item is StudyUnit) {
                                        for (j in 0 until item.lessons.size) {
                                            val lesson = item.lessons[j]
                                            if (lesson.id == lessonId) {
                                                // The lesson object is changed in place inside the
                                                // adapter's list, so no new item list is built.
                                                lesson.studyStatus = 3
                                                // The lesson index j is passed as the change payload
                                                // for row i, so only that unit's row is redrawn
                                                // rather than the whole list.
                                                studyUnitAdapter.notifyItemChanged(i, j)
                                            }
                                        }
                                    }
                                }
                            }
                        }


                        val nextLessonId = intent.getIntExtra("next_lesson_id", -1)
                        val nextUnitId = intent.getIntExtra("next_unit_id", -1)
                        // The same scan runs a second time for the next lesson. If the next lesson
                        // is in the same unit, that row is notified twice.
                        for (i in 0 until studyUnitAdapter.items.size) {
                            val item = studyUnitAdapter.items[i]
                            if (item is StudyUnit) {
                                if (item.id == nextUnitId) {
                                    Log.d("HomeFragment2", "ACTION_LESSON_FINISH2: $i")
                                    val item = studyUnitAdapter.items[i]
                                    if (item is StudyUnit) {
                                        for (j in 0 until item.lessons.size) {
                                            val lesson = item.lessons[j]
                                            if (lesson.id == nextLessonId) {
                                                // Uses the same in-place update as above, but sets
                                                // studyStatus to 0 instead of 3.
                                                lesson.studyStatus = 0
                                                studyUnitAdapter.notifyItemChanged(i, j)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        Log.d(
                            "HomeFragment2",
                            "ACTION_LESSON_FINISH: $lessonId $unitId $nextLessonId $nextUnitId"
                        )
                    }
                }
            }
        }
    }

    /**
     * Must exist before the init block registers binders on it, which the declaration order here
     * ensures.
     */
    private val studyUnitAdapter: MultiTypeAdapter = MultiTypeAdapter()

    init {
        // The binder is chosen by the number of lessons in the unit
        studyUnitAdapter.register(StudyUnit::class.java)
            .to(
                StudyUnitBinder6(this::onLessonClick),
                StudyUnitBinder7(this::onLessonClick),
                StudyUnitBinder8(this::onLessonClick),
                StudyUnitBinder9(this::onLessonClick),
                StudyUnitBinder10(this::onLessonClick)
            )
            .withKotlinClassLinker { position: Int, item: StudyUnit ->
                Log.d("HomeFragment2", "lessons size: ${item.lessons.size}")
                // Each size from 6 to 9 maps to its own binder, and any other size falls to
                // Binder10. For example, a unit with 5 lessons or with 12 lessons is drawn by
                // StudyUnitBinder10.
                when (item.lessons.size) {
                    6 -> {
                        StudyUnitBinder6::class

                    }

                    7 -> {
                        StudyUnitBinder7::class
                    }

                    8 -> {
                        StudyUnitBinder8::class
                    }

                    9 -> {
                        StudyUnitBinder9::class
                    }

                    else -> {
                        StudyUnitBinder10::class
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing changeReceiver here creates the lazy receiver, and onDestroy unregisters that
        // same instance.
        val intentFilter = IntentFilter()
        intentFilter.addAction("lesson_finish")
        LocalBroadcastManager.getInstance(this@RegularLessonsActivity)
            .registerReceiver(changeReceiver, intentFilter)
    }

    private fun onLessonClick(lesson: Lesson) {
        LessonDetailsActivity.start(this, lesson.id)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // A tap is ignored when isFastDoubleClick returns true, so the screen is not finished by a
        // repeated tap.
        binding.ivBack.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        binding.studyUnitRecyclerView.layoutManager = LinearLayoutManager(this)
        // The spacing values are handed to DecorationFactory2 as they stand.
        binding.studyUnitRecyclerView.addItemDecoration(
            DecorationFactory2.obtain(
                bottomSpace = 20,
                vertical = 8
            )
        )
        binding.studyUnitRecyclerView.adapter = studyUnitAdapter
        // The id the dialog returns is passed straight to getLessonList, so picking a level
        // reloads the list through the same lessonList collector below.
        binding.lessonLevelPanel.setOnClickListener {
            if (lessonLevelList!=null){
                LessonLevelListDialog(this@RegularLessonsActivity,lessonLevelList!!){
                    lessonViewModel.getLessonList(it)
                }.show()
            }
        }
        // Fills the panel from the cache first, so the previous level shows while the network
        // result is pending.
        updateLessonLevelPanel()
        lessonViewModel.getLessonList(CacheManager.getLessonLevelValue())
        lifecycleScope.launch {
            lessonViewModel.lessonList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A null result or null unit list leaves the current items untouched.
                        // Otherwise the whole list is replaced and fully redrawn.
                        it.t?.studyUnitList?.let {
                            studyUnitAdapter.items = it
                            studyUnitAdapter.notifyDataSetChanged()
                        }
                        // The returned level is saved to the cache before the panel is refreshed,
                        // because updateLessonLevelPanel reads only from CacheManager.
                        it.t?.lessonLevel?.let { lessonLevel ->
                            CacheManager.setLessonLevel(lessonLevel)
                            updateLessonLevelPanel()
                        }
                    }

                    else -> {

                    }
                }
                // Runs on every emission, including non-OK ones, so the level list is requested
                // again after each lesson list result.
                lessonViewModel.getLessonLevelList()
            }
        }
        lifecycleScope.launch {
            lessonViewModel.lessonLevelList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            // Each OK result replaces the whole list that the level dialog will
                            // use.
                            lessonLevelList =it

                        }
                    }

                    else -> {

                    }
                }
            }
        }

    }

    private fun updateLessonLevelPanel() {
        binding.lessonLevelTitle.text = CacheManager.getLessonLevelTitle()
        binding.lessonLevelDesc.text = CacheManager.getLessonLevelDesc()
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this@RegularLessonsActivity)
            .unregisterReceiver(changeReceiver)
    }
}
