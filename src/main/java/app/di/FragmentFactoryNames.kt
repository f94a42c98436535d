package app.di

// The fragments name their factories by the classes ComponentProvider builds them as.
typealias ComponentRefI0 = NotifyMeFactory
typealias ComponentRefC0 = ClosestShopFactory
typealias ComponentHolderZ = CategoryListFactory
typealias RegisterPresenterFactory = ComponentHolderY
