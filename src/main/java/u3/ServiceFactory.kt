package u3

/** The screens' providers under the name the category edit's component takes them by. */
typealias ServiceFactory = ProviderFactory
