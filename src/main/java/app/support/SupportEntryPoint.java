package app.support;

/**
 * An entry point of the app's generated components: app.di.AppComponent implements it.
 * It declares no members.
 */
public interface SupportEntryPoint {
}
