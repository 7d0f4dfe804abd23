/*
 * Handlers here keep each account's subscription, purchases and talk-time balance (residualNum) in
 * the shared Store. grant adds 365, 7 or 30 days for the product id, counted from the later of now
 * and the current expiry, so a yearly grant on an expired account runs a year from now. Check-ins
 * are grouped in 7-day weeks counted from registration, and day i of the week rewards i + 1. An
 * invite code gives both sides 5, each social follow gives 2 once, and gift codes and coupons
 * redeem only once; five wrong gift codes in a row block further tries.
 */
package com.solravan.stub

import java.util.Calendar

private const val DAY = 86_400_000L

private fun days(productId: String?) = when {
    productId == null -> 30
    productId.contains("year") -> 365
    productId.contains("week") -> 7
    else -> 30
}

private fun grant(a: Account, productId: String?) {
    a.vipExpireTime = maxOf(a.vipExpireTime, now()) + days(productId) * DAY
    a.vipType = productId ?: "month"
}

private fun subscription(a: Account) = a.user().let {
    row("vipExpireTime" to it["vipExpireTime"], "vipType" to it["vipType"], "isVIP" to it["isVIP"], "userId" to a.id)
}

/** The 7 check-in days of the account's current week (counted from its first day), with their rewards. */
private fun checkIns(a: Account): List<Row> {
    val start = Calendar.getInstance().apply { timeInMillis = a.registTime }
    val today = Calendar.getInstance()
    val elapsed = ((today.timeInMillis - start.timeInMillis) / DAY).toInt()
    start.add(Calendar.DAY_OF_MONTH, elapsed - elapsed % 7)
    val done = a.list("checkIns").map { it["ymd"] }
    return (0 until 7).map { i ->
        val ymd = ymdOf(start)
        start.add(Calendar.DAY_OF_MONTH, 1)
        row("ymd" to ymd, "checked" to (ymd in done), "plus" to i + 1, "isToday" to (ymd == Progress.today()))
    }
}

private fun inviteCode(a: Account) = "INV${a.id}"

/** Milliseconds left of the account's first day, the new-user offer's window (0 after it). */
internal fun newUserLeft(a: Account) = maxOf(0L, a.registTime + DAY - now())

