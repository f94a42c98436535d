package es.bridavia.tienda.modules.addresses

import android.view.View
import app.errorhandling.ThrowableManager
import app.model.serializers.AddressMini
import databinding.AddressMapBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.view.AddressMapSaveClickEvent
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.common.view.widgets.loading.LoadingText
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates

/**
 * The error mapper the address map's requests use: the presenters' own (the map presenter sets it
 * when it is made), or an unknown error when none is known yet.
 */
object AppServices {
    @JvmStatic
    var current: ThrowableManager? = null

    @JvmField
    val DEFAULT: ThrowableManager = object : ThrowableManager {
        override fun map(th: Throwable): ResultException =
            current?.map(th) ?: ResultException.Unknown(null)
    }
}

/** A failed look-up of the address under the pin: the spinner stops and the error shows. */
class AddressFetchErrorAction(
    private val presenter: AddressMapPresenter,
    private val coordinates: MapCoordinates?,
    private val zoom: Float?,
    private val locateMe: Boolean,
    private val kind: Int,
) : (ResultException) -> Any? {
    override fun invoke(error: ResultException): Any? {
        (presenter.view as AddressMapFragment?)?.binding?.topText?.stopLoading()
        presenter.handleError(error)
        return Unit
    }
}

private fun LoadingText.stopLoading() {
    isLoading = false
    spinnerDrawable?.stop()
    requestLayout()
}

// The map screen's views under the names the presenter reads them by.
val AddressMapBinding.addressText: LoadingText get() = topText
val AddressMapBinding.markerImage: android.widget.ImageView get() = marker
val AddressMapBinding.saveButton: android.widget.Button get() = btnSave
val AddressMapBinding.locateMeButton get() = btnLocateMe

/** The address as the user wrote it in the form: street and number. */
val SuggestedAddress.addressWrittenByUser: String
    get() = listOfNotNull(street?.trim()?.takeIf { it.isNotEmpty() }, number?.trim()?.takeIf { it.isNotEmpty() }).joinToString(" ")

// The map screen's view calls, on the view the presenter holds.
fun AddressPickerView.showLoadingDialog() = (this as? BaseMvpFragment<*, *, *>)?.showLoadingDialog()

fun AddressPickerView.hideLoadingDialog() = (this as? BaseMvpFragment<*, *, *>)?.hideLoadingDialog()

/** The device's location gave no address: the pin stays where it is and the user can move it. */
fun AddressPickerView.showLocateMeFail() {
    val fragment = this as? AddressMapFragment ?: return
    fragment.binding.topText.stopLoading()
    fragment.binding.topText.setText(R.string.location_map_not_found)
    (fragment.mapCamera() as? app.map.GoogleMapCamera)?.googleMap?.uiSettings?.setAllGesturesEnabled(true)
}

/** The address under the pin: shown as "town, postal code", and it can be saved. */
fun AddressPickerView.loadAddressMini(address: AddressMini?) {
    val fragment = this as? AddressMapFragment ?: return
    val text = fragment.binding.topText
    text.stopLoading()
    text.visibility = View.VISIBLE
    if (address == null) {
        text.setText(R.string.default_text_map_address)
        return
    }
    text.text = listOf(address.town, address.postalCode).joinToString { it.orEmpty() }
    fragment.binding.btnSave.isEnabled = true
    (fragment.presenter as AddressMapPresenter).onMarkerPinned()
}

/** The map's save event, tracked with the presenter's tracker. */
class AddressMapTracker(private val presenter: AddressMapPresenter) {
    fun trackAddressMapSaveClickEvent(
        origin: AddressMapSaveClickEvent.Origin,
        placeId: AddressMapSaveClickEvent.PlaceId,
        postalCode: String?,
        addressWrittenByUser: String,
        zoom: Float?,
    ) {
        presenter.dependencies.tracker.track(AddressMapSaveEvent(origin, placeId, postalCode, addressWrittenByUser, zoom, presenter.countryCode))
    }
}

val AddressPickerView.analytics: AddressMapTracker
    get() = AddressMapTracker((this as AddressMapFragment).presenter as AddressMapPresenter)

/** Saving the address placed on the map. */
class AddressMapSaveEvent(
    val origin: AddressMapSaveClickEvent.Origin,
    val placeId: AddressMapSaveClickEvent.PlaceId,
    val postalCode: String?,
    val addressWrittenByUser: String,
    val zoom: Float?,
    val flowId: String?,
) : analytics.NamedProperties() {
    override fun name2(): String = "address_map_save_click"

    override fun properties(): Map<String, Any?>? = mapOf(
        "origin" to origin.value,
        "place_id" to placeId.value,
        "postal_code" to postalCode,
        "address_written_by_user" to addressWrittenByUser,
        "zoom" to zoom,
        "flow_id" to flowId,
    )
}

/** The camera's zoom under the getter name the save reads it by. */
fun app.map.GoogleMapCamera.getZoom(): Float = zoom

/** The text over the map, which says when no address was found under the pin. */
val AddressMapBinding.notFoundView: LoadingText get() = topText
