/*
 * Serves onboarding and profile paths from the fixed Catalog and the calling account's stored
 * state. Catalog.roles builds three tutor rows per learn language, with ids derived from the
 * language's position. For Spanish, at index 1, the ids are 201 to 203, and an unknown language
 * falls back to index 0, giving 101 to 103. Catalog.role looks in these rows first and then in the
 * account's "advanced" list. Setters write into user.profile, user.kv or named lists, and the
 * matching getters rebuild their "selected" flags from that state, so a set must come before its
 * get.
 */
package com.solravan.stub

/** The stand-in's own catalogue: languages, levels, tutors (roles), interests, onboarding votes. */
object Catalog {
    val learnLanguages = listOf("English" to "en", "Spanish" to "es", "French" to "fr", "German" to "de",
        "Japanese" to "ja", "Korean" to "ko", "Chinese" to "zh")
    val nativeLanguages = learnLanguages.map { it.first } + listOf("Portuguese", "Italian", "Russian", "Arabic", "Hindi")
    val levels = listOf("Beginner" to "I know a few words", "Elementary" to "I can talk about everyday things",
        "Intermediate" to "I can discuss most topics", "Upper intermediate" to "I speak with some fluency",
        "Advanced" to "I speak fluently")
    val interests = listOf("Travel", "Movies", "Music", "Sports", "Cooking", "Technology", "Business", "Reading")
    private val tutors = listOf(Triple("Emma", "minimax", "cheerful"), Triple("Leo", "openai", "friendly"), Triple("Mia", "azure", "calm"))
    val personalities = listOf("Patient", "Humorous", "Encouraging")

    fun icon(c: Call, name: String) = c.fileUrl("img/${name.lowercase().replace(' ', '-')}.png")

    fun abbr(language: String?) = learnLanguages.firstOrNull { it.first.equals(language, true) }?.second ?: "en"

    /** The classic tutors who speak [language]: ids are (language index + 1) * 100 + n. */
    fun roles(c: Call, language: String?): List<Row> {
        val li = learnLanguages.indexOfFirst { it.first.equals(language, true) }.coerceAtLeast(0)
        val lang = learnLanguages[li]
        return tutors.mapIndexed { i, (name, vendor, style) ->
            row("id" to (li + 1) * 100 + i + 1, "username" to name, "headUrl" to icon(c, name), "voice" to "${lang.second}-$name",
                "voiceName" to "${lang.second}-${name}Neural", "nationality" to lang.first, "language" to lang.first,
                "personality" to personalities, "styleList" to listOf(row("key" to style, "value" to style.replaceFirstChar { it.uppercase() })),
                "userIntroduce" to "Hi, I'm $name. Let's speak ${lang.first} together!", "region" to "eastus", "vendor" to vendor,
                "d3" to false, "pro" to (i == 2))
        }
    }

    /** The tutor with [id]: a classic one of any language, or one the account created. */
    fun role(c: Call, id: Long?): Row? = learnLanguages.flatMap { roles(c, it.first) }.firstOrNull { (it["id"] as Int).toLong() == id }
        ?: c.user.list("advanced").firstOrNull { it["id"].toString().toDoubleOrNull()?.toLong() == id }?.let {
            row("id" to it["id"], "username" to it["username"], "headUrl" to it["headUrl"], "voice" to it["voiceName"],
                "voiceName" to it["voiceName"], "vendor" to "openai", "region" to "eastus")
        }

    /** Onboarding votes (type 1): 1 learn purpose, 2 learn aspect, 3 where you heard of us. */
    val votes = listOf(
        "Why are you learning?" to listOf("Travel", "Career", "Living abroad", "Exams", "Fun"),
        "What do you want to improve?" to listOf("Speaking", "Listening", "Vocabulary", "Grammar"),
        "How did you hear about us?" to listOf("App store", "Friends", "Social media", "Search engine"))
}

