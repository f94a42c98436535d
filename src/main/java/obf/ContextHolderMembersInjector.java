/*
 * Dagger members injector for ContextHolder; injectContext stores the given Context in the
 * holder's context field, which TpvService later reads.
 */
package obf;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextHolderMembersInjector implements MembersInjector {

    private Provider<Context> contextProvider;

    public static void injectContext(ContextHolder contextHolder, Context context) {
        contextHolder.context = context;
    }

    public final void injectMembers(Object instance) {
        ContextHolder contextHolder = (ContextHolder) instance;
        throw null;
    }
}
