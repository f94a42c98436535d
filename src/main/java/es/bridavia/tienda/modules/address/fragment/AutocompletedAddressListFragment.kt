/*
 * Runs the address search screen. Typed text is fetched by the presenter after a 500 ms delay on a
 * one-shot timer, and the suggestions fill the lazily built adapter. A suggestion tap goes through
 * AutocompletedAddressListItemClick; the last row's action opens the address form, whose street
 * text returns through addressResultLauncher into the search field. The locate-me row checks
 * location permission and may ask through Dexter. The location and settings launchers re-run that
 * check, and locationMapLauncher forwards the map screen's result as the activity's result.
 * onAttachReady must create the presenter before the views and listeners use it.
 */
package es.bridavia.tienda.modules.address.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.g1_2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import autocomplete.AutocompletedAddressAdapter
import com.bumptech.glide.h_2
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import app.ui.binding.ClearableFieldBinding
import app.di.AddressListComponent
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.input.SearchListener
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListView
import io.sentry.util.k_2
import app.common.util.DeviceCompat
import permission.OnGrantedPermissionListener
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.fixedRateTimer

/**
 * This fragment shows the search input and the list of possible addresses for a given address
 * search term.
 *
 *
 * It also has a "Locate me" button to let the user use their location to select an
 * address.
 */
