/*
 * A boolean named value whose name is chosen by index. Every index returns the same enabled flag
 * as the value; only the name differs.
 */
package userproperties;

import analytics.NamedValue;

public final class FlagProperty extends NamedValue {
    public final boolean enabled;
    /**
     * 0 gives "fake", 1 gives "location_enabled", 2 gives "push_enabled", and any other value
     * gives "talk_back_enabled".
     */
    public final int index;

    public FlagProperty(boolean z, int i) {
        super();
        this.index = i;
        this.enabled = z;
    }

    @Override
    public final String name() {
        switch (this.index) {
            case 0:
                return "fake";
            case 1:
                return "location_enabled";
            case 2:
                return "push_enabled";
            default:
                return "talk_back_enabled";
        }
    }

    @Override
    public final Object value() {
        switch (this.index) {
            case 0:
                return Boolean.valueOf(this.enabled);
            case 1:
                return Boolean.valueOf(this.enabled);
            case 2:
                return Boolean.valueOf(this.enabled);
            default:
                return Boolean.valueOf(this.enabled);
        }
    }
}
