/*
 * STAND-IN for Google's sign-in service (the Google Play services account chooser behind
 * GoogleSignInClient.getSignInIntent), which this host (Robolectric) does not have. Registered for
 * every run in src/test/resources/robolectric.properties (shadows=), the start command included.
 *
 * [ShadowGoogleSignInClient] gives the app a sign-in intent carrying the client's options and sets
 * a [GoogleSignInScreen] to watch what the app starts. When the app starts that intent for a result,
 * the screen answers as Google's chooser does once the user picks an account: the signed-in
 * GoogleSignInAccount in the result's extras, where the app's own
 * GoogleSignIn.getSignedInAccountFromIntent reads it, with the e-mail, the name and a one-time
 * server auth code as far as the options ask for them (no ID token is issued). The result is
 * delivered to the activity through the host's Instrumentation, as Android delivers it. With no
 * account picked ([GoogleSignInScreen.account] null, set only by tests) it answers RESULT_CANCELED
 * with SIGN_IN_CANCELLED.
 */
package com.solravan.stub.google

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Base64

class GoogleSignInScreen : Instrumentation.ActivityMonitor() {

    companion object {
        const val ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        private const val OPTIONS = "options"

        /** The Google account on this device that the user picks; null: the chooser is closed unpicked. */
        var account: String? = "device.owner@gmail.com"

        private var watched = WeakReference<Instrumentation>(null)

        /** The sign-in intent for [options]; the host's Instrumentation (new for each run) gets a screen to answer it. */
        fun intent(options: GoogleSignInOptions): Intent {
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            if (watched.get() !== instrumentation) {
                instrumentation.addMonitor(GoogleSignInScreen())
                watched = WeakReference(instrumentation)
            }
            return Intent(ACTION).setPackage("com.google.android.gms").putExtra(OPTIONS, options)
        }

        private fun digest(vararg parts: String) = MessageDigest.getInstance("SHA-256").digest(parts.joinToString("|").toByteArray())
    }

    override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
        if (intent.action != ACTION) return null
        val options = intent.getParcelableExtra<GoogleSignInOptions>(OPTIONS)!!
        val email = options.account?.name ?: account
            ?: return Instrumentation.ActivityResult(Activity.RESULT_CANCELED,
                Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        val scopes = options.scopes.map { it.scopeUri }
        val names = email.substringBefore('@').split('.', '_').map { part -> part.replaceFirstChar { it.uppercase() } }
        val json = JSONObject()
            .put("id", "1" + BigInteger(1, digest(email)).mod(BigInteger.TEN.pow(20)).toString().padStart(20, '0'))
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", BigInteger(1, digest("obfuscated", email)).toString(16).take(32))
            .put("grantedScopes", JSONArray(scopes))
        if ("email" in scopes) json.put("email", email)
        if ("profile" in scopes) json.put("displayName", names.joinToString(" "))
            .put("givenName", names.first()).put("familyName", names.drop(1).joinToString(" "))
        // A one-time code for the app's server to trade for tokens, new at each sign-in.
        if (options.isServerAuthCodeRequested) json.put("serverAuthCode", "4/0" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(digest(email, options.serverClientId.orEmpty(), System.nanoTime().toString())))
        val signedIn = GoogleSignInAccount.zab(json.toString())
        return Instrumentation.ActivityResult(Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", signedIn).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
    }
}

/** Gives the app [GoogleSignInScreen]'s sign-in intent in place of Google Play services' one. */
@Implements(GoogleSignInClient::class, isInAndroidSdk = false)
class ShadowGoogleSignInClient {
    @RealObject
    private lateinit var client: GoogleSignInClient

    @Implementation
    protected fun getSignInIntent(): Intent = GoogleSignInScreen.intent(client.apiOptions)
}
