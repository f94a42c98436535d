package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of PaymentMethodPresenter.loadOrder (the incidence detail), under the name the
 * compiler gave it: ShowLoadingCollector shows the loading view.
 */
public final class IncidenceDetailPresenter$getIncidenceDetail$1 implements Function2 {
    public final PaymentMethodPresenter presenter;

    public IncidenceDetailPresenter$getIncidenceDetail$1(PaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        new ShowLoadingCollector(presenter).invoke();
        return Unit.INSTANCE;
    }
}
