package com.algolia.client.configuration.internal;

/** The name the app's callers use for TaggedFunction, the same callback selected by kind. */
public final class c_2 extends TaggedFunction {

    public c_2(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
