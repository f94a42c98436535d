package es.bridavia.tienda.modules.payments.fragment

/**
 * What the payment method actions sheet (PaymentMethodActionsFragment) hands back to the list
 * under "result.ACTION". The sheet's click listener names the two actions SET_DEFAULT and REMOVE;
 * the companion gives those names.
 */
enum class PaymentMethodActionListAction {
    SET_AS_DEFAULT,
    DELETE;

    companion object {
        @JvmField val SET_DEFAULT = SET_AS_DEFAULT
        @JvmField val REMOVE = DELETE
    }
}
