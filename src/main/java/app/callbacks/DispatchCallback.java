package app.callbacks;

import app.reporting.model.ErrorReport;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import java.util.Map;

/**
 * Sentry scope callback of SentryLogAdapter.setUser (kind 16): puts each session attribute of the
 * error report (logged in, warehouse, postal code, custom keys) on the scope as an extra.
 */
public final class DispatchCallback implements ScopeCallback {

    public final Object first;
    public final int kind;

    public DispatchCallback(final Object first, final int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void run(final IScope scope) {
        final ErrorReport report = (ErrorReport) first;
        for (Map.Entry<String, Object> entry : report.getAttributes().entrySet()) {
            scope.setExtra(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
