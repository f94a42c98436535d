/*
 * Sets up a Google map once it has loaded, for one of two fragments chosen by the mode given at
 * construction. In nearby-shops mode it stores the map on a NearbyShopsFragment, wires click
 * listeners and marks that fragment's UI state as map-ready. In any other mode it stores the map
 * on a ClosestShopListFragment, pins each shop from the presenter's steps, centres the camera on
 * them and animates the first shop in. Both paths disable gestures and end by resuming the
 * fragment's MapView.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import es.bridavia.tienda.R
import es.bridavia.tienda.model.onboarding.Shop
import es.bridavia.tienda.modules.onboarding.OnboardingStepView
import es.bridavia.tienda.modules.onboarding.StepsPresenter
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import onboarding.ClosestShopMapListener

/**
 * The fragment must be a NearbyShopsFragment when mode is NEARBY_SHOPS_MODE and a
 * ClosestShopListFragment for any other value, or the casts in onMapReady throw
 * ClassCastException.
 */
class NearbyShopsMapReadyCallback(private val fragment: Fragment, private val mode: Int) :
    OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        when (mode) {
            NEARBY_SHOPS_MODE -> {
                (fragment as NearbyShopsFragment).apply {
                    googleMap = map
                    // With all gestures off the map stays fixed, and taps go only to the marker
                    // and map click listeners set below.
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                    googleMap.uiSettings.isMyLocationButtonEnabled = false
                    googleMap.setOnMarkerClickListener(MapClickListener(this))
                    googleMap.setOnMapClickListener(MapClickListener(this))
                    (viewModel.value.stateFlow as MutableStateFlow<NearbyShopsUiState>).update { it.copy(isMapReady = true) }
                    binding.mapView.onResume()
                }
            }

            else -> {
                val fragment = fragment as ClosestShopListFragment
                fragment.googleMap = map
                fragment.googleMap.uiSettings.setAllGesturesEnabled(false)
                fragment.googleMap.uiSettings.isMyLocationButtonEnabled = false
                fragment.googleMap.setOnMarkerClickListener(ClosestShopMapListener(fragment))
                fragment.googleMap.setOnMapClickListener(ClosestShopMapListener(fragment))
                val presenter = fragment.presenter as StepsPresenter
                // Pin every shop on the map and centre the camera on them
                (presenter.view as OnboardingStepView?)?.let { view ->
                    val shopListFragment = view as ClosestShopListFragment
                    // Each shop's position is added to these bounds while its marker is built, so
                    // the camera target below covers every pinned shop.
                    val builder = LatLngBounds.Builder()
                    val markerOptions = (presenter.steps as List<Shop>).map { shop ->
                        var descriptor: BitmapDescriptor? = null
                        val position = LatLng(shop.latitude, shop.longitude)
                        builder.include(position)
                        val options = MarkerOptions()
                        val drawable = ContextCompat.getDrawable(
                            shopListFragment.requireContext(),
                            R.drawable.ic_pin_maps_24
                        )
                        // If the drawable can't be loaded, descriptor stays null and the marker
                        // gets a null icon.
                        if (drawable != null) {
                            drawable.setTint(
                                ContextCompat.getColor(shopListFragment.requireContext(), R.color.cucumber_100)
                            )
                            // The bitmap takes the drawable's intrinsic size, and the bounds below
                            // stretch the drawable over the whole canvas, so the tinted pin is
                            // drawn at its natural size.
                            val bitmap = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                        }
                        options.icon(descriptor).position(position)
                    }
                    val googleMap = shopListFragment.googleMap
                    val markers = markerOptions.mapNotNull { googleMap.addMarker(it) }
                    // For shops at (40.0, -3.0) and (40.2, -3.4), the bounds centre is (40.1,
                    // -3.2), where the camera lands at zoom 14. With no shops the camera isn't
                    // moved, since building empty bounds throws.
                    if (markerOptions.isNotEmpty()) {
                        shopListFragment.googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(builder.build().center, 14.0f)
                        )
                    }
                }
                // The animation starts only for a non-empty step list, using its first shop.
                if (presenter.steps.isNotEmpty()) {
                    (presenter.view as OnboardingStepView?)?.let {
                        (it as ClosestShopListFragment).animateShopsIn(presenter.steps[0] as Shop)
                    }
                }
                fragment.binding.mapView.onResume()
            }
        }
    }

    companion object {
        const val NEARBY_SHOPS_MODE = 0
    }
}
