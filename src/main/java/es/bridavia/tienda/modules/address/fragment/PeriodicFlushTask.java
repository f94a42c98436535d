package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;


import java.util.ArrayList;
import java.util.Collection;
import java.util.TimerTask;

/**
 * TimerTask with two roles fixed by the constructor. Mode 0 hands the query to the fragment on the
 * UI thread. Mode 1 (Sentry's collector task) is library code, kept in PeriodicFlushTaskLibraryParts.
 */
public final class PeriodicFlushTask extends TimerTask {
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Fragment autocompletedAddressListFragment = (AutocompletedAddressListFragment) this.first;
                Activity activity = autocompletedAddressListFragment.getActivity();
                // Timer threads are not the UI thread, so work is posted through runOnUiThread.
                // Without an activity the query is dropped.
                if (activity != null) {
                    String str = (String) this.second;
                    activity.runOnUiThread(new androidx.activity.q_2(15, autocompletedAddressListFragment, str));
                }
                return;
            default:
                return;
        }
    }

    public PeriodicFlushTask(AutocompletedAddressListFragment fragment, String query) {
        this.mode = 0;
        this.first = fragment;
        this.second = query;
    }
}
