/*
 * Runs the authentication step of the payment screen on resume and turns its result into view
 * actions. Two flags record which success case happened and stop re-authentication on later
 * resumes. retryPayment clears them, and cancelPayment ends the screen.
 */
package es.bridavia.tienda.modules.payments

import android.app.Activity
import authentication.AuthenticationResult
import cards.CardRepository
import es.bridavia.tienda.common.base.Analytics
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.modules.payments.activity.TpvResult
import es.bridavia.tienda.modules.payments.services.TpvWebViewService
import es.bridavia.tienda.modules.payments.TpvView
import es.bridavia.tienda.repository.payments.PaymentsRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.io.Serializable

class TpvPresenterNew(
    private val authenticationUuid: AuthenticationContext,
    private val tpvRepository: PaymentsRepository,
    private val cardRepository: CardRepository,
    private val eCommerceSpaceAnalytics: Analytics,
) : BasePresenter<TpvView>() {
    /**
     * Set on Authenticated; either this flag or hasLaunchedCeca being true skips authentication in
     * onViewResumed.
     */
    private var hasLoadedPaymentPage: Boolean = false
    private var hasLaunchedCeca: Boolean = false

    override fun onViewResumed() {
        // Example: after Authenticated, returning to the screen does nothing; after retryPayment
        // both flags are false, so the next resume authenticates again.
        if (!hasLoadedPaymentPage && !hasLaunchedCeca) {
            authenticate()
        }
    }

    // Each authentication flow shows the loading view until it completes
    private fun authenticate() {
        // This static flag is set by the view when it starts the service; while it is true, the
        // flow comes from checkAuthentication instead of cardRepository.authenticate.
        if (TpvWebViewService.isRunning) {
            tpvRepository.checkAuthentication(authenticationUuid)
                .onStart { view?.showLoading() }
                .onCompletion { view?.hideLoading() }
                .onEach { value -> handleAuthenticationResult(value) }
                .launchIn(lifecycleScope)
        } else {
            cardRepository.authenticate(authenticationUuid)
                .onStart { view?.showLoading() }
                .onCompletion { view?.hideLoading() }
                .onEach { value -> handleAuthenticationResult(value) }
                .launchIn(lifecycleScope)
        }
    }

    private fun handleAuthenticationResult(outcome: AuthenticationResult) {
        // Authenticated and CardOnFile both start and bind the service but set different flags,
        // while Error finishes with the outcome's result code and message.
        when (outcome) {
            is AuthenticationResult.Authenticated -> {
                hasLoadedPaymentPage = true
                view?.startAndBindService()
            }

            AuthenticationResult.CardOnFile -> {
                hasLaunchedCeca = true
                view?.startAndBindService()
            }

            is AuthenticationResult.Error -> view?.finishWithResult(
                TpvResult(
                    outcome.result,
                    outcome.message
                )
            )
        }
    }

    /**
     * Only clears the flags; authentication restarts on the next onViewResumed, not here.
     */
    fun retryPayment() {
        hasLoadedPaymentPage = false
        hasLaunchedCeca = false
    }

    fun cancelPayment() {
        // Cancelling uses the same finish path as an error, with RESULT_CANCELED carried inside
        // the TpvResult.
        view?.finishWithResult(TpvResult(Activity.RESULT_CANCELED))
    }

    data class TpvSavedState(
        val hasLoadedPaymentPage: Boolean,
        val hasLaunchedCeca: Boolean
    ) : Serializable
}
