/*
 * Bundles a RendererRegistry, an Android Window and a one-argument callback into final fields; the
 * constructor only stores them, with the registry kept as state.
 */
package app.window;

import android.view.Window;

import app.render.RendererRegistry;

import kotlin.jvm.functions.Function1;

public final class WindowConfig {
    public final Function1 callback;
    public final RendererRegistry state;
    public final Window window;

    public WindowConfig(RendererRegistry rendererRegistry, Window window, Function1 callback) {
        this.state = rendererRegistry;
        this.window = window;
        this.callback = callback;
    }
}
