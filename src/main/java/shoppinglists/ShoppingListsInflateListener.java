/*
 * Wires up views that appear when a ViewStub inflates, with an int code choosing which fragment
 * owns them. Code 0 hooks the login button of ShoppingListsFragment, code 1 hooks the create-list
 * button of ShoppingListsTabFragment, and any other code binds the reload view of
 * AddPaymentMethodFragment once a toolbar is found. Each branch looks up its view by id inside the
 * inflated view. If the view is absent, the branch reports it through ViewErrors with the full
 * resource name and wires nothing.
 */
package shoppinglists;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import es.bridavia.tienda.R;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment;
import es.bridavia.tienda.modules.payments.fragment.AddPaymentMethodFragment;

import app.listeners.ClickDispatcher;
import app.ui.binding.LoginBinding;
import errors.ViewErrors;

public final class ShoppingListsInflateListener implements ViewStub.OnInflateListener {
    public final int type;
    /**
     * Held as a plain Fragment and downcast per branch, so the code must match the fragment's
     * class or the cast throws.
     */
    public final Fragment fragment;

    public ShoppingListsInflateListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        switch (this.type) {
            case 0:
                ShoppingListsFragment shoppingListsFragment = (ShoppingListsFragment) this.fragment;
                // The lookup result is cast to Button before the null check; a null passes the
                // cast, but a view of another class throws ClassCastException.
                View loginButton = (Button) android.support.v4.media.session.a_2.l(R.id.btnLogin, view);
                if (loginButton != null) {
                    // The inflated root is cast to FrameLayout, so this stub's layout must have a
                    // FrameLayout at its root.
                    FrameLayout frameLayout = (FrameLayout) view;
                    // Code 1 of ShoppingListsClickListener is its login branch, which starts the
                    // login flow from the shopping-lists entry point.
                    loginButton.setOnClickListener(new ShoppingListsClickListener(shoppingListsFragment, 1));
                    break;
                } else {
                    // getResourceName turns the numeric id into its full resource name for the
                    // message.
                    ViewErrors.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnLogin)));
                    break;
                }
            case 1:
                ShoppingListsTabFragment shoppingListsTabFragment = (ShoppingListsTabFragment) this.fragment;
                // As with the login button, the cast to Button runs before the null check.
                View createListButton = (Button) android.support.v4.media.session.a_2.l(R.id.btnCreateList, view);
                if (createListButton != null) {
                    FrameLayout frameLayout2 = (FrameLayout) view;
                    createListButton.setOnClickListener(new ClickDispatcher(shoppingListsTabFragment, 2));
                    break;
                } else {
                    ViewErrors.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCreateList)));
                    break;
                }
            default:
                AddPaymentMethodFragment addPaymentMethodFragment = (AddPaymentMethodFragment) this.fragment;
                // Unlike the two button lookups, this result is checked for null before any cast.
                View toolbarView = android.support.v4.media.session.a_2.l(R.id.toolbar, view);
                if (toolbarView != null) {
                    // A non-null view that is not a Toolbar makes this cast throw.
                    Toolbar toolbar = (Toolbar) toolbarView;
                    LoginBinding loginBinding = new LoginBinding(6, toolbar, toolbar);
                    // The reload view's binding is handed over only when the toolbar exists, so
                    // otherwise the fragment keeps its earlier value.
                    addPaymentMethodFragment.setReloadViewBinding(databinding.ReloadViewBinding.bind(view));
                    break;
                } else {
                    ViewErrors.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
                    break;
                }
        }
    }
}
