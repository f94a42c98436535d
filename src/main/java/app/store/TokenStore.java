package app.store;

/**
 * A module of the app-wide graph, handed to AppComponent when it is built. Its provision methods
 * keep no state in it.
 */
public final class TokenStore {
}
