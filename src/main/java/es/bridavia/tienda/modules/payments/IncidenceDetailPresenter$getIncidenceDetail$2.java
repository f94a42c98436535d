package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of PaymentMethodPresenter.loadOrder (the incidence detail), under the name
 * the compiler gave it: HideLoadingCollector hides the loading view.
 */
public final class IncidenceDetailPresenter$getIncidenceDetail$2 implements Function3 {
    public final PaymentMethodPresenter presenter;

    public IncidenceDetailPresenter$getIncidenceDetail$2(PaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object error, Object continuation) {
        new HideLoadingCollector(presenter).invoke((Throwable) error);
        return Unit.INSTANCE;
    }
}
