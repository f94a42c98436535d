package es.bridavia.tienda.modules.similars

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView

/** The similar products screen's view (SimilarProductListFragment). */
typealias SimilarProductListView = SimilarsView

/** The similar products screen's presenter. */
typealias SimilarsPresenter = SimilarProductListPresenter

/** The presenter's view, null while detached (the name the presenter's flow handlers read it by). */
val <V> BasePresenter<V>.v: V? get() = view

/** Shows the view's loading state. */
fun BasePresenter<*>.showLoading() {
    (view as BaseView?)?.showLoading()
}

/** Hides the view's loading state. */
fun BasePresenter<*>.hideLoading() {
    (view as BaseView?)?.hideLoading()
}

/** True while the device is offline (the no-connection message is shown then): cart taps are ignored. */
fun SimilarProductListPresenter.isBlocked(): Boolean = showNoConnectionIfOffline()
