/*
 * Drives the REST payment authentication screen. A RestResult token fills the detail list and
 * starts a coroutine that polls repository.state about once a second until SUCCESS or FAILURE
 * cancels it. Any other token kind is only reported as an IllegalStateException. The pollingJob
 * field is the state shared between launching, the stop on a final result, and detach. Every view
 * access goes through private helpers that cast the view to TpvRestFragment, so any other TpvView
 * implementation fails with ClassCastException.
 */
package es.bridavia.tienda.modules.payments

import android.view.View
import analytics.events.ScreenActionEvent
import analytics.events2.Psd2ModalViewEvent
import mappers.PaymentDetailMapper
import app.reporting.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.TpvRestPoolingResult
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import es.bridavia.tienda.modules.payments.fragment.TpvRestFragment
import es.bridavia.tienda.repository.payments.PaymentAuthenticationSession
import es.bridavia.tienda.repository.payments.PaymentAuthenticationToken
import es.bridavia.tienda.repository.payments.PaymentMethodAuthenticationParamsSource
import es.bridavia.tienda.repository.payments.AuthenticationResult
import es.bridavia.tienda.repository.payments.PaymentMethodToken
import es.bridavia.tienda.repository.payments.RestResult
import es.bridavia.tienda.repository.payments.TokenAuth
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn

class TpvRestPresenter(
    authenticationParams: AuthenticationContext,
    private val repository: PaymentAuthenticationSession,
    private val paymentDetailMapper: PaymentDetailMapper,
    errorReporter: ErrorReporter,
    dependencies: PresenterDependencies
) : TpvBasePresenter(authenticationParams, errorReporter, dependencies) {

    @JvmField var pollingJob: Job? = null

    /**
     * Returns the same session that is polled and cancelled below, so the params, the state and
     * the cancellation all come from one repository.
     */
    public override fun getAuthenticationParamsSource(): PaymentMethodAuthenticationParamsSource = repository

    override fun handlePaymentMethodAuthenticationParamsResult(result: PaymentAuthenticationToken) {
        when (result) {
            is RestResult -> {
                view?.showContent()
                view?.let {
                    // The !! requires the fragment's binding to be set whenever a view is
                    // attached, or this throws NullPointerException.
                    it.binding!!.container.visibility = View.VISIBLE
                    it.binding!!.toolbar.toolbar.visibility = View.VISIBLE
                }

                view?.detailAdapter?.submitList(paymentDetailMapper.toDetailItems(result.response))
                // Cancelling first keeps a second RestResult from leaving two loops polling at
                // once.
                pollingJob?.cancel()
                pollingJob = scope.launch {
                    // Poll the payment state until the job is cancelled, waiting one second between requests
                    while (isActive) {
                        // Each pass collects repository.state to completion and runs the when
                        // below on every value it emits, then waits before the next pass.
                        ErrorHandlingFlow(
                            repository.state,
                            onEachResult { pollingResult: TpvRestPoolingResult ->
                                when (pollingResult) {
                                    // AUTHENTICATING emits nothing to the view, so the loop simply
                                    // polls again.
                                    TpvRestPoolingResult.AUTHENTICATING -> {}
                                    TpvRestPoolingResult.SUCCESS -> {
                                        // Cancelling the job from inside its own loop makes
                                        // isActive false, so the loop ends after this pass and no
                                        // further request is made.
                                        pollingJob?.cancel()
                                        view?.showSuccess()
                                    }

                                    TpvRestPoolingResult.FAILURE -> {
                                        pollingJob?.cancel()
                                        view?.showFailure()
                                    }
                                }
                            },
                            6
                        ).catchErrors(
                            dependencies.errorHandler,
                            RestErrorHandler(this@TpvRestPresenter, 1)
                        ).collect()
                        // Skipping the delay once the job is cancelled lets the loop exit straight
                        // away instead of suspending for another second.
                        if (isActive) {
                            delay(1000)
                        }
                    }
                }

                // Tracked once per RestResult, right after the polling coroutine is launched. A
                // null challengeRequired is sent as false.
                dependencies.apiClient.track(
                    Psd2ModalViewEvent(
                        result.response.modalType,
                        result.response.challengeRequired ?: false
                    )
                )
            }

            is TokenAuth, is AuthenticationResult -> {
                errorReporter.recordAndReport(
                    IllegalStateException(
                        "Invalid payment params result for REST flow"
                    )
                )
            }

            is PaymentMethodToken -> {
                errorReporter.recordAndReport(
                    IllegalStateException(
                        "Received payment method token result in REST presenter"
                    )
                )
            }
        }
    }

    /**
     * A bound reference to this presenter, so a reload requests the authentication params again
     * through the same path.
     */
    override fun getOnReloadButtonListener(): Function0<*> = this::loadPaymentMethodAuthenticationParams

    override fun onChallengeCancelled() {
        dependencies.apiClient.track(ScreenActionEvent(10))
        // Collects cancelPolling in the presenter scope and shows the cancel view on each value
        // emitted. It does not touch pollingJob itself.
        ErrorHandlingFlow(
            repository.cancelPolling(),
            onEachResult<Unit> { view?.showCancel() },
            6
        ).catchErrors(
            dependencies.errorHandler,
            RestErrorHandler(this, 0)
        ).launchIn(scope)
    }

    override fun onError(e: ResultException) {
        // Content is hidden for every error, including a lost connection.
        view?.hideContent()
        when (e) {
            is ResultException.InternetLost -> {}
            else -> {
                // Errors other than InternetLost are reported only while the ReportErrorsRest
                // remote flag is on, so they can be muted remotely.
                if (dependencies.remoteConfig.isBooleanEnabled(BooleanRemoteConfig.ReportErrorsRest)
                ) {
                    errorReporter.recordAndReport(e)
                }
            }
        }
    }

    override fun detach() {
        // Stops the polling loop before the base class detaches, so no further state requests run
        // after this presenter is detached.
        pollingJob?.cancel()
        super.detach()
    }
}

// The REST screen's calls on its view, which is the TpvRestFragment.
private fun TpvView.showContent() = (this as TpvRestFragment).showContent()

private fun TpvView.hideContent() = (this as TpvRestFragment).hideContent()

/**
 * Nullable, which is why callers use the !! operator.
 */
private val TpvView.binding get() = (this as TpvRestFragment).binding

private val TpvView.detailAdapter get() = (this as TpvRestFragment).detailAdapter

/** A step that ErrorHandlingFlow (kind 6) runs on each value: a suspending function of it. */
private fun <T> onEachResult(block: suspend (T) -> Unit): Any = block
