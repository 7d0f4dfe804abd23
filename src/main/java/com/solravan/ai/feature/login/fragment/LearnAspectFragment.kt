/*
 * Shows the option list of one question in a vertical RecyclerView. The options come from the vote
 * result in the activity-scoped LoginViewModel, so sibling intro fragments read the same result.
 * Tapping an option records it through CacheManager.setVote and advances to the next intro step.
 */
package com.solravan.ai.feature.login.fragment

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Option
import com.solravan.ai.databinding.FragmentLearnAspectBinding
import com.solravan.ai.feature.login.LearnAspectItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class LearnAspectFragment : BaseIntroFragment<FragmentLearnAspectBinding>() {
    val viewModel by activityViewModels2<LoginViewModel>()

    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        
        // The binder passes the tapped item's position and its Option. The position and the option
        // id are stored together before advancing, so the choice is cached before the next
        // fragment appears.
        adapter.register(Option::class.java,LearnAspectItemBinder { position, data ->
            CacheManager.setVote(position, data.id)
            switchToNextFragment()
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(supportContext, RecyclerView.VERTICAL, false)
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnAspectFragment.adapter
        }

        // The collector uses the fragment's lifecycleScope. Results other than OK are ignored, and
        // the list keeps whatever items it last showed.
        lifecycleScope.launch {
            viewModel.vote.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            Log.d("BaseFragment", "list: ${it.size } ${it[0].optionList.size}")
                            // The entry at index 1 is read, so an OK result needs at least two
                            // entries, or the list access throws. The whole item list is replaced,
                            // so notifyDataSetChanged rebinds every row.
                            adapter.items = it[1].optionList
                            adapter.notifyDataSetChanged()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
