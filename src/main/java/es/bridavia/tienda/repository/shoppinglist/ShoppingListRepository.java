package es.bridavia.tienda.repository.shoppinglist;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import java.util.List;

import kotlinx.coroutines.flow.f0_2;

/**
 * Each method rejects null required arguments through getClass(), then wraps them in a block for
 * f0_2. Nothing else runs at call time.
 */
public final class ShoppingListRepository {
    public final Endpoints endpoints;
    public final SessionManager localDataSource;

    /**
     * Neither dependency is null-checked here. Note that the parameter order differs from the
     * field order.
     */
    public ShoppingListRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.localDataSource = sessionManager;
    }

    public final f0_2 addProductToShoppingList(String listId, String productId) {
        listId.getClass();
        productId.getClass();
        // The block takes productId before listId, the reverse of this method's parameters.
        return new f0_2(new ShoppingListRepositoryImpl$addProductToShoppingList$1(this, productId, listId, null));
    }

    /**
     * name is not checked and may be null.
     */
    public final f0_2 addShoppingListEmpty(String name) {
        return new f0_2(new ShoppingListRepositoryImpl$addShoppingListEmpty$1(this, name, null));
    }

    public final f0_2 addShoppingListWithProduct(String name, String productId) {
        productId.getClass();
        // Only productId is checked, so name may be null.
        return new f0_2(new ShoppingListRepositoryImpl$addShoppingListWithProduct$1(this, name, productId, null));
    }

    public final f0_2 addShoppingListWithProducts(String name, List products) {
        products.getClass();
        // products must be non-null but may be empty. The block takes name first.
        return new f0_2(new ShoppingListRepositoryImpl$addShoppingListWithProducts$1(name, products, this, null));
    }

    public final f0_2 deleteShoppingList(String listId) {
        listId.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$deleteShoppingList$1(this, listId, null));
    }

    /**
     * No range check is done here, so a quantity of zero, a negative value or NaN is passed
     * through.
     */
    public final f0_2 editProductQuantity(String listId, String productId, double quantity) {
        listId.getClass();
        productId.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$editProductQuantity$1(this, listId, productId, quantity, null));
    }

    public final f0_2 getShoppingListDetail(String listId) {
        listId.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$getShoppingListDetail$1(this, listId, null));
    }

    public final f0_2 getShoppingListSearchSuggestions(String query) {
        query.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$getShoppingListSearchSuggestions$1(this, query, null));
    }

    public final f0_2 getShoppingListSuggestions(String listId) {
        listId.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$getShoppingListSuggestions$1(this, listId, null));
    }

    public final f0_2 getShoppingLists() {
        return new f0_2(new ShoppingListRepositoryImpl$getShoppingLists$1(this, null));
    }

    public final f0_2 getShoppingListsWithProductCheck(String productId) {
        productId.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$getShoppingListsWithProductCheck$1(this, productId, null));
    }

    public final f0_2 refreshShoppingListSuggestions(String listId) {
        listId.getClass();
        return new f0_2(new ShoppingListRepositoryImpl$refreshShoppingListSuggestions$1(this, listId, null));
    }

    public final f0_2 removeProductFromShoppingList(String listId, String productId) {
        listId.getClass();
        // Only listId is checked, so productId may be null.
        return new f0_2(new ShoppingListRepositoryImpl$removeProductFromShoppingList$1(this, listId, productId, null));
    }

    public final f0_2 shouldShowCartToListTooltip() {
        return new f0_2(new ShoppingListRepositoryImpl$shouldShowCartToListTooltip$1(this, null));
    }
}
