/*
 * Turns a failed address lookup into view updates, state changes and an analytics event, with kind
 * choosing one of three branches. Kinds 0 and 1 cast the receiver to AddressMapPresenter and any
 * other value casts it to LocationMapPresenter, so a receiver of the wrong type throws
 * ClassCastException. Each branch tracks an AddressMapPinDropEvent with an empty postal code and
 * city. Each branch also handles ResultException.NotFound separately and passes every other error
 * to handleError.
 */
package es.bridavia.tienda.modules.addresses

import app.analytics2.AddressMapPinDropEvent
import app.analytics2.LocateMeFlowType
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import app.model.serializers.AddressMini

// Handles a failed address lookup; kind selects the presenter and flow it reports to.
class FetchResultHandler(
    private val receiver: BasePresenter<*>,
    private val target: MapCoordinates,
    private val zoomLevel: Float,
    private val saveButtonEnabled: Boolean,
    private val kind: Int
) : (ResultException) -> Unit {

    /**
     * Implementing the function type lets an instance be passed wherever a (ResultException) ->
     * Unit callback is expected.
     */
    override operator fun invoke(result: ResultException) {
        when (kind) {
            // Kind 0 re-enables the save button before tracking, whatever the error.
            0 -> {
                val presenter = receiver as AddressMapPresenter
                (presenter.view as AddressMapFragment?)?.run { binding.saveButton.isEnabled = true }
                presenter.dependencies.analyticsTracker.track(
                    AddressMapPinDropEvent(
                        flowType = presenter.dispatchers,
                        coordinates = target,
                        address = presenter.countryCode,
                        postalCode = "",
                        city = "",
                        mapZoomLevel = zoomLevel,
                        saveButtonEnabled = saveButtonEnabled
                    )
                )
                when (result) {
                    is ResultException.NotFound -> {
                        // On NotFound the dropped pin is still kept as an AddressMini holding only
                        // the coordinates, and the not-found view is shown.
                        presenter.pendingAddress = AddressMini(target, null, null)
                        (presenter.view as AddressMapFragment?)?.run { binding.notFoundView.isVisible = true }
                    }
                    else -> {
                        // Other errors drop any pending address before handleError reports them.
                        presenter.pendingAddress = null
                        presenter.handleError(result)
                    }
                }
            }

            // Kind 1 leaves the save button alone. On NotFound it saves the coordinates-only
            // address at once instead of showing the not-found view.
            1 -> {
                val presenter = receiver as AddressMapPresenter
                presenter.dependencies.analyticsTracker.track(
                    AddressMapPinDropEvent(
                        flowType = presenter.dispatchers,
                        coordinates = target,
                        address = presenter.countryCode,
                        postalCode = "",
                        city = "",
                        mapZoomLevel = zoomLevel,
                        saveButtonEnabled = saveButtonEnabled
                    )
                )
                when (result) {
                    is ResultException.NotFound -> {
                        // The first also stores the AddressMini as pendingAddress, and the second
                        // then hands the same instance to saveAddressByOrigin.
                        AddressMini(target, null, null).also { presenter.pendingAddress = it }
                            .also(presenter::saveAddressByOrigin)
                    }
                    else -> {
                        presenter.pendingAddress = null
                        presenter.handleError(result)
                    }
                }
            }

            else -> {
                // Every other kind clears the suggestion, hides loading and shows the not-found
                // text for any error, not only NotFound.
                val presenter = receiver as LocationMapPresenter
                presenter.suggestedAddress = null
                (presenter.view as LocationMapFragment?)?.run { hideLoading() }
                (presenter.view as LocationMapFragment?)?.run {
                    binding.addressText.text =
                        ContextCompat.getString(requireContext(), R.string.location_map_not_found)
                }
                // Actions are re-enabled only when the pin was dropped somewhere other than
                // presenter.coordinates.
                if (target != presenter.coordinates) {
                    (presenter.view as LocationMapFragment?)?.run { enableActions() }
                }
                when (result) {
                    is ResultException.NotFound -> {
                        (presenter.view as LocationMapFragment?)?.run {
                            // Only NotFound disables saving; for other errors the save button
                            // keeps its current state.
                            binding.saveButton.isEnabled = false
                        }
                        presenter.suggestedAddress = null
                    }
                    else -> {
                        presenter.handleError(result)
                    }
                }
                // Here the event is tracked after the view updates, and it uses LOCATE_ME with
                // presenter.address.
                presenter.dependencies.analyticsTracker.track(
                    AddressMapPinDropEvent(
                        flowType = LocateMeFlowType.LOCATE_ME,
                        coordinates = target,
                        address = presenter.address,
                        postalCode = "",
                        city = "",
                        mapZoomLevel = zoomLevel,
                        saveButtonEnabled = saveButtonEnabled
                    )
                )
            }
        }
    }
}
