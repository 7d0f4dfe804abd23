/*
 * Runs a paged league guide. Subclasses fill a shared list of guide items through addData, a
 * MultiTypeAdapter renders new-user and old-user items into a ViewPager2, and an indicator follows
 * the selected page. The continue button advances one page at a time and calls skipNextActivity on
 * the last page. Reaching the last page by any route triggers selectLastPage through the
 * page-change callback. The status read from the intent is stored for subclasses.
 */
package com.solravan.ai.feature.league

import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.data.bean.LeagueGuideItemType
import com.solravan.ai.data.bean.NewUserLeagueGuideItem
import com.solravan.ai.data.bean.OldUserLeagueGuideItem
import com.solravan.ai.data.bean.UserLeagueStatusRsp
import com.solravan.ai.databinding.ActivityLeagueGuideBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseLeagueGuideActivity : Hilt_BaseLeagueGuideActivity<ActivityLeagueGuideBinding>() {

    val mViewModel: LeagueViewModel by viewModels2()

    var mUserLeagueStatusRsp :UserLeagueStatusRsp ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mUserLeagueStatusRsp = intent?.getSerializableExtra("extra_key_user_league_status") as? UserLeagueStatusRsp
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        // adapter, onPageChangeCb and arrayList are property initializers that run at
        // construction, so they already exist here even though they are declared below.
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCb)

        // 创建 ViewPager2 适配器
        addData(arrayList)
        // addData must have filled the list before this point, because the indicator count is
        // taken from the adapter's item count.
        adapter.items = arrayList

        binding.indicator.setIndicatorCount(adapter.itemCount)

        binding.viewPager2.adapter = adapter

        binding.closeImg.setOnClickListener {
            finish()
        }

        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // 点击“继续”按钮时的逻辑
            onContinueClick()

            val currentItem = binding.viewPager2.currentItem
            // With 3 items, a tap on page 2 calls skipNextActivity, and a tap on page 0 or 1 moves
            // to page 1 or 2; onContinueClick runs first in every case. With an empty list, size -
            // 1 is -1, so neither branch runs.
            if (currentItem == arrayList.size - 1) {
                skipNextActivity()
            } else if(currentItem > -1 && currentItem < arrayList.size - 1) {
                binding.viewPager2.currentItem = currentItem + 1
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCb)
    }


    private val adapter = MultiTypeAdapter().apply {
        register(NewUserLeagueGuideItem::class.java, NewUserLeagueGuideBinder())
        register(OldUserLeagueGuideItem::class.java, OldUserLeagueGuideBinder())
    }

    private val onPageChangeCb = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            binding.indicator.setSelectedItem(position)

            // Also fires for moves made by the continue button, so in a 3-item guide
            // selectLastPage runs as soon as page 2 is shown, before any tap there.
            if (position == arrayList.size - 1) {
                selectLastPage()
            }
        }
    }
    /**
     * Starts empty and is filled only by addData; both the click handler and the page callback
     * compare positions against its size.
     */
    private val arrayList: MutableList<LeagueGuideItemType> = ArrayList();


    abstract fun addData(list: MutableList<LeagueGuideItemType>)

    abstract fun onContinueClick()
    abstract fun selectLastPage()

    abstract fun skipNextActivity()
}
