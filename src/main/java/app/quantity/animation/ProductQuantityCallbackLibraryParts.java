package app.quantity.animation;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

// Library code R8 merged into ProductQuantityCallback (okhttp's Handshake peer-certificates
// kind, which no app code builds), moved here verbatim (left out of the build).
final class ProductQuantityCallbackLibraryParts {
    Function0 callback; int kind;

    public Object invoke() {
        Object result = switch (kind) {
            default -> this.invoke_2();
        };
        return result;
    }

    private Object invoke_2() {
        return Handshake.a(callback);
    }
}
