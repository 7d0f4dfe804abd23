package com.solravan.stub

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The stand-in's lessons: daily lessons (chatType 5), listening pods (12) and grammar lessons (13), grouped in plans. */
object Lessons {
    val topics = listOf("Ordering coffee", "At the airport", "Checking into a hotel", "Asking for directions", "A job interview",
        "Making friends", "At the doctor", "Shopping for clothes", "Talking about hobbies", "Weekend plans", "At the restaurant",
        "Public transport", "Renting a flat", "Small talk at work", "Booking a trip", "At the bank", "Cooking dinner",
        "A podcast about cities", "A podcast about food", "A podcast about sport", "A podcast about music",
        "Present simple", "Past simple", "Future with will", "Comparatives")

    /** Plans: (typeId, name, kind 5/12/13, lesson ids). */
    val plans = listOf(Plan(1, "Everyday life", 5, 1..6), Plan(2, "Travel", 5, 7..12), Plan(3, "Work", 5, 13..17),
        Plan(101, "Listening pods", 12, 18..21), Plan(201, "Grammar basics", 13, 22..25))

    class Plan(val typeId: Long, val name: String, val kind: Int, val lessons: IntRange)

    val tutorMenus = listOf(Triple(1L, "Ask me anything", "What would you like to know?"), Triple(2L, "Correct my writing", "Paste a text to check."),
        Triple(3L, "Explain grammar", "Which rule is unclear?"), Triple(4L, "Plan my study", "How much time do you have each day?"))

    fun title(dlId: Long?) = topics.getOrNull(((dlId ?: 1L) - 1).toInt().coerceAtLeast(0) % topics.size) ?: "Lesson $dlId"
    fun plan(dlId: Long?) = plans.firstOrNull { (dlId ?: 0).toInt() in it.lessons } ?: plans[0]

    /** The title of what a chat session belongs to: a daily lesson, a role play or a custom lesson. */
    fun title(c: Call, kind: String, ref: Long?): String = when (kind) {
        "dl" -> title(ref)
        "rp" -> (RolePlays.all(c).firstOrNull { (it["unrptId"] as Number).toLong() == ref }?.get("title") ?: "Role play").toString()
        else -> ((c.user.list("customLessons") + c.user.list("suggested")).firstOrNull { it["uclId"] == ref }?.get("title") ?: "My lesson").toString()
    }

    fun topic(sceneTopicId: Int?) = if (sceneTopicId == null || sceneTopicId <= 0) null else topics[(sceneTopicId - 1) % topics.size]

    /** The latest session of lesson [dlId] on [ymd] (any day when null). */
    fun session(a: Account, dlId: Long?, ymd: String?) =
        a.list("sessions").lastOrNull { it["kind"] == "dl" && it["ref"] == dlId && (ymd == null || it["ymd"] == ymd) }

    /** A lesson as LessonPackagePlanItem, with the account's progress in it. */
    fun item(c: Call, dlId: Long, ymd: String? = null, ulppId: Long? = null): Row {
        val s = session(c.user, dlId, ymd)
        val won = c.user.list("lessonResults").any { it["dlId"] == dlId && (ymd == null || it["ymd"] == ymd) }
        val today = Progress.today()
        val p = plan(dlId)
        return row("ulppId" to (ulppId ?: dlId), "dlId" to dlId, "udlmdId" to s?.get("udlmdId"), "chatType" to p.kind.toString(),
            "title" to title(dlId), "detail" to "Practise speaking: ${title(dlId)}", "image" to c.fileUrl("img/lesson$dlId.png"),
            "thumbnail" to c.fileUrl("img/lesson$dlId-thumb.png"), "language" to (c.user.profile["learnLanguage"] ?: "English"),
            "numOfSentencesSpoken" to (s?.get("spoken") ?: 0), "numOfSentencesSpokenLimit" to 5, "result" to if (won) 1 else 0,
            "sequence" to dlId, "star" to (s?.get("star") ?: 0),
            "studyStatus" to when { won -> 2; ymd != null && ymd > today -> -1; else -> 0 }, "isToday" to (ymd == today),
            "studyFirstYmd" to (ymd ?: s?.get("ymd")), "lpId" to p.typeId, "userFirst" to false, "trial" to (dlId == p.lessons.first.toLong()),
            "transletName" to title(dlId), "difficulty" to "A${(c.user.kv["difficulty"] as? Int) ?: 1}")
    }

