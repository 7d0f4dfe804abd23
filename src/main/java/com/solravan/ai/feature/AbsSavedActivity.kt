/*
 * Base screen for saved-item lists. It wires the back button and tab indicator, puts one shared
 * MultiTypeAdapter on the view pager, and then has each subclass fill that adapter in initAdapter.
 */
package com.solravan.ai.feature

import android.os.Bundle
import com.common.foundation.mvvm.viewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivitySavedBinding
import com.solravan.ai.feature.home.topic.LikeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class AbsSavedActivity : Hilt_AbsSavedActivity<ActivitySavedBinding>() {

    val likeViewModel by viewModels2<LikeViewModel>()

    val adapter = MultiTypeAdapter()

    override fun initViews(savedInstance: Bundle?) {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.indicator.setIndicatorColorResource(R.color._4989ff)

        // The adapter is attached before initAdapter runs, so subclasses register types and items
        // on an adapter the pager already uses.
        binding.bodyViewpager.adapter = adapter
        initAdapter()
    }

    abstract fun initAdapter()
}
