package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The result step of AddPaymentMethodPresenter.fetchPaymentMethodProvider (the card registration's provider), under the name the compiler gave it. */
public final class AddPaymentMethodPresenter$getPaymentMethodProvider$1 implements Function2 {
    public final AddPaymentMethodPresenter presenter;

    public AddPaymentMethodPresenter$getPaymentMethodProvider$1(AddPaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object provider, Object continuation) {
        presenter.onPaymentMethodProvider((PaymentProvider) provider);
        return Unit.INSTANCE;
    }
}
