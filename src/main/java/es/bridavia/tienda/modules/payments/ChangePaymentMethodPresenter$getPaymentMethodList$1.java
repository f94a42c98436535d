package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of ChangePaymentMethodPresenter.loadPaymentMethods, under the name the compiler
 * gave it: the loading view shows while the list is fetched.
 */
public final class ChangePaymentMethodPresenter$getPaymentMethodList$1 implements Function2 {
    public final ChangePaymentMethodPresenter presenter;

    public ChangePaymentMethodPresenter$getPaymentMethodList$1(ChangePaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        ChangePaymentMethodView view = presenter.view;
        if (view != null) {
            view.showLoadingView();
        }
        return Unit.INSTANCE;
    }
}
