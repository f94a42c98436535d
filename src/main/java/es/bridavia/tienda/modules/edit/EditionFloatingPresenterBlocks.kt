/*
 * Gives EditionFloatingPresenter private helpers on its fragment view, and the function objects
 * that run as the steps of its save, cancel and payment flows. Start steps show a progress: the
 * save button's own progress for updateOrderLines and updateOrder, and the loading dialog for the
 * others. Completion steps hide that progress again, whatever the cause. Result steps route the
 * outcome: onOrderUpdated closes the screen, asks for authentication or shows a dialog, while the
 * payment steps call updateOrder to save again. Every step reads the presenter's view, config or
 * cart, and touches no view once the fragment is gone.
 */
package es.bridavia.tienda.modules.edit

import checkout.result.AreaLimitExceeded
import checkout.result.AuthenticationRequired
import checkout.result.MaxSizeAreaExceeded
import checkout.result.MinOrderAmountNotReached
import checkout.result.OrderSuccess
import checkout.result.OrderSuccessResult
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.draft.Draft
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The steps of EditionFloatingPresenter's flows, under the names the compiler gave them.

private val EditionFloatingPresenter.fragment: EditionFloatingFragment?
    get() = view as EditionFloatingFragment?

/** Where the saved lines came from: an order being edited, or a cart added to an ongoing order. */
private val EditionFloatingPresenter.origin: Draft.Origin
    get() = if (config is `ReviewOrderLinesPresenter$Config`.Edit) Draft.Origin.EDIT_ORDER else Draft.Origin.FROM_MERGE

/** The edited lines need the payment authenticated first (the payment authentication screen). */
private fun EditionFloatingPresenter.authenticate(message: String, mit: Boolean) {
    // The presenter's cart must be a CartManagerImpl, or this cast throws. The start point carries
    // the order id from config, that cart's current contents, the message and the mit flag.
    val startPoint = PaymentAuthenticationStartPoint.VelriTia(config.orderId, (cart as CartManagerImpl).cart, message, mit)
    // With no fragment or no registered launcher, nothing is launched and the call just returns.
    fragment?.registerForCartResult?.launch(startPoint, null)
}

/** What saving the lines ended in: the order saved, an authentication to do, or a refusal to show. */
private fun EditionFloatingPresenter.onOrderUpdated(result: Any?) {
    // A result that arrives after the view is gone is dropped.
    val fragment = fragment ?: return
    // Results of any other type fall through without effect. Example: OrderSuccess for order 42
    // under an Edit config closes the screen with 42 and EDIT_ORDER; under any other config it
    // closes with 42 and FROM_MERGE.
    when (result) {
        is OrderSuccessResult -> fragment.finishWithResult(result.order.id, origin)
        is OrderSuccess -> fragment.finishWithResult(result.order.id, origin)
        is AuthenticationRequired -> authenticate("", false)
        is MaxSizeAreaExceeded -> com.bumptech.glide.h_2.R(fragment.childFragmentManager, result.areasExceeded)
        is AreaLimitExceeded -> com.bumptech.glide.h_2.R(fragment.childFragmentManager, result.areasExceeded)
        is MinOrderAmountNotReached ->
            com.bumptech.glide.f_2.q0(fragment.requireContext(), fragment.childFragmentManager, result.message)
    }
}

/**
 * Shows progress on the save button itself rather than a dialog; each link in the chain is
 * null-checked, so with no view nothing happens.
 */
private fun EditionFloatingPresenter.showSaving() {
    fragment?.binding?.btnSave?.showProgress()
}

private fun EditionFloatingPresenter.hideSaving() {
    fragment?.binding?.btnSave?.hideProgress()
}

/**
 * Unlike saving, the cancel and payment flows block the whole screen with a dialog.
 */
private fun EditionFloatingPresenter.showLoadingDialog() {
    fragment?.showLoadingDialog()
}

private fun EditionFloatingPresenter.hideLoadingDialog() {
    fragment?.hideLoadingDialog()
}

/**
 * Start step of updateOrderLines; the collector is not used.
 */
class `EditionFloatingPresenter$updateOrderLines$1`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showSaving()
}

