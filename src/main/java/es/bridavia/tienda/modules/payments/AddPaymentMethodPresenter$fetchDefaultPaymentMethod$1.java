package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The completion step of AddPaymentMethodPresenter.fetchDefaultPaymentMethod, under the name the compiler gave it: the loading dialog goes. */
public final class AddPaymentMethodPresenter$fetchDefaultPaymentMethod$1 implements Function3 {
    public final AddPaymentMethodPresenter presenter;

    public AddPaymentMethodPresenter$fetchDefaultPaymentMethod$1(AddPaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object error, Object continuation) {
        presenter.onFetchDefaultPaymentMethodError();
        return Unit.INSTANCE;
    }
}
