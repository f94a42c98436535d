package factories

/** The checkout screen's presenter factories, under the name the screen injects them by. */
typealias CheckoutPresenterFactory = items.ItemList
