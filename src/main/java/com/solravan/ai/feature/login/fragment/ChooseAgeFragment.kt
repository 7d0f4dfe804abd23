/*
 * Shows a list of age bands and records the one the user taps. A tap stores the choice in
 * CacheManager and advances to the next fragment. onPreFinish sends the cached age through the
 * shared LoginViewModel. The collector started in initViews handles that request's result by
 * copying the age into the cached user and finishing.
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
import com.solravan.ai.data.bean.AgeItem
import com.solravan.ai.data.bean.UpdateUserSexAgeReq
import com.solravan.ai.databinding.FragmentChooseAgeBinding
import com.solravan.ai.feature.login.ChooseAgeItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.launch

class ChooseAgeFragment : BaseIntroFragment<FragmentChooseAgeBinding>() {

    private val mItemList = ArrayList<AgeItem>()
    private val viewModel: LoginViewModel by activityViewModels2()
    /**
     * Built lazily on first access in initViews, after the binding exists. Its click callback can
     * then refer to the adapter it belongs to.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(AgeItem::class.java, ChooseAgeItemBinder{
            CacheManager.setAge(it.ageId)
            switchToNextFragment()
            // Rebinds every row after the choice is stored.
            adapter.notifyDataSetChanged()
        })
        adapter
    }

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Age")
        // Adds eight bands in display order. Each passes a numeric value as its last argument: 18,
        // 24, 34, 44, 54, 64, 65 and 100. The last row uses an emoji and no drawable.
        mItemList.add(
            AgeItem(
                R.drawable.ic_under_18,
                binding.recyclerView.context.resources.getString(R.string.under_18),
                false,
                null,
                18
            )
        )
        mItemList.add(AgeItem(R.drawable.ic_18_24, AgeItem.getAgeString(binding.recyclerView.context, 24), false, null, 24))
        mItemList.add(AgeItem(R.drawable.ic_25_34, AgeItem.getAgeString(binding.recyclerView.context, 34), false, null, 34))
        mItemList.add(AgeItem(R.drawable.ic_35_44, AgeItem.getAgeString(binding.recyclerView.context, 44), false, null, 44))
        mItemList.add(AgeItem(R.drawable.ic_45_54, AgeItem.getAgeString(binding.recyclerView.context, 54), false, null, 54))
        mItemList.add(AgeItem(R.drawable.ic_55_64, AgeItem.getAgeString(binding.recyclerView.context, 64), false, null, 64))
        mItemList.add(AgeItem(R.drawable.ic_over_65, AgeItem.getAgeString(binding.recyclerView.context, 65), false, null, 65))
        mItemList.add(AgeItem(null, AgeItem.getAgeString(binding.recyclerView.context, 100), false, "\uD83D\uDE1C", 100))
        // The adapter holds this same list instance, so later changes to mItemList show after a
        // notify.
        mAdapter.items = mItemList
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        lifecycleScope.launch {
            // Each emission pairs the sent request (first) with its result (second).
            viewModel.updateUserSexAge.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        val oldUser = CacheManager.getUser()

                        // When no user is cached, oldUser is null and the age is not applied.
                        // setUser still receives null.
                        oldUser?.age = it.first.age

                        CacheManager.setUser(oldUser, false)
                        finish()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun onPreFinish() {
        // Only the age is filled in. It comes from the value saved by the last tap.
        val updateSexAge = UpdateUserSexAgeReq(
            age = CacheManager.getAge()
        )
        viewModel.updateUserSexAge(updateSexAge)
    }
}
