/*
 * Forwards finish calls from the view interface to SelectPaymentMethodTypeFragment by casting, so
 * any other implementation throws ClassCastException.
 */
package app.shoppinglist.ui

import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.SelectPaymentMethodTypeView
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment

// The select-payment-method-type screen's results, reached through its view (always that fragment).

fun SelectPaymentMethodTypeView.finishWithAuthentication(authenticationContext: AuthenticationContext) =
    (this as SelectPaymentMethodTypeFragment).finishWithAuthentication(authenticationContext)

/**
 * On the cast receiver, the fragment's member function is chosen over this extension, so the call
 * does not recurse.
 */
fun SelectPaymentMethodTypeView.finishWithResult(result: ChangePaymentMethodResult) =
    (this as SelectPaymentMethodTypeFragment).finishWithResult(result)