class AutocompletedAddressListFragment : HiltAddressListFragmentBase<AutocompletedAddressListPresenter, AutocompletedAddressListView, ClearableFieldBinding>(),
    AutocompletedAddressListView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ClearableFieldBinding? = AutocompletedAddressListBindingInflater

    /**
     * The first argument is bound to this fragment with arity 2, matching onAddressClicked's
     * SessionInfo and position.
     */
    val adapter = lazy {
        AutocompletedAddressAdapter(
            AutocompletedAddressListItemClick(
                2, this, AutocompletedAddressListFragment::class.java, "onAddressClicked",
                "onAddressClicked(Lsuggestions/SessionInfo;I)V", 0
            ),
            // The last row opens the form to enter the address by hand.
            AutocompletedAddressListAction(this, 3)
        )
    }
    /**
     * Holds the most recent autocomplete timer so onStartedTyping can cancel a fetch that hasn't
     * fired yet. New text replaces it without cancelling the previous one.
     */
    @JvmField var timer: Timer? = null
    val searchListener: SearchListener = object : ui.TaggedWrapper(this), SearchListener {
        override fun onStartedTyping() {
            timer?.cancel()
        }

        // Blank text, including spaces only, skips the fetch and tells the presenter the search is
        // empty.
        override fun onSearchTextChanged(text: String) {
            if (text.isBlank()) {
                (presenter as AutocompletedAddressListPresenter).onSearchTextWasEmpty()
            } else {
                startLoading()
                // Fires first after 500 ms on a non-daemon thread named "autocomplete". For
                // example, typing "calle" schedules its fetch 500 ms later unless onStartedTyping
                // cancels it first.
                timer = fixedRateTimer("autocomplete", false, 500, 200) {
                    // The timer runs off the main thread, so the fetch is posted to the activity's
                    // UI thread. If the fragment has no activity by then, the fetch is dropped.
                    this@AutocompletedAddressListFragment.activity?.runOnUiThread {
                        (presenter as AutocompletedAddressListPresenter).fetchAutocompletedAddresses(text)
                    }
                    // Cancelling inside the first run makes this fixed-rate timer fire once, so
                    // its 200 ms period never repeats.
                    this.cancel()
                }
            }
        }
    }

    /**
     * Must be set before onAttachReady runs, since that reads its data source component.
     */
    lateinit var factory: AddressListComponent

    /** The suggestions' adapter, under the name the presenter reads it by. */
    @JvmField val addressAdapter = adapter

    /** The address form's launcher, under the name the suggestion's step opens the form with. */
    val addressFormLauncher get() = addressResultLauncher

    /** A search is on its way: the loading view shows until its suggestions arrive. */
    fun startLoading() = showLoadingView()

    /**
     * Each attach builds a new presenter with a fresh random UUID string as its first argument,
     * plus the repository and dependencies from the data source component.
     */
    override fun onAttachReady() {
        val dataSourceComponent = factory.app.dataSourceComponent
        presenter = AutocompletedAddressListPresenter(
            UUID.randomUUID().toString(), dataSourceComponent.autocompletedAddressRepositoryProvider.get(),
            dataSourceComponent.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter.value
        val decoration = DividerItemDecoration(binding.recyclerView.context, linearLayoutManager.orientation)
        h_2.v(requireContext(), R.drawable.inset_autocomplete_address_divider)?.let { decoration.setDrawable(it) }
        binding.recyclerView.addItemDecoration(decoration)
        binding.searchView.setSearchListener(searchListener)
        val closeDescription = getString(R.string.accessibility_all_close)
        // The search view's navigation button closes the whole host activity. It is marked
        // important for accessibility and labelled as a close action.
        val onNavigationIconClick = { activity?.finish() }
        val navigationButton: View = binding.searchView.binding.navigationButton
        navigationButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        navigationButton.contentDescription = closeDescription
        navigationButton.setOnClickListener { onNavigationIconClick() }
        binding.searchView.setOnSecondaryButtonClickListener { binding.searchView.setText("") }
        // Tapping the locate-me row starts the permission flow below.
        binding.locateMe.container.setOnClickListener { checkLocationPermission() }
    }

    /**
     * Runs the location step. If fine-location permission is already granted, it goes straight to
     * the presenter. Otherwise it hides the keyboard and asks through Dexter. Both the location
     * and settings launchers call it again when they return.
     */
    fun checkLocationPermission() {
        activity?.let { activity ->
            val hasPermission = DeviceCompat.hasFineLocationPermission(activity)
            if (hasPermission) {
                (presenter as AutocompletedAddressListPresenter).onLocationPermissionGranted()
                return
            }
            if (hasPermission) {
                k_2.b()
                return
            }
            // The fragment is reached through the presenter's view; if the presenter has no view,
            // nothing is asked.
            val listPresenter = presenter as AutocompletedAddressListPresenter
            (listPresenter.view as AutocompletedAddressListFragment?)?.hideKeyboard()
            (listPresenter.view as AutocompletedAddressListFragment?)?.let { fragment ->
                // Asks for the location permission, offering the settings screen when it is denied
                val gpsPermissionListener = OnGrantedPermissionListener(
                    (fragment.presenter as AutocompletedAddressListPresenter)::onLocationPermissionGranted
                )
                // A denial shows a snackbar on the root layout, with a button that opens the app's
                // settings.
                val deniedListener = SnackbarOnDeniedPermissionListener.Builder.with(
                    fragment.binding.rootLayout,
                    R.string.gps_permission_denied_feedback
                ).withOpenSettingsButton(R.string.permission_rationale_settings_button_text).build()
                // Both listeners receive each permission outcome: the first acts on a grant, the
                // second on a denial.
                val compositeListener = CompositePermissionListener(gpsPermissionListener, deniedListener)
                Dexter.withContext(fragment.context).withPermission("android.permission.ACCESS_FINE_LOCATION")
                    .withListener(compositeListener).check()
            }
        }
    }

    /**
     * Copies the string under "extra.ADDRESS_STREET_RESULT" into the search field. A null intent,
     * a missing extra or a presenter without a view leaves the field unchanged.
     */
    fun onStreetResult(data: Intent?) {
        data?.let { intent ->
            val streetNumber = intent.getStringExtra("extra.ADDRESS_STREET_RESULT")
            val presenter = presenter as AutocompletedAddressListPresenter
            if (streetNumber != null) {
                presenter.view?.let {
                    (it as AutocompletedAddressListFragment).binding.searchView.setText(streetNumber)
                }
            }
        }
    }

    val locationResultLauncher =
        registerForActivityResult(g1_2(7)) {
            checkLocationPermission()
        }

    val addressResultLauncher =
        registerForActivityResult(g1_2(6)) {
            val result = it as ActivityResult
            if (result.resultCode == Activity.RESULT_OK) {
                onStreetResult(result.data)
            }
        }

    val settingsResultLauncher =
        registerForActivityResult(g1_2(6)) {
            if ((it as ActivityResult).resultCode == Activity.RESULT_OK) {
                checkLocationPermission()
            }
        }

    /**
     * Opens the location map at the device's location; the address saved from there is this
     * screen's result too.
     */
    @JvmField
    val locationMapLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the fragment has no activity when the result arrives, nothing is forwarded.
                activity?.setResult(Activity.RESULT_OK, result.data)
                activity?.finish()
            }
        }
}
