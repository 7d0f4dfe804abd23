/*
 * Adds no members of its own and passes the item with a fixed false flag to its base type.
 */
package com.solravan.ai.data.bean

class RightScriptedDialogieItemType(item: PreparationExamplesItem) : BaseScriptedDialogieItemType(
    item, false
)
