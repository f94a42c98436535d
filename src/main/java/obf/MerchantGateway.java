/*
 * Injection component that exposes the TpvManagerImpl and fills the injected members of a
 * TpvManagerImpl or a ContextHolder.
 */
package obf;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

import javax.inject.Singleton;

@Singleton
public interface MerchantGateway {

    TpvManagerImpl getTpvManager();

    void inject(TpvManagerImpl merchantGatewayImpl);

    void inject(ContextHolder cardData);
}
