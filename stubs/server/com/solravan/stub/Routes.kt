package com.solravan.stub

import java.security.MessageDigest
import java.util.Calendar

typealias Handler = (Call) -> Any?

fun refuse(code: Int, message: String): Nothing = throw Refused(code, message)

/** The handlers by path (without the leading /). A path with none answers its declared type's blank. */
object Routes {
    /** Paths served whoever asks (no account is made for the caller). */
    val open = setOf("api/user/login", "api/user/signup", "api/user/sendEmailVerifyCode", "api/user/checkEmailVerifyCode",
        "api/user/anonymousLetsGo", "api/third/v1/getAccessToken", "api/third/v1/authLogin", "api/third/v1/googleGetCode",
        "api/user/resetPassword", "api/user/sendEmailVCodeResetPwd", "api/user/logout", "api/manage/v1/saveClientException",
        "api/log/setHardwareOrBranch", "api/version/v1.5/checkClientVersion", "api/common/checkClientTimestamp")

    val table: Map<String, Handler> = HashMap<String, Handler>().apply {
        putAll(accountRoutes); putAll(profileRoutes); putAll(talkRoutes); putAll(learnRoutes); putAll(planRoutes)
        putAll(reviewRoutes); putAll(billingRoutes)
    }
}

// ---- shared helpers -------------------------------------------------------------------------------

fun md5(s: String): String = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

fun now() = System.currentTimeMillis()

/** A row: a mutable map of the given pairs. */
fun row(vararg pairs: Pair<String, Any?>): Row = linkedMapOf(*pairs)

/** Items of [list] for page [page] (1-based) of [size]. */
fun <T> page(list: List<T>, page: Int?, size: Int?): List<T> {
    val s = (size ?: 20).coerceAtLeast(1)
    val from = (((page ?: 1).coerceAtLeast(1)) - 1) * s
    return if (from >= list.size) emptyList() else list.subList(from, minOf(list.size, from + s)).toList()
}

/** Marks rows of [list] whose [key] is in [ids] removed; answers whether any was. */
fun removeBy(list: MutableList<Row>, key: String, ids: Collection<Any?>): Boolean {
    val wanted = ids.map { it.toString().toDoubleOrNull()?.toLong()?.toString() ?: it.toString() }.toSet()
    return list.removeAll { it[key]?.toString()?.toDoubleOrNull()?.toLong()?.toString() in wanted || it[key]?.toString() in wanted }
}

fun Call.ids(name: String): List<Any?> = list(name).map { Call.plain(it) }

/** The date the request names (year/month/day, dlYear/dlMonth/dlDay) or today, as yyyy-MM-dd. */
fun Call.ymd(): String {
    val y = int("year") ?: int("dlYear"); val m = int("month") ?: int("dlMonth"); val d = int("day") ?: int("dlDay")
    return if (y != null && m != null && d != null) "%04d-%02d-%02d".format(y, m, d) else Progress.today()
}

fun ymdOf(c: Calendar) = "%04d-%02d-%02d".format(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))

/** A file the stand-in serves back at its own address, e.g. an uploaded picture or a spoken text. */
fun Call.fileUrl(name: String) = "${stub.baseUrl}/files/$name"

/** [text] "translated" into the account's native language. */
fun Call.tr(text: String) = Talk.translate(text, user.profile["nativeLanguage"]?.toString())
