package com.google.android.material.badge;

/** The app's shared throw for a message method that the generated protobuf classes don't support. */
public abstract class a_2 {

    public static void j() {
        throw new UnsupportedOperationException();
    }
}
