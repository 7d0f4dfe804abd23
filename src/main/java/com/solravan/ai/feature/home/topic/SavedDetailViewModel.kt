/*
 * Keeps one result state per word type and fills it from the repository on request. The init block
 * creates a flow for every WordType, starting at Init with no data. It stores that same flow
 * object in both the private mutable map and the public read-only map, so a write to one is seen
 * by collectors of the other. getCollectionList shows loading, fetches the list for one type,
 * converts the response through Result2.baseResponse2Result2 and writes it into that type's flow.
 */
package com.solravan.ai.feature.home.topic

import androidx.collection.ArrayMap
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SavedDetailViewModel @Inject constructor(val repository: LikeRepository) :
    BaseViewModel() {

    private val collectionMapInternal = ArrayMap<WordType, MutableStateFlow<Result2<List<Letters>>>>()
    /**
     * Declared as a read-only Map, but built as an ArrayMap so that init can cast it to MutableMap
     * and add entries. Nothing else adds entries.
     */
    val collectionMap : Map<WordType, StateFlow<Result2<List<Letters>>>> = ArrayMap<WordType, StateFlow<Result2<List<Letters>>>>()

    init {
        // One state flow per word type, exposed read-only through collectionMap
        WordType.values().forEach {
            val stateFlow = MutableStateFlow(Result2<List<Letters>>(ResultType.Init, null))
            collectionMapInternal[it] = stateFlow
            (collectionMap as MutableMap<WordType, StateFlow<Result2<List<Letters>>>>)[it] = stateFlow
        }
    }

    /**
     * Returns the launched Job. hideLoading is passed as onComplete instead of following the
     * write, so it is handled by launch's completion path.
     */
    fun getCollectionList(wordType: WordType): Job = launch(block = {
        showLoading()
        val response = repository.getCollectionList(LikeListReq(wordType))
        val result = Result2.baseResponse2Result2(response)
        collectionMapInternal[wordType]?.value = result
    }, onComplete = {
        hideLoading()
    })
}
