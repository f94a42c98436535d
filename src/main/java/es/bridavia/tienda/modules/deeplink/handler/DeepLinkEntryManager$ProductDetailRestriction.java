/*
 * Registers four product paths, {product_id} alone or followed by {product_slug}, each with and
 * without trailing slash; the annotated method takes no arguments and returns null.
 */
package es.bridavia.tienda.modules.deeplink.handler;

import android.content.Intent;

import es.bridavia.tienda.modules.deeplink.WebDeepLink;

public final class DeepLinkEntryManager$ProductDetailRestriction {
    private DeepLinkEntryManager$ProductDetailRestriction() {
    }

    @WebDeepLink({"/product/{product_id}", "/product/{product_id}/", "/product/{product_id}/{product_slug}", "/product/{product_id}/{product_slug}/"})
    public static final Intent intentForProductDetail() {
        return null;
    }
}
