package di

/** The address confirmation screen's factory, under the name the screen injects it by. */
typealias AddressConfirmationFactory = app.di.AddressConfirmationFactory
