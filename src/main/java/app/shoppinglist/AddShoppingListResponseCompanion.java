/*
 * Returns the one shared AddShoppingListResponseSerializer instance for AddShoppingListResponse.
 */
package app.shoppinglist;

import kotlinx.serialization.KSerializer;

public final class AddShoppingListResponseCompanion {
    public final KSerializer serializer() {
        return AddShoppingListResponseSerializer.INSTANCE;
    }
}
