package es.bridavia.tienda.modules.payments

import android.content.Intent
import androidx.fragment.app.Fragment
import app.contracts.PaymentFlowContract
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodPickerNewFragment
import es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl
import es.bridavia.tienda.repository.profile.TokenizationOperative
import events.PaymentMethodSelectedEvent
import items.AddCardAction
import items.PayWithBizumAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The payment method picker: the current method and the customer's saved ones, then the rows that
 * add a card or pay with Bizum. A method added meanwhile is listed too.
 */
class PaymentMethodPickerPresenter(
    val paymentMethod: PaymentMethod,
    val operative: TokenizationOperative,
    val orderId: Int,
    private val profileRepository: PaymentMethodListRepositoryImpl,
    viewModelBase: PresenterDependencies,
) : BasePresenter<PaymentMethodPickerView>(viewModelBase) {

    /** The picker's events: the method chosen last is kept (store.selected). */
    class Store {
        var selected: PaymentMethodSelectedEvent? = null
        val dispatcher get() = this

        fun post(event: PaymentMethodSelectedEvent) {
            selected = event
        }
    }

    val store = Store()

    /** The methods added from the picker, listed first. */
    val paymentMethods = LinkedHashSet<PaymentMethod>()

    /** The Bizum screen for the customer's own methods. */
    val bizumIntent: Intent
        get() = PaymentFlowContract(1).createIntent((view as Fragment).requireContext(), PaymentMethodContext.Profile)

    override fun onViewAttached() = fetchPaymentMethods()

    override fun getReloadAction(): Function0<Unit> = ::fetchPaymentMethods

    fun onPaymentMethodAdded(paymentMethod: PaymentMethod) {
        paymentMethods.add(paymentMethod)
        store.dispatcher.post(PaymentMethodSelectedEvent(paymentMethod, true))
        fetchPaymentMethods()
    }

    fun fetchPaymentMethods() {
        profileRepository.getPaymentMethodList()
            .onStart { (view as BaseView?)?.showLoadingView() }
            .onCompletion { (view as BaseView?)?.hideLoadingView() }
            .onEach { received ->
                val methods = (listOf(paymentMethod) + paymentMethods + received).distinct()
                (view as PaymentMethodPickerNewFragment?)?.showPaymentMethods(methods + AddCardAction + PayWithBizumAction)
            }
            .catchErrors(dependencies.errorHandler) { (view as BaseView?)?.showReloadView() }
            .launchIn(scope)
    }
}
