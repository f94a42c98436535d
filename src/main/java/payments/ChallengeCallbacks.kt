package payments

import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeActivity
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeResult

/**
 * What the bank challenge's page reports to the screen that shows it: the page reached the
 * challenge's return address (ok or ko), and the challenge screen ends with that result.
 */
interface ChallengeCallbacks {
    fun onChallengeFinished(result: PaymentAuthenticationChallengeResult) {
        (this as PaymentAuthenticationChallengeActivity).finishWithResult(result)
    }
}