    /** The account's plan: which lessons, from which day. */
    fun myPlan(a: Account): Plan = plans.firstOrNull { it.typeId == a.kv["planType"] } ?: plans[0]

    private fun startDay(a: Account): Calendar = Calendar.getInstance().apply {
        timeInMillis = (a.kv["planStart"] as? Long) ?: a.registTime
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * Whether the account switched to a plan of its own (userTypePlan/start without a type): its
     * lessons carry no plan (lpId). A new account follows the first shared plan.
     */
    fun personal(a: Account) = a.kv.containsKey("planType") && a.kv["planType"] == null

    /** Day [k] of the account's plan (k = 0 the first day): its lesson, dated. */
    fun day(c: Call, k: Int): Row {
        val plan = myPlan(c.user)
        val ids = plan.lessons.toList()
        val date = ymdOf(startDay(c.user).apply { add(Calendar.DAY_OF_MONTH, k) })
        val id = c.user.kv["replaced:$date"] as? Long ?: ids[k % ids.size].toLong()
        return item(c, id, date, k + 1L).apply { if (personal(c.user)) put("lpId", null) }
    }

    /**
     * The days of the account's plan (a day per lesson) that the request's timeline asks for: a stage
     * (three days) after or before the day of ulppId, else the stage of today. The next stage
     * unlocks once every lesson of the stage is won; the plan is studied once all its days are.
     */
    fun stage(c: Call): Row {
        val n = myPlan(c.user).lessons.count()
        val today = minOf(dayOf(c, c.ymd()), n - 1)
        val at = c.long("ulppId")?.let { it.toInt() - 1 } ?: today
        val days = when (c.q("timeline")) {
            "history" -> (at - 3 until at)
            "future" -> (at + 1..at + 3)
            else -> (today / 3 * 3 until today / 3 * 3 + 3)
        }.filter { it in 0 until n }
        val list = days.map { day(c, it) }
        return row("list" to list, "preHasMore" to ((days.minOrNull() ?: 0) > 0), "nextHasMore" to ((days.maxOrNull() ?: n) + 1 < n),
            "nextUnLock" to (list.isNotEmpty() && list.all { it["result"] == 1 }), "allStudied" to (0 until n).all { day(c, it)["result"] == 1 })
    }

    /** The plan day of [ymd]. */
    fun dayOf(c: Call, ymd: String): Int {
        val f = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getDefault() }
        return (((f.parse(ymd)!!.time - startDay(c.user).timeInMillis) + 3_600_000) / 86_400_000).toInt().coerceAtLeast(0)
    }

    fun card(c: Call, p: Plan) = row("typeId" to p.typeId, "type" to p.kind, "typeName" to p.name,
        "typeDescription" to "${p.lessons.count()} lessons: ${p.lessons.joinToString(", ") { title(it.toLong()) }}",
        "lessonCount" to p.lessons.count(), "difficultyText" to "A${(c.user.kv["difficulty"] as? Int) ?: 1}",
        "imageUrl" to c.fileUrl("img/plan${p.typeId}.png"), "onGoing" to (c.user.kv["planType"] == p.typeId), "difficulty" to c.user.kv["difficulty"])

    fun detail(c: Call, kind: Int): Row {
        val p = plans.firstOrNull { it.typeId == c.long("typeId") && it.kind == kind } ?: refuse(80820005, "No plan ${c.q("typeId")}")
        val items = p.lessons.map { item(c, it.toLong()) }
        val done = items.count { it["result"] == 1 }
        return LinkedHashMap(card(c, p)).apply {
            putAll(row("progress" to done * 100 / items.size, "nextHasMore" to false, "currentPage" to (c.int("currentPage") ?: 1),
                "trailCompleted" to (done > 0), "partList" to listOf(row("partTitle" to p.name, "partId" to p.typeId, "lessonList" to items)),
                "lessonList" to items))
        }
    }
}

private val weekday = SimpleDateFormat("EEE", Locale.US)

