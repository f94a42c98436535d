/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.profile;

public interface ContentMarker {
}
