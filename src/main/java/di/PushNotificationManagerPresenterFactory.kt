package di

/** What the push routing screen builds its presenter from (factory.fragmentComponent.singletonComponent). */
typealias PushNotificationManagerPresenterFactory = app.di.ComponentHolderY0
