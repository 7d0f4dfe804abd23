/*
 * Shows the streak history for one daily lesson as a vertical list of StreakDay rows, and opens a
 * lesson review when a row is tapped. The lesson id and chat type come from intent extras set by
 * start, and initVariables reads them. loadData asks StreakViewModel for the history and collects
 * its streakHistory flow, merging each successful result into the list the adapter shares. Tapping
 * a row launches LessonReviewActivity and closes this screen.
 */
package com.solravan.ai.feature.streak

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.viewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.StreakDay
import com.solravan.ai.databinding.ActivityStreakHistoryBinding
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.widget.DecorationFactory2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StreakHistoryActivity : Hilt_StreakHistoryActivity<ActivityStreakHistoryBinding>() {

    /**
     * Stays -1 until initVariables reads the extra, and -1 is also the fallback when the extra is
     * missing; the value is passed on as is to the view model and the review screen.
     */
    private var dailyLessonId = -1
    private var mChatType = -1

    /**
     * Assigned in the init block rather than at declaration, so the row click handler can be
     * registered during construction.
     */
    val adapter: MultiTypeAdapter

    private val streakViewModel: StreakViewModel by viewModels2()

    companion object {
        fun start(context: Context, dlId: Int, chatType: Int) {
            val intent = Intent(context, StreakHistoryActivity::class.java)
            intent.putExtra("daily_lesson_id", dlId)
            intent.putExtra("chat_type", chatType)
            context.startActivity(intent)
        }
    }


    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.recyclerView.adapter = adapter
        // The adapter holds this same list object, so the later clear and addAll calls in loadData
        // change what it shows without reassigning items; notifyDataSetChanged is still needed to
        // redraw.
        adapter.items = list
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)

        binding.recyclerView.addItemDecoration(
            DecorationFactory2.obtain(top = 6, bottom = 6)
        )
    }


    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        dailyLessonId = intent.getIntExtra("daily_lesson_id", -1)
        mChatType = intent.getIntExtra("chat_type", -1)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through streakHistory rather than as a return value, so the
        // collector below is the only place the list is updated.
        streakViewModel.getStreakHistory(dlId = dailyLessonId)
        lifecycleScope.launch {
            streakViewModel.streakHistory.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        // Null pairs, null lists and every non-OK type are ignored, leaving the
                        // list unchanged. For example, (0, three days) adds three rows after the
                        // existing ones, while (-1, three days) leaves exactly three rows.
                        result.t?.let { pair ->
                            pair.second?.let { second ->
                                // A negative first value replaces the list instead of appending to it
                                if (pair.first > -1) {
                                    list.addAll(second)
                                } else {
                                    list.clear()
                                    list.addAll(second)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }

                    }

                    else -> {

                    }
                }
            }

        }
    }


    init {
        adapter = MultiTypeAdapter()
        // The lambda reads dailyLessonId and mChatType at click time, so it sees the values set in
        // initVariables even though it is registered during construction; a null title becomes an
        // empty string.
        adapter.register(StreakDay::class.java, StreakDayBinder {
            LessonReviewActivity.start(
                this,
                dailyLessonId,
                it.id,
                it.title ?: "",
                2, mChatType
            )
            finish()
        })
    }

    /**
     * Backing list shared with the adapter; loadData appends to it or replaces its contents with
     * each successful result.
     */
    val list = arrayListOf<StreakDay>()
}
