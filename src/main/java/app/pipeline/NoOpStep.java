/*
 * A step with no state or behaviour of its own.
 */
package app.pipeline;

public final class NoOpStep implements Step {
}
