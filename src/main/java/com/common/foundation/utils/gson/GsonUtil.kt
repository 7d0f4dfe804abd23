/*
 * Static Gson helpers that serialize objects and lists to JSON strings or JsonObject trees, parse
 * strings into JsonObject or JsonArray, and read JSON into beans, typed collections and maps. Each
 * method builds a new default Gson, and one variant writes only fields marked @Expose. Each
 * catches any Exception, prints its stack trace and returns a fallback instead of throwing. The
 * fallback is an empty JsonObject for the two object-to-tree conversions and null for all the
 * others.
 */
package com.common.foundation.utils.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Desc:GSON转化工具类
 */

class GsonUtil {

    companion object {

        //一般的bean 对象转化
        fun toJson(src: Any): String? {
            var json: String? = null
            try {
                val gson = GsonBuilder().create()
                json = gson.toJson(src)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }

        //一般的bean 对象转化为JsonObject
        fun toJsonObject(src: Any): JsonObject {
            var jsonObject = JsonObject()
            try {
                val gson = GsonBuilder().create()
                // Serializes to a string and parses it back. If src does not serialize to a JSON
                // object, such as a list or a string, asJsonObject throws and the empty object is
                // returned.
                jsonObject = JsonParser().parse(gson.toJson(src)).asJsonObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        //json数组的转化
        fun toJsonArray(src: String): JsonArray? {
            var array: JsonArray? = null
            try {
                // Malformed text, or a top-level value that is not an array, goes to the catch and
                // yields null.
                array = JsonParser().parse(src).asJsonArray
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return array
        }

        //json格式的处理
        fun toJsonObject(src: String): JsonObject? {
            var jsonObject: JsonObject? = null
            try {
                // Unlike toJsonObject(Any), a failure here gives null rather than an empty object.
                jsonObject = JsonParser().parse(src).asJsonObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        //一般的bean 对象转化 排除不需要的内容
        fun toJsonObjectByExcludeFields(src: Any): JsonObject {
            var jsonObject = JsonObject()
            try {
                // Only fields annotated with @Expose are written, so a class with no such fields
                // becomes {}.
                val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                jsonObject = JsonParser().parse(gson.toJson(src)).asJsonObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        //列表的转化
        fun toJson(list: List<*>): String? {
            var json: String? = null
            try {
                val gson = GsonBuilder().create()
                json = gson.toJson(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }

        //转化 json 到 list
        fun <T> fromJson(json: String, typeToken: TypeToken<*>): T? {
            // The TypeToken carries the full generic type, for example a list of some bean. Its
            // type is not checked against T, so a mismatch only shows up where the caller uses the
            // result.
            var list: T? = null
            try {
                val gson = GsonBuilder().create()
                list = gson.fromJson<T>(json, typeToken.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }

        //转化 json 到 bean
        fun <T> fromJson(json: String, clazz: Class<T>): T? {
            var bean: T? = null
            try {
                val gson = GsonBuilder().create()
                // Gson returns null for empty input, the same value the catch path gives.
                bean = gson.fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return bean
        }

        fun <K, V> fromJsonToMap(json: String, typeToken: TypeToken<*>): Map<K, V>? {
            var map: Map<K, V>? = null
            try {
                val gson = GsonBuilder().create()
                // K and V are not checked against the token's type. The map that is built follows
                // the type the token names.
                map = gson.fromJson(json, typeToken.type)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return map
        }

    }


}
