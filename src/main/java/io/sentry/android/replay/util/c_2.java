package io.sentry.android.replay.util;

import obf.CancellableExecutor;

/**
 * Runnables handed to executors, told apart by kind; kind 18: a task of the TPV card scanner's
 * CancellableExecutor, run only while that executor is not disposed.
 */
public final class c_2 implements Runnable {

    private final int kind;
    private final Object first;
    private final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                CancellableExecutor.runGuarded((CancellableExecutor) first, (Runnable) second);
                return;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
