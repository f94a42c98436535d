/*
 * Supplier keyed by kind that produces an object from the stored int on each get: kinds 0 and 1
 * delegate to Striped helpers, and other kinds build a new HandlerThread whose name combines the
 * int with a fixed prefix.
 */
package com.google.common.util.concurrent;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

import threads.ThreadNameFormatter;

public final class q_2 implements Supplier {
    public final int a;
    public final int b;

    /**
     * Takes the value first and the kind second; swapping the two arguments silently selects a
     * different branch.
     */
    public q_2(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return Striped.a(this.b);
            case 1:
                return Striped.c(this.b);
            case 2:
                // Each call returns a new thread that is not started here, so the caller must
                // start it before using it.
                return new HandlerThread(ThreadNameFormatter.concat(this.b, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(ThreadNameFormatter.concat(this.b, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
