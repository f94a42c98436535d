/*
 * Picks the authentication strategy for a start point. The constructor keeps the start point, cart
 * dependencies, data source and presenter dependencies; create then tests the start point's
 * runtime subtype and builds the matching strategy, handing each the shared data source and
 * dependencies. Each call to create builds a new strategy instance.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

import io.sentry.util.k_2;

public final class CheckoutAuthenticationStrategyFactory {
    public final PaymentAuthenticationStartPoint startPoint;
    public final CartDependencies cartDependencies;
    public final PaymentAuthenticationDataSource dataSource;
    public final PresenterDependencies dependencies;

    public CheckoutAuthenticationStrategyFactory(PaymentAuthenticationStartPoint startPoint, boolean isGuest, Double totalAmountWithoutAvailablePoints, Double totalAmountWithAvailablePoints, CartDependencies cartDependencies, PaymentAuthenticationDataSource dataSource, PresenterDependencies dependencies) {
        this.startPoint = startPoint;
        this.cartDependencies = cartDependencies;
        this.dataSource = dataSource;
        this.dependencies = dependencies;
    }

    /**
     * Checkout is tested first. The three subtypes map one-to-one to CheckoutStrategy,
     * VelriTiaStrategy and EditPaymentMethodStrategy, and only CheckoutStrategy receives
     * cartDependencies.
     */
    public final CheckoutAuthenticationStrategy create() {
        PaymentAuthenticationStartPoint startPoint = this.startPoint;
        boolean isCheckout = startPoint instanceof PaymentAuthenticationStartPoint.Checkout;
        PresenterDependencies dependencies = this.dependencies;
        PaymentAuthenticationDataSource dataSource = this.dataSource;
        if (isCheckout) {
            return new CheckoutPaymentAuthenticationStrategy((PaymentAuthenticationStartPoint.Checkout) startPoint, cartDependencies, dataSource, dependencies);
        }
        if (startPoint instanceof PaymentAuthenticationStartPoint.VelriTia) {
            return new VelriTiaPaymentAuthenticationStrategy((PaymentAuthenticationStartPoint.VelriTia) startPoint, dataSource, dependencies);
        }
        if (startPoint instanceof PaymentAuthenticationStartPoint.EditPaymentMethod) {
            return new EditPaymentMethodPaymentAuthenticationStrategy((PaymentAuthenticationStartPoint.EditPaymentMethod) startPoint, dataSource, dependencies);
        }
        // Start points of any other subtype reach k_2.b() and then yield null.
        k_2.b();
        return null;
    }
}
