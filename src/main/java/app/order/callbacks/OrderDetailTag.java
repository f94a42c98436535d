/*
 * Marker interface with no members, usable only as a type tag.
 */
package app.order.callbacks;

public interface OrderDetailTag {
}
