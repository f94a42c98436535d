// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha), which no registry
// here serves: only the members the app calls. A sign-in check: the stand-in lets the login run
// and hands out a fresh token for each execute; the backend stand-in accepts it.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    /** A client for the site key; a blank key fails, as the service would refuse it. */
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient {
        require(siteKey.isNotBlank()) { "Missing site key" }
        return RecaptchaClient(siteKey)
    }
}

class RecaptchaClient internal constructor(val siteKey: String) {
    /** A token for the action. */
    suspend fun execute(action: RecaptchaAction): Result<String> =
        Result.success(action.action + "." + UUID.randomUUID())
}

/** What the token is for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")
    }
}
