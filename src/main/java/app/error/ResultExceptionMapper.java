/*
 * Turns a throwable from a network call into a typed ResultException. IO failures become
 * InternetLost and IllegalStateException becomes BadJSON, both with no payload. For a retrofit
 * HttpException it reads the error body, decodes it as a ResultError when it looks like JSON, and
 * picks the exception subclass from the HTTP status, passing the decoded error along. When reading
 * or decoding the body fails, the failure goes to the error reporter if a remote boolean flag is
 * on, and mapping goes on with no decoded error.
 */
package app.error;

import app.config.RemoteConfigManager;
import app.errorhandling.ThrowableManager;
import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import kotlin.text.StringsKt;

import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import java.io.IOException;


import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResultExceptionMapper implements ThrowableManager {
    public final Json json;
    public final ErrorReporter2 logger;
    public final RemoteConfigManager remoteConfig;

    public ResultExceptionMapper(Json json, ErrorReporter2 errorReporter, RemoteConfigManager remoteConfigManager) {
        this.json = json;
        this.logger = errorReporter;
        this.remoteConfig = remoteConfigManager;
    }

    @Override
    public final ResultException map(Throwable th) {
        Response response;
        Json json;
        if (th instanceof IOException) {
            return new ResultException.InternetLost(null);
        }
        if (th instanceof IllegalStateException) {
            return new ResultException.BadJSON(null);
        }
        if (th instanceof HttpException) {
            ResultError resultError = null;
            response = ((HttpException) th).response();
            // A missing response leaves no status or body to inspect, so the result is Unknown
            // with no payload.
            if (response == null) {
                return new ResultException.Unknown(null);
            }
            try {
                ResponseBody responseBody = response.errorBody();
                String string = responseBody != null ? responseBody.string() : null;
                // Null or empty bodies skip decoding and leave resultError null; the subclass
                // below is still chosen from the status.
                if (string != null && string.length() != 0) {
                    String str = StringsKt.trim(string).toString();
                    // Only JSON bodies can carry a structured error.
                    if (str.startsWith("{") || str.startsWith("[")) {
                        json = this.json;
                        DeserializationStrategy<ResultError> serializer = ResultError.Companion.serializer();
                        // Decodes the untrimmed body; the trimmed copy is used only for the
                        // leading-character check.
                        resultError = (ResultError) json.decodeFromString(serializer, string);
                    }
                }
            } catch (Throwable th2) {
                // A failed body read or decode is caught here so the status mapping below still
                // runs; resultError stays null because its assignment never completed.
                BooleanRemoteConfig booleanRemoteConfig = BooleanRemoteConfig.SentryLogger;
                UnleashRemoteConfigManager unleashRemoteConfigManager = (UnleashRemoteConfigManager) this.remoteConfig;
                if (unleashRemoteConfigManager.isBooleanEnabled(booleanRemoteConfig)) {
                    String message = th2.getMessage();
                    // Falls back to a fixed label when the exception has no message, so the
                    // reported text is never just the prefix.
                    if (message == null) {
                        message = " ThrowableManager handleHttpException";
                    }
                    CrashlyticsReporter crashlyticsReporter = (CrashlyticsReporter) this.logger;
                    crashlyticsReporter.reportSink.report("[Ktx] ".concat(message), kotlin.collections.MapsKt.emptyMap());
                }
            }
            // Each listed status maps to one subclass; any other code, for example 422 or 503,
            // becomes Unknown but still carries the decoded error.
            int code = response.code();
            return code == 400 ? new ResultException.BadRequest(resultError)
                    : code == 401 ? new ResultException.Unauthorized(resultError)
                    : code == 403 ? new ResultException.Forbidden(resultError)
                    : code == 404 ? new ResultException.NotFound(resultError)
                    : code == 409 ? new ResultException.Conflict(resultError)
                    : code == 410 ? new ResultException.Gone(resultError)
                    : code == 412 ? new ResultException.RecaptchaRequired(resultError)
                    : code == 418 ? new ResultException.PSD2AuthenticationRequired(resultError)
                    : code == 419 ? new ResultException.MITAuthenticationRequired(resultError)
                    : code == 452 ? new ResultException.DeprecatedVersion(resultError)
                    : code == 500 ? new ResultException.Internal(resultError) : new ResultException.Unknown(resultError);
        }
        // Any other throwable type, such as a plain RuntimeException, maps to Unknown without
        // payload.
        return new ResultException.Unknown(null);
    }
}
