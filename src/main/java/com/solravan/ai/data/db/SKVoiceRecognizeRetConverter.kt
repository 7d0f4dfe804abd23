/*
 * Room converter that stores an SKAudioResultRsp as Gson JSON and parses it back into the same
 * class. A new Gson is created on every call.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.solravan.ai.data.bean.SKAudioResultRsp

class SKVoiceRecognizeRetConverter {
    @TypeConverter
    fun objectToString(v2TVoiceRecognizeResult: SKAudioResultRsp?): String {
        return Gson().toJson(v2TVoiceRecognizeResult)
    }

    @TypeConverter
    fun stringToObject(json: String?): SKAudioResultRsp? {
        return Gson().fromJson(json, SKAudioResultRsp::class.java)
    }
}
