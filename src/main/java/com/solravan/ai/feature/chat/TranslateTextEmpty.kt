/*
 * A shared callback object that does nothing when invoked.
 */
package com.solravan.ai.feature.chat

internal object TranslateTextEmpty : () -> Unit {
    override fun invoke() = Unit
}
