/*
 * Single-method interface that hands out a Releasable from acquire.
 */
package app.pool;

public interface ResourceSource {
    Releasable acquire();
}
