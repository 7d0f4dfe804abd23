/*
 * Room converter that stores a Sentence as Gson JSON and parses it back. A null Sentence is
 * written as the text null, which reads back as null.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.solravan.ai.data.bean.Sentence

class VoiceRecognizeRet2Converter {
    @TypeConverter
    fun objectToString(v2TVoiceRecognizeResult: Sentence?): String {
        return Gson().toJson(v2TVoiceRecognizeResult)
    }

    @TypeConverter
    fun stringToObject(json: String?): Sentence? {
        return Gson().fromJson(json, Sentence::class.java)
    }
}
