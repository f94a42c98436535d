package com.bumptech.glide;

/**
 * The app's helpers under this name: o0 is the text an MO analytics property value is sent as.
 */
public abstract class g_2 {

    /** The value as text; null gives "null". */
    public static String o0(Object value) {
        return String.valueOf(value);
    }
}
