package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

/**
 * What app.di.PaymentFactory makes for the payment authentication screen: the choice of the
 * authentication strategy for a start point (CheckoutAuthenticationStrategyFactory), built on
 * demand.
 */
public final class Payment {
    public final CheckoutAuthenticationStrategyFactory factory;

    public Payment(PaymentAuthenticationStartPoint startPoint, boolean isGuest, Double totalAmountWithoutAvailablePoints, Double totalAmountWithAvailablePoints, CartDependencies cartDependencies, PaymentAuthenticationDataSource dataSource, PresenterDependencies dependencies) {
        this.factory = new CheckoutAuthenticationStrategyFactory(startPoint, isGuest, totalAmountWithoutAvailablePoints, totalAmountWithAvailablePoints, cartDependencies, dataSource, dependencies);
    }

    /** The strategy of the start point. */
    public CheckoutAuthenticationStrategy build() {
        return factory.create();
    }
}
