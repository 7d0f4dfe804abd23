/*
 * Shows a vertical list of test-preparation explore entries, with a shimmer placeholder while they
 * load and an error view when loading fails. loadData shows the shimmer and asks the view model
 * for the list under this fragment's type code. initViews sets up the adapter and a retry action,
 * then collects the view model's explorationList and keeps only results whose first value is that
 * same code. A successful result is wrapped item by item into ExploreCommonItem rows. Any other
 * result shows the error view.
 */
package com.solravan.ai.feature.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.ExploreCommonItem
import com.solravan.ai.databinding.FragmentTestPreparationBinding
import com.solravan.ai.feature.home.ExproleCommonItemBinder
import com.solravan.ai.feature.home.HomeViewModel
import kotlinx.coroutines.launch

class TestPreparationFragment : BaseExploreFragment<FragmentTestPreparationBinding>() {

    /**
     * Created on first access. It registers one binder, so tapping any ExploreCommonItem row opens
     * the detail dialog for the explore it wraps.
     */
    val gamesMultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(ExploreCommonItem::class.java,  ExproleCommonItemBinder { model ->
                showExploreDetailDialog(model.explore)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
        super.loadData()
        // The shimmer call also hides the error view, so a retry swaps the error for the
        // placeholder until the response arrives.
        showShimmerLayout()
        viewModel.getExplorationList(HomeViewModel.PRACTICE_REQ_TEST_PREPARATION)
    }

    override fun initViews() {
        super.initViews()
        // Retry goes through loadData, so the shimmer comes back and the same request is sent
        // again.
        binding.errorEmptyView.setClickCallBack {
            loadData()
        }
        binding.gamesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.gamesRecyclerView.adapter = gamesMultiTypeAdapter
        // The collector lives in lifecycleScope, and every emission is handled here, including
        // results for other type codes, which the filter below drops.
        lifecycleScope.launch {
            viewModel.explorationList.collect({
                // Only handle results for this fragment's explore type
                if (it.first != HomeViewModel.PRACTICE_REQ_TEST_PREPARATION) return@collect
                // Runs for every test-preparation result, success or failure, so the placeholder
                // never stays up after a response.
                hiddenShimmerLayout()
                when (it.second.type) {
                    ResultType.OK -> {
                        // A null payload stops here after the shimmer is already hidden, so the
                        // list and the error view stay as they were.
                        val explorations = it.second.t?: return@collect
                        binding.errorEmptyView.visibility = View.GONE
                        val exploreList = mutableListOf<ExploreCommonItem>().apply {
                            explorations.forEach {
                                add(ExploreCommonItem(it))
                            }
                        }
                        // Replaces the whole list, and notifyDataSetChanged then redraws every
                        // row, since no diff is computed.
                        gamesMultiTypeAdapter.items = exploreList
                        gamesMultiTypeAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        binding.errorEmptyView.showError()
                    }
                }
            })
        }
    }

    private fun showShimmerLayout() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
        binding.errorEmptyView.visibility = View.GONE
    }

    private fun hiddenShimmerLayout() {
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.hideShimmer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel)
    }

    /**
     * Must match the code passed to getExplorationList and checked in the collector, or results
     * would be filtered out.
     */
    override val type: Int get() {
        return HomeViewModel.PRACTICE_REQ_TEST_PREPARATION
    }

}
