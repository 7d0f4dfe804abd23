package com.solravan.ai.widget

import androidx.viewpager2.widget.ViewPager2

/**
 * The page listener that a TabPageIndicator passes its pager's page changes on to.
 */
abstract class TabPagerViewPagerObserver : ViewPager2.OnPageChangeCallback()
