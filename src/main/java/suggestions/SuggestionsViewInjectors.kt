package suggestions

/** The suggestions block's injector: the view component (app.di.ViewComponent), which it casts to. */
interface ChangePaymentMethodRepositoryImpl

/** The suggestions skeleton's injector: the view component (app.di.ViewComponent); it injects nothing. */
interface ShoppingListSuggestionsLoadingViewInjector
