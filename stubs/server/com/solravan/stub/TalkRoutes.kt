/*
 * Answers chat, tutor and text-tool paths with text that Talk builds from the user's last message,
 * and records each turn through nextMessage in the account's "messages" list, copying assistant
 * text into store.spoken. A chat naming a daily lesson, role play or custom lesson gets a session
 * row, and progress counts one spoken sentence per turn until five win it, logging a lessonResults
 * row for daily lessons. Tutor chats (chatType 8) use tutorSessions instead and leave the reply in
 * store.streams, sending an empty text. chatByContext first spends one residualNum for a non-VIP
 * account, refusing at zero.
 */
package com.solravan.stub

/** The stand-in's "AI": plain text made from what the user said. */
object Talk {
    private val followUps = listOf("Why do you say that?", "Can you tell me more?", "How did that make you feel?",
        "What happened next?", "What do you like most about it?")

    /** The tutor's answer to [said]: it echoes the message and answers it. */
    fun reply(said: String, markdown: Boolean = false): String {
        val s = said.trim()
        val low = s.lowercase()
        val answer = when {
            s.isEmpty() -> "I didn't catch that. Could you say it again?"
            Regex("\\b(hi|hello|hey)\\b").containsMatchIn(low) -> "Hello! Nice to talk with you. How is your day going?"
            s.endsWith("?") -> "Good question! You asked: \"$s\" What do you think yourself?"
            else -> "You said: \"$s\". ${followUps[Math.floorMod(s.hashCode(), followUps.size)]}"
        }
        return if (markdown) "**${answer.substringBefore(' ')}** ${answer.substringAfter(' ')}" else answer
    }

    /** The opening line of a conversation with [role] about [topic]. */
    fun opening(role: String?, topic: String?) =
        "Hi, I'm ${role ?: "your tutor"}. " + (topic?.let { "Today let's talk about $it. Are you ready?" } ?: "What would you like to talk about today?")

    /** The sentence with its obvious slips mended: capital start, "I", doubled words and spaces, end mark. */
    fun correct(text: String): String {
        var t = text.trim().replace(Regex("\\s+"), " ")
        t = t.replace(Regex("\\bi\\b"), "I").replace(Regex("\\b(\\w+) \\1\\b", RegexOption.IGNORE_CASE), "$1")
        t = t.replace(Regex("\\ba ([aeiouAEIOU])"), "an $1")
        if (t.isNotEmpty()) t = t[0].uppercase() + t.substring(1)
        if (t.isNotEmpty() && t.last() !in ".?!") t += "."
        return t
    }

    private val contractions = listOf("do not" to "don't", "I am" to "I'm", "it is" to "it's", "cannot" to "can't", "will not" to "won't")
    fun formal(t: String) = contractions.fold(t) { s, (long, short) -> s.replace(short, long) }
    fun informal(t: String) = contractions.fold(t) { s, (long, short) -> s.replace(long, short) }

    /** A stand-in translation: the text marked with the language it was asked in. */
    fun translate(text: String, target: String?) = "[${target ?: "?"}] $text"

    fun words(text: String) = Regex("[\\p{L}']+").findAll(text).map { it.value }.toList()
}

private fun Account.nextMessage(c: Call, role: String, text: String, extra: Row = row()): Row {
    val m = row("messageId" to c.store.id().toInt(), "sender" to role, "text" to text, "timestamp" to now(),
        "sequence" to list("messages").size + 1).apply { putAll(extra) }
    list("messages").add(m)
    if (role == "assistant") c.store.spoken[m["messageId"].toString()] = text
    return m
}

/** A chat that counts toward a lesson (daily lesson, role play, custom lesson): its session and progress. */
private fun session(c: Call): Row? {
    val (kind, ref) = when {
        c.long("dailyLessonId") != null -> "dl" to c.long("dailyLessonId")
        c.long("ubpId") != null || c.long("unrptId") != null -> "rp" to (c.long("unrptId") ?: c.long("ubpId"))
        c.long("uclId") != null -> "ucl" to c.long("uclId")
        else -> return null
    }
    val u = c.user
    val id = c.long("udlmdId")
    return u.list("sessions").firstOrNull { it["udlmdId"] == id && id != null }
        ?: row("udlmdId" to c.store.id(), "kind" to kind, "ref" to ref, "ymd" to c.ymd(), "spoken" to 0, "limit" to 5, "result" to 0,
            "star" to 0, "title" to Lessons.title(c, kind, ref), "timestamp" to now(), "chatType" to c.int("chatType")).also { u.list("sessions").add(it) }
}

