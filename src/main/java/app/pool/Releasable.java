/*
 * Flag object whose checkNotReleased reports an illegal state through CoroutineErrors once the
 * volatile released flag is set.
 */
package app.pool;

import errors.CoroutineErrors;

public final class Releasable {

    public volatile boolean released;

    public final void checkNotReleased() {
        if (!released) {
            return;
        }

        CoroutineErrors.illegalState("Already released");
    }
}
