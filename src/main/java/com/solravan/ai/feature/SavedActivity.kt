/*
 * Shows saved entries in a pager with one page per word type, Word then Line, and opens on the
 * page matching the word type in the launching intent. Both pages are bound by one LikeListBinder
 * that shares this activity's view model and lifecycle scope. Audio playback is released when the
 * screen is destroyed.
 */
package com.solravan.ai.feature

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.viewModels2
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.home.topic.SavedDetailViewModel
import com.solravan.ai.widget.TabPagerViewPagerObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SavedActivity: Hilt_SavedActivity() {
    val viewModel by viewModels2<SavedDetailViewModel>()
    override fun initAdapter() {
        val wordTypeWrappers = listOf(
            WordTypeWrapper(WordType.Word),
            WordTypeWrapper(WordType.Line)
        )
        adapter.run {
            register(WordTypeWrapper::class.java, LikeListBinder(viewModel, likeViewModel, lifecycleScope = lifecycleScope))
            items = wordTypeWrappers
        }

        // A missing extra is read as 0 and handed to WordType.obtain like any stored value.
        val wordType = WordType.obtain(intent.getIntExtra(EXTRA_WORD_TYPE, 0))
        // For example, WordType.Line selects index 1; with no match the pager keeps its current
        // page.
        for (i in wordTypeWrappers.indices) {
            if (wordTypeWrappers[i].wordType == wordType) {
                binding.bodyViewpager.currentItem = i
                break
            }
        }

        binding.indicator.setViewPager(binding.bodyViewpager, object: TabPagerViewPagerObserver() {}, 0)
    }

    override fun onDestroy() {
        AudioPlayManager.release(true)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_WORD_TYPE = "word_type"
        fun start(context: Context, wordType: WordType) {
            Log.d("BaseActivity", "saved start: ${SavedActivity::class.java} ${Companion.javaClass}")
            val intent = Intent(context, SavedActivity::class.java)
            // Stores the int value, which initAdapter turns back into a WordType through
            // WordType.obtain.
            intent.putExtra(EXTRA_WORD_TYPE, wordType.value)
            context.startActivity(intent)
        }
    }
}
