package com.solravan.stub

import com.common.foundation.net.ApiService
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The JSON shape of each answer, from the type that ApiService declares for its path
 * (BaseResponse<X>): a handler's value (maps, lists, plain values) is laid over an instance of X
 * as the app's Kotlin bean builds it (declared defaults; empty strings, zeros and empty lists where
 * the bean declares none), so every field the app reads non-null is present.
 */
object Shapes {
    private val gson = Gson()

    /** The data type(s) declared for each path; two functions may share a path (their fields merge). */
    private val byPath: Map<String, List<Type>> by lazy {
        val m = HashMap<String, MutableList<Type>>()
        for (fn in ApiService::class.java.methods) {
            val path = fn.getAnnotation(GET::class.java)?.value ?: fn.getAnnotation(POST::class.java)?.value
            if (path.isNullOrEmpty()) continue
            val cont = fn.genericParameterTypes.lastOrNull() as? ParameterizedType ?: continue
            val ret = cont.actualTypeArguments[0].let { if (it is WildcardType) it.lowerBounds.firstOrNull() ?: it.upperBounds[0] else it }
            val data = (ret as? ParameterizedType)?.actualTypeArguments?.get(0)?.let { unwild(it) } ?: Any::class.java
            m.getOrPut(path.trimStart('/')) { ArrayList() }.add(data)
        }
        m
    }

    fun declared(path: String): Type? = byPath[path]?.let { if (it.size == 1) it[0] else Merged(it) }

    /** Several declared types for one path. */
    class Merged(val types: List<Type>) : Type

    private fun unwild(t: Type): Type = if (t is WildcardType) t.upperBounds[0] else t

