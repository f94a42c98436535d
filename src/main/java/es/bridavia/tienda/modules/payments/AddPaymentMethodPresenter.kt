/*
 * Drives the add-payment-method screen, where a payment provider is chosen and then either a CECA
 * flow is launched through TpvManager or a Redsys flow through launchRedsys. Each provider
 * callback first records a Psd2FlowStartedEvent and then starts the flow through the fragment's
 * cecaResultLauncher, so the result comes back to the fragment. The providerLoaded flag is shared
 * by both provider callbacks, so only the first provider starts a flow. When a default payment
 * method is fetched, it is returned to the calling activity as the result, and the activity
 * finishes.
 */
package es.bridavia.tienda.modules.payments

import android.app.Activity
import android.content.Intent
import es.welnoria.security.tpv.core.presenter.core.TpvData
import es.welnoria.security.tpv.core.presenter.core.TpvManager
import es.bridavia.tienda.common.base.BaseMvpPresenter
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.model.payment.AddPaymentMethodFlowMapper
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.fragment.AddPaymentMethodFragment
import app.model.PaginatedList
import app.analytics2.Psd2FlowStartedEvent
import paymentcards.CecaTpvDataMapper
import java.io.Serializable

class AddPaymentMethodPresenter(
    private val flow: AddPaymentMethodFlow
) : BaseMvpPresenter<AddPaymentMethodView>() {
    /**
     * Starts false and is set by whichever provider callback runs first, so one flow of either
     * kind blocks the other; nothing shown resets it.
     */
    private var providerLoaded = false

    /**
     * Serializable so it can be stored in a Bundle and restored, telling the screen whether its
     * action already ran.
     */
    data class AddPaymentMethodSavedState(val actionAlreadyExecuted: Boolean) : Serializable

    private fun onFetchDefaultPaymentMethodError() {
        if (view != null) {
            view.hideLoadingDialog()
        }
    }

    private fun onDefaultPaymentMethodFetched(results: PaginatedList<PaymentMethod>) {
        // find takes the first method marked default; if none is, nothing happens here and the
        // screen stays open.
        val defaultPaymentMethod = results.results.find(PaymentMethod::isDefault)
        if (defaultPaymentMethod != null && view != null) {
            val fragment = view as AddPaymentMethodFragment
            // setResult must come before finish so the calling activity receives this method under
            // the extra key.
            val intent = Intent().putExtra("extra.PAYMENT_METHOD_RESULT", defaultPaymentMethod)
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
            fragment.activity?.finish()
        }
    }

    private fun onPaymentMethodProvider(paymentMethodProvider: PaymentProvider<CecaPaymentMethodParams>) {
        // A provider that arrives after a flow was already started closes the screen instead
        if (providerLoaded) {
            if (view != null) {
                view.closeWithCancel()
            }
        } else {
            when (paymentMethodProvider) {
                is PaymentProvider.Ceca -> {
                    // Tracking happens before the view check, so the event is recorded even when
                    // the view is detached and no flow is launched; the fifth argument is false
                    // here and true in the token-authentication path.
                    dependencies.apiClient.track(
                        Psd2FlowStartedEvent(
                            PaymentMethodType.CARD,
                            AuthenticationType.TOKEN,
                            Provider.CECA,
                            AddPaymentMethodFlowMapper.toUserFlow(flow),
                            false,
                            null,
                        )
                    )
                    if (view != null) {
                        val params = paymentMethodProvider.params
                        val fragment = view as AddPaymentMethodFragment
                        val activity = fragment.activity
                        // A null activity is only logged; providerLoaded still becomes true below,
                        // so a later provider closes the screen rather than retrying.
                        if (activity == null) {
                            fragment.presenter.errorReporter.log("Activity was null when starting ceca flow")
                        } else {
                            // The CECA params are mapped onto a fresh TpvData.Builder for card
                            // tokenization.
                            TpvManager.initCardTokenization(
                                activity,
                                fragment.cecaResultLauncher,
                                CecaTpvDataMapper.toCardTokenizationData(TpvData.Builder(), params),
                                false,
                                true
                            )
                        }
                    }
                }
                is PaymentProvider.Redsys -> launchRedsys(
                    paymentMethodProvider.params,
                    flow,
                    AuthenticationType.TOKEN
                )
            }.exhaustive

            // Set after either provider branch, even when no view was attached and nothing was
            // launched.
            providerLoaded = true
        }
    }

    private fun onPaymentTokenAuthnProvider(
        paymentTokenAuthnProvider: PaymentProvider<CecaTokenAuthnParams>
    ) {
        if (providerLoaded) {
            if (view != null) {
                view.closeWithCancel()
            }
        } else {
            // Same pattern as the payment-method callback, but uses the TOKEN_AUTH type and starts
            // CECA PUCE validation instead of card tokenization.
            when (paymentTokenAuthnProvider) {
                is PaymentProvider.Ceca -> {
                    dependencies.apiClient.track(
                        Psd2FlowStartedEvent(
                            PaymentMethodType.CARD,
                            AuthenticationType.TOKEN_AUTH,
                            Provider.CECA,
                            AddPaymentMethodFlowMapper.toUserFlow(flow),
                            true,
                            null,
                        )
                    )
                    if (view != null) {
                        val params = paymentTokenAuthnProvider.params
                        val fragment = view as AddPaymentMethodFragment
                        val activity = fragment.activity
                        if (activity == null) {
                            fragment.presenter.errorReporter.log("Activity was null when starting ceca flow")
                        } else {
                            TpvManager.initPUCEValidation(
                                activity,
                                fragment.cecaResultLauncher,
                                CecaTpvDataMapper.toPuceValidationData(TpvData.Builder(), params),
                                false,
                                true
                            )
                        }
                    }
                }
                is PaymentProvider.Redsys -> launchRedsys(
                    paymentTokenAuthnProvider.params,
                    flow,
                    AuthenticationType.TOKEN_AUTH
                )
            }.exhaustive

            providerLoaded = true
        }
    }

    /**
     * Returns a function reference rather than calling it, so the view can run
     * fetchPaymentMethodProvider again whenever reload is pressed.
     */
    fun onReloadButtonListener(): () -> Unit = ::fetchPaymentMethodProvider
}
