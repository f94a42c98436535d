/*
 * Wraps another Executor so that work is dropped once the shared disposed flag is set: execute
 * forwards a wrapped task to the delegate only while not disposed, and runGuarded runs a task
 * inline under the same check.
 */
package obf;

import io.sentry.android.replay.util.c_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableExecutor implements Executor {
    private final Executor delegate;
    final AtomicBoolean disposed = new AtomicBoolean();

    public CancellableExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public static void runGuarded(CancellableExecutor executor, Runnable runnable) {
        executor.runIfActive(runnable);
    }

    private void runIfActive(Runnable runnable) {
        if (!this.disposed.get()) {
            runnable.run();
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        if (!this.disposed.get()) {
            this.delegate.execute(new c_2(18, this, runnable));
        }
    }
}
