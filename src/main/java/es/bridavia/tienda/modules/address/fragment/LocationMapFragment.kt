package es.bridavia.tienda.modules.address.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import app.di.LocationMapComponent
import app.map.MapHolder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentLocationMapBinding
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.activity.LocationAddressFormActivity
import es.bridavia.tienda.modules.addresses.LocationMapPresenter
import es.bridavia.tienda.modules.addresses.LocationMapView
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import es.bridavia.tienda.repository.maps.AddressMapRepository

/**
 * The map of the device's location (the address search's "use my location"): the pin starts where
 * the device is, the user may move the map, and confirming opens the address form with the
 * address under the pin. The address saved there is this screen's result.
 */
class LocationMapFragment :
    HiltLocationMapBase<LocationMapPresenter, LocationMapView, FragmentLocationMapBinding>(),
    LocationMapView {

    /** Set by the Hilt base; the presenter is built from its app graph. */
    @JvmField
    var locationMapComponent: LocationMapComponent? = null

    /** The map's camera, set by the Hilt base (a GoogleMapCamera the map is handed to when ready). */
    @JvmField
    var mapHolder: MapHolder? = null

    val map: MapHolder get() = mapHolder!!

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationMapBinding =
        FragmentLocationMapBinding::inflate

    /** The address form opened from the confirmed pin; a saved address finishes this screen with it. */
    val addressFormLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 4)::onActivityResult,
    )

    @Suppress("DEPRECATION")
    override fun onAttachReady() {
        val arguments = requireArguments()
        val location = arguments.getSerializable("arg.LOCATION") as MapCoordinates
        val flowId = requireNotNull(arguments.getSerializable("arg.FLOW_ID") as String?)
        val radius = (arguments.getSerializable("arg.LOCATION_RADIUS") as Float?) ?: 0f
        val timestamp = (arguments.getSerializable("arg.LOCATION_TIMESTAMP") as Long?) ?: 0L
        val app = requireNotNull(locationMapComponent).provider.appComponent
        presenter = LocationMapPresenter(
            location,
            flowId,
            radius,
            timestamp,
            app.addressMapRepositoryProvider.get() as AddressMapRepository,
            app.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbarInclude.root as Toolbar, R.string.location_title)
        binding.topText.setText(R.string.map_default_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    /** The text over the map spins while the address under the pin is looked up. */
    override fun showLoading() {
        binding.topText.visibility = View.VISIBLE
        binding.topText.isLoading = true
        binding.topText.spinnerDrawable?.start()
        binding.topText.requestLayout()
    }

    override fun hideLoading() {
        binding.topText.isLoading = false
        binding.topText.spinnerDrawable?.stop()
        binding.topText.requestLayout()
    }

    /** The re-centre and confirm buttons stop answering (while the camera moves or a look-up runs). */
    fun disableActions() {
        binding.confirmButton.root.isEnabled = false
        binding.myPositionButton.isEnabled = false
    }

    fun enableActions() {
        binding.confirmButton.root.isEnabled = true
        binding.myPositionButton.isEnabled = true
    }

    /** The camera stopped: the address under the pin is looked up. */
    fun onMapFinishedMoving() {
        val camera = map
        presenter.fetchSuggestedAddress(MapCoordinates(camera.latitude, camera.longitude), camera.zoom, false)
    }

    /** The pin's address is confirmed: the address form opens with it. */
    fun openAddressForm(address: SuggestedAddress, flowId: String) {
        val context = context ?: return
        val intent = Intent(context, LocationAddressFormActivity::class.java)
            .putExtra("extra.ADDRESS", address)
            .putExtra("extra.FLOW_ID", flowId)
        addressFormLauncher.launch(intent)
    }
}
