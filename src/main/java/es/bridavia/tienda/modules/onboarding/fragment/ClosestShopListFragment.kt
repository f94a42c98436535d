/*
 * Shows the legacy closest-shops screen. It has a map of shops and a details panel that fades in
 * for one shop. onAttachReady reads the shop list from the "shop_list" argument and builds the
 * StepsPresenter. onCreateView starts the MapView's lifecycle. setupViews then asks for the map
 * asynchronously, and NearbyShopsMapReadyCallback takes over once the map is ready.
 */
package es.bridavia.tienda.modules.onboarding.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import animation.ViewAnimator
import com.google.android.gms.maps.GoogleMap
import app.di.ComponentRefC0
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsMapReadyCallback
import es.bridavia.tienda.model.onboarding.Shop
import es.bridavia.tienda.modules.onboarding.StepsPresenter
import es.bridavia.tienda.modules.onboarding.OnboardingStepView
import onboarding.ClosestShopHiltFragment
import java.util.ArrayList
import javax.inject.Inject

class ClosestShopListFragment :
    ClosestShopHiltFragment<StepsPresenter, OnboardingStepView, FragmentClosestShopsBinding>(),
    OnboardingStepView {
    @Inject
    lateinit var factory: ComponentRefC0

    /**
     * Reading this before the map callback assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentClosestShopsBinding> =
        FragmentClosestShopsBinding::inflate

    override fun onAttachReady() {
        // API 33 added the typed getSerializable overload; older devices use the untyped call.
        // Both results go through the same unchecked cast to ArrayList<Shop>.
        val shops: ArrayList<Shop> = if (Build.VERSION.SDK_INT < 33) {
            requireArguments().getSerializable("shop_list") as ArrayList<Shop>
        } else {
            requireArguments().getSerializable("shop_list",
                ArrayList::class.java) as ArrayList<Shop>
        }
        // The injected factory must be set before this runs, since the presenter's dependencies
        // come from its singleton component.
        presenter = StepsPresenter(
            shops,
            factory.parent.singletonComponent.presenterDependenciesProvider.get() as PresenterDependencies
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the binding through bindingInflater. The !! throws if it returns
        // no view.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
        // The saved state goes to the MapView here, before getMapAsync is called in setupViews.
        binding.mapView.onCreate(savedInstanceState)
        return view
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbar.toolbar, null)
        // INVISIBLE rather than GONE keeps the panel's space in the layout until animateShopsIn
        // fades it in.
        binding.detailsLayout.visibility = View.INVISIBLE
        // googleMap is set when the map is ready; the callback then pins the shops.
        binding.mapView.getMapAsync(NearbyShopsMapReadyCallback(this, 1))
    }

    /**
     * The panel text is filled in onAnimationStart, so the fade shows the new shop's name and
     * address, not the previous one.
     */
    fun animateShopsIn(shop: Shop) {
        ViewAnimator(
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_medium),
            this,
            onAnimationStart = { setShopDetailInfo(shop) }
        ).start(binding.detailsLayout)
    }

    /**
     * Fills the details panel with the shop's name and address.
     */
    fun setShopDetailInfo(shop: Shop) {
        binding.tvShopName.text = shop.name
        binding.tvShopAddress.text = shop.address
    }
}
