/*
 * Presenter that reacts to the results of two bottom sheets on the order-completed screen. When
 * the payment-timing sheet is confirmed, it waits briefly, then records a screen-view event and
 * shows a payment-timing sheet; when it is declined, the fragment is told it was skipped.
 */
package es.bridavia.tienda.modules.order

import analytics.events2.ScreenViewEvent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment
import es.bridavia.tienda.modules.order.fragment.PaymentTimingBottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OrderCompletedPresenter : BasePresenter<OrderCompletedView>() {

    private var hasTrackedView = false

    fun handleDifferentCutoffSheetSuccess(userConfirmed: Boolean) {
        hasTrackedView = userConfirmed
    }

    fun handlePaymentTimingSheetSuccess(userConfirmed: Boolean) {
        if (userConfirmed) {
            scope.launch {
                // After the 500 ms wait, the fragment may be detached or its state already saved,
                // and showing a dialog then would throw, so the checks below guard it.
                delay(500)
                deps.analytics.trackView(ScreenViewEvent(12))
                (view as OrderCompletedFragment?)?.let { fragment ->
                    if (fragment.view != null && fragment.isAdded && !fragment.parentFragmentManager.isStateSaved) {
                        PaymentTimingBottomSheetDialogFragment()
                            .show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.order.fragment.b")
                    }
                }
            }
        } else {
            (view as OrderCompletedFragment?)?.onPaymentTimingSheetSkipped()
        }
    }
}
