/*
 * Answers the app's learning API paths by building response rows from two sources: fixed content
 * (twelve built-in role plays, the topics and titles from Lessons, and text templates) and
 * per-user state kept in c.user lists and the c.user.kv map. User role plays, custom lessons,
 * goals, sessions and voice translations are read from and written to those lists, and favourites
 * are an id list in kv whose order of adding sets the favourites sort. Lines and words are
 * produced as text, with translations from c.tr and audio files stored through Media.speak. The kv
 * counters rpDraws and galleryDraws step through the fixed scenes and pictures in turn, and
 * keypointTutor, like the count of picture chats, limits users who are not VIP to three uses.
 */
package com.solravan.stub

/** Role plays: the stand-in's own (by category) and those the account created; favourites. */
object RolePlays {
    val categories = listOf(1 to "Daily life", 2 to "Travel", 3 to "Work", 4 to "Social")
    private val scenes = listOf(
        Triple("Customer", "Barista", "You order a drink at a busy café."), Triple("Neighbour", "Neighbour", "You meet your new neighbour."),
        Triple("Patient", "Doctor", "You describe how you feel."), Triple("Traveller", "Check-in agent", "You check in for a flight."),
        Triple("Guest", "Receptionist", "Your hotel room is not ready."), Triple("Tourist", "Local", "You ask the way to the museum."),
        Triple("Candidate", "Interviewer", "You interview for your dream job."), Triple("Employee", "Manager", "You ask for a day off."),
        Triple("Colleague", "Colleague", "You plan a project together."), Triple("Friend", "Friend", "You plan a weekend trip."),
        Triple("Guest", "Host", "You arrive at a birthday party."), Triple("Student", "Classmate", "You study for an exam together."))

    /** The stand-in's role plays: ids 1..12, three per category. */
    fun official(c: Call): List<Row> = scenes.mapIndexed { i, (me, ai, situation) ->
        val id = i + 1
        row("unrptId" to id, "title" to "$ai and $me", "icon" to c.fileUrl("img/roleplay$id.png"), "myRole" to me, "aiRole" to ai,
            "conversation" to situation, "conversationNL" to c.tr(situation),
            "favorite" to (id in favorites(c)), "difficulty" to i % 3 + 1, "chatType" to "7", "category" to categories[i / 3].first)
    }

    fun mine(c: Call): List<Row> = c.user.list("roleplays").map { LinkedHashMap(it).apply { put("favorite", it["unrptId"] in favorites(c)) } }

    fun all(c: Call) = official(c) + mine(c)

    @Suppress("UNCHECKED_CAST")
    fun favorites(c: Call): MutableList<Int> = c.user.kv.getOrPut("rpFavorites") { ArrayList<Int>() } as MutableList<Int>
}

private fun customLesson(c: Call, goal: String): Row {
    val title = goal.trim().split(Regex("\\s+")).take(6).joinToString(" ").replaceFirstChar { it.uppercase() }
    return row("uclId" to c.store.id(), "lessonGoal" to goal, "title" to title, "icon" to c.fileUrl("img/lesson-${md5(goal).take(6)}.png"),
        "overviewList" to listOf("Warm up: words for $title", "Practise: talk about $title", "Review: what you said").mapIndexed { i, o ->
            row("overviewName" to o, "sequence" to i + 1)
        }, "favorite" to false, "timestamp" to now(), "star" to 0, "chatType" to "14")
}

/** Lines and words of a daily lesson, made from its title. */
private fun lines(dlId: Long): List<String> {
    val t = Lessons.title(dlId).lowercase()
    return listOf("Let's talk about $t.", "Could you help me with $t?", "I have some questions about $t.", "Thank you, that was very helpful.")
}

private fun sentItem(c: Call, text: String, id: Long) = row("id" to id, "sentence" to text,
    "translateSentence" to c.tr(text), "audioUrl" to Media.speak(c, text),
    "collect" to Collections.saved(c.user, text))

