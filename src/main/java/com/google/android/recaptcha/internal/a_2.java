package com.google.android.recaptcha.internal;

import es.bridavia.tienda.modules.startup.StartupView;

import io.ktor.util.StringValues;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's shared string and hash building for toString, hashCode and messages, a progress step,
 * and the start screen's way out to home.
 */
public abstract class a_2 {

    /** The prefix, the value, the suffix. */
    public static String i(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder q(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** One step of a hash code: the hash so far times the factor, plus the text's hash. */
    public static int h(int hash, int factor, String text) {
        return hash * factor + Objects.hashCode(text);
    }

    /** The point at the fraction of the way from start to end: (end - start) * fraction + origin. */
    public static float e(float end, float start, float fraction, float origin) {
        return (end - start) * fraction + origin;
    }

    public static void a(StringValues values, Function2<? super String, ? super java.util.List<String>, Unit> body) {
        StringValues.DefaultImpls.forEach(values, body);
    }

    /** The start screen gives up on its deep link and goes home. */
    public static void D(StartupView view) {
        view.openHome(null);
    }
}
