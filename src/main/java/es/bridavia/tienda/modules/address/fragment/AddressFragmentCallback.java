/*
 * One-argument Kotlin function shared by three address screens, with actionId choosing both the
 * screen and what the argument is. 0 treats the fragment as AddressConfirmationFragment and the
 * argument as a Bundle, then asks the presenter's view to refresh. 1 treats it as
 * AutocompletedAddressListFragment and the argument as a possibly null Location, opening
 * LocationMapActivity for a known location and always hiding the loading dialog. Any other value
 * treats it as LocationMapFragment and the argument as an OnBackPressedCallback. Every branch
 * returns Unit, and a fragment or argument of the wrong type fails with ClassCastException.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.address.activity.LocationMapActivity;
import es.bridavia.tienda.modules.addresses.AddressConfirmationPresenter;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListView;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressFragmentCallback implements Function1 {
    public final int actionId;
    public final BaseMvpFragment fragment;

    public AddressFragmentCallback(BaseMvpFragment baseMvpFragment, int i) {
        this.actionId = i;
        this.fragment = baseMvpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (i) {
            case 0: {
                BaseMvpFragment confirmationFragment = (AddressConfirmationFragment) baseMvpFragment;
                ((Bundle) obj).getClass();
                Object view = ((AddressConfirmationPresenter) confirmationFragment.getPresenter()).view;
                // A null view skips the refresh without error.
                if (view != null) {
                    ((es.bridavia.tienda.modules.addresses.AddressConfirmationView) view).refreshView();
                }
                return unit;
            }
            case 1: {
                BaseMvpFragment listFragment = (AutocompletedAddressListFragment) baseMvpFragment;
                Location location = (Location) obj;
                // A null location skips the map and only hides the loading dialog, so the dialog
                // is dismissed whether or not a location arrived.
                if (location != null) {
                    AutocompletedAddressListPresenter presenter = (AutocompletedAddressListPresenter) listFragment.getPresenter();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Location reports accuracy as a radius in metres and time in milliseconds
                    // since the epoch; both are forwarded as they are.
                    float accuracy = location.getAccuracy();
                    long time = location.getTime();
                    AutocompletedAddressListView view = (AutocompletedAddressListView) presenter.view;
                    if (view != null) {
                        // Latitude and longitude travel together as one MapCoordinates extra,
                        // while radius and timestamp go as separate float and long extras.
                        MapCoordinates coordinates = new MapCoordinates(latitude, longitude);
                        String flowId = presenter.flowId;
                        // The presenter's view is treated as the list fragment itself, so the
                        // intent is built from that fragment's context and started through its
                        // locationMapLauncher.
                        AutocompletedAddressListFragment target = (AutocompletedAddressListFragment) view;
                        // getClass() throws if flowId is null, before any intent is built.
                        flowId.getClass();
                        Context context = target.requireContext();
                        context.getClass();
                        Intent intent = new Intent(context, LocationMapActivity.class);
                        intent.putExtra("extra.LOCATION", coordinates);
                        intent.putExtra("extra.FLOW_ID", flowId);
                        intent.putExtra("extra.LOCATION_RADIUS", accuracy);
                        intent.putExtra("extra.LOCATION_TIMESTAMP", time);
                        target.locationMapLauncher.launch(intent, null);
                    }
                    // The view is read again after the launch, and the dialog is hidden even when
                    // no view was there to launch from.
                    AutocompletedAddressListView loadingView = (AutocompletedAddressListView) presenter.view;
                    if (loadingView != null) {
                        ((BaseMvpFragment) loadingView).hideLoadingDialog();
                    }
                } else {
                    AutocompletedAddressListView view = (AutocompletedAddressListView) ((AutocompletedAddressListPresenter) listFragment.getPresenter()).view;
                    if (view != null) {
                        ((BaseMvpFragment) view).hideLoadingDialog();
                    }
                }
                return unit;
            }
            default: {
                BaseMvpFragment mapFragment = (LocationMapFragment) baseMvpFragment;
                androidx.activity.OnBackPressedCallback callback = (androidx.activity.OnBackPressedCallback) obj;
                callback.getClass();
                // The back press is handed to the double-tap blocker together with the fragment
                // and the callback instead of being handled here.
                mapFragment.getDoubleTapBlocker().execute(new com.sdk.growthbook.network.a_2(5, mapFragment, callback));
                return unit;
            }
        }
    }
}
