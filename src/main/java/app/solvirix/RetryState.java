/*
 * Bundles a maximum attempt count, an initial delay and a maximum delay with an attempt counter
 * held in an AtomicInteger that starts at zero.
 */
package app.solvirix;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryState {
    public final int maxAttempts;
    public final long initialDelay;
    public final long maxDelay;
    public final AtomicInteger attemptCount;

    public RetryState(int maxAttempts, long initialDelay, long maxDelay) {
        this.maxAttempts = maxAttempts;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.attemptCount = new AtomicInteger(0);
    }


}
