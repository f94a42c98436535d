/*
 * Fills the change-payment-method list according to where the user came from. For a checkout, the
 * fetched methods are shown as they are. For an order, the order's current method is put first and
 * duplicates are dropped. Both of these paths track a ScreenEvent with the IDs of the listed
 * methods and then append the add-method item, while a profile context shows and tracks nothing.
 */
package es.bridavia.tienda.modules.payments

import app.payment.serializers.ItemPaymentMethod
import analytics.events.ScreenEvent
import es.bridavia.tienda.common.base.BaseMvpPresenter
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.model.profile.PaymentMethod

class ChangePaymentMethodPresenter(
    private val context: PaymentMethodContext
) : BaseMvpPresenter<ChangePaymentMethodView>() {

    private fun showLoading() {
        if (view != null) {
            view.showLoadingView()
        }
    }

    private fun hideLoading() {
        if (view != null) {
            view.hideLoadingView()
        }
    }

    private fun showPaymentMethods(paymentMethods: List<PaymentMethod>) {
        val apiClient = dependencies.apiClient
        when (context) {
            is PaymentMethodContext.Checkout -> {
                // In checkout every method is built with hideHiddenDisabled false.
                val itemPaymentMethods = paymentMethods.map {
                    ItemPaymentMethod(
                        paymentMethod = it,
                        hideHiddenDisabled = false
                    )
                }
                val methodIds = paymentMethods.map(PaymentMethod::getId)
                val checkoutId = context.checkout.id
                apiClient.track(ScreenEvent(
                    paymentMethodIds = methodIds,
                    checkoutId = checkoutId
                ))
                if (view != null) {
                    view.showPaymentMethods(itemPaymentMethods)
                }
                if (view != null) {
                    view.addAddPaymentMethodItem()
                }
            }
            is PaymentMethodContext.Order -> {
                val selectedPaymentMethod = context.order.paymentMethod
                val selectedItem = listOf(selectedPaymentMethod)
                val allPaymentMethods = selectedItem + paymentMethods
                // distinct keeps the first occurrence by equals, so the order's method stays on
                // top exactly once; for order method B and fetched [A, B, C] the list becomes [B,
                // A, C].
                val distinctPaymentMethods = allPaymentMethods.distinct()
                val itemPaymentMethods = distinctPaymentMethods.map {
                    ItemPaymentMethod(
                        paymentMethod = it,
                        hideHiddenDisabled = it == context.order.paymentMethod
                    )
                }
                // IDs come from the deduplicated list, so the tracked IDs match the rows shown.
                val methodIds = distinctPaymentMethods.map(PaymentMethod::getId)
                val storeId = context.order.storeId
                val orderFlow = context.order.flow.type.value
                apiClient.track(ScreenEvent(
                    paymentMethodIds = methodIds,
                    storeId = storeId,
                    orderFlow = orderFlow
                ))
                if (view != null) {
                    view.showPaymentMethods(itemPaymentMethods)
                }
                if (view != null) {
                    // Added after the list is shown, so the add-method entry follows the payment
                    // methods.
                    view.addAddPaymentMethodItem()
                }
            }
            is PaymentMethodContext.Profile -> {}
        }.exhaustive
    }
}
