/*
 * Implements Closer.Suppressor by passing every suppress call, with its three arguments in the
 * same order, to Closer.g.
 */
package com.google.common.io;

import java.io.Closeable;

public final class a_2 implements Closer.Suppressor {
    @Override // com.google.common.io.Closer.Suppressor
    public final void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
        Closer.g(closeable, thrown, suppressed);
    }
}
