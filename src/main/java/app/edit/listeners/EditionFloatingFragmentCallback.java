/*
 * Runs one of seven presenter actions on an EditionFloatingFragment, chosen by an action code
 * fixed at construction. The actions are: set loading from a bundle flag, track and update the
 * order, track and exit edition, cancel the order, track a back action, handle a
 * payment-authentication result, or pass a bundle to handleResult. The argument is cast
 * differently per code. Callers must pass a Bundle for code 0 and for unmatched codes, and a
 * PaymentAuthenticationMITResult for code 5. Codes 1 to 4 ignore it. Every branch looks up the
 * presenter from the fragment at call time instead of holding it.
 */
package app.edit.listeners;

import android.os.Bundle;

import analytics.events.OrderActionEvent;
import analytics2.AnalyticsEvent;

import es.bridavia.tienda.analytics.events.view.RemoveAllProductsCancelOrderCloseModalEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.modules.edit.EditionFloatingPresenter;
import es.bridavia.tienda.modules.edit.EditionFloatingView;
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITPresenter$PaymentAuthenticationMITResult;

import io.sentry.util.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditionFloatingFragmentCallback implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 falls through to the default
     * branch.
     */
    public final int action;
    public final EditionFloatingFragment fragment;

    public EditionFloatingFragmentCallback(EditionFloatingFragment editionFloatingFragment, int i) {
        this.action = i;
        this.fragment = editionFloatingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch returns Unit except the unmatched-result path of code 5, which returns
        // null.
        Unit unit = Unit.INSTANCE;
        EditionFloatingFragment editionFloatingFragment = this.fragment;
        switch (this.action) {
            case 0: {
                Bundle bundle = (Bundle) obj;
                ((EditionFloatingPresenter) editionFloatingFragment.getPresenter()).setLoading(bundle.getBoolean("modified"));
                return unit;
            }
            case 1: {
                EditionFloatingPresenter editionFloatingPresenter = (EditionFloatingPresenter) editionFloatingFragment.getPresenter();
                // The event is tracked before updateOrder runs, so it is recorded even if the
                // update later fails.
                editionFloatingPresenter.analytics.tracker.track(new AnalyticsEvent(8));
                editionFloatingPresenter.updateOrder();
                return unit;
            }
            case 2: {
                BasePresenter basePresenter = (EditionFloatingPresenter) editionFloatingFragment.getPresenter();
                basePresenter.analytics.tracker.track(new AnalyticsEvent(7));
                // The view is null when the presenter has none attached; then only the analytics
                // event is recorded. The cast assumes the attached view is an
                // EditionFloatingFragment.
                EditionFloatingView editionFloatingView = (EditionFloatingView) basePresenter.view;
                if (editionFloatingView != null) {
                    ((EditionFloatingFragment) editionFloatingView).exitEdition();
                }
                return unit;
            }
            case 3:
                ((EditionFloatingPresenter) editionFloatingFragment.getPresenter()).cancelOrder();
                return unit;
            case 4: {
                EditionFloatingPresenter editionFloatingPresenter = (EditionFloatingPresenter) editionFloatingFragment.getPresenter();
                // Reads the presenter's order to get its origin type, so an order must already be
                // set when this action runs.
                editionFloatingPresenter.analytics.tracker.track(new OrderActionEvent(editionFloatingPresenter.order.getOriginType(), RemoveAllProductsCancelOrderCloseModalEvent.Action.BACK, 2));
                return unit;
            }
            case 5: {
                PaymentAuthenticationMITPresenter$PaymentAuthenticationMITResult paymentAuthenticationMITResult = (PaymentAuthenticationMITPresenter$PaymentAuthenticationMITResult) obj;
                // Continue starts authentication only when both a stored context and a view exist;
                // otherwise it does nothing. Cancel clears the stored context, so a later Continue
                // has nothing to authenticate.
                if (paymentAuthenticationMITResult.equals(PaymentAuthenticationMITPresenter$PaymentAuthenticationMITResult.Continue.INSTANCE)) {
                    EditionFloatingPresenter editionFloatingPresenter = (EditionFloatingPresenter) editionFloatingFragment.getPresenter();
                    AuthenticationContext authenticationContext = editionFloatingPresenter.authenticationContext;
                    if (authenticationContext != null) {
                        EditionFloatingView editionFloatingView = (EditionFloatingView) editionFloatingPresenter.view;
                        if (editionFloatingView != null) {
                            ((PaymentAuthFragment) editionFloatingView).authenticate(authenticationContext);
                        }
                    }
                } else if (paymentAuthenticationMITResult.equals(PaymentAuthenticationMITPresenter$PaymentAuthenticationMITResult.Cancel.INSTANCE)) {
                    ((EditionFloatingPresenter) editionFloatingFragment.getPresenter()).authenticationContext = null;
                } else {
                    k_2.b();
                    // Any other result ends here with null rather than Unit.
                    return null;
                }
                return unit;
            }
            default:
                // Reached for every action code outside 0 to 5; the argument must be a Bundle or
                // the cast throws.
                EditionFloatingFragment.handleResult(editionFloatingFragment, (Bundle) obj);
                return unit;
        }
    }
}
