/*
 * One event class covers two sign-in clicks, picked by kind: kind 0 is account creation and every
 * other value is login. Both kinds send the same email and entry-point source.
 */
package analytics.events;

import es.bridavia.tienda.manager.session.LoginEntryPoint;

import java.util.Map;

import analytics.NamedProperties;
import kotlin.Pair;

public final class AuthEvent extends NamedProperties {
    public final String email;
    public final LoginEntryPoint entryPoint;
    public final int kind;

    public AuthEvent(String email, LoginEntryPoint loginEntryPoint, int kind) {
        this.kind = kind;
        this.email = email;
        this.entryPoint = loginEntryPoint;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        // Only 0 is checked, so any other kind, negative values included, yields the login name.
        switch (this.kind) {
            case 0:
                return "auth_create_account_click";
            default:
                return "auth_login_click";
        }
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // The two branches build identical maps. The source is the entry point's value, so a null
        // entry point makes this throw.
        switch (this.kind) {
            case 0:
                return kotlin.collections.MapsKt.mapOf(new Pair("email", this.email), new Pair("source", this.entryPoint.getValue()));
            default:
                return kotlin.collections.MapsKt.mapOf(new Pair("email", this.email), new Pair("source", this.entryPoint.getValue()));
        }
    }
}
