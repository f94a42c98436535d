/*
 * Dispatches fragment results for the order detail screen. Each instance is bound to one
 * OrderDetailFragment and a fixed position. invoke casts the incoming result to the type that
 * position expects, then forwards it to the fragment's OrderDetailPresenter or starts an activity
 * or dialog. Most branches need a Bundle, while position 1 takes a nullable
 * ChangePaymentMethodResult and position 2 takes a Phone; a wrong type throws ClassCastException.
 * invoke returns Unit, or null when positions 7 and 9 find no "document" string.
 */
package app.order.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.dialogs.InvoiceAutomationDialog
import errors.CoroutineErrors
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.view.InvoiceFlow
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult
import events.OrderOpenSupportPageFromChat
import analytics.events2.InvoiceAutomationViewEvent
import scheduling.DelayedActions

// position selects which result of OrderDetailFragment this instance handles
class OrderDetailActionHandler(
    private val fragment: OrderDetailFragment,
    private val position: Int
) : (Any?) -> Any? {
    override fun invoke(dataResult: Any?): Any? {
        when (position) {
            0 -> {
                // The result is only checked to be a Bundle. The editor opens with the presenter's
                // current order and does nothing while that order is null or the view is detached.
                dataResult as Bundle
                val presenter = fragment.presenter as OrderDetailPresenter
                presenter.order?.let { presenter.view?.openOrderLinesEditor(it) }
            }
            1 -> {
                // A null result reaches the empty null branch and changes nothing.
                when (val result = dataResult as ChangePaymentMethodResult?) {
                    is ChangePaymentMethodResult.Added -> {
                        val additionResult = result.additionResult

                        when (additionResult) {
                            is PaymentMethodAdditionResult.AuthenticationRequired -> {
                                val presenter = fragment.presenter as OrderDetailPresenter
                                val authenticationContext = additionResult.authenticationContext

                                // With useRest, the outcome is polled behind a loading dialog.
                                // Otherwise the view runs the authentication itself with the given
                                // context.
                                if (authenticationContext.useRest) {
                                    presenter.view?.showLoadingDialog()
                                    OrderDetailPresenter.startRetryPaymentPolling(presenter)
                                } else {
                                    presenter.view?.authenticate(authenticationContext)
                                }
                            }
                            PaymentMethodAdditionResult.Failure -> {
                                (fragment.presenter as OrderDetailPresenter).view?.showBizumChallengeFailed()
                            }
                            PaymentMethodAdditionResult.Success -> {

                            }
                        }
                    }
                    is ChangePaymentMethodResult.Changed -> {
                        (fragment.presenter as OrderDetailPresenter).updatePaymentMethod(result.paymentMethod)
                    }
                    null -> {

                    }
                }
            }
            2 -> {
                dataResult as Phone
                (fragment.presenter as OrderDetailPresenter).updatePhone(dataResult)
            }
            3 -> {
                // Reading and applying the order lines is left to a static helper on the fragment.
                OrderDetailFragment.applyOrderLinesFromBundle(fragment, dataResult as Bundle)
            }
            4 -> {
                dataResult as Bundle
                val view = (fragment.presenter as OrderDetailPresenter).view
                if (view != null) {
                    val detailFragment = view as OrderDetailFragment
                    val clickGuard = detailFragment.clickGuard
                    // Blocks repeated taps: the guard is locked before launching and a delayed
                    // action is scheduled on it after 700 ms. Until something unlocks it, later
                    // results in this branch do nothing.
                    if (!clickGuard.locked) {
                        clickGuard.locked = true
                        val context = detailFragment.context
                        if (context != null) {
                            val intent = com.android.volley.toolbox.f_2.p(context, null, false, 14)
                            // NEW_TASK | CLEAR_TASK | NO_ANIMATION
                            intent.flags = 268533760
                            // Both activities start as one stack with the cart on top, so Back
                            // from the cart lands on the first intent's screen.
                            context.startActivities(
                                arrayOf(intent, Intent(context, ShoppingCartActivity::class.java))
                            )
                        }
                        // Scheduled even when the context is null, so the guard's delayed action
                        // runs whether or not anything was launched.
                        DelayedActions.schedule(clickGuard, clickGuard.pendingJobs as PendingJobs, 700L)
                    }
                }
            }
            5 -> {
                dataResult as Bundle
                // Opens fragment.loginUrl in whatever app handles the view intent, then tracks
                // OrderOpenSupportPageFromChat. Positions 5 and 6 behave the same.
                val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.loginUrl))
                fragment.requireContext().startActivity(emailIntent)
                (fragment.presenter as OrderDetailPresenter).dependencies.analytics.track(OrderOpenSupportPageFromChat(19))
            }
            6 -> {
                dataResult as Bundle
                val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.loginUrl))
                fragment.requireContext().startActivity(emailIntent)
                (fragment.presenter as OrderDetailPresenter).dependencies.analytics.track(OrderOpenSupportPageFromChat(19))
            }
            7 -> {
                val bundle = dataResult as Bundle
                val document = bundle.getString("document")
                // Without a document, an error result goes through CoroutineErrors.errorResult and
                // invoke returns null instead of Unit, skipping the confirm call.
                if (document != null) {
                    (fragment.presenter as OrderDetailPresenter).onInvoiceAutomationConfirm(document)
                } else {
                    CoroutineErrors.errorResult("Required value was null.")
                    return null
                }
            }
            8 -> {
                dataResult as Bundle
                (fragment.presenter as OrderDetailPresenter).onInvoiceAutomationCancel()
            }
            9 -> {
                val bundle = dataResult as Bundle
                val document = bundle.getString("document")
                if (document != null) {
                    val presenter = fragment.presenter as OrderDetailPresenter

                    // Tracked before the dialog check, so the event is sent even when the dialog
                    // is already showing or the view is detached.
                    presenter.dependencies.analytics.track(
                        InvoiceAutomationViewEvent(InvoiceFlow.FIRST_INVOICE, 1)
                    )

                    val view = presenter.view
                    if (view != null) {
                        val detailFragment = view as OrderDetailFragment
                        val context = detailFragment.requireContext()
                        val childFragmentManager = detailFragment.childFragmentManager
                        // The fixed tag stops a second InvoiceAutomationDialog from stacking while
                        // one is already in the child fragment manager.
                        if (childFragmentManager.findFragmentByTag("ba.r") == null) {
                            val dialog = InvoiceAutomationDialog()
                            val dialogArguments = com.android.volley.toolbox.f_2.f(
                                null, null,
                                context.getString(R.string.automatic_invoice_dialog_title),
                                context.getString(R.string.automatic_invoice_dialog_message),
                                context.getString(R.string.automatic_invoice_dialog_primary_button),
                                context.getString(R.string.no), false, false, 263
                            )
                            // Stored under the same "document" key that positions 7 and 9 read
                            // from their result Bundle.
                            dialogArguments.putString("document", document)
                            dialog.arguments = dialogArguments
                            dialog.show(childFragmentManager, "ba.r")
                        }
                    }
                } else {
                    CoroutineErrors.errorResult("Required value was null.")
                    return null
                }
            }
            10-> {
                dataResult as Bundle
                (fragment.presenter as OrderDetailPresenter).openPaymentMethodChange()
            }
            else -> {
                // Any position outside 0 to 10 opens the delivery screen.
                dataResult as Bundle
                (fragment.presenter as OrderDetailPresenter).showDeliveryScreen()
            }
        }
        return Unit
    }

}
