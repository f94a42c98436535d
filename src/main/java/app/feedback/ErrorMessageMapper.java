/*
 * Turns a ResultException into the text shown to the user, testing its subtype in a fixed order
 * and mostly returning localized resource strings. getMessage, getErrorMessage and errorMessage
 * all end in toUserMessage, so the mapping lives in one place. Unauthorized and DeprecatedVersion
 * give an empty string, which BottomBarToast.show ignores. The two authentication cases return
 * fixed English text that is not drawn from resources.
 */
package app.feedback;

import android.content.Context;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.result.ResultException;

import io.sentry.util.k_2;

public final class ErrorMessageMapper {
    public final Context context;

    public ErrorMessageMapper(Context context) {
        this.context = context;
    }

    /** The same as toUserMessage, under the name the invoice screens call. */
    public final String getMessage(ResultException resultException) {
        return toUserMessage(resultException);
    }

    /** The message under the name the invoice automation handlers read it by. */
    public final String getErrorMessage(ResultException resultException) {
        return getMessage(resultException);
    }

    /** The user message, under the name the payment screens' error handlers ask for it. */
    public final String errorMessage(ResultException resultException) {
        return toUserMessage(resultException);
    }

    /**
     * The generic unknown-error text covers BadRequest, Forbidden, Conflict, Gone, BadJSON and
     * Unknown; only NotFound, Internal and InternetLost get resource strings of their own.
     */
    public final String toUserMessage(ResultException resultException) {
        resultException.getClass();
        if (resultException instanceof ResultException.BadRequest) {
            String str = this.context.getString(R.string.network_unknown_error);
            str.getClass();
            return str;
        }
        // An empty string here means a toast built from the result is skipped.
        if (resultException instanceof ResultException.Unauthorized) {
            return "";
        }
        if (resultException instanceof ResultException.Forbidden) {
            String str2 = this.context.getString(R.string.network_unknown_error);
            str2.getClass();
            return str2;
        }
        if (resultException instanceof ResultException.NotFound) {
            String str3 = this.context.getString(R.string.error_404_message);
            str3.getClass();
            return str3;
        }
        if (resultException instanceof ResultException.Conflict) {
            String str4 = this.context.getString(R.string.network_unknown_error);
            str4.getClass();
            return str4;
        }
        if (resultException instanceof ResultException.Gone) {
            String str5 = this.context.getString(R.string.network_unknown_error);
            str5.getClass();
            return str5;
        }
        // RecaptchaRequired passes the exception's own message through, falling back to the
        // generic text when that message is null.
        if (resultException instanceof ResultException.RecaptchaRequired) {
            String message = resultException.getMessage();
            if (message == null) {
                String str6 = this.context.getString(R.string.network_unknown_error);
                str6.getClass();
                return str6;
            }
            return message;
        }
        // These two strings are returned as written, in English, whatever the device locale.
        if (resultException instanceof ResultException.PSD2AuthenticationRequired) {
            return "Order needs new authentication because amount is changed";
        }
        if (resultException instanceof ResultException.MITAuthenticationRequired) {
            return "Order needs MIT authentication because amount is changed";
        }
        if (resultException instanceof ResultException.Internal) {
            String str7 = this.context.getString(R.string.network_internal_error);
            str7.getClass();
            return str7;
        }
        if (resultException instanceof ResultException.InternetLost) {
            String str8 = this.context.getString(R.string.network_unavailable_error);
            str8.getClass();
            return str8;
        }
        if (resultException instanceof ResultException.BadJSON) {
            String str9 = this.context.getString(R.string.network_unknown_error);
            str9.getClass();
            return str9;
        }
        if (resultException instanceof ResultException.DeprecatedVersion) {
            return "";
        }
        if (resultException instanceof ResultException.Unknown) {
            String str10 = this.context.getString(R.string.network_unknown_error);
            str10.getClass();
            return str10;
        }
        // A subtype not matched above ends here, and the method returns null rather than a string.
        k_2.b();
        return null;
    }
}
