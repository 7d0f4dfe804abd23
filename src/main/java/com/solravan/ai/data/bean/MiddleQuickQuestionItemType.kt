/*
 * Adds a mutable chooseIndex, starting as null, to a BaseQuickQuestionItemType built from the
 * given item.
 */
package com.solravan.ai.data.bean

class MiddleQuickQuestionItemType(var chooseIndex: Int? = null, item: PreparationExamplesItem) : BaseQuickQuestionItemType(item)
