/*
 * Exposes shopping-list operations as cold Flows built around this repository's endpoints and
 * session data. Each method null-checks selected arguments at once, then wraps them in a block
 * that runs only when the Flow is collected. Nothing is sent or read until then, and collecting
 * again repeats the work.
 */
package es.bridavia.tienda.repository.shoppinglist;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ShoppingListRepository {
    public final Endpoints endpoints;
    public final SessionManager localDataSource;

    /**
     * Parameter order differs from field order: the session manager comes first.
     */
    public ShoppingListRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.localDataSource = sessionManager;
    }

    public final Flow addProductToShoppingList(String listId, String productId) {
        // A null id throws here at call time, not later during collection.
        listId.getClass();
        productId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$addProductToShoppingList$1(this, productId, listId, null));
    }

    /**
     * name is not null-checked, so a null name reaches the block unchanged.
     */
    public final Flow addShoppingListEmpty(String name) {
        return FlowKt.flow(new ShoppingListRepositoryImpl$addShoppingListEmpty$1(this, name, null));
    }

    public final Flow addShoppingListWithProduct(String name, String productId) {
        productId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$addShoppingListWithProduct$1(this, name, productId, null));
    }

    public final Flow addShoppingListWithProducts(String name, List products) {
        products.getClass();
        // The block takes name and products before the repository, unlike the other methods; keep
        // this order if the arguments change.
        return FlowKt.flow(new ShoppingListRepositoryImpl$addShoppingListWithProducts$1(name, products, this, null));
    }

    public final Flow deleteShoppingList(String listId) {
        listId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$deleteShoppingList$1(this, listId, null));
    }

    /**
     * quantity is passed as is, with no check on sign or range.
     */
    public final Flow editProductQuantity(String listId, String productId, double quantity) {
        listId.getClass();
        productId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$editProductQuantity$1(this, listId, productId, quantity, null));
    }

    public final Flow getShoppingListDetail(String listId) {
        listId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$getShoppingListDetail$1(this, listId, null));
    }

    public final Flow getShoppingListSearchSuggestions(String query) {
        query.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$getShoppingListSearchSuggestions$1(this, query, null));
    }

    public final Flow getShoppingListSuggestions(String listId) {
        listId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$getShoppingListSuggestions$1(this, listId, null));
    }

    public final Flow getShoppingLists() {
        return FlowKt.flow(new ShoppingListRepositoryImpl$getShoppingLists$1(this, null));
    }

    public final Flow getShoppingListsWithProductCheck(String productId) {
        productId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$getShoppingListsWithProductCheck$1(this, productId, null));
    }

    public final Flow refreshShoppingListSuggestions(String listId) {
        listId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$refreshShoppingListSuggestions$1(this, listId, null));
    }

    public final Flow removeProductFromShoppingList(String listId, String productId) {
        // Only listId is checked; a null productId passes through to the block.
        listId.getClass();
        return FlowKt.flow(new ShoppingListRepositoryImpl$removeProductFromShoppingList$1(this, listId, productId, null));
    }

    /**
     * Takes no arguments; whether to show the tooltip is decided inside the block when it is
     * collected.
     */
    public final Flow shouldShowCartToListTooltip() {
        return FlowKt.flow(new ShoppingListRepositoryImpl$shouldShowCartToListTooltip$1(this, null));
    }
}