/** Plans, lessons of the day, the streak and the league. */
internal val planRoutes: Map<String, Handler> = mapOf(
    "api/common/checkClientTimestamp" to { c ->
        val client = c.q("timestamp")?.toLongOrNull() ?: 0L
        val ms = if (client < 100_000_000_000L) client * 1000 else client
        if (Math.abs(ms - now()) > 10 * 60_000) refuse(80820081, "The device clock is wrong") else true
    },
    "api/lessonPlan/getLessonPackagePlanList" to { c ->
        Lessons.stage(c).apply {
            put("todayComplete", Progress.wonOn(c.user, Progress.today())); put("smartAdvisor", c.user.kv["smartAdvisor"] ?: false)
        }
    },
    "api/lessonPlan/getUserDLStudyPlan" to { c ->
        val p = Lessons.myPlan(c.user)
        val items = p.lessons.map { Lessons.item(c, it.toLong()) }
        val dataType = when (p.kind) { 12 -> 3; 13 -> 4; else -> if (c.user.kv["planType"] == null) 1 else 2 }
        // A personal plan (1) comes a stage at a time; a package lists all its lessons on one page.
        val stage = Lessons.stage(c)
        val done = items.all { it["result"] == 1 }
        row("dataType" to dataType, "personList" to stage["list"], "typeName" to p.name, "typeId" to p.typeId,
            "packageList" to listOf(row("partTitle" to p.name, "partId" to p.typeId, "lessonList" to items)),
            "podLessonList" to if (p.kind == 12) items else emptyList(), "lessonCount" to items.size, "currentPage" to (c.int("currentPage") ?: 1),
            "imageUrl" to c.fileUrl("img/plan${p.typeId}.png"), "todayComplete" to Progress.wonOn(c.user, Progress.today()),
            "preHasMore" to (dataType == 1 && stage["preHasMore"] == true), "nextHasMore" to (dataType == 1 && stage["nextHasMore"] == true),
            "nextUnLock" to if (dataType == 1) stage["nextUnLock"] else done, "allStudied" to if (dataType == 1) stage["allStudied"] else done,
            "trailCompleted" to items.any { it["result"] == 1 }, "difficulty" to "A${(c.user.kv["difficulty"] as? Int) ?: 1}")
    },
    "api/lessonPlan/getUserDLStudyPlanDetail" to { c ->
        val page = c.int("currentPage") ?: 1
        val today = Lessons.dayOf(c, c.ymd())
        val n = Lessons.myPlan(c.user).lessons.count()
        row("personList" to ((page - 1) * 10 until minOf(n, page * 10)).map { Lessons.day(c, it) }, "nextHasMore" to (page * 10 < n),
            "currentPage" to page, "onGoing" to true, "trailCompleted" to (today > 0), "typeDescription" to Lessons.myPlan(c.user).name)
    },
    "api/dailyLesson/getTodayDailyLesson" to { c -> Lessons.day(c, Lessons.dayOf(c, c.ymd())) },
    "api/dailyLesson/getUDLMDInfoForTryAgain" to { c -> Lessons.item(c, c.long("dlId") ?: 1L) },
    "api/lessonPlan/getStandardLessonPackageList" to { c ->
        row("personPlan" to row("completedNum" to c.user.list("lessonResults").size),
            "pkgList" to Lessons.plans.filter { it.kind == 5 }.mapIndexed { i, p ->
                row("lpId" to p.typeId, "title" to p.name, "detail" to Lessons.card(c, p)["typeDescription"], "image" to c.fileUrl("img/plan${p.typeId}.png"),
                    "sequence" to i + 1, "totalNum" to p.lessons.count(), "studyNum" to c.user.list("lessonResults").count { (it["dlId"] as Long).toInt() in p.lessons },
                    "selected" to (Lessons.myPlan(c.user) === p), "level" to "A${i + 1}", "levelColor" to "#7B61FF", "transparency" to 1.0)
            })
    },
    "api/lessonPlan/setUserLessonStudyPlan" to { c ->
        val id = c.str("lastSelectedPackage")?.toDoubleOrNull()?.toLong()
        if (Lessons.plans.none { it.typeId == id }) refuse(80820005, "No package ${c.str("lastSelectedPackage")}")
        c.user.kv["planType"] = id; c.user.kv["planStart"] = now()
        row("set" to true)
    },
    "api/lessonPlan/getStudyStdLePkgDetail" to { c ->
        (Lessons.plans.firstOrNull { it.typeId == c.long("lpId") } ?: Lessons.myPlan(c.user)).lessons.map { Lessons.item(c, it.toLong()) }
    },
    "api/userTypePlan/start" to { c ->
        c.user.kv["planType"] = if (c.bool("isTypePlan") == false) null else c.long("typeId")
        c.int("difficulty")?.let { c.user.kv["difficulty"] = it }
        c.user.kv["planStart"] = now()
        true
    },
    "api/user/setSmartAdvisor" to { c -> c.user.kv["smartAdvisor"] = c.bool("smartAdvisor"); row("success" to true) },
    "api/dailyLesson/replaceDL" to { c ->
        // Without a chosen lesson ("Random"), another lesson of the account's plan than the old one, one
        // neither trial nor won (the learn card offers no switch from those).
        val id = c.long("dlId") ?: Lessons.myPlan(c.user).lessons.map { Lessons.item(c, it.toLong()) }
            .filter { it["dlId"] != c.long("oldDLId") && it["trial"] != true && it["result"] != 1 }.randomOrNull()?.get("dlId") as Long?
            ?: refuse(80820005, "No other lesson to switch to")
        c.user.kv["replaced:${c.ymd()}"] = id
        row("success" to true)
    },
    "api/lesson/getDifficultys" to { c ->
        val chosen = (c.user.kv["difficulty"] as? Int) ?: 1
        row("difficultyList" to (1..3).map { row("difficulty" to it, "transletName" to "A$it", "selected" to (it == chosen)) },
            "displayLabelList" to listOf(5 to "Lessons", 12 to "Listening", 13 to "Grammar").map { (t, l) ->
                row("labelText" to l, "chatType" to t, "iconUrl" to c.fileUrl("img/$l.png"), "selectedIconUrl" to c.fileUrl("img/$l-on.png"))
            })
    },
    "api/lesson/getAllPlanList" to { c ->
        c.int("difficulty")?.let { c.user.kv["difficulty"] = it }
        row("officialPlanList" to listOf(row("typeId" to 1, "typeName" to "Daily lessons", "difficulty" to c.int("difficulty"),
            "cardList" to Lessons.plans.filter { it.kind == 5 }.map { Lessons.card(c, it) })),
            "personalOnGoing" to (c.user.kv["planType"] == null))
    },
    "api/lesson/getAllPlanListForPod" to { c -> row("cardList" to Lessons.plans.filter { it.kind == 12 }.map { Lessons.card(c, it) }) },
    "api/lesson/getAllPlanListForGrammar" to { c -> row("cardList" to Lessons.plans.filter { it.kind == 13 }.map { Lessons.card(c, it) }) },
    "api/lesson/getPlanDetail" to { c -> Lessons.detail(c, 5) },
    "api/lesson/getPlanDetailForPod" to { c -> Lessons.detail(c, 12) },
    "api/lesson/getPlanDetailForGrammar" to { c -> Lessons.detail(c, 13) },
    "api/dailyLesson/getDLTaskStudyInfo" to { c ->
        val s = c.user.list("sessions").firstOrNull { it["udlmdId"] == c.long("udlmdId") }
        val spoken = (s?.get("spoken") as? Int) ?: c.int("numOfSentencesSpoken") ?: 0
        row("numOfSentencesSpokenLimit" to 5, "lightUp" to Progress.wonOn(c.user, Progress.today()), "result" to (s?.get("result") ?: 0),
            "tasks" to listOf("Greet your partner", "Ask a question", "Answer a question", "Give your opinion", "Say goodbye").mapIndexed { i, t ->
                row("taskId" to "t${i + 1}", "taskName" to t, "completed" to (i < spoken), "sequence" to i + 1)
            })
    },
    "api/dailyLesson/getPodLessonInfo" to { c ->
        val id = c.long("dlId") ?: 18L
        val script = "Welcome to ${Lessons.title(id)}. Today we listen and learn new words. Listen carefully and answer the questions."
        row("dlId" to id, "title" to Lessons.title(id), "thumbnail" to c.fileUrl("img/lesson$id.png"), "summary" to script,
            "transletSummary" to c.tr(script), "vocabularys" to Talk.words(script).filter { it.length > 6 },
            "url" to Media.speak(c, script), "iconUrl" to c.fileUrl("img/pod.png"), "itemId" to "pod$id", "itemTitle" to Lessons.title(id),
            "subTitle" to Regex("[\\p{L}']+|[.,!?]").findAll(script).map { w ->
                row("text" to w.value, "textOffset" to w.range.first, "wordLength" to w.value.length, "audioOffset" to w.range.first * 52,
                    "duration" to w.value.length * 52, "boundaryType" to if (w.value[0].isLetter()) "Word" else "Punctuation")
            }.toList())
    },
    "api/dailyLesson/getPodQuestionList" to { c ->
        row("numOfSentencesSpokenLimit" to 3, "questions" to listOf("What is the podcast about?", "Which new word did you hear?",
            "What did you like?").mapIndexed { i, q -> row("questionName" to q, "sequence" to i + 1) })
    },
    "api/dailyLesson/getGrammarLessonInfo" to { c ->
        val id = c.long("dlId") ?: 22L
        row("dlId" to id, "title" to Lessons.title(id), "image" to c.fileUrl("img/lesson$id.png"), "goal" to "Use the ${Lessons.title(id).lowercase()} in conversation",
            "grammar" to Lessons.title(id), "chatType" to 13, "overviewList" to listOf("Form", "Use", "Practice").mapIndexed { i, o -> row("overviewName" to o, "sequence" to i + 1) })
    },
    "api/dailyLesson/getDLWinningStreak" to { c ->
        val (wins, best) = Progress.streak(c.user)
        val today = Lessons.session(c.user, null, null)?.takeIf { it["ymd"] == Progress.today() }
        val days = (-6..0).map { Progress.day(it) }
        row("udlsId" to c.user.id, "lastDay" to weekday.format(Calendar.getInstance().time), "numOfConsecutiveWins" to wins,
            "bestNumOfConsecutiveWins" to best, "numOfSentencesSpoken" to (today?.get("spoken") ?: 0), "numOfSentencesSpokenLimit" to 5).apply {
            days.forEachIndexed { i, d ->
                put("dlCw${i + 1}Day", weekday.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, i - 6) }.time))
                put("dlCw${i + 1}Result", if (Progress.wonOn(c.user, d)) 1 else 0)
            }
        }
    },
    "api/dailyLesson/getUserDLMDHistoryList" to { c ->
        val dl = c.q("dlId")?.toLongOrNull()?.takeIf { it > 0 }
        page(c.user.list("sessions").filter { it["kind"] == "dl" && (dl == null || it["ref"] == dl) }.reversed().map { streakDay(it) },
            c.int("currentPageNum"), 20)
    },
    "api/dailyLesson/getDLWinningStreakPanel" to { c ->
        val y = c.int("dlYear") ?: 0; val m = c.int("dlMonth") ?: 0
        val month = c.user.list("sessions").filter { it["kind"] == "dl" && it["ymd"].toString().startsWith("%04d-%02d".format(y, m)) }
        val (wins, best) = Progress.streak(c.user)
        val first = c.user.list("sessions").firstOrNull { it["kind"] == "dl" }?.get("ymd") ?: ymdOf(Calendar.getInstance().apply { timeInMillis = c.user.registTime })
        row("monthList" to month.map { streakDay(it) }, "firstDay" to first, "lastDay" to Progress.today(), "dayStreak" to wins, "bestStreak" to best,
            "numOfSentencesSpoken" to (Lessons.session(c.user, null, null)?.takeIf { it["ymd"] == Progress.today() }?.get("spoken") ?: 0),
            "numOfSentencesSpokenLimit" to 5, "weekStreak" to (0..6).count { Progress.wonOn(c.user, Progress.day(-it)) },
            "weekLightUp" to Progress.wonOn(c.user, Progress.today()))
    },
    "api/user/getConsecutiveWinsPopupInfo" to { c ->
        val (wins, best) = Progress.streak(c.user)
        val lit = Progress.wonOn(c.user, c.ymd())
        // The streak pop-up shows once for each day a lesson was won.
        val popup = lit && c.user.kv.put("cwPopup", c.ymd()) != c.ymd()
        // Without premium: the new-user offer in the account's first day, the other one after it.
        val firstDay = newUserLeft(c.user) > 0
        row("cwPopup" to popup, "lightUp" to lit, "numOfConsecutiveWins" to wins, "bestNumOfConsecutiveWins" to best,
            "subscribePop" to row("newPop_1" to (!c.user.isVip && firstDay), "newPop_2" to (!c.user.isVip && !firstDay), "oldPop" to false),
            "weekStreak" to (0..6).count { Progress.wonOn(c.user, Progress.day(-it)) }, "weekLightUp" to lit)
    },
    "api/dailyLesson/getUserDLMessageDayList" to { c ->
        c.user.list("sessions").filter { it["kind"] == "dl" }.groupBy { it["ymd"].toString() }.toSortedMap(reverseOrder()).map { (ymd, list) ->
            val (y, m, d) = ymd.split('-').map { it.toInt() }
            row("dlYear" to y, "dlMonth" to m, "dlDay" to d, "list" to list.map {
                row("dlId" to it["ref"], "udlmdId" to it["udlmdId"], "title" to it["title"], "dlYear" to y, "dlMonth" to m, "dlDay" to d,
                    "result" to it["result"], "star" to it["star"], "image" to c.fileUrl("img/lesson${it["ref"]}.png"), "chatType" to (it["chatType"] ?: 5))
            })
        }.let { page(it, c.int("currentPageNum"), 10) }
    },
    "api/dailyLesson/getUserMessageRecordListByUDLMDID" to { c ->
        val id = c.long("udlmdId")
        val s = c.user.list("sessions").firstOrNull { it["udlmdId"] == id } ?: refuse(80820004, "No lesson record $id")
        val msgs = c.user.list("messages").filter { it["udlmdId"] == id }
        val spoken = msgs.count { it["sender"] == "user" }
        // Unfamiliar words: the longer words the partner used in this chat (and the lesson's title).
        val unfamiliar = (msgs.filter { it["sender"] == "assistant" }.flatMap { Talk.words(it["text"].toString()) } + Talk.words(s["title"].toString()))
            .filter { it.length >= 5 }.distinctBy { it.lowercase() }.take(6)
        row("unfamiliarWords" to unfamiliar.mapIndexed { i, w ->
            row("usrId" to id!! * 10 + i, "sentence" to w, "translateSentence" to c.tr(w), "audioUrl" to Media.speak(c, w), "collect" to Collections.saved(c.user, w))
        }, "result" to s["result"], "pronunciation" to 80, "star" to s["star"], "advice" to "You spoke $spoken sentence(s) about ${s["title"]}.",
            "adviceAudioURL" to Media.speak(c, "You spoke $spoken sentences."), "adviceHeaderUrl" to c.fileUrl("img/tutor.png"),
            "accuracy" to 80, "fluency" to 80, "usedWords" to msgs.filter { it["sender"] == "user" }.sumOf { Talk.words(it["text"].toString()).size },
            "completeness" to (spoken * 100 / 5).coerceAtMost(100), "rhythm" to 80, "udlmdId" to id.toString().toLong().toInt(), "relevance" to 1,
            "title" to s["title"], "messageScore" to msgs.map {
                row("umrId" to it["messageId"], "message" to it["text"], "sender" to it["sender"], "createTime" to it["timestamp"],
                    "aiHeaderUrl" to c.fileUrl("img/tutor.png"), "accuracy" to 80, "fluency" to 80, "completeness" to 80, "rhythm" to 80, "pronScore" to 80)
            })
    },
    "api/dailyLesson/getDLChatMSInfo" to { c ->
        val said = c.list("messages").count { it.asJsonObject["role"]?.asString == "user" }
        // The lesson's experience (10 for each sentence spoken in it) is given once, when its chat is summed up:
        // the learner moved up when that took them past someone in the league.
        val s = c.user.list("sessions").firstOrNull { it["udlmdId"] == c.long("udlmdId") }
        if (s != null && s["rankingUp"] == null) {
            val before = League.position(c)
            c.user.exp += 10L * (s["spoken"] as Number).toLong()
            s["rankingUp"] = League.position(c) < before
        }
        row("relevance" to if (said > 0) 1 else 0, "advice" to if (said > 0) "Good work: you answered $said time(s). Try longer sentences next time."
        else "Say something to your partner first.", "rankingUp" to (s?.get("rankingUp") ?: false))
    },
    "api/dailyLesson/setUserRate" to { c -> c.user.list("ratings").add(c.body()); true },
    "api/dailyLesson/setUDLMDInfo" to { c ->
        c.user.list("sessions").firstOrNull { it["udlmdId"] == c.long("udlmdId") }?.put("star", c.int("star")) != null
    },
    "api/dailyLesson/setGrammarForDL" to { c -> c.user.kv["grammar:${c.str("dlId")}"] = c.body(); null },
    "api/userRank/addUserExpAbove90" to { c ->
        val add = c.bool("isCorrect") == true || (c.int("pronScoring") ?: 0) >= 90
        if (add) c.user.exp += 10
        row("add" to add)
    },
    "api/userRank/getUserRankingList" to { c -> League.ranking(c) },
    "api/userRank/getAlliancePopupInfo" to { c -> League.popup(c) },
    "api/userRank/setUserRankingPopup" to { c -> c.user.kv["leagueStep"] = c.int("completeStep"); row("set" to true) },
    "api/userRank/setUserRankingUpOrDown" to { c -> c.user.kv["leagueSerial"] = c.int("newSerialNum"); row("set" to true) },
    "api/userTalkRecord/v1/getUserTalkTimes" to { c ->
        val (wins, best) = Progress.streak(c.user)
        val sessions = c.user.list("sessions")
        row("times" to sessions.count { it["ymd"] == c.ymd() }, "totalTimes" to sessions.size,
            "studyDays" to sessions.map { it["ymd"] }.distinct().size, "numOfConsecutiveWins" to wins, "bestNumOfConsecutiveWins" to best,
            "totalExp" to c.user.exp, "speakingTime" to (c.user.kv["speakingTime"] ?: 0L), "leCompletedNum" to c.user.list("lessonResults").size.toLong(),
            "winsList" to c.user.list("lessonResults").map { it["ymd"] }.distinct().mapIndexed { i, d -> row("ymd" to d, "sequence" to i + 1) },
            "joinAlliance" to (c.user.exp > 0), "rank" to League.level(c.user), "ranking" to League.position(c))
    },
)

