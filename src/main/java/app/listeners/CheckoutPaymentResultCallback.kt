/*
 * Routes results returned to the checkout screen to its presenter or fragment, and the
 * constructor's kind decides which result type is expected and how it is cast. Kind 0 reads a
 * plain ActivityResult and refreshes the presenter on RESULT_OK. Kinds 1 and 2 read a nullable
 * ChangePaymentMethodResult and either apply a changed method or follow up on an added one. Every
 * other kind reads a payment-authentication result. A non-null result of the wrong type for the
 * kind makes the cast throw.
 */
package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult
import es.bridavia.tienda.modules.checkout.CheckoutPresenter
import es.bridavia.tienda.modules.checkout.CheckoutView
import es.bridavia.tienda.modules.checkout.DefaultCheckoutPresenter
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodAdditionResult
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager

/**
 * Result callback shared by the checkout screen; [kind] selects how the result is handled.
 */
class CheckoutPaymentResultCallback(val fragment: CheckoutFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val fragment = fragment
        when (kind) {
            // Any other result code, such as RESULT_CANCELED, leaves the screen as it is.
            0 -> if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                (fragment.presenter as CheckoutPresenter).refresh()
            }
            1 -> {
                // A null result fails both is-checks below, so nothing happens.
                val result = result as ChangePaymentMethodResult?
                if (result is ChangePaymentMethodResult.Added) {
                    when (val additionResult = result.additionResult) {
                        is PaymentMethodAdditionResult.AuthenticationRequired -> {
                            val presenter = fragment.presenter as CheckoutPresenter
                            val context = additionResult.authenticationContext
                            // The REST flag and the CheckoutPoolingFallback remote flag must both
                            // be true to show a loading dialog and detach the presenter instead of
                            // authenticating. If either is false, the attached view authenticates
                            // with the same context in the else branch.
                            if (context.isUseRest && (presenter.dependencies.remoteConfig as UnleashRemoteConfigManager).isBooleanEnabled(BooleanRemoteConfig.CheckoutPoolingFallback)) {
                                // Each view access is null-checked, so a presenter with no
                                // attached view does nothing in either branch.
                                val view = presenter.view as CheckoutView?
                                if (view != null) {
                                    (view as BaseMvpFragment<*, *, *>).showLoadingDialog()
                                }
                                presenter.detach()
                            } else {
                                val view = presenter.view as CheckoutView?
                                if (view != null) {
                                    (view as PaymentAuthFragment<*, *, *>).authenticate(context)
                                }
                            }
                        }
                        // Failure shows the challenge-failed message, and Success needs no
                        // follow-up here.
                        PaymentMethodAdditionResult.Failure -> fragment.showBizumChallengeFailed()
                        PaymentMethodAdditionResult.Success -> Unit
                    }
                } else if (result is ChangePaymentMethodResult.Changed) {
                    (fragment.presenter as CheckoutPresenter).setPaymentMethod(result.paymentMethod)
                }
            }
            // Kind 2 differs from kind 1 in two ways. A Changed result only refreshes, through a
            // safe cast that skips presenters that are not DefaultCheckoutPresenter. An Added
            // result that needs authentication goes straight to the fragment, with no
            // remote-config check.
            2 -> {
                val result = result as ChangePaymentMethodResult?
                if (result is ChangePaymentMethodResult.Changed) {
                    (fragment.presenter as? DefaultCheckoutPresenter)?.refresh()
                } else if (result is ChangePaymentMethodResult.Added) {
                    when (val additionResult = result.additionResult) {
                        is PaymentMethodAdditionResult.AuthenticationRequired -> fragment.authenticate(additionResult.authenticationContext)
                        PaymentMethodAdditionResult.Failure -> fragment.showBizumChallengeFailed()
                        PaymentMethodAdditionResult.Success -> Unit
                    }
                }
            }
            else -> {
                // Only AuthenticationChallengeFailed acts; a null or any other outcome is ignored.
                if ((result as PaymentAuthenticationFragmentResult?) is PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed) {
                    fragment.showBizumChallengeFailed()
                }
            }
        }
    }
}
