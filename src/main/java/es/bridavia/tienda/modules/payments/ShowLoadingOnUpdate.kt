/*
 * Shows the strategy view's loading dialog when run, if a view is attached.
 */
package es.bridavia.tienda.modules.payments

private class ShowLoadingOnUpdate(
    private val strategy: PaymentAuthenticationStrategy
) {
    fun run() {
        strategy.view?.showLoadingDialog()
    }
}
