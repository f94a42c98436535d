/*
 * Listens for a search menu item expanding or collapsing. On collapse it calls onBackPressed on
 * the wrapped fragment, whose expected class depends on kind. Kind 0 expects the shopping-list
 * product search fragment, and any other kind expects the general search product list fragment.
 */
package app.shoppinglist.search;

import android.view.MenuItem;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment;

public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final int kind;
    public final BaseMvpFragment fragment;

    public ActionExpandListener(BaseMvpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns false after onBackPressed for both kinds. Under Android's OnActionExpandListener
     * contract this stops the action view from collapsing.
     */
    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        switch (kind) {
            case 0:
                item.getClass();
                ((SearchProductsToAddShoppingListFragment) fragment).onBackPressed();
                return false;
            default:
                item.getClass();
                ((SearchProductListFragment) fragment).onBackPressed();
                return false;
        }
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // Kind 0 allows the item to expand by returning true. Other kinds return false, which
        // keeps it from expanding.
        switch (kind) {
            case 0:
                item.getClass();
                return true;
            default:
                item.getClass();
                return false;
        }
    }
}
