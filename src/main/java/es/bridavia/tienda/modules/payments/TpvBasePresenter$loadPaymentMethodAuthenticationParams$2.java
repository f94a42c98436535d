package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The completion step of TpvBasePresenter.loadPaymentMethodAuthenticationParams, under the name the
 * compiler gave it: the loading view hides once the load ends, failed (HideLoadingOnError) or not.
 */
public final class TpvBasePresenter$loadPaymentMethodAuthenticationParams$2 implements Function3 {
    public final TpvBasePresenter presenter;

    public TpvBasePresenter$loadPaymentMethodAuthenticationParams$2(TpvBasePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        if (cause instanceof Throwable) {
            return new HideLoadingOnError(presenter).invoke((FlowCollector) collector, (Throwable) cause, (Continuation) continuation);
        }
        TpvView view = presenter.view;
        if (view != null) {
            view.hideLoadingView();
        }
        return Unit.INSTANCE;
    }
}
