/*
 * Hides the strategy view's loading dialog when run, and does nothing if no view is attached.
 */
package es.bridavia.tienda.modules.payments

private class HideLoadingOnUpdateError(private val strategy: PaymentAuthenticationStrategy) {
    fun run() {
        strategy.view?.hideLoadingDialog()
    }
}
