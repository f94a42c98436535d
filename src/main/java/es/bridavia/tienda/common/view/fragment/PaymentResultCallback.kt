/*
 * Turns the TPV result into presenter calls. Success reports the payment as succeeded. Failure and
 * cancel are handled the same way: the failed dialog is shown and the challenge KO screen is
 * tracked. Any other result value is ignored.
 */
package es.bridavia.tienda.common.view.fragment

import androidx.activity.result.ActivityResultCallback
import es.bridavia.tienda.modules.payments.activity.TpvResult
import es.bridavia.tienda.tracking.ScreenView

/**
 * Handles the result of the TPV authentication launched by [PaymentAuthFragment].
 */
class PaymentResultCallback(
    val fragment: PaymentAuthFragment<*, *, *>
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (result) {
            TpvResult.Success -> fragment.presenter.paymentSucceeded()
            TpvResult.Failure -> {
                val presenter = fragment.presenter
                (presenter.view as PaymentAuthFragment<*, *, *>?)?.paymentFailed()
                presenter.dependencies.tracker.track { ScreenView.PAYMENT_CHALLENGE_KO }
            }
            TpvResult.Cancel -> {
                val presenter = fragment.presenter
                (presenter.view as PaymentAuthFragment<*, *, *>?)?.paymentFailed()
                presenter.dependencies.tracker.track { ScreenView.PAYMENT_CHALLENGE_KO }
            }
        }
    }
}
