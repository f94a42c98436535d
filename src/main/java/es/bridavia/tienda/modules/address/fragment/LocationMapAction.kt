/*
 * Holds three no-argument actions for the location map screen, chosen by kind. Kind 0 hides the
 * loading dialog and wires the camera listeners, the confirm and my-position buttons and a
 * back-press callback. Kind 1 marks the address confirmed, resets the marker image, shows loading,
 * locks gestures and actions, animates the camera to the presenter's coordinates and tracks the
 * reset with the zoom. Any other kind sends the camera's current center and zoom to
 * fetchAndConfirmSuggestedAddress.
 */
package es.bridavia.tienda.modules.address.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.g_2
import databinding.LocationMapBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.addresses.LocationMapPresenter
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import app.map.GoogleMapCamera
import app.analytics2.AddressLocateMePinResetEvent

class LocationMapAction(
    val fragment: LocationMapFragment,
    val kind: Int
) : () -> Any? {

    /**
     * Every branch returns Unit; fragment.presenter and fragment.map are cast without a check, so
     * both must already be set.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val presenter = fragment.presenter as LocationMapPresenter
            (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
            (presenter.view as LocationMapFragment?)?.apply {
                // Camera listeners, buttons and back navigation of the map screen
                (map as GoogleMapCamera).setCameraListeners(
                    (this.presenter as LocationMapPresenter)::onMapStartedMoving
                ) { onMapFinishedMoving() }
                ((binding as LocationMapBinding).confirmButton.layout as ConstraintLayout)
                    .setOnClickListener(LocationMapClickListener(this, 0))
                (binding as LocationMapBinding).myPositionButton
                    .setOnClickListener(LocationMapClickListener(this, 1))
                // The back callback is a kind-2 FragmentCallback, passed to g_2.G with the
                // activity's dispatcher and the view lifecycle owner.
                g_2.G(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, FragmentCallback(this, 2))
            }
            Unit
        }
        1 -> {
            val presenter = fragment.presenter as LocationMapPresenter
            // Zoom is read before animateTo is called, so the tracked value is the zoom at the
            // moment of the tap, whatever the animation later does.
            val zoom = (fragment.map as GoogleMapCamera).zoom
            // The flag is set first, before the animation starts, so it is already in place when
            // onAnimationEnd runs.
            presenter.addressConfirmed = true
            (presenter.view as LocationMapFragment?)?.let { view ->
                (view.binding as LocationMapBinding).marker
                    .setImageResource(R.drawable.ic_marker_default_unselected)
            }
            (presenter.view as LocationMapFragment?)?.showLoading()
            (presenter.view as LocationMapFragment?)?.let { view ->
                (view.map as GoogleMapCamera).googleMap.uiSettings.setAllGesturesEnabled(false)
            }
            (presenter.view as LocationMapFragment?)?.disableActions()
            (presenter.view as LocationMapFragment?)?.let { view ->
                val coordinates = presenter.coordinates
                (view.map as GoogleMapCamera).animateTo(
                    coordinates,
                    (view.presenter as LocationMapPresenter)::onAnimationEnd
                )
            }
            presenter.dependencies.apiClient.track(AddressLocateMePinResetEvent(presenter.address, zoom))
            Unit
        }
        else -> {
            val presenter = fragment.presenter as LocationMapPresenter
            val coordinates = MapCoordinates(
                (fragment.map as GoogleMapCamera).latitude,
                (fragment.map as GoogleMapCamera).longitude
            )
            val zoom = (fragment.map as GoogleMapCamera).zoom
            // The my-position button's enabled state is passed on as it is at this moment, along
            // with the camera's center and zoom.
            presenter.fetchAndConfirmSuggestedAddress(
                coordinates,
                zoom,
                (fragment.binding as LocationMapBinding).myPositionButton.isEnabled
            )
            Unit
        }
    }
}
