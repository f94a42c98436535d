package di

/** What the location address form builds its presenter from (factory.activityComponent.appComponent). */
typealias AddressFormPresenterFactory = app.di.AddressFormComponent

/** What the manual address form builds its presenter from (factory.component.appComponent). */
typealias SuggestedAddressFormPresenterFactory = app.di.AddressFormComponent
