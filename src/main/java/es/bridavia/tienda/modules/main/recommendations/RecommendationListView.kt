package es.bridavia.tienda.modules.main.recommendations

import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.Renderable

interface RecommendationListView : BaseView {
    /** Gets the list's components (renderers' dependencies) from the host; runs before showResultList. */
    fun registerRecommendationTypes()

    fun showResultList()

    fun updateRenderables(renderableList: List<Renderable>)

    override fun showEmptyState()

    fun hideEmptyState()

    fun showErrorState()

    /** Asks the customer to log in (the recommendations are personal). */
    fun showLoginButton()

    fun hideForceLoginView()

    fun launchLogin()

    fun showSortingDialog(sortingMethod: SortingMethod)

    /** Offers to try a failed update of orderLine again. */
    fun showOrderLineDialog(orderLine: OrderLine)

    /** Opens what can be done with orderLine in cart. */
    fun showOrderLineAction(orderLine: OrderLine, cart: Cart)
}