/** Subscription, products, purchases, gift codes and coupons; invitations; talk time (the battery) and its tasks. */
internal val billingRoutes: Map<String, Handler> = mapOf(
    "api/payment/getV26PayInfo" to { c ->
        val type = c.q("userType") ?: "none"
        val offer = type == "newUser" || type == "initUser" || type == "luckyDraw"
        val products = listOf("month" to "Monthly", "year" to "Yearly").mapIndexed { i, (id, title) ->
            row("gpProductId" to id, "product_id" to id, "gpTitle" to title, "selected" to (id == "year"), "sequence" to "${i + 1}",
                "slogan" to if (id == "year" && offer) "Save 50%" else "", "sloganBgColor" to "#FFB800", "solgon_color" to "#FFFFFF",
                "gpDiscountRate" to if (id == "year" && offer) "0.5" else "", "gpSave" to if (id == "year") "40%" else null, "mustTilte" to false)
        }
        row("singleProperties" to products,
            "remainingTime" to if (offer) newUserLeft(c.user) / 1000 else 0L,
            "gpTogglePId" to "year", "gpToggleType" to if (type == "initUser") "free" else "none", "luckyDrawFlag" to offer,
            "preferences" to row("descColor" to "#333333", "buttonBeginColor" to "#7B61FF", "buttonEndColor" to "#4F8BFF", "title" to "Premium"))
    },
    "api/payment/v1.4/getPayStyle" to { c -> row("freeTrialProductIds" to if (c.user.list("purchases").isEmpty()) listOf("year") else emptyList<String>()) },
    "api/user/v1.4/refreshUserSubscribe" to { c -> subscription(c.user) },
    "api/payment/v1.4/googlePayFrontendNotify" to { c ->
        // Reached only after Play reported a purchase (which only a test can make happen).
        val token = c.str("purchaseToken").orEmpty()
        c.user.list("purchases").add(row("purchaseToken" to token, "orderId" to c.str("orderId"), "productId" to c.str("productId")))
        grant(c.user, c.str("productId"))
        val u = c.user.user()
        row("orderId" to c.str("orderId"), "userInfo" to row("id" to c.user.id, "type" to 1, "email" to (c.user.email ?: ""),
            "vipType" to u["vipType"], "vipExpireTime" to u["vipExpireTime"], "isVIP" to u["isVIP"]))
    },
    "api/payment/googlePayOrderCheckAndRestore" to { c ->
        val update = c.str("action") == "update"
        val tokens = c.list("data").map { it.asJsonObject.get("purchaseToken")?.asString }
        val owners = tokens.map { t -> c.store.accounts.firstOrNull { a -> a.list("purchases").any { it["purchaseToken"] == t } } }
        when {
            owners.all { it == null } -> 3
            owners.any { it != null && it !== c.user } && !update -> 4
            owners.any { it != null && it !== c.user } -> {
                owners.filterNotNull().filter { it !== c.user }.forEach { old ->
                    val moved = old.list("purchases").filter { it["purchaseToken"] in tokens }
                    old.list("purchases").removeAll(moved); c.user.list("purchases").addAll(moved)
                    c.user.vipExpireTime = maxOf(c.user.vipExpireTime, old.vipExpireTime); c.user.vipType = old.vipType
                    old.vipExpireTime = 0
                }
                2
            }
            c.user.vipExpireTime < now() -> 6
            else -> 5
        }.let { row("result" to it) }
    },
    "api/payment/v1.4/exchangeCDKey" to { c ->
        val code = c.str("cdKey").orEmpty().trim()
        val misses = (c.user.kv["cdKeyMisses"] as? Int) ?: 0
        if (misses >= 5) refuse(80820050, "Too many wrong codes")
        val product = c.store.giftCodes[code]
        when {
            product == null -> { c.user.kv["cdKeyMisses"] = misses + 1; refuse(80820047, "Invalid code") }
            product.startsWith("used:") -> refuse(80820048, "This code has been used")
        }
        c.store.giftCodes[code] = "used:$product"
        c.user.kv["cdKeyMisses"] = 0
        grant(c.user, product)
        row("userInfo" to c.user.user(), "productId" to product)
    },
    "api/payment/exchangePCode" to { c ->
        val code = c.str("promotionCode").orEmpty().trim()
        when (c.store.coupons[code]) {
            null -> refuse(80820078, "Invalid coupon")
            true -> refuse(80820079, "This coupon has been used")
            else -> { c.store.coupons[code] = true; true }
        }
    },
    "api/user/v1.4/getAndUpdateFreeQuota" to { c ->
        val used = minOf(3, ((c.user.kv["freeUsed"] as? Int) ?: 0) + 1).also { c.user.kv["freeUsed"] = it }
        row("floatingBallShow" to !c.user.isVip, "show" to (!c.user.isVip && used < 3), "total" to 3, "used" to used)
    },
    "api/user/getInviteFriendInfo" to { c ->
        row("shareUrl" to (c.user.kv["shareUrl"] ?: "${c.stub.baseUrl}/invite/${inviteCode(c.user)}"),
            "myInviteCode" to (c.user.kv["myInviteCode"] ?: inviteCode(c.user)), "inviteNum" to c.user.list("invited").size)
    },
    "api/user/setInviteFriendInfo" to { c -> c.user.kv["shareUrl"] = c.str("shareUrl"); c.user.kv["myInviteCode"] = c.str("myInviteCode"); true },
    "api/user/getInvitedFriendUCTTNum" to { c -> row("inviteNum" to c.user.list("invited").size, "residualNum" to c.user.residualNum) },
    "api/user/bindInviteCode" to { c ->
        val code = c.str("otherInviteCode").orEmpty().trim()
        val inviter = c.store.accounts.firstOrNull { inviteCode(it) == code || it.kv["myInviteCode"] == code }
        when {
            inviter == null || inviter === c.user -> row("flag" to 3, "type" to 0, "plus" to 0)
            c.user.kv["invitedBy"] != null -> row("flag" to 2, "type" to 0, "plus" to 0)
            else -> {
                c.user.kv["invitedBy"] = inviter.id
                inviter.list("invited").add(row("userId" to c.user.id))
                inviter.residualNum += 5; c.user.residualNum += 5
                row("flag" to 1, "type" to 1, "plus" to 5)
            }
        }
    },
    "api/user/getChattableTimesTask" to { c ->
        val follows = c.user.kv["follows"] as? Set<*> ?: emptySet<String>()
        row("residualNum" to c.user.residualNum, "invitedPersonNum" to c.user.list("invited").size,
            "highValueReward" to row("invitePlus" to 5, "subscribeDetail" to "Premium: unlimited talk time"),
            "ordinaryReward" to listOf("tiktok", "instagram", "facebook").map { row("type" to it, "follow" to (it in follows), "plus" to 2) },
            "checkIn" to checkIns(c.user), "lastCheckInDay" to (c.user.list("checkIns").lastOrNull()?.get("ymd") ?: ""))
    },
    "api/user/followMediaForCT" to { c ->
        val follows = (c.user.kv["follows"] as? Set<*>)?.map { it.toString() }?.toMutableSet() ?: mutableSetOf()
        val first = follows.add(c.str("mediaType").orEmpty())
        c.user.kv["follows"] = follows
        if (first) c.user.residualNum += 2
        first
    },
    "api/user/checkInForCT" to { c ->
        val ymd = c.ymd()
        if (c.user.list("checkIns").any { it["ymd"] == ymd }) 2
        else {
            c.user.list("checkIns").add(row("ymd" to ymd))
            c.user.residualNum += checkIns(c.user).firstOrNull { it["ymd"] == ymd }?.get("plus") as? Int ?: 1
            1
        }
    },
    "api/user/getInitOrChattableTimesCheckIn" to { c ->
        val first = c.user.kv.put("initPopupShown", true) == null
        row("checkIn" to checkIns(c.user), "initPlus" to 10, "initPopup" to first,
            "checkInPopup" to (!first && c.user.list("checkIns").none { it["ymd"] == c.ymd() }),
            "lastCheckInDay" to (c.user.list("checkIns").lastOrNull()?.get("ymd") ?: ""), "residualNum" to c.user.residualNum)
    },
    "api/user/getResidualNum" to { c -> c.user.residualNum },
    "api/user/submitClientTalkTime" to { c ->
        c.user.kv["speakingTime"] = ((c.user.kv["speakingTime"] as? Long) ?: 0L) + (c.long("clientTalkTime") ?: 0L)
        null
    },
    "api/user/getV26CommParams" to { c ->
        fun left(k: String) = if (c.user.isVip) 999 else maxOf(0, 3 - ((c.user.kv[k] as? Int) ?: 0))
        row("toRefineNum" to left("refined"), "pronunciationNum" to left("pronounced"), "wordExpansionNum" to left("expanded"),
            "sentenceAnalysisNum" to left("analysed"))
    },
    "api/user/setPronunciationNum" to { c -> c.user.kv["pronounced"] = ((c.user.kv["pronounced"] as? Int) ?: 0) + 1; row("success" to true) },
    "api/version/v1.5/checkClientVersion" to { c ->
        row("hasUpdateVersion" to false, "mustBeUpdated" to false, "version" to (c.req.getHeader("version") ?: ""), "description" to "")
    },
)
