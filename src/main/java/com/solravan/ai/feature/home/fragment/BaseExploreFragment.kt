/*
 * Base for explore fragments that share the HomeViewModel obtained through activityViewModels2,
 * with each subclass choosing a request type. Each emission of exploreDetail is matched against
 * that type, so several subclasses can collect the same flow side by side. showExploreDetailDialog
 * opens a detail dialog whose confirm callback starts ChatActivity, tagged with the source string
 * that getFrom maps from the type.
 */
package com.solravan.ai.feature.home.fragment

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.solravan.ai.ResultType
import com.solravan.ai.dialog.ExploreDetailDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.Explore
import com.solravan.ai.feature.home.HomeViewModel
import kotlinx.coroutines.launch

abstract class BaseExploreFragment<VB : ViewBinding> : BaseFragment<VB>() {

    val viewModel by activityViewModels2<HomeViewModel>()

    /**
     * Request type this fragment answers to; it is compared with the first element of each
     * exploreDetail pair and mapped to a source tag by getFrom.
     */
    abstract val type: Int

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            viewModel.exploreDetail.collect {
                // Each emission pairs a request type with a result, and pairs meant for another
                // type are skipped.
                if (type != it.first) return@collect
                when (it.second.type) {
                    ResultType.OK -> {
                        if (it.second.t != null) {
                            activity
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; the callback passes the chosen explore's id
     * and nativeTitle to ChatActivity.
     */
    fun showExploreDetailDialog(data: Explore) {
        activity?.let {
            ExploreDetailDialog(it, data) { explore ->
                ChatActivity.start(it, explore.id, getFrom(),explore.nativeTitle)
            }.show()
        }
    }

    /**
     * Source tag for ChatActivity. The games, tools and test-preparation types map to named tags,
     * and any other type sends an empty string.
     */
    private fun getFrom() =
        when (type) {
            HomeViewModel.PRACTICE_REQ_GAMES -> "from_ai_games"
            HomeViewModel.PRACTICE_REQ_TOOLS -> "from_ai_tools"
            HomeViewModel.PRACTICE_REQ_TEST_PREPARATION -> "from_test_preparation"
            else -> ""
        }
}
