/*
 * Screen for adding Bizum as a payment method: it reads a PaymentMethodContext from its arguments,
 * picks a PaymentMethodRepository matching that context, and builds a ChangeToBizumPresenter from
 * it plus tracker, user repository and error handler taken from the app component. Its views then
 * forward prefix choice, phone text changes and the add-button click to that presenter. The
 * factory field must be assigned before injectDependencies runs, since reading an unset lateinit
 * property throws.
 */
package es.bridavia.tienda.modules.payments.fragment

import a9.ProfilePaymentRepository
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.addTextChangedListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.ChangeToBizumPresenter
import es.bridavia.tienda.modules.payments.ChangeToBizumView
import es.bridavia.tienda.repository.payments.CheckoutPaymentRepository
import es.bridavia.tienda.repository.payments.OrderPaymentRepository
import es.bridavia.tienda.repository.payments.PaymentMethodRepository
import u9.ChangeToBizumFactory
import xd.BaseMvpFragment
import y9.FragmentChangeToBizumBinding

class ChangeToBizumFragmentNew :
    BaseMvpFragment<ChangeToBizumPresenter, ChangeToBizumView, FragmentChangeToBizumBinding>(),
    ChangeToBizumView {

    lateinit var factory: ChangeToBizumFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeToBizumBinding =
        FragmentChangeToBizumBinding::inflate

    override fun injectDependencies() {
        val arguments = requireArguments()
        // API 33 added the typed getSerializable overload; older releases only have the untyped
        // one, so the result is cast instead. When the typed call yields null, the elvis returns
        // early and no presenter is built here.
        val paymentMethodContext = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable("arg.PAYMENT_METHOD_CONTEXT", PaymentMethodContext::class.java)
        } else {
            arguments.getSerializable("arg.PAYMENT_METHOD_CONTEXT") as PaymentMethodContext
        } ?: return
        val presenterFactory = factory
        val dependencies = presenterFactory.dependencies
        // The repository depends on where the payment method is being changed from
        val repository: PaymentMethodRepository = when (paymentMethodContext) {
            is PaymentMethodContext.Checkout -> CheckoutPaymentRepository(
                dependencies.checkoutDataSource,
                paymentMethodContext.cart.id,
            )
            is PaymentMethodContext.Order -> OrderPaymentRepository(
                dependencies.orderDataSource,
                dependencies.orderPaymentDataSource,
                paymentMethodContext,
            )
            is PaymentMethodContext.Profile -> ProfilePaymentRepository(dependencies.profileDataSource)
        }
        // The tracker, user repository and error handler providers are each resolved once, when
        // the presenter is created.
        val appComponent = presenterFactory.component.activityComponent.appComponent
        presenter = ChangeToBizumPresenter(
            paymentMethodContext,
            repository,
            appComponent.trackerProvider.get(),
            appComponent.userRepositoryProvider.get(),
            appComponent.errorHandlerProvider.get(),
        )
    }

    override fun initViews() {
        with(binding) {
            setupToolbarBack(toolbar.appBar as Toolbar, R.string.add_bizum_title)
            bizumPrefix.contentDescription =
                getString(R.string.pay_with_bizum_prefix_tooltip)
            with(bizumPrefix) {
                // Every prefix selection is passed to the presenter, which keeps the chosen
                // prefix.
                setOnItemSelectedListener {
                    presenter.getSelectedBizumPrefix(it)
                }
                setOnSpinnerDropdownAction(::onDropdownOpened)
            }
            // Fires on each edit, so the presenter always sees the current phone text.
            bizumPhone.addTextChangedListener { presenter.getSelectedBizumPhone(it) }
            addButton.setOnClickListener { presenter.onAddBizumClicked() }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
