package es.bridavia.tienda.modules.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of PaymentMethodListPresenter.fetchPaymentMethodList, under the name the compiler
 * gave it: ShowFetchLoading shows the loading view.
 */
public final class PaymentMethodListPresenter$fetchPaymentMethodList$1 implements Function2 {
    public final PaymentMethodListPresenter presenter;

    public PaymentMethodListPresenter$fetchPaymentMethodList$1(PaymentMethodListPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        ShowFetchLoadingKt.showFetchLoading(presenter);
        return Unit.INSTANCE;
    }
}
