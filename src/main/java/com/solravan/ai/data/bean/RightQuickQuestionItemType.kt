/*
 * Adds no members of its own and hands the example item unchanged to its base type.
 */
package com.solravan.ai.data.bean

class RightQuickQuestionItemType(item: PreparationExamplesItem) :
    BaseQuickQuestionItemType(item)
