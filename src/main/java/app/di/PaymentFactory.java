/*
 * Builds a Payment from the caller's start point, save-order flag and two limits, plus three
 * dependencies fetched from the app component. The kind fixed at construction decides how the app
 * component is reached from source. Kind 0 expects a ComponentProvider, which is what
 * ComponentProvider.get passes for id 46; any other kind expects a SwitchingProvider.
 */
package app.di;

import app.inject.InjectProvider;
import app.inject.SwitchingProvider;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.payments.Payment;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

public final class PaymentFactory {
    public final int kind;
    public final InjectProvider source;

    public PaymentFactory(InjectProvider inject, int kind) {
        this.kind = kind;
        this.source = inject;
    }

    /**
     * Each call fetches new values from the three providers. A source of the wrong type for its
     * kind fails here with a ClassCastException.
     */
    public final Payment createPayment(PaymentAuthenticationStartPoint startPoint, boolean isSaveOrderDataEnabled, Double mitThreshold, Double ragnarUpperSaveCardLimit) {
        switch (this.kind) {
            case 0: {
                AppComponent appComponent = ((ComponentProvider) this.source).appComponent;
                return new Payment(startPoint, isSaveOrderDataEnabled, mitThreshold, ragnarUpperSaveCardLimit, (CartDependencies) appComponent.cartDependenciesProvider.get(), (PaymentAuthenticationDataSource) appComponent.paymentAuthenticationDataSourceProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            }
            default: {
                AppComponent appComponent = (AppComponent) ((SwitchingProvider) this.source).component;
                return new Payment(startPoint, isSaveOrderDataEnabled, mitThreshold, ragnarUpperSaveCardLimit, (CartDependencies) appComponent.cartDependenciesProvider.get(), (PaymentAuthenticationDataSource) appComponent.paymentAuthenticationDataSourceProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            }
        }
    }
}
