/*
 * Two plain mutable counters, running and idle, with no synchronization of their own.
 */
package java8.util.concurrent;

@SuppressWarnings("ALL")
public final class WorkerCounts {
    public int running;
    public int idle;
}