/** Onboarding answers and the profile: set by one request, read back by the next. */
internal val profileRoutes: Map<String, Handler> = mapOf(
    "api/base/v1.3/getLearnLanguageList" to { c ->
        row("list" to Catalog.learnLanguages.map { (name, abbr) ->
            row("option" to name, "abbr" to abbr, "displayLanguage" to name, "imgUrl" to Catalog.icon(c, name))
        })
    },
    "api/base/v1.3/getNativeLanguageList" to { _ ->
        Catalog.nativeLanguages.map { row("language" to it, "translationLanguage" to it, "nativeLearn" to 1) }
    },
    "api/base/v1.3/getLearnLanguageLevelList" to { c ->
        val language = c.q("language") ?: "English"
        row("introduce" to "How well do you speak $language?", "list" to Catalog.levels.mapIndexed { i, (level, detail) ->
            row("icon" to Catalog.icon(c, "level${i + 1}"), "type" to i + 1, "level" to level, "detail" to "$detail in $language")
        })
    },
    "api/lesson/getLessonLevelList" to { c ->
        Catalog.levels.mapIndexed { i, (level, detail) ->
            row("level" to level, "type" to i + 1, "detail" to detail, "icon" to Catalog.icon(c, "level${i + 1}"))
        }
    },
    "api/vote/v1.3/getVoteList" to { c ->
        Catalog.votes.mapIndexed { v, (title, options) ->
            val chosen = (c.user.kv["vote${v + 1}"] as? List<*>)?.map { it.toString().toDouble().toInt() } ?: emptyList()
            row("title" to title, "optionsList" to options.mapIndexed { i, o ->
                val id = (v + 1) * 100 + i + 1
                row("id" to id, "voteId" to v + 1, "title" to o, "transletName" to o, "transletNameDisplay" to o,
                    "sequence" to i + 1, "selected" to (id in chosen))
            })
        }
    },
    "api/vote/v1.3/submitVoteSelect" to { c ->
        c.list("votes").forEach { v -> val o = v.asJsonObject; c.user.kv["vote${o["voteId"].asInt}"] = Call.plain(o["options"]) }
        null
    },
    "api/user/v1.3/updateUserL3NVP" to { c ->
        val p = c.user.profile
        val b = c.body()
        for (k in listOf("nativeLanguage", "learnLanguage", "nickname", "voiceStyle", "personality", "sex", "age", "notifEmail",
            "convMode", "dlLangLevel", "goalType", "goalType2")) if (b[k] != null) p[k] = b[k]
        b["level"]?.let { p["level"] = it.toString() }
        b["learnLanguage"]?.let { p["learnIcon"] = Catalog.icon(c, it.toString()) }
        b["voiceRoleId"]?.let { id -> Catalog.role(c, (id as Number).toLong())?.let { p["voiceRoleInfo"] = it } }
        b["advanceVoiceSpeed"]?.let { s -> (p["voiceRoleInfo"] as? Row)?.put("advanceVoiceSpeed", s) }
        // An account without premium is offered it (free trial page or purchase page; the app picks).
        c.user.user().apply { put("v41GuidePopup", !c.user.isVip); put("v47GuidePopup", !c.user.isVip) }
    },
    "api/user/updateUserSexAge" to { c ->
        c.body().forEach { (k, v) -> if (v != null) c.user.profile[k] = v }
        row("update" to true)
    },
    "api/thi/getHobbiesInterestsList" to { c ->
        val chosen = (c.user.kv["hobbies"] as? List<*>)?.map { it.toString().toDouble().toLong() } ?: emptyList()
        Catalog.interests.mapIndexed { i, t ->
            row("hiId" to i + 1L, "title" to t, "icon" to Catalog.icon(c, t), "selected" to (i + 1L in chosen))
        }
    },
    "api/thi/submitHobbiesInterestsSelect" to { c ->
        val ids = c.ids("hiIds").map { it.toString().toDouble().toLong() }
        c.user.kv["hobbies"] = ids
        val titles = ids.mapNotNull { Catalog.interests.getOrNull(it.toInt() - 1) }.joinToString(",")
        c.user.profile["hobbiesInterests"] = titles
        row("success" to true, "hobbiesInterests" to titles)
    },
    "api/aiVoiceRole/v1/getAllVoiceRoles" to { c ->
        val selected = (c.user.profile["voiceRoleInfo"] as? Row)?.get("id")
        row("classic" to Catalog.roles(c, c.str("language")).map { it.apply { put("isSelected", it["id"] == selected) } },
            "advanced" to c.user.list("advanced").map { LinkedHashMap(it).apply { put("isSelected", it["id"] == selected) } })
    },
    "api/aiVoiceRole/v1/getOpenAICreateVoiceRole" to { c ->
        row("tutorVoice" to listOf("alloy", "nova", "echo").mapIndexed { i, v ->
            row("avrolId" to i + 1L, "voiceName" to v, "userIntroduce" to "A ${c.q("learnLanguage")} voice for ${c.q("nativeLanguage")} speakers",
                "openaiVoiceUrl" to c.fileUrl("tts/${md5(v)}.mp3"))
        })
    },
    "api/aiVoiceRole/v1/createOpenAIVoiceRole" to { c ->
        val r = row("id" to c.store.id(), "username" to c.str("username"), "headUrl" to c.str("headUrl"),
            "voiceName" to listOf("alloy", "nova", "echo").getOrElse(((c.long("avrolId") ?: 1) - 1).toInt()) { "alloy" },
            "voiceType" to 2, "vendor" to "openai", "openaiVoiceUrl" to c.fileUrl("tts/${md5(c.str("username").orEmpty())}.mp3"))
        c.user.list("advanced").add(r)
        row("createObject" to r)
    },
    "api/aiVoiceRole/v1/removeOpenAIVoiceRole" to { c ->
        val id = c.long("id")
        val removed = removeBy(c.user.list("advanced"), "id", listOf(id))
        val current = c.user.profile["voiceRoleInfo"] as? Row
        if (removed && current?.get("id").toString().toDoubleOrNull()?.toLong() == id) {
            c.user.profile["voiceRoleInfo"] = Catalog.roles(c, c.user.profile["learnLanguage"]?.toString()).first()
        }
        row("remove" to removed, "voiceRoleInfo" to c.user.profile["voiceRoleInfo"])
    },
    "api/aiVoiceRole/v1/checkUserVoiceRoleType" to { c ->
        row("advanced" to ((c.user.profile["voiceRoleInfo"] as? Row)?.get("vendor") == "openai"), "styledTalk" to (c.user.kv["styledTalk"] != null))
    },
    "api/common/v1/getByKey" to { c ->
        val key = c.q("key").orEmpty()
        row("icons" to (1..6).map { Catalog.icon(c, "$key-$it") }, "url" to "${c.stub.baseUrl}/group/$key")
    },
    "api/user/pcm/getUserPcmInfo" to { c ->
        val type = c.q("type")
        val all = c.user.list("reminders").filter { type == null || it["type"] == type }
        row("schedules" to all, "status" to all.any { it["status"] == true })
    },
    "api/user/pcm/setUserPcmInfo" to { c ->
        val b = c.body()
        val list = c.user.list("reminders")
        val old = list.firstOrNull { it["type"] == b["type"] }
        val r = old ?: row("id" to c.store.id().toInt(), "type" to b["type"]).also { list.add(it) }
        for (k in listOf("schedule", "status", "smartEnabled")) if (b[k] != null) r[k] = b[k]
        row("id" to r["id"], "status" to r["status"])
    },
    "api/user/getAppRateRequiredInfo" to { c -> c.user.kv["appRate"] ?: row("popup" to (c.user.list("lessonResults").size >= 3)) },
    "api/user/setAppRateRequiredInfo" to { c -> c.user.kv["appRate"] = c.body().apply { put("popup", false) }; true },
    "api/common/getTutorSpeechInfo" to { c ->
        val chosen = c.user.kv["tutorVoice"] ?: "nova"
        row("list" to listOf("alloy", "nova", "echo").map {
            row("voice" to it, "voiceStyle" to "friendly", "voiceName" to it, "region" to "eastus", "selected" to (it == chosen))
        })
    },
    "api/common/setTutorVoiceName" to { c -> c.user.kv["tutorVoice"] = c.str("voiceName"); row("set" to true) },
)
