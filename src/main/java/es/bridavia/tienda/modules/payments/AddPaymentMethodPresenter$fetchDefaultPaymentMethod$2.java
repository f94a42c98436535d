/*
 * Forwards each fetched value to the presenter: invoke casts it to PaginatedList, hands it to
 * onDefaultPaymentMethodFetched and returns Unit, ignoring the continuation.
 */
package es.bridavia.tienda.modules.payments;

import app.model.PaginatedList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The result step of AddPaymentMethodPresenter.fetchDefaultPaymentMethod, under the name the compiler gave it. */
public final class AddPaymentMethodPresenter$fetchDefaultPaymentMethod$2 implements Function2 {
    public final AddPaymentMethodPresenter presenter;

    public AddPaymentMethodPresenter$fetchDefaultPaymentMethod$2(AddPaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object paymentMethods, Object continuation) {
        // A value of any other type fails here with ClassCastException before the presenter sees
        // it.
        presenter.onDefaultPaymentMethodFetched((PaginatedList) paymentMethods);
        return Unit.INSTANCE;
    }
}
