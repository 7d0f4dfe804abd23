package com.solravan.ai.data.bean

/**
 * chooseIndex is nullable, defaults to null, and the setter also accepts null.
 */
class MiddleQuickQuestionItemType(private var chooseIndex: Int? = null, temp: PreparationExamplesItem) : BaseQuickQuestionItemType(temp) {
    fun getChooseIndex(): Int? {
        return chooseIndex
    }

    fun setChooseIndex(chooseIndex: Int?) {
        this.chooseIndex = chooseIndex
    }
}