/** A user's turn in a lesson: one more sentence spoken; the lesson is won when the limit is reached. */
private fun progress(c: Call, s: Row, spoke: Boolean): Row {
    if (spoke && s["result"] != 1) {
        s["spoken"] = (s["spoken"] as Int) + 1
        if (s["spoken"] == s["limit"]) {
            s["result"] = 1; s["star"] = 3
            if (s["kind"] == "dl") c.user.list("lessonResults").add(row("ymd" to s["ymd"], "dlId" to s["ref"], "udlmdId" to s["udlmdId"],
                "result" to 1, "star" to 3, "title" to s["title"], "timestamp" to now()))
        }
    }
    val (wins, best) = Progress.streak(c.user)
    return row("udlmdId" to s["udlmdId"], "numOfSentencesSpoken" to s["spoken"], "numOfSentencesSpokenLimit" to s["limit"],
        "result" to if (s["result"] == 1) 1 else 0, "star" to s["star"], "numOfConsecutiveWins" to wins,
        "bestNumOfConsecutiveWins" to best, "lightUp" to Progress.wonOn(c.user, Progress.today()), "relevance" to 1)
}

/**
 * A chat in a course lesson (lessonId): a new attempt at its opening line; one task done per
 * sentence the learner says, out of 10 turns; won once every task is done. Answers its lessonMessage.
 */
private fun lessonTurn(c: Call, opening: Boolean): Row? {
    val id = c.long("lessonId") ?: return null
    val sessions = c.user.list("sessions")
    val s = (if (opening) null else sessions.lastOrNull { it["kind"] == "lesson" && it["ref"] == id })
        ?: row("udlmdId" to c.store.id(), "kind" to "lesson", "ref" to id, "ymd" to c.ymd(), "spoken" to 0, "result" to 0, "star" to 0,
            "title" to Lessons.title(id % 25 + 1), "timestamp" to now()).also { sessions.add(it) }
    if (!opening && lastUserText(c).isNotBlank()) s["spoken"] = (s["spoken"] as Int) + 1
    val done = minOf(s["spoken"] as Int, lessonTasks.size)
    if (done == lessonTasks.size) s["result"] = 1
    return row("tasks" to lessonTasks.mapIndexed { i, t -> row("task" to t, "complete" to (i < done)) }, "interest" to done,
        "interestPassRule" to lessonTasks.size, "times" to maxOf(0, 10 - (s["spoken"] as Int)), "timesMax" to 10,
        "nextLessonId" to id + 1, "nextLessonCategoryId" to (id + 1) / 10, "nextLessonSequence" to (id + 1) % 10, "result" to s["result"],
        // Counted by the app from the tasks: left out (the blank LessonInfo would send its own counts).
        "taskFinishedNum" to null, "taskTotalNum" to null, "inited" to null)
}

private fun spend(c: Call) {
    if (c.user.isVip) return
    if (c.user.residualNum <= 0) refuse(80820046, "No talk time left: get Premium or earn more")
    c.user.residualNum--
}

/** A message as MessageResp. */
private fun msg(m: Row, extra: Row = row()) = row("messageId" to m["messageId"], "previousMessageId" to (m["previousMessageId"] ?: 0),
    "text" to m["text"], "sequence" to m["sequence"], "uuid" to "m-${m["messageId"]}", "sessionId" to m["sessionId"],
    "filterText" to m["text"]).apply { putAll(extra) }

private fun tutorStream(c: Call, sessionId: Long, m: Row, options: List<String>): Row {
    val id = "s-${m["messageId"]}"
    c.store.streams[id] = row("text" to m["text"], "messageId" to m["messageId"], "options" to options)
    return row("streamId" to id, "chatType" to "8", "sessionId" to sessionId)
}

private fun tutorSession(c: Call): Long {
    val sid = c.long("sessionId")
    c.user.list("tutorSessions").firstOrNull { it["sessionId"] == sid }?.let { return sid!! }
    val s = row("sessionId" to c.store.id(), "ttId" to c.long("ttId"), "title" to (Lessons.tutorMenus.firstOrNull { it.first == c.long("ttId") }?.second
        ?: "Ask your tutor"), "key" to Progress.today(), "timestamp" to now())
    c.user.list("tutorSessions").add(0, s)
    return s["sessionId"] as Long
}

