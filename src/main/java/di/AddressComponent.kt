package di

/** What the address map builds its presenter from (factory.delegate.singletonComponent). */
typealias AddressComponent = app.di.AddressComponent
