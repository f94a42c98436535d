/*
 * Callback used in two steps to fill the onboarding postal code from the device location. Mode 0
 * receives the location-settings response and, depending on a permission check, asks the fused
 * location client for the current location, with a mode 1 copy of this class as success listener.
 * Mode 1 reverse-geocodes that location to one address, validates its postal code and writes it
 * into the postal code field. Every step returns Unit and stops quietly when an activity, client,
 * task, address or code is missing.
 */
package onboarding;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;

import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingView;
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.SuccessListenerAdapter;

import androidx.viewbinding.ViewBinding;
import app.common.util.DeviceCompat;
import kotlin.text.StringsKt;
import app.ui.binding.OnboardingBinding;
import kotlin.collections.CollectionsKt;

public final class OnboardingLocationCallback implements Function1 {
    public final int mode;
    public final OnboardingFragment fragment;

    public OnboardingLocationCallback(OnboardingFragment onboardingFragment, int i) {
        this.mode = i;
        this.fragment = onboardingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        List<Address> fromLocation;
        OnboardingFragment onboardingFragment = this.fragment;
        switch (i) {
            case 0:
                LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
                FragmentActivity activity = onboardingFragment.getActivity();
                // The permission result is null without an activity; the location request is made
                // only when i.u of that value is false.
                if (!org.slf4j.helpers.i.u(activity != null ? Boolean.valueOf(DeviceCompat.hasFineLocationPermission(activity)) : null)) {
                    // The location client comes from the fragment's lazy holder and may be null,
                    // in which case nothing is requested.
                    FusedLocationProviderClient fusedLocationProviderClient = (FusedLocationProviderClient) onboardingFragment.lazyHelper.getValue();
                    if (fusedLocationProviderClient != null) {
                        Task<Location> currentLocation = fusedLocationProviderClient.getCurrentLocation(100, null);
                        if (currentLocation != null) {
                            currentLocation.addOnSuccessListener(new SuccessListenerAdapter(new OnboardingLocationCallback(onboardingFragment, 1), 4));
                        }
                    }
                }
                return unit;
            default:
                // A null location ends the callback with nothing changed.
                Location location = (Location) obj;
                if (location != null) {
                    FragmentActivity activity2 = onboardingFragment.getActivity();
                    if (activity2 != null) {
                        try {
                            // Asks for at most one address; an IOException is printed and then
                            // handled like no result.
                            fromLocation = new Geocoder(activity2).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                            fromLocation = null;
                        }
                        if (fromLocation != null) {
                            Address address = (Address) CollectionsKt.firstOrNull(fromLocation);
                            if (address != null) {
                                String postalCode = address.getPostalCode();
                                if (postalCode != null) {
                                    OnboardingPresenter onboardingPresenter = (OnboardingPresenter) onboardingFragment.getPresenter();
                                    // Accepts only whole five-digit strings from 01000 to 52999:
                                    // 46004 matches through the second branch, 00123 fails because
                                    // a leading 0 needs a non-zero second digit, and 53000 fails
                                    // every branch.
                                    boolean matches = (!StringsKt.isBlank(postalCode)) && Pattern.compile("0[1-9][0-9]{3}|[1-4][0-9]{4}|5[0-2][0-9]{3}").matcher(postalCode).matches();
                                    if (matches) {
                                        // A code that fails validation is dropped without
                                        // feedback; a valid one reaches the field only while the
                                        // presenter has a view.
                                        OnboardingView onboardingView = (OnboardingView) onboardingPresenter.view;
                                        if (onboardingView != null) {
                                            ViewBinding binding = ((OnboardingFragment) onboardingView).binding;
                                            // getClass throws NullPointerException if the binding
                                            // is already null.
                                            binding.getClass();
                                            TextInputEditText textInputEditText = ((OnboardingBinding) binding).postalCodeInput;
                                            textInputEditText.setText(postalCode);
                                            android.support.v4.media.session.a_2.F(textInputEditText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
