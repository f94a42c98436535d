package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import app.session.model.AuthCredentials;
import app.session.model.UserSession;

import es.bridavia.tienda.model.user.User;

import jl.c_2;
import jl.k_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationException;

import json.model.b_2;

/**
 * Keeps the whole session as one JSON string under "userJson"; every update reads, copies and
 * rewrites that string.
 */
public final class UserSessionStore {
    public final Lazy preferencesLazy;
    public final b_2 json;
    public final ErrorReporter2 reporter;

    public UserSessionStore(final Context context, final b_2 json, final ErrorReporter2 reporter) {
        // These calls fail fast with NullPointerException on null arguments.
        json.getClass();
        reporter.getClass();
        this.json = json;
        this.reporter = reporter;
        // The preferences file is opened on first use, not at construction.
        this.preferencesLazy = LazyKt.lazy(new ContextLazyValue(context, 0));
    }

    public final SharedPreferences getPreferences() {
        Object value = preferencesLazy.getValue();
        value.getClass();
        return (SharedPreferences) value;
    }

    /**
     * Missing or undecodable data never throws to the caller; it yields a default session, and
     * decode failures are reported wrapped in SerializationException.
     */
    public final UserSession loadSession() {
        try {
            String string = this.getPreferences().getString("userJson", null);
            if (string == null) {
                // Mask 1023 sets all ten default bits, so every field takes its default value.
                return new UserSession(1023);
            }
            return (UserSession) this.json.b((c_2) UserSession.Companion.serializer(), string);
        } catch (Exception exception) {
            SerializationException SerializationException = new SerializationException(
                    "KtxDecode UserSession", exception);
            ((CrashlyticsReporter) this.reporter).recordException2(SerializationException);
            return new UserSession(1023);
        }
    }

    public final void updateSession(final AuthCredentials authCredentials) {
        UserSession session = this.loadSession();
        // Mask 1022 has every bit but bit 0 set, so only the credentials are replaced and the
        // other nine fields are kept.
        persistSession(UserSession.copy$default(session, authCredentials, null, null, null, null, null, null,
                false, false, 1022));
    }

    public final void saveUser(final User user) {
        UserSession session = this.loadSession();
        // Mask 1021 leaves only bit 1 clear, so only the user is replaced.
        this.persistSession(UserSession.copy$default(session, null, user, null, null, null, null, null, false, false,
                1021));
    }

    public final void persistSession(final UserSession session) {
        String string = this.json.d((k_2) UserSession.Companion.serializer(), session);
        // apply() writes to disk in the background, but a following loadSession already sees the
        // new string in memory.
        this.getPreferences().edit().putString("userJson", string).apply();
    }
}
