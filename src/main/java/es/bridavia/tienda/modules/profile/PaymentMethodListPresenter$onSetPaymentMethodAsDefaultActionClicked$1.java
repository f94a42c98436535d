package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.model.profile.PaymentMethod;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of PaymentMethodListPresenter.setDefaultPaymentMethod, under the name the compiler
 * gave it: OnPaymentMethodSetAsDefault announces the new default and fetches the list again.
 */
public final class PaymentMethodListPresenter$onSetPaymentMethodAsDefaultActionClicked$1 implements Function2 {
    public final PaymentMethodListPresenter presenter;

    public PaymentMethodListPresenter$onSetPaymentMethodAsDefaultActionClicked$1(PaymentMethodListPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object paymentMethod, Object continuation) {
        OnPaymentMethodSetAsDefaultKt.onPaymentMethodSetAsDefault(presenter, (PaymentMethod) paymentMethod);
        return Unit.INSTANCE;
    }
}
