/*
 * Menu click listener for the address form that runs the click through the fragment's double-tap
 * blocker as a FragmentAction with code 3 instead of acting on it directly.
 */
package es.bridavia.tienda.modules.address.fragment;

import es.bridavia.tienda.common.view.fragment.FragmentAction;

import android.view.MenuItem;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

public final class AddressFormMenuListener implements MenuItem.OnMenuItemClickListener {
    public final AddressFormFragment fragment;

    public AddressFormMenuListener(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.getClass();
        BaseMvpFragment fragment = this.fragment;
        fragment.getDoubleTapBlocker().execute(new FragmentAction(fragment, 3));
        // Returning false leaves the click unconsumed, so Android still passes it on to other
        // handlers for the item.
        return false;
    }
}
