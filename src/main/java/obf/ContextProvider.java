/*
 * Supplies the Android Context held by a TpvModule for injection. When the module returns null,
 * provideContext passes a message to c_2.s and then returns null.
 */
package obf;

import android.content.Context;

import app.text2.c_2;

import app.inject.b_2;

public final class ContextProvider implements b_2 {
    private TpvModule bin;

    public static Context provideContext(TpvModule merchantGatewayModule) {
        Context context = merchantGatewayModule.provideContext();
        if (context != null) {
            return context;
        }
        c_2.s("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /**
     * Always throws a NullPointerException.
     */
    @Override
    public Object get() {
        throw null;
    }
}
