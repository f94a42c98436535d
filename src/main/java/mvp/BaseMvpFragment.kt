package mvp

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.di.DataSourceComponent
import clicks.ClickGuard
import es.bridavia.tienda.MercadonaApplication
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.main.fragment.GarvaNixHomeFragment
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import toolbar.TitleFactory

/**
 * The base of the my-regulars home screen (GarvaNixHomeFragment, its only user): the app's
 * BaseMvpFragment with that screen's hooks (header, renderers, action debouncer), its injection
 * from the app's graph, and GarvaNixView's calls under the names that screen implements.
 */
abstract class BaseMvpFragment<P : BasePresenter<*>, V : BaseView, VB : ViewBinding> :
    es.bridavia.tienda.common.view.fragment.BaseMvpFragment<P, V, VB>(), GarvaNixView {

    /** The screen's title, shown on its activity. */
    var header: CharSequence? = null
        set(value) {
            field = value
            activity?.title = value
        }

    /** The double-tap guard under the name the screen reads it by. */
    val actionDebouncer: ClickGuard
        get() = doubleTapBlocker

    /** Builds the header; runs before the renderers. */
    open fun initHeader() {}

    /** Registers the list's renderers and adds the list; runs before the presenter attaches. */
    open fun setupRenderers() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initHeader()
        setupRenderers()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttachReady() {
        val graph = (requireActivity().application as MercadonaApplication).component.generatedComponent() as DataSourceComponent
        appUpdater = graph.provideAppUpdaterProvider.get()
        doubleTapBlocker = graph.clickGuard()
        messageManager = graph.bottomBarToastProvider.get()
        remoteConfig = graph.remoteConfigManagerProvider.get()
        val fragment = this as GarvaNixHomeFragment
        fragment.factory = TitleFactory()
        fragment.imageLoader = graph.imageLoaderProvider.get()
        fragment.remoteConfigManager = remoteConfig
        fragment.analytics = graph.analyticsProvider.get()
        fragment.presenter = GarvaNixPresenter(
            graph.sessionManagerProvider.get(),
            graph.presenterDependenciesProvider.get(),
            graph.cartDependencies.get(),
            graph.garvaNixListRepositoryProvider.get(),
            ""
        )
    }

    // GarvaNixView's calls, under the names the home screen implements them by.
    open fun showRemoveProductDialog(orderLine: OrderLine) {}

    open fun openSimilarProducts(orderLine: OrderLine, cartUsed: CartUsed) {}

    open fun setProducts(products: ArrayList<Any>) {}

    open fun openLogin() {}

    open fun showForceToLogin() {}

    open fun hideForceToLogin() {}

    open fun hideEmptyState() {}

    override fun showProductDetail(orderLine: OrderLine) = showRemoveProductDialog(orderLine)

    override fun showSimilarProducts(orderLine: OrderLine, cartUsed: CartUsed) = openSimilarProducts(orderLine, cartUsed)

    override fun showList(list: ArrayList<Any>) = setProducts(list)

    override fun showRetry() = openLogin()

    override fun hideLoading() = showForceToLogin()

    override fun showErrorView() = hideForceToLogin()

    override fun showEmptyView() = showEmptyState()

    override fun showLoading() = hideEmptyState()

    /** The search the my-regulars toolbar opens: this screen has no toolbar of its own. */
    override fun showContent() {}
}
