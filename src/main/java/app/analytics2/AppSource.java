package app.analytics2;

import analytics.events.Screen;

public final class AppSource extends Screen {
    public static final AppSource INSTANCE = new AppSource("app");
    /** The same instance, under the name the payment screens read it by. */
    public static final AppSource APP = INSTANCE;

    public AppSource(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof AppSource);
    }

    /**
     * The hash is constant because every AppSource is equal to every other, whatever name it was
     * built with.
     */
    @Override
    public int hashCode() {
        return -1771396004;
    }

    @Override
    public String toString() {
        return "App";
    }
}
