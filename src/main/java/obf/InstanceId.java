package obf;

import android.content.Context;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

/**
 * The TPV module's access to its single TpvManagerImpl: the module's component (built once for the
 * application context by MerchantGatewayHolder) makes it, and fills its context and service the
 * first time it is handed out.
 */
public final class InstanceId {

    private final MerchantGateway gateway;

    private InstanceId(MerchantGateway gateway) {
        this.gateway = gateway;
    }

    public static InstanceId getInstance(Context context) {
        return new InstanceId(MerchantGatewayHolder.getInstance(context.getApplicationContext()));
    }

    public TpvManagerImpl getTpvManagerImpl() {
        TpvManagerImpl manager = gateway.getTpvManager();
        if (manager.context == null) {
            gateway.inject(manager);
        }
        return manager;
    }
}
