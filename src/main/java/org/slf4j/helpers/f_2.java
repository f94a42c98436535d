package org.slf4j.helpers;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import dagger.internal.Preconditions;

import java.io.Serializable;

/** The app's view lookup for bindings, a required intent extra, and the component null check. */
public abstract class f_2 {

    public static <T extends View> T s(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** A component may not provide null. */
    public static <T> T M(T value) {
        return Preconditions.checkNotNullFromComponent(value);
    }

    /** The serializable extra under the key; its absence is an error. */
    public static Serializable t(String key, Intent intent) {
        Serializable value = intent.getSerializableExtra(key);
        if (value == null) {
            throw new IllegalStateException("Missing extra " + key);
        }
        return value;
    }
}
