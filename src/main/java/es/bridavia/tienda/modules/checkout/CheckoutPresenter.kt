package es.bridavia.tienda.modules.checkout

import android.content.Intent
import app.checkout.responses.CheckoutConfirmResponse
import app.connectivity.ConnectivityHolder
import app.reporting.ErrorReporter2
import cart.SummaryRenderable
import checkout.CheckoutAddPhoneRenderable
import checkout.CheckoutDeliveryModel
import checkout.CheckoutPaymentMethodRenderable
import checkout.CheckoutPhoneRenderable
import es.bridavia.tienda.common.base.ScreenPresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment
import es.bridavia.tienda.modules.order.activity.OrderCompletedActivity
import es.bridavia.tienda.repository.checkout.CheckoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import session.SessionManager

/**
 * The checkout screen: it shows the checkout's delivery, phone, payment method and summary, lets
 * the customer change each of them, and confirms the checkout, which makes it an order. This is the
 * presenter of checkouts that already have a payment method; CheckoutPresenter2 changes the steps
 * of those that don't.
 */
open class CheckoutPresenter(
    @JvmField var checkout: Checkout,
    @JvmField val autoConfirm: Boolean,
    @JvmField val cartManager: CartDependencies,
    @JvmField val checkoutRepository: CheckoutRepository,
    @JvmField val sessionManager: SessionManager,
    @JvmField val errorReporter: ErrorReporter2,
    dependencies: PresenterDependencies,
) : ScreenPresenter<CheckoutView>(dependencies) {

    /** Set once the checkout was submitted without a phone: the phone row asks for one. */
    @JvmField
    var phoneRequired = false

    /** The address and slot picked in the delivery screen, until they are saved. */
    @JvmField
    var selectedAddress: Address? = null

    @JvmField
    var selectedSlot: Slot? = null

    @JvmField
    val connectivity: ConnectivityHolder = dependencies.connectivity

    private val fragment: CheckoutFragment? get() = view as CheckoutFragment?

    override fun onStart() {
        setupSummaryView()
        showCheckout()
        // A checkout opened to be confirmed at once (the /checkout/{id}/autoconfirm link).
        if (autoConfirm) submitCheckout()
    }

    /** The rows of the checkout, in their order on the screen. */
    open fun renderables(): List<Any> {
        val rows = ArrayList<Any>()
        val slot = checkout.slot
        val fragment = fragment
        val address = checkout.address
        if (slot != null && address != null && fragment != null) {
            rows.add(CheckoutDeliveryModel(address, slot, fragment.tracker))
        }
        val phone = checkout.getPhone()
        rows.add(if (phone != null) CheckoutPhoneRenderable(phone) else CheckoutAddPhoneRenderable(phoneRequired))
        checkout.paymentMethod?.let { rows.add(CheckoutPaymentMethodRenderable(it, false)) }
        fragment?.let { rows.add(SummaryRenderable(checkout.summary, it.priceFormatter, it.requireContext() as android.content.ContextWrapper)) }
        return rows
    }

    fun showCheckout() {
        fragment?.showCheckout(renderables())
    }

    /** Reads the checkout again from the server and shows it. */
    fun refresh() {
        checkoutRepository.getCheckout(checkout.id).onEach { updated ->
            checkout = updated as Checkout
            showCheckout()
        }.catchErrors(dependencies.errorHandler) { CheckoutErrorHandler(this, 4).invoke(it) }
            .launchIn(scope)
    }

    fun refreshCheckout() = refresh()

    fun refreshPaymentMethods() = refresh()

    fun onCheckoutButtonClicked() = submitCheckout()

    fun submit() = submitCheckout()

    /**
     * What is still missing is asked for first: the delivery slot, the phone, the payment method.
     * A complete checkout is confirmed.
     */
    open fun submitCheckout() {
        when {
            !checkout.isComplete() -> onChangeDeliveryButtonClicked()
            checkout.getPhone() == null -> {
                phoneRequired = true
                showCheckout()
                requestPhone()
            }
            !checkout.hasPaymentMethod() -> showPaymentMethods()
            else -> startCheckout()
        }
    }

    /** Confirms the checkout: the order is made, or its payment has to be authenticated first. */
    fun startCheckout() {
        // A checkout without a payment method (the token and authentication flow's first step) has one chosen first.
        if (!checkout.hasPaymentMethod()) return showPaymentMethods()
        launch(
            checkoutRepository.confirmCheckout(checkout.id),
            errorType = 8,
        ) { response ->
            val confirmation = response as CheckoutConfirmResponse
            val orderId = confirmation.orderId
            if (orderId != null) {
                showOrder(orderId)
            } else {
                startPaymentAuthentication()
            }
        }
    }

    /** The order made from the checkout, shown in the order confirmation. */
    fun showOrder(orderId: Int) {
        launch(checkoutRepository.getOrder(orderId), errorType = 1) { order ->
            // The cart became the order, so the cart is read again (empty now).
            cartManager.fetchCart()
            fragment?.let { fragment ->
                val context = fragment.requireContext()
                context.startActivity(
                    Intent(context, OrderCompletedActivity::class.java).putExtra("EXTRA_ORDER", order as Order)
                )
                fragment.activity?.finish()
            }
        }
    }

    open fun startPaymentAuthentication() {
        (view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
        fragment?.primaryViewModel?.launch(es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint.Checkout(checkout), null)
    }

    open fun showPaymentMethods() {
        fragment?.openPaymentMethods(checkout)
    }

    open fun setupSummaryView() {
    }

    fun requestPhone() {
        fragment?.openPhone(checkout.getPhone())
    }

    fun onChangeDeliveryButtonClicked() {
        fragment?.openDelivery(checkout)
    }

    fun onChangePhoneButtonClicked() = requestPhone()

    fun onChangePaymentMethodButtonClicked() = showPaymentMethods()

    fun onPhoneUpdated(phone: Phone) {
        launch(checkoutRepository.updatePhone(checkout.id, phone), errorType = 5) { updated ->
            checkout = updated as Checkout
            showCheckout()
            // With the phone given, a checkout still without its delivery goes on to choose it.
            if (!checkout.isComplete()) onChangeDeliveryButtonClicked()
        }
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod) {
        launch(checkoutRepository.updatePaymentMethod(checkout.id, paymentMethod), errorType = 6) { updated ->
            checkout = updated as Checkout
            showCheckout()
        }
    }

    /** A payment method was picked or added elsewhere: the checkout is read again. */
    fun onPaymentMethodSelected() = refresh()

    fun onPaymentMethodAdded() = refresh()

    /** The delivery screen gave an address and a slot. */
    fun onSlotSelected(address: Address, slot: Slot) {
        selectedAddress = address
        selectedSlot = slot
        applySelection(address, slot)
    }

    /** Saves the picked address and slot in the checkout. */
    fun applySelection(address: Address, slot: Slot) {
        launch(checkoutRepository.updateDelivery(checkout.id, slot, address), errorType = 10) { updated ->
            checkout = updated as Checkout
            selectedAddress = null
            selectedSlot = null
            showCheckout()
        }
    }

    fun onDeliveryChanged() = refresh()

    fun onDeliveryChangeCancelled() {
    }

    /** The slot was taken meanwhile: the customer is told, then picks another. */
    fun onSlotUnavailable() {
        fragment?.showSlotNotAvailable()
    }

    fun onSlotNotAvailableConfirmed() = onChangeDeliveryButtonClicked()

    /** The warehouse changed: the customer goes back to the start. */
    fun onWarehouseChangedConfirmation() {
        (view as BaseMvpFragment<*, *, *>?)?.navigateToHome()
    }

    /** The customer wants a second order for the same day anyway. */
    fun onCreateDuplicatedOrder() = startCheckout()

    fun onDiscardDuplicatedOrder() {
        fragment?.activity?.finish()
    }

    /** The payment was authenticated: the checkout is confirmed again. */
    fun onAuthenticationSucceeded() = startCheckout()

    override fun paymentSucceeded() = onAuthenticationSucceeded()

    fun onAuthenticationFailed() {
        (view as BaseMvpFragment<*, *, *>?)?.showReloadView()
    }

    /** The payment authorization screen ended: an OK result has the checkout read again (kind 0). */
    fun onPaymentAuthorizationResult(result: Any?) {
        fragment?.let { app.listeners.CheckoutPaymentResultCallback(it, 0).onActivityResult(result) }
    }

    /** The picker's answer: a picked method is put on the checkout; an added one is authenticated when it must be. */
    fun onEditPaymentMethodResult(result: Any?) {
        fragment?.let { app.listeners.CheckoutPaymentResultCallback(it, 1).onActivityResult(result) }
        if (result !is es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult.Changed) refresh()
    }

    /**
     * The type chooser's answer (kind 2): a picked method has the checkout read again; an added one is
     * authenticated when it must be, else (put on the checkout already) the checkout is read again.
     */
    fun onPaymentValidationResult(result: Any?) {
        fragment?.let { app.listeners.CheckoutPaymentResultCallback(it, 2).onActivityResult(result) }
        if ((result as? es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult.Added)?.additionResult ==
            es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult.Success) refresh()
    }

    /** The payment authentication ended: the order it made is shown; a failed challenge shows the failed payment dialog. */
    fun onPaymentRetryResult(result: Any?) {
        if (result is es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult.OrderUpdatedResult) showOrder(result.order.id)
        else fragment?.let { app.listeners.CheckoutPaymentResultCallback(it, 3).onActivityResult(result) }
    }

    fun cancelAuthentication() {
        launch(checkoutRepository.cancelCheckoutAuthentication(checkout.id), errorType = 2) { }
    }

    /** The failed payment dialog: its retry authenticates the payment again, its close cancels the authentication. */
    override fun onChangePaymentClicked() = startPaymentAuthentication()

    override fun onRefresh() = cancelAuthentication()

    /**
     * Runs a request with the loading dialog shown; each value goes to onValue, failures to the
     * CheckoutErrorHandler of errorType.
     */
    private fun launch(flow: Flow<*>, errorType: Int, onValue: suspend (Any?) -> Unit) {
        flow.onStart { (view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog() }
            .onCompletion { (view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog() }
            .onEach { onValue(it) }
            .catchErrors(dependencies.errorHandler) { CheckoutErrorHandler(this, errorType).invoke(it) }
            .launchIn(scope)
    }
}
