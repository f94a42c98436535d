package obf;

import android.content.Context;

import javax.inject.Inject;

public final class ContextHolder {
    @Inject
    public Context context;

    /**
     * MerchantGatewayHolder.instance must be set before construction, or this throws.
     */
    public ContextHolder() {
        // Fills the injected fields through the dependency component
        MerchantGatewayHolder.instance.inject(this);
    }
}
