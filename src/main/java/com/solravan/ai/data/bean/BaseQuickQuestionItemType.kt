/*
 * Abstract base wrapping an example item; autoplay and animation default on, and height defaults
 * to zero.
 */
package com.solravan.ai.data.bean

abstract class BaseQuickQuestionItemType(
    var item: PreparationExamplesItem,
    var autoPlay: Boolean = true,
    var upItemHeight: Int = 0,
    var showAnimation: Boolean = true
) {
}
