/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package app.profile;

public interface FragmentMarker {
}
