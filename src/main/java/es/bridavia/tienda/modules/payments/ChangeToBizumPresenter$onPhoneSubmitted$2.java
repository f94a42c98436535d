package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BaseView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of ChangeToBizumPresenter.onPhoneSubmitted, under the name the compiler gave
 * it: the loading view shown at the start hides when the request ends, failed
 * (onPhoneSubmittedFailed) or not.
 */
public final class ChangeToBizumPresenter$onPhoneSubmitted$2 implements Function3 {
    public final ChangeToBizumPresenter presenter;

    public ChangeToBizumPresenter$onPhoneSubmitted$2(ChangeToBizumPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        if (cause instanceof Throwable) {
            return OnPhoneSubmittedFailedKt.onPhoneSubmittedFailed(presenter, (Throwable) cause, (Continuation) continuation);
        }
        BaseView view = (BaseView) presenter.view;
        if (view != null) {
            view.hideLoadingView();
        }
        return Unit.INSTANCE;
    }
}
