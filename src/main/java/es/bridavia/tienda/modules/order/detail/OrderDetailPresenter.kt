/*
 * Drives an order's detail screen: it loads one order into the view and handles the user's edits
 * to it, which are payment method, delivery address and slot, phone and invoice automation, along
 * with cancelling, repeating the order into the cart, service rating and chat. Almost every
 * repository call follows one chain: a flow whose onStart shows loading, whose onCompletion hides
 * it, whose onEach hands the result to the view or to a follow-up step, and whose catchErrors
 * reports through the shared error handler, launched in the presenter's scope. The field order
 * holds the latest loaded order and is written only by getOrder, so most actions return early
 * until a first load has succeeded. A single tracked polling job watches payment retries and is
 * cancelled when the view detaches. Row click handlers build small action objects around this
 * presenter and run them at once.
 */
package es.bridavia.tienda.modules.order.detail

import actions.OrderActionHandler
import alerts.ConfirmDialogBuilder
import analytics.events.OrderActionEvent
import analytics.events.OrderClickEvent
import analytics.events.OrderEvent
import analytics.events.OrderEvent2
import analytics.events.ScreenActionEvent
import analytics.events.SortingMethodEvent
import analytics.events2.ScreenViewEvent
import bundles.BundleBuilder
import com.android.volley.toolbox.f_2
import com.bumptech.glide.g_2
import com.bumptech.glide.h_2
import androidx.core.content.ContextCompat
import app.dialogs.PaymentMethodExpiredOnDeliveryDateDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.analytics.events.click.EditOrderProductsClickSource
import es.bridavia.tienda.analytics.events.click.RepeatOrderClickEvent
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.base.ScreenPresenter
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.PaymentMethod
import app.model.rating.ServiceRating
import app.order.source.hasTicket
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment
import es.bridavia.tienda.modules.order.fragment.OrderDetailBizumPaymentAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailDownloadTicketAlertAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment
import es.bridavia.tienda.modules.order.fragment.OrderDetailLoadOrderAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailModifyInvoiceAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOpenChatAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOpenChatAgainAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailTrackAnalyticsAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOpenEditProductsAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOpenOrderLinesAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOpenPaymentMethodAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOpenTicketAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailOrderIdLauncherAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailShowDeliveryAction
import es.bridavia.tienda.modules.order.fragment.OrderDetailShowFragmentDialogAction
import es.bridavia.tienda.repository.order.OrderDetailRepository
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import chat.ChatIntents
import session.SessionManager

