/*
 * Converts a Hiragana object to Gson JSON text and parses it back. A null object round-trips
 * through the text null.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.solravan.ai.data.bean.Hiragana

class HiraganaConverter {

    @TypeConverter
    fun objectToString(hiragana: Hiragana?): String {
        return Gson().toJson(hiragana)
    }

    @TypeConverter
    fun stringToObject(value: String?): Hiragana? {

        return Gson().fromJson(value,Hiragana::class.java)
    }
}
