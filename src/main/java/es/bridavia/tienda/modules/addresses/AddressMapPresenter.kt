/*
 * Drives an address-picking map screen: it resets the fragment's map controls, switches the pin
 * image between raised and pinned, looks up the address at map coordinates through the repository
 * and saves it. Each lookup and save is a flow launched in the presenter's scope that shows the
 * loading dialog on start, hides it on completion and sends errors through catchErrors. The busy
 * flag and pendingAddress are shared by onCameraIdle, fetchAddressMini and onMapStartedMoving.
 * Once fetchAddressMini has loaded an address, busy makes onCameraIdle return at once until
 * onMapStartedMoving clears both.
 */
package es.bridavia.tienda.modules.addresses

import actions.PresenterAction
import app.analytics2.CustomFlowType
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.view.AddressMapSaveClickEvent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import es.bridavia.tienda.modules.address.fragment.MapReadyCallback
import es.bridavia.tienda.modules.address.fragment.TaskResultHandler
import es.bridavia.tienda.repository.geocoding.MapBounds
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import es.bridavia.tienda.repository.maps.AddressMapRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.map.GoogleMapCamera
import app.model.serializers.AddressMini

class AddressMapPresenter(
    val suggestedAddress: SuggestedAddress?,
    private val mapBounds: MapBounds?,
    val dispatchers: CustomFlowType?,
    @JvmField val countryCode: String?,
    private val mapsRepository: AddressMapRepository,
    dependencies: PresenterDependencies
) : BasePresenter<AddressPickerView?>(dependencies) {

    /**
     * Starts raised; onMarkerPinned and onMarkerRisen set it together with the matching pin image.
     */
    var markerStatus: MarkerStatus = MarkerStatus.RISEN
    /**
     * Address found for the current map position; when set, onCameraIdle saves it directly instead
     * of looking it up again.
     */
    var pendingAddress: AddressMini? = null
    /**
     * Set after fetchAddressMini has shown an address; while true, onCameraIdle does nothing.
     */
    @JvmField var busy = false

    /**
     * Selects between the default and satellite pin images in onMarkerPinned and onMarkerRisen.
     */
    @JvmField
    var mapType: MapType = MapType.DEFAULT

    enum class MarkerStatus {
        RISEN, PINNED
    }

    enum class MapType {
        DEFAULT, SATELLITE
    }

    /**
     * Shows the loading dialog and puts the screen in its starting state: placeholder address
     * text, unselected pin, save disabled and the labels and icons for the locate-me and map-type
     * buttons. Only then does it request the map asynchronously through MapReadyCallback with the
     * map bounds.
     */
    override fun onViewReady() {
        (view as AddressMapFragment?)?.showLoadingDialog()
        (view as AddressMapFragment?)?.let { fragment ->
            fragment.binding.addressText.text =
                ContextCompat.getString(fragment.requireContext(), R.string.default_text_map_address)
            fragment.binding.markerImage.setImageResource(R.drawable.ic_marker_default_unselected)
            fragment.binding.saveButton.isEnabled = false
            fragment.binding.locateMeButton.icon.setImageResource(R.drawable.ic_android_location)
            fragment.binding.locateMeButton.label.text =
                ContextCompat.getString(fragment.requireContext(), R.string.map_locate_me_button)
            fragment.binding.mapTypeButton.icon.setImageResource(R.drawable.ic_map_stroke)
            fragment.binding.mapTypeButton.label.text =
                ContextCompat.getString(fragment.requireContext(), R.string.map_satellite_type_button)
        }
        (view as AddressMapFragment?)?.let { fragment ->
            fragment.binding.mapView.getMapAsync(MapReadyCallback(fragment, mapBounds!!, 0))
        }
    }

    /**
     * Checks the device location settings against a default location request, with handlers
     * registered for both success and failure. When the fragment has no activity, only the loading
     * indicator is shown and no check starts.
     */
    fun enableLocation() {
        (view as AddressMapFragment?)?.showLoading()
        (view as AddressMapFragment?)?.let { fragment ->
            val activity = fragment.activity
            if (activity != null) {
                // Checks the device location settings before locating the user
                val request = LocationRequest.Builder(0L).build()
                val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
                val settingsClient = LocationServices.getSettingsClient(activity)
                val task = settingsClient.checkLocationSettings(builder.build())
                val onSettingsSatisfied = com.algolia.client.configuration.internal.c_2(3, activity, fragment)
                task.addOnSuccessListener(TaskResultHandler(onSettingsSatisfied, 1))
                task.addOnFailureListener(TaskResultHandler(fragment, 2))
            }
        }
    }

    // Saves the pending address, or fetches the address at the given coordinates and saves it
    fun onCameraIdle(coordinates: MapCoordinates?, currentZoom: Float, locateMe: Boolean) {
        // After fetchAddressMini has loaded an address, idle events neither look up nor save again
        // until the map moves.
        if (busy) {
            return
        }
        val address = pendingAddress
        // With no pending address, the camera animation is stopped and the coordinates are looked
        // up. A non-null result is then saved, while an existing pending address is saved straight
        // away at the end.
        if (address == null) {
            (view as AddressMapFragment?)?.let {
                (it.mapCamera() as GoogleMapCamera).googleMap.stopAnimation()
            }
            mapsRepository.getAddressMiniForCoordinates(
                coordinates,
                dispatchers,
                countryCode
            ).onCompletion {
                view!!.hideLoadingDialog()
            }.onStart {
                view!!.showLoadingDialog()
            }.onEach { fetched: AddressMini? ->
                pendingAddress = fetched
                if (fetched != null) {
                    saveAddressByOrigin(fetched)
                }
            }.catchErrors(
                AppServices.DEFAULT,
                AddressFetchErrorAction(this, coordinates, currentZoom, locateMe, 1)
            ).launchIn(scope)
            // The save runs inside the asynchronous lookup, so falling through to the save below
            // would pass the old null address.
            return
        }
        saveAddressByOrigin(address)
    }

    fun onMarkerPinned() {
        markerStatus = MarkerStatus.PINNED
        when (mapType) {
            MapType.DEFAULT -> (view as AddressMapFragment?)?.let {
                it.binding.markerImage.setImageResource(R.drawable.ic_marker_default_selected)
            }
            MapType.SATELLITE -> (view as AddressMapFragment?)?.let {
                it.binding.markerImage.setImageResource(R.drawable.ic_marker_satellite_selected)
            }
        }
    }

    fun onMarkerRisen() {
        markerStatus = MarkerStatus.RISEN
        when (mapType) {
            MapType.DEFAULT -> (view as AddressMapFragment?)?.let {
                it.binding.markerImage.setImageResource(R.drawable.ic_marker_default_unselected)
            }
            MapType.SATELLITE -> (view as AddressMapFragment?)?.let {
                it.binding.markerImage.setImageResource(R.drawable.ic_marker_satellite_unselected)
            }
        }
    }

    /**
     * Looks up the position and shows the result. If locateMe is true and the postal code is
     * blank, the locate-me failure is shown and state is untouched. A null address or null postal
     * code skips that test (null == true is false) and goes to loadAddressMini, after which busy
     * and pendingAddress are set.
     */
    fun fetchAddressMini(position: MapCoordinates, currentZoom: Float, locateMe: Boolean) {
        // Reset first, so busy stays false if the lookup fails or the locate-me result is
        // rejected.
        busy = false
        mapsRepository.getAddressMiniForCoordinates(
            position,
            dispatchers,
            countryCode
        ).onCompletion {
            view!!.hideLoadingDialog()
        }.onStart {
            view!!.showLoadingDialog()
        }.onEach { address: AddressMini? ->
            if (locateMe && address?.postalCode?.isBlank() == true) {
                view!!.showLocateMeFail()
            } else {
                view!!.loadAddressMini(address)
                busy = true
                pendingAddress = address
            }
        }.catchErrors(
            AppServices.DEFAULT,
            AddressFetchErrorAction(this, position, currentZoom, locateMe, 0)
        ).launchIn(scope)
    }

    fun saveAddressByOrigin(address: AddressMini) {
        // Null and blank both count as missing: for a null postalCode, isBlank() yields null and
        // null != false is true. With postal code 12345 and a null town the origin is FORM; with
        // both filled it is MAP.
        val blankPostalCode = address.postalCode?.isBlank() != false
        val blankTown = address.town?.isBlank() != false
        if (blankPostalCode || blankTown) {
            saveAddress(address, AddressMapSaveClickEvent.Origin.FORM)
        } else {
            saveAddress(address, AddressMapSaveClickEvent.Origin.MAP)
        }
    }

    fun saveAddress(address: AddressMini?, origin: AddressMapSaveClickEvent.Origin) {
        // Read before the save starts and passed to analytics; null when there is no view.
        val currentZoom = (view as AddressMapFragment?)?.let {
            (it.mapCamera() as GoogleMapCamera).getZoom()
        }
        mapsRepository.saveAddress(
            countryCode,
            suggestedAddress,
            address
        ).onStart {
            view!!.showLoadingDialog()
        }.onCompletion {
            view!!.hideLoadingDialog()
        }.onEach {
            // Tracked for each value the save flow emits, with the suggested address's postal code
            // and user-written text.
            view!!.analytics.trackAddressMapSaveClickEvent(
                origin,
                AddressMapSaveClickEvent.PlaceId.EMPTY,
                suggestedAddress!!.postalCode,
                suggestedAddress.addressWrittenByUser,
                currentZoom
            )
        }.catchErrors(AppServices.DEFAULT, PresenterAction(this, 7)).launchIn(scope)
    }

    init {
        // The map's requests map their errors with the presenters' mapper.
        AppServices.current = dependencies.errorHandler
    }

    /** The location permission is there: the location settings are checked and the device located. */
    fun onLocationPermissionGranted() = enableLocation()

    /** The camera reached the device's location: the user may move the map again. */
    fun onAnimationEnd() {
        (view as AddressMapFragment?)?.let {
            (it.mapCamera() as GoogleMapCamera).googleMap.uiSettings.setAllGesturesEnabled(true)
        }
    }

    /** The map started moving: the pin rises and the address under it is no longer chosen. */
    fun onMapStartedMoving() {
        // Clearing both lets the next camera idle look up the new position instead of reusing the
        // old one.
        pendingAddress = null
        busy = false
        onMarkerRisen()
    }
}
