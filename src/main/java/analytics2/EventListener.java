/*
 * Single-method callback taking no arguments and returning nothing.
 */
package analytics2;

public interface EventListener {
    void onEvent();
}
