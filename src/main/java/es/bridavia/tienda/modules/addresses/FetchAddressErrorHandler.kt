/*
 * Resets the map marker to the default selected image when the address fetch fails, and does
 * nothing if the view is null.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.R
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import kotlinx.coroutines.flow.FlowCollector

class FetchAddressErrorHandler(
    private val presenter: LocationMapPresenter
) {
    suspend operator fun invoke(
        collector: FlowCollector<SuggestedAddress>,
        cause: Throwable
    ) {
        // There is no branch per exception type, so any cause leads to the same marker reset.
        when (cause) {
            else -> {
                (presenter.view as LocationMapFragment?)?.run {
                    binding.marker.setImageResource(R.drawable.ic_marker_default_selected)
                }
            }
        }
    }
}
