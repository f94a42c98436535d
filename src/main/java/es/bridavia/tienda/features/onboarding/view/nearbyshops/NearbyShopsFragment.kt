package es.bridavia.tienda.features.onboarding.view.nearbyshops

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.google.android.gms.maps.GoogleMap
import core.ViewModelFactory
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding
import kotlinx.coroutines.launch
import app.binding.FragmentViewBindingProperty

class NearbyShopsFragment : NearbyShopsBaseFragment(0) {
    companion object {
        val TAG: String = NearbyShopsFragment::class.java.name
    }

    /**
     * Must be assigned before viewModel is first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    var googleMap: GoogleMap? = null

    private val binding by FragmentViewBindingProperty(this, FragmentClosestShopsBinding::bind)
    private val viewModel by viewModels<NearbyShopsViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs its lifecycle forwarded, and this call comes before getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        ViewExtensions.setupToolbarBack(this, binding.toolbar.toolbar, null)
        // INVISIBLE keeps the details' space in the layout while hidden.
        binding.detailsLayout.visibility = View.INVISIBLE

        binding.mapView.getMapAsync(NearbyShopsMapReadyCallback(this, 0))

        lifecycleScope.launch {
            // Collection suspends while the lifecycle is below CREATED and is cancelled with
            // lifecycleScope.
            whenCreated {
                viewModel.uiState.collect { uiState ->
                    render(uiState)
                }
            }
        }
    }
}
