/*
 * Implements CrashReporter on top of the Sentry SDK. init starts Sentry for Android with an
 * AndroidLogger and a SentryOptionsCallback built around this adapter. The other methods send log
 * lines, exceptions and the user identity through the global Sentry API. init must run first so
 * the other calls reach a started SDK. The constructor's options argument is not stored.
 */
package app.sentry;

import android.content.Context;

import app.callbacks.DispatchCallback;
import app.reporting.model.CrashReporter;
import app.reporting.model.ErrorReport;
import app.setup.SentryOptionsCallback;

import io.sentry.Hint;
import io.sentry.Sentry;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;
import io.sentry.logger.ILoggerApi;
import io.sentry.protocol.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class SentryLogAdapter implements CrashReporter {

    public final Context context;

    public SentryLogAdapter(Context context, DefaultSentryOptions options) {
        this.context = context;
    }

    @Override
    public void logMessage(String message) {
        ILoggerApi logger = Sentry.logger();
        Object[] args = new Object[0];
        // The logger takes varargs, and the empty copy means the message is sent with no template
        // arguments.
        logger.info(message, Arrays.copyOf(args, args.length));
    }

    @Override
    public void logWarning(String message, Map args) {
        ILoggerApi logger = Sentry.logger();
        // The map's values become the template arguments in the map's iteration order, and its
        // keys are dropped.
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
        logger.warn(message, Arrays.copyOf(params, params.length));
    }

    @Override
    public void setUser(ErrorReport errorInfo) {
        User user = new User();
        // Only the report id becomes the Sentry user. The same report then goes to
        // DispatchCallback for scope configuration.
        user.setId(errorInfo.id);
        Sentry.setUser(user);

        DispatchCallback scopeCallback = new DispatchCallback(errorInfo, 16);
        Sentry.configureScope(scopeCallback);
    }

    @Override
    public void captureException(Throwable t) {
        Sentry.captureException(t, (Hint) null);
    }

    @Override
    public void init() {
        SentryOptionsCallback options = new SentryOptionsCallback(this);
        AndroidLogger logger = new AndroidLogger();
        // Sentry is initialized with the Context given to the constructor.
        SentryAndroid.init(context, logger, options);
    }

    @Override
    public void logError(String message, Map args) {
        ILoggerApi logger = Sentry.logger();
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
        // Same argument handling as logWarning, with the message sent through error instead of warn.
        logger.error(message, Arrays.copyOf(params, params.length));
    }
}
