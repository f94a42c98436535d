package session;

import app.config.RemoteConfigManager;
import app.session.UserSessionStore;
import app.session.model.AuthCredentials;
import app.session.model.UserSession;

import es.bridavia.tienda.model.user.User;

import java.util.UUID;

/**
 * The shopper's session as the app sees it: the stored credentials, user, postal code and
 * warehouse (kept on the device by UserSessionStore), and what follows from them. A session with
 * a postal code lets the shopper in; one with an access token belongs to a signed-in customer.
 */
public class SessionManager implements network.RequestExecutor {
    public final UserSessionStore store;
    public final RemoteConfigManager remoteConfigManager;
    /** The store again, under the name the startup reads its own preferences by. */
    public final UserSessionStore preferencesHelper;

    public SessionManager(UserSessionStore store, RemoteConfigManager remoteConfigManager) {
        this.store = store;
        this.remoteConfigManager = remoteConfigManager;
        this.preferencesHelper = store;
    }

    public final UserSession getSession() {
        return store.loadSession();
    }

    /** True for a signed-in customer (the session holds an access token). */
    public final boolean isLoggedIn() {
        return getSession().hasAccessToken();
    }

    /** True once the shopper has a session: a postal code chosen, or signed in. */
    public final boolean isUserLoggedIn() {
        UserSession session = getSession();
        return session.hasAccessToken() || session.hasPostalCode();
    }

    /** Links for customers only (checkout, orders, cards) need a signed-in customer. */
    public final boolean isUserPrivileged() {
        return isLoggedIn();
    }

    /** A signed-in customer whose user data is stored, who can save carts as lists. */
    public final boolean isBuyer() {
        UserSession session = getSession();
        return session.hasAccessToken() && session.getUser() != null;
    }

    /** Shopping lists are a buyer's (MainPresenter's what's-new for them). */
    public final boolean isShoppingListsEnabled() {
        return isBuyer();
    }

    /** The signed-in customer's id, which the API paths take as user_uuid; "" without one. */
    public final String getCustomerId() {
        UserSession session = getSession();
        if (session.getUser() != null) {
            return session.getUser().getUuid();
        }
        AuthCredentials auth = session.getAuth();
        return auth != null ? auth.getCustomerId() : "";
    }

    // The repositories ask for the customer id under these names too.
    public final String currentUserId() {
        return getCustomerId();
    }

    public final String getToken() {
        return getCustomerId();
    }

    public final String getAccessToken() {
        return getCustomerId();
    }

    public final String accessToken() {
        return getCustomerId();
    }

    public final String token() {
        return getCustomerId();
    }

    /** The customer id, as the deep link's checkout lookup asks for it. */
    public final String header() {
        return getCustomerId();
    }

    /** The customer id, as the lists' what's-new check (TooltipsRepository) asks for it. */
    public final String checkWhatsNewShoppingLists() {
        return getCustomerId();
    }

    /** The customer id, as the payment repositories ask for it (the user_uuid of their paths). */
    public final String authorization() {
        return getCustomerId();
    }

    /** The customer id, as the REST payment authentication sessions ask for it. */
    public final String getAuthenticationUuid() {
        return getCustomerId();
    }

    public final String getCustomerDeviceKey() {
        return getCustomerId();
    }

    /**
     * The id the chat knows this shopper by: the customer's id when signed in, else an anonymous
     * id made once and kept in the session.
     */
    public final String getUserId() {
        String customerId = getCustomerId();
        if (isLoggedIn() && !customerId.isEmpty()) {
            return customerId;
        }
        UserSession session = getSession();
        String anonymousId = session.getAnonymousChatUserId();
        if (anonymousId == null) {
            anonymousId = UUID.randomUUID().toString();
            store.persistSession(session.withAnonymousChatUserId(anonymousId));
        }
        return anonymousId;
    }

    public final void saveCredentials(AuthCredentials credentials) {
        store.updateSession(credentials);
        remoteConfigManager.refreshContext();
    }

    public final void saveUser(User user) {
        store.saveUser(user);
        remoteConfigManager.refreshContext();
    }

    public final void updateUser(User user) {
        saveUser(user);
    }

    public final void updatePostalCode(String postalCode) {
        store.updatePostalCode(postalCode);
    }

    /** Signs the customer out: the credentials and the user are removed from the device. */
    public final void closeSession() {
        store.updateSession(null);
        store.saveUser(null);
        remoteConfigManager.refreshContext();
    }
}
