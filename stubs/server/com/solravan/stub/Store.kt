package com.solravan.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

/** The token was refused (logged out or revoked): HTTP 401. */
class Unauthorized : RuntimeException()

typealias Row = MutableMap<String, Any?>

/** One request as the handlers read it. */
class Call(val stub: BackendStub, val req: RecordedRequest) {
    val path: String = req.requestUrl!!.encodedPath.trimStart('/')
    val bytes: ByteArray = req.body.readByteArray()
    private val multipart = req.getHeader("Content-Type")?.startsWith("multipart") == true
    val text: String = if (multipart || bytes.any { it == 0.toByte() }) "" else String(bytes)
    val json: JsonObject by lazy { runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() } }
    val store get() = stub.store

    /** The signed-in account of the request's token (401 for a revoked one). */
    val user: Account by lazy { store.userFor(req.getHeader("token")) }

    fun q(name: String): String? = req.requestUrl!!.queryParameter(name)

    /** A body field (or, failing that, a query parameter) as text. */
    fun str(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: q(name)
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    fun long(name: String): Long? = str(name)?.toDoubleOrNull()?.toLong()
    fun bool(name: String): Boolean? = str(name)?.toBooleanStrictOrNull()
    fun list(name: String): List<JsonElement> = (json.get(name) as? JsonArray)?.toList() ?: emptyList()

    /** The body as plain values (maps, lists, strings, numbers, booleans), for storing. */
    fun body(): Row = plain(json) as Row

    /** The parts of a multipart body: (headers, content). */
    private val parts: List<Pair<String, ByteArray>> by lazy {
        if (!multipart) return@lazy emptyList()
        val boundary = req.getHeader("Content-Type")!!.substringAfter("boundary=").trim('"')
        String(bytes, Charsets.ISO_8859_1).split("--$boundary").filter { it.contains("\r\n\r\n") }.map {
            it.substringBefore("\r\n\r\n") to it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /** A multipart form field as text. */
    fun part(name: String): String? = parts.firstOrNull { it.first.contains("name=\"$name\"") }?.second?.let { String(it) }

    /** The uploaded file of a multipart or raw body. */
    fun upload(): ByteArray = if (!multipart) bytes
        else (parts.firstOrNull { it.first.contains("filename") } ?: parts.firstOrNull())?.second ?: ByteArray(0)

    companion object {
        fun plain(e: JsonElement?): Any? = when {
            e == null || e.isJsonNull -> null
            e.isJsonObject -> LinkedHashMap<String, Any?>().apply { e.asJsonObject.entrySet().forEach { (k, v) -> put(k, plain(v)) } }
            e.isJsonArray -> e.asJsonArray.map { plain(it) }.toMutableList()
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            e.asJsonPrimitive.isNumber -> e.asNumber.toDouble().let { if (it % 1.0 == 0.0 && Math.abs(it) < 9e15) it.toLong() else it }
            else -> e.asString
        }
    }
}

/** An account and everything it stored. */
class Account(val id: Long, var email: String?, var password: String?, val anonymous: Boolean, val store: Store) {
    val registTime = System.currentTimeMillis()

    /** The User fields (data/bean/User) set by onboarding and profile updates. */
    val profile: Row = linkedMapOf(
        "id" to id, "email" to email,
        "type" to if (anonymous) "anonymous" else "email", "anonymous" to anonymous, "status" to 1,
        "registTime" to registTime, "convMode" to 2)

    /** Values stored by one request and read back by another (get-after-set). */
    val kv: Row = HashMap()

    /** Named collections: words, lines, role plays, lessons, messages, sessions, ... */
    private val lists = HashMap<String, MutableList<Row>>()
    fun list(name: String): MutableList<Row> = lists.getOrPut(name) { ArrayList() }

    /** Talk-time left (the battery). */
    var residualNum = 10
    var exp = 0L
    var vipExpireTime = 0L
    var vipType = "none"
    val isVip get() = store.paid || vipExpireTime > System.currentTimeMillis()

    /** The User bean: the stored profile and the account's computed state. */
    fun user(): Row = LinkedHashMap(profile).apply {
        put("email", email)
        put("isVIP", isVip); put("vipType", if (isVip && vipType == "none") "year" else vipType)
        put("vipExpireTime", if (isVip && vipExpireTime == 0L) System.currentTimeMillis() + 365L * 86_400_000 else vipExpireTime)
        put("residualNum", residualNum)
        val streak = Progress.streak(this@Account)
        put("numOfConsecutiveWins", streak.first); put("bestNumOfConsecutiveWins", streak.second)
        put("lightUp", Progress.wonOn(this@Account, Progress.today()))
    }
}

class Store {
    private var nextId = 10_000L
    val accounts = ArrayList<Account>()
    private val tokens = HashMap<String, Account>()
    private val revoked = HashSet<String>()
    val mailbox = HashMap<String, String>()
    val giftCodes = HashMap<String, String>()
    val coupons = HashMap<String, Boolean>()

    /** Files served at /files/<name>: uploads and spoken texts. */
    val files = HashMap<String, ByteArray>()

    /** The tutor's answers by streamId (text, messageId, options), sent by the event stream. */
    val streams = HashMap<String, Row>()

    /** The text of each AI message by its messageId, spoken by the audio web socket. */
    val spoken = HashMap<String, String>()
    var paid = false
        private set

    fun setPaid(p: Boolean) = synchronized(this) { paid = p }

    fun id(): Long = synchronized(this) { ++nextId }

    fun newAccount(email: String?, password: String?, anonymous: Boolean): Account = synchronized(this) {
        Account(id(), email, password, anonymous, this).also { accounts.add(it) }
    }

    fun byEmail(email: String?): Account? = accounts.firstOrNull { it.email != null && it.email.equals(email, true) }

    fun issueToken(a: Account): String = synchronized(this) {
        "tk-${a.id}-${UUID.randomUUID().toString().take(8)}".also { tokens[it] = a }
    }

    fun revoke(token: String?) = synchronized(this) {
        if (token != null) { tokens.remove(token); revoked.add(token) }
    }

    fun tokenOf(a: Account) = tokens.entries.firstOrNull { it.value === a }?.key

    /**
     * The account of [token]. A token the stand-in has not issued (one a test saved, or one from an
     * earlier run) is taken as an existing anonymous account's; a revoked one is refused.
     */
    fun userFor(token: String?): Account = synchronized(this) {
        val t = token ?: ""
        if (t in revoked) throw Unauthorized()
        tokens[t] ?: newAccount(null, null, true).also { tokens[t] = it }
    }
}
