/*
 * Runs text-to-audio, like toggling and collected-state lookups in launched coroutines, and
 * publishes each outcome through a flow. text2Audio and isLikeRes are StateFlows that keep the
 * latest result, while likeRes is a SharedFlow of one-off events. The text-to-audio and like
 * results carry the caller's key, so a collector can match each one to the item that asked.
 */
package com.solravan.ai.feature.home.topic

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.md5
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.feature.chat.ChatRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

open class LikeViewModel @Inject constructor(
    val chatRepo: ChatRepository,
    val repository: LikeRepository,
) : BaseViewModel() {

    private val text2AudioInternal = MutableStateFlow(
        Result2<Pair<String, TextToAudioNewRsp>>(
            ResultType.Init, null
        )
    )
    val text2Audio: StateFlow<Result2<Pair<String, TextToAudioNewRsp>>> = text2AudioInternal

    /**
     * This flow has no replay or buffer, so emit suspends until the current collectors take the
     * value, and a result emitted while nothing collects is lost.
     */
    internal val likeResInternal =
        MutableSharedFlow<Result2<Pair<String, Boolean>>>()

    val likeRes: SharedFlow<Result2<Pair<String, Boolean>>> = likeResInternal

    internal val isLikeResInternal =
        MutableStateFlow<Result2<Letters>>(
            Result2(
                ResultType.Init,
                null
            )
        )

    val isLikeRes: StateFlow<Result2<Letters>> = isLikeResInternal

    /**
     * textToAudioByThrid runs on the IO dispatcher. A null path and a thrown error both publish
     * GenericException with an empty TextToAudioNewRsp, so collectors see one failure shape.
     */
    fun text2Audio(key: String, text: String) = launch(
        block = {
            val audioPath = withContext(Dispatchers.IO) { textToAudioByThrid(text) }

            if (audioPath != null) {
                text2AudioInternal.value = Result2(
                    ResultType.OK,
                    Pair(key, TextToAudioNewRsp(null, audioPath, null))
                )
            } else {
                text2AudioInternal.value = Result2(
                    ResultType.GenericException,
                    Pair(key, TextToAudioNewRsp())
                )
            }
        },
        onError = {
            text2AudioInternal.value = Result2(
                ResultType.GenericException,
                Pair(key, TextToAudioNewRsp())
            )
        },
        onComplete = {
        }
    )

    /**
     * The request reads letters.isCollect at call time, and this method never updates that flag. A
     * response with no result body emits false, and any error emits GenericException with false.
     */
    fun toggleLike(key: String, letters: Letters) = launch(
        block = {
            val likeReq = LikeReq(
                letters
            )
            val res = repository.like(likeReq)
            val result2 = Result2.baseResponse2Result2(res)
            likeResInternal.emit(Result2(result2.type, Pair(key, result2.t?.result ?: false)))
        },
        onError = {
            likeResInternal.emit(
                Result2(
                    ResultType.GenericException,
                    Pair(key, false)
                )
            )
        },
        onComplete = {
        }
    )

    /**
     * letters.isCollect is overwritten in place only when the response carries a value, and then
     * that same Letters object is published. With no value the old flag stays, and only the result
     * type reports the outcome.
     */
    fun queryLike(letters: Letters) = launch(
        block = {

            val res = repository.isCollected(letters.content, letters.content.md5())
            val result2 = Result2.baseResponse2Result2(res)
            result2.t?.let {
                letters.isCollect = it
            }
            isLikeResInternal.value = Result2(result2.type, letters)
        },
        onComplete = {
        }
    )
}
