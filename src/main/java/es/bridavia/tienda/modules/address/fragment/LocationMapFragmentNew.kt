/*
 * Shows a map centred on coordinates passed in the fragment arguments, lets the user move the
 * camera to pick a location, and forwards each interaction to a presenter that drives the screen
 * back through LocationMapView calls. injectPresenter builds the presenter from the arguments. The
 * presenter's showLocation call then waits for the map, assigns the shared map field, attaches
 * listeners and reports readiness. Camera moves, banner taps and the confirm button go back to the
 * presenter, which can open the address form through launcher. Every Android lifecycle call is
 * forwarded to the embedded MapView.
 */
package es.bridavia.tienda.modules.address.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import dialogs.LocationDialogs
import dialogs.SettingsDialogs
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ToolbarExtensions
import es.bridavia.tienda.databinding.FragmentLocationMapBinding
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.LocationMapPresenter
import es.bridavia.tienda.modules.addresses.LocationMapView
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import factories.LocationMapPresenterFactory
import javax.inject.Inject
import maps.GoogleMapController
import maps.MapController

class LocationMapFragmentNew : BaseMapFragment<LocationMapPresenter, LocationMapView, FragmentLocationMapBinding>(), LocationMapView {

    override val bindingInflater = FragmentLocationMapBinding::inflate

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK reports ADDRESS_SELECTED; a cancelled
     * address form leaves this screen as it is.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(13)) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(AddressModuleConstants.ADDRESS_SELECTED, Intent())
            presenter.onAddressSelected()
        }
    }
    /**
     * Assigned only inside showLocation's map-ready callback. Reading this lateinit field earlier
     * throws UninitializedPropertyAccessException. Every method that casts it assumes a
     * GoogleMapController.
     */
    lateinit var map: MapController
    /**
     * injectPresenter reads this field, so injection must have finished before that call.
     */
    @Inject lateinit var factory: LocationMapPresenterFactory

    /**
     * arg.LOCATION and arg.FLOW_ID are required. A missing radius or timestamp reads as 0f and 0L,
     * because that is what Bundle returns for an absent key.
     */
    override fun injectPresenter() {
        val bundle = requireArguments()
        // Below API 33 the deprecated getSerializable is used. An absent or mistyped entry fails
        // the cast and throws.
        val location = if (Build.VERSION.SDK_INT < 33) {
            bundle.getSerializable("arg.LOCATION") as MapCoordinates
        } else {
            // The !! throws if this call yields null.
            com.google.firebase.sessions.c_2.w(bundle)!!
        } as MapCoordinates
        // Throws IllegalArgumentException when no flow id was passed.
        val numberFormFlowId = requireNotNull(bundle.getString("arg.FLOW_ID"))
        val locationRadius = bundle.getFloat("arg.LOCATION_RADIUS")
        val timeStamp = bundle.getLong("arg.LOCATION_TIMESTAMP")
        presenter = factory.create(location, numberFormFlowId, locationRadius, timeStamp)
    }

    override fun setupViews() {
        ToolbarExtensions.setupToolbar(this, binding.toolbarInclude.toolbar, R.string.location_title)
        binding.banner.bannerIcon.setImageResource(R.drawable.ic_map_button)
        binding.banner.bannerText.text = ContextCompat.getString(requireContext(), R.string.default_banner_text)
        // ColorStateList takes the first spec that matches. The first spec, "not enabled", picks
        // the blue colour, and the empty spec matches every other state and picks black. The empty
        // spec must stay last, or it would shadow the disabled case.
        binding.banner.bannerIcon.imageTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.spread_order_tag_blue_color),
                ContextCompat.getColor(requireContext(), R.color.black)
            )
        )
    }

    override fun setDefaultTitle() {
        binding.topText.text = ContextCompat.getString(requireContext(), R.string.map_default_title)
    }

    /**
     * Disabling the layout stops it from performing the banner click. Disabling the icon switches
     * its tint to the disabled colour set in setupViews.
     */
    override fun disableLocationInputs() {
        binding.banner.bannerLayout.isEnabled = false
        binding.banner.bannerIcon.isEnabled = false
        binding.banner.bannerText.isEnabled = false
    }

    override fun disableConfirmButton() {
        binding.confirmButton.isEnabled = false
    }

    /**
     * Paired with stopLoading, which calls stop on the same view.
     */
    override fun startLoading() {
        io.sentry.config.a_2.f0(binding.topText)
        binding.topText.start()
    }

    override fun showLocationDialog() {
        LocationDialogs.show(
            requireContext(),
            childFragmentManager
        )
    }

    /**
     * The presenter's onAnimationEnd is handed over as the callback for the camera animation.
     */
    override fun animateCamera(targetPosition: MapCoordinates) {
        (map as GoogleMapController).animateCamera(targetPosition, presenter::onAnimationEnd)
    }

    override fun showSettingsDialog() {
        SettingsDialogs.show(
            requireContext(),
            childFragmentManager
        )
    }

    /**
     * Order matters here. map must be set before initMapListeners, which casts it. The presenter
     * hears onMapReady only after the listeners exist, and onFinishInitialSetup only after the
     * camera has moved to the location.
     */
    override fun showLocation(location: MapCoordinates) {
        with(binding.mapView) {
            getMapAsync {
                map = GoogleMapController(it)
                map.setInitialSettings()
                map.setPin(location)
                initMapListeners()
                presenter.onMapReady()

                context.onUi {
                    disableProgress()
                }
                moveCamera(location)
                presenter.onFinishInitialSetup()
            }
        }
    }

    override fun showFullAddress(fullAddress: String) {
        binding.topText.text = fullAddress
    }

    override fun showPinDefault() {
        binding.locationPin.setImageResource(R.drawable.map_pointer)
    }

    /**
     * Runs only from showLocation, after map has been assigned.
     */
    override fun initMapListeners() {
        with(map as GoogleMapController) {
            setCameraListeners(
                presenter::onMapStartedMoving,
                { position, zoom ->
                    presenter.onCameraSelected(position, zoom, binding.confirmButton.isEnabled)
                }
            )
        }
        binding.banner.bannerLayout.setOnClickListener {
            presenter.onBannerButtonClick()
        }

        // A disabled confirm button performs no click, so this only fires after
        // enableConfirmButton.
        binding.confirmButton.setOnClickListener { presenter.onConfirmAddressClick() }

        // The lambda finishes the hosting activity and is tied to the view lifecycle owner.
        com.bumptech.glide.e_2.e(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    override fun stopLoading() {
        binding.topText.stop()
    }

    /**
     * Turns off every gesture through the map's UI settings. This needs map to be set, and
     * enableMapGestures reverses it.
     */
    override fun disableMapGestures() {
        with(map as GoogleMapController) {
            googleMap.uiSettings.setAllGesturesEnabled(false)
        }
    }

    override fun enableMapGestures() {
        with(map as GoogleMapController) {
            googleMap.uiSettings.setAllGesturesEnabled(true)
        }
    }

    override fun enableConfirmButton() {
        binding.confirmButton.isEnabled = true
    }

    /**
     * MapView needs each lifecycle call forwarded by its host, or it may show nothing or keep
     * resources. The overrides below all call the MapView before super.
     */
    override fun onDestroyView() {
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

    /**
     * The MapView is created with any saved state before super.onViewCreated runs, so later
     * base-class setup finds it created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Pairs with showPinDefault: this raised drawable is shown while the pin is up, and the
     * default drawable is shown otherwise.
     */
    override fun showPinRaised() {
        binding.locationPin.setImageResource(R.drawable.map_pointer_flying)
    }

    override fun enableLocationInputs() {
        binding.banner.bannerLayout.isEnabled = true
        binding.banner.bannerIcon.isEnabled = true
        binding.banner.bannerText.isEnabled = true
    }

    /**
     * prepareForNavigation runs before the launch. The address form's result comes back through
     * launcher, where only RESULT_OK reaches the presenter.
     */
    override fun openAddressForm(suggestedAddress: SuggestedAddress, flowId: String) {
        prepareForNavigation()

        val intent = kotlin.comparisons.ComparisonsKt.b(
            requireContext(),
            suggestedAddress,
            flowId
        )
        launcher.launch(intent)
    }

    companion object {
        const val NONE = 0
    }
}
