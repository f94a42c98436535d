package shoppinglists

/** The first row of the lists screen: its title and the create button. */
object ShoppingListHeaderItem

/** The row that opens my regulars, shown above the customer's own lists. */
object GarvaNixItem

/** The last row of the lists screen, which creates a list. */
object AddShoppingListItem

/** What the anonymous lists screen does once the login it asked for succeeds (ActionDispatcher kind 0). */
typealias FragmentCallback = ActionDispatcher
