package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

public final class PaymentAuthenticationPresenter extends BasePresenter {
    public final CheckoutAuthenticationStrategy strategy;

    public PaymentAuthenticationPresenter(CheckoutAuthenticationStrategy checkoutAuthenticationStrategy, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.strategy = checkoutAuthenticationStrategy;
    }

    @Override
    public final void onStart() {
        CheckoutAuthenticationStrategy checkoutAuthenticationStrategy = this.strategy;
        // The view and this presenter must be set before startFlow, because the flow and its error
        // handling read both and skip them while they are null.
        checkoutAuthenticationStrategy.view = (PaymentView) this.view;
        checkoutAuthenticationStrategy.presenter = this;
        checkoutAuthenticationStrategy.startFlow();
    }
}
