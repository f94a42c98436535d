package androidx.media3.exoplayer;

import androidx.core.splashscreen.SplashScreen;

/**
 * The app's own splash-screen condition (under a library package name). Kind 2: the startup
 * splash stays on screen until the next screen replaces the startup activity, except under an
 * instrumented test (flag set), where it is never held.
 */
public final class u_2 implements SplashScreen.KeepOnScreenCondition {
    public final boolean a;
    public final int b;

    public u_2(boolean flag, int kind) {
        this.a = flag;
        this.b = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return !a;
    }
}
