package es.bridavia.tienda.modules.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of PaymentMethodListPresenter.fetchPaymentMethodList, under the name the
 * compiler gave it: HideFetchLoading hides the loading view, whether the fetch failed or not.
 */
public final class PaymentMethodListPresenter$fetchPaymentMethodList$2 implements Function3 {
    public final PaymentMethodListPresenter presenter;

    public PaymentMethodListPresenter$fetchPaymentMethodList$2(PaymentMethodListPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object error, Object continuation) {
        HideFetchLoadingKt.hideFetchLoading(presenter, (Throwable) error);
        return Unit.INSTANCE;
    }
}
