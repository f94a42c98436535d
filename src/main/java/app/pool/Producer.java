/*
 * Single-method callback that yields an object on each produce call.
 */
package app.pool;

public interface Producer {
    Object produce();
}
