/*
 * Reports a token as a user attribute to a CompositeAnalyticsTracker, and kind chooses what form
 * the input takes. Kind 0 takes a String token and tracks it with 2. Any other kind takes an
 * InstallationTokenResult, reads its token and tracks it with 3. A null input or a null token
 * tracks nothing, and every call returns Unit.INSTANCE.
 */
package app.di;

import analytics.CompositeAnalyticsTracker;

import com.google.firebase.installations.InstallationTokenResult;

import es.bridavia.tienda.MercadonaApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import userproperties.UserAttribute;

public final class TokenCallback implements Function1 {
    public final int kind;
    public final CompositeAnalyticsTracker target;

    public TokenCallback(CompositeAnalyticsTracker target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object dataObj) {
        final int selector = kind;
        Unit unitResult = Unit.INSTANCE;
        final CompositeAnalyticsTracker finalAnalyticsTracker = this.target;

        // Only 0 picks the String branch; 1, -1 or any other value falls to default. An input that
        // does not match its kind therefore fails its cast with a ClassCastException.
        switch (selector) {
            case 0: {
                final String token = (String) dataObj;
                int defaultFlags = MercadonaApplication.defaultFlags;

                if (token != null) {
                    final UserAttribute attribute = new UserAttribute(token, 2);
                    finalAnalyticsTracker.trackUserAttribute(attribute);
                }
                break;
            }
            default: {
                final InstallationTokenResult tokenResult = (InstallationTokenResult) dataObj;
                int defaultFlags = MercadonaApplication.defaultFlags;

                if (tokenResult != null) {
                    // A non-null result can still hold a null token, which is why there is a
                    // second check.
                    final String token = tokenResult.getToken();

                    if (token != null) {
                        final UserAttribute attribute = new UserAttribute((Object) token, 3);
                        finalAnalyticsTracker.trackUserAttribute(attribute);
                    }

                }
                break;
            }
        }

        return unitResult;
    }
}
