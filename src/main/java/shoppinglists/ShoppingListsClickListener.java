/*
 * Handles clicks on the shopping-lists screen, choosing the action by an int code fixed at
 * construction. Code 0 opens a search screen behind a click guard, and any other code starts the
 * login flow with the SHOPPING_LISTS entry point through the fragment's view model.
 */
package shoppinglists;

import android.content.Context;
import android.view.View;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment;

import clicks.ClickGuard;
import scheduling.DelayedActions;
import app.activity.injection.SearchIntents;

public final class ShoppingListsClickListener implements View.OnClickListener {
    public final int type;
    public final ShoppingListsFragment fragment;

    public ShoppingListsClickListener(ShoppingListsFragment shoppingListsFragment, int type) {
        this.type = type;
        this.fragment = shoppingListsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ShoppingListsFragment shoppingListsFragment = this.fragment;
        switch (type) {
            case 0:
                // The guard is fetched from the fragment on each click, so its lock is shared with
                // every other use of that guard object.
                final ClickGuard clickGuard = shoppingListsFragment.getClickGuard();
                // Ignores further taps until the guard is released again after 700 ms.
                if (!clickGuard.locked) {
                    // Locked before the activity starts, so a second tap handled right after finds
                    // it locked and does nothing.
                    clickGuard.locked = true;
                    final Context context = shoppingListsFragment.getActivity();
                    // getActivity() is null once the fragment is detached; the search screen is
                    // then skipped, but the guard's release is still scheduled below.
                    if (context != null) {
                        context.startActivity(SearchIntents.createIntent(context, 6));
                    }
                    DelayedActions.runAfter(clickGuard, (PendingJobs) clickGuard.pendingJobs, 700L);
                    break;
                }
                break;
            default:
                // Code 1 reaches this branch, from the login button that
                // ShoppingListsInflateListener wires up.
                shoppingListsFragment.getViewModel().launch(LoginEntryPoint.SHOPPING_LISTS, null);
                break;
        }
    }
}
