/*
 * Builds one MerchantGatewayImpl around a TpvModule on the first call and returns that same
 * instance afterwards, ignoring the context passed on later calls.
 */
package obf;

import android.content.Context;

public final class MerchantGatewayHolder {
    public static MerchantGateway instance;

    public static MerchantGateway getInstance(Context applicationContext) {
        if (instance == null) {
            MerchantGatewayImpl.Builder builder = new MerchantGatewayImpl.Builder();
            builder.gatewayModule = new TpvModule(applicationContext);
            instance = new MerchantGatewayImpl(builder);
        }
        return instance;
    }
}
