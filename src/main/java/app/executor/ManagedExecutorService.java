/*
 * Presents a ThreadPoolExecutor as an ExecutorService that can also be closed. Every
 * ExecutorService method forwards to the wrapped pool unchanged, and close hands this wrapper to
 * concurrent.ExecutorServices.close.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AutoCloseable lets a try-with-resources block call close on the wrapper when the block ends.
 */
public final class ManagedExecutorService implements ExecutorService, AutoCloseable {
    /**
     * The pool is public, so code can reach it directly as well as through these forwarding
     * methods.
     */
    public final ThreadPoolExecutor executor;
    public static volatile int instanceCount;

    public ManagedExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public void close() {
        // The wrapper, not the pool, is passed, so any ExecutorService calls that helper makes
        // come back through the methods below.
        concurrent.ExecutorServices.close(this);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        // Tasks not finished within the timeout come back cancelled in the returned futures, as
        // the ExecutorService contract requires.
        return executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return executor.invokeAny(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List shutdownNow() {
        // Returns the queued tasks that never started, taken straight from the pool.
        return executor.shutdownNow();
    }

    @Override
    public Future submit(Callable task) {
        return executor.submit(task);
    }

    @Override
    public Future submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public Future submit(Runnable task, Object result) {
        return executor.submit(task, result);
    }

    @Override
    public String toString() {
        // Shows the pool's own description, including its state and counts, rather than the
        // wrapper's identity.
        return executor.toString();
    }
}