class OrderDetailPresenter(
    @JvmField val orderId: Int,
    @JvmField val action: OrderMini.Action?,
    val actionHandler: OrderActionHandler,
    @JvmField val cartManager: CartDependencies,
    @JvmField val orderRepository: OrderDetailRepository,
    val resultHandler: PendingJobs,
    val sessionProvider: SessionManager,
    dependencies: PresenterDependencies
) : ScreenPresenter<OrderDetailView>(dependencies) {

    @JvmField var order: Order? = null
    @JvmField var savedFlag: Boolean = false
    @JvmField var pollingJob: Job? = null
    /**
     * Built once, so getRetryAction hands out the same lambda every time; a retry is a plain
     * reload with isRefresh and isFirstLoad both false.
     */
    private val onRetryAction: () -> Unit = { getOrder() }

    override fun cartManager(): CartDependencies = cartManager

    override fun getRetryAction(): () -> Unit = onRetryAction

    override fun saveState(): Serializable = OrderDetailSavedState(savedFlag)

    override fun restoreState(state: Serializable?) {
        // If the saved state is missing or of another type, the current savedFlag is kept rather
        // than reset to false.
        savedFlag = (state as? OrderDetailSavedState)?.actionAlreadyExecuted ?: savedFlag
    }

    /**
     * Assumes the attached view is an OrderDetailFragment, since the cast throws otherwise; the
     * title carries orderId, so it can be set before any order has loaded.
     */
    override fun onViewAttached() {
        view?.let {
            val fragment = it as OrderDetailFragment
            val title = fragment.getString(R.string.purchase_number, orderId)
            h_2.P(fragment, title)
            fragment.binding.appBar.collapsingToolbar.title = title
        }
        // Only this call passes isFirstLoad, which lets the view tell the first load apart from
        // later refreshes.
        getOrder(isFirstLoad = true)
    }

    override fun detach() {
        super.detach()
        // Cancels the polling loop so it does not keep running after the view is gone.
        pollingJob?.cancel()
    }

    override fun onResume() {
        // Orders still waiting on a payment go to polling instead of a reload; each of the two
        // checks ends onResume early.
        if (order?.isRepreparedPendingPayment() == true) {
            startRetryPaymentPooling()
            return
        }
        if (order?.isPaymentIncidence() == true) {
            startRetryPaymentPooling()
            return
        }
        val currentOrder = order
        // This is reached only for a loaded order that passed both checks above; if the order is
        // still null, only the refresh below runs.
        if (currentOrder != null && !currentOrder.isPaymentIncidence()) {
            (view as OrderDetailFragment?)?.showPaymentChangedSuccessDialog()
        }
        getOrder(isRefresh = true)
    }

    override fun onChangePaymentClicked() {
        onChangePaymentMethodClick()
    }

    fun getOrder(isRefresh: Boolean = false, isFirstLoad: Boolean = false) {
        // This is read before the new order replaces the old one, so the view can compare the
        // previous payment incidence state with the fresh one, for example to notice an incidence
        // that has just cleared.
        val wasPaymentIncidence = order?.isPaymentIncidence() == true
        orderRepository.getOrder(orderId)
            .onStart { isLoading = true; view?.showLoading() }
            .onCompletion { isLoading = false; view?.hideLoading() }
            .onEach {
                // This is the only place order is assigned; every other method reads whatever this
                // last stored.
                order = it
                view?.showOrder(it, wasPaymentIncidence, isRefresh, isFirstLoad)
            }
            .catchErrors(dependencies.errorHandler) { view?.showOrderError(it) }
            .launchIn(scope)
    }

    /**
     * Errors go to the shared handler with an empty callback, so a failed user fetch leaves the
     * view unchanged.
     */
    fun fetchUser() {
        orderRepository.getUser()
            .onEach { view?.showUser(it) }
            .catchErrors(dependencies.errorHandler) { }
            .launchIn(scope)
    }

    fun showDeliveryScreen() {
        // The cart is fetched by the loaded order's id; without a loaded order, nothing happens.
        val currentOrder = order ?: return
        orderRepository.getCartForOrder(currentOrder.id)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { view?.openDeliveryScreen(currentOrder, it) }
            .catchErrors(dependencies.errorHandler) { view?.showDeliveryScreenError(it) }
            .launchIn(scope)
    }

    fun onServiceRatingClicked() {
        val token = order?.serviceRatingToken ?: return
        dependencies.analytics.track(ScreenActionEvent(15))
        // No onCompletion here. The loading indicator is hidden by
        // handleGetServiceRatingSuccess or by the error handler.
        orderRepository.getServiceRating(token)
            .onStart { view?.showLoading() }
            .onEach(::handleGetServiceRatingSuccess)
            .catchErrors(dependencies.errorHandler) { view?.hideLoading(); view?.showServiceRatingError(token, it) }
            .launchIn(scope)
    }

    private fun handleGetServiceRatingSuccess(serviceRating: ServiceRating) {
        view?.hideLoading()
        view?.showServiceRating(serviceRating)
    }

    /**
     * Does nothing while isCartScreen() is true. The cast requires cartManager to be a
     * CartManagerImpl and throws otherwise.
     */
    fun onRepeatOrderFromSummaryClicked() {
        if (isCartScreen()) return

        val isOnFlow = (cartManager as CartManagerImpl).currentCart.isOnFlow()
        dependencies.analytics.track(OrderEvent(orderId, isOnFlow, RepeatOrderClickEvent.Source.ORDER_DETAIL_VIEW))

        orderRepository.getOrderLineListToRepeatOrder(orderId)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { handleOrderItems(it.results) }
            .catchErrors(dependencies.errorHandler) { view?.showRepeatOrderError(it) }
            .launchIn(scope)
    }

    /**
     * When the current cart is on a flow, the products go straight into the cart; otherwise the
     * fragment shows them in a dialog through ChatIntents.
     */
    fun handleOrderItems(products: List<*>) {
        val isOnFlow = (cartManager as CartManagerImpl).currentCart.isOnFlow()
        when (isOnFlow) {
            true -> addProductsToCart(products)
            false -> view?.let {
                val fragment = it as OrderDetailFragment
                val context = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                ChatIntents.showProductsDialog(context, childFragmentManager, products)
            }
        }
    }

    /**
     * The cart id is read before and after adding, so the analytics event records both, and the
     * two ids may be equal.
     */
    fun addProductsToCart(products: List<*>) {
        val cart = cartManager as CartManagerImpl
        val oldCartId = cart.currentCart.id
        // Only OrderLine elements are added; any other element in the list is silently dropped.
        cart.addProducts(products.filterIsInstance<OrderLine>())
        val newCartId = cart.currentCart.id
        dependencies.analytics.track(SortingMethodEvent(orderId, oldCartId, newCartId))
        view?.let {
            val fragment = it as OrderDetailFragment
            val context = fragment.requireContext()
            val childFragmentManager = fragment.childFragmentManager
            g_2.l0(context, childFragmentManager)
        }
    }

    fun showCreditCardExpiredDialog() {
        dependencies.analytics.track(ScreenViewEvent(3))
        view?.let {
            val fragment = it as OrderDetailFragment
            val context = fragment.requireContext()
            val childFragmentManager = fragment.childFragmentManager
            // The tag check keeps a second copy of the dialog from stacking on top of one already
            // showing.
            if (childFragmentManager.findFragmentByTag("ba.i0") == null) {
                val dialog = PaymentMethodExpiredOnDeliveryDateDialog()
                dialog.arguments = f_2.f(
                    R.drawable.img_default_alert, null, null,
                    context.getString(R.string.credit_card_expired_on_delivery_date),
                    context.getString(R.string.action_continue), null, false, false, 461
                )
                dialog.showModal(childFragmentManager, "ba.i0")
            }
        }
    }

    /**
     * Picks both the event and the screen from the order's state. A reprepared order tracks
     * nothing, an incidence order tracks code 19 and a normal order tracks code 3. Both kinds of
     * problem orders open the incidence launcher; only normal orders open the plain payment change
     * launcher.
     */
    private fun onChangePaymentMethodClick() {
        val currentOrder = order ?: return
        val event = if (currentOrder.isRepreparedPendingPayment()) {
            null
        } else if (currentOrder.isPaymentIncidence()) {
            OrderClickEvent(orderId, 19)
        } else {
            OrderClickEvent(orderId, 3)
        }
        if (event != null) {
            dependencies.analytics.track(event)
        }

        if (!currentOrder.isPaymentIncidence() && !currentOrder.isRepreparedPendingPayment()) {
            view?.let {
                val paymentContext = PaymentMethodContext.Order(currentOrder)
                (it as OrderDetailFragment).changePaymentMethodLauncher.launch(paymentContext, null)
            }
        } else {
            view?.let {
                val paymentContext = PaymentMethodContext.Order(currentOrder)
                (it as OrderDetailFragment).incidenceDetailLauncher.launch(paymentContext, null)
            }
        }
    }

    /**
     * Cancelling first means at most one polling job runs; the stored job is what detach and the
     * next call cancel.
     */
    fun startRetryPaymentPooling() {
        pollingJob?.cancel()
        pollingJob = scope.launch(block = StartRetryPaymentPoolingJob(this, true))
    }

    fun onPaymentMethodUpdated(paymentMethod: PaymentMethod) {
        val currentOrder = order ?: return
        // For an order waiting on payment, choosing a method retries the charge with that method's
        // id and then polls for the outcome. The expiry check and the equality check below do not
        // apply here.
        if (currentOrder.isRepreparedPendingPayment() || currentOrder.isPaymentIncidence()) {
            orderRepository.retryPayment(orderId, paymentMethod.id)
                .onStart { view?.showLoading() }
                .onCompletion { view?.hideLoading() }
                .onEach { startRetryPaymentPooling() }
                .catchErrors(dependencies.errorHandler) { view?.showRetryPaymentError(it) }
                .launchIn(scope)
            return
        }
        // Choosing the method the order already has sends nothing.
        if (paymentMethod != currentOrder.paymentMethod) {
            // The slot's end is compared with the card's expiry; for a slot ending one day after
            // the card expires, after() is true, so the dialog shows and no update is sent.
            if (currentOrder.slot.end.after(paymentMethod.expirationDate)) {
                showCreditCardExpiredDialog()
                return
            }
            orderRepository.updatePaymentMethod(orderId, paymentMethod)
                .onStart { view?.showLoading() }
                .onCompletion { view?.hideLoading() }
                .onEach { onPaymentMethodUpdatedComplete() }
                .catchErrors(dependencies.errorHandler) { view?.showPaymentMethodError(paymentMethod, it) }
                .launchIn(scope)
        }
    }

    /**
     * Runs only from the confirm dialog built in onCancelOrderClicked, so each confirmed cancel
     * tracks a second click event, code 1, after the code 0 event.
     */
    fun onConfirmCancelOrderClicked() {
        dependencies.analytics.track(OrderClickEvent(orderId, 1))
        orderRepository.cancelOrder(orderId)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { CancelOrderSuccessCollector(this).invoke(it) }
            .catchErrors(dependencies.errorHandler) { view?.showCancelOrderError(it) }
            .launchIn(scope)
    }

    fun openChat() {
        view?.let {
            val fragment = it as OrderDetailFragment
            val source = ChatSource.ORDER_DETAIL
            val chatFragment = CustomerSupportActionListFragment()
            // The fragment reads the order id and the chat source from these two bundle keys.
            chatFragment.arguments = BundleBuilder.build("arg.ORDER_ID" to orderId, "arg.CHAT_SOURCE" to source)
            // Shown on the parent fragment manager, not the child one the dialogs above use.
            chatFragment.show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
        }
    }

    /**
     * The repository is told to turn automation on, and on success the view shows the same billing
     * data the user entered.
     */
    fun onInvoiceAutomationConfirm(billingData: String) {
        orderRepository.setInvoiceAutomation(billingData, true)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { view?.showInvoiceAutomation(billingData) }
            .catchErrors(dependencies.errorHandler) { view?.showInvoiceAutomationError(it) }
            .launchIn(scope)
    }

    fun onDeliveryUpdated(address: Address, slot: Slot) {
        val currentOrder = order
        // Because && binds tighter than ||, this returns when there is no order or when both
        // address and slot are unchanged; changing only one of them goes ahead.
        if (currentOrder == null || currentOrder.address == address && currentOrder.slot == slot) {
            return
        }
        val paymentMethod = currentOrder.paymentMethod
        // The new slot is checked against the expiry of the payment method already on the order,
        // the same rule onPaymentMethodUpdated applies to a new card.
        if (slot.end.after(paymentMethod.expirationDate)) {
            showCreditCardExpiredDialog()
            return
        }
        orderRepository.updateDelivery(orderId, slot, address)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { DeliveryUpdatedCollector(this).invoke(it) }
            .catchErrors(dependencies.errorHandler) { view?.showDeliveryError(address, it) }
            .launchIn(scope)
    }

    fun onInvoiceAutomationCancel() {
        // This is the reverse of onInvoiceAutomationConfirm, with the flag set to false and no
        // billing data kept.
        orderRepository.setInvoiceAutomation("", false)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { view?.hideInvoiceAutomation() }
            .catchErrors(dependencies.errorHandler) { view?.showInvoiceAutomationError(it) }
            .launchIn(scope)
    }

    /**
     * The click is tracked even when no context is available and no dialog can be built.
     */
    fun onCancelOrderClicked() {
        dependencies.analytics.track(OrderClickEvent(orderId, 0))
        view?.let {
            val fragment = it as OrderDetailFragment
            val context = fragment.context
            if (context != null) {
                val onConfirm = { onConfirmCancelOrderClicked() }
                val builder = ConfirmDialogBuilder(context)
                builder.title(R.string.dialog_cancel_purchase_title)
                builder.content(R.string.dialog_cancel_purchase_content)
                builder.negativeText(android.R.string.cancel)
                builder.positiveText(R.string.action_cancel_annul)
                builder.positiveColor(ContextCompat.getColor(context, R.color.dialog_red_button_color))
                // Only the positive button cancels the order; the negative button just closes the
                // dialog.
                builder.onPositive = onConfirm
                builder.show()
            }
        }
    }

    fun openEditProducts() {
        // Without a loaded order, no event is tracked and the editor does not open.
        order?.let {
            dependencies.analytics.track(OrderActionEvent(it.id, EditOrderProductsClickSource.PURCHASE, 0))
            (view as OrderDetailFragment?)?.openOrderLinesEditor(it)
        }
    }

    fun onPhoneUpdated(phone: Phone) {
        val currentOrder = order
        // Saving the phone the order already has sends no request.
        if (currentOrder == null || currentOrder.phone == phone) return
        orderRepository.updatePhone(orderId, phone)
            .onStart { view?.showLoading() }
            .onCompletion { view?.hideLoading() }
            .onEach { onPhoneUpdatedComplete() }
            .catchErrors(dependencies.errorHandler) { view?.showPhoneError(it) }
            .launchIn(scope)
    }

    /** The order id, under the name the result callbacks track events with. */
    @JvmField val params: Int = orderId

    /** Whether the order is being fetched; the widget's repeat waits until it is not. */
    var isLoading: Boolean = false
        /**
         * Only getOrder changes this, through its onStart and onCompletion; onCompletion also runs
         * after an error, so a failed load sets it back to false.
         */
        private set

    /** The failed-payment dialog's close button loads the order again. */
    override fun onRefresh() {
        // This is a plain reload, not a refresh, so isRefresh is false.
        getOrder()
    }

    /** The payment polling loop, run in the job that launched it; shouldCreateError reports failures. */
    suspend fun startRetryPaymentPooling(shouldCreateError: Boolean) {
        // Unlike the overload without arguments, this runs the loop inside the caller's coroutine
        // and suspends until it ends. The loop is not stored in pollingJob, so detach does not
        // cancel it directly; it ends with the caller's scope.
        coroutineScope { StartRetryPaymentPoolingJob(this@OrderDetailPresenter, shouldCreateError).invoke(this) }
    }

    fun openPaymentMethodChange() {
        // This and the four methods below only forward to the handlers above, so they behave the
        // same.
        onChangePaymentMethodClick()
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        onPaymentMethodUpdated(paymentMethod)
    }

    fun updatePhone(phone: Phone) {
        onPhoneUpdated(phone)
    }

    fun updateDelivery(address: Address, slot: Slot) {
        onDeliveryUpdated(address, slot)
    }

    fun onRepeatOrderClicked() {
        onRepeatOrderFromSummaryClicked()
    }

    /** The products the cart dialog handed back go into the cart. */
    fun onOrderLinesResult(orderLines: List<*>) {
        addProductsToCart(orderLines)
    }

    // The actions of the detail's rows.

    fun onCountdownFinished() = OrderDetailLoadOrderAction(this).invoke()

    /**
     * Each row handler builds a fresh action around this presenter and runs it at once; nothing is
     * kept between clicks.
     */
    fun onEditPaymentClicked() = OrderDetailOpenPaymentMethodAction(this).invoke()

    fun onStartChatClicked() = OrderDetailOpenChatAction(this).invoke()

    fun onEstimatedPriceClicked() = OrderDetailShowFragmentDialogAction(this).invoke()

    fun onSeeProductsClicked() = OrderDetailOpenOrderLinesAction(this).invoke()

    fun onEnabledDownloadTicketClicked() = OrderDetailOpenTicketAction(this).invoke()

    fun onDisabledDownloadTicketClicked() = OrderDetailDownloadTicketAlertAction(this).invoke()

    fun onEditOrderClicked() = OrderDetailOpenEditProductsAction(this).invoke()

    /** The receipt downloads once the order is delivered; before that the row tells it is not there yet. */
    fun onDownloadTicketClicked() {
        // With no order loaded, hasTicket is not consulted and the disabled branch runs.
        if (order?.hasTicket() == true) onEnabledDownloadTicketClicked() else onDisabledDownloadTicketClicked()
    }

    fun onEditDeliveryClicked() = OrderDetailShowDeliveryAction(this).invoke()

    fun onEditPhoneClicked() = OrderDetailBizumPaymentAction(this).invoke()

    fun onHelpClicked() = OrderDetailOpenChatAgainAction(this).invoke()

    fun onLastEditMessageClicked() = OrderDetailTrackAnalyticsAction(this).invoke()

    fun onInvoiceRequestClicked() = OrderDetailOrderIdLauncherAction(this).invoke()

    fun onInvoiceRequestedClicked() = OrderDetailModifyInvoiceAction(this).invoke()

    companion object {
        /**
         * Loads the order again, as the callbacks ask for it: with mask 3 a plain reload, with
         * mask 2 a refresh after a change, which hands the order back to the calling screen.
         */
        @JvmStatic
        fun reload(presenter: OrderDetailPresenter, mask: Int) {
            // Only bit 0 of the mask decides. For mask 3, 3 and 1 is 1, so isRefresh is false; for
            // mask 2 or any other even mask, the result is 0, so the order loads as a refresh.
            presenter.getOrder(isRefresh = mask and 1 == 0)
        }

        @JvmStatic
        fun loadOrder(presenter: OrderDetailPresenter, mask: Int) = reload(presenter, mask)

        @JvmStatic
        fun refreshOrder(presenter: OrderDetailPresenter, mask: Int) = reload(presenter, mask)

        @JvmStatic
        fun startRetryPaymentPolling(presenter: OrderDetailPresenter) = presenter.startRetryPaymentPooling()
    }
}
