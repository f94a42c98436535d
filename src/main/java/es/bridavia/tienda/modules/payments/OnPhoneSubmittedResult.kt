/*
 * Turns a phone submission result into a ChangeToBizumResult, returns it to the calling activity
 * under "extra.RESULT" with RESULT_OK, and closes that activity.
 */
package es.bridavia.tienda.modules.payments

import android.app.Activity
import android.content.Intent
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment as ChangeToBizumFragmentNew
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult
import es.bridavia.tienda.repository.payments.AuthRequiredResult
import es.bridavia.tienda.repository.payments.NoAuthenticationResult
import es.bridavia.tienda.repository.payments.PaymentResult

internal suspend fun ChangeToBizumPresenterNew.onPhoneSubmittedResult(result: PaymentResult) {
    // Being an expression without else, this when needs these two cases to cover every
    // PaymentResult.
    val activityResult = when (result) {
        NoAuthenticationResult -> {
            ChangeToBizumResult.Success
        }
        is AuthRequiredResult -> {
            ChangeToBizumResult.AuthenticationRequired(result.authData)
        }
    }

    (view as ChangeToBizumFragmentNew?)?.apply {
        // Nothing is returned or finished if the view is null.
        requireActivity().setResult(Activity.RESULT_OK, Intent().also { it.putExtra("extra.RESULT", activityResult) })
        requireActivity().finish()
    }
}
