/*
 * Same flow as the aspect step, but for a different question. It reads its options from the shared
 * LoginViewModel vote result, lists them vertically, and on a tap caches the choice through
 * CacheManager.setVote before switching to the next intro fragment.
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
import com.solravan.ai.databinding.FragmentLearnChannelBinding
import com.solravan.ai.feature.login.LearnChannelItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class LearnChannelFragment : BaseIntroFragment<FragmentLearnChannelBinding>() {
    private val viewModel by activityViewModels2<LoginViewModel>()
    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        // The binder callback supplies the row position and the Option. Both the position and the
        // option id go to setVote, and the screen advances only after they are stored.
        adapter.register(Option::class.java,LearnChannelItemBinder { position,option ->
            CacheManager.setVote(position, option.id)
            switchToNextFragment()
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(supportContext, RecyclerView.VERTICAL, false)
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnChannelFragment.adapter
        }

        // The collector is tied to the fragment lifecycle through lifecycleScope. Only OK results
        // change the list; loading or error types leave the current rows untouched.
        lifecycleScope.launch {
            viewModel.vote.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            Log.d("BaseFragment", "list: ${it.size } ${it[2].optionList.size}")
                            // The entry at index 2 is read, so an OK result needs at least three
                            // entries, or indexing throws. The items are replaced wholesale, so
                            // the full notifyDataSetChanged refresh is used.
                            adapter.items = it[2].optionList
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
