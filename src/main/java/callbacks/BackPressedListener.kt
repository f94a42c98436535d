package callbacks

import es.bridavia.tienda.modules.payments.fragment.AddPaymentMethodFragment

/**
 * A screen's answer to the back button, picked by kind: 6 leaves the add-payment-method screen
 * cancelled.
 */
class BackPressedListener(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> (target as AddPaymentMethodFragment).closeWithCancel()
        }
    }
}
