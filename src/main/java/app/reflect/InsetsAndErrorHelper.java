/*
 * Groups static helpers that read Insets edges and throw exceptions whose messages are a prefix
 * followed by the arguments, with no separators added. An instance, picked by kind, implements
 * three callback interfaces. Its a method forwards one transition event per kind, and its invoke
 * method either reports a timeout playback error or calls k(). Its accept method shuts down an
 * executor.
 */
package app.reflect;

import android.graphics.Insets;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.transition.d0_2;
import androidx.transition.e0;
import androidx.transition.f0_2;

import j1.l0_2;

import java.util.concurrent.ExecutorService;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import m1.h_2;
import m1.n_2;

public final class InsetsAndErrorHelper implements n_2, e0, h_2 {
    /**
     * Read by a and invoke to choose a branch; accept does not read it.
     */
    public final int kind;

    public InsetsAndErrorHelper(final int index) {
        kind = index;
    }

    public static int insetTop(final Insets insets) {
        return insets.top;
    }

    public static int insetBottom(final Insets insets) {
        return insets.bottom;
    }

    public static int insetLeft(final Insets insets) {
        return insets.left;
    }

    public static int insetRight(final Insets insets) {
        return insets.right;
    }

    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Always throws, with an AssertionError that has no message.
     */
    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * The message is the prefix with the index appended, for example prefix "bad: " and 7 give
     * "bad: 7".
     */
    public static void failWithIndex(final int index, final String prefix) {
        String msg = new StringBuilder(prefix).append(index).toString();
        throw new IllegalArgumentException(msg);
    }

    /**
     * The message is the prefix, then the fragment's toString, then a fixed sentence about already
     * being attached.
     */
    public static void failAlreadyAttached(final Fragment fragment, final String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    /**
     * Joins the three arguments with no separator, and a null argument appears as "null". The
     * cause is kept, so its stack trace stays attached.
     */
    public static void failWithCause(final Object arg0, final Object arg1, final Object arg2,
                                     final Throwable cause) {
        var sb = arg0 + "" + arg1 + arg2;
        throw new IllegalStateException(sb, cause);
    }

    /**
     * Same layout as failWithIndex, but any value is appended and the exception type is
     * KotlinReflectionInternalError.
     */
    public static void failReflection(final Object value, final String prefix) {
        String msg = new StringBuilder(prefix).append(value).toString();
        throw new KotlinReflectionInternalError(msg);
    }

    /**
     * Appends arg1, arg3 and arg5 after the prefix, in that order, and closes the message with
     * ')'.
     */
    public static void failReflectionArgs(final Object arg1, final String prefix, final Object arg3, final Object arg5) {
        throw new KotlinReflectionInternalError(new StringBuilder(prefix).append(arg1).append(arg3).append(arg5).append(')').toString());
    }

    /**
     * Appends its four arguments after the prefix, in parameter order from arg1 to arg7.
     */
    public static void failStateFive(final Object arg1, final String prefix, final Object arg3, final Object arg5, final Object arg7) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg3).append(arg5).append(arg7).toString());
    }

    public static void failStateThree(final String prefix, final Object arg1, final Object arg2) {
        String msg = new StringBuilder(prefix).append(arg1).append(arg2).toString();
        throw new IllegalStateException(msg);
    }

    /**
     * Puts a single quote after the value; nothing adds a matching opening quote, so the prefix
     * must carry it.
     */
    public static void failQuoted(final Object value, final String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append('\'').toString().toString());
    }

    /**
     * Same as failStateFive with one argument fewer.
     */
    public static void failStateFour(final Object arg1, final String prefix, final Object arg3, final Object arg5) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg3).append(arg5).toString());
    }

    /**
     * Builds the same message as failStateThree; the two differ only in name.
     */
    public static void failStateThreeAlt(final String prefix, final Object arg1, final Object arg2) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).toString());
    }

    /**
     * Appends arg1, arg2 and arg3 in that order after the prefix.
     */
    public static void failStateFourAlt(final Object arg1, final String prefix, final Object arg2, final Object arg3) {
        String msg = new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).toString();
        throw new IllegalStateException(msg);
    }

    /**
     * Kinds 23 and 24 forward the isStartEvent flag, while 25 and 26 do not. Every other kind, not
     * only 27, calls onTransitionResume.
     */
    @Override
    public final void a(final d0_2 listener, final f0_2 owner,
                        final boolean isStartEvent) {
        switch (kind) {
            case 23:
                listener.onTransitionStart(owner, isStartEvent);
                return;
            case 24:
                listener.onTransitionEnd(owner, isStartEvent);
                return;
            case 25:
                listener.onTransitionCancel(owner);
                return;
            case 26:
                listener.onTransitionPause(owner);
                return;
            default:
                listener.onTransitionResume(owner);
                return;
        }
    }

    /**
     * Casts the argument, so anything that is not an ExecutorService throws ClassCastException.
     */
    @Override
    public final void accept(final Object object) {
        ((ExecutorService) object).shutdown();
    }

    @Override
    public final void invoke(final Object object) {
        // Casts the argument, so the object must be an l0_2.
        l0_2 listener = (l0_2) object;
        switch (kind) {
            case 17:
                // A new exception pair is built on each call, so each listener receives its own
                // instance.
                final ExoTimeoutException exception = new ExoTimeoutException(1);
                ExoPlaybackException error = new ExoPlaybackException(2, exception, 1003);
                listener.n(error);
                return;
            default:
                listener.k();
                return;
        }
    }
}
