/*
 * Marker subtype of InjectProvider; wrapScoped and doubleCheckScoped take it.
 */
package app.inject;

public interface ScopedProvider extends InjectProvider {
}
