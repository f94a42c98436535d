// Library code R8 merged into PeriodicFlushTask (mode 1): Sentry's performance collector timer
// task (samples for its listeners, closes stale transactions). Sentry runs its own copy; no app code
// builds this mode. Moved here verbatim (left out of the build, see the README).
package es.bridavia.tienda.modules.address.fragment;

import io.sentry.e1;
import io.sentry.w2_2;

final class PeriodicFlushTaskLibraryParts {

    public PeriodicFlushTask(io.sentry.n_2 collector, ArrayList list) {
        this.mode = 1;
        this.second = collector;
        this.first = list;
    }

    public final void run() {
        switch (this.mode) {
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
        }
    }
}
