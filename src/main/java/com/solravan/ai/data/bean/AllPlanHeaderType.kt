/*
 * Holds mutable header state extending BaseAllPlanType: the item list, selected item and tab, a
 * flag and the labels shown, all nullable and null by default.
 */
package com.solravan.ai.data.bean

class AllPlanHeaderType(var list: List<DifficultyItemInfo>? = null,
                        var currentSelectItem: DifficultyItemInfo? = null,
                        var mCurrenSelectTab: DifficultyLabelInfo? = null,
                        var isPersonGoing: Boolean? = null,
                        var displayLabelList: List<DifficultyLabelInfo>? = null): BaseAllPlanType(){

}
