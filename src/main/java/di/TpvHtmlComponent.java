package di;

import app.di.ComponentProvider;

/**
 * The component of a TPV payment screen (HTML and REST gateways): its parent gives the fragment's
 * and the app-wide components.
 */
public final class TpvHtmlComponent {
    public final ComponentProvider parent;

    public TpvHtmlComponent(ComponentProvider parent) {
        this.parent = parent;
    }
}
