/*
 * Fetches a reCAPTCHA client, stores it on the manager and passes it to onSuccess; each failure
 * relaunches the fetch with one fewer retry until none remain, then records the exception and
 * calls onError.
 */
package es.bridavia.tienda.repository.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.launch
import app.reporting.CrashlyticsReporter

internal suspend fun RecaptchaManager.initFallbackRecaptchaBlock(
    application: Application,
    onSuccess: ((RecaptchaClient) -> Unit)?,
    retries: Int,
    onError: (() -> Unit)?
) {
    runCatching { Recaptcha.fetchClient(application, "RECAPTCHA_SITE_KEY_PLACEHOLDER") }.onSuccess {
        client = it
        onSuccess?.invoke(it)
    }.onFailure {
        // Retry until the retries are used up, then report the error.
        if (retries < 1) {
            (errorReporter as CrashlyticsReporter).recordException(it)
            onError?.invoke()
        } else {
            // Launched, not awaited; retries = 2 gives three attempts.
            scope.launch { initFallbackRecaptchaBlock(application, onSuccess, retries - 1, onError) }
        }
    }
}