private fun streakDay(s: Row): Row {
    val (y, m, d) = s["ymd"].toString().split('-').map { it.toInt() }
    return row("udlmdId" to s["udlmdId"], "dlYear" to y, "dlMonth" to m, "dlDay" to d, "result" to s["result"], "star" to s["star"],
        "title" to s["title"], "timestamp" to s["timestamp"], "studyStatus" to if (s["result"] == 1) 2 else 0)
}

/** The weekly league: the account among the other accounts (and a few regular learners), by experience. */
object League {
    private val regulars = listOf("Aiko" to 120L, "Ben" to 90L, "Carla" to 60L, "Dev" to 30L, "Eva" to 10L)

    fun level(a: Account) = (1 + a.exp / 100).toInt().coerceAtMost(9)

    private fun table(c: Call): List<Row> = (c.store.accounts.filter { it.exp > 0 || it === c.user }.map {
        row("userId" to it.id, "nickname" to (it.profile["nickname"] ?: "Learner ${it.id}"), "xp" to it.exp)
    } + regulars.mapIndexed { i, (n, xp) -> row("userId" to i + 1L, "nickname" to n, "xp" to xp) })
        .sortedByDescending { it["xp"] as Long }.mapIndexed { i, r -> r.apply { put("serialNum", i + 1) } }

