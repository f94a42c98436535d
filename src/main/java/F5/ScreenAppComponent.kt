package F5

import app.di.DataSourceComponent
import app.feedback.BottomBarToast
import clicks.ClickGuard
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.updates.AppUpdater
import es.bridavia.tienda.manager.cart.CartManagerImpl

/**
 * The app's graph as a component-built screen's parts read it: the cart, the presenters' base
 * dependencies, and what the screens' fragments are otherwise given by their injectors (the app
 * updater, a tap guard, the bottom-bar messages).
 */
class ScreenAppComponent(val graph: DataSourceComponent) {
    fun cartManager(): CartManagerImpl = graph.cartManagerProvider.get() as CartManagerImpl

    fun baseCart(): PresenterDependencies = graph.presenterDependenciesProvider.get()

    fun updates(): AppUpdater = graph.appUpdaterProvider.get()

    fun flag(): ClickGuard = ClickGuard()

    fun tracker(): BottomBarToast = graph.bottomBarToastProvider.get()
}
