/*
 * Shows a lesson's practice words as two pages, one for vocabulary and one for sentences. start
 * passes the lesson id in the intent, and initVariables reads it back. loadData asks
 * LessonViewModel for the words and then collects its lessonWords flow. Each successful result is
 * wrapped into pages and handed to the adapter. initAdapter registers PrepareListBinder to draw
 * each page.
 */
package com.solravan.ai.feature.lesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.viewModels2
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.databinding.ActivitySavedBinding
import com.solravan.ai.feature.PrepareListBinder
import com.solravan.ai.feature.WordTypeWrapper
import com.solravan.ai.widget.TabPagerViewPagerObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LessonPracticeActivity : Hilt_LessonPracticeActivity() {
    companion object {
        const val TAG = "LessonPracticeActivity"
        const val EXTRA_LESSON_ID = "lesson_id"
        /**
         * Stores lessonId under EXTRA_LESSON_ID, which is the key initVariables reads back.
         */
        fun start(context: Context, lessonId: Int) {
            Log.d(TAG, "start: ${LessonPracticeActivity::class.java} ${javaClass}")
            val intent = Intent(context, LessonPracticeActivity::class.java)
            intent.putExtra(EXTRA_LESSON_ID, lessonId)
            context.startActivity(intent)
        }
    }

    val lessonViewModel by viewModels2<LessonViewModel>()

    /**
     * Stays -1 when the intent carries no EXTRA_LESSON_ID, because -1 is also the default passed
     * to getIntExtra.
     */
    var lessonId: Int = -1
    /**
     * Returning true lets setup go on; this override never refuses to start.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        lessonId = intent.getIntExtra(EXTRA_LESSON_ID, -1)
        return true
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.title.text = resources.getString(R.string.preparation)
    }

    override fun loadData() {
        super.loadData()
        // The return value is ignored; results are read from the lessonWords flow collected
        // below.
        lessonViewModel.getLessonWords(lessonId)
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed, and
        // each new emission rebuilds both pages.
        lifecycleScope.launch {
            lessonViewModel.lessonWords.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A result with OK type but a null payload is skipped, leaving the current
                        // pages as they are.
                        it.t?.let { letters ->
                            val result = listOf(
                                WordTypeWrapper(
                                    WordType.Word,
                                    resources.getString(R.string.vocabulary)
                                ).apply {
                                    // Clearing first means the page holds only this response's
                                    // vocabulary.
                                    list.clear()
                                    list.addAll(letters.vocabulary)
                                },
                                WordTypeWrapper(
                                    WordType.Line,
                                    resources.getString(R.string.sentences)
                                ).apply {
                                    // Clearing first means the page holds only this response's
                                    // sentences.
                                    list.clear()
                                    list.addAll(letters.sentences)
                                },
                            )
                            // Order here matters: vocabulary is page 0 and sentences is page 1.
                            adapter.items = result
                            // Each new result moves the pager back to the first page, and the
                            // indicator is attached starting at index 0.
                            binding.bodyViewpager.setCurrentItem(0)
                            binding.indicator.setViewPager(binding.bodyViewpager, object : TabPagerViewPagerObserver() {
                            }, 0)
                            // The whole item list was replaced, so the adapter is told to redraw
                            // everything.
                            adapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun initAdapter() {
        // Each WordTypeWrapper page is drawn by PrepareListBinder, which gets likeViewModel and
        // the activity's lifecycleScope.
        adapter.register(
            WordTypeWrapper::class.java,
            PrepareListBinder(
                likeViewModel,
                lifecycleScope = lifecycleScope
            )
        )
    }

}
