package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The result step of AddPaymentMethodPresenter.fetchPaymentMethodProvider (the token-authn registration's provider), under the name the compiler gave it. */
public final class AddPaymentMethodPresenter$getPaymentTokenAuthnProvider$1 implements Function2 {
    public final AddPaymentMethodPresenter presenter;

    public AddPaymentMethodPresenter$getPaymentTokenAuthnProvider$1(AddPaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object provider, Object continuation) {
        presenter.onPaymentTokenAuthnProvider((PaymentProvider) provider);
        return Unit.INSTANCE;
    }
}
