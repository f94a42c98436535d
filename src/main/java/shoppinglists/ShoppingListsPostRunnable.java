/*
 * Runs deferred work for ShoppingListsFragment, chosen by an int code. Code 0 posts a code-1
 * runnable to the list view if the fragment still has a view, and every other code calls
 * updateLoadMoreState. Code 0 therefore delays the update until the list's view queue reaches the
 * new runnable.
 */
package shoppinglists;

import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment;

import databinding.FragmentShoppinglistsBinding;
import androidx.viewbinding.ViewBinding;

public final class ShoppingListsPostRunnable implements Runnable {
    public final int type;
    public final ShoppingListsFragment fragment;

    public ShoppingListsPostRunnable(ShoppingListsFragment shoppingListsFragment, int type) {
        this.type = type;
        this.fragment = shoppingListsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        ShoppingListsFragment shoppingListsFragment = this.fragment;
        switch (type) {
            case 0:
                // getView() is null after the fragment's view is destroyed, so no post happens and
                // the update is dropped.
                if (shoppingListsFragment.getView() != null) {
                    ViewBinding viewBinding = shoppingListsFragment.getBinding();
                    // getClass() here only forces a NullPointerException if the binding is null.
                    viewBinding.getClass();
                    // The binding must be a FragmentShoppinglistsBinding, whose list field is the
                    // view the follow-up runnable is posted to.
                    FragmentShoppinglistsBinding listScreenBinding2 = (FragmentShoppinglistsBinding) viewBinding;
                    listScreenBinding2.list.post(new ShoppingListsPostRunnable(shoppingListsFragment, 1));
                    break;
                }
                break;
            case 1:
                shoppingListsFragment.updateLoadMoreState();
                break;
            // Any code other than 0 and 1 behaves like code 1.
            default:
                shoppingListsFragment.updateLoadMoreState();
                break;
        }
    }
}
