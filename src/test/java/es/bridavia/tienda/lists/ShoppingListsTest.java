package es.bridavia.tienda.lists;

import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** The shopping-list jobs (lists tab, create, open, delete) through the app's ShoppingListRepository. */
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
    public void createdEmptyListShowsInMyLists() throws Exception {
        String id = first(lists.addShoppingListEmpty("Semana"));

        ShoppingList list = find(id);
        assertEquals("Semana", list.getName());
        assertEquals(0, list.getProductsQuantity());
    }

    @Test
    public void listCreatedWithProductOpensWithThatProduct() throws Exception {
        String id = first(lists.addShoppingListWithProduct("Fruta", "1002"));

        ShoppingListDetail detail = first(lists.getShoppingListDetail(id));
        assertEquals("Fruta", detail.getName());
        assertEquals(1, detail.getProductList().size());
        assertEquals("1002", detail.getProductList().get(0).getProduct().getId());
    }

    @Test
    public void deletedListLeavesMyLists() throws Exception {
        String keep = first(lists.addShoppingListEmpty("Casa"));
        String gone = first(lists.addShoppingListEmpty("Fiesta"));

        first(lists.deleteShoppingList(gone));

        assertTrue(find(keep) != null);
        assertFalse(find(gone) != null);
    }

    @Test
    public void listDetailCountsWeighedProductsByQuantityAndOthersOnce() throws Exception {
        // 1001 is sold by weight (2.7 kg counts as 2), 1002 by units (counts once whatever its quantity).
        String id = first(lists.addShoppingListWithProducts("Compra",
                List.of(new ProductCartQuantity("1001", 2.7), new ProductCartQuantity("1002", 3.0))));

        ShoppingListDetail detail = first(lists.getShoppingListDetail(id));
        assertEquals(2, detail.getProductList().size());
        assertEquals(3, detail.getTotalQuantity());
    }
}
