package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.sentry.e1;
import io.sentry.w2_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TimerTask;

/**
 * TimerTask with two roles fixed by the constructor. Mode 0 hands the query to the fragment on the
 * UI thread. Mode 1 samples for a collector and closes stale entries.
 */
public final class PeriodicFlushTask extends TimerTask {
    public final int mode;
    public final Object first;
    public final Object second;

    public PeriodicFlushTask(io.sentry.n_2 collector, ArrayList list) {
        this.mode = 1;
        this.second = collector;
        this.first = list;
    }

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
                ArrayList list = (ArrayList) this.first;
                long currentTimeMillis = System.currentTimeMillis();
                io.sentry.n_2 collector = (io.sentry.n_2) this.second;
                // A run 10 ms or less after the previous one does nothing. collector.i holds that
                // previous run's time in milliseconds.
                if (currentTimeMillis - collector.i > 10L) {
                    // The same list is reused across runs, so it is emptied before collecting this
                    // run's expired transactions.
                    list.clear();
                    collector.i = currentTimeMillis;
                    w2_2 sample = new w2_2(collector.g.getDateProvider().a().d());
                    for (io.sentry.q0_2 listener : (ArrayList<io.sentry.q0_2>) collector.d) {
                        listener.b(sample);
                    }
                    // Record the sample for every entry and collect the expired ones (older than 30 s in nanoseconds).
                    for (io.sentry.m_2 entry : (Collection<io.sentry.m_2>) collector.c.values()) {
                        ArrayList samples = entry.a;
                        e1 transaction = entry.b;
                        samples.add(sample);
                        // Entries without a transaction still receive the sample but are never
                        // collected as expired.
                        if (transaction != null && entry.d.g.getDateProvider().a().d() > entry.c + 30000000000L) {
                            list.add(transaction);
                        }
                    }
                    for (e1 expired : (ArrayList<e1>) list) {
                        collector.e(expired);
                    }
                }
                return;
        }
    }

    public PeriodicFlushTask(AutocompletedAddressListFragment fragment, String query) {
        this.mode = 0;
        this.first = fragment;
        this.second = query;
    }
}
