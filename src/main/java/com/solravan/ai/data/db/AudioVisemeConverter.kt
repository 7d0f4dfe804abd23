/*
 * Converts lists of AudioViseme to Gson JSON text and back, using a TypeToken so elements come
 * back as AudioViseme. A null list round-trips through the text null.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravan.ai.data.bean.AudioViseme

class AudioVisemeConverter {

    @TypeConverter
    fun objectToString(audioViseme: List<AudioViseme>?): String {
        return Gson().toJson(audioViseme)
    }

    @TypeConverter
    fun stringToObject(value: String?): List<AudioViseme>? {
        val listType = object : TypeToken<List<AudioViseme>>() {}.type
        return Gson().fromJson(value,listType)
    }
}
