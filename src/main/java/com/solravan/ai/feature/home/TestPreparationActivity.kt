/*
 * Shows the test preparation list of Explore entries and opens ExploreDetailActivity when one is
 * tapped. loadData asks HomeViewModel for the list. observeLiveData collects testPreparationList
 * and handles each result. A successful non-empty result replaces the adapter items and hides the
 * error view. An empty result shows the empty state. Any other result shows the error state, whose
 * retry callback calls loadData again.
 */
package com.solravan.ai.feature.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.ActivityTestPreparationBinding
import com.solravan.ai.widget.DecorationFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TestPreparationActivity :
    Hilt_TestPreparationActivity<ActivityTestPreparationBinding>() {
    protected val viewModel by viewModels2<HomeViewModel>()

    val recyclerView: RecyclerView by lazy {
        binding.recyclerView.apply {
            addItemDecoration(DecorationFactory.get0_8_0_8Space22_16_22_27())
            layoutManager = LinearLayoutManager(this@TestPreparationActivity, RecyclerView.VERTICAL, false)
        }
    }

    val multiTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Explore::class.java, ExploreBinder {
                ExploreDetailActivity.start(this@TestPreparationActivity,it,"from_test_preparation")
            })
            // The adapter is attached here, so the first access to multiTypeAdapter also sets up
            // recyclerView and links the two.
            recyclerView.adapter = this
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.back.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        // A retry from the error or empty view sends the same request again through loadData.
        binding.errorEmptyView.setClickCallBack { loadData() }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.testPreparationList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        if (!it.t.isNullOrEmpty()) {
                            binding.errorEmptyView.visibility = View.GONE
                            multiTypeAdapter.items = it.t
                            // The whole list is replaced at once, so notifyDataSetChanged redraws
                            // every row.
                            multiTypeAdapter.notifyDataSetChanged()
                        } else {
                            binding.errorEmptyView.showEmpty()
                        }
                    }
                    else -> binding.errorEmptyView.showError()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getTestPreparation()
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel)
    }
}