class `EditionFloatingPresenter$updateOrderLines$2`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.onOrderUpdated(result)
}

/**
 * Completion step: the progress goes away whether cause is null or a failure.
 */
class `EditionFloatingPresenter$updateOrderLines$3`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideSaving()
}

/**
 * Start step of updateOrder, the same as the one for updateOrderLines.
 */
class `EditionFloatingPresenter$updateOrder$1`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showSaving()
}

/**
 * Result step of updateOrder: its result is routed the same way as one from updateOrderLines.
 */
class `EditionFloatingPresenter$updateOrder$2`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.onOrderUpdated(result)
}

/**
 * Completion step of updateOrder; it hides the progress on success and on failure alike.
 */
class `EditionFloatingPresenter$updateOrder$3`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideSaving()
}

/** The save failed: the error is shown as any other. */
class `EditionFloatingPresenter$updateOrder$4`(private val presenter: EditionFloatingPresenter) : (Any?) -> Unit {
    /**
     * The error must be a ResultException, or the cast throws ClassCastException.
     */
    override fun invoke(error: Any?) = presenter.handleError(error as ResultException)
}

/**
 * Start step of the cancel request.
 */
class `EditionFloatingPresenter$onCancelOrder$1`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoadingDialog()
}

/**
 * Completion step of cancel; the dialog goes away whatever the cause.
 */
class `EditionFloatingPresenter$onCancelOrder$2`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoadingDialog()
}

/** The order was cancelled: the screen closes with it. */
class `EditionFloatingPresenter$onCancelOrder$3`(private val presenter: EditionFloatingPresenter) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        // The result is not read: the screen closes with the order id from config and the same
        // origin that saving uses.
        presenter.fragment?.finishWithResult(presenter.config.orderId, presenter.origin)
    }
}

/**
 * Start step of the payment method change.
 */
class `EditionFloatingPresenter$onPaymentMethodSelected$1`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoadingDialog()
}

/**
 * Completion step; the dialog goes away whatever the cause.
 */
class `EditionFloatingPresenter$onPaymentMethodSelected$2`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoadingDialog()
}

/** The order has its new payment method: the lines are saved again with it. */
class `EditionFloatingPresenter$onPaymentMethodSelected$3`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (Any?) -> Unit {
    /**
     * The order argument is not read; updateOrder saves from the presenter's own state.
     */
    override suspend fun invoke(order: Any?) = presenter.updateOrder()
}

/**
 * Start step of the payment retry.
 */
class `EditionFloatingPresenter$onPaymentOperationRetried$1`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoadingDialog()
}

/**
 * Completion step of the retry; the dialog goes away whatever the cause.
 */
class `EditionFloatingPresenter$onPaymentOperationRetried$2`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoadingDialog()
}

/** The order was loaded again after the payment retry: the lines are saved again. */
class `EditionFloatingPresenter$onPaymentOperationRetried$3`(private val presenter: EditionFloatingPresenter) : suspend (Any?) -> Unit {
    /**
     * As after a method change, the reloaded order is not read before saving.
     */
    override suspend fun invoke(order: Any?) = presenter.updateOrder()
}

/**
 * Start step of loading the order for authentication.
 */
class `EditionFloatingPresenter$onAuthenticationRequired$1`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoadingDialog()
}

/**
 * Completion step; it hides the dialog whether or not the load failed.
 */
class `EditionFloatingPresenter$onAuthenticationRequired$2`(private val presenter: EditionFloatingPresenter, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoadingDialog()
}

/** The new payment method needs authenticating: the payment authentication starts for the order. */
class `EditionFloatingPresenter$onAuthenticationRequired$3`(
    private val error: ResultException,
    private val presenter: EditionFloatingPresenter,
) : suspend (Any?) -> Unit {
    /**
     * Authentication starts only when the order loaded. Its message is the error's joined details
     * when there are any, and mit is passed as false.
     */
    override suspend fun invoke(order: Any?) {
        (order as Order?)?.let { presenter.authenticate(error.resultError?.joinDetails() ?: "", false) }
    }
}
