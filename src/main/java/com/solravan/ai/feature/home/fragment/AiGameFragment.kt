/*
 * Shows the game list of the explore screen. loadData shows a shimmer placeholder and asks the
 * view model for this fragment's type, and a collector started in initViews receives the result.
 * That collector wraps each entry as an ExploreCommonItem for the multi-type adapter and switches
 * between the list, the empty view and the error view. Tapping a row opens that entry's detail
 * dialog.
 */
package com.solravan.ai.feature.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.ExploreCommonItem
import com.solravan.ai.databinding.FragmentAiGameBinding
import com.solravan.ai.feature.home.ExproleCommonItemBinder
import com.solravan.ai.feature.home.HomeViewModel
import kotlinx.coroutines.launch

class AiGameFragment : BaseExploreFragment<FragmentAiGameBinding>() {

    /**
     * Built on first use; the binder lays out each ExploreCommonItem and routes its click to
     * showExploreDetailDialog with the wrapped explore entry.
     */
    val gamesMultiTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(ExploreCommonItem::class.java,
                ExproleCommonItemBinder {
                    showExploreDetailDialog(it.explore)
                })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Serves both as the request key and as the filter that picks this fragment's results out of
     * explorationList.
     */
    override val type: Int get() {
        return HomeViewModel.PRACTICE_REQ_GAMES
    }

    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(viewModel)
    }

    override fun loadData() {
        super.loadData()
        showShimmerLayout()
        viewModel.getExplorationList(type)
    }

    override fun initViews() {
        super.initViews()
        // The error/empty view doubles as a retry control that reruns the whole load, shimmer
        // included.
        binding.errorEmptyView.setClickCallBack {
            loadData()
        }
        binding.gamesRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        binding.gamesRecyclerView.adapter = gamesMultiTypeAdapter
        lifecycleScope.launch {
            viewModel.explorationList.collect {
                // Each emission pairs a request type with its result; one for another type is
                // skipped and leaves the shimmer running.
                if (it.first != type) {
                    return@collect
                }
                hiddenShimmerLayout()
                when (it.second.type) {
                    ResultType.OK -> {
                        // An OK result with a null list only hides the shimmer, so the previous
                        // items stay on screen.
                        it.second.t?.let { list ->
                            val items = list.map { explore ->
                                ExploreCommonItem(explore)
                            }
                            // With zero entries the empty state shows and the adapter keeps its
                            // old items.
                            if (items.isEmpty()) {
                                binding.errorEmptyView.showEmpty()
                                return@collect
                            }
                            binding.errorEmptyView.visibility = View.GONE
                            gamesMultiTypeAdapter.items = items
                            // The whole list was replaced, so every row is redrawn.
                            gamesMultiTypeAdapter.notifyDataSetChanged()
                        }
                    }

                    else -> {
                        // Any type other than OK counts as a failure, whatever its payload.
                        binding.errorEmptyView.showError()
                    }
                }
            }
        }
    }

    private fun showShimmerLayout() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
        // Hiding the error view here clears an earlier empty or error state while a retry loads.
        binding.errorEmptyView.visibility = View.GONE
    }

    private fun hiddenShimmerLayout() {
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.hideShimmer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
