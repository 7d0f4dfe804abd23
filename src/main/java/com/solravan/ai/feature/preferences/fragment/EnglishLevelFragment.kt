/*
 * Lists four fixed English levels and, on a tap, caches the chosen level and routes by the
 * caller-origin code held in the shared PreferencesViewModel. The adapter's click callback does
 * the caching, the navigation and the finish. initViews sets up the list and fills it with the
 * items from assembleLocalData. This screen is reached either directly from PreferencesActivity or
 * after the native-language picker during initial setup.
 */
package com.solravan.ai.feature.preferences.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.databinding.FragmentEnglishLevelSelectBinding
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preferences.PreferencesViewModel
import com.solravan.ai.feature.preferences.adapter.EnglishLevelAdapter
import com.solravan.ai.feature.router.Launch

class EnglishLevelFragment : BaseFragment<FragmentEnglishLevelSelectBinding>() {

    companion object {

        const val TAG = "EnglishLevelFragment"
    }

    /**
     * Activity-scoped, so it reads the same mFrom that PreferencesActivity set from its intent.
     */
    private val mViewModel by activityViewModels2<PreferencesViewModel>()

    /**
     * The adapter is built once on first access in initViews; its callback reads mFrom at click
     * time, not at creation.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        EnglishLevelAdapter(supportContext, arrayListOf()) {
            val mFrom = mViewModel.mFrom
            Log.d(TAG, "onItemClick: $it $mFrom")
            // The level is cached before any navigation, so the next screen can already read it.
            CacheManager.cacheEnglishLevel(it)

            when (mViewModel.mFrom) {
                // From home, no screen is opened; the callback falls through to finish().
                PreferencesActivity.FROM_HOME -> {

                }

                PreferencesActivity.FROM_INIT_SET -> {
                    // First-time setup before login continues to the login screen.
                    Launch.skipLoginActivity(supportContext)
                }

                PreferencesActivity.FROM_INIT_SET_AFTER_LOGIN -> {
                    // Skips the launch if the fragment is no longer attached and context is null.
                    context?.let { Launch.skipHomeActivity(it) }
                }
            }
            // Runs for every origin, including codes that match no branch.
            finish()
        }
    }

    override val statusBarColorResId: Int get() = R.color.default_background

    override fun initViews() {
        super.initViews()

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(supportContext)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Adds 15dp below each row and no other inset, spacing the items vertically.
                outRect.set(0, 0, 0, supportContext.dp2px(15F))
            }
        })

        // Fills the adapter with the fixed list each time initViews runs.
        mAdapter.refreshData(assembleLocalData())
    }

    /**
     * Levels carry ids 0 to 3 in display order, each with its own drawable and a two-line
     * description where a newline is embedded.
     */
    private fun assembleLocalData(): ArrayList<EnglishLevel> {
        return arrayListOf(
            EnglishLevel(0, R.drawable.svg_english_level_0, "Level 0", "I know a few words"),
            EnglishLevel(
                1,
                R.drawable.svg_english_level_1,
                "Level 1",
                "I can speak simple\nconversations",
            ),
            EnglishLevel(2,
                R.drawable.svg_english_level_2,
                "Level 2",
                "I understand common\nexpressions"),
            EnglishLevel(
                3,
                R.drawable.svg_english_level_3,
                "Level 3",
                "I can speak with native\nspeaker without straining",
            ),
        )
    }
}
