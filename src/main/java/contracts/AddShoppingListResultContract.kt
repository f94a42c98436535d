package contracts

/** Opens the screen that creates a shopping list (kind 2: with the given products). */
typealias AddShoppingListResultContract = app.contracts.AddShoppingListContract
