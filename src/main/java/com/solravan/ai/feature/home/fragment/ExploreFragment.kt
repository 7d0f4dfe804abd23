/*
 * Explore screen that loads one list from HomeViewModel for PRACTICE_REQ_ALL and shows it in two
 * vertical RecyclerViews, tools and games, with a radio group switching which one is visible.
 * loadData requests the list, then collects explorationList, filling both adapters on success or
 * showing the error view otherwise. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, calls loadData again whenever one of four change actions arrives.
 * Tapping an item in either list opens ExploreDetailActivity with a source tag naming the list it
 * came from.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.FragmentExploreBinding
import com.solravan.ai.feature.home.Explore
import com.solravan.ai.feature.home.ExploreBinder
import com.solravan.ai.feature.home.ExploreDetailActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExploreFragment: BaseFragment<FragmentExploreBinding>() {

    protected val viewModel by activityViewModels2<HomeViewModel>()

    /**
     * Collector started by the latest loadData; kept so the next call can cancel it first.
     */
    private var explorationJob: Job? = null

    /**
     * Configured lazily on first access, which comes from toolsMultiTypeAdapter, so binding must
     * already exist by then.
     */
    val toolsRecyclerView by lazy {
        binding.toolsRecyclerView.apply {
            addItemDecoration(DecorationFactory.get0_8_0_8Space22_16_22_27())
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
        }
    }
    /**
     * Building the adapter also attaches it to toolsRecyclerView, so its first read in loadData
     * both creates and connects the list.
     */
    val toolsMultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Explore::class.java,
                ExploreBinder {
                    context?.let { context -> ExploreDetailActivity.start(context, it,"from_ai_tools") }
                }
            )
            toolsRecyclerView.adapter = this
        }
    }

    val gamesRecyclerView by lazy {
        binding.gamesRecyclerView.apply {
            addItemDecoration(DecorationFactory.get0_8_0_8Space22_16_22_27())
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
        }
    }
    /**
     * Same setup as the tools adapter, but clicks are tagged "from_ai_games" and it is attached to
     * gamesRecyclerView.
     */
    val gamesMultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Explore::class.java,
                ExploreBinder {
                    context?.let { context -> ExploreDetailActivity.start(context, it,"from_ai_games") }
                }
            )
            gamesRecyclerView.adapter = this
        }
    }

    override fun getMoreViewModels(): ArrayList<BaseViewModel> =
        arrayListOf(
            viewModel
        )

    override fun loadData() {
        super.loadData()
        // Requests the full list and then collects. Only emissions for PRACTICE_REQ_ALL are
        // handled here.
        viewModel.getExplorationList(HomeViewModel.PRACTICE_REQ_ALL)
        // Without cancelling, each retry or broadcast reload would add another collector, and
        // every emission would then update the adapters once per collector.
        explorationJob?.cancel()
        explorationJob = lifecycleScope.launch {
            viewModel.explorationList.collect {
                if (HomeViewModel.PRACTICE_REQ_ALL != it.first) return@collect
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { t ->
                            Log.d("BaseFragment", "loadData: $t")
                            binding.errorEmptyView.isVisible = false
                            // Both adapters receive the same list t, and notifyDataSetChanged
                            // redraws each list in full.
                            toolsMultiTypeAdapter.items = t
                            toolsMultiTypeAdapter.notifyDataSetChanged()
                            gamesMultiTypeAdapter.items = t
                            gamesMultiTypeAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        // Any result type other than OK shows the error state, while an OK with a
                        // null payload changes nothing.
                        binding.errorEmptyView.showError()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers only when an activity is attached; the receiver is built lazily on this first
        // use.
        activity?.let {
            IntentFilter().apply {
                addAction("native_language2_change")
                addAction("learn_language_change")
                addAction("learn_level_change")
                addAction("tutor_change")
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(changeReceiver, this)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Only the two known ids switch visibility; any other checked id leaves both lists as they
        // are.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_ai_tools) {
                binding.gamesRecyclerView.isVisible = false
                binding.toolsRecyclerView.isVisible = true
            } else if (checkedId == R.id.rb_ai_games) {
                binding.gamesRecyclerView.isVisible = true
                binding.toolsRecyclerView.isVisible = false
            }
        }
        // Set after the listener is attached, so the listener runs and the tools list starts out
        // visible.
        binding.rbAiTools.isChecked = true

        // Retrying from the error view repeats the whole request-and-collect cycle.
        binding.errorEmptyView.setClickCallBack {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            // Pairs with the registration in onCreate, against the same activity's
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }
    }

    private val changeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Any of the four registered actions triggers a full reload, and calls with a null
                // context or intent are ignored.
                if (context != null && intent != null) {
                    loadData()
                }
            }
        }
    }
}
