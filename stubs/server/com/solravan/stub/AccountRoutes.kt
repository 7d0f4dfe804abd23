/*
 * Maps each account endpoint path to a handler that reads the request through Call, changes the
 * shared Store, and either returns the data to wrap or stops with refuse and an error code.
 * Verification codes are six-digit numbers kept in the store's mailbox under the lower-cased
 * address; sign-up and password reset check them and then remove them, and signing in issues a
 * token returned with the user's row.
 */
package com.solravan.stub

/** Accounts: e-mail sign-up with a mailed code, sign-in, anonymous and Google sign-in, tokens. */
internal val accountRoutes: Map<String, Handler> = mapOf(
    "api/user/sendEmailVerifyCode" to { c ->
        val email = c.str("email").orEmpty()
        if (!email.contains('@')) refuse(80820019, "Please enter a valid e-mail address")
        if (c.store.byEmail(email) != null) refuse(80820056, "This e-mail address is already registered")
        mail(c, email)
    },
    "api/user/sendEmailVCodeResetPwd" to { c ->
        val email = c.str("email").orEmpty()
        if (c.store.byEmail(email) == null) refuse(80820019, "No account uses $email")
        mail(c, email)
    },
    "api/user/checkEmailVerifyCode" to { c -> checkCode(c); null },
    "api/user/signup" to { c ->
        val email = c.str("email").orEmpty()
        if (c.store.byEmail(email) != null) refuse(80820056, "This e-mail address is already registered")
        checkCode(c)
        c.store.mailbox.remove(email.lowercase())
        c.store.newAccount(email, c.str("password"), false)
        null
    },
    "api/user/resetPassword" to { c ->
        val a = c.store.byEmail(c.str("email")) ?: refuse(80820019, "No account uses ${c.str("email")}")
        checkCode(c)
        if (c.str("password") != c.str("reEnterPassword")) refuse(80820002, "The passwords differ")
        a.password = c.str("password")
        c.store.mailbox.remove(a.email!!.lowercase())
        null
    },
    "api/user/login" to { c ->
        // An unknown address: the code to sign up with is mailed at once (the app then asks for it).
        val a = c.store.byEmail(c.str("email")) ?: run { mail(c, c.str("email").orEmpty()); refuse(80820021, "This e-mail address is not registered") }
        if (a.password != c.str("password")) refuse(80820001, "Wrong password")
        signIn(c, a)
    },
    "api/user/anonymousLetsGo" to { c ->
        val key = c.q("anonymousKey")?.toLongOrNull()
        val a = c.store.accounts.firstOrNull { it.anonymous && it.id == key } ?: c.store.newAccount(null, null, true)
        signIn(c, a)
    },
    "api/user/bindUser" to { c ->
        // The signed-in (anonymous) account gets the e-mail (type 2) or Google (type 3) identity.
        val email = c.str("email").orEmpty()
        val other = c.store.byEmail(email)
        if (other != null && other !== c.user) refuse(80820056, "This e-mail address is already registered")
        c.user.email = email
        if (c.int("type") != 3) c.user.password = c.str("password")
        c.user.profile["anonymous"] = false
        c.user.profile["type"] = if (c.int("type") == 3) "google" else "email"
        row("token" to (c.req.getHeader("token") ?: c.store.issueToken(c.user)), "user" to c.user.user())
    },
    "api/third/v1/googleGetCode" to { _ -> "g-" + md5(now().toString()).take(12) },
    "api/third/v1/getAccessToken" to { c ->
        val code = c.str("code").orEmpty()
        if (code.isEmpty()) refuse(80820003, "No authorization code")
        "google-access-" + md5(code).take(16)
    },
    "api/third/v1/authLogin" to { c ->
        if (c.req.getHeader("accessKey")?.startsWith("google-access-") != true) refuse(80820003, "Google refused the sign-in")
        val email = c.str("email") ?: "google-user@gmail.example"
        val a = c.store.byEmail(email) ?: c.store.newAccount(email, null, false).also { it.profile["type"] = "google" }
        signIn(c, a)
    },
    "api/user/refreshToken" to { c ->
        row("token" to c.req.getHeader("token"), "user" to c.user.user(), "microsoftKey" to "")
    },
    "api/user/logout" to { c -> c.store.revoke(c.q("token") ?: c.req.getHeader("token")); null },
    "api/third/v1/disabledUser" to { c ->
        c.store.accounts.remove(c.user); c.store.revoke(c.req.getHeader("token")); null
    },
)

private fun mail(c: Call, email: String): Boolean {
    c.store.mailbox[email.lowercase()] = (100_000 + (md5(email + now()).take(6).toLong(16) % 900_000)).toString()
    return true
}

private fun checkCode(c: Call) {
    val sent = c.store.mailbox[c.str("email").orEmpty().lowercase()]
    if (sent == null || sent != c.str("code")) refuse(80820020, "The verification code is wrong or has expired")
}

private fun signIn(c: Call, a: Account) = row("token" to c.store.issueToken(a), "user" to a.user())
