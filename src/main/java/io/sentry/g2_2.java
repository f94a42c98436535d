package io.sentry;

import kotlin.NoWhenBranchMatchedException;

/** The app's shared throw for a branch that no value may reach. */
public abstract class g2_2 {

    public static void d() {
        throw new NoWhenBranchMatchedException();
    }
}
