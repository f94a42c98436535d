package di

/** What the address list builds its presenter from (factory.component.singletonComponent). */
typealias AddressListPresenterFactory = app.di.AddressListComponent