private fun lastUserText(c: Call): String =
    c.list("messages").lastOrNull { it.asJsonObject["role"]?.asString == "user" }?.asJsonObject?.get("content")?.asString ?: ""

private fun spokenUrl(c: Call, text: String) = Media.speak(c, text)

/** Chat turns, the AI tutor, speech and text tools. */
internal val talkRoutes: Map<String, Handler> = mapOf(
    "api/aiTopic/v1.3/prompt" to { c ->
        val u = c.user
        if (c.int("chatType") == 8) {
            val sid = tutorSession(c)
            val history = c.list("messages")
            val text = if (history.isEmpty()) Talk.opening("your AI tutor", Lessons.tutorMenus.firstOrNull { it.first == c.long("ttId") }?.second)
            else Talk.reply(lastUserText(c), markdown = true)
            val m = u.nextMessage(c, "assistant", text, row("sessionId" to sid))
            msg(m, row("text" to "", "stream" to tutorStream(c, sid, m, listOf("Tell me more", "Give me an example"))))
        } else {
            val s = session(c)
            val role = Catalog.role(c, c.long("voiceRoleId"))?.get("username")?.toString()
            // A picture chat (9) opens with a description of the picture the user sent (its url).
            val picture = if (c.int("chatType") == 9) c.list("messages").firstOrNull()?.asJsonObject?.get("content")?.asString else null
            val text = if (picture != null) "In this picture I can see ${picture.substringAfterLast('/').substringBefore('.')}."
            else Talk.opening(role, s?.get("title")?.toString() ?: Lessons.topic(c.int("sceneTopicId")))
            val m = u.nextMessage(c, "assistant", text, row("udlmdId" to s?.get("udlmdId")))
            msg(m, row("fileUrl" to spokenUrl(c, text), "userFirst" to false, "studyInfo" to s?.let { progress(c, it, false) },
                "lessonMessage" to lessonTurn(c, opening = true)))
        }
    },
    "api/aiTopic/v1.3/chatByContext" to { c ->
        spend(c)
        val u = c.user
        val said = lastUserText(c)
        val tutor = c.int("chatType") == 8
        val sid = if (tutor) tutorSession(c) else null
        val s = if (tutor) null else session(c)
        val user = u.nextMessage(c, "user", said, row("previousMessageId" to c.int("previousMessageId"), "sessionId" to sid,
            "audioUrl" to c.str("audioUrl"), "udlmdId" to s?.get("udlmdId")))
        val ai = u.nextMessage(c, "assistant", Talk.reply(said, markdown = tutor), row("previousMessageId" to user["messageId"],
            "sessionId" to sid, "udlmdId" to s?.get("udlmdId")))
        val corrected = Talk.correct(said)
        row("userMessage" to msg(user), "AIMessage" to msg(ai, if (tutor) row("text" to "") else row("fileUrl" to spokenUrl(c, ai["text"].toString()))),
            "studyInfo" to s?.let { progress(c, it, said.isNotBlank()) }, "lessonMessage" to lessonTurn(c, opening = false),
            "type" to 1, "sessionId" to sid,
            "chatUsedTimes" to 0, "chatLimitTimes" to if (u.isVip) 9999 else u.residualNum,
            "tecMessage" to row("messageId" to user["messageId"], "isCorrect" to if (corrected == said.trim()) 1 else 2, "filterText" to corrected,
                "explanation" to if (corrected == said.trim()) "Well said!" else "Better: $corrected"),
            "stream" to if (tutor) tutorStream(c, sid!!, ai, listOf("Explain more", "Another example")) else null)
    },
    "api/transform/v1.3/dealWithScene" to { c ->
        // Hints (scene "hints": what the user could say next) and a change of topic ("topic_change") share this path.
        val last = c.list("messages").lastOrNull()?.asJsonObject?.get("content")?.asString ?: ""
        if (c.str("scene") == "topic_change") {
            val topic = Lessons.topics[Math.floorMod((last + c.user.list("messages").size).hashCode(), Lessons.topics.size)]
            msg(c.user.nextMessage(c, "assistant", Talk.opening(null, topic.lowercase())))
        } else {
            val hints = listOf("Could you say that again?", "I think so too.", "Tell me more about that.").let { base ->
                if (last.isEmpty()) base else listOf("About \"${last.take(40)}\": yes, I agree.") + base.drop(1)
            }
            row("hints" to hints.map { row("sentence" to it, "translate" to c.tr(it),
                "audioUrl" to spokenUrl(c, it)) })
        }
    },
    "api/chatMessage/v1.3/deleteMessage" to { c -> if (removeBy(c.user.list("messages"), "messageId", listOf(c.int("messageId")))) 1 else 0 },
    "api/chatMessage/getUserMessageRecordById" to { c ->
        c.user.list("messages").firstOrNull { it["messageId"].toString() == c.q("messageId") }?.let { msg(it) }
            ?: refuse(80820004, "No message ${c.q("messageId")}")
    },
    "api/transform/v1/checkGrammar" to { c -> grammar(c) },
    "api/transform/v1/simpleCheckGrammar" to { c -> grammar(c) },
    "api/transform/v1.3/translateText" to { c -> Talk.translate(c.str("text").orEmpty(), c.str("targetLang")) },
    "api/transform/translateTextNew" to { c ->
        row("messageId" to c.long("messageId"), "translateText" to Talk.translate(c.str("text").orEmpty(), c.str("targetLang")))
    },
    "api/transform/translateText" to { c -> lookup(c) },
    "api/transform/wordLookup" to { c -> lookup(c) },
    "api/transform/quickWordLookup" to { c ->
        val w = c.str("word").orEmpty()
        row("partOfSpeech" to if (w.endsWith("ly")) "adv." else if (w.endsWith("ing") || w.endsWith("ed")) "v." else "n.",
            "translation" to c.tr(w),
            "explanation" to "\"$w\" as used in: ${c.str("sentence").orEmpty()}", "collect" to Collections.saved(c.user, w))
    },
    "api/transform/v1/getPhoneticSymbol" to { c -> "/${c.q("word").orEmpty().lowercase()}/" },
    "api/common/getPhoneticSymbolList" to { c ->
        c.list("text").map { it.asString }.map { row("language" to c.user.profile["learnLanguage"], "text" to "/${it.lowercase()}/", "audioUrl" to spokenUrl(c, it)) }
    },
    "api/transform/v1/learnAboutWord" to { c -> val w = c.q("word").orEmpty(); "$w: ${Talk.words(w).size} word(s). Example: \"I use $w every day.\"" },
    "api/transform/v1/searchEmoji" to { c -> if (Regex("happy|good|great|love", RegexOption.IGNORE_CASE).containsMatchIn(c.q("keywords").orEmpty())) "😊" else "🙂" },
    "api/transform/translateTextMore" to { c ->
        c.user.kv["analysed"] = ((c.user.kv["analysed"] as? Int) ?: 0) + 1
        val t = c.str("innerText").orEmpty()
        row("more" to if (c.str("textType") == "word") "**$t**: ${c.tr(t)}"
        else Talk.words(t).joinToString("\n") { "- **$it**" })
    },
    "api/transform/getHiraganaRomaji" to { c -> row("hiragana" to row("originalText" to c.str("text")), "romaji" to c.str("text")) },
    "api/transform/v1/audioToText" to { c ->
        val audio = c.upload()
        val name = "upload/${c.store.id()}.${if (audio.size > 4 && String(audio, 0, 4) == "RIFF") "wav" else "mp3"}"
        c.store.files[name] = audio
        val (seconds, voiced) = Media.listen(audio)
        val text = if (voiced) "I spoke for %.1f seconds.".format(seconds) else ""
        val r = row("fileUrl" to c.fileUrl(name), "text" to text, "translateText" to if (voiced) Talk.translate(text, c.q("targetLang")) else "",
            "replyText" to if (voiced) Talk.reply(text) else "", "sourceLang" to c.q("sourceLang"), "targetLang" to c.q("targetLang"), "uvtrId" to c.store.id())
        // A voice translation (translateType=VoiceTranslation) that was heard is kept in the account's list.
        if (voiced && c.q("translateType") != null) c.user.list("voiceTranslations").add(LinkedHashMap(r).apply {
            remove("replyText"); put("audioUrl", Media.speak(c, r["translateText"].toString()))
        })
        r
    },
    "api/transform/v1/voiceRecognize" to { c ->
        val audio = c.upload()
        val name = "upload/${c.store.id()}.wav"
        c.store.files[name] = audio
        score(c, audio, c.part("content").orEmpty(), c.fileUrl(name))
    },
    "api/transform/v1/voiceRecognizeByUrl" to { c ->
        val audio = c.store.files[c.str("fileUrl").orEmpty().substringAfter("/files/")] ?: ByteArray(0)
        score(c, audio, c.str("content").orEmpty(), c.str("fileUrl").orEmpty())
    },
    "api/common/v1/uploadFile" to { c -> upload(c, "bin") },
    "api/transform/uploadMp3File" to { c -> upload(c, "mp3") },
    "api/transform/v1/textToAudio" to { c -> speech(c) },
    "api/transform/textToAudioByOpenai" to { c -> speech(c) },
    "api/transform/v1.3/textToAudio" to { c -> speech(c) },
    "api/transform/savePronuncScoreInfo" to { c ->
        c.user.list("messages").firstOrNull { it["messageId"].toString() == c.long("messageId").toString() }?.put("pronuncScore", c.str("pronuncScore"))
        null
    },
    "api/aiTopic/resetChatStatus" to { c -> row("reset" to true, "success" to true).also { c.user.kv.remove("chatStatus") } },
    "api/tutor/getTutors" to { c ->
        val current = c.user.list("tutorSessions").firstOrNull { it["sessionId"] == c.q("sessionId")?.toLongOrNull() }?.get("ttId")
        Lessons.tutorMenus.map { (id, title, prompt) ->
            row("ttId" to id, "title" to title, "detail" to "Your tutor helps you: $title", "prompt" to prompt, "selected" to (id == current),
                "buttons" to listOf(row("title" to "Start"), row("title" to "Example")))
        }
    },
    "api/tutor/getUserTutorSessions" to { c ->
        // "sequence" is the session's age group, by its date: 1 this week, 2 a week ago, 3 two weeks ago, 4 to 9 one to six
        // months ago, 10 older (AiTutorHistoryActivity titles its groups by it).
        page(c.user.list("tutorSessions").map { s ->
            val days = (s["timestamp"] as? Long)?.let { (now() - it) / 86_400_000 } ?: return@map s
            LinkedHashMap(s).apply { put("sequence", when { days < 7 -> 1; days < 14 -> 2; days < 30 -> 3; else -> minOf(10, 3 + (days / 30).toInt()) }) }
        }, c.int("currentPage"), c.int("pageSize"))
    },
    "api/tutor/getUserTutorRecords" to { c ->
        val sid = c.q("sessionId")?.toLongOrNull()
        if (c.user.list("tutorSessions").none { it["sessionId"] == sid }) refuse(80820085, "This session no longer exists")
        page(c.user.list("messages").filter { it["sessionId"] == sid }.map {
            row("sessionId" to sid, "sender" to it["sender"], "text" to it["text"], "messageId" to it["messageId"],
                "previousMessageId" to it["previousMessageId"], "sequence" to it["sequence"], "audioUrl" to it["audioUrl"])
        }, c.int("currentPage"), c.int("pageSize"))
    },
    "api/tutor/deleteUserTutorSessions" to { c ->
        val sid = c.q("sessionId")?.toLongOrNull()
        c.user.list("messages").removeAll { it["sessionId"] == sid }
        row("delete" to removeBy(c.user.list("tutorSessions"), "sessionId", listOf(sid)))
    },
    "api/tutor/getTutorSessionId" to { c ->
        val title = "${c.str("functionType") ?: "ask"}: ${c.str("text1").orEmpty()}".take(60)
        val s = row("sessionId" to c.store.id(), "ttId" to 1L, "title" to title, "key" to Progress.today(), "timestamp" to now())
        c.user.list("tutorSessions").add(0, s)
        row("sessionId" to s["sessionId"], "ttId" to 1L, "history" to false)
    },
)

