/*
 * Exposes the single shared ShopSerializer instance through serializer().
 */
package app.shop.model;

import kotlinx.serialization.KSerializer;

public final class ShopSerializerHolder {
    public final KSerializer serializer() {
        return ShopSerializer.INSTANCE;
    }
}