    private fun raw(t: Type): Class<*>? = when (t) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        is GenericArrayType -> java.lang.reflect.Array.newInstance(raw(t.genericComponentType) ?: Any::class.java, 0).javaClass
        is WildcardType -> raw(t.upperBounds[0])
        else -> null
    }

    private fun element(t: Type): Type = when {
        t is ParameterizedType -> unwild(t.actualTypeArguments.last())
        t is GenericArrayType -> t.genericComponentType
        t is Class<*> && t.isArray -> t.componentType
        else -> Any::class.java
    }

    private fun isList(c: Class<*>) = Iterable::class.java.isAssignableFrom(c) || c.isArray

    /** [value] laid over the blank answer of type [t]. */
    fun shape(t: Type, value: Any?): JsonElement {
        if (value is JsonElement) return value
        if (t is Merged) {
            val o = JsonObject()
            t.types.map { shape(it, value) }.forEach { e ->
                if (e !is JsonObject) return e
                e.entrySet().forEach { (k, v) -> if (!o.has(k)) o.add(k, v) }
            }
            return o
        }
        val c = raw(t) ?: Any::class.java
        return when {
            value == null -> blank(t, 0)
            value is Map<*, *> && !Map::class.java.isAssignableFrom(c) -> {
                val o = blank(t, 0) as? JsonObject ?: JsonObject()
                for ((k, v) in value) {
                    if (v == null) o.remove(k.toString())
                    else o.add(k.toString(), shape(field(c, k.toString())?.genericType ?: Any::class.java, v))
                }
                o
            }
            value is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), shape(element(t), v)) } }
            value is Iterable<*> -> JsonArray().apply { value.forEach { add(shape(element(t), it)) } }
            value is Array<*> -> JsonArray().apply { value.forEach { add(shape(element(t), it)) } }
            else -> json(value)
        }
    }

    /** A plain value (or a bean) as JSON. */
    fun json(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is Map<*, *>, is Iterable<*>, is Array<*> -> shape(Any::class.java, value)
        else -> gson.toJsonTree(value)
    }

    private fun field(c: Class<*>, name: String): Field? {
        var k: Class<*>? = c
        while (k != null && k != Any::class.java) {
            k.declaredFields.firstOrNull { !Modifier.isStatic(it.modifiers) && jsonName(it) == name }?.let { return it }
            k = k.superclass
        }
        return null
    }

    private fun jsonName(f: Field) = f.getAnnotation(SerializedName::class.java)?.value ?: f.name

    /** The answer a bean of type [t] gives when nothing is stored for it. */
    fun blank(t: Type, depth: Int): JsonElement {
        val c = raw(t) ?: return JsonNull.INSTANCE
        return when {
            c == String::class.java -> JsonPrimitive("")
            c == Boolean::class.javaPrimitiveType || c == java.lang.Boolean::class.java -> JsonPrimitive(false)
            c.isPrimitive || Number::class.java.isAssignableFrom(c) -> JsonPrimitive(0)
            isList(c) -> JsonArray()
            Map::class.java.isAssignableFrom(c) -> JsonObject()
            else -> instance(c, depth)?.let { tree(it, 0) } ?: JsonNull.INSTANCE
        }
    }

    /** Which constructor parameters the bean declares non-null (Kotlin checks them; a null one throws). */
    private val nonNull = HashMap<Constructor<*>, BooleanArray>()

    /**
     * An instance of the bean [c] built by its own constructor: declared defaults applied, blanks
     * for the non-null parameters without one, null for the nullable ones (as Gson reads "{}").
     */
    internal fun instance(c: Class<*>, depth: Int): Any? {
        if (depth > 3 || c.isInterface || Modifier.isAbstract(c.modifiers) || c.isEnum || c.name.startsWith("java.") ||
            c.name.startsWith("kotlin.") || c.name.startsWith("android.")) return null
        val ctors = c.declaredConstructors.sortedByDescending { it.parameterCount }
        val k = ctors.firstOrNull { it.parameterTypes.lastOrNull()?.name == "kotlin.jvm.internal.DefaultConstructorMarker" }
            ?: ctors.firstOrNull() ?: return null
        val synthetic = k.parameterTypes.lastOrNull()?.name == "kotlin.jvm.internal.DefaultConstructorMarker"
        val n = if (synthetic) realParams(k) else k.parameterCount
        val types = k.genericParameterTypes
        k.isAccessible = true
        fun build(isNull: (Int) -> Boolean): Any = k.newInstance(*Array(k.parameterCount) { i ->
            when {
                i >= n -> if (i == k.parameterCount - 1) null else -1
                isNull(i) -> null
                else -> arg(types[i], depth)
            }
        })
        val flags = synchronized(nonNull) { nonNull[k] } ?: BooleanArray(n) { i ->
            raw(types[i])?.isPrimitive != false ||
                (runCatching { build { it == i } }.exceptionOrNull() as? InvocationTargetException)?.targetException is NullPointerException
        }.also { synchronized(nonNull) { nonNull[k] = it } }
        return runCatching { build { !flags[it] } }.getOrNull()
    }

    private fun realParams(k: Constructor<*>): Int {
        val total = k.parameterCount
        var n = 0
        while (n + (n + 31) / 32 + 1 != total) n++
        return n
    }

    private fun arg(t: Type, depth: Int): Any? {
        val c = raw(t) ?: return null
        return when {
            c == String::class.java -> ""
            c == Int::class.javaPrimitiveType || c == Integer::class.java -> 0
            c == Long::class.javaPrimitiveType || c == java.lang.Long::class.java -> 0L
            c == Boolean::class.javaPrimitiveType || c == java.lang.Boolean::class.java -> false
            c == Double::class.javaPrimitiveType || c == java.lang.Double::class.java -> 0.0
            c == Float::class.javaPrimitiveType || c == java.lang.Float::class.java -> 0f
            c == Short::class.javaPrimitiveType || c == java.lang.Short::class.java -> 0.toShort()
            c == Byte::class.javaPrimitiveType || c == java.lang.Byte::class.java -> 0.toByte()
            c == Char::class.javaPrimitiveType || c == Character::class.java -> ' '
            c.isArray -> java.lang.reflect.Array.newInstance(c.componentType, 0)
            Set::class.java.isAssignableFrom(c) -> LinkedHashSet<Any>()
            Iterable::class.java.isAssignableFrom(c) -> ArrayList<Any>()
            Map::class.java.isAssignableFrom(c) -> HashMap<Any, Any>()
            c.isEnum -> c.enumConstants.firstOrNull()
            else -> instance(c, depth + 1)
        }
    }

    /** The bean as the app's Gson would read it back: fields by their JSON names, nulls left out. */
    private fun tree(o: Any?, depth: Int): JsonElement {
        if (o == null || depth > 6) return JsonNull.INSTANCE
        return when (o) {
            is String, is Number, is Boolean, is Char -> gson.toJsonTree(o)
            is Enum<*> -> JsonPrimitive(o.name)
            is Iterable<*> -> JsonArray().apply { o.forEach { add(tree(it, depth + 1)) } }
            is Array<*> -> JsonArray().apply { o.forEach { add(tree(it, depth + 1)) } }
            is Map<*, *> -> JsonObject().apply { o.forEach { (k, v) -> add(k.toString(), tree(v, depth + 1)) } }
            else -> {
                val obj = JsonObject()
                var k: Class<*>? = o.javaClass
                while (k != null && k != Any::class.java) {
                    for (f in k.declaredFields) {
                        if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic || f.name.contains('$')) continue
                        val v = runCatching { f.isAccessible = true; f.get(o) }.getOrNull() ?: continue
                        if (v.javaClass.name.startsWith("android.") || v is Function<*> || v is Lazy<*>) continue
                        // A JSON name already taken by a field of a subclass keeps the subclass's
                        // value here and the superclass field is skipped, whereas Gson itself
                        // throws when a class and its superclass declare the same JSON field name.
                        if (!obj.has(jsonName(f))) obj.add(jsonName(f), tree(v, depth + 1))
                    }
                    k = k.superclass
                }
                obj
            }
        }
    }
}
