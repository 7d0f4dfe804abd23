/*
 * Runs SimpleCheckGrammarWork inside coroutineScope, so invoke suspends until that work and any
 * async it launches have finished. A failure there cancels the scope and is rethrown to the
 * caller.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.coroutineScope

class SimpleCheckGrammarScope(
    private val message: ChatMessage,
    private val msgCheckRet: Int,
    private val viewModel: ChatViewModel,
    private val block: (isEnd: Boolean, message: ChatMessage) -> Unit,
    private val preMessage: ChatMessage?

)
{
    ///在独立的子作用域中执行语法检查
    suspend operator fun invoke()
    {
        coroutineScope {
            SimpleCheckGrammarWork(
                message, msgCheckRet, viewModel,
                { isEnd, message -> block( isEnd, message ) },
                preMessage
            ).invoke(this)
        }
    }
}
