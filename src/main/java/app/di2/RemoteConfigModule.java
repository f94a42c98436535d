package app.di2;

/**
 * A module of the app-wide graph: the object its provision methods are called with. They keep no
 * state in it.
 */
public final class RemoteConfigModule {
}
