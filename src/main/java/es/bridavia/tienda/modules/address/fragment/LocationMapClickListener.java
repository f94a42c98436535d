/*
 * Click listener for LocationMapFragment that hands a LocationMapAction to the execute method of
 * the fragment's ClickGuard instead of running it directly. Mode 0 uses action code 1 and any
 * other mode uses code 2.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

public final class LocationMapClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationMapFragment fragment;

    public LocationMapClickListener(LocationMapFragment locationMapFragment, int mode) {
        this.mode = mode;
        this.fragment = locationMapFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LocationMapFragment locationMapFragment = this.fragment;
        switch (mode) {
            case 0:
                locationMapFragment.getDoubleTapBlocker().execute(new LocationMapAction(locationMapFragment, 1));
                return;
            default:
                locationMapFragment.getDoubleTapBlocker().execute(new LocationMapAction(locationMapFragment, 2));
                return;
        }
    }
}
