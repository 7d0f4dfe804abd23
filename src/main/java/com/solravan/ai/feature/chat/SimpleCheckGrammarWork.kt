/*
 * Runs the follow-up steps for a sent message: voice evaluation for certain chat modes, then a
 * grammar check when msgCheckRet asks for one. The grammar verdict is saved to the local
 * repository, passed to setGrammarForDL, and then published to the UI.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SimpleCheckGrammarWork(
    private val message: ChatMessage,
    private val msgCheckRet:Int,
    private val viewModel: ChatViewModel,
    private val block: (isEnd: Boolean, message: ChatMessage) -> Unit,
    private val preMessage: ChatMessage?
)
{
    suspend operator fun invoke(scope: CoroutineScope)
    {
        // Voice evaluation starts in lesson, streak lesson, role-play and custom tutor chats, or
        // when the cached auto-pronunciation setting is on. It happens whether or not the grammar
        // check below runs.
        if( viewModel.isStreakLesson() || viewModel.isLesson() || viewModel.isRolePlay() ||
            viewModel.isCustomTutorTalk() ||
            CacheManager.isAutoPornunciation()
        )
        {///语音评测
            viewModel.voiceEvaluation(
                message,
                {
                    isEnd, message -> block(isEnd, message)
                }
            )
        }

        ///最低位表示需要语法检查
        if((msgCheckRet and ChatConst.NEED_GRAMMAR_CHECK) <= 0)
        {
            return
        }

        message.grammarCheckRet = GrammarCheckRet.LOADING
        val result = scope.async {
            SimpleCheckGrammarRequest(viewModel, message, preMessage).invoke()
        }.await()
        if(result.type == ResultType.OK)
        {
            // A successful call whose isCorrect is null still counts as FAIL, and any result type
            // other than OK becomes ERR_NETWORK.
            message.grammarCheckRet = if(result.t?.isCorrect == true) GrammarCheckRet.OK
            else GrammarCheckRet.FAIL
        }
        else
        {
            message.grammarCheckRet = GrammarCheckRet.ERR_NETWORK
        }

        ///先更新本地记录，再通知UI
        viewModel.localChatRepository.updateGrammarCheckRet(
            message.grammarCheckRet.value,
            message.msgId
        )


        viewModel.setGrammarForDL(message)

        ///UI通知，语法校正反馈至用户
        viewModel.checkGrammar2Internal.value =
            Result2( result.type, message )
    }
}
