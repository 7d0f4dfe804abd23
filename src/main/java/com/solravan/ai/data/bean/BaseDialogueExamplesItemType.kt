/*
 * Abstract base that wraps one mutable example item for its subclasses.
 */
package com.solravan.ai.data.bean

abstract class BaseDialogueExamplesItemType(
    var item: PreparationExamplesItem,
) {
}
