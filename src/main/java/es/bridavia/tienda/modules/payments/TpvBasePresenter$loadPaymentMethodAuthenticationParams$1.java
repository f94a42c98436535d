package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The start step of TpvBasePresenter.loadPaymentMethodAuthenticationParams, under the name the
 * compiler gave it: ShowLoadingOnStart shows the loading view.
 */
public final class TpvBasePresenter$loadPaymentMethodAuthenticationParams$1 implements Function2 {
    public final TpvBasePresenter presenter;

    public TpvBasePresenter$loadPaymentMethodAuthenticationParams$1(TpvBasePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return new ShowLoadingOnStart(presenter).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
