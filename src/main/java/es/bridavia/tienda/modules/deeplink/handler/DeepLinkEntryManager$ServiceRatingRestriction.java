/*
 * Registers service rating paths with a {token} placeholder, with and without trailing slash; the
 * annotated method takes no arguments and returns null.
 */
package es.bridavia.tienda.modules.deeplink.handler;

import android.content.Intent;

import es.bridavia.tienda.modules.deeplink.WebDeepLink;

public final class DeepLinkEntryManager$ServiceRatingRestriction {
    private DeepLinkEntryManager$ServiceRatingRestriction() {
    }

    @WebDeepLink({"/service-rating/{token}", "/service-rating/{token}/"})
    public static final Intent intentForServiceRating() {
        return null;
    }
}
