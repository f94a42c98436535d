/*
 * Registers order detail paths, with and without trailing slash, carrying an {order_id}
 * placeholder; the annotated method takes no arguments and returns null.
 */
package es.bridavia.tienda.modules.deeplink.handler;

import android.content.Intent;

import es.bridavia.tienda.modules.deeplink.WebDeepLink;

public final class DeepLinkEntryManager$OrderDetailRestriction {
    private DeepLinkEntryManager$OrderDetailRestriction() {
    }

    @WebDeepLink({"/user-area/orders/{order_id}", "/user-area/orders/{order_id}/"})
    public static final Intent intentForOrderDetail() {
        return null;
    }
}
