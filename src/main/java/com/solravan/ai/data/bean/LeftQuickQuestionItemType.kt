/*
 * Subclass of BaseQuickQuestionItemType that adds no members and only passes its item to the base
 * constructor.
 */
package com.solravan.ai.data.bean

class LeftQuickQuestionItemType (item: PreparationExamplesItem) : BaseQuickQuestionItemType(item) {

}
