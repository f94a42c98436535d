/*
 * Handles map taps for the closest-shop screen. A tap on the open map hides the shop details panel
 * with a fade. A tap on a marker looks up the shop at that marker's coordinates in the presenter's
 * list and shows it. Both handlers go through the fragment's StepsPresenter and act only while the
 * presenter still has a view.
 */
package onboarding;

import android.view.animation.AnimationUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import animation.ViewAnimator;
import es.bridavia.tienda.databinding.FragmentClosestShopsBinding;
import es.bridavia.tienda.R;
import es.bridavia.tienda.model.onboarding.Shop;
import es.bridavia.tienda.modules.onboarding.OnboardingStepView;
import es.bridavia.tienda.modules.onboarding.StepsPresenter;
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment;

import java.util.Iterator;
import java.util.Objects;

import shoppinglists.ActionDispatcher;

public final class ClosestShopMapListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    public final ClosestShopListFragment fragment;

    public ClosestShopMapListener(ClosestShopListFragment closestShopListFragment) {
        this.fragment = closestShopListFragment;
    }

    @Override
    public void onMapClick(LatLng point) {
        // getClass throws NullPointerException on a null point before any work is done.
        point.getClass();
        OnboardingStepView onboardingStepView = (OnboardingStepView) ((StepsPresenter) this.fragment.getPresenter()).view;
        if (onboardingStepView != null) {
            ClosestShopListFragment closestShopListFragment = (ClosestShopListFragment) onboardingStepView;
            FragmentClosestShopsBinding shopDetailBinding = (FragmentClosestShopsBinding) closestShopListFragment.binding;
            shopDetailBinding.getClass();
            // 0 is View.VISIBLE; the fade-out runs only while the details panel is shown, so a tap
            // with the panel hidden does nothing.
            if (shopDetailBinding.detailsLayout.getVisibility() == 0) {
                new ViewAnimator(Objects.requireNonNull(AnimationUtils.loadAnimation(closestShopListFragment.requireContext(), R.anim.fade_out_medium)), closestShopListFragment, null, new ActionDispatcher(closestShopListFragment, 16)).start(((FragmentClosestShopsBinding) closestShopListFragment.binding).detailsLayout);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.getClass();
        StepsPresenter stepsPresenter = (StepsPresenter) this.fragment.getPresenter();
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        Iterator it = stepsPresenter.steps.iterator();
        Object found;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                Shop shop = (Shop) next;
                // Coordinates are matched with exact double equality, so a shop is found only if
                // its stored latitude and longitude are the very values the marker was placed at;
                // the first match wins.
                if (shop.getLatitude() == latitude && shop.getLongitude() == longitude) {
                    found = next;
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        Shop shop2 = (Shop) found;
        if (shop2 != null) {
            OnboardingStepView onboardingStepView = (OnboardingStepView) stepsPresenter.view;
            if (onboardingStepView != null) {
                ((ClosestShopListFragment) onboardingStepView).animateShopsIn(shop2);
            }
        }
        // Returning true tells Google Maps the click is consumed, so its default marker behavior
        // does not run, even when no shop matched.
        return true;
    }
}
