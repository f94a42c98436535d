package es.bridavia.tienda.modules.order

import analytics.events2.ScreenViewEvent
import android.os.Bundle
import app.order.callbacks.EarlierCutoffFragment
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment
import es.bridavia.tienda.modules.order.fragment.PaymentTimingBottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// What the order confirmation does after the order's follow-up checks, and when it is closed.

private val OrderCompletedPresenter.fragment: OrderCompletedFragment? get() = view as OrderCompletedFragment?

/** The order's delivery cutoff moved earlier: closing the screen explains it first. */
fun OrderCompletedPresenter.handleDifferentCutoffSheetSuccess(earlierCutoff: Boolean) {
    hasTrackedView = earlierCutoff
}

/** The order is paid at another time than usual: the sheet telling so, half a second later. */
fun OrderCompletedPresenter.handlePaymentTimingSheetSuccess(showSheet: Boolean) {
    if (showSheet) {
        scope.launch {
            delay(500)
            dependencies.analytics.track(ScreenViewEvent(12))
            fragment?.let { fragment ->
                // show() after the state was saved throws, so only a shown, added fragment opens it.
                if (fragment.view != null && fragment.isAdded && !fragment.parentFragmentManager.isStateSaved) {
                    PaymentTimingBottomSheetDialogFragment()
                        .show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.order.fragment.b")
                }
            }
        }
    } else {
        fragment?.onPaymentTimingSheetSkipped()
    }
}

/** The close button: the earlier cutoff is explained first when it moved, else the screen closes. */
fun OrderCompletedPresenter.doClose() {
    val fragment = fragment ?: return
    if (hasTrackedView) {
        val changesUntil = order.zonedChangesUntil
        val deadline = formatter.format(changesUntil, "HH:mm")
        val dayOfWeek = formatter.format(changesUntil, "EEEE")
        val dayOfMonth = formatter.format(changesUntil, "d")
        val month = formatter.format(changesUntil, "MMMM")
        val fragmentManager = fragment.childFragmentManager
        // The tag keeps repeated taps from stacking a second sheet.
        if (fragmentManager.findFragmentByTag("re.a") == null) {
            EarlierCutoffFragment().apply {
                arguments = Bundle().apply {
                    putString("cutoff_hour_limit", fragment.getString(R.string.deadline_hour, deadline))
                    putString("cutoff_date_limit", fragment.getString(R.string.earlier_cutoff_date_limit, dayOfWeek, dayOfMonth, month))
                }
            }.show(fragmentManager, "re.a")
        }
    } else {
        fragment.activity?.finish()
    }
}

/** The earlier cutoff sheet was read: the screen closes. */
fun OrderCompletedPresenter.onEarlierCutoffDialogResult(@Suppress("UNUSED_PARAMETER") result: Bundle) {
    fragment?.activity?.finish()
}

/** The payment timing sheet was closed: the notifications permission is asked next. */
fun OrderCompletedPresenter.onPaymentTimingDismissed() {
    fragment?.requestNotificationPermission()
}
