/*
 * Wires the injection graph by hand from a single TpvModule. The constructor wraps the TpvService
 * provider and the TpvManagerImpl factory with a_2.b. The inject methods push the module's context
 * into the target's fields through the members injectors, and for a TpvManagerImpl they also push
 * the service.
 */
package obf;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

import javax.inject.Provider;

import app.inject.a_2;

public final class MerchantGatewayImpl implements MerchantGateway {
    private Provider<TpvService> validationProvider;
    private TpvModule bin;
    private Provider<TpvManagerImpl> tpvManagerProvider;

    public MerchantGatewayImpl(Builder builder) {
        this.validationProvider =
                a_2.b(
                        ValidationProvider.create(builder.gatewayModule));
        // bin must be assigned before the next statement, because TpvManagerFactory.create reads
        // this field and would otherwise receive null.
        this.bin =
                builder.gatewayModule;
        this.tpvManagerProvider =
                a_2.b(
                        TpvManagerFactory.create(
                                bin));
    }

    @Override
    public final void inject(TpvManagerImpl merchantGatewayImpl) {
        // The context is fetched from the module again on each inject call rather than being held
        // here.
        TpvManagerMembersInjector.injectContext(
                merchantGatewayImpl, ContextProvider.provideContext(bin));
        TpvManagerMembersInjector.injectGateway(merchantGatewayImpl, validationProvider.get());
    }

    @Override
    public final TpvManagerImpl getTpvManager() {
        return tpvManagerProvider.get();
    }

    @Override
    public final void inject(ContextHolder cardData) {
        ContextHolderMembersInjector.injectContext(cardData, ContextProvider.provideContext(bin));
    }


    public static final class Builder {
        public TpvModule gatewayModule;
    }
}
