/*
 * Map screen where the user moves the map under a fixed pin to choose an address, acting as the
 * passive view for AddressPresenter. readArguments builds the presenter from the serialized
 * arguments, and showBounds later loads the map asynchronously, wires MapController and reports
 * onMapReady. From then on, camera, button and back events go to the presenter, which calls back
 * into the show, hide and map methods here. Location access runs in three steps: a settings check,
 * then a GPS-state check, then a permission request, and each step ends in
 * presenter.onLocationPermissionGranted or a dialog. Confirming ends in returnAddressResult, which
 * finishes the host activity with the chosen address.
 */
package es.bridavia.tienda.modules.address.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import dialogs.LocationDialogs
import dialogs.PermissionDialogs
import dialogs.SettingsDialogs
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentAddressMapBinding
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.AddressMapView
import es.bridavia.tienda.modules.addresses.AddressPresenter
import es.bridavia.tienda.repository.geocoding.MapBounds
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import factory.AddressMapFragmentFactory
import flow.FlowParams
import host.AddressHostActivity
import maps.MapController
import permissions.GpsPermissionListener

class AddressMapFragmentNew :
    AddressBaseFragment<AddressPresenter, AddressMapView, FragmentAddressMapBinding>(),
    AddressMapView {

    /**
     * Must be assigned before readArguments runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: AddressMapFragmentFactory

    /**
     * Later calls use map.googleMap, so they need setUp to have run in showBounds first.
     */
    lateinit var map: MapController

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddressMapBinding =
        FragmentAddressMapBinding::inflate

    /**
     * This is registered in a property initializer, so it exists before the fragment is created,
     * which registerForActivityResult requires. When the user accepts the system location-settings
     * prompt, the GPS check runs again. Any other result leaves the screen as it is.
     */
    val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleGpsState()
            }
        }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Arguments "address", "bounds" and "flow_id" are required, and a missing one throws. "flow"
     * may be absent and is passed on as null. API 33 and above use the typed getSerializable, and
     * older levels cast the untyped result.
     */
    override fun readArguments() {
        val args = requireArguments()
        val address: SuggestedAddress = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(args.getSerializable("address", SuggestedAddress::class.java))
        } else {
            args.getSerializable("address") as SuggestedAddress
        }
        val bounds: MapBounds = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(args.getSerializable("bounds", MapBounds::class.java))
        } else {
            args.getSerializable("bounds") as MapBounds
        }
        val flow = FlowParams(args.getString("flow"))
        val flowId = requireNotNull(args.getString("flow_id"))
        presenter = factory.create(
            address,
            bounds,
            flow,
            flowId,
        )
    }

    override fun setupToolbar() {
        setupToolbarBack(binding.toolbarLayout.root, R.string.address_map_title)
        // Listens for the result of the inaccurate address dialog
        com.bumptech.glide.h_2.O(
            this,
            "InaccurateAddressDialog",
            { presenter.onInaccurateAddressConfirmed() },
            null,
            4
        )
    }

    override fun initMapListeners() {
        // Adapts the map's two-argument idle callback, adding whether confirm is currently enabled
        // so the presenter can tell if a position was already accepted.
        fun onCameraIdle(coordinates: MapCoordinates, zoom: Float) {
            presenter.onCameraIdle(coordinates, zoom, binding.confirmButton.isEnabled)
        }
        map.addCameraListeners(presenter::onMapStartedMoving, ::onCameraIdle)
        binding.centerButton.root.setOnClickListener { presenter.onCenterClicked() }
        binding.mapTypeButton.root.setOnClickListener { presenter.onMapTypeClicked() }
        binding.confirmButton.setOnClickListener { presenter.onConfirmClicked() }
        com.bumptech.glide.e_2.e(
            requireActivity().onBackPressedDispatcher,
            viewLifecycleOwner
        ) { presenter.onBackPressed() }
    }

    override fun setAddressText(fullAddress: String) {
        binding.topText.setText(fullAddress)
    }

    override fun showPinIconThree() {
        binding.pinImage.setImageResource(R.drawable.ic_address_three)
    }

    /**
     * setUp must finish before onMapReady, because the presenter's reaction calls methods here
     * that read map.googleMap.
     */
    override fun showBounds(bounds: MapBounds) {
        binding.mapView.getMapAsync { googleMap ->
            map.setUp(googleMap, bounds)
            presenter.onMapReady()
        }
    }

    /**
     * Valid only after showBounds has completed, since googleMap comes from setUp.
     */
    override fun stopCameraAnimation() {
        map.googleMap.stopAnimation()
    }

    override fun animateCamera(coordinates: MapCoordinates) {
        map.animateCamera(coordinates, presenter::onAnimationEnd)
    }

    override fun disableMapGestures() {
        map.googleMap.uiSettings.setAllGesturesEnabled(false)
    }

    override fun enableMapGestures() {
        map.googleMap.uiSettings.setAllGesturesEnabled(true)
    }

    /**
     * Returns quickly if the fragment is detached. On success, the GPS check runs directly. A
     * resolvable failure opens the system dialog through locationSettingsLauncher, whose OK result
     * leads back to handleGpsState. Other failures stop the loading state and show the location
     * dialog.
     */
    override fun checkLocationSettings() {
        val activity = activity ?: return
        // An interval of 0 ms is used only to describe the need for location in the settings
        // check, not to start updates.
        val locationRequest = LocationRequest.Builder(0).build()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            // Skips UI work when the callback arrives after the activity began finishing.
            if (!activity.isFinishing) {
                handleGpsState()
            }
        }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                locationSettingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
            } else if (!activity.isFinishing) {
                hideLoading()
                showLocationDialog()
            }
        }
    }

    /**
     * A true result from a_2.E passes straight to the presenter. A false result stops the loading
     * state and asks for permission.
     */
    override fun handleGpsState() {
        val activity = activity ?: return
        when (io.sentry.config.a_2.E(activity)) {
            true -> presenter.onLocationPermissionGranted()
            false -> {
                // Goes through presenter.view with safe calls, so nothing happens if the presenter
                // has no view attached.
                presenter.view?.hideLoading()
                presenter.view?.showLocationPermissionDialog()
            }
        }
    }

    /**
     * Dexter sends the outcome to both listeners. On grant, the GPS listener calls
     * onLocationPermissionGranted. On denial, the snackbar offers a button that opens app
     * settings.
     */
    override fun showLocationPermissionDialog() {
        val gpsPermissionListener = GpsPermissionListener(presenter::onLocationPermissionGranted, 1)
        val denyPermissionListener =
            SnackbarOnDeniedPermissionListener.Builder.with(binding.root, R.string.gps_permission_denied)
                .withOpenSettingsButton(R.string.right_permission_denied_settings)
                .build()
        val compositePermissionListener =
            CompositePermissionListener(gpsPermissionListener, denyPermissionListener)

        Dexter.withContext(context)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(compositePermissionListener)
            .check()
    }

    override fun showPermissionDialog() {
        PermissionDialogs.show(requireContext(), childFragmentManager)
    }

    override fun showLocationDialog() {
        LocationDialogs.show(requireContext(), childFragmentManager)
    }

    override fun showSettingsDialog() {
        SettingsDialogs.show(requireContext(), childFragmentManager)
    }

    /**
     * Resets the screen to the state before any position is resolved: confirm disabled, and the
     * map-type button offering hybrid, which matches showNormalMap.
     */
    override fun showDefaultTexts() {
        binding.topText.setText(getString(R.string.address_default_text_top))
        binding.pinImage.setImageResource(R.drawable.ic_address_one)
        binding.confirmButton.setEnabled(false)
        binding.centerButton.icon.setImageResource(R.drawable.ic_center_map)
        binding.centerButton.label.setText(getString(R.string.address_map_center))
        binding.mapTypeButton.icon.setImageResource(R.drawable.ic_full_map_type)
        binding.mapTypeButton.label.setText(getString(R.string.address_map_layer_hybrid))

    }

    override fun showPinIconOne() {
        binding.pinImage.setImageResource(R.drawable.ic_address_one)
    }

    override fun showPinIconTwo() {
        binding.pinImage.setImageResource(R.drawable.ic_address_two)
    }

    override fun showDefaultIcon() {
        binding.pinImage.setImageResource(R.drawable.ic_address_default)
    }

    override fun showTopTextLoading() {
        io.sentry.config.a_2.f0(binding.topText)
        binding.topText.startLoading()
    }

    override fun hideTopTextLoading() {
        io.sentry.config.a_2.C(binding.topText)
    }

    override fun hideLoading() {
        binding.topText.stopLoading()
    }

    override fun enableConfirmButton() {
        binding.confirmButton.setEnabled(true)
    }

    /**
     * The button always shows the type it switches to. In hybrid it offers "normal", and
     * showNormalMap reverses this.
     */
    override fun showHybridMap() {
        map.googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        binding.mapTypeButton.label.text =
            ContextCompat.getString(requireContext(), R.string.address_map_layer_normal)
        binding.mapTypeButton.icon.setImageResource(R.drawable.ic_full_map)
    }

    override fun showNormalMap() {
        map.googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        binding.mapTypeButton.label.text =
            ContextCompat.getString(requireContext(), R.string.address_map_layer_hybrid)
        binding.mapTypeButton.icon.setImageResource(R.drawable.ic_full_map_type)
    }

    /**
     * Returns silently if detached. A host that is not an AddressHostActivity makes the cast
     * throw. The address goes back under "extra.ADDRESS" with RESULT_OK.
     */
    override fun returnAddressResult(address: Address) {
        val activity = activity as AddressHostActivity? ?: return
        val intent = Intent().apply { putExtra("extra.ADDRESS", address) }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * MapView needs each fragment lifecycle event forwarded to it, and the overrides down to
     * onViewCreated keep that pairing.
     */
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

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    /**
     * The MapView belongs to the view hierarchy, so it is destroyed with the view, not with the
     * fragment.
     */
    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pairs with onDestroyView, and receives the saved state so the map can restore itself.
        binding.mapView.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reads from MapController, so it also depends on showBounds having run.
     */
    override fun getZoomLevel(): Float {
        return map.currentZoom()
    }
}
