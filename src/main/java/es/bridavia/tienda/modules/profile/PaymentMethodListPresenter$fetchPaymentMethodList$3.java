package es.bridavia.tienda.modules.profile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of PaymentMethodListPresenter.fetchPaymentMethodList, under the name the compiler
 * gave it: ShowPaymentMethods lists the payment methods received.
 */
public final class PaymentMethodListPresenter$fetchPaymentMethodList$3 implements Function2 {
    public final PaymentMethodListPresenter presenter;

    public PaymentMethodListPresenter$fetchPaymentMethodList$3(PaymentMethodListPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object paymentMethods, Object continuation) {
        ShowPaymentMethodsKt.showPaymentMethods(presenter, (List) paymentMethods);
        return Unit.INSTANCE;
    }
}
