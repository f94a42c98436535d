package es.bridavia.tienda.modules.addresses

import app.analytics2.FlowType
import app.analytics2.LocateMeFlowType
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** AddressMapPinDropEvent with the names the map's steps pass its values by. */
fun AddressMapPinDropEvent(
    flowType: FlowType?,
    coordinates: MapCoordinates,
    address: String?,
    postalCode: String,
    city: String,
    mapZoomLevel: Float,
    saveButtonEnabled: Boolean,
): app.analytics2.AddressMapPinDropEvent = app.analytics2.AddressMapPinDropEvent(
    flowType ?: LocateMeFlowType.LOCATE_ME, coordinates, address.orEmpty(), postalCode, city, mapZoomLevel, saveButtonEnabled,
)

private val LocationMapPresenter.fragment: LocationMapFragment? get() = view as LocationMapFragment?

/** The address found under the pin: shown over the map, and it can be confirmed. */
private fun LocationMapPresenter.showSuggestedAddress(address: SuggestedAddress, coordinates: MapCoordinates, zoom: Float, resumed: Boolean) {
    suggestedAddress = address
    fragment?.let { fragment ->
        fragment.hideLoading()
        fragment.binding.topText.text = listOfNotNull(
            listOfNotNull(address.street, address.number).joinToString(" ").takeIf { it.isNotBlank() },
            address.town?.takeIf { it.isNotBlank() },
        ).joinToString(", ")
        fragment.binding.btnConfirm.isEnabled = true
        fragment.binding.myPositionButton.isEnabled = true
        // The re-centre button answers once the pin is away from the device's location.
        fragment.binding.confirmButton.root.isEnabled = coordinates != this.coordinates
    }
    dependencies.tracker.track(
        AddressMapPinDropEvent(LocateMeFlowType.LOCATE_ME, coordinates, this.address, address.postalCode.orEmpty(), address.town.orEmpty(), zoom, resumed),
    )
}

/** fetchSuggestedAddress's completion step, under the name the compiler gave it: the spinner stops. */
class `LocationMapPresenter$fetchSuggestedAddress$1`(
    private val presenter: LocationMapPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        presenter.fragment?.hideLoading()
    }
}

/** fetchSuggestedAddress's start step, under the name the compiler gave it: the spinner turns. */
class `LocationMapPresenter$fetchSuggestedAddress$2`(
    private val presenter: LocationMapPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        presenter.fragment?.showLoading()
    }
}

/** fetchSuggestedAddress's result step, under the name the compiler gave it: the address under the pin shows. */
class `LocationMapPresenter$fetchSuggestedAddress$3`(
    private val presenter: LocationMapPresenter,
    private val coordinates: MapCoordinates,
    private val zoom: Float,
    private val resumed: Boolean,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.showSuggestedAddress(result as SuggestedAddress, coordinates, zoom, resumed)
}

/** fetchAndConfirmSuggestedAddress's completion step, under the name the compiler gave it: the spinner stops. */
class `LocationMapPresenter$fetchAndConfirmSuggestedAddress$1`(
    private val presenter: LocationMapPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        presenter.fragment?.hideLoading()
    }
}

/** fetchAndConfirmSuggestedAddress's start step, under the name the compiler gave it: the spinner turns. */
class `LocationMapPresenter$fetchAndConfirmSuggestedAddress$2`(
    private val presenter: LocationMapPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        presenter.fragment?.showLoading()
    }
}

/** fetchAndConfirmSuggestedAddress's result step, under the name the compiler gave it: the form opens with the address. */
class `LocationMapPresenter$fetchAndConfirmSuggestedAddress$3`(
    private val presenter: LocationMapPresenter,
    private val coordinates: MapCoordinates,
    private val zoom: Float,
    private val resumed: Boolean,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val address = result as SuggestedAddress
        presenter.showSuggestedAddress(address, coordinates, zoom, resumed)
        presenter.fragment?.openAddressForm(address, presenter.address)
    }
}
