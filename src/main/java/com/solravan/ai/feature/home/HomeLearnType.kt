package com.solravan.ai.feature.home

/**
 * 首页的列表 只要3种Type
 */
sealed class HomeLearnType {

}
