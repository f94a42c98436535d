package es.bridavia.tienda.modules.payments;

import app.order.serializers.OrderIncidenceDetailResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of PaymentMethodPresenter.loadOrder (the incidence detail), under the name the
 * compiler gave it: IncidenceDetailCollector shows the incidence reason and its payment method.
 */
public final class IncidenceDetailPresenter$getIncidenceDetail$3 implements Function2 {
    public final PaymentMethodPresenter presenter;

    public IncidenceDetailPresenter$getIncidenceDetail$3(PaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object detail, Object continuation) {
        new IncidenceDetailCollector(presenter).invoke((OrderIncidenceDetailResponse) detail);
        return Unit.INSTANCE;
    }
}
