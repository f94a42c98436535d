/*
 * Runnable tied to a ShoppingListsTabFragment whose $r8$classId picks the step: 0 posts a new
 * runnable with id 1 onto the binding's content view, and 1 or any other id calls
 * updateLoadMoreFlag. Posting through the content view delays the flag update until that view's
 * queued work runs.
 */
package shoppinglists;

import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment;

import app.ui.binding.FragmentShoppingListsTabBinding;

import androidx.viewbinding.ViewBinding;

public final class ShoppingListsTabRunnable implements Runnable {
    public final int $r8$classId;
    public final /* synthetic */ ShoppingListsTabFragment f$0;

    @Override // java.lang.Runnable
    public final void run() {
        ShoppingListsTabFragment shoppingListsTabFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // A null view means no binding is read and nothing is posted.
                if (shoppingListsTabFragment.getView() != null) {
                    ViewBinding viewBinding = shoppingListsTabFragment.getBinding();
                    ((FragmentShoppingListsTabBinding) viewBinding).content.post(new ShoppingListsTabRunnable(shoppingListsTabFragment, 1));
                    break;
                }
                break;
            case 1:
                shoppingListsTabFragment.updateLoadMoreFlag();
                break;
            default:
                shoppingListsTabFragment.updateLoadMoreFlag();
                break;
        }
    }

    public /* synthetic */ ShoppingListsTabRunnable(ShoppingListsTabFragment shoppingListsTabFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = shoppingListsTabFragment;
    }
}
