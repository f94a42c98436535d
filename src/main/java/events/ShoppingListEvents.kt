package events

import es.bridavia.tienda.analytics.events.click.AddShoppingListButtonClickEvent

// The shopping lists' analytics events under the names the lists code uses.

/** A tap on the button that creates a list ("add_shopping_list_button_click"). */
typealias AddShoppingListEvent = AddShoppingListButtonClickEvent
