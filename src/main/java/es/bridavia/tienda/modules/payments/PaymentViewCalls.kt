package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment

// The payment screens' views are their fragments: these are the fragment calls that the
// presenters' flow steps make on the view types.

/** Shows the fragment's loading dialog. */
fun PaymentView.showLoadingDialog() = (this as BaseMvpFragment<*, *, *>).showLoadingDialog()

/** Dismisses the fragment's loading dialog. */
fun PaymentView.hideLoadingDialog() = (this as BaseMvpFragment<*, *, *>).hideLoadingDialog()

/** Shows the fragment's loading dialog. */
fun SelectPaymentMethodTypeView.showLoadingDialog() = (this as BaseMvpFragment<*, *, *>).showLoadingDialog()

/** Dismisses the fragment's loading dialog. */
fun SelectPaymentMethodTypeView.hideLoadingDialog() = (this as BaseMvpFragment<*, *, *>).hideLoadingDialog()

/** Ends the screen with an authentication the payment method still needs. */
fun SelectPaymentMethodTypeView.finishWithAuthentication(authenticationContext: AuthenticationContext) =
    (this as SelectPaymentMethodTypeFragment).finishWithAuthentication(authenticationContext)