/** Role plays, custom lessons, lessons, topics, lesson preparation, pictures, voice translation and the rest. */
internal val learnRoutes: Map<String, Handler> = mapOf(
    "api/unrp/getNRPSPCategorys" to { _ -> RolePlays.categories.map { (code, name) -> row("dictCode" to code, "dictValue" to name, "dictSort" to code) } },
    "api/unrp/getNRPSPRecommends" to { c -> RolePlays.official(c).filter { (it["unrptId"] as Int) % 3 == 1 } },
    "api/unrp/getNRPSPOthers" to { c -> RolePlays.official(c).filter { it["category"] == c.int("categoryId") } },
    "api/unrp/getUserNewRolePlayTempls" to { c -> page(RolePlays.mine(c).reversed(), c.int("currentPage"), c.int("pageSize")) },
    "api/unrp/getUserNewRolePlayFavorites" to { c ->
        val favs = RolePlays.favorites(c)
        page(RolePlays.all(c).filter { it["unrptId"] in favs }.sortedByDescending { favs.indexOf(it["unrptId"]) }, c.int("currentPage"), c.int("pageSize"))
    },
    "api/unrp/favoriteUNRP" to { c ->
        val id = c.int("unrptId") ?: refuse(80820010, "No role play")
        if (RolePlays.all(c).none { it["unrptId"] == id }) refuse(80820010, "No role play $id")
        val favs = RolePlays.favorites(c)
        favs.remove(id)
        if (c.int("actionType") == 1) favs.add(id)
        row("favorite" to true)
    },
    "api/unrp/deleteUserNewRolePlay" to { c ->
        val ids = c.ids("ids")
        RolePlays.favorites(c).removeAll { id -> ids.any { it.toString() == id.toString() } }
        row("delete" to removeBy(c.user.list("roleplays"), "unrptId", ids))
    },
    "api/nrp/getRandomNewRolePlay" to { c ->
        // Fills in what the user left open (step 0: everything) from one of the stand-in's scenes.
        val pick = RolePlays.official(c)[(c.user.kv.merge("rpDraws", 1) { a, b -> (a as Int) + (b as Int) } as Int) % 12]
        val step = c.int("step") ?: 0
        val my = if (step == 0 || step == 1 || c.str("myRole").isNullOrBlank()) pick["myRole"] else c.str("myRole")
        val ai = if (step == 0 || step == 2 || c.str("aiRole").isNullOrBlank()) pick["aiRole"] else c.str("aiRole")
        val situation = if (step == 0 || step == 3 || c.str("conversation").isNullOrBlank()) pick["conversation"] else c.str("conversation")
        row("step" to step, "myRole" to my, "aiRole" to ai, "conversation" to situation, "title" to "$ai and $my")
    },
    "api/unrp/addUserNewRolePlay" to { c ->
        val my = c.str("myRole").orEmpty(); val ai = c.str("aiRole").orEmpty(); val situation = c.str("conversation").orEmpty()
        if (my.isBlank() || ai.isBlank() || situation.isBlank()) refuse(80820011, "Both roles and the situation are needed")
        val r = row("unrptId" to c.store.id().toInt(), "title" to (c.str("title")?.takeIf { it.isNotBlank() } ?: "$ai and $my"),
            "icon" to (c.str("icon") ?: c.fileUrl("img/roleplay-${md5(situation).take(6)}.png")), "myRole" to my, "aiRole" to ai,
            "conversation" to situation, "conversationNL" to c.tr(situation),
            "difficulty" to 2, "chatType" to "7")
        c.user.list("roleplays").add(r)
        r
    },
    "api/unrp/getUNRPHistoryList" to { c ->
        page(c.user.list("sessions").filter { it["kind"] == "rp" }.reversed().map { s ->
            val (y, m, d) = s["ymd"].toString().split('-').map { it.toInt() }
            val rp = RolePlays.all(c).firstOrNull { it["unrptId"].toString() == s["ref"].toString() }
            row("dlYear" to y, "dlMonth" to m, "dlDay" to d, "result" to s["result"], "star" to s["star"], "udlmdId" to s["udlmdId"],
                "title" to s["title"], "timestamp" to s["timestamp"], "icon" to rp?.get("icon"), "unrptId" to s["ref"].toString().toInt(),
                "conversation" to rp?.get("conversation"), "chatType" to "7")
        }, c.int("currentPageNum"), 20)
    },
    "api/unrp/deleteUNRPHistoryList" to { c -> row("delete" to removeBy(c.user.list("sessions"), "udlmdId", listOf(c.long("udlmdId")))) },
    "api/rolePlay/getRandomRolePlay" to { c ->
        RolePlays.official(c).shuffled(java.util.Random(now() / 1000)).take(c.int("rrpPageSize") ?: 3).map {
            row("id" to it["unrptId"], "myRole" to it["myRole"], "aiRole" to it["aiRole"], "conversation" to it["conversation"],
                "icon" to it["icon"], "scenes" to it["title"])
        }
    },
    "api/userRolePlay/addUserRolePlay" to { c -> row("ubpId" to c.store.id().toInt()).also { c.user.list("oldRoleplays").add(c.body().apply { put("id", it["ubpId"]) }) } },
    "api/userRolePlay/getUserRolePlayList" to { c -> c.user.list("oldRoleplays") },
    "api/userRolePlay/deleteUserRolePlay" to { c -> removeBy(c.user.list("oldRoleplays"), "id", c.ids("ids")); null },
    "api/dailyLesson/createUserCustomLesson" to { c ->
        val goal = c.str("yourGoal").orEmpty()
        if (goal.isBlank()) refuse(80820012, "Tell us your goal")
        c.user.list("goals").add(0, row("yourGoal" to goal))
        customLesson(c, goal).also { c.user.list("customLessons").add(0, it) }
    },
    "api/dailyLesson/getUserCustomLessons" to { c -> row("list" to page(c.user.list("customLessons"), c.int("currentPage"), c.int("pageSize"))) },
    "api/dailyLesson/getUCLFavorites" to { c ->
        row("list" to page((c.user.list("customLessons") + c.user.list("suggested")).filter { it["favorite"] == true }, c.int("currentPage"), c.int("pageSize")))
    },
    "api/dailyLesson/favoriteUCL" to { c ->
        val l = (c.user.list("customLessons") + c.user.list("suggested")).firstOrNull { it["uclId"] == c.long("uclId") }
        l?.put("favorite", c.int("actionType") == 1)
        row("favorite" to (l != null))
    },
    "api/dailyLesson/deleteUserCustomLesson" to { c -> row("delete" to removeBy(c.user.list("customLessons"), "uclId", listOf(c.long("uclId")))) },
    "api/dailyLesson/getUCLCreateHistory" to { c -> row("list" to c.user.list("goals").distinctBy { it["yourGoal"] }.take(10)) },
    "api/lesson/getUCLDisplayLabel" to { _ -> listOf(-1 to "Series", 1 to "Popular", 2 to "Everyday", 3 to "Travel").mapIndexed { i, (k, v) -> row("dictCode" to k, "dictValue" to v, "dictSort" to i + 1) } },
    "api/lesson/getUCLAllPlanList" to { c ->
        // Label -1 is the course series; every other label suggests lessons (its own slice of the topics).
        val code = c.int("dictCode") ?: 1
        row("courseSeriesList" to if (code == -1) Lessons.plans.map { Lessons.card(c, it) } else emptyList(),
            "otherList" to if (code == -1) emptyList() else page(Lessons.topics.filterIndexed { i, _ -> i % 3 == Math.floorMod(code - 1, 3) }.map { t ->
                c.user.list("suggested").firstOrNull { it["title"] == "Talk about ${t.lowercase()}" }
                    ?: customLesson(c, "Talk about ${t.lowercase()}").also { c.user.list("suggested").add(it) }
            }, c.int("currentPage"), c.int("pageSize")))
    },
    "api/aiTopic/generalContent" to { c ->
        val interests = c.user.profile["hobbiesInterests"]?.toString()?.split(',')?.filter { it.isNotBlank() } ?: emptyList()
        val subject = (interests + Lessons.topics).let { it[(now() / 1000 % it.size).toInt()] }
        row("content" to if (c.int("type") == 3) "I want to talk confidently about ${subject.lowercase()}." else "Reply in a friendly way about ${subject.lowercase()}.")
    },
    "api/aiTopic/generalStyledTalkVoiceVibe" to { c -> row("content" to if (c.int("type") == 2) "Calm and warm" else "Short, friendly replies with a question") },
    "api/aiTopic/getStyledTalkInfo" to { c ->
        row("baseFreeTalkList" to listOf("Friendly chat" to "friendly", "Debate" to "challenging", "Interview" to "formal").mapIndexed { i, (t, s) ->
            row("fstId" to i + 1L, "title" to t, "replyStyle" to s, "voiceVibe" to "calm")
        }, "userFreeTalkList" to c.user.list("styledTalks"))
    },
    "api/aiTopic/addStyledTalkInfo" to { c ->
        val title = c.str("replyStyle")?.take(30) ?: "My talk"
        val r = row("ufstId" to c.store.id(), "title" to title, "replyStyle" to c.str("replyStyle"), "voiceVibe" to c.str("voiceVibe"))
        c.user.list("styledTalks").add(0, r); c.user.kv["styledTalk"] = r["ufstId"]
        row("ufstId" to r["ufstId"], "title" to title, "content" to "${c.str("replyStyle").orEmpty()} ${c.str("voiceVibe").orEmpty()}".trim())
    },
    "api/aiTopic/getTalkAboutCategorys" to { _ -> RolePlays.categories.map { (k, v) -> row("dictCode" to k, "dictValue" to v, "dictSort" to k) } },
    "api/aiTopic/getTalkAbout" to { c ->
        val k = c.int("categoryId") ?: 1
        Lessons.topics.filterIndexed { i, _ -> i % 4 == (k - 1) % 4 }.take(5).mapIndexed { i, t ->
            row("id" to k * 100 + i, "emoji" to "💬", "title" to t, "value" to "Let's talk about ${t.lowercase()}.")
        }
    },
    "api/aiTopic/v1/getExplorationList" to { c -> explore(c, c.int("practice") ?: 0) },
    "api/aiTopic/getExamPracticeList" to { c -> explore(c, 100) },
    "api/aiTopic/v1/getSceneTopicTypeBaseList" to { c ->
        listOf("Daily life", "Travel", "Work").mapIndexed { g, type ->
            row("sceneType" to type, "topicBaseList" to (1..4).map { i ->
                val id = g * 4 + i
                row("id" to id, "icon" to c.fileUrl("img/topic$id.png"), "title" to Lessons.topics[id - 1], "nativeTitle" to Lessons.topics[id - 1], "sceneType" to type)
            })
        }
    },
    "api/aiTopic/v1/getTopicSceneItem" to { c ->
        val id = c.int("id") ?: 1
        val t = Lessons.topic(id) ?: refuse(80820013, "No topic $id")
        row("id" to id, "icon" to c.fileUrl("img/topic$id.png"), "title" to t, "sceneDesc" to "A conversation: ${t.lowercase()}.",
            "sceneDescZh" to Talk.translate(t, "Chinese"), "goals" to "Speak about ${t.lowercase()} with confidence.",
            "words" to Talk.words(t).map { row("content2" to it, "content" to it, "translateContent" to c.tr(it), "isCollect" to Collections.saved(c.user, it)) },
            "lines" to lines(id.toLong()).map { row("content" to it, "translateContent" to c.tr(it), "isCollect" to Collections.saved(c.user, it)) })
    },
    "api/ad/getAdBannerList" to { c ->
        if (c.user.isVip) emptyList() else listOf(row("position" to c.q("position"), "pic" to c.fileUrl("img/banner-${c.q("position")}.png"), "url" to "${c.stub.baseUrl}/premium"))
    },
    "api/lesson/getLessonList" to { c ->
        // No level chosen yet (the app sends -1): the learner's own level, else the first.
        val level = c.int("lessonLevel")?.takeIf { it > 0 } ?: c.user.profile["level"]?.toString()?.toIntOrNull() ?: 1
        (1..2).map { u ->
            val unit = level * 10 + u
            row("id" to unit, "title" to "Unit $u", "sequence" to u, "currentStudy" to (u == 1), "lessons" to (1..6).map { l -> lesson(c, unit * 10 + l) })
        }
    },
    "api/lesson/getLessonDetail" to { c -> lesson(c, c.int("lessonId") ?: 1) },
    "api/lesson/getLessonTrialClass" to { c -> lesson(c, (c.int("lessonLevel") ?: 1) * 100 + 11) },
    "api/lesson/getLessonVocabularyAndSentences" to { c ->
        val t = Lessons.title((c.long("lessonId") ?: 1L) % 25 + 1)
        row("vocabulary" to Talk.words(t).map { row("content" to it, "translateContent" to c.tr(it), "isCollect" to Collections.saved(c.user, it)) },
            "sentences" to lines((c.long("lessonId") ?: 1L) % 25 + 1).map { row("content" to it, "translateContent" to c.tr(it), "isCollect" to Collections.saved(c.user, it)) })
    },
    "api/dailyLesson/getDailyLessonPreparationSubitem" to { _ -> listOf("KP", "SS", "SE") },
    "api/dailyLesson/getDailyLessonKPList" to { c ->
        val id = c.long("dlId") ?: 1L
        val t = Lessons.title(id)
        row("keypointTutorNum" to maxOf(0, 3 - ((c.user.kv["keypointTutor"] as? Int) ?: 0)),
            "Keypoints" to Talk.words(t).map { row("dlId" to id, "content" to it, "explanation" to "A key word of \"$t\".", "type" to 1) },
            "Phrase" to listOf(row("dlId" to id, "content" to "Could you help me with ...?", "explanation" to "Asking politely for help.", "type" to 2)),
            "Grammar" to listOf(row("dlId" to id, "content" to "I'd like to ...", "explanation" to "\"would like\" for polite wishes.", "type" to 3)))
    },
    "api/dailyLesson/getDailyLessonSentList" to { c ->
        val id = c.long("dlId") ?: 1L
        listOf(row("type" to "Words", "list" to Talk.words(Lessons.title(id)).mapIndexed { i, w -> sentItem(c, w, id * 100 + i) }),
            row("type" to "Lines", "list" to lines(id).mapIndexed { i, l -> sentItem(c, l, id * 100 + 50 + i) }))
    },
    "api/dailyLesson/getDailyLessonSEList" to { c ->
        // Pairs: the partner asks (assistant), the learner answers with a line of the lesson (user; for
        // dataType 1 with the choices, another line of the lesson being the wrong one).
        val id = c.long("dlId") ?: 1L
        val native = c.user.profile["nativeLanguage"]?.toString()
        val said = lines(id)
        val asked = listOf("What shall we talk about?", "How can I help you?", "Do you have any questions?", "Is there anything else?")
        row("onlyTalk" to false, "list" to said.flatMapIndexed { i, l ->
            val q = asked[i % asked.size]
            listOf(row("seType" to "assistant", "content" to q, "contentTranslate" to Talk.translate(q, native), "audioUrl" to Media.speak(c, q), "sequence" to 2 * i + 1),
                row("seType" to "user", "content" to l, "contentTranslate" to Talk.translate(l, native), "audioUrl" to Media.speak(c, l), "sequence" to 2 * i + 2,
                    "answers" to if (c.int("dataType") == 1) listOf(row("content" to l, "isCorrect" to true), row("content" to said[(i + 1) % said.size], "isCorrect" to false)) else null))
        })
    },
    "api/dailyLesson/getDailyLessonSentDetail" to { c ->
        val id = c.long("dlId") ?: 1L
        val saved = Talk.words(Lessons.title(id)).map { row("content" to it, "type" to 1, "translate" to c.tr(it), "usrId" to id) }
        if (c.q("actionType") == "SpeakingDrills") row("SpeakingDrills" to lines(id).map {
            Collections.sentence(row("content" to it, "type" to 2, "translate" to c.tr(it), "audioUrl" to Media.speak(c, it), "usrId" to id))
                .apply { put("collect", Collections.saved(c.user, it)) }
        })
        else row("VocabularyPractice" to saved.map { Collections.vocabulary(it, saved.map { s -> s["content"].toString() }) })
    },
    "api/dailyLesson/getDailyLessonSentences" to { c ->
        row("sentences" to lines(c.long("dlId") ?: 1L).map {
            row("sentence" to it, "translateSentence" to c.tr(it), "collect" to Collections.saved(c.user, it), "audioUrl" to Media.speak(c, it))
        })
    },
    "api/user/submitVPSDRecord" to { c -> c.user.list("vpsd").add(c.body()); row("submit" to true) },
    "api/user/submitVPSDScore" to { c ->
        c.user.exp += c.long("exp") ?: 0L
        null
    },
    "api/user/submitLEFeedback" to { c -> c.user.list("feedback").add(c.body()); null },
    "api/user/setKeypointTutorNum" to { c ->
        val used = ((c.user.kv["keypointTutor"] as? Int) ?: 0) + 1
        if (!c.user.isVip && used > 3) refuse(80820046, "No free tutor explanations left")
        c.user.kv["keypointTutor"] = used
        row("success" to true, "remaining" to if (c.user.isVip) 999 else 3 - used)
    },
    "api/user/getPictureChatStatus" to { c ->
        val used = c.user.list("pictureChats").count { it["type"] == c.q("type") }
        row("canUse" to (c.user.isVip || used < 3)).also { c.user.list("pictureChats").add(row("type" to c.q("type"))) }
    },
    "api/user/getPictureByGallery" to { c ->
        // The next of the gallery's five pictures on each request.
        val n = (c.user.kv.merge("galleryDraws", 1) { a, b -> (a as Int) + (b as Int) } as Int - 1) % 5 + 1
        row("pgId" to n.toLong(), "url" to c.fileUrl("img/gallery$n.png"), "width" to 64, "height" to 64)
    },
    "api/aiTopic/getWordInPictures" to { c ->
        val name = c.str("imgUrl").orEmpty().substringAfterLast('/').substringBefore('.')
        listOf("In this picture I can see $name.", "There is something interesting here.", "What a nice picture!").mapIndexed { i, s ->
            row("sentence" to s, "entityId" to c.store.id(), "entityType" to "Lines", "collect" to Collections.saved(c.user, s),
                "translateText" to c.tr(s), "audioUrl" to Media.speak(c, s))
        }
    },
    "api/aiTopic/setUmrEval" to { c ->
        c.user.list("messages").firstOrNull { it["messageId"].toString() == c.int("messageId").toString() }?.put("good", c.int("good"))
        row("ret" to true)
    },
    "api/user/getUserVoiceTranslationList" to { c -> page(c.user.list("voiceTranslations").reversed(), c.int("currentPage"), c.int("pageSize")) },
    "api/user/updateUserVoiceTranslation" to { c ->
        val list = c.user.list("voiceTranslations")
        val r = list.firstOrNull { it["uvtrId"] == c.long("uvtrId") } ?: row("uvtrId" to (c.long("uvtrId") ?: c.store.id())).also { list.add(it) }
        r["text"] = c.str("text"); r["translateText"] = c.str("translateText"); r["audioUrl"] = Media.speak(c, c.str("translateText").orEmpty())
        null
    },
    "api/user/deleteAllUserVoiceTranslation" to { c -> c.user.list("voiceTranslations").clear(); null },
    "api/user/v1.5/submitFeedback" to { c ->
        if (c.str("description").isNullOrBlank()) refuse(80820014, "Please describe the problem")
        c.user.list("feedback").add(c.body()); row("submit" to true)
    },
    "api/helpcenter/getFaqAndHelpList" to { c -> row("helpList" to help(c), "faqUrl" to "${c.stub.baseUrl}/faq") },
    "api/helpcenter/getHelpList" to { c -> help(c) },
    "api/common/getPreloadResource" to { c ->
        row("audio" to listOf("classic", "advanced").map { row("type" to it, "url" to Media.speak(c, "Hello in ${c.q("language")}")) },
            "pic" to listOf(row("url" to c.fileUrl("img/preload-${c.q("language")}.png"))))
    },
    "api/manage/v1/saveClientException" to { c -> c.stub.clientReports.add(c.part("content") ?: c.text); null },
    "api/manage/submitAppFlyerInfo" to { c -> c.user.kv["appsflyer"] = c.body(); null },
    "api/log/setHardwareOrBranch" to { _ -> true },
)

