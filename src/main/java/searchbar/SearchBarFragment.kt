package searchbar

import shoppinglists.SegmentedShoppingListsFragment

/** The lists screen whose search bar opens the product search (ClickDispatcher kind 1). */
typealias SearchBarFragment = SegmentedShoppingListsFragment
