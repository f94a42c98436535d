/*
 * Opens the service rating screen at the given step, using the token of the ServiceRating passed
 * in at construction; nothing happens without a view.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment
import app.model.rating.ServiceRating

class ServiceRatingStepHandler(
    private val serviceRating: ServiceRating,
    private val presenter: OrderDetailPresenter
) {
    fun invoke(step: ServiceRatingStep) {
        (presenter.view as OrderDetailFragment?)?.openServiceRating(serviceRating.token, step)
    }

}
