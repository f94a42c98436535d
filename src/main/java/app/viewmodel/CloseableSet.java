/*
 * Holds a set of closeables and checks, on the main thread only, that the set is empty.
 * checkNoCloseables caches the main looper's thread in a static field on first use and returns
 * when the set is empty. Otherwise it throws the failure built from the iterator, and from any
 * other thread it calls CoroutineErrors.fail.
 */
package app.viewmodel;

import scheduling.DelayedActions;

import android.os.Looper;

import errors.CoroutineErrors;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableSet {
    public final HashSet closeables = new HashSet<>();

    public final void checkNoCloseables() {
        if (android.support.v4.media.session.a_2.a_3 == null) {
            android.support.v4.media.session.a_2.a_3 = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == android.support.v4.media.session.a_2.a_3) {
            Iterator it = this.closeables.iterator();
            if (!it.hasNext()) {
                return;
            }
            throw DelayedActions.failureFrom(it);
        }
        CoroutineErrors.fail("Must be called on the Main thread.");
    }
}
