package di

// OnboardingFragment's name for its factory.
typealias OnboardingPresenterFactory = app.di.OnboardingFactory

// The login screens' names for their factories.
typealias IdentifyPresenterFactory = app.di.IdentifyFragmentComponent
typealias LoginPresenterFactory = app.di.ComponentHolderX

// ResetPasswordFragment's name for its factory.
typealias PresenterFactory = app.di.ComponentHolderY0

// The create-list screen's name for its factory.
typealias AddShoppingListPresenterFactory = app.di.AddShoppingListFactory

// The product screens' names for their factories.
typealias ProductImageZoomPresenterFactory = app.di.ProductImageZoomPresenterFactory
typealias UnpublishedProductPresenterFactory = app.di.UnpublishedProductPresenterFactory
typealias ProductDetailPresenterFactory = app.di.ProductDetailPresenterFactory
