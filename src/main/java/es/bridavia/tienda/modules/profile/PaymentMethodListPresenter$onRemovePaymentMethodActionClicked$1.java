package es.bridavia.tienda.modules.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of PaymentMethodListPresenter.removePaymentMethod, under the name the compiler
 * gave it: OnPaymentMethodRemoved announces the removal and fetches the list again.
 */
public final class PaymentMethodListPresenter$onRemovePaymentMethodActionClicked$1 implements Function2 {
    public final PaymentMethodListPresenter presenter;

    public PaymentMethodListPresenter$onRemovePaymentMethodActionClicked$1(PaymentMethodListPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object result, Object continuation) {
        OnPaymentMethodRemovedKt.onPaymentMethodRemoved(presenter);
        return Unit.INSTANCE;
    }
}
