/*
 * Feeds a ViewPager2 from a fixed list of fragments handed in at construction, so page count and
 * page order follow that list.
 */
package com.solravan.ai.feature.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.common.foundation.ui.BaseFragment

class ItemFragmentStateAdapter(
    val list: List<BaseFragment<*>>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(
        fragmentManager,
        lifecycle
    ) {
    override fun getItemCount() = list.size

    /**
     * Hands back the stored fragment at position; positions outside 0 until list.size throw
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    companion object {
        const val TAG: String = "ItemFragmentStateAdapter"
    }
}
