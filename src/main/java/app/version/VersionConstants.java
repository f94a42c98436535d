/*
 * Shares one lazily created value, made by DefaultValueFactory kind 6 on first access.
 */
package app.version;

import app.callbacks.DefaultValueFactory;

import kotlin.Lazy;

public abstract class VersionConstants {
    public static final Lazy lazy = LazyKt.lazy(new DefaultValueFactory(6));
}
