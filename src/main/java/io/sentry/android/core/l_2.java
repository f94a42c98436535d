/*
 * Extends d_2 with the b0 callbacks: a(flag) passes this to d0_2.e.l before the superclass runs,
 * and h() queues a k_2 task on the options' executor.
 */
package io.sentry.android.core;

import io.sentry.SentryLevel;
import io.sentry.n5_2;
import io.sentry.y3_2;

public final class l_2 extends io.sentry.logger.d_2 implements b0 {
    public l_2(n5_2 options, y3_2 client) {
        super(options, client);
    }

    @Override
    public final void a(boolean flag) {
        d0_2.e.l(this);
        super.a(flag);
    }

    @Override
    public final void h() {
        n5_2 options = this.a;
        try {
            options.getExecutorService().submit(new k_2(this, 0));
        } catch (Throwable throwable) {
            options.getLogger().e(SentryLevel.ERROR, throwable, "Failed to submit log flush in onBackground()");
        }
    }

    @Override
    public final void g() {
    }
}
