/*
 * Shows three gender choices in a list, saves the tapped choice's id to the cache and moves to the
 * next intro step. Before finishing, it sends that cached gender to the server through the shared
 * view model. A collector started in initViews waits for the update result. On success it copies
 * the sex into the cached user and finishes.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GenderItem
import com.solravan.ai.data.bean.UpdateUserSexAgeReq
import com.solravan.ai.databinding.FragmentChooseGenderBinding
import com.solravan.ai.feature.login.ChooseGenderItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.launch

class ChooseGenderFragment : BaseIntroFragment<FragmentChooseGenderBinding>() {
    private val viewModel:LoginViewModel by activityViewModels2()
    private val mItemList = ArrayList<GenderItem>()
    /**
     * The click lambda's parameter is the tapped item, so `it` inside refers to the adapter. The
     * gender id is cached before switchToNextFragment, and every row is then redrawn.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter().also {
            //绑定item的布局和view
            it.register(GenderItem::class.java, ChooseGenderItemBinder(clickBlock = {item->
                CacheManager.setGender(item.generId)
                switchToNextFragment()
                it.notifyDataSetChanged()
            }))
        }
    }

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Gender")
        // Ids 1, 2 and 3 are passed both to getGenderString and as the item id, so each label and
        // stored id stay paired. The third option has no drawable and carries a text glyph
        // instead.
        mItemList.add(
            GenderItem(
                R.drawable.ic_male, GenderItem.getGenderString(
                    binding.recyclerView.context,
                    1
                ), false,null,1
            )
        )
        mItemList.add(
            GenderItem(
                R.drawable.ic_female, GenderItem.getGenderString(
                    binding.recyclerView.context,
                    2
                ), false,null,2
            )
        )
        mItemList.add(
            GenderItem(
                null, GenderItem.getGenderString(
                    binding.recyclerView.context,
                    3
                ), false,"\uD83D\uDE1C",3
            )
        )
        mAdapter.items = mItemList
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        lifecycleScope.launch {
            // The first value of each emitted pair is the sent request and the second is its
            // result.
            viewModel.updateUserSexAge.collect{
                when(it.second.type){
                    ResultType.OK->{
                        val user = CacheManager.getUser()
                        // If no user is cached, the sex is not set, but setUser still runs with
                        // null.
                        user?.sex = it.first.sex
                        CacheManager.setUser(user,false)
                        finish()
                    }
                    else->{

                    }
                }
            }
        }
    }

    override fun onPreFinish() {
        // This sends whatever the cache holds, which is the last tapped id.
        viewModel.updateUserSexAge(UpdateUserSexAgeReq(CacheManager.getGender()))
    }


}
