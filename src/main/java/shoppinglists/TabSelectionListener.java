/*
 * Forwards tab selections from a Material TabLayout to the owning SegmentedShoppingListsFragment
 * by position. Reselect and unselect events do nothing beyond a null check on the tab.
 */
package shoppinglists;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final SegmentedShoppingListsFragment owner;

    public TabSelectionListener(SegmentedShoppingListsFragment segmentedShoppingListsFragment) {
        this.owner = segmentedShoppingListsFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        // getClass() throws NullPointerException for a null tab; nothing else happens on reselect.
        tab.getClass();
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.getClass();
        // Passes the tab's index, counted from 0, unchanged to the owner.
        this.owner.selectTab(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.getClass();
    }
}
