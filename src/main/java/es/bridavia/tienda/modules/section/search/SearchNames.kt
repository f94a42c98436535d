package es.bridavia.tienda.modules.section.search

/** The search screen's presenter, under the name the hub lambdas cast it to. */
typealias SearchPresenter = SearchProductListPresenter

/** A screen's presenter, in the call form the hub lambdas use. */
fun <P : es.bridavia.tienda.common.base.BasePresenter<*>> es.bridavia.tienda.common.view.fragment.BaseMvpFragment<P, *, *>.presenter(): P =
    presenter

/** A screen's presenter, in the call form the hub lambdas use. */
fun <P : es.bridavia.tienda.common.base.BasePresenter<*>> es.bridavia.tienda.common.view.fragment.BaseFragment<P, *, *>.presenter(): P =
    presenter
