/*
 * Dagger members injector for TpvManagerImpl; the static helpers write a TpvService into its
 * paymentVirtualService field and a Context into its context field, for injection code to call
 * field by field.
 */
package obf;

import android.content.Context;

import dagger.MembersInjector;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

import javax.inject.Provider;

public final class TpvManagerMembersInjector implements MembersInjector {

    private Provider<Context> contextProvider;

    public static void injectGateway(TpvManagerImpl tpvManagerImpl, TpvService tpvService) {
        tpvManagerImpl.paymentVirtualService = tpvService;
    }

    public static void injectContext(TpvManagerImpl tpvManagerImpl, Context context) {
        tpvManagerImpl.context = context;
    }

    public final void injectMembers(Object instance) {
        TpvManagerImpl tpvManagerImpl = (TpvManagerImpl) instance;
        throw null;
    }
}
