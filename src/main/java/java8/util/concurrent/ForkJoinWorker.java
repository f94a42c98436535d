/*
 * Worker thread bound to a pool. Each constructor registers the thread with the pool and keeps the
 * queue the pool returns. run then executes the pool's worker loop on that queue and deregisters
 * afterwards.
 */
package java8.util.concurrent;

import java.security.AccessControlContext;

@SuppressWarnings("ALL")
public class ForkJoinWorker extends Thread {
    public final ForkJoinPool onStart;
    public final WorkQueue workQueue;

    public ForkJoinWorker(ForkJoinPool pool, ClassLoader ccl,
                             ThreadGroup threadGroup,
                             AccessControlContext acc) {
        super(threadGroup, "aFJWorkerThread");
        super.setContextClassLoader(ccl);
        ThreadInternals.setAccessControlContext(this, acc);
        ThreadInternals.clearThreadLocals(this); // clear
        this.onStart = pool;
        this.workQueue = pool.registerWorker(this);
    }

    public ForkJoinWorker(ForkJoinPool pool, ClassLoader ccl) {
        super("aFJWorkerThread");
        ThreadInternals.setContextClassLoader(this, ccl);
        this.onStart = pool;
        this.workQueue = pool.registerWorker(this);
    }

    public void onStartup() {
    }

    @Override
    public final void run() {
        ForkJoinPool p = this.onStart;
        WorkQueue w = this.workQueue;
        // run only does work while the queue's array is still null; otherwise it returns without
        // running or deregistering.
        if (w.array == null) {
            Throwable exception = null;
            try {
                p.runWorker(w);
            } catch (Throwable ex) {
                exception = ex;
            }
            // Deregistration happens whether runWorker returned or threw, and the throwable, or
            // null, is passed along.
            p.deregisterWorker(this, exception);
        }
    }
}