private fun help(c: Call) = listOf("How do I save a word?" to "Tap a word, then the heart.", "How do I get more talk time?" to "Check in daily or invite a friend.")
    .mapIndexed { i, (t, a) -> row("id" to i + 1, "title" to t, "content" to a, "url" to "${c.stub.baseUrl}/help/${i + 1}") }

/** The tasks of every course lesson (lessonId). */
internal val lessonTasks = listOf("Say hello", "Ask a question", "Say goodbye")

private fun lesson(c: Call, id: Int) = row("id" to id, "categoryId" to id / 10, "code" to "L$id", "sequence" to id % 10,
    "title" to Lessons.title(id.toLong() % 25 + 1), "icon" to c.fileUrl("img/lesson$id.png"), "detail" to "Lesson $id",
    "tasks" to lessonTasks.map { row("task" to it, "complete" to false) },
    "studyStatus" to if (c.user.list("sessions").any { it["ref"] == id.toLong() && it["result"] == 1 }) 1 else 0)

private fun explore(c: Call, practice: Int) = Lessons.topics.take(8).mapIndexed { i, t ->
    row("id" to practice * 100 + i + 1, "icon" to c.fileUrl("img/explore${i + 1}.png"), "title" to t, "nativeTitle" to t,
        "sceneType" to "explore", "introduce" to "Talk about ${t.lowercase()}.", "type" to practice, "sceneDesc" to t,
        "bgStartColor" to "#7B61FF", "bgEndColor" to "#4F8BFF", "classifyId" to "$practice")
}
