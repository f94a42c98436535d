package presentation

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.model.product.Product
import org.joda.time.LocalDate
import renderable.BlinkingProductRenderable
import renderable.BlinkingSeasonalProductRenderable

/**
 * The products of the cart that can't be delivered on the chosen day: those sold only on some
 * weekdays, and the seasonal ones no longer sold from a date. The screen shows them and asks
 * whether to go on without them.
 */
class BlinkingState(
    @JvmField val products: ArrayList<Product>,
    @JvmField val selectedDate: LocalDate,
    @JvmField val isMerge: Boolean,
    dependencies: PresenterDependencies,
) : BasePresenter<BlinkingHost>(dependencies) {

    override fun onStart() {
        view?.showProducts(products.map { product ->
            if (product.hasUnavailableFrom()) BlinkingSeasonalProductRenderable(product) else BlinkingProductRenderable(product)
        })
    }
}
