/*
 * Shows four fixed native languages in a two-column grid and caches the tapped one. What follows
 * the tap depends on the caller-origin code in the shared PreferencesViewModel. From home, the
 * fragment calls finish(). During either setup flow, it swaps in EnglishLevelFragment, so setup
 * asks for the native language first and then the English level.
 */
package com.solravan.ai.feature.preferences.fragment

import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dp2px
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.NativeLanguage
import com.solravan.ai.databinding.FragmentNativeLanguageSelectBinding
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preferences.PreferencesViewModel
import com.solravan.ai.feature.preferences.adapter.NativeLanguageAdapter

class NativeLanguageFragment : BaseFragment<FragmentNativeLanguageSelectBinding>() {

    private val viewModel by activityViewModels2<PreferencesViewModel>()

    /**
     * The callback reads viewModel.mFrom at click time, after PreferencesActivity has set it from
     * the intent.
     */
    private val mAdapter by lazy {
        NativeLanguageAdapter(supportContext, arrayListOf()) {
            // The language is cached before the branch, so it is stored for every origin code.
            CacheManager.cacheNativeLanguage(it)

            when (viewModel.mFrom) {
                // From home, only this one preference is edited, and no further picker is shown.
                PreferencesActivity.FROM_HOME -> {
                    finish()
                }

                // Both setup origins continue to the English-level picker in the same container,
                // and that fragment does the final routing.
                PreferencesActivity.FROM_INIT_SET, PreferencesActivity.FROM_INIT_SET_AFTER_LOGIN -> {
                    switchFragment(
                        Fragment.instantiate(
                            supportContext,
                            EnglishLevelFragment::class.java.name,
                            null
                        ) as EnglishLevelFragment
                    )
                }
            }
        }
    }

    override val statusBarColorResId: Int get() = R.color.default_background

    override fun initViews() {
        super.initViews()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        val recyclerView = binding.recyclerView
        // Two columns, so the four languages form a two-by-two grid.
        recyclerView.layoutManager = GridLayoutManager(supportContext, 2)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: android.view.View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State,
            ) {
                // Adds 15dp below each cell and no side inset, spacing the grid rows.
                outRect.set(0, 0, 0, supportContext.dp2px(15F))
            }

        })

        mAdapter.refreshData(assembleLocalData())
    }

    /**
     * Language ids run from 1 to 4 in display order, each paired with its icon drawable and
     * display title.
     */
    private fun assembleLocalData(): ArrayList<NativeLanguage> {
        return arrayListOf(
            NativeLanguage(1, R.drawable.svg_language_chinese, "Chinese"),
            NativeLanguage(2, R.drawable.svg_language_korea, "Korean"),
            NativeLanguage(3, R.drawable.svg_language_japan, "Japanese"),
            NativeLanguage(4, R.drawable.svg_language_spanish, "Spanish"),
        )
    }
}
