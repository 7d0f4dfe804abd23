package com.solravan.ai.data.bean

/**
 * item is not stored as a property here. It is only passed to the base constructor.
 */
class PreparationScriptedDialogieItemType(
    var isHiddenAnnimation:Boolean = false,
    item: PreparationExamplesItem) : BaseScriptedDialogieItemType(item) {
}