    fun position(c: Call) = table(c).first { it["userId"] == c.user.id }["serialNum"] as Int

    private fun weekLeft(): Long {
        val end = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59)
            if (timeInMillis < now()) add(Calendar.WEEK_OF_YEAR, 1)
        }
        return (end.timeInMillis - now()) / 1000
    }

    fun ranking(c: Call) = row("base" to row("rank" to level(c.user), "remaining" to weekLeft(), "oldSerialNum" to (c.user.kv["leagueSerial"] ?: position(c)),
        "upNum" to 3, "downNum" to 3, "rankingUpNum" to 3),
        "levelList" to (1..9).map { row("icon" to c.fileUrl("img/league$it.png")) }, "ranking" to table(c))

    /**
     * The league pop-up: the new-user guide first (112, or 113 with experience), after its last page
     * (step 11) the league to join (12) or joined (13); once that was seen (13) or settled, the charts (0).
     */
    fun popup(c: Call): Row {
        val step = c.user.kv["leagueStep"] as? Int
        val joined = c.user.exp > 0
        return row("joinOrSettlement" to when (step) { null -> if (joined) 113 else 112; 11 -> if (joined) 13 else 12; else -> 0 },
            "newRank" to level(c.user), "newIcon" to c.fileUrl("img/league${level(c.user)}.png"), "newWidth" to 96, "newHeight" to 96,
            "oldRank" to level(c.user), "oldRanking" to position(c))
    }
}
