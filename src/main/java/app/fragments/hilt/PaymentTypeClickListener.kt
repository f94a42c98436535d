/*
 * Click handler for the payment-type picker, chosen by action code: 0 starts card token
 * authentication through the fragment's presenter, and any other code is the Bizum option. The
 * Bizum path records a click event, then launches the Bizum flow from the presenter's view,
 * guarded against repeated taps.
 */
package app.fragments.hilt

import analytics.ClickEvent2
import android.view.View
import scheduling.DelayedActions
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.payments.SelectPaymentMethodTypePresenter
import es.bridavia.tienda.modules.payments.SelectPaymentMethodTypeView
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment

class PaymentTypeClickListener(
    val fragment: SelectPaymentMethodTypeFragment,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> (fragment.getPresenter() as SelectPaymentMethodTypePresenter)
                .startTokenAuthForCard()

            else -> {
                val presenter = fragment.getPresenter() as SelectPaymentMethodTypePresenter
                // The event is tracked before the view check, so a tap is recorded even when the
                // presenter has no view and nothing is launched.
                val paymentMethodContext = presenter.paymentMethodContext
                presenter.analytics.tracker.track(ClickEvent2(paymentMethodContext, PaymentMethodType.BIZUM))
                val selectView = presenter.view as SelectPaymentMethodTypeView?
                if (selectView != null) {
                    val selectFragment = selectView as SelectPaymentMethodTypeFragment
                    val doubleTapBlocker = selectFragment.doubleTapBlocker
                    // Ignores taps until the blocker is released again
                    if (!doubleTapBlocker.locked) {
                        // The lock is set before the launch and handed, with the blocker's pending
                        // job, to DelayedActions with a 700 ms delay; taps while it stays locked
                        // do nothing.
                        doubleTapBlocker.locked = true
                        selectFragment.changeToBizumLauncher.launch(paymentMethodContext, null)
                        DelayedActions.schedule(
                            doubleTapBlocker,
                            doubleTapBlocker.releaseJob as PendingJobs?,
                            700L
                        )
                    }
                }
            }
        }
    }
}
