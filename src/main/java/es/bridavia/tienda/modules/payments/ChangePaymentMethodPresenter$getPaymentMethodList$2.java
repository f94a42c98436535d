package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of ChangePaymentMethodPresenter.loadPaymentMethods, under the name the
 * compiler gave it: the loading view hides once the fetch ends, whether or not it failed.
 */
public final class ChangePaymentMethodPresenter$getPaymentMethodList$2 implements Function3 {
    public final ChangePaymentMethodPresenter presenter;

    public ChangePaymentMethodPresenter$getPaymentMethodList$2(ChangePaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object error, Object continuation) {
        ChangePaymentMethodView view = presenter.view;
        if (view != null) {
            view.hideLoadingView();
        }
        return Unit.INSTANCE;
    }
}
