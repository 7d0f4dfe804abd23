/*
 * Room converter that stores a VoiceRecognizeRet as Gson JSON and reads it back with that class.
 * Each call builds its own Gson instance.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.solravan.ai.data.bean.VoiceRecognizeRet

class VoiceRecognizeRetConverter {
    @TypeConverter
    fun objectToString(v2TVoiceRecognizeResult: VoiceRecognizeRet?): String {
        return Gson().toJson(v2TVoiceRecognizeResult)
    }

    @TypeConverter
    fun stringToObject(json: String?): VoiceRecognizeRet? {
        return Gson().fromJson(json, VoiceRecognizeRet::class.java)
    }
}
