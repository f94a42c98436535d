/*
 * On each resume, puts a ShoppingListsFragment into the host fragment's container unless one is
 * already there under its tag.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment;

import databinding.FragmentShoppinglistsHostBinding;

public final class ShoppingListsHostPresenter extends BasePresenter {

    public ShoppingListsHostPresenter(PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onResume() {
        FragmentTransaction backStackRecord;
        ShoppingListsHostView shoppingListsHostView = (ShoppingListsHostView) this.view;
        // The tag is the fragment's class name, and looking it up first keeps repeated resumes
        // from adding another copy.
        if (shoppingListsHostView != null && ((ShoppingListsHostFragment) shoppingListsHostView).getChildFragmentManager().findFragmentByTag("es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment") == null) {
            ShoppingListsFragment shoppingListsFragment = new ShoppingListsFragment();
            FragmentManager childFragmentManager = ((ShoppingListsHostFragment) shoppingListsHostView).getChildFragmentManager();
            // The transaction replaces the container's content and is not added to the back stack;
            // commit schedules it, so findFragmentByTag finds the new fragment only after the
            // transaction has run.
            backStackRecord = childFragmentManager.beginTransaction();
            ((ShoppingListsHostFragment) shoppingListsHostView).getBinding().getClass();
            backStackRecord.replace(((FragmentShoppinglistsHostBinding) ((ShoppingListsHostFragment) shoppingListsHostView).getBinding()).container.getId(), shoppingListsFragment, "es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment");
            backStackRecord.commit();
        }
    }
}
