/*
 * Supplies a fixed token for one payment provider instead of fetching parameters. Each call wraps
 * a new token object in the returned flow, and the variant decides which token type is used.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

import androidx.datastore.core.l_2;
import kotlinx.coroutines.flow.Flow;

public final class PaymentProviderAuthenticationParams implements PaymentMethodAuthenticationParamsSource {
    // 0 emits a PaymentMethodToken, anything else a TokenAuth
    public final int variant;
    public final PaymentProvider provider;

    /**
     * The arguments are provider then variant, the reverse of the order the fields are set in.
     */
    public PaymentProviderAuthenticationParams(PaymentProvider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override
    public final Flow getPaymentMethodAuthenticationParams() {
        // Any variant other than 0, negative values included, takes the default branch.
        switch (this.variant) {
            case 0:
                return new l_2(new PaymentMethodToken(this.provider), 3);
            default:
                return new l_2(new TokenAuth(this.provider), 3);
        }
    }
}
