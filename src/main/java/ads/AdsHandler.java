/*
 * Rejects a null ad request, converts it with the one converter kept for the handler's life, and
 * forwards the converted result onward.
 */
package ads;

import converter.AdRequestConverter;

import app.delivery.slots.AdRequest;

public final class AdsHandler {
    public final AdRequestConverter converter = new AdRequestConverter();

    public final void handleRequest(AdRequest request) {
        if(request == null) throw new NullPointerException("Null @NonNull parameter found.");
        androidx.privacysandbox.ads.adservices.java.internal.a_2.G(converter.convert(request));
    }
}
