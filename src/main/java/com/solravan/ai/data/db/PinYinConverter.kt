/*
 * Room converter that stores a PinYinItem list as Gson JSON and reads it back. The TypeToken keeps
 * the element type, which a plain List class would lose.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravan.ai.data.bean.PinYinItem

class PinYinConverter {
    @TypeConverter
    fun objectToString(pinYin: List<PinYinItem>?): String {
        return Gson().toJson(pinYin)
    }

    @TypeConverter
    fun stringToObject(json: String?): List<PinYinItem>? {
        return Gson().fromJson(json, object : TypeToken<List<PinYinItem>>() {}.type)
    }
}
