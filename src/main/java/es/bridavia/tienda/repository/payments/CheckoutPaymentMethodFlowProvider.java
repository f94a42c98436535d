/*
 * Returns the flow that switches a checkout's payment method to Bizum for a phone. A remote
 * boolean flag picks the path. When it is on, the newer repository call is wrapped in an
 * error-handling flow. When it is off, the older call's results pass through a transforming flow.
 * Both paths take the checkout id from the stored checkout context.
 */
package es.bridavia.tienda.repository.payments;

import app.config.RemoteConfigManager;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.checkout.CheckoutRepository;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CheckoutPaymentMethodFlowProvider implements PaymentMethodFlowProvider {
    public final CheckoutRepository checkoutRepository;
    public final RemoteConfigManager remoteConfigRepository;
    public final PaymentMethodContext.Checkout paymentMethodContext;

    public CheckoutPaymentMethodFlowProvider(CheckoutRepository checkoutRepository, RemoteConfigManager remoteConfigRepository, PaymentMethodContext.Checkout paymentMethodContext) {
        this.checkoutRepository = checkoutRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        this.paymentMethodContext = paymentMethodContext;
    }

    @Override
    public final Flow getPaymentFlow(Phone phone) {
        // The config manager must be an instance of the class cast to here, or a
        // ClassCastException is thrown before any flow is returned.
        if (((UnleashRemoteConfigManager) this.remoteConfigRepository).isBooleanEnabled(BooleanRemoteConfig.CheckoutRestTokenAuth)) {
            // The repository method runs now to give its flow; this provider is passed along to
            // the error-handling wrapper.
            return new ErrorHandlingFlow(this.checkoutRepository.changePaymentMethodToBizumNew(this.paymentMethodContext.getCheckout().getId(), phone), this, 3);
        }
        // Flag off: the older repository method is called now for its flow, and the transform runs
        // only when the outer flow is collected.
        return FlowKt.flow(new CheckoutChangeToBizumRepositoryImpl$changeToBizum$$inlined$transform$1(this.checkoutRepository.changePaymentMethodToBizum(this.paymentMethodContext.getCheckout().getId(), phone), null));
    }
}
