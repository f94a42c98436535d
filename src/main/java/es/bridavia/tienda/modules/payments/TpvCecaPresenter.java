/*
 * Starts a card flow from the parameters that TpvBasePresenter loads. The result handler branches
 * on the result type. A TokenAuth with a Ceca provider starts TpvManager's PUCE validation, and a
 * PaymentMethodToken with a Ceca provider starts card tokenization. Redsys providers,
 * AuthenticationResult and RestResult are recorded as IllegalArgumentException through the error
 * reporter. flowStarted guards both launches so a repeated load does not start a flow twice, and
 * saveState and restoreState carry that flag through TpvSavedState. The view is cast to
 * TpvCecaFragment to reach its activity and tpvCallback.
 */
package es.bridavia.tienda.modules.payments;

import androidx.fragment.app.FragmentActivity;

import es.welnoria.security.tpv.core.presenter.core.TpvData;
import es.welnoria.security.tpv.core.presenter.core.TpvManager;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.PaymentProvider;
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams;
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;
import es.bridavia.tienda.modules.payments.fragment.TpvCecaFragment;
import es.bridavia.tienda.repository.payments.AuthenticationResult;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationToken;
import es.bridavia.tienda.repository.payments.PaymentMethodAuthenticationParamsSource;
import es.bridavia.tienda.repository.payments.PaymentMethodToken;
import es.bridavia.tienda.repository.payments.RestResult;
import es.bridavia.tienda.repository.payments.TokenAuth;
import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import paymentcards.CecaTpvDataMapper;

import java.io.Serializable;

public final class TpvCecaPresenter extends TpvBasePresenter {
    public final PaymentMethodAuthenticationParamsSource paramsRepository;
    public boolean flowStarted;

    public TpvCecaPresenter(
            AuthenticationContext authenticationContext,
            PaymentMethodAuthenticationParamsSource paramsRepository,
            ErrorReporter2 errorReporter,
            PresenterDependencies dependencies) {
        super(authenticationContext, errorReporter, dependencies);
        this.paramsRepository = paramsRepository;
    }

    @Override
    public final Serializable saveState() {
        // The first TpvSavedState field is always saved as false; only flowStarted carries state.
        return new TpvSavedState(false, flowStarted);
    }

    @Override
    public final void restoreState(Serializable state) {
        // Any state that is not a TpvSavedState, null included, resets flowStarted to false.
        TpvSavedState savedState = (state instanceof TpvSavedState) ? (TpvSavedState) state : null;
        flowStarted = savedState != null && savedState.isFlowStarted();
    }

    @Override
    public final PaymentMethodAuthenticationParamsSource getAuthenticationParamsSource() {
        return paramsRepository;
    }

