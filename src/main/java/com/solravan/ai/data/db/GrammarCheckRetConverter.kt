/*
 * Stores a GrammarCheckRet as its Int value and rebuilds it through GrammarCheckRet.from when
 * read.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.solravan.ai.data.bean.GrammarCheckRet

class GrammarCheckRetConverter {

    @TypeConverter
    fun objectToInt(grammarCheckRet: GrammarCheckRet): Int {
        return grammarCheckRet.value
    }

    @TypeConverter
    fun intToObject(value: Int): GrammarCheckRet {
        return GrammarCheckRet.from(value)
    }
}
