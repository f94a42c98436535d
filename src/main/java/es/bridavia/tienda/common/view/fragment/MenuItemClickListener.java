/*
 * Menu item listener on a SaveTextFragment that passes the edit text's current content to the
 * fragment's character-count callback.
 */
package es.bridavia.tienda.common.view.fragment;

import android.view.MenuItem;

import es.bridavia.tienda.databinding.FragmentTextBinding;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final SaveTextFragment fragment;
    public MenuItemClickListener(SaveTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SaveTextFragment saveTextFragment;
        saveTextFragment = fragment;
        saveTextFragment.onCharCountChanged.invoke(((FragmentTextBinding) saveTextFragment.binding).editText.getText());
        // Returning false leaves the click unconsumed, so normal menu handling for the item
        // continues.
        return false;
    }
}
