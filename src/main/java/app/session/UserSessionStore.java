/*
 * Keeps one UserSession as JSON text under the "userJson" key in the app's default shared
 * preferences. Each read decodes the stored text again. Each update loads the current session,
 * replaces one part and writes the whole session back. A failure while decoding is reported and
 * gives a default session.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import app.session.model.AuthCredentials;
import app.session.model.UserSession;

import es.bridavia.tienda.model.user.User;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class UserSessionStore {
    /**
     * Opens the preferences on first use, through ContextLazyValue kind 0, so building the store
     * does not touch storage.
     */
    public final Lazy preferencesLazy;
    public final Json json;
    public final ErrorReporter2 reporter;

    public UserSessionStore(final Context context, final Json json, final ErrorReporter2 reporter) {
        // Null json or reporter fails here, but a null context fails only on the first preferences
        // access.
        json.getClass();
        reporter.getClass();
        this.json = json;
        this.reporter = reporter;
        this.preferencesLazy = LazyKt.lazy(new ContextLazyValue(context, 0));
    }

    public final SharedPreferences getPreferences() {
        Object value = preferencesLazy.getValue();
        value.getClass();
        return (SharedPreferences) value;
    }

    public final UserSession loadSession() {
        try {
            String string = this.getPreferences().getString("userJson", null);
            if (string == null) {
                // Every field takes its default value.
                return new UserSession();
            }
            return this.json.decodeFromString(UserSession.Companion.serializer(), string);
        } catch (Exception exception) {
            SerializationException SerializationException = new SerializationException(
                    "KtxDecode UserSession", exception);
            ((CrashlyticsReporter) this.reporter).recordException2(SerializationException);
            return new UserSession();
        }
    }

    /**
     * Same result as current(): both decode from storage on every call, so callers never share a
     * cached instance.
     */
    public final UserSession getSession() {
        return loadSession();
    }

    public final UserSession current() {
        return loadSession();
    }

    public final void updateSession(final AuthCredentials authCredentials) {
        // If the stored JSON cannot be decoded, this starts from a default session, so only the
        // new credentials survive the write.
        UserSession session = this.loadSession();
        // Only the credentials are replaced; the other nine fields are kept.
        persistSession(session.withAuth(authCredentials));
    }

    public final void saveUser(final User user) {
        UserSession session = this.loadSession();
        // Only the user is replaced.
        this.persistSession(session.withUser(user));
    }

    public final void updatePostalCode(final String postalCode) {
        UserSession session = this.loadSession();
        // Only the postal code changes, and the value is stored as given, null included.
        this.persistSession(session.withPostalCode(postalCode));
    }

    public final void persistSession(final UserSession session) {
        String string = this.json.encodeToString(UserSession.Companion.serializer(), session);
        // apply() updates the in-memory preferences at once, so a following loadSession sees the
        // change, while the disk write happens later in the background.
        this.getPreferences().edit().putString("userJson", string).apply();
    }
}
