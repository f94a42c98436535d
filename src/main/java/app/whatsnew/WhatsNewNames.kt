package app.whatsnew

/** The what's-new screen's injector: the fragment component, which the screen casts it to. */
typealias WhatsNewShoppingListsFragmentInjector = dagger.hilt.internal.GeneratedComponent
