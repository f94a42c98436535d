/*
 * Shows shops as pins on a Google Map, with a panel for the selected shop's name and address.
 * newInstance stores the shops and the selection in the arguments. viewModelFactory must be
 * assigned before viewModel.value is first read, because the viewModels lambda reads it lazily.
 * onViewCreated wires the MapView, requests the map asynchronously and collects uiState. render
 * draws a state only once that state reports the map ready, and by then googleMap must already be
 * assigned.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding
import es.bridavia.tienda.features.onboarding.domain.model.Shop
import kotlinx.coroutines.launch
import app.binding.FragmentViewBindingProperty

class NearbyShopsFragment : NearbyShopsBaseFragment(0) {
    companion object {
        val TAG: String = NearbyShopsFragment::class.java.name

        /** The screen for these shops, with selectedShop chosen; NearbyShopsViewModelFactory reads them back. */
        fun newInstance(shops: List<Shop>, selectedShop: Shop) = NearbyShopsFragment().apply {
            arguments = Bundle().apply {
                // Uses an ArrayList because putSerializable needs a Serializable and a List type
                // does not promise one; the shops are copied into it.
                putSerializable("shops", ArrayList(shops))
                putSerializable("selected_shop", selectedShop)
            }
        }
    }

    lateinit var viewModelFactory: NearbyShopsViewModelFactory
    lateinit var googleMap: GoogleMap

    val binding by FragmentViewBindingProperty(this, FragmentClosestShopsBinding::bind)
    @JvmField val viewModel = viewModels<NearbyShopsViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs its lifecycle forwarded, and onCreate must come before getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        ViewExtensions.setupToolbarBack(this, binding.toolbar.toolbar, null)
        binding.detailsLayout.visibility = View.INVISIBLE

        binding.mapView.getMapAsync(NearbyShopsMapReadyCallback(this, 0))

        lifecycleScope.launch {
            whenCreated {
                viewModel.value.uiState.collect { uiState ->
                    render(uiState)
                }
            }
        }
    }

    /**
     * Draws the state once the map is ready: a pin per shop with the camera on them, and the
     * details of the selected shop, hidden while none is selected.
     */
    private fun render(uiState: Any?) {
        val state = uiState as NearbyShopsUiState
        if (!state.isMapReady) return
        // Removes earlier markers so each render redraws from scratch instead of stacking pins.
        googleMap.clear()
        val bounds = LatLngBounds.Builder()
        state.shops.forEach { shop ->
            val position = LatLng(shop.getLatitude(), shop.getLongitude())
            bounds.include(position)
            googleMap.addMarker(MarkerOptions().position(position))
        }
        // LatLngBounds.Builder.build throws when no point was included, so an empty list leaves
        // the camera where it is. For example, shops at (40.0,-3.0) and (40.2,-3.4) centre it at
        // (40.1,-3.2).
        if (state.shops.isNotEmpty()) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.build().center, 14.0f))
        }
        val shop = state.selectedShop
        if (shop == null) {
            binding.detailsLayout.visibility = View.INVISIBLE
        } else {
            binding.tvShopName.text = shop.getName()
            binding.tvShopAddress.text = shop.getAddress()
            binding.detailsLayout.visibility = View.VISIBLE
        }
    }
}
