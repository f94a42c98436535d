/*
 * Dagger-style module holding the app Context; it hands that Context back and constructs a new
 * TpvService or TpvManagerImpl on each provide call.
 */
package obf;

import android.content.Context;

import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

import javax.inject.Singleton;

public class TpvModule {
    
    private final Context context;

    public TpvModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }

    @Singleton
    public TpvService provideTpvService() {
        return new TpvService();
    }

    @Singleton
    public TpvManagerImpl provideTpvManager() {
        return new TpvManagerImpl();
    }

}
