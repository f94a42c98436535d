/*
 * Single-method interface reporting whether something is switched on.
 */
package flags;

public interface Toggle2 {
    boolean isEnabled();
}
