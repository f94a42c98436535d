/*
 * Lets the user enter a phone prefix and number to switch to Bizum as the payment method.
 * onAttachReady reads the PaymentMethodContext argument, picks the flow provider that matches its
 * kind and builds the ChangeToBizumPresenter from it plus app-wide services. setupViews then wires
 * the toolbar, the prefix spinner, the phone field and the confirm button, whose listeners pass
 * user input to the presenter. These listeners read presenter only when an event fires, so
 * onAttachReady has to assign it before the user interacts.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.factory.PaymentFragmentFactory
import app.fragments.hilt.BizumAccountSelectedListener
import app.fragments.hilt.ChangeToBizumBaseFragment
import app.profile.ProfilePaymentMethodFlowProvider
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.common.extensions.onTextChange
import es.bridavia.tienda.databinding.FragmentChangeToBizumBinding
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.ChangeToBizumPresenter
import es.bridavia.tienda.modules.payments.ChangeToBizumView
import es.bridavia.tienda.repository.payments.CheckoutPaymentMethodFlowProvider
import es.bridavia.tienda.repository.payments.OrderPaymentMethodFlowProvider
import es.bridavia.tienda.repository.payments.PaymentMethodFlowProvider
import javax.inject.Inject

class ChangeToBizumFragment :
    ChangeToBizumBaseFragment<ChangeToBizumPresenter, ChangeToBizumView, FragmentChangeToBizumBinding>(),
    ChangeToBizumView {

    override fun onAttachReady() {
        val bundle = requireArguments()
        // From API 33 the typed getSerializable overload is used; older versions only have the
        // untyped call, so its result is cast.
        val paymentMethodContext: PaymentMethodContext? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("arg.PAYMENT_METHOD_CONTEXT", PaymentMethodContext::class.java)
        } else {
            bundle.getSerializable("arg.PAYMENT_METHOD_CONTEXT")!! as PaymentMethodContext
        }
        if (paymentMethodContext == null) return
        val di = factory.repositories
        // The when covers all three context kinds: Checkout gets the checkout repository and cart
        // session, Order gets the order and payment repositories, and Profile gets only the
        // profile repository, without the context itself.
        val paymentMethodFlowProvider: PaymentMethodFlowProvider =
            when (paymentMethodContext) {
                is PaymentMethodContext.Checkout -> CheckoutPaymentMethodFlowProvider(
                    di.checkoutRepository, di.cartSession, paymentMethodContext
                )

                is PaymentMethodContext.Order -> OrderPaymentMethodFlowProvider(
                    di.orderRepository, di.paymentRepository, paymentMethodContext
                )

                is PaymentMethodContext.Profile -> ProfilePaymentMethodFlowProvider(di.profileRepository)
            }

        val appComponent = factory.componentFactory.parent.appComponent
        presenter = ChangeToBizumPresenter(
            paymentMethodContext,
            paymentMethodFlowProvider,
            appComponent.sessionManagerProvider.get(),
            appComponent.contextConfigProvider.get(),
            appComponent.presenterDependenciesProvider.get(),
        )
    }

    @Inject
    lateinit var factory: PaymentFragmentFactory

    /**
     * Method reference to the generated inflate function, which produces the binding that
     * setupViews reads.
     */
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentChangeToBizumBinding = FragmentChangeToBizumBinding::inflate

    override fun setupViews() {
        with(binding) {
            ViewExtensions.setupToolbarBack(
                this@ChangeToBizumFragment, layoutToolbar.thirdView as Toolbar, R.string.add_bizum_title
            )
            spPhonePrefix.contentDescription =
                getString(R.string.pay_with_bizum_prefix_tooltip)
            spPhonePrefix.onItemSelectedListener =
                BizumAccountSelectedListener(this@ChangeToBizumFragment)
            spPhonePrefix.setOnSpinnerDropdownAction(this@ChangeToBizumFragment::onDropdownOpened)
            // Each edit is forwarded as it happens, while the confirm button below sends the whole
            // field text, read at click time.
            etPhone.onTextChange {
                presenter.onPhoneChange(it)
            }
            btnConfirm.setOnClickListener {
                val value = etPhone.text.toString()
                presenter.onPhoneNumberSent(value)
            }
        }
    }

    /** The prefix dropdown opened: the keyboard goes so that it does not cover the list. */
    fun onDropdownOpened() {
        hideKeyboard()
    }
}
