/*
 * Runnable that dispatches on kind to one of five static helpers, casting the stored target to the
 * type that helper needs; kinds 4 and above all take the Futures.b path. A target whose type does
 * not match the kind fails with ClassCastException when run, not when constructed.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class c_2 implements Runnable {
    public final Object b;
    public final int a;

    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1) this.b);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.g((JdkFutureAdapters.ListenableFutureAdapter) this.b);
                return;
            case 2:
                WrappingExecutorService.g((Callable) this.b);
                return;
            case 3:
                ClosingFuture.a((AutoCloseable) this.b);
                return;
            default:
                Futures.b((Future) this.b);
                return;
        }
    }
}
