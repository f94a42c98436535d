/*
 * Returns a bound reference that calls fetchPaymentMethodList on this presenter each time it is
 * invoked.
 */
package es.bridavia.tienda.modules.profile

internal fun PaymentMethodListPresenter.reloadButtonListener(): () -> Unit {
    return this::fetchPaymentMethodList
}
