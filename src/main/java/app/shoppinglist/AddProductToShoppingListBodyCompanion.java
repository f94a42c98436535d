/*
 * Returns the one shared AddProductToShoppingListBodySerializer instance for
 * AddProductToShoppingListBody.
 */
package app.shoppinglist;

import kotlinx.serialization.KSerializer;

public final class AddProductToShoppingListBodyCompanion {
    public final KSerializer serializer() {
        return AddProductToShoppingListBodySerializer.INSTANCE;
    }
}
