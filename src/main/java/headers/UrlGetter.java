/*
 * Zero-argument function that returns one value derived from url, chosen by kind. Kinds 0 to 3
 * call Url.a, c, e and f, and any other kind calls Url.d.
 */
package headers;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

public final class UrlGetter implements Function0 {
    public final int kind;
    public final Url url;

    public UrlGetter(Url url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return Url.a(this.url);
            case 1:
                return Url.c(this.url);
            case 2:
                return Url.e(this.url);
            case 3:
                return Url.f(this.url);
            default:
                return Url.d(this.url);
        }

    }
}