    @Override
    public final void handlePaymentMethodAuthenticationParamsResult(PaymentAuthenticationToken result) {
        // TokenAuth and PaymentMethodToken follow the same steps. They differ only in the params
        // type, the mapper method and the TpvManager entry point.
        if (result instanceof TokenAuth) {
            PaymentProvider provider = ((TokenAuth) result).provider;
            // Once a flow has started, a later result of this type is ignored.
            if (!flowStarted) {
                if (provider instanceof PaymentProvider.Ceca) {
                    PaymentProvider.Ceca cecaProvider = (PaymentProvider.Ceca) provider;
                    // The flow-start event is tracked before the view checks, so it is recorded
                    // even without a view.
                    this.sendAuthenticationRequest();

                    TpvCecaView view = (TpvCecaView) this.view;
                    if (view != null) {
                        // The Ceca params are cast to CecaTokenAuthnParams; params of any other
                        // type fail with ClassCastException.
                        CecaTokenAuthnParams params = (CecaTokenAuthnParams) cecaProvider.getParams();
                        TpvCecaFragment fragment = (TpvCecaFragment) view;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity == null) {
                            // With no activity the flow is not started. The reporter is reached
                            // through the fragment's own presenter and logs a message instead.
                            CrashlyticsReporter reporter = (CrashlyticsReporter) ((TpvCecaPresenter) fragment.getPresenter()).errorReporter;
                            reporter.logAndReport("Activity was null when starting ceca flow");
                        } else {
                            // Maps the Ceca params into a fresh TpvData builder.
                            TpvData tpvData = CecaTpvDataMapper.buildTokenAuthnData(
                                new TpvData.Builder(),
                                params
                            );
                            // Results from the validation come back through the fragment's
                            // tpvCallback.
                            TpvManager.initPUCEValidation(
                                activity,
                                fragment.tpvCallback,
                                tpvData,
                                false,
                                true
                            );
                        }
                    }

                    // Set after the attempt whether or not a view or activity was present, so a
                    // later result does not try again.
                    flowStarted = true;
                    return;
                } else if (provider instanceof PaymentProvider.Redsys) {
                    // A Redsys provider is recorded as an error and leaves flowStarted false.
                    IllegalArgumentException exception = new IllegalArgumentException(
                        "Received Redsys token auth params in CECA presenter"
                    );
                    ((CrashlyticsReporter) errorReporter).recordAndReport(exception);
                    return;
                }

                // Any other provider takes this call and leaves flowStarted false.
                io.sentry.util.k_2.b();
                return;
            }
        } else if (result instanceof AuthenticationResult) {
            // AuthenticationResult and RestResult are both rejected the same way, because this
            // presenter acts only on token results.
            IllegalArgumentException exception = new IllegalArgumentException(
                "Received authentication params instead of token auth for CECA presenter"
            );
            ((CrashlyticsReporter) errorReporter).recordAndReport(exception);
            return;
        } else if (result instanceof RestResult) {
            IllegalArgumentException exception = new IllegalArgumentException(
                "Received authentication params instead of token auth for CECA presenter"
            );
            ((CrashlyticsReporter) errorReporter).recordAndReport(exception);
            return;
        } else if (result instanceof PaymentMethodToken) {
            // Card-tokenization path, with the same guard and order of steps as the TokenAuth
            // branch.
            PaymentProvider provider = ((PaymentMethodToken) result).provider;
            if (!flowStarted) {
                if (provider instanceof PaymentProvider.Ceca) {
                    PaymentProvider.Ceca cecaProvider = (PaymentProvider.Ceca) provider;
                    this.sendAuthenticationRequest();

                    TpvCecaView view = (TpvCecaView) this.view;
                    if (view != null) {
                        CecaPaymentMethodParams params = (CecaPaymentMethodParams) cecaProvider.getParams();
                        TpvCecaFragment fragment = (TpvCecaFragment) view;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity == null) {
                            CrashlyticsReporter reporter = (CrashlyticsReporter) ((TpvCecaPresenter) fragment.getPresenter()).errorReporter;
                            reporter.logAndReport("Activity was null when starting ceca flow");
                        } else {
                            TpvData tpvData = CecaTpvDataMapper.buildPaymentMethodData(
                                new TpvData.Builder(),
                                params
                            );
                            // Starts card tokenization rather than PUCE validation, with results
                            // again through tpvCallback.
                            TpvManager.initCardTokenization(
                                activity,
                                fragment.tpvCallback,
                                tpvData,
                                false,
                                true
                            );
                        }
                    }

                    flowStarted = true;
                    return;
                } else if (provider instanceof PaymentProvider.Redsys) {
                    IllegalArgumentException exception = new IllegalArgumentException(
                        "Received Redsys token auth params in CECA presenter"
                    );
                    ((CrashlyticsReporter) errorReporter).recordAndReport(exception);
                    return;
                }

                io.sentry.util.k_2.b();
                return;
            }
        } else {
            // Any result type not matched above takes this call.
            io.sentry.util.k_2.b();
        }
    }
}
