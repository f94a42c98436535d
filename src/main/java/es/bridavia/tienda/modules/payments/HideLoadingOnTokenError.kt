package es.bridavia.tienda.modules.payments

/**
 * Hides the loading dialog once the token authentication params flow is interrupted.
 */
private class HideLoadingOnTokenError(
    private val strategy: PaymentAuthenticationStrategy
) {

    /**
     * Nothing is hidden when no view is attached, since view is nullable.
     */
    fun run() {
        strategy.view?.hideLoadingDialog()
    }
}
