/*
 * Handles taps on the onboarding location button. If the activity exists and already holds
 * fine-location permission, it asks the fragment to request location settings. Otherwise Dexter
 * checks that permission with two listeners: on grant, GpsPermissionListener goes on with the
 * presenter, and on denial a snackbar on the screen's container offers a button to open settings.
 * Both paths reach the UI through the presenter's view cast to OnboardingFragment. If that view is
 * null, the tap does nothing.
 */
package es.bridavia.tienda.modules.onboarding.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import es.bridavia.tienda.databinding.FragmentOnboardingBinding;

import app.common.util.DeviceCompat;

import es.bridavia.tienda.R;
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingView;

import permissions.GrantedPermissionListener;

import onboarding.EmptySnackbarCallback;

public final class LocationButtonClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;

    public LocationButtonClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OnboardingPresenter presenter = (OnboardingPresenter) this.fragment.getPresenter();
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, which counts as no permission and sends the tap
        // down the permission path.
        boolean canEnablePosition = activity != null && DeviceCompat.hasFineLocationPermission(activity);
        if (!canEnablePosition) {
            if (canEnablePosition) {
                io.sentry.util.k_2.b();
                return;
            }
            // Uses the presenter's view instead of this.fragment, so a presenter with no attached
            // view ignores the tap.
            OnboardingView onboardingView = (OnboardingView) presenter.view;
            if (onboardingView != null) {
                OnboardingFragment onboardingFragment = (OnboardingFragment) onboardingView;
                // On grant, GpsPermissionListener checks the location settings of the presenter's view.
                GrantedPermissionListener grantedListener = new GrantedPermissionListener(
                        new GpsPermissionListener((OnboardingPresenter) onboardingFragment.getPresenter()));
                SnackbarOnDeniedPermissionListener deniedListener = SnackbarOnDeniedPermissionListener.Builder
                        .with(((FragmentOnboardingBinding) onboardingFragment.binding).container,
                                R.string.gps_permission_denied_feedback)
                        .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                        .withCallback(new EmptySnackbarCallback()).build();
                CompositePermissionListener compositeListener = new CompositePermissionListener(grantedListener,
                        deniedListener);
                // check() starts the runtime permission check, and the composite listener passes
                // the result to both the grant and the denial listeners.
                Dexter.withContext(onboardingFragment.getContext())
                        .withPermission("android.permission.ACCESS_FINE_LOCATION")
                        .withListener(compositeListener).check();
                return;
            }
            return;
        }
        // Permission is already held, so no dialog is shown and the fragment is asked for location
        // settings directly.
        OnboardingView onboardingView2 = (OnboardingView) presenter.view;
        if (onboardingView2 != null) {
            ((OnboardingFragment) onboardingView2).requestLocationSettings();
        }
    }
}
