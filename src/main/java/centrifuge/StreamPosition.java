/*
 * Mutable holder for a stream offset, its epoch and a recoverable flag.
 */
package centrifuge;

public final class StreamPosition {
    public long offset;
    public String epoch;
    public boolean recoverable;
}
