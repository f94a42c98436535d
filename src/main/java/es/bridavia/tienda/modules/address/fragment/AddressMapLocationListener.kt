/*
 * Bundles three one-argument callbacks for the address map screen, chosen by kind. Kind 0 takes a
 * Location that may be null: with a value it tracks a click, shows loading, raises the marker,
 * locks map gestures and animates the camera there, ending in the presenter's onAnimationEnd; with
 * null it only turns gestures back on. Kind 1 wires the camera listeners, the three buttons and a
 * back-press callback, then tracks a screen event. Any other kind hands a back press to the
 * fragment's handler.
 */
package es.bridavia.tienda.modules.address.fragment

import android.location.Location
import android.os.Bundle
import analytics.events.ScreenEvent
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.g_2
import com.sdk.growthbook.network.a_2
import databinding.AddressMapBinding
import es.bridavia.tienda.modules.addresses.AddressMapPresenter
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import analytics.events2.AddressMapClickEvent
import app.map.GoogleMapCamera

open class AddressMapLocationListener(
    val fragment: AddressMapFragment,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit. The argument's type depends on kind and is cast without a check,
     * so a mismatched argument throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val location = o as Location?
            if (location != null) {
                val presenter = fragment.presenter as AddressMapPresenter
                val coordinates = MapCoordinates(location.latitude, location.longitude)
                presenter.dependencies.apiClient.track(AddressMapClickEvent(coordinates, presenter.countryCode, 1))
                (presenter.view as AddressMapFragment?)?.showLoading()
                // Gestures are switched off before the animation starts, so the map cannot be
                // dragged while the camera moves; they stay off until other code turns them back
                // on.
                presenter.onMarkerRisen()
                (presenter.view as AddressMapFragment?)?.let { view ->
                    (view.map as GoogleMapCamera).googleMap.uiSettings.setAllGesturesEnabled(false)
                }
                (presenter.view as AddressMapFragment?)?.let { view ->
                    (view.map as GoogleMapCamera).animateTo(
                        coordinates,
                        (view.presenter as AddressMapPresenter)::onAnimationEnd
                    )
                }
            } else {
                ((fragment.presenter as AddressMapPresenter).view as AddressMapFragment?)?.let { view ->
                    (view.map as GoogleMapCamera).googleMap.uiSettings.setAllGesturesEnabled(true)
                }
            }
            Unit
        }
        1 -> {
            // The cast only asserts that the argument is a Bundle; its contents are never read.
            o as Bundle
            val presenter = fragment.presenter as AddressMapPresenter
            (presenter.view as AddressMapFragment?)?.apply {
                // Camera listeners, buttons and back navigation of the map screen
                (map as GoogleMapCamera).setCameraListeners(
                    (this.presenter as AddressMapPresenter)::onMapStartedMoving
                ) { onMapFinishedMoving() }
                ((binding as AddressMapBinding).myLocationButton.layout as ConstraintLayout)
                    .setOnClickListener(AddressMapClickListener(this, 0))
                ((binding as AddressMapBinding).mapTypeButton.layout as ConstraintLayout)
                    .setOnClickListener(AddressMapClickListener(this, 1))
                (binding as AddressMapBinding).confirmButton
                    .setOnClickListener(AddressMapClickListener(this, 2))
                // The activity's back dispatcher, the view lifecycle owner and a kind-2 instance
                // of this class go to g_2.G; kind 2 is the branch below that takes an
                // OnBackPressedCallback.
                g_2.G(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, AddressMapLocationListener(this, 2))
            }
            presenter.dependencies.apiClient.track(ScreenEvent(presenter.countryCode, 28))
            Unit
        }
        else -> {
            // The callback is wrapped together with the fragment in a_2 and passed to the
            // fragment's backPressHandler.
            val callback = o as OnBackPressedCallback
            fragment.backPressHandler.handle(a_2(3, fragment, callback))
            Unit
        }
    }
}
