package es.bridavia.tienda.repository.recaptcha

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

internal suspend fun RecaptchaManager.fetchFallbackTokenBlock(
    client: RecaptchaClient,
    onCompleted: (String) -> Unit,
    onError: (Exception) -> Unit,
    retries: Int
) {
    // Thrown errors and failed Results both reach onFallbackTokenFailure with the same retries
    // count.
    runCatching {
        client.execute(RecaptchaAction.LOGIN)
    }.onSuccess { result ->
        // The client reports its own failures through the returned Result.
        result.fold(
            onSuccess = { onCompleted(it) },
            onFailure = { RecaptchaManager.onFallbackTokenFailure(this, client, it, onCompleted, onError, retries) }
        )
    }.onFailure { throwable ->
        RecaptchaManager.onFallbackTokenFailure(this, client, throwable, onCompleted, onError, retries)
    }
}
