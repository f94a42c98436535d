/*
 * Tracks a ScreenActionEvent, then, when the presenter's view is an OrderDetailFragment with an
 * activity, shows a ConfirmDialogBuilder dialog with the ticket-not-available title and body, one
 * OK button and the cucumber_100 colour resolved against that activity. With no view or no
 * activity, only the tracking happens.
 */
package es.bridavia.tienda.modules.order.fragment

import alerts.ConfirmDialogBuilder
import androidx.core.content.ContextCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import analytics.events.ScreenActionEvent

internal class OrderDetailDownloadTicketAlertAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.analytics.track(ScreenActionEvent(19))
        (receiver.view as OrderDetailFragment?)?.activity?.let {
            ConfirmDialogBuilder(it).run {
                setTitle(R.string.download_ticket_not_available_alert_title)
                setBody(R.string.download_ticket_not_available_alert_body)
                setPositiveButton(android.R.string.ok)
                setColor(
                    ContextCompat.getColor(
                        it,
                        R.color.cucumber_100
                    )
                )
                show()
            }
        }
    }
}
