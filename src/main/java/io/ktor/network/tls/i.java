package io.ktor.network.tls;

import androidx.lifecycle.viewmodel.CreationExtras;

import io.github.centrifugal.centrifuge.internal.backoff.Backoff;

import io.sentry.ILogger;
import io.sentry.util.LoadClass;

/**
 * A plain marker object of the app: a lock, a back-off holder, the key of a view model's creation
 * callback. Its static helpers give the chat's resubscribe delay and check that a class is there.
 */
public final class i implements CreationExtras.Key<Object> {

    /** Milliseconds before the next resubscribe attempt: exponential from 0.5 s, at most 20 s. */
    public static long r(int attempts) {
        return new Backoff().duration(attempts, 500, 20000);
    }

    public static boolean u(String className, ILogger logger) {
        return new LoadClass().isClassAvailable(className, logger);
    }
}
