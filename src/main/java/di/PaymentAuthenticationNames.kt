package di

// The payment authentication screens' names for their factories.

/** PaymentAuthenticationMITFragment's factory (ComponentProvider 47). */
typealias PaymentAuthenticationMITPresenterFactory = app.di.PaymentAuthenticationMITFactory

/** PaymentAuthenticationFragment's factory of the authentication strategy (ComponentProvider 46). */
typealias PaymentStrategyProviderFactory = app.di.PaymentFactory

/** PaymentAuthenticationFragment's factory (ComponentProvider 48): its component reaches the app graph. */
typealias PresenterComponentFactory = app.di.ComponentRefR0
