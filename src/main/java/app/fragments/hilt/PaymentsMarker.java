/*
 * Declares no members; implementing it adds a type only.
 */
package app.fragments.hilt;

public interface PaymentsMarker {
}
