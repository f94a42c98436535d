/*
 * Returns the one shared ShoppingListsSerializer instance for ShoppingLists.
 */
package app.shoppinglist;

import kotlinx.serialization.KSerializer;

public final class ShoppingListsCompanion {
    public final KSerializer serializer() {
        return ShoppingListsSerializer.INSTANCE;
    }
}
