/*
 * Stores the handle on the manager first, then notifies the optional callback.
 */
package es.bridavia.tienda.repository.recaptcha

import com.google.android.gms.recaptcha.RecaptchaHandle

internal fun RecaptchaManager.handleSuccess(
    onSuccess: ((RecaptchaHandle) -> Unit)?,
    it: RecaptchaHandle
) {
    handle = it
    onSuccess?.invoke(it)
}
