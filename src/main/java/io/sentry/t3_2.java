package io.sentry;

import io.sentry.protocol.f0_2;

/**
 * The Sentry SDK's static entry points under the names SentryLogAdapter calls them by: c() the
 * current scopes (p() their logger, o() configures the scope), i() sets the user, a() captures an
 * exception. Everything goes to io.sentry.Sentry.
 */
public final class t3_2 {

    public final IScopes scopes;

    private t3_2(final IScopes scopes) {
        this.scopes = scopes;
    }

    public static t3_2 c() {
        return new t3_2(Sentry.getCurrentScopes());
    }

    public io.sentry.logger.a_2 p() {
        return new io.sentry.logger.a_2(scopes.logger());
    }

    public void o(final ScopeCallback callback) {
        scopes.configureScope(callback);
    }

    public static void i(final f0_2 user) {
        Sentry.setUser(user.toUser());
    }

    public static void a(final Throwable throwable, final Hint hint) {
        Sentry.captureException(throwable, hint);
    }
}
