/*
 * Keeps saved words (type 1) and lines (type 2) in the account's "saved" list, each row keyed by a
 * usrId from the store's counter. Collections.add returns the existing row when the same content
 * is already saved. startUserRandomWSList picks up to ten items of one type, unknown ones first,
 * and puts a task holding their usrIds at the front of "practice". The practice and history
 * readers look those ids up in "saved" again, so items removed since then drop out.
 */
package com.solravan.stub

/** Saved words (type 1) and lines (type 2) of an account, in the order saved. */
object Collections {
    fun all(a: Account): MutableList<Row> = a.list("saved")

    fun saved(a: Account, text: String) = all(a).any { it["content"] == text }

    fun type(name: String?) = when (name?.lowercase()) { "words", "word", "1", "vocabularypractice" -> 1; else -> 2 }

    fun add(c: Call, content: String, type: Int): Row = all(c.user).firstOrNull { it["content"] == content }
        ?: row("usrId" to c.store.id(), "md5" to md5(content), "content" to content, "type" to type, "known" to false,
            "translate" to c.tr(content), "audioUrl" to Media.speak(c, content),
            "time" to now()).also { all(c.user).add(it) }

    /** A saved item as DailyLessonSentItem. */
    fun item(r: Row) = row("id" to r["usrId"], "usrId" to r["usrId"], "sentence" to r["content"], "translateSentence" to r["translate"],
        "audioUrl" to r["audioUrl"], "collect" to true)

    fun sentence(r: Row) = row("sentence" to r["content"], "translateSentence" to r["translate"], "audioUrl" to r["audioUrl"],
        "audioUrlSlow" to r["audioUrl"], "collect" to true, "entityId" to r["usrId"], "entityType" to if (r["type"] == 1) "Words" else "Lines")

    /** Vocabulary practice for a word: a sentence with the word missing and three choices. */
    fun vocabulary(r: Row, others: List<String>): Row {
        val w = r["content"].toString()
        val choices = (listOf(w) + (others.filter { it != w } + listOf("today", "window", "quickly")).distinct().take(2)).sortedBy { it.hashCode() }
        return row("sentence" to "I use the word #{$w} every day.", "translateSentence" to r["translate"],
            "words" to choices.map { row("word" to it, "correct" to (it == w)) })
    }
}

/** Saving words and lines, the saved lists and practising them. */
internal val reviewRoutes: Map<String, Handler> = mapOf(
    "api/userCollect/v1.3/collectContent" to { c ->
        val content = c.str("content").orEmpty()
        if (content.isBlank()) refuse(80820006, "Nothing to save")
        if (c.int("actionType") == 1) Collections.add(c, content, c.int("type") ?: 1)
        else Collections.all(c.user).removeAll { it["content"] == content || it["md5"] == c.str("md5") }
        row("result" to true)
    },
    "api/userCollect/v1/getMyCollection" to { c ->
        Collections.all(c.user).filter { it["type"] == c.int("type") }.map {
            row("content" to it["content"], "translateContent" to it["translate"], "isCollect" to true)
        }
    },
    "api/userCollect/v1/checkWordStatus" to { c ->
        Collections.all(c.user).any { it["content"] == c.q("word") || it["md5"] == c.q("md5") }
    },
    "api/userCollect/getMyCollections" to { c ->
        page(Collections.all(c.user).filter { it["type"] == c.int("type") }.reversed().map { Collections.item(it) }, c.int("currentPage"), c.int("pageSize"))
    },
    "api/user/getUserPracticeWSList" to { c ->
        val type = c.q("type") ?: "Words"
        val after = c.q("usrId")?.toLongOrNull() ?: 0L
        val items = Collections.all(c.user).filter { it["type"] == Collections.type(type) && (it["usrId"] as Long) > after }
            .take(c.int("pageSize") ?: 20).map { Collections.item(it) }
        row(type to items)
    },
    "api/user/deleteUserPracticeWS" to { c -> row("delete" to removeBy(Collections.all(c.user), "usrId", c.ids("usrIds"))) },
    "api/user/startUserRandomWSList" to { c ->
        val action = c.q("actionType") ?: "VocabularyPractice"
        val type = if (action == "VocabularyPractice") 1 else 2
        val items = Collections.all(c.user).filter { it["type"] == type }.sortedBy { (it["known"] == true) }.take(10)
        if (items.isEmpty()) refuse(80820007, "Save some ${if (type == 1) "words" else "lines"} first")
        val id = "task-${c.store.id()}"
        c.user.list("practice").add(0, row("taskId" to id, "action" to action, "type" to type, "items" to items.map { it["usrId"] },
            "title" to "${items.size} ${if (type == 1) "words" else "lines"}", "createTime" to Progress.today()))
        row("taskId" to id)
    },
    "api/user/getUserRandomWSList" to { c ->
        val task = c.user.list("practice").firstOrNull { it["taskId"] == c.q("taskId") } ?: refuse(80820008, "No practice ${c.q("taskId")}")
        val items = (task["items"] as List<*>).mapNotNull { id -> Collections.all(c.user).firstOrNull { it["usrId"] == id } }
        val words = Collections.all(c.user).filter { it["type"] == 1 }.map { it["content"].toString() }
        if (task["action"] == "VocabularyPractice") row("VocabularyPractice" to items.map { Collections.vocabulary(it, words) })
        else row("SpeakingDrills" to items.map { Collections.sentence(it) })
    },
    "api/user/getUserWSHistoryList" to { c ->
        val type = c.q("type")?.let { Collections.type(it) }
        page(c.user.list("practice").filter { type == null || it["type"] == type }.map {
            row("taskId" to it["taskId"], "title" to it["title"], "createTime" to it["createTime"])
        }, c.int("currentPage"), c.int("pageSize"))
    },
    "api/user/getUserWSHistoryRecord" to { c ->
        val task = c.user.list("practice").firstOrNull { it["taskId"] == c.q("taskId") } ?: refuse(80820008, "No practice ${c.q("taskId")}")
        (task["items"] as List<*>).mapNotNull { id -> Collections.all(c.user).firstOrNull { it["usrId"] == id } }.map {
            row("entityId" to it["usrId"], "entityType" to if (it["type"] == 1) "Words" else "Lines", "content" to it["content"],
                "translateContent" to it["translate"], "audioUrl" to it["audioUrl"], "known" to it["known"])
        }
    },
    "api/user/markWordSentence" to { c ->
        val r = Collections.all(c.user).firstOrNull { it["content"] == c.str("content") } ?: refuse(80820009, "Not saved: ${c.str("content")}")
        r["known"] = c.str("actionType")?.lowercase()?.let { it == "known" || it == "1" || it == "true" || it == "mark" } ?: true
        row("mark" to true)
    },
)
