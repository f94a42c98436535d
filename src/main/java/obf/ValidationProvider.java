/*
 * Asks the TpvModule for a TpvService on every get call. A null service is passed as a message to
 * c_2.s, and then null is returned.
 */
package obf;

import app.text2.c_2;

import app.inject.b_2;

public final class ValidationProvider implements b_2 {
    private final TpvModule bin;

    private ValidationProvider(TpvModule bin) {
        this.bin = bin;
    }

    public static ValidationProvider create(TpvModule bin) {
        return new ValidationProvider(bin);
    }

    @Override
    public Object get() {
        TpvService service = bin.provideTpvService();
        if (service != null) {
            return service;
        }
        c_2.s("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
