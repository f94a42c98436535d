package di

import app.di.ComponentProvider

/**
 * What OrderCompletedFragment builds its presenter from: its component reaches the app-wide graph
 * (component.singletonComponent). Its Hilt base names it OrderCompletedInterceptor.
 */
class OrderCompletedInterceptor(@JvmField val component: ComponentProvider)

typealias OrderCompletedPresenterFactory = OrderCompletedInterceptor