private fun grammar(c: Call): Row {
    val t = c.str("content").orEmpty()
    val fixed = Talk.correct(t)
    val ok = fixed == t.trim()
    if (c.bool("toRefine") == true) c.user.kv["refined"] = ((c.user.kv["refined"] as? Int) ?: 0) + 1
    return row("content" to t, "isCorrect" to ok, "correctContent" to fixed, "errorReason" to if (ok) "" else "Corrected: \"$t\" → \"$fixed\"",
        "authenticContent" to fixed, "formalBetter" to Talk.formal(fixed), "formalReason" to "Full forms sound more formal.",
        "informalBetter" to Talk.informal(fixed), "informalReason" to "Contractions sound more natural in speech.",
        "funBetter" to "$fixed 😄", "funReason" to "A playful tone.", "type" to (c.str("type") ?: "none"), "requestResult" to true,
        "contentCollect" to Collections.saved(c.user, t), "correctContentCollect" to Collections.saved(c.user, fixed))
}

private fun lookup(c: Call): Row {
    val text = c.str("text").orEmpty()
    val native = c.user.profile["nativeLanguage"]?.toString()
    c.user.kv["expanded"] = ((c.user.kv["expanded"] as? Int) ?: 0) + 1
    val single = Talk.words(text).size <= 1
    // What was selected, as ExpansionCollector draws it: a word, a whole sentence (capital to end mark) or a phrase.
    val kind = if (single) "word" else if (text.first().isUpperCase() && text.last() in ".?!") "sentence" else "phrase"
    return row("fo" to kind, "text" to text, "t" to Talk.translate(text, native), "e" to if (single) "I like the word \"$text\"." else text,
        "pUrl" to spokenUrl(c, text), "pme" to "/${text.lowercase()}/", "pes" to "\"$text\" in a sentence.", "pet" to Talk.translate(text, native),
        "s" to text, "sme" to Talk.translate(text, native), "sUrl" to spokenUrl(c, text), "ses" to text, "set" to Talk.translate(text, native),
        "selectStart" to (c.int("selectStart") ?: 0), "selectLen" to (c.int("selectLen") ?: text.length),
        "collect" to Collections.saved(c.user, text), "siCollect" to Collections.saved(c.user, text))
}

