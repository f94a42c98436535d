package injection

/** The newer suggestions skeleton's injector: the view component (app.di.ViewComponent); it injects nothing. */
interface ShoppingListSuggestionsComponent
