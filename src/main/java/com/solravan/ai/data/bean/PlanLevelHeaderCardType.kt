package com.solravan.ai.data.bean

/**
 * 分级列表顶部卡片
 */
class PlanLevelHeaderCardType(var list: List<DifficultyItemInfo>?=null, var currentSelectItem: DifficultyItemInfo?=null) : BaseAllPlanType()
