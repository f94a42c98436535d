/*
 * Builds the start_psd2_flow event that records the start of a PSD2 payment authentication. It
 * takes payment method, authentication type, provider, user flow, a merchant-initiated flag and an
 * authentication id. properties() turns each enum-like field into its getValue() string and passes
 * the map through ChatIntents.filterNullValues.
 */
package app.analytics2;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.payment.UserFlow;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class Psd2FlowStartedEvent extends NamedProperties {
    public final AuthenticationType authenticationType;
    public final boolean isMit;
    public final String paymentAuthenticationUuid;
    public final PaymentMethodType paymentMethodType;
    public final String psd2EventName;
    public final Provider provider;
    public final UserFlow userFlow;

    /**
     * paymentMethodType, provider and userFlow must be non-null. authenticationType and
     * paymentAuthenticationUuid may be null.
     */
    public Psd2FlowStartedEvent(PaymentMethodType paymentMethodType, AuthenticationType authenticationType, Provider provider, UserFlow userFlow, boolean isMit, String paymentAuthenticationUuid) {
        Intrinsics.checkNotNullParameter(paymentMethodType, "paymentMethodType");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(userFlow, "userFlow");
        this.paymentMethodType = paymentMethodType;
        this.authenticationType = authenticationType;
        this.provider = provider;
        this.userFlow = userFlow;
        this.isMit = isMit;
        this.paymentAuthenticationUuid = paymentAuthenticationUuid;
        // The event name is fixed here rather than passed in, so name() always returns
        // "start_psd2_flow".
        this.psd2EventName = "start_psd2_flow";
    }

    @Override
    public String name() {
        return this.psd2EventName;
    }

    @Override
    public Map properties() {
        // The "type" entry is null when authenticationType is null, instead of calling getValue on
        // null, and then goes through the filter with the uuid. is_MIT is boxed from the primitive
        // flag.
        return ChatIntents.filterNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("payment_method_type", this.paymentMethodType.getValue()), new Pair<>("payment_authentication_uuid", this.paymentAuthenticationUuid), new Pair<>("type", this.authenticationType != null ? this.authenticationType.getValue() : null), new Pair<>("provider", this.provider.getValue()), new Pair<>("user_flow", this.userFlow.getValue()), new Pair<>("is_MIT", Boolean.valueOf(this.isMit))));
    }
}
