package app.sentry;

import android.content.Context;

import app.callbacks.DispatchCallback;
import app.reporting.model.CrashReporter;
import app.reporting.model.ErrorReport;
import app.setup.SentryOptionsCallback;

import io.sentry.android.core.b1_2;
import io.sentry.android.core.t_2;
import io.sentry.protocol.f0_2;
import io.sentry.t3_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Adapts the CrashReporter calls to the Sentry SDK.
 */
public final class SentryLogAdapter implements CrashReporter {

    public final Context context;

    public SentryLogAdapter(Context context, DefaultSentryOptions options) {
        this.context = context;
    }

    @Override
    public void logMessage(String message) {
        io.sentry.logger.a_2 logger = t3_2.c().p();
        Object[] args = new Object[0];
        // Sent with an empty argument array, so the message carries no format parameters.
        logger.j(message, Arrays.copyOf(args, args.length));
    }

    @Override
    public void logWarning(String message, Map args) {
        io.sentry.logger.a_2 logger = t3_2.c().p();
        // Only the map's values are forwarded, in its iteration order, and the keys are dropped.
        Collection values = args.values();
        Object[] params;
        if (values != null) {
            params = values.toArray(new Object[0]);
        } else {
            params = null;
        }
        // A missing values collection becomes an empty argument array instead of null.
        if (params == null) {
            params = new Object[0];
        }
        logger.f(message, Arrays.copyOf(params, params.length));
    }

    @Override
    public void setUser(ErrorReport errorInfo) {
        // Only the report id goes into this object. The whole report is passed to the scope
        // callback below.
        f0_2 sentryEvent = new f0_2();
        sentryEvent.b = errorInfo.id;
        t3_2.i(sentryEvent);

        DispatchCallback scopeCallback = new DispatchCallback(errorInfo, 16);
        t3_2.c().o(scopeCallback);
    }

    @Override
    public void captureException(Throwable t) {
        t3_2.a(t, null);
    }

    @Override
    public void init() {
        SentryOptionsCallback options = new SentryOptionsCallback(this);
        t_2 config = new t_2(3);
        // The options callback holds this adapter, and the context comes from the constructor.
        b1_2.c(context, config, options);
    }

    @Override
    public void logError(String message, Map args) {
        io.sentry.logger.a_2 logger = t3_2.c().p();
        Collection values = args.values();
        Object[] params;
        if (values != null) {
            params = values.toArray(new Object[0]);
        } else {
            params = null;
        }
        if (params == null) {
            params = new Object[0];
        }
        // Same argument handling as logWarning, with the message sent through h instead of f.
        logger.h(message, Arrays.copyOf(params, params.length));
    }
}
