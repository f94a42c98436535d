/*
 * Dagger-style provider whose get delegates to TpvModule.provideTpvManager on each call, so every
 * get builds a new TpvManagerImpl.
 */
package obf;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

import app.text2.c_2;

import app.inject.b_2;

public final class TpvManagerFactory implements b_2 {

    private final TpvModule module;

    private TpvManagerFactory(TpvModule tpvModule) {
        this.module = tpvModule;
    }

    public static TpvManagerFactory create(TpvModule tpvModule) {
        return new TpvManagerFactory(tpvModule);
    }

    @Override
    public final Object get() {
        TpvManagerImpl tpvManagerImpl = module.provideTpvManager();
        if (tpvManagerImpl != null) {
            return tpvManagerImpl;
        }
        // Reached only if the module returns null; the message goes to c_2.s and null is returned.
        c_2.s("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
