package es.bridavia.tienda.modules.payments

/**
 * Hides the loading dialog once the payment authentication params flow is interrupted.
 */
private class HideStrategyLoadingOnError(private val strategy: PaymentAuthenticationStrategy) {

    fun run() {
        // Nothing is hidden when no view is attached, since view is nullable.
        strategy.view?.hideLoadingDialog()
    }
}
