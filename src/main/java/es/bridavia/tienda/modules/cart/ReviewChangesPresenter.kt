package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.cart.fragment.ReviewChangesFragment
import java.util.Observer

/** The category edit's review bar: it watches the cart while shown, and "Done" completes the edit (the bar's onCompleted). */
class ReviewChangesPresenter(val cartManager: CartManagerImpl, dependencies: PresenterDependencies) :
    BasePresenter<ReviewChangesView>(dependencies) {

    /** Registered on resume; the bar shows no cart figures, so a change needs no redraw. */
    val cartListener = Observer { _, _ -> }

    fun onReviewChangesClicked() {
        (view as ReviewChangesFragment?)?.onCompleted?.invoke()
    }
}