private fun speech(c: Call): Row {
    val text = c.str("text").orEmpty()
    return row("fileName" to "${md5(text)}.mp3", "fileUrl" to Media.speak(c, text), "timeDuration" to maxOf(8, text.length * 2) * 26)
}

private fun upload(c: Call, ext: String): Row {
    val bytes = c.upload()
    val kind = when {
        bytes.size > 8 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte() -> "png"
        bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "jpg"
        bytes.size > 4 && String(bytes, 0, 4) == "RIFF" -> "wav"
        else -> ext
    }
    val name = "upload/${c.store.id()}.$kind"
    c.store.files[name] = bytes
    return row("fileName" to name.substringAfter('/'), "fileUrl" to c.fileUrl(name),
        "timeDuration" to if (kind == "wav" || kind == "mp3") (Media.listen(bytes).first * 1000).toInt() else null)
        .apply { size(bytes, kind)?.let { (w, h) -> put("width", w); put("height", h) } }
}

/** Width and height of a PNG (IHDR) or JPEG (SOF0/SOF2 marker). */
private fun size(b: ByteArray, kind: String): Pair<Int, Int>? {
    fun u(at: Int) = b[at].toInt() and 0xFF
    if (kind == "png" && b.size > 24) return ((u(16) shl 24) or (u(17) shl 16) or (u(18) shl 8) or u(19)) to ((u(20) shl 24) or (u(21) shl 16) or (u(22) shl 8) or u(23))
    if (kind != "jpg") return null
    var i = 2
    while (i + 9 < b.size && u(i) == 0xFF) {
        val marker = u(i + 1)
        if (marker == 0xC0 || marker == 0xC2) return ((u(i + 7) shl 8) or u(i + 8)) to ((u(i + 5) shl 8) or u(i + 6))
        i += 2 + ((u(i + 2) shl 8) or u(i + 3))
    }
    return null
}

/** A pronunciation score from the recording: silence scores 0, a voiced take as long as the text scores high. */
private fun score(c: Call, audio: ByteArray, content: String, url: String): Row {
    val (seconds, voiced) = Media.listen(audio)
    val words = Talk.words(content)
    val expected = maxOf(0.5, words.size * 0.4)
    val fluency = if (!voiced) 0 else (100 - (Math.abs(seconds - expected) / expected * 50).toInt()).coerceIn(40, 100)
    val accuracy = if (voiced) 85 else 0
    return row("totalScore" to (fluency + accuracy) / 2, "accuracyScore" to accuracy, "standardScore" to accuracy, "fluencyScore" to fluency,
        "wordEvaluateList" to words.map { row("word" to it, "totalScore" to (fluency + accuracy) / 2) }, "audioUrl" to url)
}
