/*
 * Reacts to each payment state that arrives while the presenter polls an order's payment, and
 * decides when that polling stops. Succeeded, failed, authentication-required and
 * fallback-required states all cancel presenter.pollingJob and hide the loading dialog, while
 * PaymentProcessing leaves everything running. Success reloads the order, tracks a paid event and
 * shows the paid dialog. Failure acts only on an order in incidence: it tracks a failed event and,
 * when showError is set, shows one payment-failed dialog chosen by reason. The two authentication
 * states pass the loaded order to the view's authenticate call.
 */
package es.bridavia.tienda.modules.order.detail

import analytics.FailedPaymentEvent
import analytics.PaidOrderEvent
import com.android.volley.toolbox.f_2
import app.dialogs.PaymentFailedDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment
import es.bridavia.tienda.model.order.OrderIncidence
import es.bridavia.tienda.model.order.OrderIncidenceReason
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment
import io.sentry.util.k_2
import payment.AuthenticationRequired
import app.payment.serializers.FallbackRequired
import app.payment.serializers.PaymentFailed
import payment.PaymentProcessing
import app.payment.serializers.PaymentState
import payment.PaymentSucceeded

/**
 * showError decides whether a failed payment opens the dialog, and is also passed unchanged to
 * FailedPaymentEvent.
 */
internal class PoolingStateHandler(
    private val presenter: OrderDetailPresenter,
    private val showError: Boolean
) {

    /**
     * Branches are independent and each runs at most once per state; PaymentProcessing
     * deliberately does nothing, so the polling job keeps going.
     */
    fun invoke(state: PaymentState) {
        when (state) {
            is PaymentProcessing -> {}
            is PaymentSucceeded -> {
                // Cancel polling first so no further polling runs once a final state is known; the
                // safe call covers a job that was never set.
                presenter.pollingJob?.cancel()
                OrderDetailPresenter.loadOrder(presenter, 2)
                presenter.dependencies.tracker.track(
                    PaidOrderEvent(presenter.orderId, 15)
                )
                (presenter.view as OrderDetailFragment?)?.showPaidSuccessDialog()
                (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
            }

            is PaymentFailed -> {
                // Polling is stopped and the loading dialog hidden before the order is inspected,
                // so these happen even if the order is null or not in incidence.
                presenter.pollingJob?.cancel()
                (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
                val order = presenter.order

                // A null order or any status other than OrderStatus.Incidence ends here with
                // nothing tracked or shown.
                when (val status = order?.status) {
                    is OrderStatus.Incidence -> {
                        // Tracked whether or not showError is set, so silent failures are still
                        // recorded.
                        presenter.dependencies.tracker.track(
                            FailedPaymentEvent(presenter.orderId, state.reason, showError)
                        )
                        if (showError) {
                            (presenter.view as OrderDetailFragment?)?.let {
                                val context = it.requireContext()
                                val fragmentManager = it.childFragmentManager
                                // Only one payment failed dialog is shown at a time
                                val dialog = fragmentManager.findFragmentByTag("ba.h0")
                                // The lookup and showModal below use the same tag; if they drifted
                                // apart, a second dialog could stack over the first.
                                if (dialog == null) {
                                    PaymentFailedDialog().apply {
                                        // Every handled reason shares one title and only the
                                        // message changes; the pair is destructured into the two
                                        // string resources.
                                        val (titleResId, description) = when (state.reason) {
                                            OrderIncidenceReason.INSUFFICIENT_FUNDS ->
                                                R.string.payment_failed_dialog_title to
                                                        R.string.insufficient_funds_message

                                            OrderIncidenceReason.INACTIVE_CARD ->
                                                R.string.payment_failed_dialog_title to
                                                        R.string.inactive_card_message

                                            OrderIncidenceReason.ONLINE_PAYMENT_DISABLED ->
                                                R.string.payment_failed_dialog_title to
                                                        R.string.online_payment_disabled_message

                                            // For UNKNOWN the message depends on the order's
                                            // incidence: RepreparedWithPendingPayment gets its own
                                            // text, any other incidence the generic one.
                                            OrderIncidenceReason.UNKNOWN ->
                                                R.string.payment_failed_dialog_title to
                                                        when (status.incidence) {
                                                            is OrderIncidence.RepreparedWithPendingPayment ->
                                                                R.string.unkown_reprepared_payment_failed_message

                                                            else ->
                                                                R.string.unkown_payment_incidence_failed_message

                                                        }

                                            else -> {
                                                // Because apply and let are inline, this return
                                                // leaves invoke itself, so no dialog is built or
                                                // shown; polling was already cancelled and loading
                                                // hidden above.
                                                k_2.b()
                                                return
                                            }
                                        }
                                        // The image, title, message and retry and close labels are
                                        // resolved from the context here; the null, false flags
                                        // and 261 pass to f_2.f unchanged.
                                        arguments = f_2.f(
                                            R.drawable.img_default_alert,
                                            null,
                                            context.getString(titleResId),
                                            context.getString(description),
                                            context.getString(R.string.failed_payment_alert_retry_button),
                                            context.getString(R.string.action_close),
                                            false,
                                            false,
                                            261
                                        )
                                    }.showModal(fragmentManager, "ba.h0")
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            is AuthenticationRequired -> {
                // Authentication is requested only when an order is loaded; unlike the fallback
                // case it passes no uuid and true as the last argument.
                presenter.order?.let {
                    (presenter.view as PaymentAuthFragment<*, *, *>?)?.authenticate(
                        AuthenticationContext(
                            null,
                            null,
                            null,
                            PaymentMethodContext.Order(it),
                            null,
                            null,
                            null,
                            true
                        )
                    )
                }
                // Cancelling and hiding happen after the authenticate request and also when there
                // was no order to authenticate.
                presenter.pollingJob?.cancel()
                (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
            }

            is FallbackRequired -> {
                // Same request as AuthenticationRequired except that state.authenticationUuid goes
                // first and the last argument is false.
                presenter.order?.let {
                    (presenter.view as PaymentAuthFragment<*, *, *>?)?.authenticate(
                        AuthenticationContext(
                            state.authenticationUuid,
                            null,
                            null,
                            PaymentMethodContext.Order(it),
                            null,
                            null,
                            null,
                            false
                        )
                    )
                }
                presenter.pollingJob?.cancel()
                (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
            }

            else -> {
                // Any other PaymentState only reaches k_2.b(); polling is not cancelled and the
                // loading dialog stays visible.
                k_2.b()
            }
        }
    }
}
