/*
 * Returns the one shared ShoppingListsWithCheckSerializer instance for ShoppingListsWithCheck.
 */
package app.shoppinglist;

import kotlinx.serialization.KSerializer;

public final class ShoppingListsWithCheckCompanion {
    public final KSerializer serializer() {
        return ShoppingListsWithCheckSerializer.INSTANCE;
    }
}
