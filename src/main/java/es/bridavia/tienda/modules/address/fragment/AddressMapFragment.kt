/*
 * Hosts the address-picking map screen and acts as the presenter's view. onAttachReady reads the
 * address, bounds, flow and flow_id arguments and builds an AddressMapPresenter from the injected
 * component, so it must run before anything touches presenter. Every lifecycle callback is
 * forwarded to the MapView before calling super. When fine location is already granted, the
 * presenter continues at once; otherwise the loading text is stopped and Dexter asks for the
 * permission. Camera and GPS events are routed back to the presenter through the small action
 * classes.
 */
package es.bridavia.tienda.modules.address.fragment

import app.analytics2.CustomFlowType
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.g1_2
import com.bumptech.glide.h_2
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import app.ui.binding.MapHeaderBinding
import di.AddressComponent
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.AddressMapPresenter
import es.bridavia.tienda.modules.addresses.AddressPickerView
import es.bridavia.tienda.repository.geocoding.MapBounds
import es.bridavia.tienda.repository.maps.AddressMapRepository
import io.sentry.util.k_2
import javax.inject.Inject
import location.hasFineLocationPermission
import app.map.MapHolder
import permission.GpsPermissionListener

class AddressMapFragment :
    AddressMapHiltFragment<AddressMapPresenter, AddressPickerView, databinding.AddressMapBinding>(),
    AddressPickerView, es.bridavia.tienda.modules.addresses.AddressMapView {

    /**
     * Read in onAttachReady, so injection has to happen before that callback.
     */
    @Inject
    lateinit var factory: AddressComponent

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> databinding.AddressMapBinding = databinding.AddressMapBinding::inflate

    companion object {
        const val INITIAL_VALUE = 0
    }

    @Suppress("DEPRECATION")
    override fun onAttachReady() {
        val bundle = requireArguments()
        // From API 33 the typed getSerializable is used and a missing key fails in requireNotNull
        // with IllegalArgumentException. Older versions use the deprecated untyped call, where a
        // missing key makes the non-null cast throw NullPointerException.
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(bundle.getSerializable("address", SuggestedAddress::class.java))
        } else {
            bundle.getSerializable("address") as SuggestedAddress
        }
        val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(bundle.getSerializable("bounds", MapBounds::class.java))
        } else {
            bundle.getSerializable("bounds") as MapBounds
        }
        // Unlike flow_id, a missing flow string is not rejected here and reaches CustomFlowType as
        // null.
        val flow = CustomFlowType(bundle.getString("flow"))
        val flowId = requireNotNull(bundle.getString("flow_id"))
        // Both providers return values that are cast to the concrete types the presenter
        // constructor needs.
        val component = factory.delegate.singletonComponent
        presenter = AddressMapPresenter(
            address,
            bounds,
            flow,
            flowId,
            component.addressMapRepositoryProvider.get() as AddressMapRepository,
            component.presenterDependenciesProvider.get() as PresenterDependencies
        )
    }

    override fun setupViews() {
        // Only the root of the toolbar binding is used, cast to Toolbar for the back navigation
        // setup.
        setupToolbarBack(binding.toolbar.root as Toolbar, R.string.map_toolbar_title)

        // Listens for the result of the inaccurate address dialog
        h_2.O(this, "InaccurateAddressDialog", DialogResultListener(this, 1), null, 4)
    }

    override fun onDestroyView() {
        // A MapView has to receive each host lifecycle event itself, which is why every override
        // here calls it before delegating to super.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map's own state is stored in the same outState bundle that later reaches onCreate.
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        binding.mapView.onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MapView needs onCreate with the saved state before its other lifecycle calls.
        binding.mapView.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Registered in a property initializer, so the launcher exists at construction time, before
     * the fragment is created, as registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        g1_2(7),
        ActivityResultDispatcher(this, 2)::onActivityResult
    )

    fun requestLocationPermission() {
        // When the fragment is detached, the request is silently dropped.
        val activity = activity ?: return
        val granted = activity.hasFineLocationPermission()
        when {
            granted -> presenter.onLocationPermissionGranted()
            !granted -> {
                // Stop the loading animation before asking for the permission
                val view = presenter.view
                if (view != null) {
                    val loadingText = (view as AddressMapFragment).binding.topText
                    loadingText.isLoading = false
                    loadingText.spinnerDrawable?.stop()
                    loadingText.requestLayout()
                }
                val permissionView = presenter.view
                if (permissionView != null) {
                    val fragment = permissionView as AddressMapFragment
                    // A grant through Dexter calls the same presenter callback as the
                    // already-granted branch, so both paths converge.
                    val gpsPermissionListener = GpsPermissionListener(fragment.presenter::onLocationPermissionGranted)
                    // A denial shows a snackbar on the fragment root, with a button that opens the
                    // app settings.
                    val snackbarListener = SnackbarOnDeniedPermissionListener.Builder.with(
                        fragment.binding.root, R.string.gps_permission_denied_feedback
                    ).withOpenSettingsButton(R.string.permission_rationale_settings_button_text).build()
                    // check() starts the actual permission request with both listeners combined.
                    Dexter.withContext(fragment.context)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(CompositePermissionListener(gpsPermissionListener, snackbarListener))
                        .check()
                }
            }
            else -> k_2.b()
        }
    }

    /**
     * Must be assigned before mapCamera or AnimateCameraAction reads it; otherwise it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: MapHolder

    /**
     * This is the reverse of the stop sequence in requestLocationPermission: the text is made
     * visible, the loading flag is set, the spinner starts and a relayout is requested.
     */
    override fun showLoading() {
        binding.topText.isVisible = true
        val loadingText = binding.topText
        loadingText.isLoading = true
        loadingText.spinnerDrawable?.start()
        loadingText.requestLayout()
    }

    /** The map's camera (MapReadyCallback hands the GoogleMap to it). */
    fun mapCamera(): MapHolder = map

    /** The location settings were turned on from the resolution dialog: the device is located. */
    fun onGpsEnabled() = presenter.enableLocation()

    /** The camera stopped: the address under the pin is looked up (AddressMapAction kind 1). */
    fun onMapFinishedMoving() {
        AddressMapAction(this, 1).invoke()
    }
}
