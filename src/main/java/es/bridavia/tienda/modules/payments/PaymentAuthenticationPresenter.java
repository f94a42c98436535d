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

    /** The MIT terms were accepted: the authentication goes on with its parameters. */
    public final void onAuthenticationSuccess() {
        this.strategy.getAuthenticationParams();
    }

    /** The MIT terms were declined: the authentication is given up. */
    public final void onAuthenticationError() {
        this.strategy.cancelAuthentication();
    }

    /** A payment method was added on the way: the parameters are fetched again for it. */
    public final void onMethodAdded() {
        this.strategy.getAuthenticationParams();
    }

    /** The challenge screen ended well: the authentication goes on. */
    public final void onContinueButtonClicked() {
        this.strategy.startAuthentication();
    }
}
