/*
 * Shows nearby shops on a map with a bottom sheet, and redraws the views from each UI state the
 * view model emits. The view model is started only after the map arrives asynchronously. Every
 * lifecycle callback is forwarded to the MapView. The states move the screen from loading, to a
 * fetched list with a change-address button, to a selected shop with its details, prices and
 * accept button. Accept saves the shop, posts a map event and goes to the main screen.
 */
package es.bridavia.tienda.features.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setUpBackButton
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NearbyShopsFragment : BindingFragment<FragmentClosestShopsBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClosestShopsBinding = FragmentClosestShopsBinding::inflate

    private val viewModel: NearbyShopsViewModel by viewModels()
    private var map: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The MapView needs the fragment's lifecycle calls forwarded to it by hand. This
            // onCreate pairs with the onDestroy in onDestroyView.
            mapView.onCreate(savedInstanceState)
            setUpBackButton(header.circularButtonBack, null)
            buttonChangeAddress.gone()
            // The view model is started only inside this callback, after the field map has been
            // set. The map is cleared first, so it starts with no markers.
            mapView.getMapAsync { googleMap ->
                googleMap.clear()
                map = googleMap
                viewModel.initViewModel()
            }

            lifecycleScope.launch {
                // whenStarted suspends collection while the fragment is below STARTED and resumes
                // it on the next start.
                whenStarted {
                    viewModel.uiState.collect {
                        when (it) {
                            is Loading -> it.handleLoadingState()
                            is ShopListFetched -> it.handleFetchState()
                            is SelectedShopChanged -> it.handleShopChanged()
                            is ShopListError -> binding.sheetClosestShops.restartError.show()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * Pause and stop reach the MapView before super, the reverse order of start and resume.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Dropping map means the GoogleMap of the destroyed view is not kept past it.
        binding.mapView.onDestroy()
        map = null
        super.onDestroyView()
    }

    private fun Loading.handleLoadingState() {
        binding.sheetClosestShops.progressBar.show()
    }

    /**
     * Hides the progress and error views and draws the shops in onboarding mode. It also hides
     * accept and retry and shows change-address.
     */
    private fun ShopListFetched.handleFetchState() {
        binding.apply {
            sheetClosestShops.progressBar.hide()
            sheetClosestShops.restartError.gone()
            Common.populateAndHandleShopsListView(
                requireContext(),
                shops,
                map,
                binding,
                Constants.ONBOARDING
            )
            headerForm.buttonAccept.gone()
            buttonRetry.gone()
            buttonChangeAddress.show()
            buttonChangeAddress.setOnClickListener { onButtonChangeAddressClick() }
        }
    }

    /**
     * Clears the view model's fetched shops, then opens the address screen with ONBOARDING as the
     * navigation origin.
     */
    private fun onButtonChangeAddressClick() {
        viewModel.cleanFetchedShops()
        findNavController().navigate(
            R.id.action_closestShopsFragment_to_addressFragment,
            bundleOf(Pair(Constants.NAV_ORIGIN, Constants.ONBOARDING))
        )
    }

    /**
     * Updates the bottom sheet and the map for the newly chosen shop. Retry and accept handlers
     * are set up again on every selection.
     */
    private fun SelectedShopChanged.handleShopChanged() {
        binding.apply {
            buttonChangeAddress.gone()
            buttonRetry.show()
            buttonRetry.setOnClickListener {
                // Retry only hides the public prices panel and shows change-address again. The
                // selection and the enabled accept button stay as they are.
                publicPrices.root.gone()
                buttonChangeAddress.show()
            }
            headerForm.buttonAccept.enable()
            // Only the shop with a matching id is set to selected. The loop never sets any flag
            // back to false.
            shops.forEach {
                if (it.id == shop.id) {
                    it.selected = true
                }
            }
            Common.populateAndHandleShopsListView(requireContext(), shops, map, binding, null)
            Common.loadShopLocation(
                shop.latitude, shop.longitude, map,
                Point(shop.id, shop.name, shop.address)
            )
            UIHelper.showInfoShop(
                shop.id, shop.name, shop.address, shop.hasParking,
                shop.phone, shop.longitude, shop.latitude,
                binding, requireActivity()
            )
            // A shop in maintenance shows the maintenance notice instead of its public prices.
            if (isInMaintenance) {
                Common.showShopInMaintenance(binding)
            } else {
                UIHelper.populateAndShowPublicPriceShops(requireContext(), binding, shop)
            }
            // Saves the selected shop's fields and posts a LoadMapEvent. When the context is a
            // MainActivity it also navigates to the main fragment; with any other host only the
            // save and the post happen.
            headerForm.buttonAccept.setOnClickListener {
                Common.saveShopSelected(
                    shop.id, shop.name, shop.address, shop.latitude, shop.longitude,
                    shop.postalCode, shop.hasParking, requireContext()
                )
                EventBus.getDefault().post(es.bridavia.tienda.events.LoadMapEvent())
                (context as? es.bridavia.tienda.activities.MainActivity)?.navigateTo(
                    R.id.mainFragment,
                    null
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
