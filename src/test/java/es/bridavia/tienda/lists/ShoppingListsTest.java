package es.bridavia.tienda.lists;

import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;

import app.shoppinglist.ShoppingListDetail;
import app.shoppinglist.ShoppingLists;

import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity;
import es.bridavia.tienda.model.shoppinglist.ShoppingList;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shopping-list rule of counting a list's units through the app's ShoppingListRepository. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListsTest {
    private ShoppingListRepository lists;

    @Before
    public void signIn() throws Exception {
        lists = SignedInApp.start().graph.shoppingListRepositoryProvider.get();
    }

    private ShoppingList find(String id) throws Exception {
        ShoppingLists all = first(lists.getShoppingLists());
        for (ShoppingList l : all.getShoppingLists()) if (l.getId().equals(id)) return l;
        return null;
    }

    @Test
    public void listDetailCountsUnitProductsByQuantityAndOthersOnce() throws Exception {
        // 1002 is sold by units (3 count as 3), 1001 by weight (counts once whatever its kilograms),
        // as the cart counts its units.
        String id = first(lists.addShoppingListWithProducts("Compra",
                List.of(new ProductCartQuantity("1001", 2.7), new ProductCartQuantity("1002", 3.0))));

        ShoppingListDetail detail = first(lists.getShoppingListDetail(id));
        assertEquals(2, detail.getProductList().size());
        assertEquals(4, detail.getTotalQuantity());
    }

    /** Confirming an edited quantity tracks the new quantity under the same key as the +/- buttons. */
    @Test
    public void aConfirmedQuantityEditTracksTheNewQuantity() {
        assertEquals(2.0, new analytics.events.ShoppingListQuantityEvent("1", "Compra", "1001", "Plátano", 1.0, 2.0, 0).properties().get("new_quantity"));
    }
}
