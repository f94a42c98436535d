package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.model.delivery.Checkout;

import kotlinx.coroutines.flow.f0_2;

/**
 * Two implementations share this contract, and only the token-authn one also keeps a checkout and
 * an enabled flag.
 */
public interface AddPaymentMethodRepository {
    f0_2 getPaymentTokenAuthnProvider(Checkout checkout);

    f0_2 getPaymentMethodList();

    f0_2 getPaymentMethodProvider();
}
