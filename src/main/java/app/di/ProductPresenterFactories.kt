package app.di

// The product screens' presenter factories: each keeps the ComponentProvider through which its
// screen builds the presenter from the app-wide graph (component.appComponent).

/** The product image zoom screen's factory. */
open class ProductImageZoomPresenterFactory(provider: ComponentProvider) : ComponentRefBase(provider)

/** The unpublished product screen's factory. */
open class UnpublishedProductPresenterFactory(provider: ComponentProvider) : ComponentRefBase(provider)

/** The product detail screen's factory. */
open class ProductDetailPresenterFactory(provider: ComponentProvider) : ComponentRefBase(provider)
