/*
 * Base for named screens; each subclass passes its name to this constructor.
 */
package analytics.events;

public abstract class Screen {
    public final String name;

    public Screen(String name) {
        this.name = name;
    }
}
